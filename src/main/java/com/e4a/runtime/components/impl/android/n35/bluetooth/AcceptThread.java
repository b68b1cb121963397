/*
 * Waits on a background thread for one incoming RFCOMM connection under the shared service UUID,
 * then posts message 6 with the peer's name and address. getSocket stays null until accept
 * succeeds; after that it hands the socket on for data transfer. If listening fails or is closed,
 * the thread ends without any message.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.util.UUID;

/**
 * 监听一个被动连接；连接成功后发出消息6(CONNECT_SUCCEED_N)
 */
public class AcceptThread extends Thread {
	private final Handler handler;
	private final BluetoothAdapter adapter;
	private BluetoothServerSocket serverSocket;
	private BluetoothSocket socket;

	public AcceptThread(Handler handler, BluetoothAdapter adapter) {
		this.handler = handler;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		try {
			serverSocket = adapter.listenUsingRfcommWithServiceRecord("Bluetooth", UUID.fromString(uuidUntil.UUID));
			socket = serverSocket.accept();
			// Closing the server socket right after accept means each thread accepts only one
			// peer.
			serverSocket.close();
			ConnectedThread.send(handler, 6, socket.getRemoteDevice(), null);
		} catch (IOException e) {
			// 监听被关闭或失败：不再等待连接
		}
	}

	public BluetoothSocket getSocket() {
		return socket;
	}

	/**
	 * 关闭监听，使阻塞的accept返回
	 */
	@Override
	public void interrupt() {
		try {
			if (serverSocket != null) {
				serverSocket.close();
			}
		} catch (IOException e) {
		}
		super.interrupt();
	}
}
