/*
 * Tests the grouped list component through its ExpandableListView, laid out at 480 by 800. Groups
 * and children are added, clicked, long-pressed and deleted, and each action must raise its event
 * with group and child indexes. Child images go through the ImageLoader singleton and finish off
 * the main thread, so the tests pump the looper until the expected events arrive.
 */
package com.e4a.runtime.components.impl.android.n56;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class GroupedListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private u5206u7ec4u5217u8868u6846Impl list;
    private ExpandableListView view;
    private List<String> ev;

    @After
    public void tearDown() {
        // ImageLoader is a process-wide singleton; destroying it after each test lets the next
        // 初始化下载引擎 start fresh.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    private void start() {
        mainActivity a = TestSupport.start();
        list = new u5206u7ec4u5217u8868u6846Impl(a);
        view = (ExpandableListView) list.getView();
        ev = TestSupport.record(list);
    }

    /**
     * Lays the view out at a fixed size so its rows exist. It then waits up to 250 rounds of 20
     * ms, five seconds, for the event count to reach the given number; 0 only lays out.
     */
    private void layoutAndWaitFor(int events) throws InterruptedException {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        for (int i = 0; i < 250 && ev.size() < events; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void groupsExpandAndChildrenReportClicksAndImageLoads() throws Exception {
        start();
        // A real 4 by 4 PNG on disk gives the loader an image it can decode.
        File f = tmp.newFile("c.png");
        Bitmap b = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        list.初始化下载引擎(2, 5, 5, 0, false);
        list.显示子项选择框(true);
        // 添加分组 returns the new group's index, 0 and then 1.
        assertEquals(0, list.添加分组("Friends", "2 online"));
        assertEquals(1, list.添加分组("Others", ""));
        list.添加子项(0, "t0", "Ann", "hi", f.getPath(), "Call");
        list.添加子项(0, "t1", "Bob", "", "", "Call");
        layoutAndWaitFor(0);
        // Row 0 is the first group; clicking it raises a click and expands the group.
        view.performItemClick(view.getChildAt(0), 0, 0);
        assertTrue(list.取分组状态(0));
        // A load the list cancels by binding the row again is reported as failed; a success follows.
        String loaded = "图片加载完毕[true, file://" + f.getPath() + ", [-119, 80, 78, 71";
        // Each round waits for one event more than are present, for up to ten rounds, until the
        // successful load shows up.
        for (int i = 0; i < 10 && ev.stream().noneMatch(e -> e.startsWith(loaded)); i++) {
            layoutAndWaitFor(ev.size() + 1);
        }
        assertEquals(List.of("分组被单击[0]", "分组被展开[0]"), ev.subList(0, 2));
        assertTrue(ev.toString(), ev.stream().anyMatch(e -> e.startsWith(loaded)));
        // After expanding, row 1 is Ann, the first child. Its children are the check box at 0, the
        // image at 1 and the button at 3.
        ViewGroup ann = (ViewGroup) view.getChildAt(1);
        assertTrue(((ImageView) ann.getChildAt(1)).getDrawable() != null);
        ev.clear();
        // Row 2 is Bob, reported as child 1 of group 0.
        view.performItemClick(view.getChildAt(2), 2, 0);
        ann.getChildAt(3).performClick();
        // The check box is present because 显示子项选择框(true) was called; clicking it ticks it, as
        // 取子项选择框状态 confirms.
        ann.getChildAt(0).performClick();
        assertTrue(list.取子项选择框状态(0, 0));
        list.收起分组(0);
        assertEquals(List.of("子项被单击[0, 1]", "子项按钮被单击[0, 0]", "子项选择框被单击[0, 0, true]", "分组被收起[0]"), ev);
    }

    @Test
    public void longPressTellsGroupsFromChildren() throws Exception {
        start();
        list.添加分组("G", "");
        list.添加子项(0, "", "C", "", "", "");
        list.展开分组(0);
        list.绑定弹出菜单();
        layoutAndWaitFor(0);
        // A long press on a group returns false yet still raises 分组被长按.
        assertFalse(view.getOnItemLongClickListener().onItemLongClick(view, view.getChildAt(0), 0, 0));
        // Row 1 is the only child, reported with both group and child index.
        view.getOnItemLongClickListener().onItemLongClick(view, view.getChildAt(1), 1, 0);
        assertEquals(List.of("分组被展开[0]", "分组被长按[0]", "子项被长按[0, 0]"), ev);
    }

    @Test
    public void deletingAGroupKeepsTheOthersExpandedAndChildrenReadBack() throws Exception {
        start();
        list.添加分组("A", "");
        list.添加分组("B", "");
        list.添加子项(1, "tag", "x", "info", "/x.png", "go");
        list.添加子项(1, "", "y", "", "", "");
        list.展开分组(1);
        // Removing group 0 moves B to index 0 with its expanded state and children intact.
        list.删除分组(0);
        assertEquals(1, list.取分组总数());
        assertEquals("B", list.取分组标题(0));
        assertTrue(list.取分组状态(0));
        assertEquals("tag", list.取子项标记(0, 0));
        assertEquals("/x.png", list.取子项图片(0, 0));
        assertEquals("go", list.取子项按钮标题(0, 0));
        // Deleting child 0 moves y up to index 0.
        list.删除子项(0, 0);
        assertEquals("y", list.取子项标题(0, 0));
        list.选中子项(0, 0, true);
        layoutAndWaitFor(0);
        View y = view.getChildAt(1);
        // A selected child is drawn light grey.
        assertEquals(Color.LTGRAY, ((ColorDrawable) y.getBackground()).getColor());
        // Its check box stays gone because 显示子项选择框 was never called in this test.
        assertEquals(View.GONE, ((CheckBox) ((ViewGroup) y).getChildAt(0)).getVisibility());
        list.清空所有数据();
        assertEquals(0, list.取分组总数());
    }
}
