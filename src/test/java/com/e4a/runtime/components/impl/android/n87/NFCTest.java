/*
 * Robolectric tests for the NFC component. tagIntent builds a tech-discovered intent carrying a
 * mock tag with id bytes 1, 2, 3, 4 and one NDEF text record. adapter turns on the NFC system
 * feature so that a default adapter exists, and ready also enables it and expects 初始化 to return 3.
 * Tags reach the activity through newIntent or as the intent that launched it, and tests compare
 * the card-id and text events. 初始化 is expected to give 1 without NFC and 2 when NFC is disabled.
 */
package com.e4a.runtime.components.impl.android.n87;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class NFCTest {
    private static Intent tagIntent(String text) {
        // The tag lists no technologies, which the write test depends on.
        Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[0], new Bundle[0], 0);
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                        new Parcelable[] {new NdefMessage(NdefRecord.createMime("text/plain", text.getBytes()))});
    }

    private static NfcAdapter adapter(mainActivity a) {
        // missingNfcIsReported skips this step and expects 初始化 to return 1.
        shadowOf(a.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        return NfcAdapter.getDefaultAdapter(a);
    }

    private static NFCImpl ready(ActivityController<mainActivity> c) {
        shadowOf(adapter(c.get())).setEnabled(true);
        NFCImpl nfc = new NFCImpl(c.get());
        assertEquals(3, nfc.初始化());
        return nfc;
    }

    @Test
    public void tagArrivingAtMainActivityRaisesCardIdAndText() {
        ActivityController<mainActivity> c = Robolectric.buildActivity(mainActivity.class).setup();
        NFCImpl nfc = ready(c);
        List<String> events = TestSupport.record(nfc);
        // A pause and resume let the component enable foreground dispatch, which the next line
        // checks.
        c.pause().resume();
        assertEquals(c.get(), shadowOf(NfcAdapter.getDefaultAdapter(c.get())).getEnabledActivity());
        nfc.置读取模式();
        c.newIntent(tagIntent("hello"));
        Intent bare = tagIntent("");
        bare.removeExtra(NfcAdapter.EXTRA_NDEF_MESSAGES); // a tag without NDEF data
        // A tag without NDEF data still reports its card id, with empty text.
        c.newIntent(bare);
        // the id bytes are read least significant first: 04030201 hex
        assertEquals(List.of("读取到卡号[67305985]", "读取到信息[hello]", "读取到卡号[67305985]", "读取到信息[]"), events);
    }

    @Test
    public void tagThatStartedTheAppIsReadOnFirstResume() {
        ActivityController<mainActivity> c = Robolectric.buildActivity(mainActivity.class, tagIntent("boot")).setup();
        NFCImpl nfc = ready(c);
        List<String> events = TestSupport.record(nfc);
        // Across two resume cycles the launching tag is read only once, and as text only with no
        // card-id event.
        c.pause().resume().pause().resume();
        assertEquals(List.of("读取到信息[boot]"), events);
    }

    @Test
    public void writeModeReportsEmptyTextAndTagsWithoutNdef() {
        ActivityController<mainActivity> c = Robolectric.buildActivity(mainActivity.class).setup();
        NFCImpl nfc = ready(c);
        List<String> events = TestSupport.record(nfc);
        // An empty write text is expected to report a prompt in place of writing.
        nfc.置写入模式("");
        c.newIntent(tagIntent("x"));
        nfc.置写入模式("hi");
        // The mock tag lists no NDEF technology, so writing "hi" reports 标签不支持NDEF.
        c.newIntent(tagIntent("x"));
        assertEquals(List.of("读取到卡号[67305985]", "读取到信息[请输入您要写入标签的信息]",
                "读取到卡号[67305985]", "读取到信息[标签不支持NDEF]"), events);
    }

    @Test
    public void missingNfcIsReported() {
        assertEquals(1, new NFCImpl(TestSupport.start()).初始化());
    }

    @Test
    public void disabledNfcIsReported() {
        mainActivity a = TestSupport.start();
        // The feature is present but switched off, so 初始化 is expected to return 2.
        shadowOf(adapter(a)).setEnabled(false);
        assertEquals(2, new NFCImpl(a).初始化());
    }
}
