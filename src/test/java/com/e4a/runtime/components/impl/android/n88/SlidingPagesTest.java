/*
 * Drives the sliding-page component in Robolectric and checks the event strings it records. Each
 * test builds a pager on a started activity and adds image pages from small PNG files written to a
 * temporary folder, and one test also adds a page that wraps a plain TextView. The pager is laid
 * out at a fixed 480×800 before anything is checked, because the ViewPager only attaches page
 * views during layout. The main looper is idled so that posted work, such as delivering decoded
 * images and settling a scroll, actually runs. The ImageLoader singleton is destroyed after each
 * test so that the next pager can initialise it again.
 */
package com.e4a.runtime.components.impl.android.n88;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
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
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.nostra13.universalimageloader.core.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class SlidingPagesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private mainActivity a;
    private u6ed1u52a8u9875u9762u6846Impl pager;
    private ViewPager view;
    private List<String> ev;

    @After
    public void tearDown() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    private void start() {
        a = TestSupport.start();
        pager = new u6ed1u52a8u9875u9762u6846Impl(a);
        view = (ViewPager) pager.getView();
        ev = TestSupport.record(pager);
    }

    /**
     * Layout is redone after every page change or page jump so that the ViewPager creates,
     * attaches or drops child views to match. The idle runs whatever the layout pass posts.
     */
    private void layout() {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every touch lands at y = 400, the vertical middle of the 800-pixel layout. Down and event
     * time are the same instant, so a down and up pair carries no hold time.
     */
    private void touch(int action, float x) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 400, 0));
    }

    /**
     * Writes a real 4×4 ARGB PNG so the image pages have a file they can actually decode. The
     * file's path is what the pager is given.
     */
    private String png(String name) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void pagesOfImagesAndOfAComponentAreShownSelectedAndTapped() throws Exception {
        start();
        pager.添加页面(png("1.png"));
        pager.添加页面(png("2.png"));
        TextView text = new TextView(a);
        pager.添加页面2(new ViewComponent(a) {
            @Override
            protected View createView() {
                return text;
            }
        });
        assertEquals(3, pager.取页面数());
        layout();
        ImageView first = (ImageView) view.getChildAt(0);
        // The image is loaded off the main thread, so this polls up to 250 times at 20 ms each,
        // about 5 s in all. Each pass idles the looper to deliver a finished result.
        for (int i = 0; i < 250 && first.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(first.getDrawable());
        // Index 9 is past the last page. The test expects it to land on the last page, index 2,
        // and to raise the select event for 2.
        pager.置现行页面2(9);
        layout();
        assertEquals(2, pager.取现行页面());
        assertSame(view, text.getParent());
        // A down and up at the same x, with no move between them, is treated as a tap on the
        // current page.
        touch(MotionEvent.ACTION_DOWN, 200);
        touch(MotionEvent.ACTION_UP, 200);
        assertEquals(List.of("页面被选择[2]", "页面被单击[2]"), ev);
        // Removing page 0 while page 2 is current shifts the current index down by one, to 1, and
        // leaves 2 pages.
        pager.删除页面(0);
        layout();
        assertEquals(2, pager.取页面数());
        assertEquals(1, pager.取现行页面());
    }

    @Test
    public void dragSlidesUnlessSlidingIsForbidden() throws Exception {
        start();
        pager.添加页面(png("1.png"));
        pager.添加页面(png("2.png"));
        layout();
        // With sliding forbidden, the whole 300-pixel drag must raise no event at all.
        pager.禁止滑动(true);
        touch(MotionEvent.ACTION_DOWN, 400);
        touch(MotionEvent.ACTION_MOVE, 100);
        touch(MotionEvent.ACTION_UP, 100);
        assertEquals(List.of(), ev);
        pager.禁止滑动(false);
        // The first move, 100 px, takes the drag past the touch slop and starts dragging, which
        // raises state 1 and a first scroll at 0. The second move scrolls the page by 200 px.
        touch(MotionEvent.ACTION_DOWN, 400);
        touch(MotionEvent.ACTION_MOVE, 300);
        touch(MotionEvent.ACTION_MOVE, 100);
        touch(MotionEvent.ACTION_UP, 100);
        // Idling for a second lets the settle animation run. The two computeScroll calls finish
        // the scroller, so the last event recorded is state 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.computeScroll();
        view.computeScroll();
        assertEquals(List.of("滑动状态改变[1]", "页面被滑动[0, 0.0, 0]", "页面被滑动[0, 0.625, 200]",
                "滑动状态改变[3]", "页面被选择[1]"), ev.subList(0, 5));
        assertEquals("滑动状态改变[2]", ev.get(ev.size() - 1));
        assertEquals(1, pager.取现行页面());
    }
}
