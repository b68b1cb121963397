/*
 * Checks an FTP client component against an embedded Apache FtpServer that each test starts on a
 * free local port, with one user who may write. A 3000-byte patterned file is uploaded and
 * downloaded both in the background, which ends in events, and synchronously, and the copies are
 * compared byte for byte. Also checked are listings, directory and file management with their true
 * or false results, and login rules: failed logins leave the client disconnected, while after a
 * good login and 断开连接 a synchronous upload still succeeds.
 */
package com.e4a.runtime.components.impl.android.n38;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;

/** Runs a real FTP server (ftpserver-core) on 127.0.0.1 over a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public class FTPTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FtpServer server;
    private int port;
    private File home;
    private File local;
    private final byte[] data = new byte[3000];
    /**
     * JUnit builds a new test instance per test, so each test gets its own component and activity.
     */
    private final FTPu64cdu4f5cImpl ftp = new FTPu64cdu4f5cImpl(TestSupport.start());

    @Before
    public void startServer() throws Exception {
        home = tmp.newFolder("home");
        local = tmp.newFolder("local");
        for (int i = 0; i < data.length; i++) {
            // The cast keeps the low 8 bits, e.g. i = 40 gives 280, stored as 24, so the content
            // varies and a shifted or truncated copy cannot match.
            data[i] = (byte) (i * 7);
        }
        Files.write(new File(local, "src.bin").toPath(), data);
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 lets the system choose a free port; the real one is known only after start.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("user");
        user.setPassword("secret");
        user.setHomeDirectory(home.getPath());
        // Without WritePermission the server refuses uploads, mkdir, rename and delete.
        user.setAuthorities(List.of(new WritePermission()));
        factory.getUserManager().save(user);
        server = factory.createServer();
        server.start();
        port = factory.getListener("default").getPort();
    }

    @After
    public void stopServer() {
        // The client is disconnected first, even in tests that never logged in, before the server
        // goes away.
        ftp.断开连接();
        server.stop();
    }

    private void await(List<String> events) throws InterruptedException {
        // Waits up to 1000 times 10 ms, about 10 s, for the first event; it never fails by itself,
        // and the assertion after it reports a timeout.
        for (int i = 0; i < 1000 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void uploadsAndDownloadsTheSameBytesInTheBackground() throws Exception {
        List<String> events = TestSupport.record(ftp);
        assertTrue(ftp.登录服务器("127.0.0.1", port, "user", "secret"));
        // A true return only means the background upload started; its result comes later as an
        // event.
        assertTrue(ftp.开始上传(new File(local, "src.bin").getPath(), "up.bin", "/"));
        await(events);
        assertEquals(List.of("上传完毕[true]"), events);
        assertArrayEquals(data, Files.readAllBytes(new File(home, "up.bin").toPath()));
        // Clearing the list makes the next wait block until the download event arrives instead of
        // returning at once on the upload event.
        events.clear();
        File down = tmp.newFolder("down");
        assertTrue(ftp.开始下载("/", "up.bin", down.getPath()));
        await(events);
        assertEquals(List.of("下载完毕[true]"), events);
        assertArrayEquals(data, Files.readAllBytes(new File(down, "up.bin").toPath()));
    }

    @Test
    public void managesDirectoriesAndFiles() throws Exception {
        assertTrue(ftp.登录服务器("127.0.0.1", port, "user", "secret"));
        assertEquals("/", ftp.取工作目录());
        assertTrue(ftp.创建目录("/", "dir"));
        // A listing gives each name followed by "\n", and an empty directory gives "".
        assertEquals("dir\n", ftp.取文件列表("/"));
        assertTrue(ftp.上传文件(new File(local, "src.bin").getPath(), "a.bin", "/dir"));
        assertTrue(ftp.重命名("/dir", "a.bin", "b.bin"));
        assertEquals("b.bin\n", ftp.取文件列表("/dir"));
        assertTrue(ftp.下载文件("/dir", "b.bin", local.getPath()));
        assertArrayEquals(data, Files.readAllBytes(new File(local, "b.bin").toPath()));
        // A directory that still holds a file cannot be removed.
        assertFalse(ftp.删除目录("/", "dir"));
        assertTrue(ftp.删除文件("/dir", "b.bin"));
        // A second delete of the same file fails because it is gone.
        assertFalse(ftp.删除文件("/dir", "b.bin"));
        assertFalse(ftp.下载文件("/dir", "b.bin", local.getPath()));
        assertTrue(ftp.删除目录("/", "dir"));
        assertEquals("", ftp.取文件列表("/"));
    }

    @Test
    public void loginRulesAndReconnection() {
        // Before any login the working directory is empty text.
        assertEquals("", ftp.取工作目录());
        assertFalse(ftp.上传文件(new File(local, "src.bin").getPath(), "a.bin", "/"));
        assertFalse(ftp.登录服务器("127.0.0.1", port, "user", "wrong"));
        assertFalse(ftp.取连接状态());
        // The background upload is refused at once with false while disconnected, rather than
        // failing later in an event.
        assertFalse(ftp.开始上传(new File(local, "src.bin").getPath(), "a.bin", "/"));
        assertTrue(ftp.登录服务器("127.0.0.1", port, "user", "secret"));
        assertTrue(ftp.取连接状态());
        ftp.断开连接();
        assertFalse(ftp.取连接状态());
        // After a good login and a disconnect, the synchronous upload succeeds and the file lands
        // in the user's home.
        assertTrue(ftp.上传文件(new File(local, "src.bin").getPath(), "a.bin", "/"));
        assertTrue(new File(home, "a.bin").isFile());
    }
}
