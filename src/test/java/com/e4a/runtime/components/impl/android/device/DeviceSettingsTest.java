/*
 * Checks that the device-settings component's changes reach the Android services that Robolectric
 * shadows, and that its getters read them back. It covers brightness through the window and system
 * settings, the wake and keyguard locks, the wallpaper and airplane mode. Other tests feed
 * unreadable settings and a missing wallpaper file to check the fallback values.
 */
package com.e4a.runtime.components.impl.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    @Test
    public void changesReachTheDeviceAndReadBack() throws Exception {
        mainActivity a = TestSupport.start();
        Context app = a.getApplicationContext();
        DeviceSettingsImpl device = new DeviceSettingsImpl(a);

        device.置屏幕亮度(128);
        assertEquals(128, device.取屏幕亮度());
        // The 0 to 255 brightness is also applied to the window as a fraction, so 128 gives
        // 128/255 ≈ 0.502.
        assertEquals(128 / 255f, a.getWindow().getAttributes().screenBrightness, 1e-6);
        device.置屏幕亮度模式(1);
        assertEquals(1, device.取屏幕亮度模式());

        // After two 保持屏幕常亮 calls, a single 关闭屏幕常亮 must still release the lock. The second 关闭屏幕常亮
        // then runs on an already released lock and must not throw.
        device.保持屏幕常亮();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        device.保持屏幕常亮();
        device.关闭屏幕常亮();
        assertFalse(lock.isHeld());
        device.关闭屏幕常亮();

        device.屏幕解锁();
        // The keyguard lock lives in the component's mKeyguardLock field; 屏幕解锁 disables it and
        // 屏幕锁定 enables the same lock again.
        KeyguardManager.KeyguardLock keyguard = ReflectionHelpers.getField(device, "mKeyguardLock");
        assertFalse(shadowOf(keyguard).isEnabled());
        device.屏幕锁定();
        assertTrue(shadowOf(keyguard).isEnabled());
        // 取屏幕锁定状态 follows KeyguardManager's restricted input mode, so setting that on the shadow
        // makes the getter report locked.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        assertTrue(device.取屏幕锁定状态());

        File png = new File(app.getCacheDir(), "wall.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        // The 4×4 PNG decoded from the path becomes the system wallpaper.
        device.设置壁纸(png.getPath());
        assertEquals(4, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void unsetBrightnessAndMissingWallpaperFileFallBack() {
        mainActivity a = TestSupport.start();
        DeviceSettingsImpl device = new DeviceSettingsImpl(a);
        // Non-numeric strings make these settings unreadable as ints, so brightness falls back to
        // 255 and the mode to 0.
        Settings.System.putString(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, "x");
        Settings.System.putString(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, "x");
        assertEquals(255, device.取屏幕亮度());
        assertEquals(0, device.取屏幕亮度模式());
        // A missing file sets no wallpaper and throws nothing.
        device.设置壁纸("/no/such.png");
        assertNull(shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void airplaneModeIsReadFromSettingsAndChangedThroughTheSettingsScreen() {
        mainActivity a = TestSupport.start();
        DeviceSettingsImpl device = new DeviceSettingsImpl(a);
        // Airplane mode is read from Settings.System.AIRPLANE_MODE_ON; changing it only opens the
        // airplane-mode settings screen.
        assertFalse(device.取飞行模式());
        Settings.System.putInt(a.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        assertTrue(device.取飞行模式());
        device.置飞行模式(false);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }
}
