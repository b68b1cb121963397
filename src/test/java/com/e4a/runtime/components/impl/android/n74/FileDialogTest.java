/*
 * Robolectric tests for the file-browser dialog, run with native graphics so that icon bitmaps
 * hold real pixels. show builds a fixed tree in a temporary folder, opens the dialog at its root
 * and returns the newest dialog. The helpers find views by child index: child 0 of the content is
 * the path label, child 2 is the list, and child 1 plus the two children of child 3 are the
 * buttons that press looks through by label. Tests click rows by title, press buttons and compare
 * the 选择完毕 results recorded for the component.
 */
package com.e4a.runtime.components.impl.android.n74;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileDialogTest {
    /**
     * TemporaryFolder gives each test a fresh tree and deletes it afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private String root;
    /**
     * box and ev are set by show; later 显示对话框 calls on the same box keep reporting into this ev
     * list.
     */
    private u6587u4ef6u6d4fu89c8u6846Impl box;
    private List<String> ev;

    private Dialog show(int style, int type) throws Exception {
        File music = tmp.newFolder("music");
        tmp.newFolder("music", "live");
        // The tree is music/ with a subfolder live, six files including the dot-file .hidden, and
        // top.apk at the root.
        for (String f : new String[] {"a.mp3", "B.TXT", "c.Mp3", "film.rmvb", "x.e4a", ".hidden"}) {
            new File(music, f).createNewFile();
        }
        tmp.newFile("top.apk");
        root = tmp.getRoot().getPath();
        mainActivity a = TestSupport.start();
        box = new u6587u4ef6u6d4fu89c8u6846Impl(a);
        ev = TestSupport.record(box);
        box.显示对话框(style, type, root);
        return ShadowDialog.getLatestDialog();
    }

    private static ViewGroup content(Dialog d) {
        // The first child of android.R.id.content is the dialog's own root layout.
        return (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ListView list(Dialog d) {
        return (ListView) content(d).getChildAt(2);
    }

    private static ViewGroup row(ListView lv, int i) {
        // Passing a null convertView makes the adapter build a fresh row, so reading it does not
        // depend on what the list has laid out.
        return (ViewGroup) lv.getAdapter().getView(i, null, lv);
    }

    private static String title(ViewGroup row) {
        // In each row, child 1 is the title text and child 0 carries the icon as a BitmapDrawable
        // background.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /** Each row as "title:icon colour", sorted by title. */
    private static List<String> rows(Dialog d) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list(d).getAdapter().getCount(); i++) {
            Bitmap b = ((BitmapDrawable) row(list(d), i).getChildAt(0).getBackground()).getBitmap();
            // The centre pixel is written as ARGB hex, for example "ff285adc".
            out.add(title(row(list(d), i)) + ":" + Integer.toHexString(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)));
        }
        // Sorting makes the check independent of listing order; String order puts uppercase first,
        // which is why "B.TXT" comes before "a.mp3".
        Collections.sort(out);
        return out;
    }

    private static void click(Dialog d, String title) {
        int i = 0;
        while (!title(row(list(d), i)).equals(title)) i++;
        // Item click by position alone, with a null view and id 0, is enough to reach the list's
        // click listener.
        list(d).performItemClick(null, i, 0);
    }

    private static void press(Dialog d, String label) {
        ViewGroup c = content(d);
        ViewGroup buttons = (ViewGroup) c.getChildAt(3);
        // Every view whose text equals the label is clicked, so labels must be exact.
        for (android.view.View v : Arrays.asList(c.getChildAt(1), buttons.getChildAt(0), buttons.getChildAt(1))) {
            if (((TextView) v).getText().toString().equals(label)) v.performClick();
        }
        // The result is delivered by a broadcast, so the looper must idle before ev is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensSubFolderAndReturnsChosenFile() throws Exception {
        Dialog d = show(1, 2);
        click(d, "music");
        // Opening a folder updates the path label to root plus "/music".
        assertEquals(root + "/music", ((TextView) content(d).getChildAt(0)).getText().toString());
        click(d, "a.mp3");
        press(d, "确定");
        assertEquals(Arrays.asList("选择完毕[" + root + "/music/a.mp3]"), ev);
        assertFalse(d.isShowing());
    }

    @Test
    public void filesGetIconsByLastFourCharactersAndHiddenOnesAreLeftOut() throws Exception {
        Dialog d = show(1, 2);
        click(d, "music");
        // folder amber, .mp3 magenta, .TXT blue, mixed-case .Mp3 plain grey, rmvb purple, .e4a red
        assertEquals(Arrays.asList("B.TXT:ff285adc", "a.mp3:ffc828c8", "c.Mp3:ff969696", "film.rmvb:ff6432a0",
                "live:fff0be28", "x.e4a:ffd21e28"), rows(d));
    }

    @Test
    public void folderModeListsFoldersOnlyAndReturnsCurrentFolderOrEmptyOnCancel() throws Exception {
        Dialog d = show(2, 1);
        // In folder mode the root lists only the music folder; top.apk is left out.
        assertEquals(Arrays.asList("music:fff0be28"), rows(d));
        click(d, "music");
        click(d, "live");
        // Entering music and then live, then going up once, leaves music as the current folder
        // returned by OK.
        press(d, "回到上级目录");
        press(d, "确定");
        // a second dialog registers its own receiver; cancel reports ""
        box.显示对话框(2, 1, root);
        // Cancel on the second dialog reports an empty path.
        press(ShadowDialog.getLatestDialog(), "取消");
        assertEquals(Arrays.asList("选择完毕[" + root + "/music]", "选择完毕[]"), ev);
    }

    @Test
    public void okWithoutHighlightedFileReturnsEmptyAndOpeningOrLeavingFolderClearsHighlight() throws Exception {
        Dialog d = show(1, 2);
        // Highlighting top.apk and then opening music clears the highlight, so OK returns "".
        click(d, "top.apk");
        click(d, "music");
        press(d, "确定");
        // going up by the button, then by the back key
        for (int i = 0; i < 2; i++) {
            box.显示对话框(1, 2, root);
            d = ShadowDialog.getLatestDialog();
            click(d, "music");
            click(d, "x.e4a");
            // The back key is expected to go up a folder just like the button, clearing the x.e4a
            // highlight the same way.
            if (i == 0) press(d, "回到上级目录"); else d.onBackPressed();
            press(d, "确定");
        }
        // Three empty results: one from the first dialog and one from each loop pass.
        assertEquals(Arrays.asList("选择完毕[]", "选择完毕[]", "选择完毕[]"), ev);
    }
}
