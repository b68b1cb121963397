/*
 * Robolectric tests for the single-choice list component. Each test builds the component on the
 * activity from TestSupport.start, calls its item, check and background methods, and then checks
 * the ListView that getView returns and the events that TestSupport.record collects as name[args]
 * strings.
 */
package com.e4a.runtime.components.impl.android.n19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.graphics.Bitmap;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class SingleChoiceListTest {
    @Test
    public void itemsAreEditedCheckedAndClicked() {
        u5355u9009u5217u8868u6846Impl list = new u5355u9009u5217u8868u6846Impl(TestSupport.start());
        ListView view = (ListView) list.getView();
        List<String> events = TestSupport.record(list);
        list.添加项目("b");
        list.插入项目(0, "a");
        list.添加项目("c");
        list.置项目内容(2, "d");
        // At this point the items are a, b, c and then a, b, d, so removing index 1 leaves a and
        // d.
        list.删除项目(1);
        assertEquals(2, list.取项目数());
        assertEquals("a", list.取项目内容(0));
        assertEquals("d", view.getAdapter().getItem(1));
        list.置项目状态(0, true);
        // Clicking position 1 moves the single check there, so item 0, which was checked just
        // before, reads as unchecked afterwards.
        view.performItemClick(null, 1, 1);
        assertTrue(list.取项目状态(1));
        assertFalse(list.取项目状态(0));
        // With no menu bound, the long press is consumed and returns true; each click and long
        // press is recorded with its position.
        assertTrue(view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0));
        assertEquals(List.of("表项被单击[1]", "表项被长按[0]"), events);
        list.清空项目();
        assertEquals(0, view.getCount());
    }

    @Test
    public void boundMenuLetsLongPressThrough() {
        mainActivity a = TestSupport.start();
        u5355u9009u5217u8868u6846Impl list = new u5355u9009u5217u8868u6846Impl(a);
        ListView view = (ListView) list.getView();
        list.绑定弹出菜单();
        // Once 绑定弹出菜单 has run, the long press returns false so that the activity, as context-menu
        // listener, can open its menu.
        assertFalse(view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0));
        assertSame(a, Shadows.shadowOf(view).getOnCreateContextMenuListener());
    }

    @Test
    public void backgroundFromFileOrResource() throws Exception {
        u5355u9009u5217u8868u6846Impl list = new u5355u9009u5217u8868u6846Impl(TestSupport.start());
        ListView view = (ListView) list.getView();
        File png = new File(view.getContext().getCacheDir(), "bg.png");
        // A real 4x4 PNG is written to the cache directory so that 背景图片 has a file it can decode,
        // and its getter returns the same path.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        list.背景图片(png.getPath());
        assertEquals(png.getPath(), list.背景图片());
        assertNotNull(view.getBackground());
        // A path that does not exist clears the background rather than keeping the previous image.
        list.背景图片("missing.png");
        assertNull(view.getBackground());
        list.背景图片2(android.R.drawable.star_on);
        assertEquals(android.R.drawable.star_on, Shadows.shadowOf(view.getBackground()).getCreatedFromResId());
    }
}
