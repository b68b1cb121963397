/*
 * Opens one outgoing RFCOMM connection on a background thread, using the service UUID from
 * uuidUntil. Success posts message 5 with the device's name and address; failure posts an empty
 * message 4. getSocket hands the socket on, and interrupt closes it so that a blocking connect
 * returns.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.util.UUID;

/**
 * 主动连接一个设备；成功发出消息5(CONNECT_SUCCEED_P)，失败发出消息4(CONNECT_FAIL)
 */
public class ConnectThread extends Thread {
	private final BluetoothDevice device;
	private final Handler handler;
	private BluetoothSocket socket;

	/**
	 * isChat: 本机同时在监听(置工作模式 1)；主动连接的方式不因此改变
	 */
	public ConnectThread(BluetoothDevice device, Handler handler, boolean isChat) {
		this.device = device;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			socket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuidUntil.UUID));
			socket.connect();
			ConnectedThread.send(handler, 5, device, null);
		} catch (IOException e) {
			handler.sendEmptyMessage(4);
		}
	}

	public BluetoothSocket getSocket() {
		return socket;
	}

	/**
	 * 关闭套接字，使阻塞的connect返回
	 */
	@Override
	public void interrupt() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}
		super.interrupt();
	}
}
