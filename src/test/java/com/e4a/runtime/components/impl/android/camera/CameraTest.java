/*
 * Drives the camera component through Robolectric's shadow activity. Each action starts an
 * activity for result, the answer helper replies to it, and the component turns the reply into
 * events or into a further activity. Photo, video, gallery pick and crop are checked by their
 * intents and by the events in the order they were recorded. Flash control, media scanning and
 * EXIF rotation are checked directly, without events.
 */
package com.e4a.runtime.components.impl.android.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import com.e4a.runtime.TestSupport;
import com.e4a.runtime.android.mainActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Takes the newest activity started for result and feeds it a result as if it had finished.
     * Each component call must be answered before the next one, or a later answer would go to the
     * wrong request. The started intent is returned for assertions.
     */
    private static IntentForResult answer(mainActivity a, int result, Intent data) {
        IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(sent.intent, result, data);
        return sent;
    }

    @Test
    public void captureAndPickResultsComeBackAsEvents() {
        mainActivity a = TestSupport.start();
        u76f8u673aImpl camera = new u76f8u673aImpl(a);
        List<String> events = TestSupport.record(camera);

        camera.开始拍照("/sdcard/9.jpg");
        IntentForResult photo = answer(a, Activity.RESULT_OK, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        assertEquals(Uri.fromFile(new File("/sdcard/9.jpg")), photo.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        camera.开始录像("/sdcard/9.mp4", 1);
        IntentForResult video = answer(a, Activity.RESULT_OK, null);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.intent.getAction());
        assertEquals(1, video.intent.getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0));
        camera.开始拍照("/sdcard/10.jpg");
        // A cancelled capture raises no event; the event list checked below holds only one 拍摄完毕.
        answer(a, Activity.RESULT_CANCELED, null);

        // Inserts an image row into Robolectric's media store so the picked Uri resolves to a row.
        // The DATA column read back is the file path that the events and the crop output must
        // carry.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "5.jpg");
        row.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        Uri picked = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Cursor stored = a.getContentResolver().query(picked, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        stored.moveToFirst();
        String path = stored.getString(0);
        camera.浏览相册并剪裁();
        IntentForResult pick = answer(a, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The OK answer to the pick starts the crop activity, so this second answer is for the
        // crop request. That request takes the picked Uri as its data and writes its output to the
        // picked file's path.
        IntentForResult crop = answer(a, Activity.RESULT_OK, null);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked, crop.intent.getData());
        assertEquals(Uri.fromFile(new File(path)), crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Both 浏览完毕 and 剪裁完毕 carry the path resolved from the picked Uri, not the Uri itself.
        assertEquals(List.of("拍摄完毕[]", "录像完毕[]", "浏览完毕[" + path + "]", "剪裁完毕[" + path + "]"), events);

        // Browsing videos starts a pick over the video store, but an OK answer with no data adds
        // no event, so the count stays at four.
        camera.浏览相册视频();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, answer(a, Activity.RESULT_OK, null).intent.getData());
        assertEquals(4, events.size());
    }

    @Test
    public void flashTorchGallery() {
        mainActivity a = TestSupport.start();
        u76f8u673aImpl camera = new u76f8u673aImpl(a);
        // The flash check goes by the package manager's feature list, which reports no flash until
        // the feature is set.
        assertFalse(camera.是否存在闪光灯());
        shadowOf(a.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        assertTrue(camera.是否存在闪光灯());
        camera.开启闪光灯();
        Camera torch = camera.mCamera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, torch.getParameters().getFlashMode());
        // Turning the torch on a second time keeps the same Camera instance instead of opening
        // another one.
        camera.开启闪光灯();
        assertEquals(torch, camera.mCamera);
        // Turning the torch off sets the flash mode off, releases the camera and clears the field,
        // so a later 开启闪光灯 has to open a new camera.
        camera.关闭闪光灯();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, torch.getParameters().getFlashMode());
        assertTrue(shadowOf(torch).isReleased());
        assertNull(camera.mCamera);

        camera.更新系统相册("/sdcard/3.jpg");
        Intent scan = shadowOf(a.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.parse("file:///sdcard/3.jpg"), scan.getData());
    }

    @Test
    public void rotationComesFromExif() throws Exception {
        mainActivity a = TestSupport.start();
        u76f8u673aImpl camera = new u76f8u673aImpl(a);
        // A freshly compressed JPEG has no orientation tag, so its rotation reads as 0 until the
        // tag is written.
        File photo = new File(a.getCacheDir(), "360.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertEquals(0, camera.取照片旋转角度(photo.getPath()));
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
        exif.saveAttributes();
        // ORIENTATION_ROTATE_270 maps to 270 degrees; a path that cannot be read gives 0 rather
        // than an error.
        assertEquals(270, camera.取照片旋转角度(photo.getPath()));
        assertEquals(0, camera.取照片旋转角度("/no/such.jpg"));
    }
}
