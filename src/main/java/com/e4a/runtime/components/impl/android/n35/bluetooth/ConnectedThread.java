/*
 * Carries data over one connected socket. run reads until the stream ends or fails, posting each
 * chunk as message 7, and then posts an empty message 9. write sends and flushes, then posts the
 * same bytes as message 8. The static send builds the Bundle layout that the connect and accept
 * threads also use. Closing the socket through interrupt ends the read loop, so message 9 follows.
 */
package com.e4a.runtime.components.impl.android.n35.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 在已连接的套接字上收发数据：收到发出消息7，发送完毕发出消息8，连接断开发出消息9
 */
public class ConnectedThread extends Thread {
	private final BluetoothSocket socket;
	private final Handler handler;
	private InputStream in;
	private OutputStream out;

	public ConnectedThread(BluetoothSocket socket, Handler handler) {
		this.socket = socket;
		this.handler = handler;
		try {
			in = socket.getInputStream();
			out = socket.getOutputStream();
		} catch (IOException e) {
		}
	}

	@Override
	public void run() {
		byte[] buffer = new byte[1024];
		try {
			int n;
			while ((n = in.read(buffer)) != -1) {
				// copyOf trims the chunk to the n bytes read and gives the message its own array,
				// because buffer is reused on the next read. For example, n = 300 sends 300 bytes,
				// not 1024.
				send(handler, 7, socket.getRemoteDevice(), Arrays.copyOf(buffer, n));
			}
		} catch (IOException e) {
		}
		handler.sendEmptyMessage(9);
	}

	public void write(byte[] data) {
		try {
			out.write(data);
			out.flush();
			send(handler, 8, socket.getRemoteDevice(), data);
		} catch (IOException e) {
		}
	}

	/**
	 * 关闭套接字，使阻塞的read返回
	 */
	@Override
	public void interrupt() {
		try {
			socket.close();
		} catch (IOException e) {
		}
		super.interrupt();
	}

	/**
	 * 消息数据："address" 为 {设备名称, 设备地址}，"byte" 为收发的数据
	 */
	static void send(Handler handler, int what, BluetoothDevice device, byte[] data) {
		Message msg = handler.obtainMessage(what);
		Bundle bundle = new Bundle();
		bundle.putStringArray("address", new String[] { device.getName(), device.getAddress() });
		if (data != null) {
			bundle.putByteArray("byte", data);
		}
		msg.setData(bundle);
		handler.sendMessage(msg);
	}
}
