/*
 * Drives a Bluetooth component against Robolectric's shadow adapter, which each test starts
 * enabled and bonded to one device named "Peer". Connecting, reading, sending and accepting run on
 * the component's own threads, and discovery arrives by broadcast; results come back as recorded
 * events posted to the main looper, so tests wait with await before reading them. Covered are
 * outgoing and listening connections, a failed connect, discovery reporting whether each found
 * device is bonded, and the enable and discoverable requests with the result code each maps to.
 */
package com.e4a.runtime.components.impl.android.n35;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u96c6u5408;

@RunWith(RobolectricTestRunner.class)
public class u84ddu7259Test {
    /**
     * The bonded peer's address, which the component repeats in its connection and data events.
     */
    static final String ADDR = "00:11:22:33:44:55";
    mainActivity a;
    BluetoothDevice peer;
    u84ddu7259Impl bt;
    List<String> ev;

    @Before
    public void setUp() {
        a = TestSupport.start();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Adapter state is set before the component is built, so it is in place for every call the
        // tests make.
        shadowOf(adapter).setEnabled(true);
        peer = ShadowBluetoothDevice.newInstance(ADDR);
        shadowOf(peer).setName("Peer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(peer));
        bt = new u84ddu7259Impl(a);
        // Recording starts after construction, so only events caused by each test's own calls are
        // captured.
        ev = TestSupport.record(bt);
    }

    /** Runs the main looper until the event list holds n events (threads post to it). */
    void await(int n) throws InterruptedException {
        // Polls for up to 500 times 10 ms, about 5 s; the sleep lets worker threads progress and
        // the idle runs whatever they posted.
        for (int i = 0; i < 500 && ev.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The failure message shows the events received so far.
        assertTrue(ev.toString(), ev.size() >= n);
    }

    @Test
    public void connectsToPairedDeviceSendsReceivesAndDisconnects() throws Exception {
        u96c6u5408 paired = bt.取已配对设备();
        assertEquals(1, paired.取项目总数());
        // Each bonded entry reads as its name, then its address.
        assertEquals("[Peer, " + ADDR + "]", paired.取项目(0).getString());
        // Robolectric hands out one outgoing socket; give it its remote device as a real one has.
        BluetoothSocket socket = peer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        ReflectionHelpers.setField(socket, "mDevice", peer);

        bt.连接设备(ADDR);
        await(1);
        // The last argument is 1 for this outgoing connect; the listening test sees 2 and a failed
        // connect 0.
        assertEquals("连接完毕[true, Peer, " + ADDR + ", 1]", ev.get(0));
        assertEquals("Peer", bt.取已连接设备名称());

        // Bytes written to the feeder appear on the socket's input stream, where the component's
        // reading thread picks them up.
        shadowOf(socket).getInputStreamFeeder().write(new byte[] {1, 2, 3});
        await(2);
        assertEquals("收到数据[[1, 2, 3], Peer, " + ADDR + "]", ev.get(1));

        bt.发送数据(new byte[] {9, 8});
        await(3);
        assertEquals("发送完毕[[9, 8], Peer, " + ADDR + "]", ev.get(2));
        // The sink holds what the component wrote to the socket, read back one byte at a time.
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        assertEquals(9, sink.read());
        assertEquals(8, sink.read());

        bt.断开连接();
        shadowOf(socket).getInputStreamFeeder().close(); // the remote side closes in turn
        await(4);
        // The disconnect event is awaited only after both sides have closed.
        assertEquals("连接断开[]", ev.get(3));
    }

    @Test
    public void listeningModeAcceptsIncomingConnection() throws Exception {
        // Mode 1 starts the accept thread, whose server socket is created on that thread, so the
        // field is polled until it is set.
        bt.置工作模式(1);
        BluetoothServerSocket server = null;
        for (int i = 0; i < 500 && server == null; i++) {
            Thread.sleep(10);
            server = ReflectionHelpers.getField(bt.acceptThread, "serverSocket");
        }
        // deviceConnected makes the pending accept return a socket to the peer.
        shadowOf(server).deviceConnected(peer);
        await(1);
        assertEquals("连接完毕[true, Peer, " + ADDR + ", 2]", ev.get(0));
        assertEquals(ADDR, bt.取已连接设备地址());
    }

    @Test
    public void discoveryReportsFoundDeviceAndWhetherPaired() {
        bt.搜索设备();
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        for (BluetoothDevice d : Arrays.asList(peer, other)) {
            a.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The bonded peer reports true; the other device has no name set, so it shows null and
        // false.
        assertEquals(Arrays.asList("发现设备[Peer, " + ADDR + ", true]", "发现设备[null, 66:77:88:99:AA:BB, false]"), ev);
    }

    @Test
    public void foundBeforeAnySearchAndPairedAddressNotFoundInTheScan() throws Exception {
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        // This broadcast comes before 搜索设备 yet still yields an event, so three events are awaited:
        // two found events and the connect result.
        a.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        shadowOf(Looper.getMainLooper()).idle();
        bt.搜索设备();
        a.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        shadowOf(Looper.getMainLooper()).idle();
        // Creating and closing the single socket handed out beforehand makes the coming connect
        // fail, giving the empty-field result with 0.
        peer.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        bt.连接设备(ADDR); // paired, not found: the attempt is still made
        await(3);
        assertEquals("连接完毕[false, , , 0]", ev.get(2));
    }

    @Test
    public void connectingFailsWithModeZero() throws Exception {
        BluetoothSocket socket = peer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        socket.close(); // connect() on a closed socket fails
        bt.取已配对设备();
        bt.连接设备(ADDR);
        await(1);
        assertEquals("连接完毕[false, , , 0]", ev.get(0));
    }

    @Test
    public void enableAndDiscoverableRequestsReportTheirResults() {
        // Each request starts an activity whose result is fed back: OK enabling gives 1, a
        // cancelled enable 2, discoverable returning 120 as its result code gives 3, and a
        // cancelled discoverable request 4.
        bt.开启蓝牙();
        Intent enable = shadowOf(a).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(a).receiveResult(enable, Activity.RESULT_OK, null);
        bt.开启蓝牙();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        bt.置可被发现();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 120, null);
        bt.置可被发现();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("蓝牙设置完毕[1]", "蓝牙设置完毕[2]", "蓝牙设置完毕[3]", "蓝牙设置完毕[4]"), ev);
    }
}
