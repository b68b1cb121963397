package com.e4a.runtime.components.impl.android.canvas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 画板: everything is drawn with one pen on an off-screen bitmap that the view shows over its
 * background colour or picture. The picture read back (取点颜色值, 保存画面) is background and drawing
 * together.
 */
public class CanvasComponentImpl extends ViewComponent implements CanvasComponent, View.OnClickListener,
		View.OnTouchListener {

	private u4e8bu4ef6u76d1u542cu5668Impl 监听器;
	private boolean 绑定 = false;
	private int 索引;
	private int 背景颜色 = Color.BLUE;
	private String 背景图片 = "";
	private int 背景图片2 = -1;
	private int 画笔类型 = 1;
	private float 字体大小 = 9;
	private int startX, startY;
	private GestureDetector mGestureDetector;
	private final Paint paint = new Paint();
	// The canvas starts as large as the screen; 置画布尺寸 changes it.
	private Bitmap bitmap = Bitmap.createBitmap(mainActivity.getContext().getResources().getDisplayMetrics().widthPixels,
			mainActivity.getContext().getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
	/**
	 * Field initializers run before the constructor body, so mainActivity.getContext() must
	 * already be set when the component is created. The canvas always draws into the current
	 * bitmap and is replaced together with it.
	 */
	private Canvas canvas = new Canvas(bitmap);

	public CanvasComponentImpl(ComponentContainer container) {
		super(container);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(1);
		// Uses the setter so the pen gets the converted size, not a raw 9 px.
		字体大小(9);
	}

	@Override
	protected View createView() {
		View view = new View(mainActivity.getContext()) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// Asks for the canvas size, limited by the parent's spec. A canvas larger than the
				// view is cut off.
				setMeasuredDimension(resolveSize(bitmap.getWidth(), widthMeasureSpec),
						resolveSize(bitmap.getHeight(), heightMeasureSpec));
			}

			@Override
			protected void onDraw(Canvas c) {
				// View draws the background before onDraw, so the drawing lies over it.
				c.drawBitmap(bitmap, 0, 0, null);
			}
		};
		view.setBackgroundColor(背景颜色);
		view.setOnClickListener(this);
		view.setOnTouchListener(this);
		mGestureDetector = new GestureDetector(mainActivity.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Without the down event there is no start point.
				if (e1 == null) {
					return false;
				}
				// Start minus end: a positive value means the finger moved left (4); right is 5.
				int dx = (int) (e1.getRawX() - e2.getRawX());
				int dy = (int) (e1.getRawY() - e2.getRawY());
				// Only mostly horizontal flings are reported. From (300, 50) to (100, 80), dx is
				// 200 and dy is -30, so 4 is sent.
				if (Math.abs(dx) > Math.abs(dy)) {
					触摸手势(dx > 0 ? 4 : 5);
					return true;
				}
				return false;
			}
		});
		return view;
	}

	/**
	 * Only asks for a redraw. It creates the view if there is none yet.
	 */
	private void 刷新() {
		getView().invalidate();
	}

	public void onClick(View view) {
		被单击();
		if (绑定) {
			// Sends the index stored by 置组件索引, not the view id.
			监听器.被单击(索引);
		}
	}

	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Kept so each move event can report where the touch began.
				startX = x;
				startY = y;
				被按下(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				被移动(x, y, startX, startY);
				break;
			case MotionEvent.ACTION_UP:
				被弹起(x, y);
				break;
		}
		// The detector sees every event, down included, after the program's events are sent.
		mGestureDetector.onTouchEvent(event);
		// Not consumed, so the view still turns the touch into a click.
		return false;
	}

	public void 被单击() {
		EventDispatcher.dispatchEvent(this, "被单击");
	}

	public void 被按下(int x, int y) {
		EventDispatcher.dispatchEvent(this, "被按下", x, y);
	}

	public void 被弹起(int x, int y) {
		EventDispatcher.dispatchEvent(this, "被弹起", x, y);
	}

	public void 被移动(int x, int y, int startX, int startY) {
		EventDispatcher.dispatchEvent(this, "被移动", x, y, startX, startY);
	}

	public void 触摸手势(int action) {
		EventDispatcher.dispatchEvent(this, "触摸手势", action);
	}

	public int 背景颜色() {
		return 背景颜色;
	}

	public void 背景颜色(int argb) {
		背景颜色 = argb;
		getView().setBackgroundColor(argb);
	}

	public String 背景图片() {
		return 背景图片;
	}

	@SuppressWarnings("deprecation")
	public void 背景图片(String name) {
		背景图片 = name;
		Bitmap image = 读取图片(name);
		if (image != null) {
			getView().setBackgroundDrawable(new BitmapDrawable(mainActivity.getContext().getResources(), image));
		}
	}

	public int 背景图片2() {
		return 背景图片2;
	}

	public void 背景图片2(int id) {
		背景图片2 = id;
		getView().setBackgroundResource(id);
	}

	public int 画笔颜色() {
		return paint.getColor();
	}

	public void 画笔颜色(int argb) {
		paint.setColor(argb);
	}

	public void 画笔粗细(int width) {
		paint.setStrokeWidth(width);
	}

	public int 画笔粗细() {
		return (int) paint.getStrokeWidth();
	}

	public void 画笔类型(int type) {
		// 1 fill, 2 outline, 3 fill and outline; other values are only stored.
		画笔类型 = type;
		// Style order is FILL, STROKE, FILL_AND_STROKE, so type 2 gives STROKE.
		if (type >= 1 && type <= 3) {
			paint.setStyle(Paint.Style.values()[type - 1]);
		}
	}

	public int 画笔类型() {
		return 画笔类型;
	}

	public void 字体大小(float size) {
		// The pen gets the converted pixel size; the field keeps the size as given, which the
		// getter returns.
		paint.setTextSize(转换字号(size));
		字体大小 = size;
	}

	public float 字体大小() {
		return 字体大小;
	}

	/** In adaptive mode the size is converted by 应用操作; otherwise it is sp. */
	private float 转换字号(float size) {
		if (u5e94u7528u64cdu4f5c.是否自适应()) {
			return u5e94u7528u64cdu4f5c.转换字体大小(size);
		}
		DisplayMetrics dm = mainActivity.getContext().getResources().getDisplayMetrics();
		// With a scaled density of 2, 9 sp becomes 18 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, dm);
	}

	public int 画布宽度() {
		return bitmap.getWidth();
	}

	public void 画布宽度(int width) {
		置画布尺寸(width, bitmap.getHeight());
	}

	public int 画布高度() {
		return bitmap.getHeight();
	}

	public void 画布高度(int height) {
		置画布尺寸(bitmap.getWidth(), height);
	}

	public void 置组件索引(int index) {
		getView().setId(index);
		this.索引 = index;
	}

	/**
	 * Reads the view id, which can differ from 索引 if the id is set elsewhere.
	 */
	public int 取组件索引() {
		return getView().getId();
	}

	public void 绑定事件(u4e8bu4ef6u76d1u542cu5668 listener) {
		// A listener of another class throws ClassCastException here.
		this.监听器 = (u4e8bu4ef6u76d1u542cu5668Impl) listener;
		this.绑定 = true;
	}

	/** What was drawn is kept, cut off where the new size is smaller. */
	public void 置画布尺寸(int width, int height) {
		Bitmap old = bitmap;
		// A width or height of 0 or less makes createBitmap throw.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Rotation and saved states from 旋转画布 and 保存状态 stay with the old canvas and are lost.
		canvas = new Canvas(bitmap);
		canvas.drawBitmap(old, 0, 0, null);
		// Without this, onMeasure would keep the old size.
		getView().requestLayout();
		刷新();
	}

	public void 自定义字体(String ttf) {
		if (ttf.startsWith("/")) {
			paint.setTypeface(Typeface.createFromFile(ttf));
		} else {
			paint.setTypeface(Typeface.createFromAsset(mainActivity.getContext().getAssets(), ttf));
		}
	}

	/** Erases the drawing; the background stays. */
	public void 清空() {
		// Transparent, so the background shows through.
		bitmap.eraseColor(Color.TRANSPARENT);
		刷新();
	}

	public int 取点颜色值(int x, int y) {
		// Builds a whole composite on each call. A point outside the canvas makes getPixel throw.
		return 合成画面().getPixel(x, y);
	}

	public void 保存状态() {
		canvas.save();
	}

	public void 恢复状态() {
		canvas.restore();
	}

	/** Turns what is drawn from now on by rotate degrees clockwise around (x, y). */
	public void 旋转画布(int x, int y, float rotate) {
		canvas.rotate(rotate, x, y);
	}

	public void 画点(int x, int y) {
		canvas.drawPoint(x, y, paint);
		刷新();
	}

	public void 画圆(int x, int y, float r) {
		canvas.drawCircle(x, y, r, paint);
		刷新();
	}

	public void 画直线(int x, int y, int x2, int y2) {
		canvas.drawLine(x, y, x2, y2, paint);
		刷新();
	}

	/** From (x, y) to (x3, y3), bent towards the control point (x2, y2). */
	public void 画贝塞尔曲线(int x, int y, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x, y);
		path.quadTo(x2, y2, x3, y3);
		canvas.drawPath(path, paint);
		刷新();
	}

	/** (x, y) is the top left of the text. */
	public void 画文字(int x, int y, String text) {
		// ascent is negative, so the baseline moves down. With y 10 and ascent -12, the baseline
		// is 22.
		canvas.drawText(text, x, y - paint.ascent(), paint);
		刷新();
	}

	/** Draws in the given size and colour without changing the pen; returns the text's width. */
	public int 画文字2(int x, int y, String text, float size, int color) {
		// A copy, so the pen's size and colour stay as they were.
		Paint p = new Paint(paint);
		p.setTextSize(转换字号(size));
		p.setColor(color);
		canvas.drawText(text, x, y - p.ascent(), p);
		刷新();
		return (int) p.measureText(text);
	}

	public int 取文字宽度(String text) {
		return (int) paint.measureText(text);
	}

	public int 取文字高度(String text) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		// Measures the glyphs actually drawn, so "ac" comes out shorter than "Ag".
		return bounds.height();
	}

	public void 画矩形(int left, int top, int right, int bottom) {
		canvas.drawRect(left, top, right, bottom, paint);
		刷新();
	}

	/** angle is the corner radius. */
	public void 画圆角矩形(int left, int top, int right, int bottom, float angle) {
		canvas.drawRoundRect(new RectF(left, top, right, bottom), angle, angle, paint);
		刷新();
	}

	public void 画弧形(int left, int top, int right, int bottom, float startAngle, float sweepAngle, boolean useCenter) {
		canvas.drawArc(new RectF(left, top, right, bottom), startAngle, sweepAngle, useCenter, paint);
		刷新();
	}

	public void 画图片(String path, int x, int y) {
		Bitmap image = 读取图片(path);
		if (image != null) {
			canvas.drawBitmap(image, x, y, null);
			刷新();
		}
	}

	public void 画字节图片(byte[] data, int x, int y) {
		Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (image != null) {
			canvas.drawBitmap(image, x, y, null);
			刷新();
		}
	}

	public void 画图片缩放(String path, int x, int y, int width, int height) {
		画图片部分(读取图片(path), null, x, y, width, height);
	}

	/** bitmapHandle is the picture's resource id. */
	public void 画图片缩放2(int bitmapHandle, int x, int y, int width, int height) {
		画图片部分(BitmapFactory.decodeResource(mainActivity.getContext().getResources(), bitmapHandle), null, x, y, width, height);
	}

	public void 画图片缩放部分(String path, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight) {
		// srcX 10 with srcWidth 20 takes columns 10 to 30.
		画图片部分(读取图片(path), new Rect(srcX, srcY, srcX + srcWidth, srcY + srcHeight), x, y, width, height);
	}

	/** Draws the src part of image (all of it when src is null) scaled into the given place. */
	private void 画图片部分(Bitmap image, Rect src, int x, int y, int width, int height) {
		if (image != null) {
			canvas.drawBitmap(image, src, new Rect(x, y, x + width, y + height), null);
			刷新();
		}
	}

	/** A name ending in .png is saved as PNG, any other as JPEG of the given quality (0-100). */
	public void 保存画面(String path, int compress) {
		// Lower-casing lets ".PNG" match too. PNG ignores the quality.
		Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try (FileOutputStream out = new FileOutputStream(path)) {
			合成画面().compress(format, compress, out);
		} catch (IOException e) {
		}
	}

	/** The background with the drawing over it, as large as the canvas. */
	private Bitmap 合成画面() {
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(out);
		Drawable bg = getView().getBackground();
		if (bg != null) {
			// The old bounds are restored so the view's own drawing is unchanged.
			Rect old = bg.copyBounds();
			// Stretched to the canvas size, which may differ from the view's.
			bg.setBounds(0, 0, out.getWidth(), out.getHeight());
			bg.draw(c);
			bg.setBounds(old);
		}
		c.drawBitmap(bitmap, 0, 0, null);
		return out;
	}

	/** A leading slash means a file path, anything else an asset; null when it can't be read. */
	private Bitmap 读取图片(String path) {
		if (path.startsWith("/")) {
			return BitmapFactory.decodeFile(path);
		}
		// An empty name reads nothing and gives null.
		if (path.length() > 0) {
			try (InputStream is = mainActivity.getContext().getAssets().open(path)) {
				return BitmapFactory.decodeStream(is);
			} catch (IOException e) {
			}
		}
		return null;
	}
}
