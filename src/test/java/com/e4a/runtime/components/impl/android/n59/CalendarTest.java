/*
 * Tests the calendar component, a GridView whose cells carry ids of 5000 plus their grid position.
 * The first seven cells are weekday headers with no tag; each date cell holds the solar day and
 * then a lunar label. The tests tap a date, step months across a year boundary, mark a date with a
 * colour, fling sideways and check 取农历 from the first to the last date its table covers.
 */
package com.e4a.runtime.components.impl.android.n59;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Measures and lays out the grid on every lookup, so the cell exists and reflects the latest
     * state; 700 wide gives seven 100-pixel columns.
     */
    private static LinearLayout cell(GridView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 700, 3000);
        return grid.findViewById(5000 + position);
    }

    private static String text(LinearLayout cell, int child) {
        return ((TextView) cell.getChildAt(child)).getText().toString();
    }

    private static int background(LinearLayout cell) {
        return ((ColorDrawable) cell.getBackground()).getColor();
    }

    @Test
    public void tappingADateSelectsItAndReportsIt() {
        u65e5u5386Impl calendar = new u65e5u5386Impl(TestSupport.start());
        GridView grid = (GridView) calendar.getView();
        List<String> events = TestSupport.record(calendar);
        calendar.显示指定年月(2024, 2);
        calendar.置选中日期背景色(Color.RED);
        // the header row holds no date; February 2024 starts on Thursday, so the grid starts on Sunday 28 January
        assertNull(cell(grid, 4).getTag());
        assertEquals("四", text(cell(grid, 4), 0));
        assertEquals("28", text(cell(grid, 7), 0));
        // Position 7 is 28 January, so 10 February is 13 days later at position 20.
        LinearLayout tenth = cell(grid, 7 + 13);
        assertEquals("10", text(tenth, 0));
        // The second text view holds the lunar label; 10 February 2024 opens a lunar year, as 取农历
        // also shows below.
        assertEquals("初一", text(tenth, 1));
        grid.performItemClick(tenth, 20, 20);
        assertEquals(List.of("日期被选择[2024/02/10]"), events);
        // Re-reading position 20 shows the colour set by 置选中日期背景色 on the chosen date.
        assertEquals(Color.RED, background(cell(grid, 20)));
    }

    @Test
    public void monthsStepAcrossTheYearAndMarkedDatesTakeTheirColour() {
        u65e5u5386Impl calendar = new u65e5u5386Impl(TestSupport.start());
        GridView grid = (GridView) calendar.getView();
        calendar.置非当前月公历前景色(Color.GRAY);
        calendar.显示指定年月(2023, 12);
        assertEquals(2023, calendar.取现行显示年份());
        assertEquals(12, calendar.取现行显示月份());
        // Stepping forward from December rolls over into January of the next year.
        calendar.显示下个月();
        assertEquals(2024, calendar.取现行显示年份());
        assertEquals(1, calendar.取现行显示月份());
        // January 2024 starts on Monday: the first date cell is 31 December, shown as another month's
        assertEquals("31", text(cell(grid, 7), 0));
        assertEquals(Color.GRAY, ((TextView) cell(grid, 7).getChildAt(0)).getCurrentTextColor());
        calendar.标记指定日期(new String[] {"2024/01/08"}, Color.GREEN);
        // 31 December sits at position 7, so 8 January is eight cells later.
        assertEquals(Color.GREEN, background(cell(grid, 7 + 8)));
        calendar.显示上个月();
        assertEquals(2023, calendar.取现行显示年份());
        assertEquals(12, calendar.取现行显示月份());
        // December 2023 starts on a Friday, so its grid opens on Sunday 26 November.
        assertEquals("26", text(cell(grid, 7), 0));
    }

    @Test
    public void aFlingLeftOrRightRaisesTheGesture() {
        u65e5u5386Impl calendar = new u65e5u5386Impl(TestSupport.start());
        GridView grid = (GridView) calendar.getView();
        // Lays the grid out so the touches land on it; recording starts afterwards, so layout
        // events are not counted.
        cell(grid, 0);
        List<String> events = TestSupport.record(calendar);
        // A right-to-left swipe from 600 to 100, then left-to-right; each is a down, a move
        // through the midpoint and an up within 40 ms.
        for (float[] xs : new float[][] {{600, 100}, {100, 600}}) {
            long t = SystemClock.uptimeMillis();
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 300, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (xs[0] + xs[1]) / 2, 300, 0));
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, xs[1], 300, 0));
        }
        // The leftward fling is reported as 4 and the rightward one as 5.
        assertEquals(List.of("触摸手势[4]", "触摸手势[5]"), events);
    }

    @Test
    public void lunarDateFollowsTheLunarTable() {
        u65e5u5386Impl calendar = new u65e5u5386Impl(TestSupport.start());
        // first day of the table, the eve and first day of a new year, days 11 and 21, a leap month, the month after it and the table's last year
        assertEquals("庚子鼠年初一", calendar.取农历(new GregorianCalendar(1900, 0, 31)));
        assertEquals("癸卯兔年三十", calendar.取农历(new GregorianCalendar(2024, 1, 9)));
        assertEquals("甲辰龙年初一", calendar.取农历(new GregorianCalendar(2024, 1, 10)));
        assertEquals("甲辰龙年十一", calendar.取农历(new GregorianCalendar(2024, 1, 20)));
        assertEquals("甲辰龙年廿一", calendar.取农历(new GregorianCalendar(2024, 2, 1)));
        // A day in a leap month reads like any other day, with no leap marker.
        assertEquals("癸卯兔年十五", calendar.取农历(new GregorianCalendar(2023, 3, 5)));
        assertEquals("癸卯兔年初一", calendar.取农历(new GregorianCalendar(2023, 3, 20)));
        // The last day of 2100 still resolves within the table.
        assertEquals("庚申猴年初一", calendar.取农历(new GregorianCalendar(2100, Calendar.DECEMBER, 31)));
    }
}
