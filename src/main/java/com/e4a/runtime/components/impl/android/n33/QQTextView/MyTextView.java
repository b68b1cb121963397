/*
 * Shows a chat message with its emoticon identifiers replaced by ImageSpans. setSpanText stops any
 * playback, replaces animated identifiers first and static ones second, and marks covered
 * characters so later matches cannot overlap them. Multi-frame GIFs are collected in 播放中, and one
 * Runnable posted on the caller's Handler advances all of them and redraws. It runs while the view
 * is attached, starting in setSpanText or onAttachedToWindow and stopping on detach or at the next
 * setSpanText.
 */
package com.e4a.runtime.components.impl.android.n33.QQTextView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天框的消息：setSpanText 把消息中每个表情的唯一标识换成它的图片，静态表情为 PNG，动态表情为逐帧播放的 GIF。
 * 图片路径以"/"开头为文件，否则为资源(assets)。
 */
public class MyTextView extends TextView {

	/**
	 * Each tick advances every animation by this many milliseconds, whatever time actually passed.
	 */
	private static final int 帧间隔 = 50;

	private Handler handler;
	private final List<动态表情> 播放中 = new ArrayList<动态表情>();
	private final Runnable 下一帧 = new Runnable() {
		@Override
		public void run() {
			for (动态表情 表情 : 播放中) {
				表情.前进(帧间隔);
			}
			invalidate();
			// The Runnable reposts itself, so it runs until removeCallbacks is called.
			handler.postDelayed(this, 帧间隔);
		}
	};

	public MyTextView(Context context) {
		super(context);
	}

	/**
	 * @param handler 播放动态表情用的 Handler
	 * @param gifFaces 动态表情：唯一标识 → GIF 路径
	 * @param staticFaces 静态表情：唯一标识 → PNG 路径
	 * @param text 消息
	 */
	public void setSpanText(Handler handler, HashMap<String, String> gifFaces, HashMap<String, String> staticFaces, String text) {
		停止播放();
		this.handler = handler;
		SpannableString span = new SpannableString(text);
		// There is one flag per character, shared by both passes, so GIF identifiers take priority
		// over static ones that overlap them.
		boolean[] 已替换 = new boolean[text.length()];
		替换表情(span, 已替换, gifFaces, true);
		替换表情(span, 已替换, staticFaces, false);
		setText(span);
		if (isAttachedToWindow()) {
			开始播放();
		}
	}

	private void 替换表情(SpannableString span, boolean[] 已替换, Map<String, String> 表情表, boolean 动态) {
		String text = span.toString();
		for (Map.Entry<String, String> 表情 : 表情表.entrySet()) {
			String 标识 = 表情.getKey();
			if (标识.length() == 0) {
				continue;
			}
			Drawable 图片 = null;
			// The search resumes after the end of each match, so an identifier never overlaps
			// itself. For example, "aa" in "aaa" matches only at 0.
			for (int 位置 = text.indexOf(标识); 位置 >= 0; 位置 = text.indexOf(标识, 位置 + 标识.length())) {
				if (已替换(已替换, 位置, 标识.length())) {
					continue;
				}
				// 同一表情的各处共用一个图片，大小相同
				if (图片 == null) {
					图片 = 读取图片(表情.getValue(), 动态);
					if (图片 == null) {
						// If the image cannot be read, every occurrence of this identifier stays
						// as text.
						break;
					}
				}
				span.setSpan(new ImageSpan(图片), 位置, 位置 + 标识.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				for (int i = 位置; i < 位置 + 标识.length(); i++) {
					已替换[i] = true;
				}
			}
		}
	}

	/** 与已换成图片的标识重叠的不再替换。 */
	private static boolean 已替换(boolean[] 已替换, int 起, int 长) {
		for (int i = 起; i < 起 + 长; i++) {
			if (已替换[i]) {
				return true;
			}
		}
		return false;
	}

	/** 读不到或解不开的图片为 null，标识保留为文字。 */
	private Drawable 读取图片(String 路径, boolean 动态) {
		byte[] 数据;
		try {
			InputStream is = 路径.startsWith("/") ? new FileInputStream(路径) : getContext().getAssets().open(路径);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[8192];
				for (int n; (n = is.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				数据 = out.toByteArray();
			} finally {
				is.close();
			}
		} catch (IOException e) {
			return null;
		}
		Drawable 图片 = null;
		if (动态) {
			GifDecoder gif = GifDecoder.解码(数据);
			if (gif != null) {
				动态表情 表情 = new 动态表情(gif);
				// A single-frame GIF is drawn still and never joins the tick.
				if (gif.帧.size() > 1) {
					播放中.add(表情);
				}
				图片 = 表情;
			}
		}
		// Static faces, and GIF data that fails to decode, fall back to BitmapFactory.
		if (图片 == null) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(数据, 0, 数据.length);
			if (bitmap == null) {
				return null;
			}
			图片 = new BitmapDrawable(getResources(), bitmap);
		}
		// 表情按文字大小显示，保持宽高比
		int 高 = Math.round(getTextSize() * 1.2f);
		int 宽 = Math.max(1, 高 * 图片.getIntrinsicWidth() / Math.max(1, 图片.getIntrinsicHeight()));
		图片.setBounds(0, 0, 宽, 高);
		return 图片;
	}

	private void 开始播放() {
		if (handler != null && !播放中.isEmpty()) {
			handler.removeCallbacks(下一帧);
			handler.postDelayed(下一帧, 帧间隔);
		}
	}

	private void 停止播放() {
		if (handler != null) {
			handler.removeCallbacks(下一帧);
		}
		播放中.clear();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		开始播放();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Only the pending tick is removed; 播放中 is kept, so attaching again resumes playback.
		if (handler != null) {
			handler.removeCallbacks(下一帧);
		}
		super.onDetachedFromWindow();
	}

	/** GIF 动态表情：画出当前帧，前进时按各帧时长换帧。 */
	private static class 动态表情 extends Drawable {
		private final GifDecoder gif;
		private int 帧号 = 0;
		private int 已播 = 0;

		动态表情(GifDecoder gif) {
			this.gif = gif;
		}

		void 前进(int 毫秒) {
			已播 += 毫秒;
			// A tick longer than one frame can skip several frames. For example, with 30 ms frames
			// and a 50 ms tick, the drawable moves one frame ahead and carries 20 ms. Durations
			// are always above 0, so the loop ends.
			while (已播 >= gif.时长.get(帧号)) {
				已播 -= gif.时长.get(帧号);
				帧号 = (帧号 + 1) % gif.帧.size();
			}
			invalidateSelf();
		}

		@Override
		public void draw(Canvas canvas) {
			canvas.drawBitmap(gif.帧.get(帧号), null, getBounds(), null);
		}

		@Override
		public int getIntrinsicWidth() {
			// Every frame is the full canvas size, so the first frame stands for all of them.
			return gif.帧.get(0).getWidth();
		}

		@Override
		public int getIntrinsicHeight() {
			return gif.帧.get(0).getHeight();
		}

		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter colorFilter) {
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}
	}
}
