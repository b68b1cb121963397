/*
 * Declares a barcode component: setters for scan frame style, continuous scanning, flash and
 * sound, then starting and stopping a scan whose text is delivered through the 扫描完毕 event. It also
 * decodes a code from a file into a string and generates barcode or QR images as byte arrays, one
 * variant taking an icon file.
 */
package com.e4a.runtime.components.impl.android.n39;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

/**
 * The permission string mixes permission names with hardware feature names such as
 * android.hardware.camera, all joined by commas into one value.
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.FLASHLIGHT," +
        "android.permission.CAMERA," +
        "android.hardware.camera," +
        "android.hardware.camera.autofocus")
public interface u4e8cu7ef4u7801 extends Component{

    //置扫描框样式
    @SimpleFunction
    void 置扫描框样式(int 样式);

    //置连续扫描
    @SimpleFunction
    void 置连续扫描(boolean 连续扫描);

    //置闪光灯开启
    @SimpleFunction
    void 置闪光灯开启(boolean 闪光灯开启);

    //置播放音效
    @SimpleFunction
    void 置播放音效(boolean 播放音效);

    //开始扫描
    @SimpleFunction
    void 开始扫描();

    //停止扫描
    @SimpleFunction
    void 停止扫描();

    //识别二维码
    @SimpleFunction
    String 识别二维码(String 文件名);

    //生成条形码
    @SimpleFunction
    byte[] 生成条形码(String 内容, int 宽度, int 高度);

    //生成二维码
    @SimpleFunction
    byte[] 生成二维码(String 内容, int 宽度, int 高度);

    //生成二维码2
    @SimpleFunction
    byte[] 生成二维码2(String 内容, String 图标文件, int 宽度, int 高度);


//#######################组件事件######################
    //扫描完毕
    @SimpleEvent
    void 扫描完毕(String 识别结果);


}
