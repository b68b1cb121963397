/*
 * Robolectric tests for the password edit box, driven partly through its underlying EditText and
 * partly through the component's own methods. They check that text set straight on the view raises
 * nothing while the component's insert and delete calls report the new text. They also cover
 * masking and the display mode, hint, selection and caret, and a key handler whose
 * BooleanReferenceParameter decides whether a key is consumed. The last test loads a left icon
 * from a file path.
 */
package com.e4a.runtime.components.impl.android.n8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;

@RunWith(RobolectricTestRunner.class)
public class PasswordBoxTest {
    @Test
    public void editsMasksAndReportsChanges() throws Exception {
        密码编辑框Impl box = new 密码编辑框Impl(TestSupport.start());
        List<String> events = TestSupport.record(box);
        EditText view = (EditText) box.getView();
        // Five direct setText calls followed by an idle must raise no 内容被改变 event.
        for (String text : new String[] {"a", "ab", "abc", "abcd", "abcde"}) {
            view.setText(text);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        // Inserting "XY" at 5 gives "abcdeXY"; removing the first two characters then gives
        // "cdeXY", and each step reports its result.
        box.插入文本(5, "XY");
        box.删除文本(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cdeXY", view.getText().toString());
        assertEquals(List.of("内容被改变[abcdeXY]", "内容被改变[cdeXY]"), events);

        box.提示信息("password");
        assertEquals("password", view.getHint().toString());
        // The box is masked by default.
        assertTrue(view.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Mode 2 shows plain text.
        box.置密码显示方式(2);
        assertFalse(view.getTransformationMethod() instanceof PasswordTransformationMethod);
        box.选中文本(1, 3);
        // After selecting 1..3, 取光标位置 reports 1, the start of the selection.
        assertEquals(1, box.取光标位置());
        box.置光标位置(4);
        assertEquals(4, view.getSelectionEnd());
    }

    @Test
    public void keyIsStoppedOnlyWhenTheHandlerSaysSo() {
        密码编辑框Impl box = new 密码编辑框Impl(TestSupport.start());
        EditText view = (EditText) box.getView();
        boolean[] stop = {true};
        // The handler writes stop[0] into args[1] for every event it gets.
        EventDispatcher.registerEventHandler(box, (name, args) -> ((BooleanReferenceParameter) args[1]).set(stop[0]));
        // With the flag true, dispatch reports the key as handled and no character is typed.
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals("", view.getText().toString());
        stop[0] = false;
        // With the flag false, the key reaches the editor and types "a".
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("a", view.getText().toString());
    }

    @Test
    public void leftIconLoadsFromAFileAndAMissingOneClearsIt() throws Exception {
        密码编辑框Impl box = new 密码编辑框Impl(TestSupport.start());
        EditText view = (EditText) box.getView();
        File png = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 PNG is written so the icon must be scaled; the test expects width 20 and
            // padding 3 from the arguments 20, 10 and 3.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        box.置左侧图标(png.getAbsolutePath(), 20, 10, 3);
        assertEquals(20, view.getCompoundDrawables()[0].getBounds().width());
        assertEquals(3, view.getCompoundDrawablePadding());
        // A path that does not exist removes the left drawable rather than keeping the old one.
        box.置左侧图标(png.getPath() + ".none", 20, 10, 3);
        assertNull(view.getCompoundDrawables()[0]);
    }
}
