package com.e4a.runtime.components.impl.android.n72;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

/**
 * 用于获取电话本信息的组件
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.READ_CONTACTS,android.permission.WRITE_CONTACTS")
public interface u7535u8bddu7c3f extends Component {

    /**
     * 用于获得电话本中的所有联系人信息
     */
    @SimpleFunction
    String 取电话簿信息();

    /**
     * 在后台线程获取联系人信息，完成后触发取电话簿信息完毕事件
     */
    @SimpleFunction
    void 取电话簿信息2();

    /**
     * 用于获得电话本中的所有联系人信息
     */
    @SimpleFunction
    String 取手机联系人();

    /**
     * 添加联系人。
     **/
    @SimpleFunction
    void 添加手机联系人(String 姓名, String 电话);

    /**
     * 删除指定的联系人。
     **/
    @SimpleFunction
    void 删除手机联系人(String 姓名);

    /**
     * 返回联系人分组列表
     */
    @SimpleFunction
    String 取联系人分组();

    /**
     * 获取分组联系人。
     **/
    @SimpleFunction
    String 取分组联系人(String 所属分组号码);

    /**
     * 创建联系人分组
     */
    @SimpleFunction
    String 新建联系人分组(String 分组名);

    /**
     * 将联系人加入分组
     */
    @SimpleFunction
    void 添加分组联系人(String 分组号码, String 联系人号码);

    /**
     * 获取电话本信息完毕时触发此事件
     */
    @SimpleEvent
    void 取电话簿信息完毕(u96c6u5408 电话簿信息);
}
