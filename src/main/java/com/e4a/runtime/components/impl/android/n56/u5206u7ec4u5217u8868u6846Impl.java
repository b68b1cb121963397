/*
 * Backs an expandable list whose groups and children live in two parallel lists, groupItems and
 * childItems, matched index for index. Setters edit a map or a field and, apart from the tag and
 * background ones, call notifyDataSetChanged so that GroupListAdapter rebuilds the rows from the
 * maps. List callbacks become events that carry group and child indexes. Child images are drawn
 * from a file or asset path, or, after 初始化下载引擎, fetched through the shared ImageLoader, whose
 * listener retries failures and raises 图片加载完毕 once per child position as recorded in items.
 */
package com.e4a.runtime.components.impl.android.n56;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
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
 * Groups are string maps with the keys title, info, tag and id; each group's children are string maps
 * with the keys tag, title, info, image, buttonimage, buttontitle, check and selected, the same
 * row as the pull-to-refresh list's.
 */
public class u5206u7ec4u5217u8868u6846Impl extends ViewComponent implements u5206u7ec4u5217u8868u6846,
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
		ExpandableListView.OnGroupExpandListener, ExpandableListView.OnGroupCollapseListener,
		AdapterView.OnItemLongClickListener {

	/**
	 * Kept for the getter; the view's background is changed only when the property is assigned.
	 */
	private String backgroundImage = "";
	/**
	 * Stays -1 until assigned, and only the setter applies it to the view.
	 */
	private int backgroundImage2 = -1;
	private boolean richtext = false;
	private boolean haveButton = true;
	private boolean haveCheck = false;
	private GroupListAdapter GroupListAdapter;
	private List<Map<String, String>> groupItems;
	private List<List<Map<String, String>>> childItems;
	/**
	 * Text sizes go through 置文本, which either scales them to pixels with 转换字体大小 or takes them as
	 * sp.
	 */
	private float GrouptextSize = 9;
	private int GrouptextColor = 0xFF000000;
	private float GroupinfotextSize = 6;
	private int GroupinfotextColor = 0xFF888888;
	private float TitletextSize = 9;
	private int TitletextColor = 0xFF000000;
	private float InfotextSize = 6;
	private int InfotextColor = 0xFF888888;
	private float ButtontextSize = 6;
	private int ButtontextColor = 0xFF000000;
	/**
	 * Image and button sizes are in dp and are turned into pixels by 取相对像素 on every bind.
	 */
	private int ImageWitdh = 50;
	private int ImageHeight = 50;
	private int ButtonWitdh = 55;
	private int ButtonHeight = 35;

	/**
	 * Returned from onItemLongClick. While true, the long press is consumed and no context menu
	 * opens; 绑定弹出菜单 sets it to false.
	 */
	private boolean 不弹出菜单 = true;
	// each group's stable id, so expanded groups stay expanded when groups before them go
	private int 分组编号 = 0;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * At 0, a failed load is reported at once, with no retry.
	 */
	private int 最大重试次数 = 0;
	/**
	 * Counts failed attempts per image address. An entry is dropped on success or once the retries
	 * run out.
	 */
	private Map<String, Integer> 重试计数 = new HashMap<String, Integer>();
	// "分组,子项" of the children whose image load was already reported
	private Set<String> items = new HashSet<String>();

	public u5206u7ec4u5217u8868u6846Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		// Both data lists and the adapter are created here, so the data methods work only after
		// this has run.
		ExpandableListView view = new ExpandableListView(mainActivity.getContext());
		view.setFocusable(true);
		groupItems = new ArrayList<Map<String, String>>();
		childItems = new ArrayList<List<Map<String, String>>>();
		GroupListAdapter = new GroupListAdapter(mainActivity.getContext());
		view.setAdapter(GroupListAdapter);
		view.setOnGroupClickListener(this);
		view.setOnChildClickListener(this);
		view.setOnGroupExpandListener(this);
		view.setOnGroupCollapseListener(this);
		view.setOnItemLongClickListener(this);
		// A transparent cache colour hint keeps the background visible while the list scrolls.
		view.setCacheColorHint(0);
		return view;
	}

	private ExpandableListView getListView() {
		return (ExpandableListView) getView();
	}

	public void 绑定弹出菜单() {
		u5e94u7528u64cdu4f5c.注册弹出菜单(getView());
		不弹出菜单 = false;
	}

	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		分组被单击(groupPosition);
		// false lets the list expand or collapse the group as usual
		return false;
	}

	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		子项被单击(groupPosition, childPosition);
		// true marks the child click as handled.
		return true;
	}

	public void onGroupExpand(int groupPosition) {
		分组被展开(groupPosition);
	}

	public void onGroupCollapse(int groupPosition) {
		分组被收起(groupPosition);
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The flat position is turned into a packed group/child position.
		long packed = getListView().getExpandableListPosition(position);
		// Positions that are neither a group nor a child, such as headers or footers, raise no
		// event.
		int 分组索引 = ExpandableListView.getPackedPositionGroup(packed);
		if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			子项被长按(分组索引, ExpandableListView.getPackedPositionChild(packed));
		} else if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
			分组被长按(分组索引);
		}
		return 不弹出菜单;
	}

	public int 添加分组(String 标题, String 信息) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", 标题);
		map.put("info", 信息);
		map.put("tag", "");
		// Example: three groups get ids 0, 1 and 2. After 删除分组(0), the next group added takes id 3
		// at index 2.
		map.put("id", Integer.toString(分组编号++));
		groupItems.add(map);
		childItems.add(new ArrayList<Map<String, String>>());
		GroupListAdapter.notifyDataSetChanged();
		// The new group is always last, so its index is the old count.
		return groupItems.size() - 1;
	}

	public String 取分组标记(int 分组索引) {
		// An index out of range throws IndexOutOfBoundsException from the list, in this accessor
		// and in the others below.
		return groupItems.get(分组索引).get("tag");
	}

	public void 置分组标记(int 分组索引, String 标记) {
		// Tags are not shown, so no refresh is needed.
		groupItems.get(分组索引).put("tag", 标记);
	}

	public String 取分组标题(int 分组索引) {
		return groupItems.get(分组索引).get("title");
	}

	public void 置分组标题(int 分组索引, String 标题) {
		groupItems.get(分组索引).put("title", 标题);
		GroupListAdapter.notifyDataSetChanged();
	}

	public String 取分组信息(int 分组索引) {
		return groupItems.get(分组索引).get("info");
	}

	public void 置分组信息(int 分组索引, String 信息) {
		groupItems.get(分组索引).put("info", 信息);
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 取分组总数() {
		return groupItems.size();
	}

	public void 展开分组(int 分组索引) {
		getListView().expandGroup(分组索引);
	}

	public void 收起分组(int 分组索引) {
		getListView().collapseGroup(分组索引);
	}

	public boolean 取分组状态(int 分组索引) {
		return getListView().isGroupExpanded(分组索引);
	}

	public void 选中分组(int 分组索引) {
		getListView().setSelectedGroup(分组索引);
	}

	public void 删除分组(int 分组索引) {
		// Later groups move up one; the list follows their expanded state by group id.
		groupItems.remove(分组索引);
		childItems.remove(分组索引);
		// Keys in items are positions, which the shift would make point at other children.
		// Clearing them all lets every visible child report its image again on the next bind.
		items.clear();
		GroupListAdapter.notifyDataSetChanged();
	}

	public void 清空所有数据() {
		groupItems.clear();
		childItems.clear();
		items.clear();
		GroupListAdapter.notifyDataSetChanged();
	}

	public void 添加子项(int 分组索引, String 标记, String 标题, String 信息, String 图片路径, String 按钮文本) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("tag", 标记);
		map.put("title", 标题);
		map.put("info", 信息);
		map.put("image", 图片路径);
		map.put("buttonimage", "");
		map.put("buttontitle", 按钮文本);
		// Check box and selected look are kept as "1" or "0".
		map.put("check", "0");
		map.put("selected", "0");
		// The group must already exist, and the new child goes last.
		childItems.get(分组索引).add(map);
		GroupListAdapter.notifyDataSetChanged();
	}

	private Map<String, String> 子项(int 分组索引, int 子项索引) {
		return childItems.get(分组索引).get(子项索引);
	}

	/**
	 * Used by every shown child property: it edits the map and then rebuilds the rows.
	 */
	private void 置子项(int 分组索引, int 子项索引, String 键, String 值) {
		子项(分组索引, 子项索引).put(键, 值);
		GroupListAdapter.notifyDataSetChanged();
	}

	public boolean 取子项选择框状态(int 分组索引, int 子项索引) {
		// Only the stored "1" counts as checked.
		return 子项(分组索引, 子项索引).get("check").equals("1");
	}

	public void 置子项选择框状态(int 分组索引, int 子项索引, boolean 状态) {
		置子项(分组索引, 子项索引, "check", 状态 ? "1" : "0");
	}

	public String 取子项标记(int 分组索引, int 子项索引) {
		return 子项(分组索引, 子项索引).get("tag");
	}

	public void 置子项标记(int 分组索引, int 子项索引, String 标记) {
		// Like the group tag, it is not shown, so no refresh is made.
		子项(分组索引, 子项索引).put("tag", 标记);
	}

	public String 取子项图片(int 分组索引, int 子项索引) {
		return 子项(分组索引, 子项索引).get("image");
	}

	public void 置子项图片(int 分组索引, int 子项索引, String 路径) {
		// Dropping the key lets the new image raise 图片加载完毕 once more.
		items.remove(分组索引 + "," + 子项索引);
		置子项(分组索引, 子项索引, "image", 路径);
	}

	public String 取子项标题(int 分组索引, int 子项索引) {
		return 子项(分组索引, 子项索引).get("title");
	}

	public void 置子项标题(int 分组索引, int 子项索引, String 标题) {
		置子项(分组索引, 子项索引, "title", 标题);
	}

	public String 取子项信息(int 分组索引, int 子项索引) {
		return 子项(分组索引, 子项索引).get("info");
	}

	public void 置子项信息(int 分组索引, int 子项索引, String 信息) {
		置子项(分组索引, 子项索引, "info", 信息);
	}

	public String 取子项按钮图片(int 分组索引, int 子项索引) {
		return 子项(分组索引, 子项索引).get("buttonimage");
	}

	public void 置子项按钮图片(int 分组索引, int 子项索引, String 路径) {
		置子项(分组索引, 子项索引, "buttonimage", 路径);
	}

	public String 取子项按钮标题(int 分组索引, int 子项索引) {
		return 子项(分组索引, 子项索引).get("buttontitle");
	}

	public void 置子项按钮标题(int 分组索引, int 子项索引, String 标题) {
		置子项(分组索引, 子项索引, "buttontitle", 标题);
	}

	public int 取子项总数(int 分组索引) {
		return childItems.get(分组索引).size();
	}

	public void 删除子项(int 分组索引, int 子项索引) {
		childItems.get(分组索引).remove(子项索引);
		// Positions after the removed child shift, so all recorded image reports are reset.
		items.clear();
		GroupListAdapter.notifyDataSetChanged();
	}

	public void 清空子项(int 分组索引) {
		childItems.get(分组索引).clear();
		items.clear();
		GroupListAdapter.notifyDataSetChanged();
	}

	public void 选中子项(int 分组索引, int 子项索引, boolean 状态) {
		置子项(分组索引, 子项索引, "selected", 状态 ? "1" : "0");
	}

	//===========================事件================================//

	public void 子项被单击(int 分组索引, int 子项索引) {
		EventDispatcher.dispatchEvent(this, "子项被单击", 分组索引, 子项索引);
	}

	public void 子项被长按(int 分组索引, int 子项索引) {
		EventDispatcher.dispatchEvent(this, "子项被长按", 分组索引, 子项索引);
	}

	public void 子项按钮被单击(int 分组索引, int 子项索引) {
		EventDispatcher.dispatchEvent(this, "子项按钮被单击", 分组索引, 子项索引);
	}

	public void 子项选择框被单击(int 分组索引, int 子项索引, boolean 状态) {
		EventDispatcher.dispatchEvent(this, "子项选择框被单击", 分组索引, 子项索引, 状态);
	}

	public void 分组被展开(int 分组索引) {
		EventDispatcher.dispatchEvent(this, "分组被展开", 分组索引);
	}

	public void 分组被收起(int 分组索引) {
		EventDispatcher.dispatchEvent(this, "分组被收起", 分组索引);
	}

	public void 分组被单击(int 分组索引) {
		EventDispatcher.dispatchEvent(this, "分组被单击", 分组索引);
	}

	public void 分组被长按(int 分组索引) {
		EventDispatcher.dispatchEvent(this, "分组被长按", 分组索引);
	}

	public void 图片加载完毕(boolean 成功, String URL, byte[] 图片) {
		EventDispatcher.dispatchEvent(this, "图片加载完毕", 成功, URL, 图片);
	}

	//===========================属性================================//

	public boolean 加载超文本() {
		return richtext;
	}

	public void 加载超文本(boolean 加载超文本) {
		richtext = 加载超文本;
		GroupListAdapter.notifyDataSetChanged();
	}

	public float 分组标题字体大小() {
		return GrouptextSize;
	}

	public void 分组标题字体大小(float 分组标题字体大小) {
		GrouptextSize = 分组标题字体大小;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 分组标题字体颜色() {
		return GrouptextColor;
	}

	public void 分组标题字体颜色(int 分组标题字体颜色) {
		GrouptextColor = 分组标题字体颜色;
		GroupListAdapter.notifyDataSetChanged();
	}

	public float 分组信息字体大小() {
		return GroupinfotextSize;
	}

	public void 分组信息字体大小(float 分组信息字体大小) {
		GroupinfotextSize = 分组信息字体大小;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 分组信息字体颜色() {
		return GroupinfotextColor;
	}

	public void 分组信息字体颜色(int 分组信息字体颜色) {
		GroupinfotextColor = 分组信息字体颜色;
		GroupListAdapter.notifyDataSetChanged();
	}

	public float 子项标题字体大小() {
		return TitletextSize;
	}

	public void 子项标题字体大小(float 子项标题字体大小) {
		TitletextSize = 子项标题字体大小;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 子项标题字体颜色() {
		return TitletextColor;
	}

	public void 子项标题字体颜色(int 子项标题字体颜色) {
		TitletextColor = 子项标题字体颜色;
		GroupListAdapter.notifyDataSetChanged();
	}

	public float 子项信息字体大小() {
		return InfotextSize;
	}

	public void 子项信息字体大小(float 子项信息字体大小) {
		InfotextSize = 子项信息字体大小;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 子项信息字体颜色() {
		return InfotextColor;
	}

	public void 子项信息字体颜色(int 子项信息字体颜色) {
		InfotextColor = 子项信息字体颜色;
		GroupListAdapter.notifyDataSetChanged();
	}

	public float 子项按钮字体大小() {
		return ButtontextSize;
	}

	public void 子项按钮字体大小(float 子项按钮字体大小) {
		ButtontextSize = 子项按钮字体大小;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 子项按钮字体颜色() {
		return ButtontextColor;
	}

	public void 子项按钮字体颜色(int 子项按钮字体颜色) {
		ButtontextColor = 子项按钮字体颜色;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 子项图片宽度() {
		return ImageWitdh;
	}

	public void 子项图片宽度(int 子项图片宽度) {
		ImageWitdh = 子项图片宽度;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 子项图片高度() {
		return ImageHeight;
	}

	public void 子项图片高度(int 子项图片高度) {
		ImageHeight = 子项图片高度;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 子项按钮宽度() {
		return ButtonWitdh;
	}

	public void 子项按钮宽度(int 子项按钮宽度) {
		ButtonWitdh = 子项按钮宽度;
		GroupListAdapter.notifyDataSetChanged();
	}

	public int 子项按钮高度() {
		return ButtonHeight;
	}

	public void 子项按钮高度(int 子项按钮高度) {
		ButtonHeight = 子项按钮高度;
		GroupListAdapter.notifyDataSetChanged();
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

	public void 背景图片2(int 背景图片2) {
		backgroundImage2 = 背景图片2;
		getView().setBackgroundResource(背景图片2);
	}

	public boolean 显示子项按钮() {
		return haveButton;
	}

	public void 显示子项按钮(boolean 显示子项按钮) {
		haveButton = 显示子项按钮;
		GroupListAdapter.notifyDataSetChanged();
	}

	public boolean 显示子项选择框() {
		return haveCheck;
	}

	public void 显示子项选择框(boolean 显示子项选择框) {
		haveCheck = 显示子项选择框;
		GroupListAdapter.notifyDataSetChanged();
	}

	/*
	 * 以下是显示网络图片的引擎
	 */

	public void 清空下载缓存() {
		// Does nothing before 初始化下载引擎 has run.
		if (options != null && imageLoader != null) {
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
	}

	/**
	 * Timeouts are in seconds. A failed load is tried again up to 最大重试次数 times before
	 * 图片加载完毕 reports it. The shared ImageLoader takes the configuration only if nothing
	 * initialised it before.
	 */
	public void 初始化下载引擎(int 最大线程数, int 连接超时, int 读取超时, int 最大重试次数, boolean 缓存是否启用) {
		Context context = u4e0au4e0bu6587u64cdu4f5c.取全局上下文();
		// Example: a 连接超时 of 10 becomes 10000 ms. LIFO loads the image requested most recently
		// first, so rows just scrolled into view come before rows already scrolled past.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(最大线程数)
				.threadPriority(Thread.MAX_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.imageDownloader(new BaseImageDownloader(context, 连接超时 * 1000, 读取超时 * 1000))
				.build();
		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();
		// RGB_565 stores two bytes per pixel instead of four and drops alpha. One flag turns both
		// memory and disk caching on or off.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(缓存是否启用).cacheOnDisk(缓存是否启用)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new SimpleBitmapDisplayer()).build();
		this.最大重试次数 = 最大重试次数;
	}

	/**
	 * Attached only on a child's first display in getChildView, so later rebinds do not raise
	 * 图片加载完毕 again.
	 */
	ImageLoadingListener listener = new ImageLoadingListener() {
		@Override
		public void onLoadingStarted(String url, View view) {
		}

		@Override
		public void onLoadingFailed(String url, View view, FailReason failReason) {
			Integer 次数 = 重试计数.get(url);
			// Example with 最大重试次数 at 2: the first and second failures retry, and the third gives a
			// count of 3, which is over 2, so the count is cleared and false is reported. At 0,
			// the first failure is reported.
			次数 = 次数 == null ? 1 : 次数 + 1;
			if (次数 <= 最大重试次数) {
				重试计数.put(url, 次数);
				// Retries with this same listener, so the next outcome is counted as well.
				imageLoader.displayImage(url, (ImageView) view, options, this);
			} else {
				重试计数.remove(url);
				图片加载完毕(false, url, null);
			}
		}

		@Override
		public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
			重试计数.remove(url);
			图片加载完毕(true, url, Bitmap2Bytes(loadedImage));
		}

		@Override
		public void onLoadingCancelled(String url, View view) {
			// A cancelled load is reported as a failure with no bytes.
			图片加载完毕(false, url, null);
		}
	};

	private byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 is ignored. The bytes are a fresh encoding of
		// the decoded bitmap, not the downloaded file.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	// dip 转换为像素
	private int 取相对像素(int nPx) {
		float scale = mainActivity.getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel. For example, 35 dp at density 1.5 gives 52.5,
		// plus 0.5 gives 53.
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

	private void 置文本(TextView 目标, String 内容, float 大小, int 颜色) {
		if (u5e94u7528u64cdu4f5c.是否自适应()) {
			// In adaptive mode the size is converted to pixels; otherwise setTextSize(float) reads
			// it as sp.
			目标.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(大小));
		} else {
			目标.setTextSize(大小);
		}
		目标.setTextColor(颜色);
		if (richtext) {
			// In rich text, the src of each img tag is a numeric resource id.
			目标.setText(Html.fromHtml(内容, new Html.ImageGetter() {
				public Drawable getDrawable(String source) {
					Drawable d = mainActivity.getContext().getResources().getDrawable(Integer.parseInt(source));
					// The image span needs bounds, so the drawable's own size is used.
					d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
					return d;
				}
			}, null));
		} else {
			目标.setText(内容);
		}
	}

	private TextView 新文本(Context context, LinearLayout layout, int top, int bottom) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView text = new TextView(context);
		// Text too long for the line is cut with an ellipsis at the end.
		text.setEllipsize(TextUtils.TruncateAt.END);
		text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// The top and bottom padding are given in dp.
		text.setPadding(0, 取相对像素(top), 0, 取相对像素(bottom));
		layout.addView(text, param);
		return text;
	}

	/**
	 * Reads straight from the outer lists, so it shows whatever they hold when
	 * notifyDataSetChanged runs. Row views are recycled, with a holder kept in each view's tag.
	 */
	private class GroupListAdapter extends BaseExpandableListAdapter {
		private Context context;

		public final class GroupItemView {
			public TextView title;
			public TextView info;
		}

		public final class ChildItemView {
			public CheckBox check;
			public ImageView image;
			public TextView title;
			public TextView info;
			public Button button;
		}

		public GroupListAdapter(Context context) {
			this.context = context;
		}

		public int getGroupCount() {
			return groupItems.size();
		}

		public int getChildrenCount(int groupPosition) {
			return childItems.get(groupPosition).size();
		}

		public Object getGroup(int groupPosition) {
			return groupItems.get(groupPosition);
		}

		public Object getChild(int groupPosition, int childPosition) {
			return childItems.get(groupPosition).get(childPosition);
		}

		public long getGroupId(int groupPosition) {
			// Parsed back from the string that 添加分组 stored.
			return Long.parseLong(groupItems.get(groupPosition).get("id"));
		}

		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		public boolean hasStableIds() {
			return true;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			GroupItemView groupItemView;
			// The layout is built once for each new view; recycled views are only refilled through
			// their holder.
			if (convertView == null) {
				groupItemView = new GroupItemView();
				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.VERTICAL);
				// Left padding leaves room for the expand indicator.
				layout.setPadding(取相对像素(35), 0, 0, 0);
				groupItemView.title = 新文本(context, layout, 5, 2);
				groupItemView.info = 新文本(context, layout, 2, 5);
				convertView = layout;
				convertView.setTag(groupItemView);
			} else {
				groupItemView = (GroupItemView) convertView.getTag();
			}
			Map<String, String> group = groupItems.get(groupPosition);
			置文本(groupItemView.title, group.get("title"), GrouptextSize, GrouptextColor);
			置文本(groupItemView.info, group.get("info"), GroupinfotextSize, GroupinfotextColor);
			// An empty info line is taken out of the layout so the title alone fills the row.
			groupItemView.info.setVisibility(group.get("info").length() > 0 ? View.VISIBLE : View.GONE);
			return convertView;
		}

		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			final ChildItemView childItemView;
			if (convertView == null) {
				childItemView = new ChildItemView();
				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.HORIZONTAL);
				layout.setGravity(Gravity.CENTER_VERTICAL);
				// Focusable children would take the touch from the row and stop onChildClick.
				childItemView.check = new CheckBox(context);
				childItemView.check.setFocusable(false);
				layout.addView(childItemView.check);
				childItemView.image = new ImageView(context);
				layout.addView(childItemView.image);
				LinearLayout texts = new LinearLayout(context);
				texts.setOrientation(LinearLayout.VERTICAL);
				childItemView.title = 新文本(context, texts, 5, 2);
				childItemView.info = 新文本(context, texts, 2, 5);
				// Zero width with weight 1 lets the text column take the room left over by the
				// check box, image and button.
				layout.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				childItemView.button = new Button(context);
				childItemView.button.setFocusable(false);
				childItemView.button.setGravity(Gravity.CENTER);
				layout.addView(childItemView.button);
				convertView = layout;
				convertView.setTag(childItemView);
			} else {
				childItemView = (ChildItemView) convertView.getTag();
			}
			Map<String, String> child = childItems.get(groupPosition).get(childPosition);

			childItemView.check.setChecked(child.get("check").equals("1"));
			// Listeners are set again on every bind because a recycled row may now show another
			// child, and the captured positions must match it.
			childItemView.check.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The state is stored before the event, so the handler reads the new value.
					置子项选择框状态(groupPosition, childPosition, childItemView.check.isChecked());
					子项选择框被单击(groupPosition, childPosition, childItemView.check.isChecked());
				}
			});
			childItemView.check.setVisibility(haveCheck ? View.VISIBLE : View.GONE);

			// Sizes are read on every bind, so the size properties apply to existing rows too.
			LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(取相对像素(ImageWitdh), 取相对像素(ImageHeight));
			imageParam.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(5));
			childItemView.image.setLayoutParams(imageParam);
			String img = child.get("image");
			if (options != null && imageLoader != null && img.length() > 0) {
				// A plain path is given the file scheme the loader needs; each child reports its
				// load once, not on every rebind.
				String uri = img.startsWith("/") ? "file://" + img : img;
				// Example: when child "0,2" is first bound, the key is added and the listener is
				// attached. When it scrolls back in, the key is found and the image loads without
				// the listener.
				if (items.add(groupPosition + "," + childPosition)) {
					imageLoader.displayImage(uri, childItemView.image, options, listener);
				} else {
					imageLoader.displayImage(uri, childItemView.image, options);
				}
			} else {
				// An empty address loads nothing; a recycled view drops the load it was waiting for.
				if (imageLoader != null) {
					imageLoader.cancelDisplayTask(childItemView.image);
				}
				// An empty path gives null, which clears the image. Without the loader, a path is
				// drawn from a file or an asset.
				childItemView.image.setImageDrawable(getDrawable(img));
			}
			childItemView.image.setVisibility(img.length() > 0 ? View.VISIBLE : View.GONE);

			置文本(childItemView.title, child.get("title"), TitletextSize, TitletextColor);
			置文本(childItemView.info, child.get("info"), InfotextSize, InfotextColor);
			childItemView.info.setVisibility(child.get("info").length() > 0 ? View.VISIBLE : View.GONE);

			LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(取相对像素(ButtonWitdh), 取相对像素(ButtonHeight));
			buttonParam.setMargins(取相对像素(5), 0, 取相对像素(5), 0);
			childItemView.button.setLayoutParams(buttonParam);
			// An empty or unreadable button image gives null, which removes the button's default
			// background.
			childItemView.button.setBackgroundDrawable(getDrawable(child.get("buttonimage")));
			置文本(childItemView.button, child.get("buttontitle"), ButtontextSize, ButtontextColor);
			childItemView.button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					子项按钮被单击(groupPosition, childPosition);
				}
			});
			childItemView.button.setVisibility(haveButton ? View.VISIBLE : View.GONE);

			// 选中子项 gives the child the selected look.
			convertView.setBackgroundColor(child.get("selected").equals("1") ? Color.LTGRAY : Color.TRANSPARENT);
			return convertView;
		}
	}
}
