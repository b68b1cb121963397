/*
 * Robolectric tests for the label component. They cover HTML with styles and resource images,
 * strike-through and line spacing, font size in normal and adaptive modes, and click and
 * long-press events. Events go both to the label and to a listener bound with 绑定事件. Adaptive mode
 * is static state, so it is reset after each test.
 */
package com.e4a.runtime.components.impl.android.n3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.TimeUnit;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

@RunWith(RobolectricTestRunner.class)
public class LabelTest {
    /**
     * 置自适应 is static, so adaptive mode is turned off after each test to stop it leaking into the
     * next one.
     */
    @After
    public void notAdaptive() {
        u5e94u7528u64cdu4f5c.置自适应(false);
    }

    @Test
    public void showsHtmlWithStylesAndResourceImages() {
        u6807u7b7eImpl label = new u6807u7b7eImpl(TestSupport.start());
        TextView view = (TextView) label.getView();
        label.加载超文本("<b>Bold</b> plain");
        Spanned text = (Spanned) view.getText();
        assertEquals("Bold plain", text.toString());
        // The bold span ends at offset 4, just after Bold.
        assertEquals(4, text.getSpanEnd(text.getSpans(0, text.length(), StyleSpan.class)[0]));
        // 加载超文本2 resolves an img src given as a resource id, which yields exactly one ImageSpan.
        label.加载超文本2("a<img src=\"" + android.R.drawable.star_on + "\">b");
        text = (Spanned) view.getText();
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        label.添加删除线();
        assertTrue((view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        label.置行间距(1.5f);
        assertEquals(1.5f, view.getLineSpacingMultiplier(), 0f);
    }

    @Test
    public void fontSizeIsInPixelsOnlyInAdaptiveMode() {
        mainActivity activity = TestSupport.start();
        u6807u7b7eImpl label = new u6807u7b7eImpl(activity);
        TextView view = (TextView) label.getView();
        assertEquals(9f, label.字体大小(), 0f);
        label.字体大小(12);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, activity.getResources().getDisplayMetrics());
        // Outside adaptive mode the size is in sp, so 12 becomes 12 scaled pixels; the default
        // read just before is 9.
        assertEquals(sp, view.getTextSize(), 0.01f);
        u5e94u7528u64cdu4f5c.置自适应(true);
        label.字体大小(12);
        // In adaptive mode the pixel size comes from 转换字体大小, yet the getter still returns the 12
        // that was set.
        assertEquals(u5e94u7528u64cdu4f5c.转换字体大小(12), view.getTextSize(), 0.01f);
        assertEquals(12f, label.字体大小(), 0f);
    }

    @Test
    public void clicksReachTheLabelAndItsBoundListenerWithTheIndex() {
        mainActivity activity = TestSupport.start();
        u6807u7b7eImpl label = new u6807u7b7eImpl(activity);
        u4e8bu4ef6u76d1u542cu5668Impl listener = new u4e8bu4ef6u76d1u542cu5668Impl(activity);
        List<String> labelEvents = TestSupport.record(label);
        List<String> listenerEvents = TestSupport.record(listener);
        label.置组件索引(7);
        assertEquals(7, label.取组件索引());
        // The label reports clicks without any listen call; this first click, made before 绑定事件,
        // reaches only the label.
        label.getView().performClick();
        label.绑定事件(listener);
        label.getView().performClick();
        label.getView().performLongClick();
        assertEquals(List.of("被单击[]", "被单击[]", "被长按[]"), labelEvents);
        // The bound listener receives each event with index 7, while the label gets its own events
        // without arguments.
        assertEquals(List.of("被单击[7]", "被长按[7]"), listenerEvents);
    }

    @Test
    public void longPressAndLiftRaisesOnlyTheLongPress() {
        u6807u7b7eImpl label = new u6807u7b7eImpl(TestSupport.start());
        List<String> events = TestSupport.record(label);
        View view = label.getView();
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The looper is advanced past the long-press timeout, with a 500 ms margin, before the
        // finger lifts.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 500, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
        // Lifting the finger after a long press raises no click.
        assertEquals(List.of("被长按[]"), events);
    }
}
