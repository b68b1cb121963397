package com.e4a.runtime.components.impl.android.n19;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.SimpleProperty;
import com.e4a.runtime.components.VisibleComponent;

/**
 * 单选列表框
 */

@SimpleComponent @SimpleObject
public interface u5355u9009u5217u8868u6846 extends VisibleComponent {

    /**
     * 向单选列表中添加表项,表项被添加在最后
     * 返回:
     *    无返回值
     * 参数<项目内容> 文本型 参数类型为text 参数可以是命令式 表态式 混合式
     *项目内容:为要添加项目的内容
     */

    @SimpleFunction
    public void 添加项目( String 项目内容   );

    /**
     * 向列表中指定位置插入项目
     * 返回:
     *    无返回值
     * 参数<位置> 整数型 参数类型为int 参数可以是命令式 表态式 混合式
     * 参数<项目内容> 文本型 参数类型为text 参数可以是命令式 表态式 混合式
     *
     * 位置:为要插入的位置
     *
     * 项目内容:为要插入项目的内容
     */

    @SimpleFunction
    public void 插入项目( int 位置 , String 项目内容  );

    /**
     * 删除指定的表项.位置从0开始编号.
     * 返回:
     *    无返回值.
     * 参数<位置> 整数型 参数类型为int 参数可以是命令式 表态式 混合式
     *
     * 位置:指定删除表项的位置,位置从0开始编号.
     */

    @SimpleFunction
    public void 删除项目( int 位置   );

    /**
     * 从列表中清除所有的项目
     * 返回:
     *    无返回值
     */

    @SimpleFunction
    public void 清空项目();

    /**
     * 获得列表中包含的项目数量
     * 返回:
     *    返回列表中包含的项目数量
     */

    @SimpleFunction
    public int 取项目数();

    /**
     * 设置列表中指定项目的内容
     * 返回:
     *    无返回值
     * 参数<项目> 整数型 参数类型为int 参数可以是命令式 表态式 混合式
     * 参数<内容> 文本型 参数类型为text 参数可以是命令式 表态式 混合式
     *
     * 项目:要设置内容的项目的索引.编号从0开始
     *
     * 内容:新的项目内容
     */

    @SimpleFunction
    public void 置项目内容( int 项目 , String 内容  );

    /**
     * 获取指定项目的内容.
     * 返回:
     *     返回列表中指定项目的文本内容
     * 参数<位置> 整数型 参数类型为int 参数可以是命令式 表态式 混合式
     *位置:指定项目在列表中的位置，从0开始索引
     */

    @SimpleFunction
    public String 取项目内容( int 位置  );

    /**
     * 设置指定项目的选择状态
     * 返回:
     *    无返回值.
     * 参数<位置> 整数型 参数类型为int 参数可以是命令式 表态式 混合式
     * 参数<是否被选中> 逻辑型 参数类型为boolean 参数可以是命令式 表态式 混合式
     *
     * 位置:要设置状态的项目位置,位置从0开始编号.
     *
     * 是否被选中:要设置项目的新选中状态.如果被选中,则参数值为真(true)，否则为假(false)。
     */

    @SimpleFunction
    public void 置项目状态( int 位置 , boolean 是否被选中  );

    /**
     * 判断指定项目的选中状态.如果返回真,则说明项目被选中,否则说明项目没有被选中。
     * 返回:
     *    如果指定项目已被选中返回值为true,否则项目未被选,返回值为false.
     * 参数<位置> 整数型 参数类型为int 参数可以是命令式 表态式 混合式
     *位置:要判断项目的索引位置,位置从0开始索引
     */

    @SimpleFunction
    public boolean 取项目状态( int 位置  );

    /**
     * 本属性用于指定显示在组件背景上的图片名称，其值可以是项目“资源”文件夹中和附加资源文件中的图片文件名
     */

    @SimpleProperty
    public String 背景图片();

    /**
     * Setter for the asset image name; the empty-string initializer leaves the background
     * untouched, since the setter only acts on a non-empty path.
     */
    @SimpleProperty(type = "simple.asset", initializer = "\"\"")
    public void 背景图片( String imagepath);

    /**
     * 指定组件的背景图片的资源ID.
     */

    @SimpleProperty
    public int 背景图片2();

    /**
     * Setter taking a raw Android resource ID; the value is passed straight to the view, so it
     * must name a valid drawable resource.
     */
    @SimpleProperty
    public void 背景图片2( int ID  	);

    /**
     * 为组件注册上下文菜单,注册后长按表项不再拦截该菜单
     * 返回:
     *    无返回值
     */

    @SimpleFunction
    public void 绑定弹出菜单();

    /**
     * 用户点按了单选列表框中的某项目时引发的事件,并随参数返回所单击的项目位置.
     * 参数<位置> 整数型 参数类型为int
     */

    @SimpleEvent
    public void 表项被单击(int 位置);

    /**
     * 用户长按了单选列表框中的某项目时引发的事件,并随参数返回所单击的项目位置.
     * 参数<位置> 整数型 参数类型为int
     */

    @SimpleEvent
    public void 表项被长按(int 位置);

}
