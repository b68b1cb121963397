/*
 * Tests the face component's two sources. On-device detection goes through a shadow FaceDetector,
 * which returns the faces each test sets. Remote analysis gets its answers from
 * HttpRequests.server. Detection is checked by counting red outlines in the PNG that comes back.
 * The server's fields are checked one by one, and comparison is checked on the first faces of two
 * pictures.
 */
package com.e4a.runtime.components.impl.android.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import com.e4a.runtime.TestSupport;
import com.facepp.http.HttpRequests;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FaceRecognitionTest.Detector.class)
public class FaceRecognitionTest {
    /** The device's face detector: finds faces {midX, midY, eyes distance} in any picture. */
    @Implements(FaceDetector.class)
    public static class Detector {
        /**
         * Static, so a test sets it before detecting and the shadow instance reads it.
         */
        static float[][] faces = {};

        @Implementation
        protected static void __staticInitializer__() {
            // Replaces FaceDetector's static initializer and sets its sInitialized flag to true.
            ReflectionHelpers.setStaticField(FaceDetector.class, "sInitialized", true);
        }

        @Implementation
        protected int fft_detect(Bitmap bitmap) {
            return faces.length;
        }

        @Implementation
        protected void fft_get_face(FaceDetector.Face face, int i) {
            // Fills the i-th Face from the table with its mid point and eye distance, the values
            // the component draws its boxes from.
            ReflectionHelpers.setField(face, "mMidPointX", faces[i][0]);
            ReflectionHelpers.setField(face, "mMidPointY", faces[i][1]);
            ReflectionHelpers.setField(face, "mEyesDist", faces[i][2]);
        }
    }

    /**
     * A detection answer with one face. Its numbers are what the getters must return, while Female
     * and Asian must come back translated.
     */
    private static final String DETECTED = "{\"face\":[{\"attribute\":{\"age\":{\"value\":25,\"range\":5},"
            + "\"gender\":{\"value\":\"Female\",\"confidence\":99.9},\"race\":{\"value\":\"Asian\",\"confidence\":90.1},"
            + "\"smiling\":{\"value\":12.5}},\"face_id\":\"f1\",\"position\":{\"center\":{\"y\":30.2,\"x\":40.5},"
            + "\"eye_left\":{\"y\":25.1,\"x\":35.2},\"height\":21.5,\"width\":20.1,\"nose\":{\"y\":31,\"x\":40}}}]}";

    /** How many red lines cross row y. */
    private static int redIn(Bitmap b, int y) {
        int n = 0;
        boolean in = false;
        for (int x = 0; x < b.getWidth(); x++) {
            // A pixel counts as red only if it is not white and its red channel is full; the white
            // check is needed because white's red channel is also 255.
            boolean red = b.getPixel(x, y) != Color.WHITE && Color.red(b.getPixel(x, y)) == 255;
            // Only the step into a run of red is counted, so a stroke several pixels wide still
            // counts once.
            n += red && !in ? 1 : 0;
            in = red;
        }
        return n;
    }

    @Test
    public void marksEachFaceFoundInThePicture() {
        FaceRecognitionImpl f = new FaceRecognitionImpl(TestSupport.start());
        f.初始化("key", "secret");
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Row 40 meets both sides of the first face's box, and row 70 both sides of the second's.
        // Row 30, one eye distance (10) above the first mid point, meets that box's top edge as a
        // single run. The centre stays white because the boxes are outlines.
        Detector.faces = new float[][] {{50, 40, 10}, {140, 70, 15}};
        byte[] out = f.捕捉人脸(png.toByteArray(), Color.RED);
        Bitmap b = BitmapFactory.decodeByteArray(out, 0, out.length);
        assertEquals(2, redIn(b, 40));
        assertEquals(2, redIn(b, 70));
        assertEquals(1, redIn(b, 30));
        assertEquals(Color.WHITE, b.getPixel(50, 40));
        // With no faces the picture still comes back with nothing drawn on it; bytes that do not
        // decode give an empty array.
        Detector.faces = new float[][] {};
        out = f.捕捉人脸(png.toByteArray(), Color.RED);
        b = BitmapFactory.decodeByteArray(out, 0, out.length);
        assertEquals(0, redIn(b, 30) + redIn(b, 40) + redIn(b, 70));
        assertEquals(0, f.捕捉人脸(new byte[] {1, 2}, Color.RED).length);
    }

    @Test
    public void readsTheFirstFaceOfTheServersAnswer() {
        FaceRecognitionImpl f = new FaceRecognitionImpl(TestSupport.start());
        f.初始化("key", "secret");
        // With no server answer, 识别人脸 fails and the getters return empty strings.
        HttpRequests.server = null;
        assertFalse(f.识别人脸(new byte[] {1}));
        assertEquals("", f.取人脸宽度());
        HttpRequests.server = (api, p) -> DETECTED;
        assertTrue(f.识别人脸(new byte[] {1}));
        // Width and height come first, then points as "x,y"; gender and race are translated, and
        // age is given as "value,range".
        assertEquals("20.1 21.5 40.5,30.2 35.2,25.1 40,31 女性 亚洲人 25,5 12.5 f1", String.join(" ", f.取人脸宽度(), f.取人脸高度(),
                f.取人脸中心坐标(), f.取左眼坐标(), f.取鼻子坐标(), f.取性别(), f.取种族(), f.取年龄(), f.取微笑度(), f.取人脸id()));
        // A point that the answer does not contain gives an empty string.
        assertEquals("", f.取右嘴角坐标());
    }

    @Test
    public void comparesTheFirstFacesOfTwoPictures() {
        FaceRecognitionImpl f = new FaceRecognitionImpl(TestSupport.start());
        f.初始化("key", "secret");
        // The fake server gives each picture the face id "f" plus its first byte, or no face when
        // that byte is 0. A compare answers 100 for equal ids and 87.5 otherwise.
        HttpRequests.server = (api, p) -> api.equals("recognition/compare")
                ? "{\"similarity\":" + (p.get("face_id1").equals(p.get("face_id2")) ? "100" : "87.5") + "}"
                : ((byte[]) p.get("img"))[0] == 0 ? "{\"face\":[]}" : "{\"face\":[{\"face_id\":\"f" + ((byte[]) p.get("img"))[0] + "\"}]}";
        assertEquals("87.5", f.对比人脸(new byte[] {1}, new byte[] {2}));
        assertEquals("100", f.对比人脸(new byte[] {3}, new byte[] {3}));
        // If either picture has no face, the comparison gives empty text.
        assertEquals("", f.对比人脸(new byte[] {1}, new byte[] {0}));
    }
}
