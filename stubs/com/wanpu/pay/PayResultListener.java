// Stand-in for the Wanpu pay SDK (com.wanpu.pay): plain billing, answers unpaid unless setPaid(true).
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {
    /** code 0 means paid. */
    void onPayFinish(Context context, String orderId, int code, String msg, int payType, float amount, String goodsName);
}
