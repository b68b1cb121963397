/*
 * Tests the SMS verification component against SMSSDK, whose `receivedCode` gives back the code
 * delivered to a country code and number pair. Each test starts an activity, builds the component,
 * records its events and idles the looper so that posted results arrive. Every registered SDK
 * event handler is removed after each test, so handlers from one test cannot raise events in the
 * next.
 */
package com.e4a.runtime.components.impl.android.n91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.smssdk.SMSSDK;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class SmsVerifyComponentTest {
    private static final String PHONE = "13800138000";

    @After
    public void release() {
        SMSSDK.unregisterAllEventHandler();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCodeIsSentAndCheckedOnce() {
        mainActivity a = TestSupport.start();
        SmsVerifyComponentImpl sms = new SmsVerifyComponentImpl(a);
        List<String> ev = TestSupport.record(sms);
        sms.初始化("key", "secret");
        sms.获取验证码(PHONE);
        idle();
        String code = SMSSDK.receivedCode("86", PHONE);
        // Picks a code that is certain to differ from the real one, so the first submission always
        // fails.
        String wrong = code.equals("0000") ? "0001" : "0000";
        sms.提交验证码(PHONE, wrong);
        sms.提交验证码(PHONE, code);
        // A code is accepted only once. Resubmitting the same correct code fails, which gives the
        // final false in the list.
        sms.提交验证码(PHONE, code);
        idle();
        assertEquals(List.of("获取验证码完毕[true]", "提交验证码完毕[false]", "提交验证码完毕[true]",
                "提交验证码完毕[false]"), ev);
    }

    @Test
    public void voiceCodesFollowTheCountryCodeAndBadNumbersFail() {
        mainActivity a = TestSupport.start();
        SmsVerifyComponentImpl sms = new SmsVerifyComponentImpl(a);
        List<String> ev = TestSupport.record(sms);
        // Before initialisation, a request raises no event at all. That is why the recorded list
        // starts with the voice-code result.
        sms.获取验证码(PHONE); // before 初始化: ignored
        sms.初始化("key", "secret");
        // After switching the country code to 1, the code is filed under "1" and nothing is filed
        // under the default "86".
        sms.置国际区号("1");
        sms.获取语音验证码("2025550123");
        // An empty number fails, which gives the second event, [false].
        sms.获取验证码("");
        idle();
        assertNotEquals(null, SMSSDK.receivedCode("1", "2025550123"));
        assertEquals(null, SMSSDK.receivedCode("86", "2025550123"));
        sms.提交验证码("2025550123", SMSSDK.receivedCode("1", "2025550123"));
        // After release, a further request raises nothing, so the list ends with the submit
        // result.
        sms.释放资源();
        sms.获取验证码(PHONE);
        idle();
        assertEquals(List.of("获取验证码完毕[true]", "获取验证码完毕[false]", "提交验证码完毕[true]"), ev);
    }

    @Test
    public void anIncompleteAppKeyFailsEveryRequest() {
        mainActivity a = TestSupport.start();
        SmsVerifyComponentImpl sms = new SmsVerifyComponentImpl(a);
        List<String> ev = TestSupport.record(sms);
        // An empty secret makes both the request and the submission fail, each raising false.
        sms.初始化("key", "");
        sms.获取验证码(PHONE);
        idle();
        sms.提交验证码(PHONE, "1234");
        idle();
        assertEquals(List.of("获取验证码完毕[false]", "提交验证码完毕[false]"), ev);
    }
}
