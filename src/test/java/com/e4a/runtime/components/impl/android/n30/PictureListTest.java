/*
 * Robolectric tests for the picture-grid component. Pictures are loaded through the ImageLoader
 * singleton from PNG files written to a temporary folder. A shared start helper builds the grid
 * and its event record, and layoutAndWaitFor lays the cells out so they bind and start loading,
 * then polls the main looper until enough events arrive. Load results are checked through the
 * image-loaded event, which must appear exactly once for each picture, whether the load succeeds
 * or fails.
 */
package com.e4a.runtime.components.impl.android.n30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

@RunWith(RobolectricTestRunner.class)
public class PictureListTest {
    /**
     * Each test gets its own folder for picture files, and the folder is removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private u56feu7247u5217u8868u6846Impl grid;
    private GridView view;
    private List<String> ev;

    /**
     * ImageLoader is a shared singleton, so it is destroyed after each test so that the next test
     * can initialise it again.
     */
    @After
    public void tearDown() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    private void start() {
        mainActivity a = TestSupport.start();
        grid = new u56feu7247u5217u8868u6846Impl(a);
        view = (GridView) grid.getView();
        ev = TestSupport.record(grid);
    }

    /**
     * Writes a 4x4 red PNG into the temporary folder and returns its path.
     */
    private String png(String name) throws Exception {
        File f = tmp.newFile(name);
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Lays the grid out at 480 by 800 so that cells get bound, then polls up to 250 times, 20 ms
     * apart (about 5 s), idling the main looper until at least the given number of events has
     * arrived; with 0 it only lays out.
     */
    private void layoutAndWaitFor(int events) throws InterruptedException {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        for (int i = 0; i < 250 && ev.size() < events; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsPicturesFromFilesAndReportsLoadsAndClicks() throws Exception {
        start();
        grid.初始化下载引擎(2, 0, 0, 0, false);
        String red = png("red.png");
        grid.添加项目("A", red);
        grid.添加项目("B", red);
        grid.置项目副标题(1, "sub");
        layoutAndWaitFor(2);
        assertEquals(2, view.getChildCount());
        assertTrue(ev.toString(), ev.get(1).startsWith("图片加载完毕[true, file://" + red + ", [-119, 80, 78, 71"));
        // Within a cell, child 0 is the picture, child 1 the title and child 2 the subtitle bar,
        // whose background colour is checked.
        FrameLayout cell = (FrameLayout) view.getChildAt(1);
        assertTrue(((ImageView) cell.getChildAt(0)).getDrawable() != null);
        assertEquals("B", ((TextView) cell.getChildAt(1)).getText().toString());
        assertEquals(1686143104, ((android.graphics.drawable.ColorDrawable) cell.getChildAt(2).getBackground()).getColor());
        ev.clear();
        // Clicks report their position argument: 1 for the click and 0 for the long press.
        view.performItemClick(cell, 1, 0);
        view.getOnItemLongClickListener().onItemLongClick(view, cell, 0, 0);
        assertEquals(List.of("表项被单击[1]", "表项被长按[0]"), ev);
    }

    @Test
    public void eachPictureIsReportedOnceAsLoadedOrFailed() throws Exception {
        start();
        // Loads wait, as on busy engine threads, then run last first, as the engine takes them
        LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<>();
        // The executor only pushes tasks onto the deque, so nothing loads until the loop below
        // runs them.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(view.getContext()).taskExecutor(tasks::push).build());
        grid.列数(2);
        grid.初始化下载引擎(2, 0, 0, 0, false);
        for (String name : new String[] {"a.png", "b.png", "c.png", "d.png", "e.png"}) {
            grid.添加项目(name, png(name));
        }
        grid.添加项目("gone", tmp.getRoot() + "/missing.png");
        // With 0 events to wait for, this call only lays out the cells and queues their loads.
        layoutAndWaitFor(0);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            // Each round runs every queued task, including any queued by earlier tasks, and then
            // idles the main looper to deliver their results.
            for (Runnable task; (task = tasks.poll()) != null; ) {
                task.run();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Six items give exactly six events: five distinct successes and one failure with null
        // data for the missing file.
        assertEquals(ev.toString(), 6, ev.size());
        assertEquals(5, ev.stream().filter(e -> e.startsWith("图片加载完毕[true, file://" + tmp.getRoot())).distinct().count());
        assertTrue(ev.toString(), ev.contains("图片加载完毕[false, file://" + tmp.getRoot() + "/missing.png, null]"));
    }

    @Test
    public void aFailedLoadIsReportedOnceAfterItsRetries() throws Exception {
        start();
        // With a third argument of 2, the failure is still reported only once.
        grid.初始化下载引擎(1, 0, 2, 0, false);
        grid.添加项目("gone", tmp.getRoot() + "/missing.png");
        layoutAndWaitFor(1);
        // A further 200 ms wait and idle gives any late duplicate report the chance to appear.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("图片加载完毕[false, file://" + tmp.getRoot() + "/missing.png, null]"), ev);
        // a rebind of the same position reports nothing more
        grid.置项目标题(0, "again");
        // Waiting for a second event runs the whole poll, about 5 s, because none should arrive.
        layoutAndWaitFor(2);
        assertEquals(1, ev.size());
    }

    @Test
    public void itemsAreInsertedDeletedAndReadBack() throws Exception {
        start();
        grid.添加项目("A", "");
        grid.添加项目("C", "");
        grid.插入项目(1, "B", "/b.png");
        // After the insert the items are A, B, C; the tag goes on C and a message count of 3 goes
        // on A.
        grid.置项目标记(2, "t");
        grid.置项目消息数(0, 3);
        assertEquals("B", grid.取项目标题(1));
        assertEquals("/b.png", grid.取项目图片(1));
        assertEquals("t", grid.取项目标记(2));
        assertEquals("", grid.取项目副标题(2));
        grid.删除项目(1);
        assertEquals(2, grid.取项目数());
        assertEquals("C", grid.取项目标题(1));
        grid.隐藏标题();
        layoutAndWaitFor(0);
        FrameLayout first = (FrameLayout) view.getChildAt(0);
        // 隐藏标题 makes child 1, the title, GONE. Child 3 shows A's count of 3, and for C, which has
        // no count, it is INVISIBLE, so it still takes up space.
        assertEquals(View.GONE, first.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, first.getChildAt(3).getVisibility());
        assertEquals("3", ((TextView) first.getChildAt(3)).getText().toString());
        assertEquals(View.INVISIBLE, ((FrameLayout) view.getChildAt(1)).getChildAt(3).getVisibility());
        grid.清空项目();
        assertEquals(0, grid.取项目数());
    }
}
