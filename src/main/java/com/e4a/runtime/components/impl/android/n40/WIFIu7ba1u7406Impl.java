/*
 * Drives the device's Wi-Fi through WifiManager: switching on and off, scans, saved networks,
 * static IP, locks, hotspot and connection details. The constructor registers one receiver for
 * four system broadcasts and turns them into the component's events. Calls that branch on 受限 open
 * system settings or use network suggestions on Android 10+ for apps targeting 29+. Static IP and
 * the hotspot before Android 8 are reached by reflection, and failures there are swallowed. IPv4
 * values arrive as ints with the first octet in the lowest byte, which 转IP formats as text.
 */
package com.e4a.runtime.components.impl.android.n40;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.provider.Settings;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public class WIFIu7ba1u7406Impl extends ComponentImpl implements WIFIu7ba1u7406 {

	private final Context context = mainActivity.getContext();
	private final WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	/**
	 * Created by the first 锁定WIFI and reused after that, so every lock call shares this one
	 * non-counted lock.
	 */
	private WifiManager.WifiLock wifiLock;
	/**
	 * Set only by the Android 8+ hotspot callback once the system has started the hotspot; 关闭热点
	 * closes it and clears it.
	 */
	private WifiManager.LocalOnlyHotspotReservation 热点;

	public WIFIu7ba1u7406Impl(ComponentContainer container) {
		super(container);
		// 开关、扫描、连接与认证的系统广播转为组件事件
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				String action = intent.getAction();
				if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
					// A missing extra reads as UNKNOWN and is ignored. Only ENABLED and DISABLED
					// fire the event, so the transitional ENABLING and DISABLING states raise
					// nothing.
					int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
					if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_DISABLED) {
						开启状态改变(state == WifiManager.WIFI_STATE_ENABLED);
					}
				} else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
					扫描完毕();
				} else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
					NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
					if (info != null) {
						// 0 连接中, 1 已连接, 2 挂起, 3 断开中, 4 已断开, 5 未知 (NetworkInfo.State)
						网络状态改变(info.getState().ordinal());
					}
				} else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
					// A missing extra reads as 0. Only an authentication error fires 密码错误; other
					// supplicant changes are ignored.
					if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
						密码错误();
					}
				}
			}
		};
		// The filter lists the same four actions that the receiver checks.
		IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		context.registerReceiver(receiver, filter);
	}

	/**
	 * Android 10 起，目标版本 29 以上的应用不能再开关WIFI或添加网络
	 */
	private boolean 受限() {
		// Both checks must hold. An app targeting below 29 keeps the old behaviour even on Android
		// 10+, and any app keeps it on older systems.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
	}

	private static String 去引号(String ssid) {
		// The quotes are stripped only when both ends have one and the string is longer than one
		// character. For example, home wrapped in quotes gives home, while a lone quote or null is
		// returned unchanged.
		return ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
	}

	private static String 转IP(int ip) {
		// The first octet sits in the lowest byte, and >>> keeps the top octet in 0 to 255. For
		// example, 0x0100A8C0 gives 192.168.0.1.
		return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >>> 24);
	}

	private List<WifiConfiguration> 已保存网络() {
		List<WifiConfiguration> list = wm.getConfiguredNetworks();
		// Returning an empty list in place of null lets every caller loop without a null check.
		return list == null ? Collections.<WifiConfiguration>emptyList() : list;
	}

	@Override
	public String[] 取已保存网络列表() {
		List<WifiConfiguration> list = 已保存网络();
		String[] ssids = new String[list.size()];
		for (int i = 0; i < ssids.length; i++) {
			// Order follows the manager's list. Names are unquoted, so they match what 取已保存网络
			// compares against.
			ssids[i] = 去引号(list.get(i).SSID);
		}
		return ssids;
	}

	@Override
	public int 取已保存网络(String SSID) {
		for (WifiConfiguration config : 已保存网络()) {
			// Compared after unquoting, so callers pass the bare name. The first match wins.
			if (SSID.equals(去引号(config.SSID))) {
				return config.networkId;
			}
		}
		return -1;
	}

	@Override
	public void 打开WIFI设置() {
		context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}

	@Override
	public boolean 置WIFI状态(boolean 开关) {
		if (受限()) {
			// 只能请用户在系统面板里开关
			context.startActivity(new Intent(Settings.Panel.ACTION_WIFI));
			// Returns false because only the panel opens. The user's choice arrives later through
			// the state broadcast as 开启状态改变.
			return false;
		}
		return wm.setWifiEnabled(开关);
	}

	@Override
	public boolean 是否已开启() {
		return wm.isWifiEnabled();
	}

	/**
	 * 受限时打开系统的WIFI IP设置页由用户设置；否则经隐藏接口把静态IP（前缀长度由子网掩码得来）、网关和DNS
	 * 设到当前网络的已保存配置上，保存后重连
	 */
	@Override
	public void 置静态IP(String address, String mask, String gateway, String dns) {
		if (受限()) {
			context.startActivity(new Intent(Settings.ACTION_WIFI_IP_SETTINGS));
			return;
		}
		try {
			int prefix = 0;
			for (byte b : InetAddress.getByName(mask).getAddress()) {
				prefix += Integer.bitCount(b & 0xFF);
			}
			// These hidden types are reached by name. A missing class, field or method throws into
			// the catch, and nothing is saved unless updateNetwork is reached.
			Class<?> sic = Class.forName("android.net.StaticIpConfiguration");
			Object ip = sic.getConstructor().newInstance();
			sic.getField("ipAddress").set(ip, Class.forName("android.net.LinkAddress").getConstructor(InetAddress.class, int.class).newInstance(InetAddress.getByName(address), prefix));
			sic.getField("gateway").set(ip, InetAddress.getByName(gateway));
			((List) sic.getField("dnsServers").get(ip)).add(InetAddress.getByName(dns));
			Class<?> assignment = Class.forName("android.net.IpConfiguration$IpAssignment");
			// Only the saved configuration whose id matches the current connection is changed.
			// When nothing is connected the id is -1 and no entry matches.
			int id = wm.getConnectionInfo().getNetworkId();
			for (WifiConfiguration config : 已保存网络()) {
				if (config.networkId == id) {
					// The assignment is switched to STATIC and the static configuration attached;
					// then updateNetwork saves both and reconnect applies them.
					config.getClass().getMethod("setIpAssignment", assignment).invoke(config, assignment.getField("STATIC").get(null));
					config.getClass().getMethod("setStaticIpConfiguration", sic).invoke(config, ip);
					wm.updateNetwork(config);
					wm.reconnect();
				}
			}
		} catch (Exception e) {
			// 地址无效或系统没有这些隐藏接口：不设置
		}
	}

	@Override
	public boolean 置指定WIFI状态(int networkid, boolean 开关) {
		// Passing true to enableNetwork also disables the other saved networks, so the device
		// tries to join this one.
		return 开关 ? wm.enableNetwork(networkid, true) : wm.disableNetwork(networkid);
	}

	/**
	 * 0 当前连接, 1 已禁用, 2 可连接 (WifiConfiguration.Status)；没有该网络时 -1
	 */
	@Override
	public int 取连接状态(int networkid) {
		for (WifiConfiguration config : 已保存网络()) {
			if (config.networkId == networkid) {
				return config.status;
			}
		}
		return -1;
	}

	@Override
	public boolean 开始扫描() {
		// Only starts the scan. Results come later through the broadcast that fires 扫描完毕, after
		// which 获取扫描结果 reads them.
		return wm.startScan();
	}

	@Override
	public void 扫描完毕() {
		EventDispatcher.dispatchEvent(this, "扫描完毕");
	}

	@Override
	public void 开启状态改变(boolean 开启) {
		EventDispatcher.dispatchEvent(this, "开启状态改变", 开启);
	}

	@Override
	public void 网络状态改变(int 新状态) {
		EventDispatcher.dispatchEvent(this, "网络状态改变", 新状态);
	}

	@Override
	public void 密码错误() {
		EventDispatcher.dispatchEvent(this, "密码错误");
	}

	/**
	 * 每行一个网络：SSID,BSSID,信号强度,加密方式
	 */
	@Override
	public String 获取扫描结果() {
		StringBuilder sb = new StringBuilder();
		for (ScanResult r : wm.getScanResults()) {
			// The newline goes before every entry but the first, so there is no trailing newline,
			// and no results give an empty string.
			if (sb.length() > 0) {
				sb.append("\n");
			}
			sb.append(r.SSID).append(",").append(r.BSSID).append(",").append(r.level).append(",").append(r.capabilities);
		}
		return sb.toString();
	}

	/**
	 * passwordType: 1 无密码, 2 WEP, 3 WPA/WPA2
	 */
	@Override
	public int 添加网络(String SSID, String password, int passwordType) {
		if (受限()) {
			// 只能向系统建议网络，由系统决定连接；没有网络ID
			WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder().setSsid(SSID);
			// Only type 3 sets a passphrase; type 1 and any other type besides 2 give an open
			// suggestion.
			if (passwordType == 3) {
				builder.setWpa2Passphrase(password);
			}
			// Type 2 adds no suggestion. Every path in this branch returns -1.
			if (passwordType != 2) {
				wm.addNetworkSuggestions(Collections.singletonList(builder.build()));
			}
			return -1;
		}
		WifiConfiguration config = new WifiConfiguration();
		// Text values in this configuration go inside double quotes; for example, home becomes
		// "home".
		config.SSID = "\"" + SSID + "\"";
		if (passwordType == 2) {
			// WEP uses the key in slot 0 with no key management, and both open and shared
			// authentication are allowed.
			config.wepKeys[0] = "\"" + password + "\"";
			config.wepTxKeyIndex = 0;
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
			config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
		} else if (passwordType == 3) {
			// WPA/WPA2 uses the quoted passphrase with WPA_PSK key management.
			config.preSharedKey = "\"" + password + "\"";
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		} else {
			// Type 1 and any unknown type are added as an open network.
			config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		}
		// Returns the new network id, or -1 if the manager rejects it. The network is added but
		// not enabled; 置指定WIFI状态 does that.
		return wm.addNetwork(config);
	}

	@Override
	public boolean 删除网络(int networkid) {
		return wm.removeNetwork(networkid);
	}

	@Override
	public void 锁定WIFI() {
		if (wifiLock == null) {
			wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "WIFI");
			// Non-counted, so one release undoes any number of acquires.
			wifiLock.setReferenceCounted(false);
		}
		wifiLock.acquire();
	}

	@Override
	public void 解锁WIFI() {
		// Before the first 锁定WIFI, or once the lock is released, this does nothing.
		if (wifiLock != null && wifiLock.isHeld()) {
			wifiLock.release();
		}
	}

	/**
	 * Android 8 起应用只能开本地热点，名称和密码由系统生成；之前经隐藏的 setWifiApEnabled
	 */
	@Override
	public void 创建热点(String address, String pw) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// The system picks the name and password, so address and pw go unused on this
				// path. The reservation arrives later in onStarted.
				wm.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
					@Override
					public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
						热点 = reservation;
					}
				}, null);
			} else {
				WifiConfiguration config = new WifiConfiguration();
				// Before Android 8 the name and password are used as given, without quotes, with
				// WPA_PSK key management, and the hidden setWifiApEnabled switches the hotspot on.
				config.SSID = address;
				config.preSharedKey = pw;
				config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
				wm.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class).invoke(wm, config, true);
			}
		} catch (Exception e) {
			// 没有权限或热点不可用：不开热点
		}
	}

	@Override
	public void 关闭热点() {
		try {
			// A stored reservation is closed and cleared. Without one, only systems before Android
			// 8 call setWifiApEnabled to switch the hotspot off.
			if (热点 != null) {
				热点.close();
				热点 = null;
			} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
				wm.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class).invoke(wm, null, false);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public String 取当前BSSID() {
		return wm.getConnectionInfo().getBSSID();
	}

	@Override
	public String 取当前SSID() {
		// Unquoted in the same way as the saved network names.
		return 去引号(wm.getConnectionInfo().getSSID());
	}

	@Override
	public int 取当前networkid() {
		return wm.getConnectionInfo().getNetworkId();
	}

	@Override
	public String 取内网IP() {
		// An address of 0 prints as 0.0.0.0.
		return 转IP(wm.getConnectionInfo().getIpAddress());
	}

	@Override
	public String 取MAC地址() {
		return wm.getConnectionInfo().getMacAddress();
	}

	@Override
	public int 取当前信号强度() {
		return wm.getConnectionInfo().getRssi();
	}

	@Override
	public int 取当前连接速度() {
		return wm.getConnectionInfo().getLinkSpeed();
	}

	@Override
	public String 取网关() {
		return 转IP(wm.getDhcpInfo().gateway);
	}

	/**
	 * 网络地址：内网IP与子网掩码按位与
	 */
	@Override
	public String 取网络前缀() {
		DhcpInfo dhcp = wm.getDhcpInfo();
		return 转IP(dhcp.ipAddress & dhcp.netmask);
	}

	@Override
	public String 取DNS1() {
		// DNS values use the same byte order as the address, so 转IP formats them the same way.
		return 转IP(wm.getDhcpInfo().dns1);
	}

	@Override
	public String 取DNS2() {
		return 转IP(wm.getDhcpInfo().dns2);
	}
}
