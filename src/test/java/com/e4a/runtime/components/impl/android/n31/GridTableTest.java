/*
 * Robolectric tests for the table component, which is backed by a GridView. The tests edit cells
 * with their text, font size and colours, and check them through the adapter's cell views. They
 * also cover selection, click events, alignment codes, single-line truncation, horizontal fling
 * gestures and menu binding. Events are collected by TestSupport.record.
 */
package com.e4a.runtime.components.impl.android.n31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class GridTableTest {
    @Test
    public void cellsAreEditedShownAndClicked() {
        u8868u683cImpl table = new u8868u683cImpl(TestSupport.start());
        GridView view = (GridView) table.getView();
        List<String> events = TestSupport.record(table);
        // The table starts with 3 columns, and the looper is idled so that the change to 2 reaches
        // the GridView.
        assertEquals(3, table.列数());
        table.列数(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, view.getNumColumns());
        table.添加单元格("a", 12, Color.BLUE, Color.YELLOW);
        table.添加单元格("c", 14, Color.BLACK, Color.WHITE);
        table.插入单元格(1, "b", 16, Color.RED, Color.GREEN);
        // After the insert the cells are a, b, c; index 2, now c, then gets new text, a new size
        // and new colours.
        table.置单元格文本(2, "d");
        table.置单元格字体大小(2, 18);
        table.置单元格字体颜色(2, Color.CYAN);
        table.置单元格背景颜色(2, Color.GRAY);
        assertEquals(3, table.取单元格数());
        assertEquals("b", table.取单元格文本(1));
        assertEquals(16, table.取单元格字体大小(1));
        assertEquals(Color.RED, table.取单元格字体颜色(1));
        assertEquals(Color.GREEN, table.取单元格背景颜色(1));
        // The adapter's view carries the cell's TextView as its tag.
        TextView cell = (TextView) view.getAdapter().getView(2, null, view).getTag();
        assertEquals("d", cell.getText().toString());
        // Font size is in sp, so 18 becomes 18 times the scaled density in pixels.
        assertEquals(18 * cell.getResources().getDisplayMetrics().scaledDensity, cell.getTextSize(), 0.01);
        assertEquals(Color.CYAN, cell.getCurrentTextColor());
        assertEquals(Color.GRAY, ((ColorDrawable) cell.getBackground()).getColor());
        table.置现行选中项(1);
        assertEquals(1, view.getSelectedItemPosition());
        view.performItemClick(null, 2, 0);
        assertTrue(view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0));
        assertEquals(List.of("单元格被单击[2]", "单元格被长按[0]"), events);
        table.删除单元格(0);
        assertEquals("b", table.取单元格文本(0));
        table.清空表格();
        assertEquals(0, view.getCount());
    }

    @Test
    public void alignmentPicksGravityAndUnknownCentres() {
        u8868u683cImpl table = new u8868u683cImpl(TestSupport.start());
        GridView view = (GridView) table.getView();
        table.添加单元格("a long text", 12, Color.BLACK, Color.WHITE);
        assertEquals(Gravity.CENTER, cellGravity(view));
        // Alignment codes set the cell gravity: 4 gives left with vertical centring, 11 gives
        // bottom right, and 12, which is not handled, falls back to centre, just like the default.
        table.对齐方式(4);
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.LEFT, cellGravity(view));
        table.对齐方式(11);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, cellGravity(view));
        table.对齐方式(12);
        assertEquals(Gravity.CENTER, cellGravity(view));
        // With 缩略内容 on by default, a cell keeps to one line; turning it off removes the limit.
        assertEquals(1, ((TextView) view.getAdapter().getView(0, null, view).getTag()).getMaxLines());
        table.缩略内容(false);
        assertFalse(table.缩略内容());
        assertEquals(Integer.MAX_VALUE, ((TextView) view.getAdapter().getView(0, null, view).getTag()).getMaxLines());
    }

    /**
     * Reads the gravity of the first cell's TextView from a newly created adapter view.
     */
    private static int cellGravity(GridView view) {
        return ((TextView) view.getAdapter().getView(0, null, view).getTag()).getGravity();
    }

    @Test
    public void horizontalFlingsAreGesturesAndMenuBinds() {
        mainActivity a = TestSupport.start();
        u8868u683cImpl table = new u8868u683cImpl(a);
        GridView view = (GridView) table.getView();
        List<String> events = TestSupport.record(table);
        table.监听触摸手势();
        // A right-to-left fling reports 4 and a left-to-right fling reports 5; the third, mostly
        // vertical fling raises nothing.
        fling(view, 300, 100, 100, 110);
        fling(view, 100, 100, 300, 90);
        fling(view, 100, 100, 110, 300);
        assertEquals(List.of("触摸手势[4]", "触摸手势[5]"), events);
        table.绑定弹出菜单();
        // After 绑定弹出菜单 a long press is no longer consumed, so the activity's context menu can
        // open.
        assertFalse(view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0));
        assertSame(a, Shadows.shadowOf(view).getOnCreateContextMenuListener());
    }

    /**
     * Sends a down event, a move to the midpoint and an up event within 20 ms, quick enough to be
     * taken as a fling.
     */
    private static void fling(GridView view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
