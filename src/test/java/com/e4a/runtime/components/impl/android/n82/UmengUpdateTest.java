/*
 * Robolectric tests for the update-check component with no network involved. start writes a JSON
 * update description and an APK to a temporary folder and points UpdateConfig at the JSON through
 * a file URI before initialising the component. The check results the tests expect are 1 for a
 * newer version, 2 for the same version, 3 for wifi-only on a mobile network and 4 for a missing
 * description. For dialog clicks they expect 1 for positive, 2 for negative and 3 for neutral. The
 * download test polls until the completion event arrives and then compares the saved bytes with
 * the source.
 */
package com.e4a.runtime.components.impl.android.n82;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.umeng.update.UpdateConfig;

@RunWith(RobolectricTestRunner.class)
public class UmengUpdateTest {
    /** Starts the component with an update description for the given version (the app is 1.0). */
    private 友盟更新Impl start(String version, byte[] apk, boolean wifiOnly) throws Exception {
        mainActivity a = TestSupport.start();
        File dir = Files.createTempDirectory("update").toFile();
        File pkg = new File(dir, "app-" + version + ".apk");
        Files.write(pkg.toPath(), apk);
        File json = new File(dir, "update.json");
        // target_size is the real APK length and size is a fixed "100"; the first test expects
        // 取更新包大小 to report target_size.
        Files.writeString(json.toPath(), "{\"version\":\"" + version + "\",\"updateLog\":\"fixes\",\"target_size\":\""
                + apk.length + "\",\"size\":\"100\",\"path\":\"" + pkg.toURI() + "\"}");
        // The update URL is static, so each start call points it at that call's own files.
        UpdateConfig.setUpdateUrl(json.toURI().toString());
        友盟更新Impl update = new 友盟更新Impl(a);
        update.初始化("key", "channel", wifiOnly);
        return update;
    }

    private static void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewerVersionIsShownAndDownloaded() throws Exception {
        byte[] apk = new byte[50000];
        // A non-zero last byte makes a truncated copy fail the byte comparison.
        apk[49999] = 7;
        友盟更新Impl update = start("1.10", apk, false);
        List<String> ev = TestSupport.record(update);
        update.检测更新2();
        assertEquals("1.10 50000 fixes", update.取新版版本() + " " + update.取更新包大小() + " " + update.取更新内容());
        update.显示更新对话框();
        click(DialogInterface.BUTTON_POSITIVE);
        // The loop waits up to 500 × 20 ms = 10 s, idling each time, because the download finishes
        // off the main thread.
        for (int i = 0; i < 500 && !ev.get(ev.size() - 1).startsWith("下载完毕"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("检测更新2完毕[1]", "更新对话框被单击[1]", "下载开始[]"), ev.subList(0, 3));
        // Progress 100 must be the event just before completion.
        assertEquals("下载进度改变[100]", ev.get(ev.size() - 2));
        // This pulls the path out of "下载完毕[true, path]".
        String path = ev.get(ev.size() - 1).replaceAll("^下载完毕\\[true, (.*)\\]$", "$1");
        assertArrayEquals(apk, Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void theSameVersionIsNoUpdateAndShowsNothing() throws Exception {
        友盟更新Impl update = start("1.0", new byte[10], false);
        List<String> ev = TestSupport.record(update);
        update.检测更新2();
        update.显示更新对话框();
        update.开始下载();
        // With no update, showing the dialog or starting a download does nothing visible.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals("", update.取新版版本());
        assertEquals(List.of("检测更新2完毕[2]"), ev);
    }

    @Test
    public void laterAndIgnoreDownloadNothing() throws Exception {
        友盟更新Impl update = start("2.0", new byte[10], false);
        List<String> ev = TestSupport.record(update);
        update.检测更新(); // pops the dialog up by itself
        // Negative is expected to report 2.
        click(DialogInterface.BUTTON_NEGATIVE);
        update.检测更新2();
        update.显示更新对话框();
        click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(List.of("更新对话框被单击[2]", "检测更新2完毕[1]", "更新对话框被单击[3]"), ev);
    }

    @Test
    public void wifiOnlyOnAMobileNetworkAndAMissingDescriptionAreReported() throws Exception {
        友盟更新Impl update = start("2.0", new byte[10], true);
        List<String> ev = TestSupport.record(update);
        update.检测更新2();
        // Initialising again without wifi-only, then pointing at a missing file, is expected to
        // give code 4.
        update.初始化("key", "channel", false);
        UpdateConfig.setUpdateUrl(new File("/nonexistent/update.json").toURI().toString());
        update.检测更新2();
        assertEquals(List.of("检测更新2完毕[3]", "检测更新2完毕[4]"), ev);
    }

    @Test
    public void fileSizesUseBinaryUnits() throws Exception {
        友盟更新Impl update = start("1.0", new byte[1], false);
        // Values under 1024 stay whole bytes; 1536/1024 gives 1.50K; 2147483648 is one past
        // Integer.MAX_VALUE, so parsing must be wider than int; non-numeric text comes back
        // unchanged.
        assertEquals("100B 1.50K 1.00M 2.00G x", update.转换文件大小("100") + " " + update.转换文件大小("1536") + " "
                + update.转换文件大小("1048576") + " " + update.转换文件大小("2147483648") + " " + update.转换文件大小("x"));
    }
}
