package com.e4a.runtime.components.impl.android.n39;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR and barcode component: generates codes as PNG bytes and reads them from pictures with ZXing;
 * 开始扫描 lays a camera preview with a scan frame over the screen and reads each preview frame
 * until a code is found.
 */
public class u4e8cu7ef4u7801Impl extends ComponentImpl implements u4e8cu7ef4u7801, Camera.PreviewCallback,
		SurfaceHolder.Callback {

	private int 扫描框样式 = 1;
	private boolean 连续扫描 = false;
	private boolean 闪光灯开启 = false;
	private boolean 播放音效 = true;
	private Camera camera;
	private FrameLayout 扫描界面;
	private ToneGenerator 提示音;

	public u4e8cu7ef4u7801Impl(ComponentContainer container) {
		super(container);
	}

	/** 0 shows no frame, 2 a wide frame for barcodes, anything else a square frame for QR codes. */
	public void 置扫描框样式(int 样式) {
		扫描框样式 = 样式;
	}

	/** When on, scanning goes on after each result instead of stopping. */
	public void 置连续扫描(boolean 连续扫描) {
		this.连续扫描 = 连续扫描;
	}

	public void 置闪光灯开启(boolean 闪光灯开启) {
		this.闪光灯开启 = 闪光灯开启;
		设置闪光灯();
	}

	public void 置播放音效(boolean 播放音效) {
		this.播放音效 = 播放音效;
	}

	public void 开始扫描() {
		// A scan already on screen is left alone, so repeated calls never add a second preview.
		if (扫描界面 != null) {
			return;
		}
		mainActivity activity = mainActivity.getContext();
		SurfaceView preview = new SurfaceView(activity);
		preview.getHolder().addCallback(this);
		View frame = new View(activity) {
			@Override
			protected void onDraw(Canvas c) {
				if (扫描框样式 == 0) {
					return;
				}
				int w = getWidth(), h = getHeight();
				// The frame is three quarters of the view width; style 2 makes it a third as tall.
				// For example, a width of 1080 gives 810 by 270.
				int fw = w * 3 / 4;
				int fh = 扫描框样式 == 2 ? fw / 3 : fw;
				Paint p = new Paint();
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(4);
				p.setColor(Color.GREEN);
				c.drawRect((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2, p);
			}
		};
		扫描界面 = new FrameLayout(activity);
		扫描界面.addView(preview);
		扫描界面.addView(frame);
		// Placed over the whole activity content, covering the app's own layout until 停止扫描 removes
		// it.
		activity.addContentView(扫描界面, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void 停止扫描() {
		// Removing the view also destroys the preview surface. Calling 关闭相机 as well releases the
		// camera either way, and its null check makes a second call harmless.
		if (扫描界面 != null) {
			((ViewGroup) 扫描界面.getParent()).removeView(扫描界面);
			扫描界面 = null;
		}
		关闭相机();
	}

	/** The camera is opened once the preview surface exists, and released when it goes. */
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			// Rotates only the displayed preview for portrait; the frames passed to onPreviewFrame
			// keep the sensor's orientation.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			// Applies a flash setting chosen before the camera existed.
			设置闪光灯();
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (IOException | RuntimeException e) {
			// A missing camera, or one in use elsewhere, leaves the preview blank instead of
			// throwing.
			关闭相机();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		关闭相机();
	}

	private void 关闭相机() {
		if (camera != null) {
			// The callback is cleared before release so no frame arrives for a released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	private void 设置闪光灯() {
		if (camera != null) {
			Camera.Parameters p = camera.getParameters();
			String mode = 闪光灯开启 ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
			// A camera without a flash lists no flash modes and would refuse the setting.
			if (p.getSupportedFlashModes() != null && p.getSupportedFlashModes().contains(mode)) {
				p.setFlashMode(mode);
				camera.setParameters(p);
			}
		}
	}

	/** Each preview frame (NV21: its first width*height bytes are the brightness) is read for a code. */
	public void onPreviewFrame(byte[] data, Camera cam) {
		Camera.Size size = cam.getParameters().getPreviewSize();
		// The whole frame is searched, not only the area inside the drawn frame.
		String 结果 = 识别(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
		if (结果.length() > 0) {
			if (播放音效) {
				if (提示音 == null) {
					// Created on the first result and reused for later beeps.
					提示音 = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
				}
				提示音.startTone(ToneGenerator.TONE_PROP_BEEP);
			}
			// Stopping before dispatching lets a 扫描完毕 handler call 开始扫描 again, since 扫描界面 is
			// already null. With 连续扫描 on, the same code is reported on every frame that shows it.
			if (!连续扫描) {
				停止扫描();
			}
			扫描完毕(结果);
		}
	}

	public void 扫描完毕(String 识别结果) {
		EventDispatcher.dispatchEvent(this, "扫描完毕", 识别结果);
	}

	/** Reads a QR code or barcode from a picture (a path, or an asset name); empty when none is found. */
	public String 识别二维码(String 文件名) {
		Bitmap bitmap = 读取图片(文件名);
		if (bitmap == null) {
			return "";
		}
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		return 识别(new RGBLuminanceSource(w, h, pixels));
	}

	private String 识别(LuminanceSource source) {
		Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		// TRY_HARDER trades speed for more thorough searching; CHARACTER_SET sets how byte content
		// is turned into text.
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		try {
			return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
		} catch (ReaderException e) {
			// No code, a damaged code, or bad formatting all give an empty string.
			return "";
		}
	}

	/** A Code 128 barcode as PNG bytes; empty bytes for content it can't encode. */
	public byte[] 生成条形码(String 内容, int 宽度, int 高度) {
		// The error correction level has no effect here, because 编码 passes it only for QR codes.
		Bitmap bitmap = 编码(内容, BarcodeFormat.CODE_128, 宽度, 高度, ErrorCorrectionLevel.L);
		return bitmap == null ? new byte[0] : 转字节(bitmap);
	}

	public byte[] 生成二维码(String 内容, int 宽度, int 高度) {
		Bitmap bitmap = 编码(内容, BarcodeFormat.QR_CODE, 宽度, 高度, ErrorCorrectionLevel.M);
		return bitmap == null ? new byte[0] : 转字节(bitmap);
	}

	/**
	 * A QR code with the icon (a path, or an asset name) drawn over its middle fifth; the highest error
	 * correction keeps the covered part readable.
	 */
	public byte[] 生成二维码2(String 内容, String 图标文件, int 宽度, int 高度) {
		Bitmap bitmap = 编码(内容, BarcodeFormat.QR_CODE, 宽度, 高度, ErrorCorrectionLevel.H);
		if (bitmap == null) {
			return new byte[0];
		}
		Bitmap icon = 读取图片(图标文件);
		if (icon != null) {
			int w = bitmap.getWidth(), h = bitmap.getHeight();
			// The icon spans 2/5 to 3/5 of each side; for example, a 500 by 500 code gets the icon
			// from 200 to 300.
			new Canvas(bitmap).drawBitmap(icon, null, new Rect(w * 2 / 5, h * 2 / 5, w * 3 / 5, h * 3 / 5), null);
		}
		return 转字节(bitmap);
	}

	/** Black modules on white, as large as ZXing makes the matrix (at least the size asked for). */
	private Bitmap 编码(String 内容, BarcodeFormat format, int 宽度, int 高度, ErrorCorrectionLevel level) {
		Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		if (format == BarcodeFormat.QR_CODE) {
			hints.put(EncodeHintType.ERROR_CORRECTION, level);
		}
		try {
			BitMatrix matrix = new MultiFormatWriter().encode(内容, format, 宽度, 高度, hints);
			int w = matrix.getWidth(), h = matrix.getHeight();
			int[] pixels = new int[w * h];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			// A bitmap built from an int array is immutable. The mutable copy is what lets 生成二维码2
			// draw the icon onto it.
			return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
		} catch (Exception e) {
			return null;
		}
	}

	private byte[] 转字节(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** A leading slash means a file path, anything else an asset; null when it can't be read. */
	private Bitmap 读取图片(String path) {
		// path must not be null.
		if (path.startsWith("/")) {
			return BitmapFactory.decodeFile(path);
		}
		try (InputStream is = mainActivity.getContext().getAssets().open(path)) {
			return BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			return null;
		}
	}
}
