/*
 * Checks the advanced table component through the views it builds. The `layout` helper reaches the
 * TableLayout two ViewGroups below the component's view. Rows in that layout alternate with
 * divider views: child 0 is a divider, 1 the header, 2 a divider, then 3 is data row 0 and 5 is
 * data row 1. Within a row, cell views also alternate with dividers, so column c sits at child
 * 2c+1; a two-column header thus has 5 children. Data-row indexes given to the component leave the
 * header out.
 */
package com.e4a.runtime.components.impl.android.n95;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.e4a.runtime.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdvancedTableTest {
    private static TableLayout layout(u9ad8u7ea7u8868u683cImpl table) {
        return (TableLayout) ((ViewGroup) ((ViewGroup) table.getView()).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void headerRowsAndClicks() {
        u9ad8u7ea7u8868u683cImpl table = new u9ad8u7ea7u8868u683cImpl(TestSupport.start());
        TableLayout layout = layout(table);
        List<String> events = TestSupport.record(table);
        table.表头背景颜色(Color.BLUE);
        table.表头字体颜色(Color.YELLOW);
        table.分割线颜色(Color.GREEN);
        table.单元格字体颜色(Color.MAGENTA);
        table.添加表头(new String[] {"名", "值"});
        table.添加一行(new String[] {"a", "1"}, Color.WHITE);
        table.添加一行(new String[] {"b", "2"}, Color.LTGRAY);
        table.添加一行(new String[] {"c", "3"}, Color.WHITE);
        assertEquals(3, table.取行数());
        assertEquals(2, table.取列数());
        assertEquals("b", table.取单元格内容(1, 0));
        table.置单元格内容(1, 1, "22");
        assertEquals("22", table.取单元格内容(1, 1));
        // Row 3 does not exist, since only rows 0..2 are there. Reading it gives an empty string
        // rather than an error.
        assertEquals("", table.取单元格内容(3, 0));
        TableRow head = (TableRow) layout.getChildAt(1);
        assertEquals(5, head.getChildCount());
        assertEquals("值", ((TextView) head.getChildAt(3)).getText().toString());
        assertEquals(Color.YELLOW, ((TextView) head.getChildAt(3)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) head.getBackground()).getColor());
        // Divider colour shows up both on the vertical divider at the start of a row and on the
        // horizontal divider view between rows.
        assertEquals(Color.GREEN, ((ColorDrawable) head.getChildAt(0).getBackground()).getColor());
        assertEquals(Color.GREEN, ((ColorDrawable) layout.getChildAt(2).getBackground()).getColor());
        // Child 5 of the layout is data row 1. Its column 1 cell is child 3, and it holds the
        // value that was just set.
        TableRow row = (TableRow) layout.getChildAt(5);
        assertEquals("22", ((TextView) row.getChildAt(3)).getText().toString());
        assertEquals(Color.MAGENTA, ((TextView) row.getChildAt(3)).getCurrentTextColor());
        assertEquals(Color.LTGRAY, ((ColorDrawable) row.getBackground()).getColor());
        table.置表格行背景色(1, Color.CYAN);
        assertEquals(Color.CYAN, ((ColorDrawable) row.getBackground()).getColor());
        // Clicks report the row's current position, not the one it had when added. Before the
        // delete this row is 1. After row 0 is removed the same view reports 0, and the view now
        // at child 5, row "c", reports 1.
        row.performClick();
        table.删除一行(0);
        assertEquals(2, table.取行数());
        assertEquals("c", table.取单元格内容(1, 0));
        row.performClick();
        layout.getChildAt(5).performClick();
        assertEquals(List.of("表格行被单击[1]", "表格行被单击[0]", "表格行被单击[1]"), events);
        // Clearing removes every child, including the header and the dividers, not just the data
        // rows.
        table.清空表格();
        assertEquals(0, table.取行数());
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void stretchDefaultsToLastColumnElseTheGivenOne() {
        u9ad8u7ea7u8868u683cImpl table = new u9ad8u7ea7u8868u683cImpl(TestSupport.start());
        table.添加表头(new String[] {"a", "b", "c"});
        // With three columns, the last cell sits at child 2·2+1 = 5, and that column stretches by
        // default. A given column 0 maps to child 1 instead.
        assertTrue(layout(table).isColumnStretchable(5));
        assertFalse(layout(table).isColumnStretchable(1));
        u9ad8u7ea7u8868u683cImpl other = new u9ad8u7ea7u8868u683cImpl(TestSupport.start());
        other.拉伸列(0);
        other.添加表头(new String[] {"a", "b", "c"});
        assertTrue(layout(other).isColumnStretchable(1));
        assertFalse(layout(other).isColumnStretchable(5));
    }

    @Test
    public void imageCellsShowPicturesUnlessTurnedOff() throws Exception {
        u9ad8u7ea7u8868u683cImpl table = new u9ad8u7ea7u8868u683cImpl(TestSupport.start());
        File png = new File(table.getView().getContext().getCacheDir(), "cell.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        table.添加表头(new String[] {"图", "名"});
        table.添加一行(new String[] {png.getPath(), "x.png"}, Color.WHITE);
        table.显示图片(false);
        table.添加一行(new String[] {png.getPath(), "y"}, Color.WHITE);
        // Child 3 is the first data row. Its second cell is also an ImageView, but the text
        // "x.png" gives it no picture. Setting the cell to the real path loads one, while the
        // cell's content reads back as the path.
        TableRow images = (TableRow) layout(table).getChildAt(3);
        assertNotNull(((ImageView) images.getChildAt(1)).getDrawable());
        assertNull(((ImageView) images.getChildAt(3)).getDrawable());
        assertEquals(png.getPath(), table.取单元格内容(0, 0));
        table.置单元格内容(0, 1, png.getPath());
        assertNotNull(((ImageView) images.getChildAt(3)).getDrawable());
        assertEquals(png.getPath(), table.取单元格内容(0, 1));
        // The row added after pictures were turned off shows the path as plain text in its first
        // cell.
        TableRow texts = (TableRow) layout(table).getChildAt(5);
        assertEquals(png.getPath(), ((TextView) texts.getChildAt(1)).getText().toString());
    }
}
