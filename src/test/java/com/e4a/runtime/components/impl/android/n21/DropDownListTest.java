/*
 * Robolectric tests for the drop-down component, backed by a Spinner. One test edits items with
 * their tags and selects through the API; the other opens the popup and picks a row from it. Both
 * read the events collected by TestSupport.record.
 */
package com.e4a.runtime.components.impl.android.n21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.graphics.Color;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DropDownListTest {
    @Test
    public void itemsWithTagsAndSelection() {
        u4e0bu62c9u5217u8868u6846Impl box = new u4e0bu62c9u5217u8868u6846Impl(TestSupport.start());
        Spinner view = (Spinner) box.getView();
        List<String> events = TestSupport.record(box);
        box.添加项目("a");
        box.添加项目("c");
        box.插入项目(1, "b");
        box.置项目标记(1, "tb");
        box.置项目标记(2, "tc");
        box.置项目内容(2, "d");
        // Tags move with their items: after a is removed, b and d sit at 0 and 1 with tb and tc.
        box.删除项目(0);
        assertEquals(2, box.取项目数());
        assertEquals("b", box.取项目内容(0));
        assertEquals("tb", box.取项目标记(0));
        assertEquals("tc", box.取项目标记(1));
        assertEquals("d", view.getAdapter().getItem(1));
        // The main looper is idled before and after the selection so that pending Spinner work
        // runs, and the event list ends up holding only the selection of 1.
        ShadowLooper.idleMainLooper();
        box.置选中项目颜色(Color.RED);
        box.现行选中项(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, box.现行选中项());
        assertEquals(1, view.getSelectedItemPosition());
        // The colour given to 置选中项目颜色 is applied to the text of the selected view.
        assertEquals(Color.RED, ((TextView) view.getSelectedView()).getCurrentTextColor());
        assertEquals(List.of("表项被选择[1]"), events);
        box.清空项目();
        assertEquals(0, view.getCount());
    }

    @Test
    public void pickFromPopupSelects() {
        u4e0bu62c9u5217u8868u6846Impl box = new u4e0bu62c9u5217u8868u6846Impl(TestSupport.start());
        box.getView();
        List<String> events = TestSupport.record(box);
        box.添加项目("a");
        box.添加项目("b");
        ShadowLooper.idleMainLooper();
        box.弹出列表项();
        // 弹出列表项 opens a ListPopupWindow; clicking its second row selects position 1 and reports
        // that selection.
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        popup.performItemClick(1);
        assertEquals(1, box.现行选中项());
        assertEquals(List.of("表项被选择[1]"), events);
    }
}
