/*
 * Declares a camera view for scripts. It opens a camera by index and size, focuses, takes photos,
 * records video with optional sound, switches the flash and closes. Results come back as events
 * for focus, clicks, captures and supported sizes. The type also lists the audio, camera and flash
 * permissions it needs.
 */
package com.e4a.runtime.components.impl.android.n63;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames =
        "android.permission.RECORD_AUDIO," +
        "android.permission.CAMERA," +
        "android.permission.FLASHLIGHT," +
        "android.hardware.camera")
public interface u6444u50cfu6846  extends VisibleComponent {
    /**
     * 开启摄像头
     */
    @SimpleFunction
    void 开启摄像头(int 摄像头编号, int 宽度, int 高度);
    /**
     * Its result comes back as the boolean in 对焦完毕.
     */
    @SimpleFunction
    void 开始对焦();
    @SimpleEvent
    void 对焦完毕(boolean 对焦结果);
    @SimpleEvent
    void 被单击();
    /**
     * Width and height are given per photo, separately from the preview size passed to 开启摄像头.
     */
    @SimpleFunction
    void 拍摄照片(String 保存路径, int 宽度, int 高度);
    @SimpleEvent
    void 拍照完毕(String 照片路径);

    /**
     * Declared without a save path, alongside the event 拍照完毕2, which carries a byte array rather
     * than a path.
     */
    @SimpleFunction
    void 拍摄照片2(int 宽度,int 高度);
    @SimpleEvent
    void 拍照完毕2(byte [] 照片数据);

    @SimpleFunction
    void 开始录像(String 保存路径, int 宽度, int 高度, boolean 是否录音);
    @SimpleFunction
    void 停止录像();

    @SimpleFunction
    void 开启闪光灯();
    @SimpleFunction
    void 关闭闪光灯();

    @SimpleFunction
    void 关闭摄像头();

    /**
     * Both size-list events pass all their sizes packed into one String.
     */
    @SimpleEvent
    void 获得预览尺寸列表(String 尺寸列表);
    @SimpleEvent
    void 获得照片尺寸列表(String 尺寸列表);



}
