/*
 * Tests a picture-box component built on an ImageView, under native graphics so real pixels can be
 * read. Pictures load from a file path or from PNG bytes, a missing file leaves no bitmap, and
 * each display mode sets its own scale type. A very large picture is shown as a screen-sized
 * region from a given offset. Touch sequences and clicks are checked against recorded events, and
 * clicks are forwarded to a bound listener along with the component index.
 */
package com.e4a.runtime.components.impl.android.n4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PictureBoxTest {
    /** A w x h picture, red left of x = w / 2 and blue from there on. */
    private static Bitmap halves(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // The split is at w / 2 rounded down, e.g. w = 5 gives red columns 0 and 1 and blue
        // columns 2 to 4.
        for (int x = w / 2; x < w; x++) {
            for (int y = 0; y < h; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        return b;
    }

    private static File png(Bitmap b) throws Exception {
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static Bitmap shown(ImageView view) {
        // The cast needs a BitmapDrawable; a null drawable would throw here rather than return
        // null.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void showsAPictureFromAFileOrBytesInTheChosenScaleMode() throws Exception {
        u56feu7247u6846Impl box = new u56feu7247u6846Impl(TestSupport.start());
        ImageView view = (ImageView) box.getView();
        box.图像(png(halves(40, 20)).getAbsolutePath());
        assertEquals(40, shown(view).getWidth());
        // x = 30 lies in the blue half of a 40-wide picture, which starts at 20.
        assertEquals(Color.BLUE, shown(view).getPixel(30, 5));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        halves(10, 6).compress(Bitmap.CompressFormat.PNG, 100, bytes);
        box.载入字节图片(bytes.toByteArray());
        // The byte picture is 10x6, so a height of 6 shows it replaced the file picture.
        assertEquals(6, shown(view).getHeight());
        box.图像("/nonexistent-dir/missing.png");
        // Passing here means the view still holds a BitmapDrawable, only with no bitmap.
        assertNull(shown(view));

        // Before any mode is chosen the scale type is FIT_XY.
        assertEquals(ImageView.ScaleType.FIT_XY, view.getScaleType());
        ImageView.ScaleType[] modes = {ImageView.ScaleType.FIT_XY, ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_CENTER};
        for (int mode = 1; mode <= 3; mode++) {
            box.显示方式(mode);
            assertEquals(modes[mode - 1], view.getScaleType());
        }
    }

    @Test
    public void largePictureShowsOnlyTheRegionAtTheOffset() throws Exception {
        mainActivity activity = TestSupport.start();
        u56feu7247u6846Impl box = new u56feu7247u6846Impl(activity);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The picture is 100 px wider and 50 px taller than the screen.
        int w = dm.widthPixels + 100, h = dm.heightPixels + 50;
        box.载入超大图片(png(halves(w, h)).getAbsolutePath(), w / 2 - 10, 70);
        Bitmap region = shown((ImageView) box.getView());
        // The region is as large as the screen, cut off where the picture ends.
        assertEquals(Math.min(dm.widthPixels, w - (w / 2 - 10)), region.getWidth());
        assertEquals(Math.min(dm.heightPixels, h - 70), region.getHeight());
        // The offset w / 2 - 10 puts the red and blue boundary at region column 10, so column 9 is
        // red and column 10 blue.
        assertEquals(Color.RED, region.getPixel(9, 0));
        assertEquals(Color.BLUE, region.getPixel(10, 0));
    }

    @Test
    public void touchesArePressMoveReleaseAndAFling() {
        u56feu7247u6846Impl box = new u56feu7247u6846Impl(TestSupport.start());
        List<String> events = TestSupport.record(box);
        int[][] points = {{10, 10}, {60, 12}, {120, 14}, {120, 14}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Events share a down time of 0 and are 10 ms apart, covering 110 px sideways within
            // 30 ms.
            box.getView().dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], points[i][0], points[i][1], 0));
        }
        // Each move reports its previous and new point, the release reports its last point, and a
        // gesture event with 5 follows it.
        assertEquals(List.of("被按下[10, 10]", "被移动[10, 10, 60, 12]", "被移动[60, 12, 120, 14]",
                "被弹起[120, 14]", "触摸手势[5]"), events);
    }

    @Test
    public void clickAndLongPressGoToTheBoundListenerWithTheIndex() {
        mainActivity activity = TestSupport.start();
        u56feu7247u6846Impl box = new u56feu7247u6846Impl(activity);
        u4e8bu4ef6u76d1u542cu5668Impl listener = new u4e8bu4ef6u76d1u542cu5668Impl(activity);
        List<String> events = TestSupport.record(box);
        List<String> bound = TestSupport.record(listener);
        box.置组件索引(3);
        box.绑定事件(listener);
        box.getView().performClick();
        box.getView().performLongClick();
        assertEquals(List.of("被单击[]", "被长按[]"), events);
        // The component's own events carry no arguments, while the bound listener receives the
        // index 3 set before binding.
        assertEquals(List.of("被单击[3]", "被长按[3]"), bound);
        assertEquals(3, box.取组件索引());
    }
}
