/*
 * Robolectric tests for the pull-to-refresh list component, whose view is a PullToRefreshListView.
 * While the refresh header is shown it sits at list position 0, so item n is at list position n+1
 * until 隐藏下拉刷新 removes it. Tests edit items through the component and check titles, child views
 * and recorded events. The events cover checkbox, button and item clicks, refresh and load-more
 * drags, image loads, horizontal fling gestures and a recycled row's background. drag fakes slow
 * touch sequences, and the image tests poll with sleeps because loading runs on other threads.
 */
package com.e4a.runtime.components.impl.android.n84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.nostra13.universalimageloader.core.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListTest {
    /**
     * ImageLoader is a process-wide singleton; destroying it after each test keeps one test's
     * setup from carrying into the next.
     */
    @After
    public void stopLoader() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch drag through the given heights, with slow moves so that it ends without a fling. */
    private static void drag(View view, float... ys) {
        // All events share down time t and are spaced 500 ms apart; UP comes at the last y, so
        // there is no extra movement.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * i, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * ys.length, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
        // Two seconds of looper time let scroll animations and posted callbacks finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void itemsSitBelowTheHeaderOnlyWhileItIsShown() {
        下拉刷新列表框Impl list = new 下拉刷新列表框Impl(TestSupport.start());
        PullToRefreshListView view = (PullToRefreshListView) list.getView();
        List<String> ev = TestSupport.record(list);
        list.添加项目("", "B", "b", "", "go");
        // Adding B, inserting A at 0, retitling 1, adding C and deleting 2 gives [A, B2], so count
        // is 2 and title 1 is "B2".
        list.插入项目(0, "", "A", "a", "", "go");
        list.置项目标题(1, "B2");
        list.添加项目("", "C", "c", "", "go");
        list.删除项目(2);
        list.显示选择框(true);
        assertEquals(2, list.取项目数());
        assertEquals("B2", list.取项目标题(1));
        idle();
        // Child 2 is the second item because child 0 is the header.
        ViewGroup second = (ViewGroup) view.getChildAt(2);
        assertEquals("B2", ((TextView) ((ViewGroup) second.getChildAt(2)).getChildAt(0)).getText().toString());
        // Child 0 of the row is the checkbox and child 3 the button; the item click at list
        // position 2 is expected as item 1.
        second.getChildAt(0).performClick();
        second.getChildAt(3).performClick();
        view.performItemClick(second, 2, 0);
        // With the header shown, item 1 sits at list position 2; after hiding it, the same call
        // gives position 1.
        list.置现行选中项(1);
        idle();
        assertEquals(2, view.getSelectedItemPosition());
        list.隐藏下拉刷新();
        list.置现行选中项(1);
        idle();
        assertEquals(1, view.getSelectedItemPosition());
        view.performItemClick(view.getChildAt(1), 1, 0);
        // With the header gone, child 0 is item 0.
        view.getChildAt(0).performLongClick();
        assertEquals(List.of("选择框被单击[1, true]", "按钮被单击[1]", "表项被单击[1]", "表项被单击[1]", "表项被长按[0]"), ev);
        assertTrue(list.取选择框状态(1));
    }

    @Test
    public void pullingPastTheHeaderRefreshesAndReachingTheFooterLoadsMore() {
        下拉刷新列表框Impl list = new 下拉刷新列表框Impl(TestSupport.start());
        PullToRefreshListView view = (PullToRefreshListView) list.getView();
        List<String> ev = TestSupport.record(list);
        // Thirty items overflow the view, so the footer is reached only after scrolling.
        for (int i = 0; i < 30; i++) {
            list.添加项目("", "item " + i, "", "", "");
        }
        idle();
        // This is the status text inside the header.
        TextView label = (TextView) ((ViewGroup) ((ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).getChildAt(1)).getChildAt(0);
        // The header is taken as 60 dp, converted to pixels.
        float header = 60 * view.getResources().getDisplayMetrics().density;
        // A pull of one header height plus 10 px leaves the label unchanged; the next drag of
        // three header heights starts a refresh.
        drag(view, 10, 10 + header, 20 + header);
        assertEquals("下拉刷新", label.getText().toString());
        drag(view, 10, 10 + header, 10 + 3 * header);
        assertEquals("正在刷新...", label.getText().toString());
        // A further pull while refreshing must raise no second 开始刷新.
        drag(view, 10, 10 + 3 * header);
        list.停止刷新();
        assertEquals("下拉刷新", label.getText().toString());
        list.设置语言类型(2);
        assertEquals("Pull to refresh", label.getText().toString());
        assertEquals(List.of("开始刷新[]"), ev);

        // Selecting the last item scrolls to the bottom so upward drags reach the footer.
        list.置现行选中项(29);
        idle();
        drag(view, 300, 250, 200);
        // A second load drag before 停止加载 raises nothing; after it, the next drag raises 开始加载
        // again.
        drag(view, 300, 250, 200);
        list.停止加载();
        drag(view, 300, 250, 200);
        assertEquals(List.of("开始刷新[]", "开始加载[]", "开始加载[]"), ev);
        // Once load-more is hidden, a drag raises no event, so the count stays at 3.
        list.隐藏加载更多();
        list.停止加载();
        drag(view, 300, 250, 200);
        assertEquals(3, ev.size());
    }

    @Test
    public void imagesLoadWithTheLoadEvent() throws Exception {
        下拉刷新列表框Impl list = new 下拉刷新列表框Impl(TestSupport.start());
        // A list of fixed height binds each row once per layout, so its first load is not cancelled
        list.getView().setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        List<String> ev = TestSupport.record(list);
        list.初始化下载引擎(0, 0, 0, 0, true);
        list.添加项目("assets://timecircle.png", "A", "", "", "");
        // The loop waits up to 40 × 50 ms = 2 s for the first event.
        for (int i = 0; i < 40 && ev.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(ev.toString(), new ArrayList<>(ev).get(0).startsWith("图片加载完毕[true, assets://timecircle.png, [-119"));
        // an insert or delete moves the reported positions with their items
        list.插入项目(0, "", "B", "", "", "");
        list.删除项目(1);
        list.添加项目("assets://timeballon.png", "C", "", "", "");
        for (int i = 0; i < 40 && ev.size() < 3; i++) {
            Thread.sleep(50);
            idle();
        }
        // A row with an empty picture path reports failure with an empty path and null.
        assertEquals("图片加载完毕[false, , null]", ev.get(1));
        assertTrue(ev.toString(), ev.get(2).startsWith("图片加载完毕[true, assets://timeballon.png"));
    }

    @Test
    public void aRowWithoutAPictureLoadsNoneAndTheOthersLoad() throws Exception {
        下拉刷新列表框Impl list = new 下拉刷新列表框Impl(TestSupport.start());
        list.getView().setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        List<String> ev = TestSupport.record(list);
        list.初始化下载引擎(0, 0, 0, 0, true);
        list.添加项目("assets://timecircle.png", "A", "", "", "");
        list.添加项目("", "B", "", "", "");
        list.添加项目("assets://timeballon.png", "C", "", "", "");
        // All 40 polls run with no early exit, so every row has time to report.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("图片加载完毕[false, , null]", ev.get(0));
        // Exactly the two rows with pictures must load.
        assertEquals(ev.toString(), 2, ev.stream().filter(e -> e.startsWith("图片加载完毕[true, assets://time")).count());
    }

    @Test
    public void horizontalFlingsAreGestures() {
        下拉刷新列表框Impl list = new 下拉刷新列表框Impl(TestSupport.start());
        List<String> ev = TestSupport.record(list);
        // Gestures are reported only after this call.
        list.监听触摸手势();
        long t = SystemClock.uptimeMillis();
        View view = list.getView();
        // A 200 px horizontal move in 20 ms is expected to be reported as 触摸手势[5].
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 100, 0));
        assertEquals(List.of("触摸手势[5]"), ev);
    }

    @Test
    public void aRecycledRowWithoutColourLosesTheOldBackground() {
        下拉刷新列表框Impl list = new 下拉刷新列表框Impl(TestSupport.start());
        PullToRefreshListView view = (PullToRefreshListView) list.getView();
        list.添加项目("", "A", "a", "", "go");
        list.添加项目("", "B", "b", "", "go");
        list.置项目背景色(0, 0xFFFF0000);
        int h = view.getHeaderViewsCount();
        // Row 0, which is coloured, is built fresh and then reused as convertView for row 1, which
        // has no colour.
        View row = view.getAdapter().getView(h, null, view);
        assertNull(view.getAdapter().getView(h + 1, row, view).getBackground());
    }
}
