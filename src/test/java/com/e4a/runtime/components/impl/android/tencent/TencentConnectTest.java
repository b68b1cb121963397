/*
 * Tests the QQ component against the SDK classes on the test classpath. The first test makes each
 * call and checks the events it raises. Each share request's bundle is captured in the static
 * lastShare field of Tencent or QQShare. Share results arrive on another thread, so the test polls
 * with await before each check. The second test swaps the private Weibo instance for one that
 * answers at once with an error code.
 */
package com.e4a.runtime.components.impl.android.tencent;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.tencent.connect.share.QQShare;
import com.tencent.t.Weibo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

@RunWith(RobolectricTestRunner.class)
public class TencentConnectTest {
    /**
     * Polls every 20 ms, at most 250 times (about 5 s), until the list holds n events. It returns
     * quietly on timeout, so the assertion that follows reports the shortfall.
     */
    private static void await(List<String> ev, int n) throws InterruptedException {
        for (int i = 0; i < 250 && ev.size() < n; i++) {
            Thread.sleep(20);
        }
    }

    private static String keys(Bundle b) {
        // Joins the share fields in a fixed order. imageUrl is read with get because the Qzone
        // share stores a list there, which prints in brackets. A missing string prints null and a
        // missing int prints 0.
        return b.getInt("req_type") + " " + b.getString("title") + " " + b.getString("summary") + " "
                + b.getString("targetUrl") + " " + b.get("imageUrl") + " " + b.getString("imageLocalUrl") + " "
                + b.getString("appName") + " " + b.getInt("cflag");
    }

    @Test
    public void eachCallReachesTheSdkAndAnswersNotDone() throws Exception {
        mainActivity a = TestSupport.start();
        TencentConnectImpl qq = new TencentConnectImpl(a);
        List<String> ev = TestSupport.record(qq);
        qq.初始化("appid");
        qq.登录();
        qq.获取用户信息();
        qq.发送文字微博("text");
        qq.发送图文微博("text", "/sdcard/p.png");
        qq.获取微博用户信息();
        // Only login and the two Weibo sends raise events, each carrying 2. The two user-info
        // calls add none.
        assertEquals(List.of("登录完毕[2]", "发送文字微博完毕[2]", "发送图文微博完毕[2]"), ev);
        assertEquals("", qq.取登录信息());

        qq.分享图片到QQ空间("t", "s", "http://127.0.0.1/", "http://127.0.0.1/p.png");
        await(ev, 4);
        // The Qzone share keeps the caller's title, summary and URLs, with req_type 0 and cflag 0.
        assertEquals("0 t s http://127.0.0.1/ [http://127.0.0.1/p.png] null null 0", keys(Tencent.lastShare));
        qq.分享图片给QQ好友("/sdcard/p.png");
        await(ev, 5);
        // The image share to a friend ignores caller text: it fills a fixed title, summary and
        // target URL, passes the path as imageLocalUrl, and sets req_type 5 and cflag 2.
        assertEquals("5 标题 描述 http://www.baidu.com null /sdcard/p.png null 2", keys(QQShare.lastShare));
        qq.分享图文链接给QQ好友("t", "s", "http://127.0.0.1/", "http://127.0.0.1/p.png", "app");
        await(ev, 6);
        assertEquals("0 t s http://127.0.0.1/ http://127.0.0.1/p.png null app 0", keys(QQShare.lastShare));
        // The share events follow the three events from the first half, at indexes 3 to 5.
        assertEquals(List.of("分享图片到QQ空间完毕[2]", "分享图片给QQ好友完毕[2]", "分享图文链接给QQ好友完毕[2]"),
                ev.subList(3, 6));
    }

    @Test
    public void aWeiboSendAnsweredWithAnErrorCodeIsReportedFailed() {
        TencentConnectImpl qq = new TencentConnectImpl(TestSupport.start());
        List<String> ev = TestSupport.record(qq);
        // The replacement answers sendText synchronously with {"ret": 3}, so no waiting is needed
        // before the assertion.
        ReflectionHelpers.setField(qq, "mWeibo", new Weibo(null, null) {
            @Override
            public void sendText(String text, IUiListener listener) {
                listener.onComplete(new JSONObject(Map.of("ret", 3)));
            }
        });
        qq.发送文字微博("text");
        // An error answer yields the same code 2 as the calls in the first test.
        assertEquals(List.of("发送文字微博完毕[2]"), ev);
    }
}
