/*
 * Connects Android NFC to the runtime's event system. 初始化 checks the platform and the adapter,
 * then registers resume and new-intent listeners and builds the pending intent, filters and tech
 * lists that onResume passes to enableForegroundDispatch. When a tag arrives, onNewIntent reports
 * its ID as a decimal card number. Then, depending on the flags set by 置读取模式 or 置写入模式, it reads
 * the first NDEF record or writes the stored text. Read text and write outcomes are both reported
 * through the 读取到信息 event.
 */
package com.e4a.runtime.components.impl.android.n87;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Parcelable;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.io.IOException;

public class NFCImpl  extends  ComponentImpl implements NFC, mainActivity.OnResumeListener, mainActivity.OnNewIntentListener{

	private NfcAdapter nfc;
	private PendingIntent pendingIntent;
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	/**
	 * Makes onResume inspect the launch intent only on its first call.
	 */
	private boolean isFirst = true;
	/**
	 * read and write are set as a mutually exclusive pair; while both are false, a tag only
	 * reports its card ID.
	 */
	private boolean read = false;
	private boolean write = false;
	/**
	 * Text that the next tag in write mode receives.
	 */
	private String neirong = null;
	Context main = mainActivity.getContext();

	public NFCImpl(ComponentContainer container) {
		super(container);	
	}

	@Override
	public int 初始化() {
		// Return codes: 1 when the API level is below GINGERBREAD_MR1 or there is no adapter, 2
		// when NFC is disabled, 3 when ready.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD_MR1) 
		{
			return 1; // 系统版本过低
		}

		nfc = NfcAdapter.getDefaultAdapter(main);
		if (nfc == null) 
		{	
			return 1;
		}
		else if (!nfc.isEnabled()) 
		{	
			return 2;
		}
		else
		{
			// Listeners are added only in the ready branch, so onResume and onNewIntent run only
			// after nfc has been set.
			mainActivity.getContext().addOnResumeListener(this);
			mainActivity.getContext().addOnNewIntentListener(this);

			// SINGLE_TOP makes tag intents reach the running activity through onNewIntent instead
			// of starting a new instance.
			pendingIntent = PendingIntent.getActivity(main, 0,
					new Intent(main, main.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

			IntentFilter ndef = new IntentFilter(
					NfcAdapter.ACTION_TECH_DISCOVERED);
			ndef.addCategory("*/*");
			mFilters = new IntentFilter[] { ndef };
			// Each inner array is one alternative, so a tag supporting either MifareClassic or
			// NfcA matches.
			mTechLists = new String[][] { 
					new String[] { MifareClassic.class.getName() },
					new String[] { NfcA.class.getName() } };

			return 3;
		}
	}

	@Override
	public void onResume() {
		nfc.enableForegroundDispatch(
				mainActivity.getContext(), 
				pendingIntent,
				mFilters,
				mTechLists);

		if (isFirst) {
			// Covers an app launched by a tag; the launch intent is reported as read text whatever
			// the mode, and is "" if it has no NDEF message.
			Intent nfcIntent = u5e94u7528u64cdu4f5c.获取启动参数();
			if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(nfcIntent.getAction())) 
			{				
				String info = processIntent(nfcIntent);
				读取到信息(info);
			}
			isFirst = false;
		}
	}

	@Override
	public void 置读取模式() {
		read = true;
		write = false;
	}

	@Override
	public void 置写入模式(String 写入标签的内容) {
		neirong = 写入标签的内容;
		read = false;
		write = true;
	}

	@Override
	public void onNewIntent(Intent intent) {
		String action = NfcAdapter.ACTION_TECH_DISCOVERED;
		String action2 = NfcAdapter.ACTION_TAG_DISCOVERED;
		if(action.equals(intent.getAction()) || action2.equals(intent.getAction()) )   
		{
			// The card ID is reported first, for both tech and tag actions.
			getTagInfo(intent);
			// 找到标签数据，读取信息
			if(read == true&&write== false){
				String info = processIntent(intent);
				读取到信息(info);
			}
			// 找到标签数据，写入信息
			if(write== true&&read == false){

				Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

				NdefMessage ndefMessage = getNoteAsNdef();
				if(ndefMessage != null){
					writeTag(getNoteAsNdef(), tag);                  
				}else{
					读取到信息("请输入您要写入标签的信息");
				}
			}
		}
	}

	/**
	 * 获取tag中的id值
	 * 
	 * @param intent
	 */
	private void getTagInfo(Intent intent) 
	{
		Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		byte[] nfcCardId = tag.getId();
		// The ID is read with its byte order reversed: bytes 04 A1 B2 give "04A1B2", flipped to
		// "B2A104", which parses to 11706628.
		String hexId = flipHexStr(ByteArrayToHexString(nfcCardId));

		Long cardId = Long.parseLong(hexId, 16);
		String cardIdText = cardId.toString();
		读取到卡号(cardIdText);
	}
	public void 读取到卡号(String 卡片ID){
		EventDispatcher.dispatchEvent(this, "读取到卡号", 卡片ID);
	}
	/**
	 * 把16进制字符串数据位倒序处理
	 */
	private String flipHexStr(String old) {
		StringBuilder str = new StringBuilder("");
		int len = old.length();
		// Reversing each digit pair and then the whole string reverses the pair order while
		// keeping the digits within each pair: "04A1B2" becomes "401A2B" and then "B2A104".
		for (int i = 0; i <= len - 2; i = i + 2) {
			str.append((new StringBuilder(old.substring(i, i + 2))).reverse());
		}
		str.reverse();
		return str.toString();
	}

	public String ByteArrayToHexString(byte[] inarray) 
	{
		int i, j, in;
		String[] hex = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9","A", "B", "C", "D", "E", "F" };
		String out = "";

		for (j = 0; j < inarray.length; ++j) 
		{
			in = inarray[j] & 0xff;
			i = (in >> 4) & 0x0f;
			out += hex[i];

			i = in & 0x0f;
			out += hex[i];
		}
		return out;
	}

	/**
	 * 文本信息
	 */
	private NdefMessage getNoteAsNdef() {
		// Empty text yields null, and onNewIntent then reports a prompt instead of writing.
		if(neirong.equals("")){
			return null;
		}
		byte[] textBytes = neirong.getBytes();
		NdefRecord textRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA,"image/jpeg".getBytes(), new byte[0], textBytes);

		return new NdefMessage(new NdefRecord[] { textRecord });
	} 

	public String processIntent(Intent intent) 
	{
		// Reads the first record of the first NDEF message; a tag without NDEF data makes rawmsgs
		// null and reads as empty text.
		Parcelable[] rawmsgs = intent
				.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
		if (rawmsgs == null) {
			return "";
		}
		NdefMessage msg = (NdefMessage) rawmsgs[0];
		NdefRecord[] records = msg.getRecords();
		String resultStr = new String(records[0].getPayload());
		return resultStr;
	}

	public void 读取到信息(String 信息){
		EventDispatcher.dispatchEvent(this, "读取到信息", 信息);
	}

	boolean writeTag(NdefMessage message, Tag tag) {
		int size = message.toByteArray().length;

		try {
			Ndef ndef = Ndef.get(tag);
			if (ndef != null) {
				ndef.connect();

				if (!ndef.isWritable()) {
					读取到信息("标签不允许写入");
					return false;
				}

				// The encoded message must fit within the tag's NDEF capacity.
				if (ndef.getMaxSize() < size) {
					读取到信息("写入信息超出容量");
					return false;
				}

				ndef.writeNdefMessage(message);
				读取到信息("写入信息成功");
				return true;
			} else {
				// For a tag without NDEF, NdefFormatable formats it and writes the message in one
				// step.
				NdefFormatable format = NdefFormatable.get(tag);
				if (format == null) {
					读取到信息("标签不支持NDEF");
					return false;
				}
				try {
					format.connect();
					format.format(message);
					读取到信息("格式化标签并且写入信息");
					return true;
				} catch (IOException e) {
					读取到信息("格式化标签失败");
					return false;
				}
			}
		} catch (Exception e) {
			读取到信息("写入信息失败");
		}
		return false;
	}
}
