/*
 * Robolectric tests for the horizontal slider component. They cover the range, clamping, drag
 * events and image settings, checked on the SeekBar from getView and in the events recorded by
 * TestSupport.record.
 */
package com.e4a.runtime.components.impl.android.n25;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.List;

import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HorizontalSliderTest {
    @Test
    public void positionsAndDraggingRaiseEvents() {
        u6c34u5e73u6ed1u5757u6761Impl slider = new u6c34u5e73u6ed1u5757u6761Impl(TestSupport.start());
        SeekBar view = (SeekBar) slider.getView();
        List<String> events = TestSupport.record(slider);
        assertEquals(100, slider.最大位置());
        slider.最大位置(50);
        slider.位置(80);
        // Position 80 exceeds the new maximum of 50, so it is clamped to 50.
        assertEquals(50, slider.位置());
        slider.onStartTrackingTouch(view);
        view.setProgress(20);
        slider.onStopTrackingTouch(view);
        // The drag callbacks are called directly on the component, which acts as the SeekBar's
        // change listener, so the setProgress call between them is reported like any other change.
        assertEquals(List.of("位置被改变[0]", "位置被改变[50]", "开始拖动[]", "位置被改变[20]", "停止拖动[]"), events);
    }

    @Test
    public void imagesReplaceThumbAndProgress() {
        u6c34u5e73u6ed1u5757u6761Impl slider = new u6c34u5e73u6ed1u5757u6761Impl(TestSupport.start());
        SeekBar view = (SeekBar) slider.getView();
        slider.滑块图片(android.R.drawable.star_on);
        assertNotNull(view.getThumb());
        float density = view.getResources().getDisplayMetrics().density;
        // The thumb offset is one dp rounded to pixels; at density 1.5, for example, (int) (1.5 +
        // 0.5) gives 2.
        assertEquals((int) (density + 0.5f), view.getThumbOffset());
        slider.进度图片(android.R.drawable.progress_horizontal);
        // Setting a progress image leaves no left padding.
        assertEquals(0, view.getPaddingLeft());
    }
}
