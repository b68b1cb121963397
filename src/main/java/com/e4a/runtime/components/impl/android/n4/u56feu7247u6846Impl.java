package com.e4a.runtime.components.impl.android.n4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.events.EventDispatcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picture box backed by an ImageView; fires its click, long-press and touch events and, once bound,
 * also forwards click and long-press with the stored index to a shared listener.
 */
public class u56feu7247u6846Impl extends ViewComponent implements u56feu7247u6846, View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener {

	private u4e8bu4ef6u76d1u542cu5668Impl 监听器;
	private boolean 绑定 = false;
	private int 索引;
	private int 显示方式 = 1;
	private String 图像 = "";
	private int 图像2 = -1;
	// The last point seen, handed to 被移动 as the old position.
	private int 旧x, 旧y;
	private GestureDetector mGestureDetector;

	public u56feu7247u6846Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		ImageView view = new ImageView(mainActivity.getContext());
		// Matches the default 显示方式 of 1.
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
		view.setOnTouchListener(this);
		mGestureDetector = new GestureDetector(mainActivity.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// e1 can be null when the detector did not see the gesture's down event.
				if (e1 == null) {
					return false;
				}
				// Start minus end: a positive value means the finger moved left (4); right is 5.
				int dx = (int) (e1.getRawX() - e2.getRawX());
				int dy = (int) (e1.getRawY() - e2.getRawY());
				// Flings that are mostly vertical are not reported.
				if (Math.abs(dx) > Math.abs(dy)) {
					触摸手势(dx > 0 ? 4 : 5);
					return true;
				}
				return false;
			}
		});
		return view;
	}

	public void onClick(View view) {
		被单击();
		// The component's own event fires first, then the shared listener.
		if (绑定) {
			监听器.被单击(索引);
		}
	}

	public boolean onLongClick(View view) {
		被长按();
		if (绑定) {
			监听器.被长按(索引);
		}
		// Not consumed, so lifting the finger after a long press still fires 被单击.
		return false;
	}

	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				被按下(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				// 旧x and 旧y hold the previous event's point; right after a press, that is the
				// press point.
				被移动(旧x, 旧y, x, y);
				break;
			case MotionEvent.ACTION_UP:
				被弹起(x, y);
				break;
		}
		旧x = x;
		旧y = y;
		// The detector sees every event, including those handled above, so flings are detected
		// alongside the press events.
		mGestureDetector.onTouchEvent(event);
		// Not consumed, so the view still turns the touch into a click or a long press.
		return false;
	}

	public int 显示方式() {
		return 显示方式;
	}

	public void 显示方式(int 显示方式) {
		// 1 stretches to fill, 2 shrinks to fit without enlarging, anything else fits keeping the ratio.
		this.显示方式 = 显示方式;
		ImageView view = (ImageView) getView();
		if (显示方式 == 1) {
			view.setScaleType(ImageView.ScaleType.FIT_XY);
		} else if (显示方式 == 2) {
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else {
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
	}

	public String 图像() {
		return 图像;
	}

	/**
	 * A leading slash means a file path, anything else an asset; an empty name or an unreadable
	 * picture clears the image.
	 */
	public void 图像(String 图像) {
		this.图像 = 图像;
		Bitmap bitmap = null;
		if (图像.startsWith("/")) {
			bitmap = BitmapFactory.decodeFile(图像);
		} else if (图像.length() > 0) {
			try (InputStream is = mainActivity.getContext().getAssets().open(图像)) {
				bitmap = BitmapFactory.decodeStream(is);
			} catch (IOException e) {
			}
		}
		((ImageView) getView()).setImageBitmap(bitmap);
	}

	public int 图像2() {
		return 图像2;
	}

	public void 图像2(int 图像_ID) {
		// 图像 is left unchanged, so its getter still returns the last name after a resource is
		// shown.
		this.图像2 = 图像_ID;
		((ImageView) getView()).setImageResource(图像_ID);
	}

	/**
	 * Bytes that cannot be decoded produce a null bitmap, which clears the image.
	 */
	public void 载入字节图片(byte[] 二进制图片) {
		((ImageView) getView()).setImageBitmap(BitmapFactory.decodeByteArray(二进制图片, 0, 二进制图片.length));
	}

	/**
	 * Decodes only the part of the picture that starts at the offset and is as large as the view
	 * (the screen before the view is laid out), so pictures too large to decode whole can be shown.
	 */
	@SuppressWarnings("deprecation")
	public void 载入超大图片(String 文件绝对路径, int x偏移, int y偏移) {
		ImageView view = (ImageView) getView();
		DisplayMetrics dm = mainActivity.getContext().getResources().getDisplayMetrics();
		int w = view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
		// For example, offset 100,50 on a 1080 by 1920 view over a 3000 by 2000 picture decodes x
		// 100 to 1180 and y 50 to 1970. Near the edges the rectangle is cut to the picture.
		int h = view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
		try {
			BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(文件绝对路径, false);
			// Offsets must lie inside the picture.
			Rect rect = new Rect(x偏移, y偏移, Math.min(x偏移 + w, decoder.getWidth()), Math.min(y偏移 + h, decoder.getHeight()));
			view.setImageBitmap(decoder.decodeRegion(rect, null));
			// Frees the decoder's native memory; the decoded region stays shown.
			decoder.recycle();
		} catch (IOException e) {
		}
	}

	public void 置组件索引(int i) {
		// The index is kept both as the view id and in 索引. The getter reads the view id, while the
		// listener receives 索引.
		getView().setId(i);
		this.索引 = i;
	}

	public int 取组件索引() {
		return getView().getId();
	}

	public void 绑定事件(u4e8bu4ef6u76d1u542cu5668 listener) {
		// listener must be the Impl class, or the cast throws.
		this.监听器 = (u4e8bu4ef6u76d1u542cu5668Impl) listener;
		this.绑定 = true;
	}

	public void 被单击() {
		EventDispatcher.dispatchEvent(this, "被单击");
	}

	public void 被长按() {
		EventDispatcher.dispatchEvent(this, "被长按");
	}

	public void 被按下(int x, int y) {
		EventDispatcher.dispatchEvent(this, "被按下", x, y);
	}

	public void 被弹起(int x, int y) {
		EventDispatcher.dispatchEvent(this, "被弹起", x, y);
	}

	public void 被移动(int 旧x, int 旧y, int 新x, int 新y) {
		EventDispatcher.dispatchEvent(this, "被移动", 旧x, 旧y, 新x, 新y);
	}

	public void 触摸手势(int 手势代码) {
		EventDispatcher.dispatchEvent(this, "触摸手势", 手势代码);
	}
}
