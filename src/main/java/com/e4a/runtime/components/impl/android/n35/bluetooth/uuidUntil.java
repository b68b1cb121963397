/*
 * Holds the mutable service UUID that both connect and accept threads read when they run.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

/**
 * 连接与监听共用的服务UUID，默认为串口服务(SPP)
 */
public class uuidUntil {
	public static String UUID = "00001101-0000-1000-8000-00805F9B34FB";
}
