/*
 * Declares the u76f8u673a component's contract: functions that hand photo capture, video recording
 * and gallery picking (plain, video, or with a crop step) to other activities, plus gallery
 * refresh, EXIF rotation lookup and torch control. The four events report when those outside
 * activities finish. u76f8u673aImpl below fires them from its activity-result handling, so each
 * event follows its matching function call.
 */
package com.e4a.runtime.components.impl.android.camera;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * The permission list is one comma-separated string that holds the flash and camera permissions
 * together with a camera hardware feature name.
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.FLASHLIGHT,android.permission.CAMERA,android.hardware.camera")
public interface u76f8u673a extends Component {

    /**
     * 调用相机进行拍照并根据指定文件名保存照片文件。<BR>用法：<BR>"9.jpg"<BR><BR>参数说明：<BR>1 图片路径：指定照片的保存路径（本地）
     */
    @SimpleFunction()
    void 开始拍照(String 图片路径);

    /**
     * 调用相机进行摄像并根据指定文件名保存摄像文件。<BR>用法：<BR>"9.mp4"，1<BR><BR>参数说明：<BR>1 视频路径：指定视频的保存路径（本地）<BR>2 视频质量：传给录像程序的视频质量<BR>
     */
    @SimpleFunction()
    void 开始录像(String 视频路径, int 视频质量);

    /**
     * 读取照片的旋转角度。<BR>用法：<BR>"360.jpg"<BR><BR>参数说明：<BR>1 照片路径：指定照片的保存路径（本地）
     */
    @SimpleFunction()
    int 取照片旋转角度(String 照片路径);

    /**
     * 更新系统相册。<BR>用法：<BR>"3.jpg"<BR><BR>参数说明：<BR>1 图片路径：指定照片的保存路径（本地）
     */
    @SimpleFunction()
    void 更新系统相册(String 图片路径);

    /**
     * 浏览相册。
     */
    @SimpleFunction()
    void 浏览相册();

    /**
     * 浏览相册视频。
     */
    @SimpleFunction()
    void 浏览相册视频();

    /**
     * 浏览相册并剪裁。
     */
    @SimpleFunction()
    void 浏览相册并剪裁();

    /**
     * 判断是否存在闪光灯。<BR>返回值为逻辑值，表示手机是否存在闪光灯。
     */
    @SimpleFunction()
    boolean 是否存在闪光灯();

    /**
     * 开启手机闪光灯的照明功能。
     */
    @SimpleFunction()
    void 开启闪光灯();

    /**
     * 关闭手机闪光灯的照明功能。
     */
    @SimpleFunction()
    void 关闭闪光灯();







    /**
     * 拍摄完毕。
     */
    @SimpleEvent()
    void 拍摄完毕();

    /**
     * 浏览完毕。
     */
    @SimpleEvent()
    void 浏览完毕(String 图片路径);

    /**
     * 剪裁完毕。
     */
    @SimpleEvent()
    void 剪裁完毕(String 图片路径);

    /**
     * 录像完毕。
     */
    @SimpleEvent()
    void 录像完毕();

}
