/*
 * Tests the WeChat payment component against WXPay, whose static paid flag decides whether a
 * payment succeeds. The flag is reset after each test so that a true value cannot leak into the
 * next one.
 */
package com.e4a.runtime.components.impl.android.n96;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.tencent.mm.pay.WXPay;

@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {
    @After
    public void unpaid() {
        WXPay.setPaid(false);
    }

    @Test
    public void prepayOrderThenPaymentUnpaidUnlessSetPaid() {
        mainActivity a = TestSupport.start();
        WeChatPayImpl pay = new WeChatPayImpl(a);
        List<String> ev = TestSupport.record(pay);
        pay.初始化("app", "mch", "key");
        pay.生成预支付订单号(100, "title", "detail");
        // Takes the prepay id from between the brackets of the first event. The next line checks
        // that the event has exactly that form.
        String prepayId = ev.get(0).replaceAll(".*\\[(.*)\\]", "$1");
        assertEquals("生成预支付订单号完毕[" + prepayId + "]", ev.get(0));
        pay.开始支付(prepayId);
        WXPay.setPaid(true);
        pay.开始支付(prepayId);
        // An id that was never issued fails even while payments are set to succeed.
        pay.开始支付("unknown");
        assertEquals(List.of("支付完毕[false]", "支付完毕[true]", "支付完毕[false]"), ev.subList(1, 4));
    }

    @Test
    public void weChatInstalledAsksThePackageManager() {
        mainActivity a = TestSupport.start();
        WeChatPayImpl pay = new WeChatPayImpl(a);
        // The answer comes from the package manager: false until a package named com.tencent.mm is
        // installed on the shadow.
        assertFalse(pay.是否已安装微信());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(info);
        assertTrue(pay.是否已安装微信());
    }
}
