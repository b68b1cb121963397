/*
 * Tests the rich text box component through the EditText it wraps. Styled text is built up piece
 * by piece, given ranges of colour, style, link and image, and then placed into the view, after
 * which the test checks the spans on the resulting Spanned. Other tests cover input modes,
 * multi-line switching, and which edits and key presses reach the program as events.
 */
package com.e4a.runtime.components.impl.android.richtextbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.os.Looper;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;

@RunWith(RobolectricTestRunner.class)
public class RichTextBoxTest {
    @Test
    public void styledTextSpansIncludeTheStopPosition() {
        RichTextBoxImpl box = new RichTextBoxImpl(TestSupport.start());
        box.创建风格文本("Hello");
        box.追加风格文本(" world");
        // Style ranges include their stop position. So 0..4 gives a span ending at 5, and 6..10
        // gives 6..11.
        box.置风格文本前景色(0xFFFF0000, 0, 4);
        box.置风格文本字体样式(2, 6, 10);
        box.置风格文本超链接("http://127.0.0.1/", 6, 10);
        // An image whose file does not exist adds no ImageSpan at all.
        box.置风格文本图片("/no/such.png", 0, 0);
        box.置入风格文本();
        Spanned text = (Spanned) ((EditText) box.getView()).getText();
        assertEquals("Hello world", text.toString());
        ForegroundColorSpan color = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0000, color.getForegroundColor());
        assertEquals(5, text.getSpanEnd(color));
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertArrayEquals(new int[] {6, 11}, new int[] {text.getSpanStart(bold), text.getSpanEnd(bold)});
        assertEquals("http://127.0.0.1/", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
        assertEquals(0, text.getSpans(0, text.length(), ImageSpan.class).length);
    }

    @Test
    public void inputModesAndMultiLine() {
        RichTextBoxImpl box = new RichTextBoxImpl(TestSupport.start());
        EditText view = (EditText) box.getView();
        box.输入方式(2);
        assertEquals(InputType.TYPE_CLASS_PHONE, view.getInputType());
        // Mode 9 is stored and read back, but it leaves the input type at the phone class set
        // before.
        box.输入方式(9);
        assertEquals(9, box.输入方式());
        assertEquals(InputType.TYPE_CLASS_PHONE, view.getInputType());
        box.置多行模式(true);
        assertFalse(view.isSingleLine());
        box.置多行模式(false);
        assertTrue(view.isSingleLine());
    }

    @Test
    public void editsKeysAndChangesReachTheProgram() {
        RichTextBoxImpl box = new RichTextBoxImpl(TestSupport.start());
        List<String> events = TestSupport.record(box);
        EditText view = (EditText) box.getView();
        // Text set straight on the view raises no change event, even after idling. Only edits made
        // through the component reach the program.
        for (int i = 1; i <= 6; i++) {
            view.setText("x".repeat(i));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        // Inserting "ab" at 0 into six x's gives "abxxxxxx". Deleting 1..3 then removes "bx", the
        // characters at 1 and 2, giving "axxxxx". Unlike the style ranges, this stop position is
        // not included.
        box.插入文本(0, "ab");
        box.删除文本(1, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("内容被改变[abxxxxxx]", "内容被改变[axxxxx]"), events);

        // The handler sets the second event argument, a boolean reference, to true. That consumes
        // the key: dispatch returns true and the text stays unchanged.
        EventDispatcher.registerEventHandler(box, (name, args) -> ((BooleanReferenceParameter) args[1]).set(true));
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)));
        assertEquals("axxxxx", view.getText().toString());
    }
}
