package com.e4a.runtime.components.impl.android.rongcloud;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;

/**
 * 自定义消息: a text and its extra; the receiving component raises it as message type 9 and drops
 * its conversation, so it works as a silent command.
 */
@MessageTag("app:custom")
public class CustomMessage extends RongIMClient.MessageContent {
	/**
	 * Only this text is written by encode, under the key "message".
	 */
	private final String message;

	public CustomMessage(String message, String extra) {
		this.message = message;
		setExtra(extra);
	}

	public CustomMessage(byte[] data) {
		// This reads the same "message" key that encode writes, so the two names must stay equal.
		message = read(data).optString("message");
	}

	public String getMessage() {
		return message;
	}

	@Override
	public byte[] encode() {
		return write("message", message);
	}
}
