/*
 * Runs the background-thread component against a local HTTP server. Each test checks the single
 * completion event a call raises and the address reported with it. A handler registered through
 * EventDispatcher records every event, tagged with 取事件网址 when it runs on the test thread or with
 * worker otherwise. await clears the list, starts a call and pumps the main looper until the last
 * event's name contains 完毕, 结束 or 取消. The 线程过程 handler reports progress and then blocks, so the
 * cancel test can catch the process while it runs.
 */
package com.e4a.runtime.components.impl.android.n42;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.variants.StringVariant;
import com.sun.net.httpserver.HttpServer;

/** A small HTTP server on 127.0.0.1 answers "method query body", its reply in the query's charset. */
@RunWith(RobolectricTestRunner.class)
public class ThreadTest {
    private HttpServer server;
    private String url;
    /**
     * While true, the 线程过程 handler sleeps ten seconds and holds the worker long enough for 取消线程 to
     * be called.
     */
    private volatile boolean waitInProcess = true;
    /**
     * The JUnit thread, which also runs the main looper here; events seen on it are tagged with
     * the event address instead of worker.
     */
    private final Thread main = Thread.currentThread();
    /**
     * Copy-on-write because worker threads append while await reads the last element.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final u591au7ebfu7a0bImpl thread = new u591au7ebfu7a0bImpl(TestSupport.start());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url is built from the bound port afterwards.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            if ("slow".equals(query)) {
                try {
                    // 1500 ms is longer than the 300 timeout set in
                    // failuresAndTimeoutsGiveEmptyResults, so that page call gives up first.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                }
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The reply is method, raw query, body and a fixed non-ASCII character, so a POST
            // without a query reads "POST null a=中 中". It is GBK only for the query gbk, so a
            // client decoding with the wrong charset would garble that character.
            byte[] reply = (exchange.getRequestMethod() + " " + query + " " + body + " 中")
                    .getBytes("gbk".equals(query) ? "GBK" : "UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        EventDispatcher.registerEventHandler(thread, (name, args) -> {
            events.add(name + Arrays.deepToString(args) + (Thread.currentThread() == main ? " " + thread.取事件网址() : " worker"));
            if (name.equals("线程过程") && waitInProcess) {
                thread.线程进度(50);
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                }
            }
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String await(Runnable call) throws InterruptedException {
        events.clear();
        call.run();
        // Up to 1000 rounds of 10 ms, about ten seconds. The regex lets any non-space prefix come
        // before the keyword, so names like 取网页源码2完毕 match.
        for (int i = 0; i < 1000 && (events.isEmpty() || !events.get(events.size() - 1).matches("\\S*(完毕|结束|取消).*")); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return String.join(", ", events);
    }

    @Test
    public void eachNetworkFunctionReportsThroughItsEventWithItsAddress() throws Exception {
        // A GET with an empty body leaves two spaces between the query and the character.
        assertEquals("取网页源码完毕[GET gbk  中] " + url + "?gbk", await(() -> thread.开始取网页源码(url + "?gbk", "GBK")));
        assertEquals("取网页源码2完毕[GET q  中] " + url + "?q", await(() -> thread.开始取网页源码2(url + "?q", "UTF-8")));
        assertEquals("发送网络数据完毕[POST null a=中 中] " + url, await(() -> thread.开始发送网络数据(url, "a=中", "UTF-8")));
        // Mode 0 sends b=2 as the query of a GET and mode 1 as a POST body with no query; in both
        // cases the event address is the bare url that was passed.
        assertEquals("发送网络数据2完毕[GET b=2  中] " + url, await(() -> thread.开始发送网络数据2(url, 0, "b=2", "UTF-8")));
        assertEquals("发送网络数据2完毕[POST null b=2 中] " + url, await(() -> thread.开始发送网络数据2(url, 1, "b=2", "UTF-8")));
        u54c8u5e0cu8868 form = new u54c8u5e0cu8868();
        form.加入项目("k", StringVariant.getStringVariant("v w"));
        // The table value is form-encoded, so its space arrives as +.
        assertEquals("发送网络数据3完毕[POST null k=v+w 中] " + url, await(() -> thread.开始发送网络数据3(url, form, "UTF-8")));
        assertEquals("发送网络数据4完毕[POST null c=3 中] " + url, await(() -> thread.开始发送网络数据4(url, "c=3", "UTF-8")));
        // The file call reports the reply as a byte array rather than decoded text.
        assertEquals("取网络文件完毕[[71, 69, 84, 32, 102, 32, 32, -28, -72, -83]] " + url + "?f",
                await(() -> thread.开始取网络文件(url + "?f")));
    }

    @Test
    public void theThreadRunsItsProcessInTheBackgroundAndCanBeCancelled() throws Exception {
        // The handler's 线程进度(50) arrives on the main thread, and cancelling ends the run with 线程取消
        // instead of 线程结束.
        assertEquals("线程开始[] , 线程过程[] worker, 线程进度[50] , 线程取消[] ", await(() -> {
            thread.启动线程();
            // Waits until 线程开始 and 线程过程 are both recorded, so the worker is inside the blocking
            // handler when 取消线程 runs.
            for (int i = 0; i < 500 && events.size() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
            // Delivers the posted progress event before cancelling, which keeps it ahead of 线程取消
            // in the list.
            shadowOf(Looper.getMainLooper()).idle();
            thread.取消线程();
        }));
        // With the handler no longer blocking, the process returns at once and the run ends with
        // 线程结束.
        waitInProcess = false;
        assertEquals("线程开始[] , 线程过程[] worker, 线程结束[] ", await(thread::启动线程));
    }

    @Test
    public void failuresAndTimeoutsGiveEmptyResults() throws Exception {
        thread.置超时时间(300);
        // The timed-out page gives an empty string, which deepToString prints as [].
        assertEquals("取网页源码完毕[] " + url + "?slow", await(() -> thread.开始取网页源码(url + "?slow", "UTF-8")));
        // Stopping the server makes the next connection fail outright.
        server.stop(0);
        // A failed file download reports null, not an empty array.
        assertEquals("取网络文件完毕[null] " + url, await(() -> thread.开始取网络文件(url)));
    }
}
