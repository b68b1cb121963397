/*
 * Robolectric tests for the edit-box component that drive its text, selection, hint, HTML, key,
 * click and input-mode methods. Results are read from the EditText that getView returns, and
 * events are collected by TestSupport.record or by a handler registered directly with
 * EventDispatcher.
 */
package com.e4a.runtime.components.impl.android.n2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;

@RunWith(RobolectricTestRunner.class)
public class EditBoxTest {
    @Test
    public void editsTextAndReportsEachChange() {
        u7f16u8f91u6846Impl box = new u7f16u8f91u6846Impl(TestSupport.start());
        List<String> events = TestSupport.record(box);
        EditText view = (EditText) box.getView();
        box.加入文本("hello");
        box.插入文本(0, ">");
        // The text goes from hello to >hello; removing the range 1 to 3 drops h and e and leaves
        // >llo, and every edit reports the whole new text.
        box.删除文本(1, 3);
        assertEquals(">llo", view.getText().toString());
        assertEquals(List.of("内容被改变[hello]", "内容被改变[>hello]", "内容被改变[>llo]"), events);

        box.选中文本(1, 3);
        // 取光标位置 returns the selection start, so after selecting 1 to 3 it reads 1 while the end is
        // 3.
        assertEquals(1, box.取光标位置());
        assertEquals(3, view.getSelectionEnd());
        box.全选();
        // 全选 selects all four characters of >llo.
        assertEquals(4, view.getSelectionEnd());
        box.置光标位置(2);
        assertEquals(2, box.取光标位置());
        box.提示信息("name");
        assertEquals("name", view.getHint().toString());
        box.加载超文本("<b>bold</b>");
        assertEquals("bold", view.getText().toString());
    }

    @Test
    public void keyIsStoppedOnlyWhenTheHandlerSaysSo() {
        u7f16u8f91u6846Impl box = new u7f16u8f91u6846Impl(TestSupport.start());
        EditText view = (EditText) box.getView();
        List<Integer> keys = new ArrayList<>();
        boolean[] stop = {true};
        // The handler receives the key code and a reference parameter; setting that parameter to
        // true stops the key from reaching the text.
        EventDispatcher.registerEventHandler(box, (name, args) -> {
            if (name.equals("按下某键")) {
                keys.add((Integer) args[0]);
                ((BooleanReferenceParameter) args[1]).set(stop[0]);
            }
        });
        // While the flag is true the key is reported as handled, and A never reaches the text.
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals("", view.getText().toString());
        stop[0] = false;
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_B));
        assertEquals("b", view.getText().toString());
        // Key B is sent down and then up but is listed only once, so only the key-down raises
        // 按下某键.
        assertEquals(List.of(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B), keys);
    }

    @Test
    public void clickIsReportedOnceListenedForAndHandedToTheBoundListener() {
        mainActivity activity = TestSupport.start();
        u7f16u8f91u6846Impl box = new u7f16u8f91u6846Impl(activity);
        u4e8bu4ef6u76d1u542cu5668Impl listener = new u4e8bu4ef6u76d1u542cu5668Impl(activity);
        List<String> events = TestSupport.record(box);
        List<String> bound = TestSupport.record(listener);
        box.置组件索引(7);
        box.绑定事件(listener);
        box.getView().performClick();
        // Before 监听被单击事件 is called, a click raises nothing, either on the box or on the bound
        // listener.
        assertEquals(List.of(), events);
        box.监听被单击事件();
        box.getView().performClick();
        assertEquals(List.of("被单击[]"), events);
        // The box's own event has no arguments, while the bound listener receives the index that
        // 置组件索引 set.
        assertEquals(List.of("被单击[7]"), bound);
        assertEquals(7, box.取组件索引());
    }

    @Test
    public void inputModesMapToInputTypes() {
        u7f16u8f91u6846Impl box = new u7f16u8f91u6846Impl(TestSupport.start());
        EditText view = (EditText) box.getView();
        int[] types = {InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_PHONE, InputType.TYPE_NULL,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE};
        // Modes 1 to 4 map in order to the text, phone, none and multi-line text input types, and
        // the getter returns the mode that was set.
        for (int mode = 1; mode <= 4; mode++) {
            box.输入方式(mode);
            assertEquals(mode, box.输入方式());
            assertEquals(types[mode - 1], view.getInputType());
        }
        box.置搜索模式();
        assertEquals(EditorInfo.IME_ACTION_SEARCH, view.getImeOptions());
        // Search mode also limits the box to a single line.
        assertEquals(1, view.getMaxLines());
    }
}
