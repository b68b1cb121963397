/*
 * Robolectric tests of the vertical slider component. The first test lays its view out at 40×200
 * px and drives a touch sequence, then checks the events raised and the final position. The second
 * checks that a position above the maximum is held at the maximum.
 */
package com.e4a.runtime.components.impl.android.seekbar;

import static org.junit.Assert.assertEquals;

import java.util.List;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class VerticalSliderTest {
    /**
     * Sends one touch at x = 5 and the given y, with the same down and event time, through the
     * view's normal dispatch path.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
    }

    @Test
    public void touchAlongTheHeightSetsThePositionFromTheBottom() {
        u5782u76f4u6ed1u5757u6761Impl slider = new u5782u76f4u6ed1u5757u6761Impl(TestSupport.start());
        VerticalSeekBar view = (VerticalSeekBar) slider.getView();
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 200);
        // Zero padding makes the track span the full 200 px height, which the worked positions
        // below depend on.
        view.setPadding(0, 0, 0, 0);
        List<String> events = TestSupport.record(slider);
        touch(view, MotionEvent.ACTION_DOWN, 150);
        touch(view, MotionEvent.ACTION_MOVE, 20);
        touch(view, MotionEvent.ACTION_UP, 20);
        // Each position is the distance from the bottom as a percent of the height: y = 150 gives
        // (200 − 150) / 200 = 25, and y = 20 gives (200 − 20) / 200 = 90. The up event raises only
        // the stop event.
        assertEquals(List.of("开始拖动[]", "位置被改变[25]", "位置被改变[90]", "停止拖动[]"), events);
        assertEquals(90, slider.位置());
    }

    @Test
    public void positionIsKeptWithinTheMaximum() {
        u5782u76f4u6ed1u5757u6761Impl slider = new u5782u76f4u6ed1u5757u6761Impl(TestSupport.start());
        slider.最大位置(10);
        // A request of 30 over a maximum of 10 reads back as 10.
        slider.位置(30);
        assertEquals(10, slider.位置());
        assertEquals(10, slider.最大位置());
    }
}
