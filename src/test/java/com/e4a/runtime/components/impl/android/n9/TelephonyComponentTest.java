/*
 * Tests the telephony component by sending system broadcasts into a started activity and comparing
 * the events it raises. The intents it starts are read back through the shadow activity. Device
 * state is set on Robolectric shadows of Vibrator and TelephonyManager, and the component's
 * reading of that state is then checked. Recording starts only after the looper has been idled
 * once, so anything posted while the component was being built is not part of the list. Dial and
 * mail tests also check which permission and which URI form the started intents carry.
 */
package com.e4a.runtime.components.impl.android.n9;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.OpenableColumns;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class TelephonyComponentTest {
    mainActivity a;
    TelephonyComponentImpl t;
    List<String> ev;

    @Before
    public void setUp() {
        a = TestSupport.start();
        t = new TelephonyComponentImpl(a);
        shadowOf(Looper.getMainLooper()).idle();
        ev = TestSupport.record(t);
    }

    /**
     * Idling after sending is what delivers the broadcast to the receivers the component
     * registered.
     */
    void broadcast(Intent i) {
        a.sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void phoneState(String state, String number) {
        broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    @Test
    public void callAndBatteryBroadcastsRaiseEvents() {
        // Trace: ringing with a number raises an incoming-call event and remembers the number. The
        // offhook state carries no number, yet the answer event reports the remembered one, and so
        // does the later idle state for the hang-up. After an outgoing call, the number comes from
        // the outgoing broadcast, and the offhook that follows raises no answer event.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "13800000000");
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "10086"));
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null); // an outgoing call is not answered
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null); // already idle: no second hang-up
        // The status extra is BATTERY_STATUS_CHARGING, whose value is 2. That is why the event
        // reads [45, 100, 2].
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertEquals(Arrays.asList("电话打进[13800000000]", "电话接听[13800000000]", "电话挂断[13800000000]",
                "电话拨出[10086]", "电话挂断[10086]", "电池状态改变[45, 100, 2]"), ev);
    }

    @Test
    public void dialsOnlyWithPermissionAndMailsAttachmentsAsContentUris() throws Exception {
        // Without CALL_PHONE the component only opens the dialer, using ACTION_DIAL with a tel:
        // URI. Once the permission is granted, the same call starts ACTION_CALL.
        t.拨号("10086");
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        t.拨号("10086");
        assertEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());

        File f = new File(a.getFilesDir(), "a.txt");
        Files.write(f.toPath(), "hello".getBytes());
        // The attachment list is a `|`-separated string. A trailing separator must not add a
        // second, empty attachment, so exactly one URI is expected.
        t.发送邮件2(new String[] {"x@y.cn"}, "题", "正文", f.getPath() + "|");
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[] {"x@y.cn"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("题", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        List<Uri> uris = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        // The receiving app can read the content URI only because of this read grant flag. The
        // URI's path still shows the file's own path.
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(f.getPath(), uris.get(0).getPath());
        try (Cursor c = a.getContentResolver().query(uris.get(0), null, null, null, null)) { // the provider serves it
            assertTrue(c.moveToFirst());
            assertEquals("a.txt", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The file holds the 5 bytes of "hello". The query through the content resolver must
            // report that size and the file's bare name.
            assertEquals(5, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void vibratesSwitchesSpeakerAndReadsCells() {
        t.振动(500);
        Vibrator v = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(v).isVibrating());
        assertEquals(500, shadowOf(v).getMilliseconds());
        // A duration of 0 stops any vibration that is running rather than starting a new one.
        t.振动(0);
        assertFalse(shadowOf(v).isVibrating());
        t.打开扬声器();
        assertTrue(t.取扬声器状态());
        t.关闭扬声器();
        assertFalse(t.取扬声器状态());

        TelephonyManager tm = (TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE);
        // The one registered cell is reported as the current one. The other two are the
        // neighbours, in order. The MNC "00" comes back as "0", and the tracking area code 7 fills
        // the third field.
        shadowOf(tm).setAllCellInfo(Arrays.<CellInfo>asList(cell(true, 101), cell(false, 202), cell(false, 303)));
        assertArrayEquals(new String[] {"460", "0", "7", "101"}, t.取当前基站信息());
        assertEquals(2, t.取相邻基站信息().取项目总数());
        assertEquals("[460, 0, 7, 303]", t.取相邻基站信息().取项目(1).getString());
    }

    /**
     * Builds an LTE cell with MCC 460, MNC 00 and TAC 7. Only the registered flag and the cell id
     * vary between cells.
     */
    static CellInfo cell(boolean registered, int ci) {
        return CellInfoLteBuilder.newBuilder().setRegistered(registered)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(7).setCi(ci).build()).build();
    }

    @Test
    public void identifiersHiddenFromAndroid10AreEmpty() {
        TelephonyManager tm = (TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460001234567890");
        shadowOf(tm).setDeviceId("867530900000000");
        shadowOf(tm).setLine1Number("13900000000");
        // The test expects the subscriber id and device id to come back empty even though the
        // shadow holds values, while the line number is still returned.
        assertEquals("", t.取IMSI码());
        assertEquals("", t.取IMEI码());
        assertEquals("13900000000", t.取本机号码());
    }
}
