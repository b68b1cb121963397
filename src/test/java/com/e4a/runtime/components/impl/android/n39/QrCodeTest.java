/*
 * Round-trips text through a QR and barcode component: generated PNG bytes go to temporary files
 * and are decoded back by the component's recognizer, including a code with an icon at its centre.
 * A picture without a code, a missing file and empty text give empty results. The scan test opens
 * the camera preview, fires its surface callbacks by hand, and feeds one synthetic NV21 frame
 * built from a generated code, then checks for the scan event, one beep and the removal of the
 * preview.
 */
package com.e4a.runtime.components.impl.android.n39;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToneGenerator;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {
    /**
     * The bytes are written unchanged, so the component reads back exactly the PNG it produced.
     */
    private static String file(byte[] bytes) throws Exception {
        File f = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f.getAbsolutePath();
    }

    /**
     * Compresses a test bitmap to PNG so the recognizer gets a real image file.
     */
    private static String file(Bitmap b) throws Exception {
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void generatedCodesReadBackToTheSameText() throws Exception {
        u4e8cu7ef4u7801Impl qr = new u4e8cu7ef4u7801Impl(TestSupport.start());
        byte[] png = qr.生成二维码("二维码 app://1", 200, 200);
        // Requesting 200 px gives a decoded image 200 px wide.
        assertEquals(200, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        assertEquals("二维码 app://1", qr.识别二维码(file(png)));
        assertEquals("ABC-12345", qr.识别二维码(file(qr.生成条形码("ABC-12345", 300, 80))));

        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        byte[] withIcon = qr.生成二维码2("with icon", file(icon), 200, 200);
        // The 8x8 red icon shows at the centre pixel of the 200x200 code, yet the code still
        // decodes below.
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(withIcon, 0, withIcon.length).getPixel(100, 100));
        assertEquals("with icon", qr.识别二维码(file(withIcon)));
    }

    @Test
    public void pictureWithoutACodeOrNoPictureGivesEmptyText() throws Exception {
        u4e8cu7ef4u7801Impl qr = new u4e8cu7ef4u7801Impl(TestSupport.start());
        Bitmap white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        assertEquals("", qr.识别二维码(file(white)));
        // A missing file gives empty text rather than an exception.
        assertEquals("", qr.识别二维码("/nonexistent-dir/missing.png"));
        // Empty text gives a zero-length array rather than null.
        assertEquals(0, qr.生成二维码("", 100, 100).length);
    }

    @Test
    public void scanReadsACameraFrameThenBeepsAndStops() throws Exception {
        mainActivity activity = TestSupport.start();
        u4e8cu7ef4u7801Impl qr = new u4e8cu7ef4u7801Impl(activity);
        List<String> events = TestSupport.record(qr);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is taken first, so the preview can be found as the one child added after
        // it.
        int before = content.getChildCount();
        qr.开始扫描();
        assertEquals(before + 1, content.getChildCount());
        SurfaceView preview = (SurfaceView) ((FrameLayout) content.getChildAt(before)).getChildAt(0);
        // The fake holder never creates a surface on its own, so each registered callback is told
        // by hand.
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }

        // A 240x240 NV21 frame: brightness from a generated code, then neutral colour.
        byte[] png = qr.生成二维码("from camera", 240, 240);
        Bitmap code = BitmapFactory.decodeByteArray(png, 0, png.length);
        // NV21 has a full-size brightness plane plus half as much colour data: 240 x 240 x 3 / 2 =
        // 86400 bytes, and filling with 128 leaves the colour part neutral.
        byte[] frame = new byte[240 * 240 * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int i = 0; i < 240 * 240; i++) {
            // Pixel (i % 240, i / 240) sets brightness byte i: 0 for black and 255 for anything
            // else.
            frame[i] = (byte) (code.getPixel(i % 240, i / 240) == Color.BLACK ? 0 : 255);
        }
        Camera camera = Camera.open();
        Camera.Parameters p = camera.getParameters();
        // The preview size is set to 240x240 so the camera's parameters match the frame's data.
        p.setPreviewSize(240, 240);
        camera.setParameters(p);
        // The frame goes straight to the callback, as a running preview would deliver it.
        qr.onPreviewFrame(frame, camera);
        assertEquals(List.of("扫描完毕[from camera]"), events);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals(before, content.getChildCount());
    }
}
