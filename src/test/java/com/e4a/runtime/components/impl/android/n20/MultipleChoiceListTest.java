/*
 * Robolectric tests for the multiple-choice list component. They edit items, toggle checks by
 * clicking, bind a menu and set backgrounds, then check the ListView from getView and the events
 * recorded by TestSupport.record.
 */
package com.e4a.runtime.components.impl.android.n20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class MultipleChoiceListTest {
    @Test
    public void itemsAreEditedAndCheckedEachOnItsOwn() {
        u591au9009u5217u8868u6846Impl list = new u591au9009u5217u8868u6846Impl(TestSupport.start());
        ListView view = (ListView) list.getView();
        List<String> events = TestSupport.record(list);
        list.添加项目("a");
        list.添加项目("c");
        list.插入项目(1, "b");
        // The items are a, c, then a, b, c after the insert, and a, b, d after replacing index 2.
        list.置项目内容(2, "d");
        assertEquals(3, list.取项目数());
        assertEquals("b", list.取项目内容(1));
        assertEquals("d", view.getAdapter().getItem(2));
        list.置项目状态(0, true);
        view.performItemClick(null, 2, 2);
        // Checks are independent here: clicking item 2 leaves item 0 checked.
        assertTrue(list.取项目状态(0));
        assertTrue(list.取项目状态(2));
        view.performItemClick(null, 2, 2);
        // A second click on the same item turns its check off, and every click is still reported.
        assertFalse(list.取项目状态(2));
        assertTrue(view.getOnItemLongClickListener().onItemLongClick(view, null, 1, 1));
        assertEquals(List.of("表项被单击[2]", "表项被单击[2]", "表项被长按[1]"), events);
        list.删除项目(0);
        assertEquals("b", list.取项目内容(0));
        list.清空项目();
        assertEquals(0, view.getCount());
    }

    @Test
    public void boundMenuLetsLongPressThrough() {
        mainActivity a = TestSupport.start();
        u591au9009u5217u8868u6846Impl list = new u591au9009u5217u8868u6846Impl(a);
        ListView view = (ListView) list.getView();
        list.绑定弹出菜单();
        // After 绑定弹出菜单 the long press is no longer consumed, so the activity's context menu can
        // open.
        assertFalse(view.getOnItemLongClickListener().onItemLongClick(view, null, 0, 0));
        assertSame(a, Shadows.shadowOf(view).getOnCreateContextMenuListener());
    }

    @Test
    public void backgroundImageFromMissingAssetClearsBackground() {
        u591au9009u5217u8868u6846Impl list = new u591au9009u5217u8868u6846Impl(TestSupport.start());
        ListView view = (ListView) list.getView();
        list.背景图片2(android.R.drawable.star_on);
        assertEquals(android.R.drawable.star_on, list.背景图片2());
        assertEquals(android.R.drawable.star_on, Shadows.shadowOf(view.getBackground()).getCreatedFromResId());
        // An empty path leaves the resource background in place, while a path to a missing file
        // clears the background.
        list.背景图片("");
        assertEquals(android.R.drawable.star_on, Shadows.shadowOf(view.getBackground()).getCreatedFromResId());
        list.背景图片("missing.png");
        assertNull(view.getBackground());
    }
}
