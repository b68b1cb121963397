/*
 * Tests the camera preview box: opening a front or back camera, size lists, focus, flash, clicks,
 * two ways of taking photos, video recording and closing. Two shadows replace Robolectric's camera
 * and recorder: one returns a real 8x4 JPEG and can refuse one parameters call, the other makes
 * stop fail as with an empty recording. The tests open a camera through the box, call
 * surfaceCreated on its child view by hand, and read the view's private camera and recorder fields
 * by reflection. Shared static fields on the camera shadow carry a refusal from one test step to
 * the next.
 */
package com.e4a.runtime.components.impl.android.n63;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

/**
 * Registering both shadows here applies them to every Camera and MediaRecorder in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PreviewCameraTest.PhotoCamera.class, PreviewCameraTest.NoDataRecorder.class})
public class PreviewCameraTest {
    /** Robolectric's camera hands an empty picture to the JPEG callback; this one hands an 8x4 photo. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The bitmap is 8 wide and 4 high at JPEG quality 90, so a saved photo whose size
            // comes out swapped shows that the component rotated it.
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }

        /**
         * When set, the focus or flash mode whose request setParameters rejects; null rejects
         * nothing.
         */
        static String refused;
        /**
         * The camera that last refused, kept so a test can check afterwards whether that camera
         * was released.
         */
        static PhotoCamera refusing;

        /** Like a camera without that focus or flash mode, refuses (once) parameters asking for it. */
        @Implementation
        protected void setParameters(Camera.Parameters parameters) {
            // Both modes are compared with equals on the requested value, so a refused value of
            // null never matches.
            if (parameters.getFocusMode().equals(refused) || parameters.getFlashMode().equals(refused)) {
                refusing = this;
                // Clearing the refused mode makes the refusal happen on one call only; later calls
                // go through to the normal shadow.
                refused = null;
                throw new RuntimeException("setParameters failed");
            }
            super.setParameters(parameters);
        }
    }

    /** Robolectric's recorder gets no frames, so, as a real one stopped before any data, its stop fails. */
    @Implements(MediaRecorder.class)
    public static class NoDataRecorder extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            throw new RuntimeException("stop failed");
        }
    }

    // Registers a camera with the given id and facing; cameras are registered before the box is
    // built in each test.
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    // The size 480 by 640 is requested; the CameraView is taken as the box's first child, and
    // surfaceCreated is called directly on it because the test relies on that call to open the
    // camera.
    private static u6444u50cfu6846Impl.CameraView open(u6444u50cfu6846Impl box, int type) {
        box.开启摄像头(type, 480, 640);
        u6444u50cfu6846Impl.CameraView view = (u6444u50cfu6846Impl.CameraView) ((LinearLayout) box.getView()).getChildAt(0);
        view.surfaceCreated(view.getHolder());
        return view;
    }

    @Test
    public void previewFocusFlashPhotosVideoAndClose() throws Exception {
        mainActivity a = TestSupport.start();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        u6444u50cfu6846Impl box = new u6444u50cfu6846Impl(a);
        List<String> events = TestSupport.record(box);
        // Type 2 opens the back camera; cameraTypeChoosesFrontOrBack checks that type 1 opens the
        // front one.
        u6444u50cfu6846Impl.CameraView view = open(box, 2);
        Camera camera = ReflectionHelpers.getField(view, "mCamera");
        assertTrue(shadowOf(camera).isPreviewing());
        // A back camera in portrait gets a display orientation of 90.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertEquals(List.of("获得照片尺寸列表[240×320\n480×640\n600×800]", "获得预览尺寸列表[240×320\n480×640]"), events);
        Camera.Parameters chosen = camera.getParameters();
        // Both the picture and preview sizes end up at 640x480, the requested 480 by 640 matched
        // against sizes the lists print short side first.
        assertEquals("640x480 640x480", chosen.getPictureSize().width + "x" + chosen.getPictureSize().height + " "
                + chosen.getPreviewSize().width + "x" + chosen.getPreviewSize().height);
        // Clearing here makes the later subList indices start at the focus event.
        events.clear();

        box.开始对焦();
        // The shadow fires the pending autofocus callback with success, which gives 对焦完毕[true].
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        box.开启闪光灯();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        box.关闭闪光灯();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        view.performClick();

        File photo = new File(a.getCacheDir(), "p.jpg");
        // Type 1 saves to the given path with quality 90; the 8x4 photo decodes as 4 wide and 8
        // high, so it was rotated by a quarter turn.
        box.拍摄照片(photo.getPath(), 1, 90);
        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        assertEquals("4x8", saved.getWidth() + "x" + saved.getHeight());
        // The second photo call saves no file; its bytes travel in the event checked at the end.
        box.拍摄照片2(2, 100);

        // The subfolder v does not exist yet; the clip file existing afterwards shows the
        // component created the folders.
        File clip = new File(a.getCacheDir(), "v/clip.mp4");
        box.开始录像(clip.getPath(), 2, 30, true);
        MediaRecorder recorder = ReflectionHelpers.getField(view, "mMediaRecorder");
        ShadowMediaRecorder rec = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, rec.getState());
        assertEquals(clip.getAbsolutePath() + " 30 " + MediaRecorder.OutputFormat.MPEG_4 + " " + MediaRecorder.AudioSource.MIC,
                rec.getOutputPath() + " " + rec.getVideoFrameRate() + " " + rec.getOutputFormat() + " " + rec.getAudioSource());
        assertTrue(clip.exists());
        // The camera must stay unlocked while the recorder owns it.
        assertFalse(shadowOf(camera).isLocked());
        // NoDataRecorder makes stop throw, yet the recorder still ends released and the call does
        // not throw.
        box.停止录像();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, rec.getState());

        box.关闭摄像头();
        assertTrue(shadowOf(camera).isReleased());
        // Closing releases the camera and removes the preview view from the box.
        assertEquals(0, ((LinearLayout) box.getView()).getChildCount());
        assertEquals(List.of("对焦完毕[true]", "被单击[]", "拍照完毕[" + photo.getPath() + "]"), events.subList(0, 3));
        assertTrue(events.get(3).startsWith("拍照完毕2[[-119, 80, 78, 71")); // PNG signature
    }

    @Test
    public void noCameraRefusedParametersOrAnUncreatableVideoFileDoNotCrash() throws Exception {
        mainActivity a = TestSupport.start();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK);
        u6444u50cfu6846Impl box = new u6444u50cfu6846Impl(a);
        // Opened without surfaceCreated, so no camera is attached yet when the flash is turned on.
        box.开启摄像头(2, 480, 640);
        box.开启闪光灯(); // before the surface exists
        u6444u50cfu6846Impl.CameraView view = open(box, 1); // no camera faces the front
        assertNull(ReflectionHelpers.getField(view, "mCamera"));
        // With no camera, surfaceChanged must still return normally.
        view.surfaceChanged(view.getHolder(), 0, 480, 640);

        view = open(box, 2);
        File plain = new File(a.getCacheDir(), "plain");
        plain.createNewFile();
        // The parent of this path is a plain file, so no folder can be made for the clip and no
        // recorder is kept.
        box.开始录像(new File(plain, "clip.mp4").getPath(), 2, 30, false);
        assertNull(ReflectionHelpers.getField(view, "mMediaRecorder"));
        PhotoCamera.refused = Camera.Parameters.FLASH_MODE_TORCH;
        box.开启闪光灯(); // a camera without a torch
        // A refused flash request leaves the camera open.
        assertFalse(PhotoCamera.refusing.isReleased());

        PhotoCamera.refused = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        view = open(box, 2);
        // A refused focus mode while opening releases the camera and leaves the view with no
        // camera.
        assertTrue(PhotoCamera.refusing.isReleased());
        assertNull(ReflectionHelpers.getField(view, "mCamera"));
    }

    @Test
    public void cameraTypeChoosesFrontOrBack() {
        mainActivity a = TestSupport.start();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        u6444u50cfu6846Impl box = new u6444u50cfu6846Impl(a);
        // Type 1 opens the front camera, id 1; type 2 then opens the back one, id 0.
        open(box, 1);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        open(box, 2);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }
}
