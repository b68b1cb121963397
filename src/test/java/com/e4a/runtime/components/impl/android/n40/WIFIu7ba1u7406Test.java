/*
 * Tests a Wi-Fi manager component against Robolectric's ShadowWifiManager. System broadcasts sent
 * through the activity become recorded events, and connection details and DHCP addresses set on
 * the shadow are read back as text. Behaviour depends on the app's target SDK: by default,
 * switching Wi-Fi opens the Wi-Fi panel, adding a network only files a suggestion, and a static IP
 * opens the IP settings screen. With targetSdkVersion 28, the older calls switch Wi-Fi, add,
 * enable and remove saved networks, and set a static IP on the current network; Wi-Fi lock
 * counting is checked as well.
 */
package com.e4a.runtime.components.impl.android.n40;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.IpConfiguration;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class WIFIu7ba1u7406Test {
    mainActivity a;
    ShadowWifiManager sw;
    WIFIu7ba1u7406Impl w;
    List<String> ev;

    @Before
    public void setUp() {
        a = TestSupport.start();
        sw = shadowOf((WifiManager) a.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        w = new WIFIu7ba1u7406Impl(a);
        ev = TestSupport.record(w);
    }

    void broadcast(Intent i) {
        a.sendBroadcast(i);
        // Idling after each send lets the receiver run before the next broadcast, so events keep
        // their order.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastsBecomeEventsAndScanResultsAreListed() {
        // ENABLED gives true, DISABLING gives false, and DISABLED gives no event, so these three
        // broadcasts yield two events.
        for (int s : new int[] {WifiManager.WIFI_STATE_ENABLED, WifiManager.WIFI_STATE_DISABLING, WifiManager.WIFI_STATE_DISABLED}) {
            broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, s));
        }
        sw.setScanResults(Arrays.asList(ShadowScanResult.newInstance("home", "aa:bb:cc:dd:ee:ff", "[WPA2-PSK]", -50, 2412),
                ShadowScanResult.newInstance("cafe", "11:22:33:44:55:66", "[ESS]", -70, 5180)));
        assertTrue(w.开始扫描()); // Robolectric broadcasts the results as a device does
        shadowOf(Looper.getMainLooper()).idle();
        // Each result reads as SSID, BSSID, level and capabilities, comma-joined, one line per
        // result in scan order; the frequency is left out.
        assertEquals("home,aa:bb:cc:dd:ee:ff,-50,[WPA2-PSK]\ncafe,11:22:33:44:55:66,-70,[ESS]", w.获取扫描结果());
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED);
        broadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        // A supplicant change without an error extra yields no event; with ERROR_AUTHENTICATING it
        // yields 密码错误[].
        broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
        broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        assertEquals(Arrays.asList("开启状态改变[true]", "开启状态改变[false]", "扫描完毕[]", "网络状态改变[1]", "密码错误[]"), ev);
    }

    @Test
    public void readsConnectionAndDhcpAddresses() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setNetworkId(3);
        shadowOf(info).setRssi(-55);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        sw.setConnectionInfo(info);
        DhcpInfo d = new DhcpInfo();
        d.ipAddress = 0x1701A8C0; // 192.168.1.23, little-endian as Android stores it
        d.netmask = 0x00FFFFFF;
        d.gateway = 0x0101A8C0;
        d.dns1 = 0x08080808;
        d.dns2 = 0x04040808;
        sw.setDhcpInfo(d);
        assertEquals("home", w.取当前SSID());
        assertEquals("aa:bb:cc:dd:ee:ff", w.取当前BSSID());
        assertEquals(3, w.取当前networkid());
        assertEquals(-55, w.取当前信号强度());
        assertEquals(72, w.取当前连接速度());
        assertEquals("192.168.1.23", w.取内网IP());
        assertEquals("192.168.1.1", w.取网关());
        assertEquals("192.168.1.0", w.取网络前缀());
        assertEquals("8.8.8.8", w.取DNS1());
        assertEquals("8.8.4.4", w.取DNS2());
    }

    @Test
    public void fromAndroid10SwitchingOpensPanelAndAddingOnlySuggests() {
        sw.setWifiState(WifiManager.WIFI_STATE_ENABLED);
        // By default, switching returns false and leaves Wi-Fi on, starting the Wi-Fi panel
        // instead.
        assertFalse(w.置WIFI状态(false));
        assertTrue(w.是否已开启());
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(a).getNextStartedActivity().getAction());
        // No network id comes back; the network is only filed as a suggestion, and the saved list
        // stays empty.
        assertEquals(-1, w.添加网络("home", "secret12", 3));
        assertEquals("home", ((WifiManager) a.getSystemService(Context.WIFI_SERVICE)).getNetworkSuggestions().get(0).getSsid());
        assertEquals(0, w.取已保存网络列表().length);
        assertEquals(-1, w.取连接状态(5));
    }

    @Test
    public void staticIpOpensIpSettingsFromAndroid10ElseIsSetOnTheCurrentNetwork() {
        w.置静态IP("192.168.1.50", "255.255.255.0", "192.168.1.1", "8.8.8.8");
        assertEquals(Settings.ACTION_WIFI_IP_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // Set on the live ApplicationInfo, so the component takes the older path for the later
        // calls without being rebuilt.
        a.getApplicationInfo().targetSdkVersion = 28;
        int id = w.添加网络("home", "secret12", 3);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The current connection must carry the added network's id so the static IP lands on that
        // configuration.
        shadowOf(info).setNetworkId(id);
        sw.setConnectionInfo(info);
        w.置静态IP("192.168.1.50", "255.255.255.0", "192.168.1.1", "8.8.8.8");
        WifiConfiguration c = sw.getWifiConfiguration(id);
        assertEquals(IpConfiguration.IpAssignment.STATIC, c.getIpAssignment());
        assertEquals("IP address 192.168.1.50/24 Gateway 192.168.1.1  DNS servers: [ 8.8.8.8 ] Domains ",
                c.getStaticIpConfiguration().toString());
    }

    @Test
    public void olderTargetSwitchesAddsEnablesAndRemovesNetworks() {
        a.getApplicationInfo().targetSdkVersion = 28;
        sw.setWifiState(WifiManager.WIFI_STATE_ENABLED);
        assertTrue(w.置WIFI状态(false));
        assertFalse(w.是否已开启());
        int id = w.添加网络("home", "secret12", 3);
        assertTrue(id >= 0);
        assertArrayEquals(new String[] {"home"}, w.取已保存网络列表());
        // Lookup is by SSID, giving -1 for an SSID that is not saved.
        assertEquals(id, w.取已保存网络("home"));
        assertEquals(-1, w.取已保存网络("cafe"));
        assertTrue(w.置指定WIFI状态(id, true));
        assertTrue(sw.isNetworkEnabled(id));
        assertTrue(w.删除网络(id));
        assertEquals(-1, w.取已保存网络("home"));

        w.锁定WIFI();
        // One lock gives one active lock; the two unlocks below leave the count at 0, not
        // negative.
        assertEquals(1, sw.getActiveLockCount());
        w.解锁WIFI();
        w.解锁WIFI();
        assertEquals(0, sw.getActiveLockCount());
    }
}
