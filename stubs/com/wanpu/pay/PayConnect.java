// Stand-in for the Wanpu pay SDK (com.wanpu.pay): plain billing, answers unpaid unless setPaid(true).
package com.wanpu.pay;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.provider.Settings;

public class PayConnect {
    private static PayConnect instance;
    private static String wxAppId;
    private boolean paid;
    private final List<String> confirmed = new ArrayList<>();

    public static PayConnect getInstance(String key, String channel, Context context) {
        instance = new PayConnect();
        return instance;
    }

    public static PayConnect getInstance(Context context) {
        return instance;
    }

    public static void setWxAppID(String appId) {
        wxAppId = appId;
    }

    /** Only a test's own call sets the payments of this instance paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public List<String> getConfirmed() {
        return confirmed;
    }

    public void close() {
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * No payment view opens: the listener hears at once code 0 or -1, pay type 0, where the SDK
     * takes payment in its own view.
     */
    public void pay(Context context, String orderId, String userId, float price, String goodsName,
            String goodsDesc, String notifyUrl, PayResultListener listener) {
        listener.onPayFinish(context, orderId, paid ? 0 : -1, paid ? "paid" : "not paid", 0, price, goodsName);
    }

    public void closePayView(Context context) {
    }

    public void confirm(String orderId, int payType) {
        confirmed.add(orderId);
    }
}
