package com.e4a.runtime.components.impl.android.face;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * 人脸识别组件
 */

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames ="android.permission.INTERNET")
public interface FaceRecognition extends Component {
    /** 初始化人脸识别 */
    @SimpleFunction
    void 初始化(String ApiKey, String ApiSecret);

    /** 检测人脸 */
    @SimpleFunction
    boolean 识别人脸(byte[] img);

    /** 取人脸宽度 */
    @SimpleFunction
    String 取人脸宽度();

    /** 取人脸高度 */
    @SimpleFunction
    String 取人脸高度();

    /** 取人脸中心位置 */
    @SimpleFunction
    String 取人脸中心坐标();

    /** 取左眼中心位置 */
    @SimpleFunction
    String 取左眼坐标();

    /** 取右眼中心位置 */
    @SimpleFunction
    String 取右眼坐标();

    /** 取右嘴角位置 */
    @SimpleFunction
    String 取右嘴角坐标();

    /** 取左嘴角位置 */
    @SimpleFunction
    String 取左嘴角坐标();

    /** 取鼻子中心位置 */
    @SimpleFunction
    String 取鼻子坐标();

    /** 取人种值 */
    @SimpleFunction
    String 取种族();

    /** 取性别值 */
    @SimpleFunction
    String 取性别();

    /** 取微笑值 */
    @SimpleFunction
    String 取微笑度();

    /** 取年龄 */
    @SimpleFunction
    String 取年龄();

    /** 取人脸全部信息 */
    @SimpleFunction
    String 取人脸信息();

    /** 取人脸标识 */
    @SimpleFunction
    String 取人脸id();

    /** 对比人脸 */
    @SimpleFunction
    String 对比人脸(byte[] img1,byte[] img2);

    /** 识别脸部图片 */
    @SimpleFunction
    byte[] 捕捉人脸(byte[] oribitmap,int color);
}
