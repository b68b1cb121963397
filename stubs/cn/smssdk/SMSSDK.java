// Stand-in for the SMS verification code server: issues a code per country and phone number, checks submitted codes once.
package cn.smssdk;

import com.mob.MobSDK;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSSDK {
    public static final int RESULT_ERROR = 0;
    public static final int RESULT_COMPLETE = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 1;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 2;

    private static final List<EventHandler> handlers = new ArrayList<>();
    /** Codes sent and not yet used, by "country|phone": what each phone has received. */
    private static final Map<String, String> sent = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        issue(country, phone);
    }

    /** The same code service, read out by a call instead of a text message. */
    public static void getVoiceVerifyCode(String country, String phone) {
        issue(country, phone);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String error = check(country, phone);
        if (error == null) {
            String expected;
            synchronized (SMSSDK.class) {
                expected = sent.get(country + "|" + phone);
                if (expected != null && expected.equals(code)) {
                    sent.remove(country + "|" + phone);
                }
            }
            error = expected == null ? "no code was sent to this number" : expected.equals(code) ? null : "wrong code";
        }
        report(EVENT_SUBMIT_VERIFICATION_CODE, error);
    }

    /** The last code sent to the number and not used yet, as the phone shows it; null if none. */
    public static synchronized String receivedCode(String country, String phone) {
        return sent.get(country + "|" + phone);
    }

    private static void issue(String country, String phone) {
        String error = check(country, phone);
        if (error == null) {
            synchronized (SMSSDK.class) {
                sent.put(country + "|" + phone, String.format("%04d", random.nextInt(10000)));
            }
        }
        report(EVENT_GET_VERIFICATION_CODE, error);
    }

    private static String check(String country, String phone) {
        if (MobSDK.getAppkey() == null) {
            return "MobSDK is not initialised with an app key";
        }
        if (country == null || !country.matches("\\d{1,4}")) {
            return "invalid country code";
        }
        if (phone == null || !phone.matches("\\d{5,15}")) {
            return "invalid phone number";
        }
        return null;
    }

    private static void report(int event, String error) {
        List<EventHandler> targets;
        synchronized (SMSSDK.class) {
            targets = new ArrayList<>(handlers);
        }
        for (EventHandler handler : targets) {
            handler.afterEvent(event, error == null ? RESULT_COMPLETE : RESULT_ERROR,
                    error == null ? null : new Throwable(error));
        }
    }
}
