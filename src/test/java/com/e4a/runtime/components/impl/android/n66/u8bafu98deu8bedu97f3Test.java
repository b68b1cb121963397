/*
 * Tests the speech component, which initialises recognition and synthesis engines from an app id,
 * sets their parameters, runs recognition and speech, and raises events through the main looper.
 * The tests read each engine's parameter map by reflection and advance the looper's clock to let
 * timed callbacks arrive. Initialisation must come before the engine calls, except that the engine
 * type may be set earlier and is still applied when an engine is created.
 */
package com.e4a.runtime.components.impl.android.n66;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.iflytek.cloud.SpeechUtility;

@RunWith(RobolectricTestRunner.class)
public class u8bafu98deu8bedu97f3Test {
    /**
     * Runs the main looper for the given number of milliseconds of simulated time, so delayed
     * callbacks fire.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The parameters the component set on its engine (field mIat or mTts). */
    private static Map<String, String> parameters(u8bafu98deu8bedu97f3Impl s, String engine) {
        // Reads the private map named parameters inside the engine object held in the named field.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(s, engine), "parameters");
    }

    /**
     * Initialises with an app id first, then both engines; the engine calls depend on that first
     * step.
     */
    private static u8bafu98deu8bedu97f3Impl ready(mainActivity a) {
        u8bafu98deu8bedu97f3Impl s = new u8bafu98deu8bedu97f3Impl(a);
        s.初始化("5a1b2c3d");
        s.初始化语音识别();
        s.初始化语音合成();
        return s;
    }

    @Test
    public void initialisesThenRecognisesAndSpeaksWithItsParameters() {
        mainActivity a = TestSupport.start();
        u8bafu98deu8bedu97f3Impl s = ready(a);
        List<String> ev = TestSupport.record(s);
        // Both initialisation results reach the recorder only after the looper runs.
        idle(0);
        assertEquals(List.of("语音识别初始化完毕[true]", "语音合成初始化完毕[true]"), ev);
        ev.clear();
        // Choice 2 sets accent cantonese, and false sets asr_ptt to "0".
        s.设置语音识别参数(2, false);
        // Choice 3 selects the voice Catherine; the other three values pass through as speed,
        // pitch and volume.
        s.设置语音合成参数(3, 60, 40, 80);
        assertEquals("zh_cn cantonese 0 wav", String.join(" ", parameters(s, "mIat").get("language"),
                parameters(s, "mIat").get("accent"), parameters(s, "mIat").get("asr_ptt"), parameters(s, "mIat").get("audio_format")));
        assertEquals("Catherine 60 40 80", String.join(" ", parameters(s, "mTts").get("voice_name"),
                parameters(s, "mTts").get("speed"), parameters(s, "mTts").get("pitch"), parameters(s, "mTts").get("volume")));

        assertTrue(s.开始语音识别_无对话框());
        idle(0);
        s.开始语音识别();
        idle(0);
        // Both recognition paths, with and without the dialog, end with false and empty text.
        assertEquals(List.of("语音识别完毕[false, ]", "语音识别完毕[false, ]"), ev);
        ev.clear();

        assertTrue(s.开始语音合成("你好"));
        idle(0);
        s.暂停语音朗读();
        // Paused for 1000 ms of looper time, then resumed; 400 ms more is enough for speech to
        // finish.
        idle(1000);
        s.继续语音朗读();
        idle(400);
        assertEquals(List.of("语音朗读开始[]", "语音合成进度改变[100]", "语音朗读暂停[]", "语音朗读继续[]", "语音朗读进度改变[100]",
                "语音朗读完毕[]"), ev);
    }

    @Test
    public void resultTextIsTheFirstWordOfEachSlot() {
        u8bafu98deu8bedu97f3Impl s = new u8bafu98deu8bedu97f3Impl(TestSupport.start());
        // The text is the first candidate word of each ws slot joined together: "你" and "好" give
        // "你好", and the second candidate "泥" is ignored.
        assertEquals("你好", s.解析识别结果("{\"ws\":[{\"cw\":[{\"w\":\"你\"},{\"w\":\"泥\"}]},{\"cw\":[{\"w\":\"好\"}]}]}"));
        // An empty slot adds nothing; text that is not JSON gives an empty result.
        assertEquals("你", s.解析识别结果("{\"ws\":[{\"cw\":[{\"w\":\"你\"}]},{\"cw\":[]}]}"));
        assertEquals("", s.解析识别结果("not json"));
    }

    @Test
    public void engineTypeReachesBothEngines() {
        u8bafu98deu8bedu97f3Impl s = ready(TestSupport.start());
        // Type 2 sets engine_type to local on both engines.
        s.设置引擎类型(2);
        assertEquals("local local", parameters(s, "mIat").get("engine_type") + " " + parameters(s, "mTts").get("engine_type"));
        u8bafu98deu8bedu97f3Impl t = new u8bafu98deu8bedu97f3Impl(TestSupport.start());
        // Set before initialisation, the type is still applied when the recognizer is created
        // afterwards.
        t.设置引擎类型(2);
        t.初始化("5a1b2c3d");
        t.初始化语音识别();
        assertEquals("local", parameters(t, "mIat").get("engine_type"));
    }

    @Test
    public void withoutAnAppIdNoEngineIsMade() {
        u8bafu98deu8bedu97f3Impl s = new u8bafu98deu8bedu97f3Impl(TestSupport.start());
        s.初始化("");
        // An empty app id shows the failure toast ending in 1.
        assertEquals("初始化失败，请检查是否已替换你自己的so库文件1", ShadowToast.getTextOfLatestToast());
        // Clearing the SDK's static utility field makes synthesis initialisation find no utility,
        // which shows the toast ending in 4.
        ReflectionHelpers.setStaticField(SpeechUtility.class, "utility", null);
        s.初始化语音合成();
        assertEquals("初始化失败，请检查是否已替换你自己的so库文件4", ShadowToast.getTextOfLatestToast());
    }

    /** Speaks, closes the activity, and returns the events that arrive after. */
    private static List<String> speakThenClose(ActivityController<mainActivity> c, u8bafu98deu8bedu97f3Impl s) {
        idle(0);
        List<String> ev = TestSupport.record(s);
        s.开始语音合成("你好");
        // Runs the activity through pause, stop and destroy while speech is under way.
        c.pause().stop().destroy();
        idle(1000);
        return ev;
    }

    @Test
    public void closingTheActivityStopsSpeaking() {
        ActivityController<mainActivity> c = Robolectric.buildActivity(mainActivity.class).setup();
        assertEquals(List.of(), speakThenClose(c, ready(c.get())));
        ActivityController<mainActivity> d = Robolectric.buildActivity(mainActivity.class).setup();
        u8bafu98deu8bedu97f3Impl s = new u8bafu98deu8bedu97f3Impl(d.get());
        s.初始化("5a1b2c3d");
        s.初始化语音合成(); // synthesis alone, no recognition
        assertEquals(List.of(), speakThenClose(d, s));
    }
}
