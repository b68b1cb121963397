// Stand-in for WeChat Pay (the merchant's prepay order service and the payment in WeChat): plain billing, answers unpaid unless setPaid(true).
package com.tencent.mm.pay;

import java.util.HashSet;
import java.util.Set;

public class WXPay {
    public interface Callback {
        void onResult(boolean ok, String prepayId);
    }

    private static boolean paid;
    private static final Set<String> orders = new HashSet<>();

    /** Only a test's own call sets payments paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public WXPay(String appId, String mchId, String key) {
    }

    /** Opens an unpaid order and answers its prepay id. */
    public void order(int totalFee, String body, String detail, Callback callback) {
        String prepayId;
        synchronized (orders) {
            prepayId = "wx" + (orders.size() + 1);
            orders.add(prepayId);
        }
        callback.onResult(true, prepayId);
    }

    /** Paid only for an order it opened, and only when set paid. */
    public void pay(String prepayId, Callback callback) {
        callback.onResult(paid && orders.contains(prepayId), prepayId);
    }
}
