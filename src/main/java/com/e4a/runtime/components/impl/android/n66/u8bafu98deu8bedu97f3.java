/*
 * Declares a speech component: 初始化 takes the app id, the two init functions build a recognizer and
 * a synthesizer, setters choose engine, language and voice, and start, cancel, pause and resume
 * functions drive them. Results and progress come back only through the events, starting with an
 * init-finished event for each engine. The permissions cover recording, network and Wi-Fi state,
 * phone state, settings and external storage.
 */
package com.e4a.runtime.components.impl.android.n66;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.Component;

@SimpleComponent()
@SimpleObject()

@UsesPermissions(permissionNames = "android.permission.RECORD_AUDIO,android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE,android.permission.ACCESS_WIFI_STATE," +
        "android.permission.CHANGE_NETWORK_STATE,android.permission.READ_PHONE_STATE,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.WRITE_SETTINGS,android.permission.READ_EXTERNAL_STORAGE")

public interface u8bafu98deu8bedu97f3 extends Component {


    /*
     * 初始化
     */
    @SimpleFunction
    public void 初始化(String APPID) ;

    /**
     * 1 selects the online engine and any other value the local one; it also updates engines
     * already built.
     */
    @SimpleFunction
    public void 设置引擎类型(int 引擎类型) ;

    @SimpleFunction
    public boolean 是否已安装本地引擎() ;

    @SimpleFunction
    public String 取引擎下载地址();

    /*
    * 语音识别
    */
    @SimpleFunction
    public void 初始化语音识别();

    /*
    * 语音合成
    */
    @SimpleFunction
    public void 初始化语音合成();

    /**
     * 语言 1 to 4 picks Mandarin, Cantonese, Henanese or English; any other value means Mandarin.
     */
    @SimpleFunction
    public void 设置语音识别参数(int 语言 ,boolean 有标点);

    @SimpleFunction
    public void 开始语音识别();

    @SimpleFunction
    public boolean 开始语音识别_无对话框();

    /**
     * 发音人 1 to 18 picks a voice and any other value means voice 1; the other three numbers pass
     * through unchecked.
     */
    @SimpleFunction
    public void 设置语音合成参数(int 发音人 ,int 语速 ,int 音调 ,int 音量);

    @SimpleFunction
    public boolean 开始语音合成(String 合成文本);
    @SimpleFunction
    public void 取消语音合成() ;

    @SimpleFunction
    public void 暂停语音朗读();
    @SimpleFunction
    public void 继续语音朗读();


    /*
    * 语音识别——事件
    */
    @SimpleEvent
    public void 语音识别初始化完毕(boolean 初始化结果);

    @SimpleEvent
    public void 语音识别完毕(boolean 识别结果,String 识别内容);

    /*
    * 语音合成——事件
    */
    @SimpleEvent
    public void 语音合成初始化完毕(boolean 初始化结果);
    @SimpleEvent
    public void 语音合成进度改变(int 合成进度);
    @SimpleEvent
    public void 语音朗读进度改变(int 朗读进度);
    @SimpleEvent
    public void 语音朗读开始();
    @SimpleEvent
    public void 语音朗读暂停();
    @SimpleEvent
    public void 语音朗读继续();
    @SimpleEvent
    public void 语音朗读完毕();

}
