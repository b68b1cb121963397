/*
 * Checks the payment component against the PayConnect instance for the activity. A payment reports
 * 支付完毕 with success, order, status, a 0, amount and goods, and it succeeds only once that instance
 * is marked paid. The instance's confirmed list shows which orders the client itself confirmed.
 */
package com.e4a.runtime.components.impl.android.n54;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.wanpu.pay.PayConnect;

@RunWith(RobolectricTestRunner.class)
public class WanpuPayTest {
    @Test
    public void paymentFailsUnlessPaid() {
        mainActivity a = TestSupport.start();
        u4e07u666eu652fu4ed8Impl pay = new u4e07u666eu652fu4ed8Impl(a);
        List<String> ev = TestSupport.record(pay);
        pay.初始化("key", "channel");
        pay.开始支付("o1", "u", 1.5f, "goods", "desc");
        // An unpaid order fails and is therefore absent from the confirmed list below.
        assertEquals(List.of("支付完毕[false, o1, not paid, 0, 1.5, goods]"), ev);
        assertEquals(List.of(), PayConnect.getInstance(a).getConfirmed());
    }

    @Test
    public void onlyTheClientPaymentIsConfirmedByTheClient() {
        mainActivity a = TestSupport.start();
        u4e07u666eu652fu4ed8Impl pay = new u4e07u666eu652fu4ed8Impl(a);
        List<String> ev = TestSupport.record(pay);
        pay.初始化("key", "channel");
        PayConnect.getInstance(a).setPaid(true);
        pay.开始支付("o1", "u", 2f, "goods", "desc");
        // This form takes a notify address; its order is paid but left out of the confirmed list,
        // which holds only o1.
        pay.开始支付2("o2", "u", 3f, "goods", "desc", "http://127.0.0.1/notify");
        assertEquals(List.of("支付完毕[true, o1, paid, 0, 2.0, goods]", "支付完毕[true, o2, paid, 0, 3.0, goods]"), ev);
        assertEquals(List.of("o1"), PayConnect.getInstance(a).getConfirmed());
    }
}
