/*
 * Tests the timeline list component. Items are edited by index, and the test checks how their rows
 * render in its ListView and which click events they raise. It also checks the image-loaded events
 * that come from the shared ImageLoader singleton. That singleton is destroyed after each test, so
 * every test starts with a fresh loader. The main looper is idled by hand so that layout and
 * loader callbacks run before rows or events are read.
 */
package com.e4a.runtime.components.impl.android.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    @After
    public void stopLoader() {
        // The loader is process-wide, so a test that initialised it must not leave it running for
        // the next test. The guard skips tests that never did.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /** A laid-out row: [[年月, 日期], [axis line, axis point], balloon [image, [标题, 信息]]]. */
    private static ViewGroup row(ListView list, int index) {
        // Runs the pending layout and adapter work first. Otherwise the list may not yet hold the
        // row at that index.
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) list.getChildAt(index);
    }

    @Test
    public void itemsAreEditedAndShownWithTheirImagesAndEvents() throws Exception {
        mainActivity activity = TestSupport.start();
        TimelineImpl timeline = new TimelineImpl(activity);
        ListView view = (ListView) timeline.getView();
        List<String> ev = TestSupport.record(timeline);
        timeline.添加项目("2026-01", "05", "", "B", "b", "tb");
        timeline.添加项目("2026-02", "06", "", "C", "c", "tc");
        // Inserting at 0 gives the order A, B, C. After 删除项目(1) below, it is A, C, so index 1 then
        // reads C's values.
        timeline.插入项目(0, "2025-12", "31", "", "A", "a", "ta");
        timeline.置项目标题(1, "B2");
        timeline.置气泡图片(0, "");
        // Copies an asset to a temp file so that the axis-point image is set from a file path
        // rather than an asset name.
        File file = File.createTempFile("point", ".png");
        try (InputStream in = activity.getAssets().open("timecircle.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        timeline.置轴点图片(2, file.getPath());
        timeline.置项目图片(2, "timeballon.png");
        timeline.删除项目(1);
        assertEquals(2, timeline.取项目数());
        assertEquals("2026-02", timeline.取项目年月(1));
        assertEquals("c", timeline.取项目信息(1));
        assertEquals("tc", timeline.取项目标记(1));
        // A was never given an axis-point image, yet it reads back "timecircle.png".
        assertEquals("timecircle.png", timeline.取轴点图片(0));
        ViewGroup first = row(view, 0);
        assertEquals("2025-12", ((TextView) ((ViewGroup) first.getChildAt(0)).getChildAt(0)).getText().toString());
        // The first row's axis point has a background, but its balloon has none because its image
        // was set to "".
        assertNotNull(((ViewGroup) first.getChildAt(1)).getChildAt(1).getBackground());
        assertNull(first.getChildAt(2).getBackground());
        ViewGroup second = row(view, 1);
        assertNotNull(((ViewGroup) second.getChildAt(1)).getChildAt(1).getBackground());
        // The second row (C) shows both its file-based axis point and its balloon image.
        assertNotNull(second.getChildAt(2).getBackground());
        assertNotNull(((ViewGroup) second.getChildAt(2)).getChildAt(0).getBackground());
        // A click on the first row reports index 0, and a long press on the second row reports
        // index 1.
        view.performItemClick(first, 0, 0);
        second.performLongClick();
        assertEquals(List.of("表项被单击[0]", "表项被长按[1]"), ev);
    }

    @Test
    public void loadedImagesAreReportedOncePerItemUntilCleared() throws Exception {
        TimelineImpl timeline = new TimelineImpl(TestSupport.start());
        ListView view = (ListView) timeline.getView();
        List<String> ev = TestSupport.record(timeline);
        // A list of fixed height binds each row once per layout, so its first load is not cancelled
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        timeline.初始化下载引擎(0, 0, 0, 0, true);
        timeline.添加项目("", "", "assets://timeballon.png", "A", "", "");
        awaitEvents(view, ev, 1);
        assertTrue(ev.get(0), ev.get(0).startsWith("图片加载完毕[true, assets://timeballon.png, [-119, 80, 78, 71"));
        // Giving an already reported item a new image raises no second event; the count stays at
        // 1.
        timeline.置项目图片(0, "assets://timecircle.png");
        awaitEvents(view, ev, 1);
        timeline.清空项目();
        // After clearing, a new item with a missing asset reports failure with null data.
        timeline.添加项目("", "", "assets://missing.png", "A", "", "");
        awaitEvents(view, ev, 2);
        assertEquals("图片加载完毕[false, assets://missing.png, null]", ev.get(1));
        // an insert or delete moves the reported rows with their items
        timeline.插入项目(0, "", "", "assets://timecircle.png", "B", "", "");
        awaitEvents(view, ev, 3);
        assertTrue(ev.get(2), ev.get(2).startsWith("图片加载完毕[true, assets://timecircle.png"));
        timeline.删除项目(0);
        // The remaining missing.png item is not reported again after the delete. Only the new item
        // without a picture adds an event, which brings the count to 4.
        timeline.添加项目("", "", "", "C", "", "");
        awaitEvents(view, ev, 4);
        assertEquals("图片加载完毕[false, , null]", ev.get(3));
    }

    @Test
    public void aRowWithoutAPictureLoadsNoneAndTheOthersLoad() throws Exception {
        TimelineImpl timeline = new TimelineImpl(TestSupport.start());
        ListView view = (ListView) timeline.getView();
        List<String> ev = TestSupport.record(timeline);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        timeline.初始化下载引擎(0, 0, 0, 0, true);
        timeline.添加项目("", "", "assets://timecircle.png", "A", "", "");
        timeline.添加项目("", "", "", "B", "", "");
        timeline.添加项目("", "", "assets://timeballon.png", "C", "", "");
        awaitEvents(view, ev, 3);
        // The row without a picture reports first, before the two loaded images arrive from the
        // loader threads.
        assertEquals("图片加载完毕[false, , null]", ev.get(0));
        assertEquals(ev.toString(), 2, ev.stream().filter(e -> e.startsWith("图片加载完毕[true, assets://time")).count());
    }

    /** Lets the loader's threads and the main looper run, then checks the number of events. */
    static void awaitEvents(ListView view, List<String> ev, int count) throws InterruptedException {
        // Always waits the full 40 × 50 ms = 2 s. Any late extra events are therefore caught by
        // the exact count check.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ev.toString(), count, ev.size());
    }
}
