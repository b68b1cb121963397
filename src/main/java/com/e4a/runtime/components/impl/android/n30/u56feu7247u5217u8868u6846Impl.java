/*
 * Shows a picture grid on a GridView, with each item stored in listItems as a string map. Each
 * item setter changes the map or a style field and then calls notifyDataSetChanged, and
 * ImageGridAdapter.getView rebinds every visible cell from those fields. Clicks, long presses,
 * idle scroll positions, horizontal flings and finished network image loads are sent out through
 * EventDispatcher. Network pictures need 初始化下载引擎 to have run first. Until then, and for empty
 * addresses, getView reads the picture as a file or asset. The items set and the 重试计数 map ensure
 * each position reports its load once and cap retries per URL.
 */
package com.e4a.runtime.components.impl.android.n30;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Grid of pictures, each with a title over its top and a subtitle over its bottom. Items are
 * string maps with the keys title, image, subtitle, tag and count.
 */
public class u56feu7247u5217u8868u6846Impl extends ViewComponent implements u56feu7247u5217u8868u6846,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {

	/**
	 * Holds the last name given to 背景图片, even when that name was empty or could not be read.
	 */
	private String backgroundImage = "";
	/**
	 * Stays -1 until 背景图片2 stores a resource id.
	 */
	private int backgroundImage2 = -1;
	private boolean richtext = false;
	/**
	 * Created in createView and given the same list object as listItems, so list changes show once
	 * notifyDataSetChanged is called.
	 */
	private ImageGridAdapter ImageGridAdapter;
	private List<Map<String, String>> listItems;
	/**
	 * Text sizes go through 置文本, and colours are ARGB ints. -1 is opaque white and 0 is fully
	 * transparent.
	 */
	private float TitletextSize = 9;
	private int TitletextColor = -1;
	private int TitlebackColor = 0;
	private float SubtitletextSize = 9;
	private int SubtitletextColor = -1;
	private int SubtitlebackColor = 1686143104;
	/**
	 * Spacings, picture size and margin are stored in dp and converted with 取相对像素 each time they
	 * are applied.
	 */
	private int numColumns = 3;
	private int 行间距 = 15;
	private int 列间距 = 15;
	private int ImageWitdh = 50;
	private int ImageHeight = 50;
	private int 图片外边距 = 0;
	/**
	 * These hold the last values from onScroll; they are reported only when scrolling stops.
	 */
	private int FirstVisibleItem;
	private int VisibleItemCount;
	private int TotalItemCount;
	private boolean 显示标题 = true;
	private boolean 显示副标题 = true;
	private boolean 缩略显示 = false;
	private boolean 自动拉伸 = false;
	/**
	 * 1 selects FIT_XY, 2 selects CENTER_INSIDE, and any other value selects FIT_CENTER.
	 */
	private int 图片显示方式 = 1;
	// 置项目样式 marks one item; -1 is none
	private int 样式项 = -1;
	private Typeface typeface;
	/**
	 * Returned from onItemLongClick. It is true, consuming the long press, until 绑定弹出菜单 sets it to
	 * false.
	 */
	private boolean 不弹出菜单 = true;
	private GestureDetector mGestureDetector;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * With 0, a failed load is reported at once with no retry.
	 */
	private int 失败重试次数 = 0;
	/**
	 * Counts failures per URL; the entry is removed on success or on the final failure.
	 */
	private Map<String, Integer> 重试计数 = new HashMap<String, Integer>();
	/**
	 * Holds the positions whose load result has already been reported. getView attaches the
	 * listener only to positions not in this set.
	 */
	private Set<Integer> items = new HashSet<Integer>();

	public class NoScrollGridView extends GridView {
		public NoScrollGridView(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// With 自动拉伸 the grid measures every row, so an outer scroll container shows them all.
			int expandSpec = heightMeasureSpec;
			if (自动拉伸) {
				// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec. With
				// AT_MOST, the grid can take the full height of its content.
				expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			}
			super.onMeasure(widthMeasureSpec, expandSpec);
		}
	}

	public u56feu7247u5217u8868u6846Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		NoScrollGridView view = new NoScrollGridView(mainActivity.getContext());
		view.setFocusable(true);
		view.setNumColumns(numColumns);
		// Columns share the width left over after horizontal spacing.
		view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		view.setGravity(Gravity.CENTER);
		view.setHorizontalSpacing(取相对像素(列间距));
		view.setVerticalSpacing(取相对像素(行间距));
		listItems = new ArrayList<Map<String, String>>();
		ImageGridAdapter = new ImageGridAdapter(mainActivity.getContext(), listItems);
		view.setAdapter(ImageGridAdapter);
		view.setOnItemClickListener(this);
		view.setOnItemLongClickListener(this);
		view.setOnScrollListener(this);
		view.setCacheColorHint(Color.TRANSPARENT);
		return view;
	}

	public void 监听触摸手势() {
		// Each call builds a new detector and replaces the touch listener, so calling it twice
		// does not send each fling twice.
		mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				int dx = 0, dy = 0;
				try {
					// e1 minus e2 is positive when the finger moved left. For example, going from
					// x 300 to x 100 gives dx 200, which reports gesture 4.
					dx = (int) (e1.getRawX() - e2.getRawX());
					dy = (int) (e1.getRawY() - e2.getRawY());
				} catch (Exception e) {
					return false;
				}
				// Only mostly horizontal flings count: 4 finger moved left, 5 right.
				if (Math.abs(dx) > Math.abs(dy)) {
					触摸手势(dx > 0 ? 4 : 5);
					return true;
				}
				return false;
			}
		});
		getView().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				// A false result lets the grid handle the event as usual, so taps and scrolling
				// keep working.
				return mGestureDetector.onTouchEvent(e);
			}
		});
	}

	public void 触摸手势(int 手势编号) {
		EventDispatcher.dispatchEvent(this, "触摸手势", 手势编号);
	}

	public void 自动拉伸高度(boolean 拉伸) {
		自动拉伸 = 拉伸;
		// Triggers a new measure so NoScrollGridView applies the new 自动拉伸 value.
		getView().requestLayout();
	}

	public void 缩略显示内容(boolean 缩略) {
		缩略显示 = 缩略;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 绑定弹出菜单() {
		u5e94u7528u64cdu4f5c.注册弹出菜单(getView());
		不弹出菜单 = false;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		表项被单击(position);
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		表项被长按(position);
		return 不弹出菜单;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		FirstVisibleItem = firstVisibleItem;
		VisibleItemCount = visibleItemCount;
		TotalItemCount = totalItemCount;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Reporting only on idle sends one event per scroll, not one per frame.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			表项被滚动(FirstVisibleItem, VisibleItemCount, TotalItemCount);
		}
	}

	public void 表项被单击(int 点击项目索引) {
		EventDispatcher.dispatchEvent(this, "表项被单击", 点击项目索引);
	}

	public void 表项被长按(int 长按项目索引) {
		EventDispatcher.dispatchEvent(this, "表项被长按", 长按项目索引);
	}

	public void 表项被滚动(int 第一项项目索引, int 可见后项, int 总项数) {
		EventDispatcher.dispatchEvent(this, "表项被滚动", 第一项项目索引, 可见后项, 总项数);
	}

	public void 添加项目(String 标题, String 图标地址) {
		// Appends by inserting at the current size.
		插入项目(listItems.size(), 标题, 图标地址);
	}

	public void 插入项目(int 索引, String 标题, String 图标地址) {
		// Every item starts with all five keys set, because getView reads the subtitle length and
		// parses count without checking for null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", 标题);
		map.put("image", 图标地址);
		map.put("subtitle", "");
		map.put("tag", "");
		map.put("count", "0");
		// The index may be 0 to the item count; any other value throws from List.add.
		listItems.add(索引, map);
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 删除项目(int 索引) {
		// The index must be between 0 and the count minus 1, or List.remove throws.
		listItems.remove(索引);
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 清空项目() {
		listItems.clear();
		// New items at the same positions report their image load again.
		items.clear();
		ImageGridAdapter.notifyDataSetChanged();
	}

	public int 取项目数() {
		return listItems.size();
	}

	public int 取图片显示方式() {
		return 图片显示方式;
	}

	public void 置图片显示方式(int 方式) {
		图片显示方式 = 方式;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public String 取项目图片(int 索引) {
		return listItems.get(索引).get("image");
	}

	public void 置项目图片(int 索引, String 图标文件名) {
		listItems.get(索引).put("image", 图标文件名);
		// Removing the position lets the load of the new picture be reported again.
		items.remove(索引);
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 置项目样式(int 索引) {
		// Only one item carries the style at a time. -1, or an index beyond the last item, leaves
		// every cell transparent.
		样式项 = 索引;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 隐藏标题() {
		显示标题 = false;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 显示标题() {
		显示标题 = true;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public String 取项目标题(int 索引) {
		return listItems.get(索引).get("title");
	}

	public void 置项目标题(int 索引, String 标题文本) {
		listItems.get(索引).put("title", 标题文本);
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 隐藏副标题() {
		显示副标题 = false;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 显示副标题() {
		显示副标题 = true;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public String 取项目副标题(int 索引) {
		return listItems.get(索引).get("subtitle");
	}

	public void 置项目副标题(int 索引, String 副标题文字) {
		listItems.get(索引).put("subtitle", 副标题文字);
		ImageGridAdapter.notifyDataSetChanged();
	}

	public String 取项目标记(int 索引) {
		return listItems.get(索引).get("tag");
	}

	public void 置项目标记(int 索引, String 标记文字) {
		// Tags are not shown, so no refresh is needed.
		listItems.get(索引).put("tag", 标记文字);
	}

	public int 取项目消息数(int 索引) {
		// The count is stored as a string and parsed on each read.
		return Integer.parseInt(listItems.get(索引).get("count"));
	}

	public void 置项目消息数(int 索引, int 消息数) {
		listItems.get(索引).put("count", Integer.toString(消息数));
		ImageGridAdapter.notifyDataSetChanged();
	}

	public void 置现行选中项(int 索引) {
		((GridView) getView()).setSelection(索引);
	}

	public void 自定义字体(String ttf字体文件名) {
		// A leading slash means a file path; anything else is an asset.
		if (ttf字体文件名.startsWith("/")) {
			typeface = Typeface.createFromFile(ttf字体文件名);
		} else {
			typeface = Typeface.createFromAsset(mainActivity.getContext().getAssets(), ttf字体文件名);
		}
		// The typeface is applied to titles and subtitles on the next bind; the count badge keeps
		// its default font.
		ImageGridAdapter.notifyDataSetChanged();
	}

	//===========================属性================================//

	public boolean 加载超文本() {
		return richtext;
	}

	public void 加载超文本(boolean 允许) {
		richtext = 允许;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public float 字体大小() {
		return TitletextSize;
	}

	public void 字体大小(float 值) {
		TitletextSize = 值;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public int 字体颜色() {
		return TitletextColor;
	}

	public void 字体颜色(int 值) {
		TitletextColor = 值;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public int 标题背景颜色() {
		return TitlebackColor;
	}

	public void 标题背景颜色(int 值) {
		TitlebackColor = 值;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public float 副标题字体大小() {
		return SubtitletextSize;
	}

	public void 副标题字体大小(float 值) {
		SubtitletextSize = 值;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public int 副标题字体颜色() {
		return SubtitletextColor;
	}

	public void 副标题字体颜色(int 值) {
		SubtitletextColor = 值;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public int 副标题背景颜色() {
		return SubtitlebackColor;
	}

	public void 副标题背景颜色(int 值) {
		SubtitlebackColor = 值;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public int 列数() {
		return numColumns;
	}

	public void 列数(int 值) {
		// setNumColumns re-lays out the grid itself, so no adapter refresh is needed.
		numColumns = 值;
		((GridView) getView()).setNumColumns(numColumns);
	}

	public int 行间距() {
		return 行间距;
	}

	public void 行间距(int 行间距) {
		this.行间距 = 行间距;
		((GridView) getView()).setVerticalSpacing(取相对像素(行间距));
	}

	public int 列间距() {
		return 列间距;
	}

	public void 列间距(int 列间距) {
		this.列间距 = 列间距;
		((GridView) getView()).setHorizontalSpacing(取相对像素(列间距));
	}

	public int 图片宽度() {
		return ImageWitdh;
	}

	public void 图片宽度(int 图片宽度) {
		ImageWitdh = 图片宽度;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public int 图片高度() {
		return ImageHeight;
	}

	public void 图片高度(int 图片高度) {
		ImageHeight = 图片高度;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public int 图片外边距() {
		return 图片外边距;
	}

	public void 图片外边距(int 图片外边距) {
		this.图片外边距 = 图片外边距;
		ImageGridAdapter.notifyDataSetChanged();
	}

	public String 背景图片() {
		return backgroundImage;
	}

	public void 背景图片(String 背景图片) {
		backgroundImage = 背景图片;
		// An empty name leaves the background unchanged; one that cannot be read clears it.
		if (背景图片.length() > 0) {
			getView().setBackgroundDrawable(getDrawable(背景图片));
			getView().invalidate();
		}
	}

	public int 背景图片2() {
		return backgroundImage2;
	}

	public void 背景图片2(int 图片) {
		backgroundImage2 = 图片;
		// The int is passed straight to setBackgroundResource as a resource id.
		getView().setBackgroundResource(图片);
	}

	/*
	 * 以下是显示网络图片的引擎
	 */

	public void 清空下载缓存() {
		// A non-null options field shows that 初始化下载引擎 has run; before that there are no caches to
		// clear.
		if (options != null && imageLoader != null) {
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
	}

	/**
	 * 一次最多读取 limits the number of files kept in the disk cache and 缓冲区大小 the memory cache in
	 * bytes (0 or less keeps the library's default); 加入缓存 keeps loaded images in both caches. A
	 * failed load is tried again up to 失败重试次数 times before 图片加载完毕 reports it. The shared
	 * ImageLoader takes the configuration only if nothing initialised it before.
	 */
	public void 初始化下载引擎(int 线程数, int 一次最多读取, int 失败重试次数, int 缓冲区大小, boolean 加入缓存) {
		// LIFO loads the newest requests first, so cells that were just scrolled into view get
		// their pictures ahead of earlier ones.
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
				u4e0au4e0bu6587u64cdu4f5c.取全局上下文()).threadPoolSize(线程数)
				.threadPriority(Thread.MAX_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO);
		if (一次最多读取 > 0) {
			builder.diskCacheFileCount(一次最多读取);
		}
		if (缓冲区大小 > 0) {
			builder.memoryCacheSize(缓冲区大小);
		}
		ImageLoader.getInstance().init(builder.build());
		imageLoader = ImageLoader.getInstance();
		// RGB_565 uses half the memory per pixel of ARGB_8888 but drops transparency. EXIF
		// parameters let the orientation stored in a photo be applied.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(加入缓存).cacheOnDisk(加入缓存)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer()).build();
		// The new limit applies to failures that happen after this call.
		this.失败重试次数 = 失败重试次数;
	}

	public void 图片加载完毕(boolean 结果, String 网址, byte[] 图片数据) {
		EventDispatcher.dispatchEvent(this, "图片加载完毕", 结果, 网址, 图片数据);
	}

	ImageLoadingListener listener = new ImageLoadingListener() {
		@Override
		public void onLoadingStarted(String url, View view) {
		}

		@Override
		public void onLoadingFailed(String url, View view, FailReason failReason) {
			// For example, with 失败重试次数 at 2, the first and second failures store counts 1 and 2
			// and retry. The third failure gives 3, which removes the entry and reports false, for
			// three attempts in all.
			Integer 次数 = 重试计数.get(url);
			次数 = 次数 == null ? 1 : 次数 + 1;
			if (次数 <= 失败重试次数) {
				重试计数.put(url, 次数);
				// The retry passes this same listener, so its failure comes back here and
				// increments the count.
				imageLoader.displayImage(url, (ImageView) view, options, this);
			} else {
				重试计数.remove(url);
				// getView sets the view's tag to the position. Set.add returns false when the
				// position was already reported, so each position reports once until 置项目图片 or 清空项目
				// clears it.
				if (items.add((Integer) view.getTag())) {
					图片加载完毕(false, url, null);
				}
			}
		}

		@Override
		public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
			重试计数.remove(url);
			if (items.add((Integer) view.getTag())) {
				// The loaded bitmap is re-encoded to PNG bytes for the event.
				图片加载完毕(true, url, Bitmap2Bytes(loadedImage));
			}
		}

		@Override
		public void onLoadingCancelled(String url, View view) {
			// Not a failure: a later bind replaced this load, and the position reports when its picture loads.
		}
	};

	private byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	// dip 转换为像素
	private int 取相对像素(int nPx) {
		float scale = mainActivity.getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 15 dp at density
		// 1.5 gives 22.5 + 0.5, which becomes 23 px.
		return (int) (nPx * scale + 0.5f);
	}

	/**
	 * A path starting with "/" is read as a file, anything else as an asset; an empty, missing or
	 * unreadable one gives null.
	 */
	private Drawable getDrawable(String path) {
		Drawable drawable = null;
		if (path.length() > 0) {
			if (path.startsWith("/")) {
				if (new File(path).exists()) {
					drawable = Drawable.createFromPath(path);
				}
			} else {
				try {
					InputStream input = mainActivity.getContext().getAssets().open(path);
					drawable = Drawable.createFromStream(input, path);
				} catch (IOException ioe) {
				}
			}
		}
		return drawable;
	}

	private void 置文本(TextView 目标, String 内容, float 大小, int 颜色, int 背景) {
		// In adaptive mode the size is converted and set in pixels; otherwise setTextSize takes it
		// in sp.
		if (u5e94u7528u64cdu4f5c.是否自适应()) {
			目标.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(大小));
		} else {
			目标.setTextSize(大小);
		}
		目标.setTextColor(颜色);
		目标.setBackgroundColor(背景);
		if (typeface != null) {
			目标.setTypeface(typeface);
		}
		// When 缩略显示 is on, text is a single line cut with an ellipsis at the end. When it is off,
		// text wraps over as many lines as it needs.
		目标.setSingleLine(缩略显示);
		目标.setEllipsize(缩略显示 ? TextUtils.TruncateAt.END : null);
		if (richtext) {
			// In rich text, the src of each img tag is a numeric resource id.
			目标.setText(Html.fromHtml(内容, new Html.ImageGetter() {
				public Drawable getDrawable(String source) {
					Drawable d = mainActivity.getContext().getResources().getDrawable(Integer.parseInt(source));
					// Bounds are set to the drawable's own size so the image takes its natural
					// space in the text.
					d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
					return d;
				}
			}, null));
		} else {
			目标.setText(内容);
		}
	}

	/**
	 * Reads cell data from the same list as the outer class and its style from the outer fields,
	 * so it keeps no state of its own beyond the context.
	 */
	private class ImageGridAdapter extends BaseAdapter {
		private Context context;
		private List<Map<String, String>> listItems;

		public final class ListItemView {
			public ImageView image;
			public TextView title;
			public TextView subtitle;
			public TextView count;
		}

		public ImageGridAdapter(Context context, List<Map<String, String>> listItems) {
			this.context = context;
			this.listItems = listItems;
		}

		public int getCount() {
			return listItems.size();
		}

		public Object getItem(int position) {
			// Items are reached by position through listItems, so getItem and getItemId are not
			// used by the click events.
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView listItemView;
			// A cell is built once and then reused. ListItemView is stored in the tag so a
			// recycled view skips lookups. Children added later draw on top: picture, title at the
			// top, subtitle at the bottom, badge at the top right.
			if (convertView == null) {
				listItemView = new ListItemView();
				FrameLayout layout = new FrameLayout(context);
				listItemView.image = new ImageView(context);
				layout.addView(listItemView.image);
				listItemView.title = new TextView(context);
				listItemView.title.setGravity(Gravity.CENTER);
				layout.addView(listItemView.title, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
				listItemView.subtitle = new TextView(context);
				listItemView.subtitle.setGravity(Gravity.CENTER);
				layout.addView(listItemView.subtitle, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
				listItemView.count = new TextView(context);
				listItemView.count.setGravity(Gravity.CENTER);
				listItemView.count.setTextSize(9);
				listItemView.count.setTextColor(Color.WHITE);
				listItemView.count.setBackgroundColor(Color.RED);
				layout.addView(listItemView.count, new FrameLayout.LayoutParams(
						取相对像素(20), 取相对像素(20), Gravity.TOP | Gravity.RIGHT));
				convertView = layout;
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			Map<String, String> item = listItems.get(position);

			// The picture's size and margin are read on every bind, so the size properties apply
			// to existing cells too.
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
					取相对像素(ImageWitdh), 取相对像素(ImageHeight), Gravity.CENTER);
			param.setMargins(取相对像素(图片外边距), 取相对像素(图片外边距), 取相对像素(图片外边距), 取相对像素(图片外边距));
			listItemView.image.setLayoutParams(param);
			if (图片显示方式 == 1) {
				listItemView.image.setScaleType(ImageView.ScaleType.FIT_XY);
			} else if (图片显示方式 == 2) {
				listItemView.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			} else {
				listItemView.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
			String img = item.get("image");
			// A network load needs the engine to be set up and a non-empty address.
			if (options != null && imageLoader != null && img.length() > 0) {
				// A plain path is given the file scheme the loader needs.
				String uri = img.startsWith("/") ? "file://" + img : img;
				// A position's binds carry the listener until its load is reported, once.
				listItemView.image.setTag(position);
				// Positions that were already reported still load and display, but without the
				// listener, so no second event is sent.
				if (!items.contains(position)) {
					imageLoader.displayImage(uri, listItemView.image, options, listener);
				} else {
					imageLoader.displayImage(uri, listItemView.image, options);
				}
			} else {
				// An empty address loads nothing; a recycled view drops the load it was waiting for.
				if (imageLoader != null) {
					imageLoader.cancelDisplayTask(listItemView.image);
				}
				listItemView.image.setImageDrawable(getDrawable(img));
			}

			置文本(listItemView.title, item.get("title"), TitletextSize, TitletextColor, TitlebackColor);
			listItemView.title.setVisibility(显示标题 ? View.VISIBLE : View.GONE);
			置文本(listItemView.subtitle, item.get("subtitle"), SubtitletextSize, SubtitletextColor, SubtitlebackColor);
			// The subtitle is also hidden when its text is empty, even while 显示副标题 is on.
			listItemView.subtitle.setVisibility(显示副标题 && item.get("subtitle").length() > 0 ? View.VISIBLE : View.GONE);

			// A count above 0 shows the badge with the number; 0 or below hides it.
			int count = Integer.parseInt(item.get("count"));
			listItemView.count.setText(item.get("count"));
			listItemView.count.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);

			// The item chosen with 置项目样式 is drawn with the selected look.
			convertView.setBackgroundColor(position == 样式项 ? Color.LTGRAY : Color.TRANSPARENT);
			return convertView;
		}
	}
}
