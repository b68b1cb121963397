package com.e4a.runtime.components.impl.android.n89;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;


/**
 * Declares network, storage, location, phone-state, Wi-Fi and configuration permissions for the
 * manifest; removing one stops the feature that needs it from working.
 */
@SimpleObject
@UsesPermissions(permissionNames ="android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.ACCESS_COARSE_LOCATION,android.permission.ACCESS_NETWORK_STATE,android.permission.ACCESS_FINE_LOCATION,android.permission.READ_PHONE_STATE,android.permission.ACCESS_WIFI_STATE,android.permission.CHANGE_CONFIGURATION" )
@SimpleComponent
public interface u9ad8u5fb7u5730u56fe extends VisibleComponent{


	// 命令
	/**
	 * 无返回值. 参数1:小数型,参数名为 经度：“经度。”, 参数2:小数型,参数名为 纬度：“纬度。”
	 */
	@SimpleFunction()
	public void 移动视图(double 经度, double 纬度);
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 向左移动视图();
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 向右移动视图();
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 向上移动视图();
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 向下移动视图();
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 放大视图();
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 缩小视图();
	/**
	 * 无返回值. 参数1:单精度小数型,参数名为 级别：“取值范围为3到19。注意：级别越小缩放过度越大。”
	 */
	@SimpleFunction()
	public void 置缩放级别(float 级别);
	/**
	 * 无返回值. 参数1:整数型,参数名为 类型：“可取值为： <br><br>1： 普通地图 <br><br>2：卫星地图”
	 */
	@SimpleFunction()
	public void 置地图模式(int 类型);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 显示：“为True时，显示交通状况，否则关闭。”
	 */
	@SimpleFunction()
	public void 显示交通状况(boolean 显示);
	/**
	 * 无返回值. 参数1:文本型,参数名为 保存路径：“指定保存图像的完整路径，图像保存格式为png。”
	 */
	@SimpleFunction()
	public void 保存截图(String 保存路径);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 显示：“为True时，显示地图上的比例尺，否则关闭。”
	 */
	@SimpleFunction()
	public void 显示比例尺(boolean 显示);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 显示：“为True时，显示缩放按钮，否则关闭。”
	 */
	@SimpleFunction()
	public void 显示缩放按钮(boolean 显示);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 显示：“为True时，显示指南针，否则关闭。”
	 */
	@SimpleFunction()
	public void 显示指南针(boolean 显示);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 显示：“为True时，显示定位按钮，否则关闭。”
	 */
	@SimpleFunction()
	public void 显示定位按钮(boolean 显示);
	/**
	 * 无返回值. 参数1:整数型,参数名为 类型：“可取值为：<br><br>1： 表示只定位各，不会将地图中心定位。<br><br>2：表示定位一次，之后将不会自动定位。<br><br>3：表示每次都会自动定位。”
	 */
	@SimpleFunction()
	public void 置定位模式(int 类型);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 禁用：“为True时，禁用手势操作，否则取消禁用。”
	 */
	@SimpleFunction()
	public void 禁用手势(boolean 禁用);
	/**
	 * 无返回值. 参数1:文本型,参数名为 城市：“指定城市。”, 参数2:文本型,参数名为 地址：“指定地址。”
	 */
	@SimpleFunction()
	public void 地址查询坐标(String 城市, String 地址);
	/**
	 * 无返回值. 参数1:小数型,参数名为 经度：“经度。”, 参数2:小数型,参数名为 纬度：“纬度。”
	 */
	@SimpleFunction()
	public void 坐标查询地址(double 经度, double 纬度);
	/**
	 * 返回文本型. 参数1:小数型,参数名为 起点经度：“划线起点的经度。”, 参数2:小数型,参数名为 起点纬度：“划线起点的纬度。”, 参数3:小数型,参数名为 终点经度：“划线终点的经度。”, 参数4:小数型,参数名为 终点纬度：“划线终点的纬度。”, 参数5:整数型,参数名为 线条颜色：“设置线条的颜色，可以通过RGB函数来设置。”, 参数6:整数型,参数名为 线条宽度：“设置线条的宽度，如果设置为0，那么 会根据地图缩放级别来设置，级别越高，宽度越小。”, 参数7:整数型,参数名为 绘制等级：“设置线条的绘制等级,优先级，范围是0~2000，数值越大，级别越高。”
	 */
	@SimpleFunction()
	public  String 画线条(double 起点经度, double 起点纬度, double 终点经度, double 终点纬度, int 线条颜色, int 线条宽度, int 绘制等级);
	/**
	 * 无返回值. 参数1:文本型,参数名为 线条ID：“指定要删除线条的ID（画线条()的返回值）。”
	 */
	@SimpleFunction()
	public void 删除线条(String 线条ID);
	/**
	 * 返回文本型. 参数1:小数型,参数名为 经度：“指定圆的中心点经度。”, 参数2:小数型,参数名为 纬度：“指定圆的中心点纬度。”, 参数3:小数型,参数名为 半径：“指定圆的半径，单位：米。”, 参数4:单精度小数型,参数名为 线宽：“指定环形线的宽度，单位：像素。”, 参数5:整数型,参数名为 线条颜色：“设置环形线的颜色，可以通过RGB函数设置。”, 参数6:整数型,参数名为 填充颜色：“设置环形线内部的填充颜色，可以通过RGB函数设置。”
	 */
	@SimpleFunction()
	public  String 画圆圈(double 经度, double 纬度, double 半径, float 线宽, int 线条颜色, int 填充颜色);
	/**
	 * 无返回值. 参数1:文本型,参数名为 圆圈ID：“指定要删除圆圈的ID（画圆圈()的返回值）。”
	 */
	@SimpleFunction()
	public void 删除圆圈(String 圆圈ID);
	/**
	 * 返回文本型. 参数1:小数型,参数名为 经度：“标记的经度。”, 参数2:小数型,参数名为 纬度：“标记的纬度。”, 参数3:文本型,参数名为 标题：“标记的标题。”, 参数4:文本型,参数名为 摘要：“标记的摘要。”, 参数5:整数型,参数名为 样式：“0表示普通样式，1表示街景样式。”, 参数6:逻辑型,参数名为 可拖动：“标记是否可拖动。”
	 */
	@SimpleFunction()
	public  String 添加标记(double 经度, double 纬度, String 标题, String 摘要, int 样式, boolean 可拖动);
	/**
	 * 返回文本型. 参数1:小数型,参数名为 经度：“标记的经度。”, 参数2:小数型,参数名为 纬度：“标记的纬度。”, 参数3:文本型,参数名为 标题：“标记的标题。”, 参数4:文本型,参数名为 摘要：“标记的摘要。”, 参数5:整数型,参数名为 样式：“0表示普通样式，1表示街景样式。”, 参数6:逻辑型,参数名为 可拖动：“标记是否可拖动。”
	 */
	@SimpleFunction()
	public  String 添加标记2(double 经度, double 纬度, String 标题, String 摘要, int 样式, boolean 可拖动);
	/**
	 * 无返回值. 参数1:文本型,参数名为 标记ID：“指定要删除标记的ID（添加标记()的返回值）。”
	 */
	@SimpleFunction()
	public void 删除标记(String 标记ID);
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 删除所有标记();
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 刷新地图();
	/**
	 * 无返回值. 参数1:文本型,参数名为 标记ID：“指定要显示标记信息窗口的标记ID（添加标记()的返回值）。”
	 */
	@SimpleFunction()
	public void 显示标记信息窗口(String 标记ID);
	/**
	 * 无返回值. 参数1:文本型,参数名为 标记ID：“指定要隐藏标记信息窗口的标记ID（添加标记()的返回值）。”
	 */
	@SimpleFunction()
	public void 隐藏标记信息窗口(String 标记ID);
	/**
	 * 无返回值. 参数1:文本型,参数名为 城市：“输入城市。”, 参数2:文本型,参数名为 线路：“输入线路。”
	 */
	@SimpleFunction()
	public void 查询公交线路(String 城市, String 线路);
	/**
	 * 无返回值. 参数1:文本型,参数名为 城市：“城市。”, 参数2:文本型,参数名为 站点：“站点。”
	 */
	@SimpleFunction()
	public void 查询公交站点(String 城市, String 站点);
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 开始选择起点();
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 开始选择终点();
	/**
	 * 无返回值. 参数1:整数型,参数名为 模式：“可取值为：           <br><br>0 驾车模式 <br><br>1 公交模式”, 参数2:文本型,参数名为 城市：“城市。”
	 */
	@SimpleFunction()
	public void 开始搜索路线(int 模式, String 城市);
	/**
	 * 无返回值. 参数1:文本型,参数名为 起点经度, 参数2:文本型,参数名为 起点纬度, 参数3:整数型,参数名为 模式：“可取值为：           <br><br>0 驾车模式 <br><br>1 公交模式”, 参数4:文本型,参数名为 城市：“城市。”
	 */
	@SimpleFunction()
	public void 开始搜索路线2(String 起点经度, String 起点纬度, int 模式, String 城市);
	/**
	 * 无返回值. 参数1:文本型,参数名为 关键词：“搜索关键词。”, 参数2:整数型,参数名为 半径：“单位：米。”, 参数3:文本型,参数名为 城市：“城市。”
	 */
	@SimpleFunction()
	public void 搜索周边地点(String 关键词, int 半径, String 城市);
	/**
	 * 返回实数. 参数1:小数型,参数名为 起点经度：“指定起点经度。”, 参数2:小数型,参数名为 起点纬度：“指定起点纬度。”, 参数3:小数型,参数名为 终点经度：“指定终点经度。”, 参数4:小数型,参数名为 终点纬度：“指定终点纬度。”
	 */
	@SimpleFunction()
	public float 计算两点距离(double 起点经度, double 起点纬度, double 终点经度, double 终点纬度);
	/**
	 * 无返回值. 
	 */
	@SimpleFunction()
	public void 获取天气();
	/**
	 * 无返回值. 参数1:小数型,参数名为 经度：“经度。”, 参数2:小数型,参数名为 纬度：“纬度。”, 参数3:单精度小数型,参数名为 半径：“半径，单位：米。”
	 */
	@SimpleFunction()
	public void 添加地理围栏(double 经度, double 纬度, float 半径);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交线路数()-1。”
	 */
	@SimpleFunction()
	public  String 取线路ID(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交线路数()-1。”
	 */
	@SimpleFunction()
	public  String 取线路名称(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交线路数()-1。”
	 */
	@SimpleFunction()
	public  String 取线路首站点(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交线路数()-1。”
	 */
	@SimpleFunction()
	public  String 取线路末站点(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交线路数()-1。”
	 */
	@SimpleFunction()
	public  String 取线路首班车时间(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public  String 取线路末班车时间(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public  String 取站点ID(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public  String 取站点名称(int 索引位置);
	/**
	 * 返回实数. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public double 取站点经度(int 索引位置);
	/**
	 * 返回实数. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public double 取站点纬度(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public  String 取站点ID2(int 索引位置);
	/**
	 * 返回文本型. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public  String 取站点名称2(int 索引位置);
	/**
	 * 返回实数. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public double 取站点经度2(int 索引位置);
	/**
	 * 返回实数. 参数1:整数型,参数名为 索引位置：“指定索引位置。范围：0~取公交站点数()-1。”
	 */
	@SimpleFunction()
	public double 取站点纬度2(int 索引位置);
	/**
	 * 返回文本型. 
	 */
	@SimpleFunction()
	public  String 取省份();
	/**
	 * 返回文本型. 
	 */
	@SimpleFunction()
	public  String 取城市();
	/**
	 * 返回文本型. 
	 */
	@SimpleFunction()
	public  String 取地区();
	/**
	 * 返回文本型. 
	 */
	@SimpleFunction()
	public  String 取小镇();
	/**
	 * 返回文本型. 
	 */
	@SimpleFunction()
	public  String 取街道();
	/**
	 * 返回文本型. 
	 */
	@SimpleFunction()
	public  String 取道路();
	/**
	 * 返回文本型. 
	 */
	@SimpleFunction()
	public  String 取建筑();
	/**
	 * 返回文本型. 
	 */
	@SimpleFunction()
	public  String 取近邻();
	
	// 事件
	/**
	 * 无返回值. 参数1:单精度小数型,参数名为 级别：“级别，范围：3到19。”
	 */
	@SimpleEvent()
	public void 视图被改变(float 级别);
	/**
	 * 无返回值. 参数1:小数型,参数名为 经度：“单击处的经度。”, 参数2:小数型,参数名为 纬度：“单击处的纬度。”
	 */
	@SimpleEvent()
	public void 地图被单击(double 经度, double 纬度);
	/**
	 * 无返回值. 参数1:小数型,参数名为 经度：“长按处的经度。”, 参数2:小数型,参数名为 纬度：“长按处的纬度。”
	 */
	@SimpleEvent()
	public void 地图被长按(double 经度, double 纬度);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 保存成功：“返回保存是否成功。保存失败的可能原因：1：图片名不正确。2：文件路径使用非法字符。3：存储空间不足。”
	 */
	@SimpleEvent()
	public void 截图完毕(boolean 保存成功);
	/**
	 * 无返回值. 参数1:小数型,参数名为 经度：“经度（定位模式为超出默认范围值时，新增为0）。”, 参数2:小数型,参数名为 纬度：“纬度（定位模式为超出默认范围值时，新增为0）。”, 参数3:文本型,参数名为 省份：“省份，返回。”, 参数4:文本型,参数名为 城市：“城市。”, 参数5:文本型,参数名为 地区：“地区。”, 参数6:文本型,参数名为 街道：“街道。”
	 */
	@SimpleEvent()
	public void 定位完毕(double 经度, double 纬度, String 省份, String 城市, String 地区, String 街道);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 成功：“是否成功，返回。”, 参数2:小数型,参数名为 经度：“经度，返回。”, 参数3:小数型,参数名为 纬度：“纬度，返回。”
	 */
	@SimpleEvent()
	public void 地址查询坐标完毕(boolean 成功, double 经度, double 纬度);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 成功：“返回是否成功。”, 参数2:文本型,参数名为 地址：“返回地址。”
	 */
	@SimpleEvent()
	public void 坐标查询地址完毕(boolean 成功, String 地址);
	/**
	 * 无返回值. 参数1:小数型,参数名为 经度：“经度。”, 参数2:小数型,参数名为 纬度：“纬度。”, 参数3:文本型,参数名为 地址：“地址。”
	 */
	@SimpleEvent()
	public void 周边地点列表被单击(double 经度, double 纬度, String 地址);
	/**
	 * 无返回值. 参数1:文本型,参数名为 标记ID：“标记ID。”, 参数2:文本型,参数名为 标题：“标题。”, 参数3:文本型,参数名为 摘要：“摘要。”, 参数4:逻辑型,参数名为 拖动：“是否拖动（拖动锁定功能已取消）。”
	 */
	@SimpleEvent()
	public void 标记被单击(String 标记ID, String 标题, String 摘要, boolean 拖动);
	/**
	 * 无返回值. 参数1:文本型,参数名为 标记ID：“标记ID。”, 参数2:文本型,参数名为 标题：“标题。”, 参数3:文本型,参数名为 摘要：“摘要。”
	 */
	@SimpleEvent()
	public void 标记信息窗口被单击(String 标记ID, String 标题, String 摘要);
	/**
	 * 无返回值. 参数1:文本型,参数名为 标记ID：“标记ID。”, 参数2:小数型,参数名为 经度：“经度。”, 参数3:小数型,参数名为 纬度：“纬度。”
	 */
	@SimpleEvent()
	public void 标记被拖动完毕(String 标记ID, double 经度, double 纬度);
	/**
	 * 无返回值. 
	 */
	@SimpleEvent()
	public void 地图加载完毕();
	/**
	 * 无返回值. 参数1:文本型,参数名为 省份：“省份。”, 参数2:文本型,参数名为 城市：“城市。”, 参数3:文本型,参数名为 天气：“天气。”, 参数4:文本型,参数名为 气温：“气温。”, 参数5:文本型,参数名为 风向：“风向。”, 参数6:文本型,参数名为 风力：“风力。”, 参数7:文本型,参数名为 湿度：“湿度。”
	 */
	@SimpleEvent()
	public void 获取天气完毕(String 省份, String 城市, String 天气, String 气温, String 风向, String 风力, String 湿度);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 进出：“是否进出。”
	 */
	@SimpleEvent()
	public void 进出围栏(boolean 进出);
	/**
	 * 无返回值. 参数1:逻辑型,参数名为 是否成功：“是否成功搜索。”, 参数2:小数型,参数名为 起点经度：“起点经度。”, 参数3:小数型,参数名为 起点纬度：“起点纬度。”, 参数4:小数型,参数名为 终点经度：“终点经度。”, 参数5:小数型,参数名为 终点纬度：“终点纬度。”
	 */
	@SimpleEvent()
	public void 搜索路线完毕(boolean 是否成功, double 起点经度, double 起点纬度, double 终点经度, double 终点纬度);
	/**
	 * 无返回值. 参数1:整数型,参数名为 个数：“个数。”
	 */
	@SimpleEvent()
	public void 公交站点查询完毕(int 个数);
	/**
	 * 无返回值. 参数1:整数型,参数名为 个数：“个数。”
	 */
	@SimpleEvent()
	public void 公交线路查询完毕(int 个数);
	/**
	 * 无返回值. 参数1:文本型,参数名为 ID：“ID。”, 参数2:文本型,参数名为 名称：“名称。”
	 */
	@SimpleEvent()
	public void 公交线路被单击(String ID, String 名称);
	/**
	 * 无返回值. 参数1:整数型,参数名为 个数：“个数。”
	 */
	@SimpleEvent()
	public void 公交站点查询完毕2(int 个数);

}
