/*
 * Bridges a cloud speech SDK to E4A: it creates a recognizer, a recognizer dialog and a
 * synthesizer, and turns their callbacks into component events through EventDispatcher. 初始化
 * registers the app id; 初始化语音识别 and 初始化语音合成 then build the engines, apply the shared mEngineType
 * and set the voice and speech flags, which onDestroy reads to release only what was built. The
 * setters, start, pause and resume methods use mIat, iatDialog or mTts directly, so the matching
 * init must have run. Listener fields are anonymous classes that forward SDK callbacks to the
 * event methods.
 */
package com.e4a.runtime.components.impl.android.n66;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class  u8bafu98deu8bedu97f3Impl extends ComponentImpl implements u8bafu98deu8bedu97f3 , mainActivity.OnDestroyListener{
    private SpeechRecognizer mIat;                              // 语音识别器
    private RecognizerDialog iatDialog;                         // 语音识别对话框
    private SpeechSynthesizer mTts;                             // 语音合成器
    /**
     * Set true only after 初始化语音识别 got past both creation checks; onDestroy releases mIat only when
     * it is set.
     */
    private boolean voice=false;                              //语音识别是否初始化
    /**
     * Set true only after 初始化语音合成 created mTts; onDestroy stops and frees mTts only when it is
     * set.
     */
    private boolean speech=false;                             //语音合成是否初始化
    /**
     * Starts as online; each init applies the current value, and 设置引擎类型 also pushes a new value
     * into engines that already exist.
     */
    private String mEngineType = "cloud";                       //设置引擎类型，本地或在线
    public u8bafu98deu8bedu97f3Impl(ComponentContainer container) {

        super(container);
    }
    // 识别
    public String 解析识别结果(String json) {
        // Keeps only the first candidate word of each ws entry, e.g.
        // {"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives 你好.
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            // Bad JSON or a missing key ends parsing early; the words appended so far are still
            // returned, so unparsable input gives empty text.
            e.printStackTrace();
        }
        return ret.toString();
    }
       /* 初始化
     * 获取Android 上下文对象，传入 appid
     */
    @Override
    public void 初始化(String APPID) {
        // createUtility returns null when setup fails; the id goes in as an appid= parameter
        // string, and failure is reported only through 弹出提示 while the method returns normally.
        if (SpeechUtility.createUtility(u4e0au4e0bu6587u64cdu4f5c.取全局上下文(), "appid=" + APPID) == null) {
            u5e94u7528u64cdu4f5c.弹出提示("初始化失败，请检查是否已替换你自己的so库文件1");
        }
    }
    // 设置引擎类型，1 = 在线；其他 = 本地
    @Override
    public void 设置引擎类型(int 引擎类型) {
        // 1 gives cloud and every other value, including 0, gives local; e.g. 2 selects local.
        if (1==引擎类型)
        {mEngineType = "cloud";}
        else
        {mEngineType = "local";}
        // Engines not yet created pick the value up when their init runs, so this may be called
        // before or after init.
        if(null!=mTts)
        {mTts.setParameter( "engine_type", mEngineType );}
        if(null!=mIat)
        {mIat.setParameter("engine_type", mEngineType);}
    }
    @Override
    public boolean 是否已安装本地引擎() {
        // Reads the utility set up by 初始化, so that call must come first.
        return SpeechUtility.getUtility().checkServiceInstalled();
    }
    @Override
    public String 取引擎下载地址() {
        return SpeechUtility.getUtility().getComponentUrl();
    }
    @SuppressLint("SdCardPath")
    // 初始化语音识别
    @Override
    public void 初始化语音识别() {
        // The recognizer and the dialog share mInitListener, so 语音识别初始化完毕 can be raised once for
        // each.
        mIat = SpeechRecognizer.createRecognizer(mainActivity.getContext(), mInitListener);
        if(mIat==null)
        {u5e94u7528u64cdu4f5c.弹出提示("初始化失败，请检查是否已替换你自己的so库文件2");return;}
        iatDialog = new RecognizerDialog(mainActivity.getContext(), mInitListener);
        if(iatDialog==null)
        {u5e94u7528u64cdu4f5c.弹出提示("初始化失败，请检查是否已替换你自己的so库文件3");return;}
        // Added only after both recognizer and dialog exist; an early return skips this
        // registration. Added once, whichever engine is initialised first.
        if(!voice && !speech)
        {mainActivity.getContext().addOnDestroyListener(this);}
        // Parameters are set only after both objects exist; every value goes in as text, since
        // setParameter takes strings.
        mIat.setParameter("engine_type", mEngineType);
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "1000");
        mIat.setParameter("audio_format", "wav");
        // 设置音频保存路径
        mIat.setParameter("asr_audio_path",Environment.getExternalStorageDirectory()+"/msc/iat.wav");
        // Set last, so either early return leaves voice false and onDestroy skips mIat.
        voice=true;
    }
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // 0 means success; any other code raises the event with false.
            if (code == 0) {
                语音识别初始化完毕(true);
            } else
            { 语音识别初始化完毕(false);}
        }
    };
    @Override
    public void 语音识别初始化完毕(boolean 初始化结果) {
        EventDispatcher.dispatchEvent(this, "语音识别初始化完毕", 初始化结果);
    }
    // 初始化语音合成
    @Override
    public void 初始化语音合成() {
        // Creation failure returns before speech is set, so onDestroy never touches a missing
        // mTts.
        mTts = SpeechSynthesizer.createSynthesizer(mainActivity.getContext(), mTtsInitListener);
        if(mTts==null)
        {u5e94u7528u64cdu4f5c.弹出提示("初始化失败，请检查是否已替换你自己的so库文件4");return;}
        if(!voice && !speech)
        {mainActivity.getContext().addOnDestroyListener(this);}
        mTts.setParameter( "engine_type", mEngineType);
        mTts.setParameter("stream_type", "3");
        speech=true;
    }
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code == 0) {
                语音合成初始化完毕(true);
            } else
            {语音合成初始化完毕(false);}

        }
    };
    @Override
    public void 语音合成初始化完毕(boolean 初始化结果) {
        EventDispatcher.dispatchEvent(this, "语音合成初始化完毕", 初始化结果);
    }
    // 当界面销毁时调用
    @Override
    public void onDestroy() {
        // cancel stops any recognition in progress, and stopSpeaking any playback, before each
        // engine is destroyed.
        if(voice) {
            mIat.cancel();
            mIat.destroy();
        }
        if(speech)
        {
            mTts.stopSpeaking();
            mTts.destroy();
        }
    }

    // 语音识别
    // 语言，可以为0至4，
    // 1=普通话_中文，2=广东话，3=河南话，4=英语，（默认使用普通话_中文）
     @Override
    public void 设置语音识别参数(int 语言, boolean 有标点)
    {
        // Example: 4 sets only language en_us, so an accent set by an earlier call stays on the
        // recognizer; 0 or 5 fall to default, the same as 1.
        switch (语言) {
            case 1:
                // 设置语种
                mIat.setParameter("language", "zh_cn");
                // 设置方言
                mIat.setParameter("accent", "mandarin");
                break;
            case 2:
                // 设置语种
                mIat.setParameter("language", "zh_cn");
                // 设置方言
                mIat.setParameter("accent", "cantonese");
                break;
            case 3:
                // 设置语种
                mIat.setParameter("language", "zh_cn");
                // 设置方言
                mIat.setParameter("accent", "henanese");
                break;
            case 4:
                // 设置语种
                mIat.setParameter("language", "en_us");
                break;
            default:
                // 设置语种
                mIat.setParameter("language", "zh_cn");
                // 设置方言
                mIat.setParameter("accent", "mandarin");
                break;
        }
        // 设置是否加标点
        if (有标点) {
            // asr_ptt takes 1 to add punctuation and 0 to leave it out.
            mIat.setParameter("asr_ptt", "1");
        } else {
            mIat.setParameter("asr_ptt", "0");
        }
    }
    // 开始语音识别——有对话框
    @Override
    public void 开始语音识别() {
        // The dialog reports through recognizerDialogListener, not mRecognizerListener; the
        // listener is set again before every show.
        iatDialog.setListener(recognizerDialogListener);
        iatDialog.show();
    }
    // 开始语音识别——无对话框
    @Override
    public boolean 开始语音识别_无对话框() {
        // startListening returns 0 when listening starts; any other code gives false, while text
        // arrives later through mRecognizerListener.
        int ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            return false;
        }
        return true;
    }
    private RecognizerDialogListener recognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // isLast is not checked, so each result the dialog delivers raises 语音识别完毕 with just
            // that piece's words.
            语音识别完毕(true,解析识别结果(results.getResultString()));
        }
        @Override
        public void onError(SpeechError error) {
            // The SpeechError detail is dropped; handlers only see false and empty text.
            语音识别完毕(false, "");
        }
    };
    /**
     * Only onError and onResult raise events; the speech-begin, speech-end, volume and generic
     * event callbacks do nothing.
     */
    private RecognizerListener mRecognizerListener=new RecognizerListener(){
        @Override
        public void onBeginOfSpeech() {

        }
        @Override
        public void onError(SpeechError error) {
            语音识别完毕(false, "");
        }
        @Override
        public void onEndOfSpeech() {

        }
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            语音识别完毕(true,解析识别结果(results.getResultString()));
        }
        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }
    };
    @Override
    public void 语音识别完毕(boolean 识别结果,String 识别内容) {
        EventDispatcher.dispatchEvent(this, "语音识别完毕", 识别结果,识别内容);
    }
    //设置合成参数
    @Override
    public void 设置语音合成参数(int 发音人, int 语速, int 音调, int 音量) {
        // 1 to 18 pick a voice name; any other value falls to default, the same as 1.
        switch (发音人)
        {
            case 1:
                mTts.setParameter("voice_name", "xiaoyan");//语音——讯飞小燕
                break;
            case 2:
                mTts.setParameter("voice_name", "xiaoyu");//语音——讯飞小宇
                break;
            case 3:
                mTts.setParameter("voice_name", "Catherine");//语音——凯瑟琳
                break;
            case 4:
                mTts.setParameter("voice_name", "henry");//语音——老亨利
                break;
            case 5:
                mTts.setParameter("voice_name", "vimary");//语音——玛莉
                break;
            case 6:
                mTts.setParameter("voice_name", "vixy");//语音——晓雨
                break;
            case 7:
                mTts.setParameter("voice_name", "vixq");//语音——小琦
                break;
            case 8:
                mTts.setParameter("voice_name", "vixf");//语音——小芳
                break;
            case 9:
                mTts.setParameter("voice_name", "vixm");//语音——山西小梅
                break;
            case 10:
                mTts.setParameter("voice_name", "vixl");//语音——四川小蓉
                break;
            case 11:
                mTts.setParameter("voice_name", "vixr");//语音——天津小蕊
                break;
            case 12:
                mTts.setParameter("voice_name", "vixyun");//语音——讯飞逍遥
                break;
            case 13:
                mTts.setParameter("voice_name", "vixk");//语音——讯飞丫丫
                break;
            case 14:
                mTts.setParameter("voice_name", "vixqa");//语音——广东小芸
                break;
            case 15:
                mTts.setParameter("voice_name", "vixying");//语音——讯飞小莹
                break;
            case 16:
                mTts.setParameter("voice_name", "vixx");//语音——讯飞小新
                break;
            case 17:
                mTts.setParameter("voice_name", "vinn");//语音——讯飞楠楠
                break;
            case 18:
                mTts.setParameter("voice_name", "vils");//语音——讯飞老孙
                break;
            default:
                mTts.setParameter("voice_name", "xiaoyan");//语音——讯飞小燕
                break;
        }
        // Numbers go in unchecked as decimal text; e.g. 语速 50 becomes "50".
        mTts.setParameter("speed", Integer.toString(语速));//合成语速
        mTts.setParameter("pitch", Integer.toString(音调));//合成音调
        mTts.setParameter("volume", Integer.toString(音量));//合成音量
    }
    //语音合成_开始
    @Override
    public boolean 开始语音合成(String 合成文本) {
        // startSpeaking returns 0 on success; progress and playback state then come through
        // mTtsListener events.
        int code =mTts.startSpeaking(合成文本, mTtsListener);

        if (code != 0) {
            return false;
        }
        return true;
    }
    // 取消语音合成
    @Override
    public void 取消语音合成(){
        // Like 暂停语音朗读 and 继续语音朗读, this needs 初始化语音合成 to have created mTts.
        mTts.stopSpeaking();
    }
    // 暂停语音朗读
    @Override
    public void 暂停语音朗读() {
        mTts.pauseSpeaking();
    }
    // 继续语音朗读
    @Override
    public void 继续语音朗读() {
        mTts.resumeSpeaking();
    }
    /**
     * Each SDK callback maps to one event; onCompleted raises 语音朗读完毕 whether or not error is set,
     * and the error is not passed on.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener()
    {
        @Override
        public void onSpeakBegin() {
            语音朗读开始();
        }
        @Override
        public void onSpeakPaused() {
            语音朗读暂停();
        }
        @Override
        public void onSpeakResumed() {
            语音朗读继续();
        }
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // Only the percentage is forwarded; the text positions and info are dropped.
            语音合成进度改变(percent);
        }
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            语音朗读进度改变(percent);
        }
        @Override
        public void onCompleted(SpeechError error) {
            语音朗读完毕() ;
        }
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
    @Override
    public void  语音合成进度改变(int 合成进度) {
        // Dispatch uses the declared event's name with the same argument list; the other event
        // methods below follow the same pattern.
        EventDispatcher.dispatchEvent(this, "语音合成进度改变", 合成进度);
    }
    @Override
    public void  语音朗读进度改变(int 朗读进度) {
        EventDispatcher.dispatchEvent(this, "语音朗读进度改变", 朗读进度);
    }
    @Override
    public void 语音朗读开始() {
        EventDispatcher.dispatchEvent(this, "语音朗读开始");
    }
    @Override
    public void 语音朗读暂停() {
        EventDispatcher.dispatchEvent(this, "语音朗读暂停");
    }
    @Override
    public void 语音朗读继续() {
        EventDispatcher.dispatchEvent(this, "语音朗读继续");
    }
    @Override
    public void 语音朗读完毕() {
        EventDispatcher.dispatchEvent(this, "语音朗读完毕");
    }

}
