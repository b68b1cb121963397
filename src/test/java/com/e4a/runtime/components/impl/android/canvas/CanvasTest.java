/*
 * Checks the canvas component by reading back single pixels after drawing, with Robolectric's
 * native graphics so the pixels are real. It covers the pen's colour, width and type, shapes,
 * images, text, clearing, rotation between save and restore, saving to PNG, and touch and click
 * events. Every check compares against the blue background, which a new canvas shows until
 * something is drawn over it.
 */
package com.e4a.runtime.components.impl.android.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CanvasTest {
    /**
     * Equal to 0xFF0000FF, opaque blue, the colour the assertions expect wherever nothing has been
     * drawn.
     */
    private static final int BLUE = -16776961;

    @Test
    public void drawsWithThePenWhereAskedOverTheBackground() throws Exception {
        CanvasComponentImpl c = new CanvasComponentImpl(TestSupport.start());
        c.置画布尺寸(100, 80);
        assertEquals(BLUE, c.取点颜色值(50, 50));
        c.画笔颜色(Color.RED);
        c.画笔粗细(4);
        c.画直线(0, 10, 100, 10);
        // A pen of width 4 along y=10 covers about rows 8 to 12, so row 11 is red and row 14 is
        // still background.
        assertEquals(Color.RED, c.取点颜色值(50, 11));
        assertEquals(BLUE, c.取点颜色值(50, 14));
        c.画笔颜色(Color.GREEN);
        // The rectangle is given by two corners, (10,30) and (30,50). With the default pen type it
        // is filled, so its middle at (20,40) turns green.
        c.画矩形(10, 30, 30, 50);
        assertEquals(Color.GREEN, c.取点颜色值(20, 40));
        // After 画笔类型(2) the circle is drawn as an outline. Its centre keeps the background, while
        // x=80 (centre 70 plus radius 10) lies on the green edge.
        c.画笔类型(2);
        c.画圆(70, 40, 10);
        assertEquals(BLUE, c.取点颜色值(70, 40));
        assertEquals(Color.GREEN, c.取点颜色值(80, 40));

        File png = File.createTempFile("pic", ".png");
        Bitmap yellow = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        yellow.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(png)) {
            yellow.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // 画图片 draws at natural size from (0,60), covering x 0 to 9. 画图片缩放 stretches the image to
        // 20×20 from (40,55), so (58,73) falls inside it and (15,65) lies between the two images.
        c.画图片(png.getAbsolutePath(), 0, 60);
        c.画图片缩放(png.getAbsolutePath(), 40, 55, 20, 20);
        assertEquals(Color.YELLOW, c.取点颜色值(5, 65));
        assertEquals(Color.YELLOW, c.取点颜色值(58, 73));
        assertEquals(BLUE, c.取点颜色值(15, 65));

        c.画笔颜色(Color.BLACK);
        // Black pixels must appear in rows 0 to 8, so the y given to 画文字 is treated as the top of
        // the text. The count only requires a few glyph pixels, so it does not depend on exact
        // font rendering.
        c.画文字(0, 0, "WW");
        int dark = 0;
        for (int x = 0; x < c.取文字宽度("WW"); x++) {
            for (int y = 0; y < 9; y++) {
                dark += c.取点颜色值(x, y) == Color.BLACK ? 1 : 0;
            }
        }
        assertTrue(dark > 5);

        // 清空 paints the background back over the green rectangle drawn earlier.
        c.清空();
        assertEquals(BLUE, c.取点颜色值(20, 40));
    }

    @Test
    public void rotationTurnsWhatIsDrawnUntilRestored() {
        CanvasComponentImpl c = new CanvasComponentImpl(TestSupport.start());
        c.置画布尺寸(100, 100);
        c.画笔颜色(Color.RED);
        c.画笔粗细(2);
        // Rotating 90 degrees about (50,50) turns the line from (20,50)–(80,50) into a vertical
        // one through (50,25). Nothing lands on its unrotated path, so (25,50) stays blue.
        c.保存状态();
        c.旋转画布(50, 50, 90);
        c.画直线(20, 50, 80, 50);
        c.恢复状态();
        assertEquals(Color.RED, c.取点颜色值(50, 25));
        assertEquals(BLUE, c.取点颜色值(25, 50));
        // After 恢复状态 the rotation no longer applies, so this horizontal line stays horizontal.
        c.画直线(20, 90, 80, 90);
        assertEquals(Color.RED, c.取点颜色值(25, 90));
    }

    @Test
    public void savesBackgroundAndDrawingAsPng() throws Exception {
        CanvasComponentImpl c = new CanvasComponentImpl(TestSupport.start());
        c.置画布尺寸(30, 20);
        // The saved PNG holds both the white background and the rectangle drawn with the default
        // black pen, at the canvas's 30×20 size.
        c.背景颜色(Color.WHITE);
        c.画矩形(0, 0, 10, 10);
        // The temporary file only supplies a unique name; ".png" is appended to it.
        File file = new File(File.createTempFile("canvas", "").getPath() + ".png");
        c.保存画面(file.getAbsolutePath(), 100);
        Bitmap saved = BitmapFactory.decodeFile(file.getAbsolutePath());
        assertEquals(30, saved.getWidth());
        assertEquals(Color.BLACK, saved.getPixel(5, 5));
        assertEquals(Color.WHITE, saved.getPixel(20, 15));
    }

    @Test
    public void touchesGiveTheStartPointAndClicksGoToTheBoundListener() {
        mainActivity activity = TestSupport.start();
        CanvasComponentImpl c = new CanvasComponentImpl(activity);
        u4e8bu4ef6u76d1u542cu5668Impl listener = new u4e8bu4ef6u76d1u542cu5668Impl(activity);
        List<String> events = TestSupport.record(c);
        List<String> bound = TestSupport.record(listener);
        // The down point (120,10) travels with each move event as the start point. The up event is
        // followed by a gesture event, and this leftward swipe gives gesture 4.
        int[][] points = {{120, 10}, {60, 12}, {10, 14}, {10, 14}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            c.getView().dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], points[i][0], points[i][1], 0));
        }
        assertEquals(List.of("被按下[120, 10]", "被移动[60, 12, 120, 10]", "被移动[10, 14, 120, 10]",
                "被弹起[10, 14]", "触摸手势[4]"), events);
        events.clear();
        // Once bound, a click raises 被单击 on the canvas with no arguments and on the listener with
        // the canvas's index 2.
        c.置组件索引(2);
        c.绑定事件(listener);
        c.getView().performClick();
        assertEquals(List.of("被单击[]"), events);
        assertEquals(List.of("被单击[2]"), bound);
    }
}
