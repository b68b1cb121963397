/*
 * Exercises the advanced list component through its real ListView. It covers editing items and
 * reading row contents, the events of row controls, image loading through the image loader with
 * its load events per index, scroll top and bottom detection, and horizontal fling gestures. Rows
 * are reached by position after the main looper is idled so that layout has run. Image loads need
 * the loader's threads and the looper to run together, which awaitEvents provides by sleeping and
 * idling in turns.
 */
package com.e4a.runtime.components.impl.android.listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.nostra13.universalimageloader.core.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class AdvancedListViewTest {
    @After
    public void stopLoader() {
        // Only tests that call 初始化下载引擎 leave the loader singleton inited; it is destroyed so that
        // state does not carry into the next test.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /** The row of an item, laid out in the list: [group, [check, [image, count], [title...], ...]]. */
    private static ViewGroup row(ListView list, int index) {
        // Idling runs the posted layout pass, so the list has child rows to return.
        shadowOf(Looper.getMainLooper()).idle();
        // The index is a visible child position, which matches the item index while the list sits
        // at the top.
        return (ViewGroup) ((ViewGroup) list.getChildAt(index)).getChildAt(1);
    }

    @Test
    public void itemsAreEditedShownAndRaiseTheirEvents() {
        AdvancedListViewImpl list = new AdvancedListViewImpl(TestSupport.start());
        ListView view = list.getListView();
        List<String> ev = TestSupport.record(list);
        // The edits leave A and C2. Inserting A at 0 gives A, B, C; index 2 is C, which is renamed
        // C2; deleting index 1 removes B.
        list.添加项目("", "B", "b info", "", "go");
        list.添加项目("", "C", "", "", "go");
        list.插入项目(0, "", "A", "", "", "go");
        list.置项目标题(2, "C2");
        list.置项目信息(0, "a info");
        list.删除项目(1);
        list.显示选择框(true);
        list.置项目消息数(1, 3);
        assertEquals(2, list.取项目数());
        assertEquals("C2", list.取项目标题(1));
        assertEquals("a info", list.取项目信息(0));
        ViewGroup second = row(view, 1);
        TextView badge = (TextView) ((ViewGroup) second.getChildAt(1)).getChildAt(1);
        assertEquals("3", badge.getText().toString());
        assertNotNull(badge.getBackground());
        ((CheckBox) second.getChildAt(0)).performClick();
        // The check box click above records its new state for row 1 and raises 选择框被单击.
        assertTrue(list.取选择框状态(1));
        ((Button) ((ViewGroup) second.getChildAt(3)).getChildAt(1)).performClick();
        // The button in the row's fourth child reports its row index, and item click and long
        // click report their positions.
        view.performItemClick(view.getChildAt(0), 0, 0);
        view.getChildAt(1).performLongClick();
        assertEquals(List.of("选择框被单击[1, true]", "按钮被单击[1]", "表项被单击[0]", "表项被长按[1]"), ev);
    }

    @Test
    public void imagesLoadReportingOncePerIndexUntilCleared() throws Exception {
        AdvancedListViewImpl list = new AdvancedListViewImpl(TestSupport.start());
        List<String> ev = TestSupport.record(list);
        ListView view = list.getListView();
        // A list of fixed height binds each row once per layout, so its first load is not cancelled
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Before the loader is set up, a plain file name still gives the image a background.
        list.添加项目("timecircle.png", "A", "", "", "");
        ImageView image = (ImageView) ((ViewGroup) row(view, 0).getChildAt(1)).getChildAt(0);
        assertNotNull(image.getBackground());
        // From here on, pictures go through the loader, and each load raises 图片加载完毕 with success,
        // the address and the bytes.
        list.初始化下载引擎(0, 0, 0, 0, true);
        list.置项目图片(0, "assets://timecircle.png");
        awaitEvents(view, ev, 1);
        assertTrue(ev.get(0), ev.get(0).startsWith("图片加载完毕[true, assets://timecircle.png, [-119, 80, 78, 71"));
        // A second picture for index 0 raises no further event; an index reports once until the
        // list is cleared.
        list.置项目图片(0, "assets://timeballon.png");
        awaitEvents(view, ev, 1);
        // Clearing lets index 0 report again; a missing asset gives false and null bytes.
        list.清空项目();
        list.添加项目("assets://missing.png", "B", "", "", "");
        awaitEvents(view, ev, 2);
        assertEquals("图片加载完毕[false, assets://missing.png, null]", ev.get(1));
        // an insert or delete moves the reported indexes with their items
        list.插入项目(0, "assets://timecircle.png", "C", "", "", "");
        awaitEvents(view, ev, 3);
        assertTrue(ev.get(2), ev.get(2).startsWith("图片加载完毕[true, assets://timecircle.png"));
        // Deleting C moves B back to index 0, which has already reported. D, at index 1, has no
        // picture and reports false with an empty address.
        list.删除项目(0);
        list.添加项目("", "D", "", "", "");
        awaitEvents(view, ev, 4);
        assertEquals("图片加载完毕[false, , null]", ev.get(3));
    }

    @Test
    public void aRowWithoutAPictureLoadsNoneAndTheOthersLoad() throws Exception {
        AdvancedListViewImpl list = new AdvancedListViewImpl(TestSupport.start());
        List<String> ev = TestSupport.record(list);
        ListView view = list.getListView();
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        list.初始化下载引擎(0, 0, 0, 0, true);
        list.添加项目("assets://timecircle.png", "A", "", "", "");
        list.添加项目("", "B", "", "", "");
        list.添加项目("assets://timeballon.png", "C", "", "", "");
        awaitEvents(view, ev, 3);
        // The row without a picture reports false with an empty address ahead of both asset loads,
        // whose order is left open.
        assertEquals("图片加载完毕[false, , null]", ev.get(0));
        assertEquals(ev.toString(), 2, ev.stream().filter(e -> e.startsWith("图片加载完毕[true, assets://time")).count());
    }

    /** Lets the loader's threads and the main looper run until the list has this many events. */
    static void awaitEvents(ListView view, List<String> ev, int count) throws InterruptedException {
        // Asking for a row first makes layout bind the rows, which starts their loads.
        row(view, 0);
        // The full 40 × 50 ms, two seconds, always runs rather than stopping early, so any extra
        // event shows up in the exact count.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ev.toString(), count, ev.size());
    }

    @Test
    public void scrollingReportsTopAndBottomOnlyAtTheirExactPositions() {
        AdvancedListViewImpl list = new AdvancedListViewImpl(TestSupport.start());
        List<String> ev = TestSupport.record(list);
        AbsListView view = list.getListView();
        // Each onScroll reports the first position, the visible count and the total. On idle, top
        // is reported when the first position is 0, and bottom when first plus visible equals the
        // total (12 + 8 = 20). 11 + 8 = 19 is neither.
        list.onScroll(view, 0, 8, 20);
        list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.onScroll(view, 11, 8, 20);
        list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.onScroll(view, 12, 8, 20);
        list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(List.of("表项被滚动[0, 8, 20]", "滚动到顶部[]", "表项被滚动[11, 8, 20]", "表项被滚动[12, 8, 20]",
                "滚动到底部[]"), ev);
    }

    @Test
    public void horizontalFlingsAreGesturesAndVerticalOnesAreNot() {
        AdvancedListViewImpl list = new AdvancedListViewImpl(TestSupport.start());
        List<String> ev = TestSupport.record(list);
        list.监听触摸手势();
        // A leftward swipe (x from 300 to 100) gives gesture 4 and a rightward one gives 5. A
        // vertical one (y from 300 to 100) gives nothing.
        fling(list.getListView(), 300, 100, 100, 100);
        fling(list.getListView(), 100, 300, 100, 100);
        fling(list.getListView(), 100, 100, 300, 100);
        assertEquals(List.of("触摸手势[4]", "触摸手势[5]"), ev);
    }

    static void fling(View view, float x1, float x2, float y1, float y2) {
        // All three events share one down time and are 10 ms apart, so the gesture detector sees a
        // fast swipe with one move at its midpoint.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
