/*
 * Shows a live camera preview inside a black vertical LinearLayout and turns camera results into
 * component events. 开启摄像头 records the requested camera, size and screen orientation, then adds a
 * CameraView. The hardware camera opens only when that view's surface is created; there initCamera
 * picks preview and picture sizes from the requested width and height and reports both size lists.
 * The photo, focus, flash and recording commands do nothing until a CameraView exists, then pass
 * the call to it, and its callbacks come back through the event methods. The fields cameraType,
 * width, height, screenOrientation, captureMode and flashlightOn are shared state that CameraView
 * reads during preview setup and capture.
 */
package com.e4a.runtime.components.impl.android.n63;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SimpleObject
public class u6444u50cfu6846Impl extends ViewComponent implements u6444u50cfu6846 {

    // 摄像头视图放在此容器中
    private LinearLayout layout;
    /**
     * Null whenever no camera view is showing; every command checks it, so calls made before 开启摄像头
     * or after 关闭摄像头 are ignored.
     */
    private CameraView cameraView;

    private int cameraType;         // 摄像头类型, 1是前置, 2是后置
    private int width;              // 宽度
    private int height;             // 高度
    /**
     * Read once in 开启摄像头, so rotating the device later changes neither the preview rotation nor
     * the photo rotation until the camera is opened again.
     */
    private int screenOrientation;  // 屏幕方向的编码, 1-竖屏, 2-横屏
    /**
     * Set just before each capture so that the shared picture callback knows whether to write a
     * file or return bytes.
     */
    private int captureMode;        // 抓拍模式的编码, 1-拍照（另存），2-拍照（返回字节数组）
    /**
     * Kept on the component rather than on the view, so initCamera reapplies the torch choice
     * whenever a later camera is set up.
     */
    private boolean flashlightOn;   // 手电筒有否打开

    /**
     * A single instance that sorts both supported size lists by width.
     */
    private final CameraSizeComparator sizeComparator = new CameraSizeComparator();

    public u6444u50cfu6846Impl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {

        // This is the same object that getView() returns, and 关闭摄像头 removes the camera view from
        // it through this field.
        layout = new LinearLayout(mainActivity.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.BLACK);
        return layout;
    }

    // 打开摄像头, 参数cameraType: 摄像头类型, 1是前置, 2是后置; width: 宽度; height: 高度
    public void 开启摄像头(int cameraType, int width, int height) {

        // Closing first releases the camera and recorder of any earlier view, so at most one
        // CameraView and one open camera exist at a time.
        关闭摄像头();

        this.cameraType = cameraType;
        this.width = width;
        this.height = height;

        // The orientation is captured here, before the surface exists, because initCamera and the
        // picture callback both read it.
        if (mainActivity.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenOrientation = 1;  // 竖屏
        } else {
            screenOrientation = 2;  // 横屏
        }

        // The camera itself is not opened here; it opens in surfaceCreated once the view is
        // attached and its surface exists.
        cameraView = new CameraView(mainActivity.getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ((LinearLayout) getView()).addView(cameraView, params);

        // 添加单击的监听器
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                被单击();
            }
        });
    }

    public void 被单击() {

        EventDispatcher.dispatchEvent(this, "被单击");
    }

    // 启动对焦
    public void 开始对焦() {

        if (cameraView != null) {
            // The result arrives later, asynchronously, through 对焦完毕.
            cameraView.focus();
        }
    }

    public void 对焦完毕(boolean success) {

        EventDispatcher.dispatchEvent(this, "对焦完毕", success);
    }

    // 进行拍照并存盘. 参数savePath: 图片保存的路径, 包括文件名;
    // compressFormat: 压缩格式, 1-JPEG , 2-PNG;
    // compressRate: 压缩比率, 0-100, 仅PNG格式是无效的;
    public void 拍摄照片(String savePath, int compressFormat, int compressRate) {

        if (cameraView != null) {
            // captureMode must be set before takePicture because the callback reads it when the
            // image arrives.
            captureMode = 1;
            cameraView.takePicture(savePath, compressFormat, compressRate);
        }
    }

    // 当完成拍照并存盘时发生
    public void 拍照完毕(String imagePath) {

        EventDispatcher.dispatchEvent(this, "拍照完毕", imagePath);
    }

    // 进行拍照, 返回图片数据. 参数compressFormat: 压缩格式, 1-JPEG , 2-PNG;
    // compressRate: 压缩比率, 0-100, 仅PNG格式是无效的;
    public void 拍摄照片2(int compressFormat, int compressRate) {

        if (cameraView != null) {
            captureMode = 2;
            // An empty path is passed because captureMode 2 sends the callback down the byte-array
            // branch, which never reads picturePath.
            cameraView.takePicture("", compressFormat, compressRate);
        }
    }

    // 当完成拍照时发生
    public void 拍照完毕2(byte[] imageData) {

        EventDispatcher.dispatchEvent(this, "拍照完毕2", imageData);
    }

    // 启动视频录制. 参数savePath: 视频保存的路径;
    // encodingFormat: 输出格式, 1-3GP, 2-MP4;
    // frameRate: 帧率, 单位为帧/秒;
    // recordSound: 是否录音
    public void 开始录像(String savePath, int encodingFormat, int frameRate, boolean recordSound) {

        if (cameraView != null) {
            // Does nothing if the camera is not open or if preparation fails, and no event reports
            // either case.
            cameraView.takeVideo(savePath, encodingFormat, frameRate, recordSound);
        }
    }

    // 停止视频录制, 此命令仅在开始录像命令执行后才有效
    public void 停止录像() {

        if (cameraView != null) {
            cameraView.stopVideo();
        }
    }

    // 启用手电筒
    public void 开启闪光灯() {

        if (cameraView != null) {
            cameraView.openFlashlight();
        }
    }

    // 关闭手电筒
    public void 关闭闪光灯() {

        if (cameraView != null) {
            cameraView.closeFlashlight();
        }
    }

    // 关闭摄像头
    public void 关闭摄像头() {

        if (cameraView != null) {
            // close runs before removeView: it unregisters the surface callback and releases the
            // camera itself, so removing the view does not depend on surfaceDestroyed.
            cameraView.close();
            layout.removeView(cameraView);
            cameraView = null;
        }
    }

    public void 获得预览尺寸列表(String list) {

        EventDispatcher.dispatchEvent(this, "获得预览尺寸列表", list);
    }

    public void 获得照片尺寸列表(String list) {

        EventDispatcher.dispatchEvent(this, "获得照片尺寸列表", list);
    }

    /**
     * Orders sizes by width alone, ascending. Sizes of equal width compare as equal, and because
     * Collections.sort is stable they keep the order the camera supplied.
     */
    public class CameraSizeComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {

            if (lhs.width == rhs.width) {

                return 0;

            } else if (lhs.width > rhs.width) {

                return 1;

            } else {

                return -1;
            }
        }
    }

    // 摄像头视图
    public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

        /**
         * mHolder is set in the constructor and mCamera in surfaceCreated. mMediaRecorder is
         * non-null only from prepareRecord until stopVideo, close or a recorder error.
         */
        private SurfaceHolder mHolder;
        private Camera mCamera;
        private MediaRecorder mMediaRecorder;

        /**
         * takePicture stores these three capture settings and jpegCallback reads them later when
         * the image data arrives.
         */
        private String picturePath;
        private int compressRate;
        private int imageFormat;

        /**
         * Null until initCamera first runs on this view; after that the lists and chosen sizes are
         * reused, so each new CameraView (one per 开启摄像头) computes them once.
         */
        private List<Camera.Size> pictureSizes = null;
        private List<Camera.Size> previewSizes = null;

        /**
         * The value -1 means no supported size fitted, and initCamera then leaves the camera's
         * default size in place.
         */
        private int bestPictureWidth = -1;
        private int bestPictureHeight = -1;

        private int bestPreviewWidth = -1;
        private int bestPreviewHeight = -1;

        CameraView(Context context) {

            super(context);

            mHolder = getHolder();
            mHolder.addCallback(this);
            // The legacy Camera preview expects the push-buffer surface type on old Android
            // versions; newer versions ignore this setting.
            mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Keeps the screen on while this surface is showing.
            mHolder.setKeepScreenOn(true);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            // cameraCount为摄像头数量
            int cameraCount = 0;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            cameraCount = Camera.getNumberOfCameras();

            // With a single camera, cameraType is ignored and that camera is opened, whichever way
            // it faces.
            if (cameraCount == 1) {
                try {

                    mCamera = Camera.open(0);
                } catch (RuntimeException e) {

                    // On failure mCamera stays null and the check below returns.
                    e.printStackTrace();
                }
            } else {

                // The loop stops once a camera is open, so when several cameras face the requested
                // way, the first one that opens is kept.
                for (int camIdx = 0; camIdx < cameraCount && mCamera == null; camIdx++) {

                    // cameraType 1 asks for a front camera; any other value, including 2, falls
                    // into the back-camera branch.
                    Camera.getCameraInfo(camIdx, cameraInfo);

                    if (cameraType == 1) {

                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            try {

                                mCamera = Camera.open(camIdx);
                            } catch (RuntimeException e) {

                                e.printStackTrace();
                            }
                        }
                    } else {

                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            try {

                                mCamera = Camera.open(camIdx);
                            } catch (RuntimeException e) {

                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // No camera faces the requested way or none could be opened: the view stays black.
            if (mCamera == null) {
                return;
            }

            // A camera that cannot show the preview or take the parameters is released.
            try {
                // The preview display must be attached before startPreview; initCamera restarts
                // the preview again after applying its parameters.
                mCamera.setPreviewDisplay(holder);
                initCamera();
                mCamera.startPreview();
            } catch (IOException | RuntimeException exception) {
                mCamera.release();
                mCamera = null;
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

            if (mCamera == null) {
                return;
            }

            // Each surface change starts an autofocus run, and the parameters are reapplied only
            // if it succeeds. 对焦完毕 is not fired from this path.
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {

                    if (success) {
                        initCamera();
                        mCamera.cancelAutoFocus();
                    }
                }
            });
        }

        private void initCamera() {

            // Parameters are read fresh, changed and written back in one setParameters call, so a
            // single unsupported value makes the whole call throw; surfaceCreated and
            // openFlashlight rely on that exception.
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);

            // 尺寸列表只获取一次, 后面的设置使用记录下来的数值
            if (pictureSizes == null) {

                boolean 照片已匹配 = false; //已找到适合的照片尺寸

                // 获取照片尺寸列表
                pictureSizes = parameters.getSupportedPictureSizes();
                if (pictureSizes != null) {

                    // Because the list is sorted by ascending width, the fitting branch below
                    // keeps overwriting and ends with the widest size whose height is at most the
                    // requested width.
                    Collections.sort(pictureSizes, sizeComparator);

                    String pictureSizeText = "";

                    for (int i = 0; i < pictureSizes.size(); i++) {

                        if (pictureSizeText.equals("")) {

                            // Each line lists height first, then width, which matches how the
                            // requested width is compared with a size's height below.
                            pictureSizeText = "" + pictureSizes.get(i).height + "×" + pictureSizes.get(i).width;
                        } else {

                            pictureSizeText = pictureSizeText + "\n" + pictureSizes.get(i).height + "×" + pictureSizes.get(i).width;
                        }

                        if (!照片已匹配) {

                            // Example: with requested width 720, height 1280 and sorted sizes
                            // 640×480, 1280×720, 1920×1080, 640×480 fits (480 ≤ 720) and is kept,
                            // then 1280×720 matches exactly, so it is chosen and later sizes are
                            // skipped. With width 600, only 640×480 fits, so it stays.
                            if ((width == pictureSizes.get(i).height) && (height == pictureSizes.get(i).width)) { // 完美匹配

                                // On a perfect match, height and width are stored swapped, which
                                // equals the size's own width and height.
                                bestPictureWidth = height;
                                bestPictureHeight = width;

                                照片已匹配 = true;

                            } else if (pictureSizes.get(i).height <= width) { // 适用, 但不完美

                                bestPictureWidth = pictureSizes.get(i).width;
                                bestPictureHeight = pictureSizes.get(i).height;
                            }
                        }
                    }
                    // The list event fires from inside initCamera, and only on the first pass for
                    // this view.
                    获得照片尺寸列表(pictureSizeText);
                }
            }

            // Preview sizes follow the same rule as picture sizes but are chosen independently, so
            // the preview and the picture may end up different sizes.
            if (previewSizes == null) {

                boolean 预览已匹配 = false; //已找到适合的预览尺寸

                // 获取预览尺寸列表
                previewSizes = parameters.getSupportedPreviewSizes();
                if (previewSizes != null) {

                    Collections.sort(previewSizes, sizeComparator);

                    String previewSizeText = "";

                    for (int j = 0; j < previewSizes.size(); j++) {

                        if (previewSizeText.equals("")) {

                            previewSizeText = "" + previewSizes.get(j).height + "×" + previewSizes.get(j).width;
                        } else {

                            previewSizeText = previewSizeText + "\n" + previewSizes.get(j).height + "×" + previewSizes.get(j).width;
                        }

                        if (!预览已匹配) {

                            if ((width == previewSizes.get(j).height) && (height == previewSizes.get(j).width)) { // 完美匹配

                                bestPreviewWidth = height;
                                bestPreviewHeight = width;

                                预览已匹配 = true;

                            } else if (previewSizes.get(j).height <= width) { // 适用, 但不完美

                                bestPreviewWidth = previewSizes.get(j).width;
                                bestPreviewHeight = previewSizes.get(j).height;
                            }
                        }
                    }
                    获得预览尺寸列表(previewSizeText);
                }
            }

            if (bestPreviewWidth != -1) {
                parameters.setPreviewSize(bestPreviewWidth, bestPreviewHeight);
            }

            if (bestPictureWidth != -1) {
                parameters.setPictureSize(bestPictureWidth, bestPictureHeight);
            }

            // Flash mode is set on every pass, so reapplying the parameters for any reason keeps
            // the torch state stored in flashlightOn.
            if (flashlightOn) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);    // 打开闪光灯
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);      // 关闭闪光灯
            }

            // Continuous picture focus is requested only for cameraType 2; other values keep the
            // camera's default focus mode.
            if (cameraType == 2) {

                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);   // 连续对焦
            }

            if (screenOrientation == 1) {  // 竖屏

                // On FROYO and later, the preview itself is rotated 90 degrees; older versions
                // only tag output pictures with a 90 degree rotation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {

                    setDisplayOrientation(mCamera, 90);
                } else {

                    parameters.setRotation(90);
                }
            }

            mCamera.setParameters(parameters);
            // The preview is restarted after setParameters. cancelAutoFocus also ends the focus
            // run when this call comes from an autofocus callback.
            mCamera.startPreview();
            mCamera.cancelAutoFocus();
        }

        private void setDisplayOrientation(Camera camera, int angle) {

            Method method;

            try {
                // Looked up by reflection so that the class still loads on versions without this
                // method; any failure is ignored and the preview keeps its default orientation.
                method = camera.getClass().getMethod("setDisplayOrientation", new Class[]{int.class});
                if (method != null) {
                    method.invoke(camera, new Object[]{angle});
                }
            } catch (Exception e1) {

            }
        }

        public void focus() {

            if (mCamera != null) {

                // Each request produces one callback: 对焦完毕 reports the result, then the focus run
                // is cancelled.
                mCamera.autoFocus(new Camera.AutoFocusCallback() {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {

                        对焦完毕(success);
                        mCamera.cancelAutoFocus();
                    }
                });
            }
        }

        public void takePicture(String picturePath, int compressFormat, int compressRate) {

            if (mCamera != null) {

                this.picturePath = picturePath;
                this.compressRate = compressRate;
                this.imageFormat = compressFormat;

                // Only the JPEG callback is supplied, so the data reaching onPictureTaken is JPEG
                // bytes.
                mCamera.takePicture(null, null, jpegCallback);
            }
        }

        private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {

            public void onPictureTaken(byte[] data, Camera camera) {

                // 解码图片
                Bitmap cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                // 定义图片的矩阵变换
                Matrix matrix = new Matrix();
                // 前置摄像头
                if (cameraType == 1) {
                    // 竖屏
                    if (screenOrientation == 1) {
                        // In portrait, the front camera image turns 270 degrees about the bitmap
                        // centre and the back camera image turns 90. In landscape the matrix stays
                        // identity, and createBitmap copies the image unrotated.
                        matrix.setRotate(270, (float) cameraBitmap.getWidth() / 2, (float) cameraBitmap.getHeight() / 2);
                    }
                    // 后置摄像头
                } else {
                    // 竖屏
                    if (screenOrientation == 1) {
                        matrix.setRotate(90, (float) cameraBitmap.getWidth() / 2, (float) cameraBitmap.getHeight() / 2);
                    }
                }
                // 再将图片按照上述矩阵旋转
                Bitmap bitmap = Bitmap.createBitmap(cameraBitmap, 0, 0, cameraBitmap.getWidth(), cameraBitmap.getHeight(), matrix, true);

                // 另存
                if (captureMode == 1) {

                    // 保存图片到指定路径
                    File myCaptureFile = new File(picturePath);
                    // The compressed image goes through a buffered file stream. 拍照完毕 fires only if
                    // writing succeeds; otherwise the exception is dropped and no event is sent.
                    BufferedOutputStream bos;
                    try {
                        // 分别进行缓冲和文件读写操作
                        bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
                        // imageFormat 1 gives JPEG and any other value gives PNG, for which the
                        // quality figure has no effect.
                        if (imageFormat == 1) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, compressRate, bos);
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, compressRate, bos);
                        }
                        bos.flush();
                        bos.close();

                        拍照完毕(picturePath);

                    } catch (Exception e) {

                        e.getMessage();
                    }

                    // 返回字节数组
                } else {

                    // The bytes are collected in memory and passed whole to 拍照完毕2.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    if (imageFormat == 1) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, compressRate, baos);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.PNG, compressRate, baos);
                    }

                    拍照完毕2(baos.toByteArray());
                }

                // Taking a picture stops the preview in the legacy Camera API, so it is restarted
                // here to keep the view live.
                mCamera.stopPreview();
                mCamera.startPreview();
            }
        };

        /**
         * Returns the File for savePath. When the file is absent it creates any missing parent
         * directories and an empty file; when it exists it deletes it. Returns null only if an
         * IOException occurs.
         */
        private File createFile(String savePath) {

            File 文件;

            try {
                文件 = new File(savePath);
                if (!文件.exists()) {

                    File 目录 = 文件.getParentFile();
                    if (目录 != null && !目录.exists()) {

                        目录.mkdirs();
                    }

                    文件.createNewFile();

                } else {

                    // An existing file is removed, so the recording starts from an empty path.
                    文件.delete();
                }

            } catch (IOException e) {

                e.printStackTrace();

                return null;
            }

            return 文件;
        }

        /**
         * Returns true only when the recorder is fully configured and prepared, and false when the
         * output file cannot be made or prepare throws.
         */
        protected boolean prepareRecord(String savePath, int encodingFormat, int frameRate, boolean recordSound) {

            File videoFile = createFile(savePath);
            if (videoFile == null) {
                return false;
            }

            mMediaRecorder = new MediaRecorder();
            // reset leaves the new recorder idle. The setters below follow the order MediaRecorder
            // requires: camera and sources, then output format, then encoders, frame rate and
            // output file, then prepare. Any other order makes them throw IllegalStateException.
            mMediaRecorder.reset();

            // The camera is unlocked before setCamera so that the recorder can take it over.
            mCamera.unlock();

            mMediaRecorder.setCamera(mCamera);

            // 设置音频采集方式
            if (recordSound) mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            // 设置视频图像的采集方式
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // 设置文件的输出格式
            if (encodingFormat == 1) {

                // encodingFormat 1 gives 3GP and any other value gives MP4, both with H.264 video.
                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            } else {

                mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            }

            // 设置音频的编码形式
            if (recordSound) mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);

            // 设置视频的编码形式
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

            // 设置视频录制的帧速
            mMediaRecorder.setVideoFrameRate(frameRate);

            // 设置输出文件的保存路径
            mMediaRecorder.setOutputFile(videoFile.getAbsolutePath());

            // 设置预览画面
            mMediaRecorder.setPreviewDisplay(mHolder.getSurface());

            // 设置MediaRecorder的错误信息监听
            mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mediaRecorder, int what, int extra) {

                    mMediaRecorder.stop(); // 先stop
                    mMediaRecorder.release(); // 再release
                    mMediaRecorder = null;
                }
            });

            try {
                mMediaRecorder.prepare();
                return true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        public void takeVideo(String savePath, int encodingFormat, int frameRate, boolean recordSound) {

            // prepareRecord is reached only when a camera is open, because it unlocks and attaches
            // mCamera.
            if (mCamera != null && prepareRecord(savePath, encodingFormat, frameRate, recordSound)) {

                // Recording then runs until stopVideo calls stop.
                mMediaRecorder.start();
            }
        }

        /**
         * stop throws if the recorder never received valid data, for example when it is stopped
         * right after starting; the recorder is released all the same.
         */
        public void stopVideo() {

            if (mMediaRecorder != null) {
                try {
                    mMediaRecorder.stop();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }

        public void openFlashlight() {

            // The flag is set first so that initCamera applies torch mode; if setParameters
            // rejects it, the flag is cleared again.
            flashlightOn = true;

            if (mCamera != null) {
                try {
                    initCamera();
                } catch (RuntimeException e) {
                    // 摄像头不支持手电筒
                    flashlightOn = false;
                }
            }
        }

        public void closeFlashlight() {

            // Reapplies all parameters with the flash off.
            flashlightOn = false;

            if (mCamera != null) {
                initCamera();
            }
        }

        public void close() {

            // An active recording is released here without calling stop.
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }

            if (mCamera != null) {

                // Removing the callback first means surfaceDestroyed is no longer delivered for
                // this view, so the camera is released only once, here.
                mHolder.removeCallback(this);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
    }
}
