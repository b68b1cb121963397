/*
 * Implements a pull-to-refresh list component whose rows show a checkbox, an image, a title with
 * an info line and a button, all backed by a list of string maps. createView builds the
 * PullToRefreshListView, routes its refresh and load-more callbacks to the 开始刷新 and 开始加载 events,
 * and attaches ListViewAdapter, which holds the same listItems list. Each item setter edits a map
 * or a style field and then calls notifyDataSetChanged so getView rebinds the rows. Clicks and
 * long presses are turned into item indices and dispatched through EventDispatcher. Images come
 * from local files or assets until 初始化下载引擎 sets up the shared ImageLoader; after that, rows load
 * through it and can report 图片加载完毕.
 */
package com.e4a.runtime.components.impl.android.n84;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.pullrefreshlist.下拉刷新列表框;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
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
 * Acts as its own item click and long-click listener. createView must run before any method that
 * calls getView() or touches ListViewAdapter, listItems or items, because those objects are
 * created there.
 */
public class 下拉刷新列表框Impl extends ViewComponent implements 下拉刷新列表框 ,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private String backgroundImage = "";
	/**
	 * -1 means no resource has been set through 背景图片2.
	 */
	private int backgroundImage2 = -1;
	private boolean haveImage = true;
	private boolean haveButton = true;
	private boolean haveCheck = false;
	private ListViewAdapter ListViewAdapter;
	/**
	 * Each map has the keys image, title, info, buttonimage, buttontitle, tag, color, bgimg and
	 * check. color and bgimg hold ints as decimal text, with "-1" meaning unset, and check holds
	 * "1" or "0".
	 */
	private List<Map<String, String>> listItems;
	private float TitletextSize = 9;
	private int TitletextColor = 0xFF000000;
	private float InfotextSize = 6;
	private int InfotextColor = 0xFF8C8A8C;
	private float ButtontextSize = 6;
	private int ButtontextColor = 0xFF000000;
	private int FirstVisibleItem;
	private int VisibleItemCount;
	private int TotalItemCount;
	private int ImageWitdh = 50;
	private int ImageHeight = 50;
	private int ButtonWitdh = 55;
	private int ButtonHeight = 35;
	
	/**
	 * Returned from onItemLongClick. True consumes the long press, so no context menu opens;
	 * 绑定弹出菜单 sets it to false.
	 */
	private boolean 不弹出菜单=true;
	private GestureDetector mGestureDetector;
	
	private Context context;

	// 本主件是用于列表框显示网络图片的引擎
	private ImageLoader imageLoader;// 图片加载器
	private DisplayImageOptions options;// 显示图片的配置
	/**
	 * Positions whose image load has already been given the completion listener. 插入项目 and 删除项目
	 * keep it in step with listItems, and 清空项目 empties it.
	 */
	private Set<Integer> items;
	private boolean 监听加载完毕 = false;// 是否需要监听图片加载完毕事件
	/**
	 * Also sets the one-position offset between list positions and item indices, used by the click
	 * handlers and by 置现行选中项.
	 */
	private boolean 启用下拉刷新 = true;// 用于区别是否使用下拉/加载更多
	private boolean richtext=false;
	
	public 下拉刷新列表框Impl(final ComponentContainer container) {
		super(container);
	}

	// 创建ListVIew
	@Override
	protected View createView() {
		// 取环境
		context = mainActivity.getContext();

		// 创建PullToRefreshListView
		PullToRefreshListView pullToRefreshListView = new PullToRefreshListView(
				context);

		// 下拉和加载更多重写监听函数
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

					public void onRefresh() {
						// 调用开始刷新事件
						开始刷新();
					}

					public void onLoadMore() {
						// 调用开始加载事件
						开始加载();
					}
				});

		// 设置字体颜色
		pullToRefreshListView.设置下拉刷新标签字体颜色(TitletextColor);
		pullToRefreshListView.设置刷新时间标签字体颜色(InfotextColor);
		pullToRefreshListView.设置加载更多标签字体颜色(TitletextColor);

		// 准备Listvew相关的列表数据
		pullToRefreshListView.setFocusable(true);
		items = new HashSet<Integer>();
		listItems = new ArrayList<Map<String, String>>();
		ListViewAdapter = new ListViewAdapter(mainActivity.getContext(),
				listItems);

		// 将数据适配器添加到布局里
		pullToRefreshListView.setAdapter(ListViewAdapter);

		// 设置项单击/长按监听
		pullToRefreshListView.setOnItemClickListener(this);
		pullToRefreshListView.setOnItemLongClickListener(this);

		// 设置缓存颜色提示为透明
		pullToRefreshListView.setCacheColorHint(0);
		return pullToRefreshListView;
	}

	// 加载图片
	private Drawable getDrawable(String imagePath) {
		// A path starting with "/" is read from the file system, but only if the file exists. Any
		// other non-empty string is opened as an asset name, and a failed open leaves the result
		// null. An empty string also yields null, and a null result clears the background of the
		// view it is set on.
		Drawable drawable = null;
		if (imagePath.length() > 0) {
			if (imagePath.startsWith("/")) {
				File f = new File(imagePath);
				if (f.exists()) {
					drawable = Drawable.createFromPath(imagePath);
				}
			} else {
				try {
					InputStream is = context.getResources().getAssets()
							.open(imagePath);
					drawable = Drawable.createFromStream(is, imagePath);
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return drawable;
	}

	// 转换像素
	private int 取相对像素(int dp) {
		// Rounds to the nearest pixel. With density 1.5, 5 dp gives 5*1.5+0.5 = 8.0, so 8. With
		// density 2, 50 dp gives 100.5, so 100.
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	
	//加载超文本内容
	private void 加载超文本内容(TextView textView, String htmlSource) {
		// 图片源为资源ID
		Html.ImageGetter imageGetter = new Html.ImageGetter() {
			public Drawable getDrawable(String source) {
				// Each img src in the HTML must be a decimal resource id. A non-numeric source
				// makes parseInt throw NumberFormatException out of Html.fromHtml.
				int id = Integer.parseInt(source);
				Drawable d = mainActivity.getContext().getResources().getDrawable(id);
				// Bounds are set to the intrinsic size because a Drawable with empty bounds draws
				// nothing.
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				
				return d;
			}
		};
		textView.setText(Html.fromHtml(htmlSource, imageGetter, null));
		textView.invalidate();
	}

	@Override
	public void 监听触摸手势() {
		// 创建手势侦测器
		mGestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						//处理滑动事件
						int dx = 0, dy = 0;
						// 计算两次触摸点的坐标差
						try {
							// The try wraps the subtraction, so any exception while reading the
							// two events marks the fling as unhandled instead of leaving the
							// callback.
							dx = (int) (e1.getRawX() - e2.getRawX());
							dy = (int) (e1.getRawY() - e2.getRawY());
						} catch (Exception e) {
							return false;
						}
						try {
							// Only mostly-horizontal flings count. A positive dx means the finger
							// moved left, which gives code 4; right gives 5.
							if (Math.abs(dx) > Math.abs(dy)) {
								int 代码=0;
								if (dx > 0) {
									//左滑
									代码=4;
								} else {
									//右滑
									代码=5;
								}
								下拉刷新列表框Impl.this.触摸手势(代码);
								return true;
							} else {
								return false;
							}
						} catch (Exception e) {
							return false;

						}
					}

					// Scroll, single tap and double tap all return false, so only mostly
					// horizontal flings are consumed by the touch listener.
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						return false;
					}

					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						return false;
					}

					@Override
					public boolean onDoubleTap(MotionEvent e) {
						return false;
					}

				});
		// Requires that createView has run. Setting this touch listener replaces any earlier one
		// on the list, and calling the method again builds a new detector.
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// 把事件传给手势事件处理器
				if (mGestureDetector.onTouchEvent(event)) {
					// 如果是fling动作，停止事件向子控件传送
					return true;
				} else {
					// 其他动作继续分发
					return false;
				}
			}
		});
	}

	@Override
	public void 触摸手势(int 手势代码) {
		EventDispatcher.dispatchEvent(this, "触摸手势" ,手势代码);
		
	}

	@Override
	public void 设置语言类型(int 语言类型) {
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.设置语言类型(语言类型);
	}

	@Override
	public void 绑定弹出菜单() {
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		// After the list view is handed to 注册弹出菜单, clearing 不弹出菜单 lets long presses fall through
		// to the menu.
		u5e94u7528u64cdu4f5c.注册弹出菜单(listView);
		不弹出菜单=false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 捕获表项单击事件
		if(启用下拉刷新){
			// While 启用下拉刷新 is true, the reported position is one higher than the item index, so
			// position 3 is raised as index 2. 置现行选中项 applies the reverse shift.
			表项被单击(position - 1);
		}else{
			表项被单击(position);
		}
	}

	@Override
	public void 表项被单击(final int 索引) {
		EventDispatcher.dispatchEvent(this, "表项被单击", 索引);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 捕获表项长按事件
		if(启用下拉刷新){
			// Uses the same offset as onItemClick. The event is raised before the return value
			// decides whether the menu opens.
			表项被长按(position - 1);
		}else{
			表项被长按(position);
		}
		//判断是否要弹出菜单
		return 不弹出菜单;
	}

	@Override
	public void 表项被长按(final int 索引) {
		EventDispatcher.dispatchEvent(this, "表项被长按", 索引);
	}

	// 捕获按钮单击事件
	public void 按钮被单击(final int 索引) {
		EventDispatcher.dispatchEvent(this, "按钮被单击", 索引);
	}

	// 捕获选择框单击事件
	public void 选择框被单击(final int 索引, final boolean 状态) {
		EventDispatcher.dispatchEvent(this, "选择框被单击", 索引, 状态);
	}

	@Override
	public void 开始刷新() {
		// 调用系统的开始刷新事件
		EventDispatcher.dispatchEvent(this, "开始刷新");
	}

	@Override
	public void 停止刷新() {
		// 通知listview刷新数据完毕；
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.onRefreshComplete();
	}

	@Override
	public void 开始加载() {
		// 调用系统的开始加载事件
		EventDispatcher.dispatchEvent(this, "开始加载");
	}

	@Override
	public void 停止加载() {
		// 通知listview加载完毕
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.onLoadMoreComplete();
	}

	@Override
	public void 隐藏下拉刷新() {
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		// Besides hiding the view, clearing the flag stops the click handlers from subtracting one
		// and 置现行选中项 from adding one.
		listView.设置下拉刷新可见性(false);
		//取消系统的刷新回调
		启用下拉刷新 = false;
	}

	@Override
	public void 显示下拉刷新() {
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.设置下拉刷新可见性(true);
		//设置系统的刷新回调
		启用下拉刷新 = true;
	}

	@Override
	public void 隐藏加载更多() {
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.设置加载更多可见性(false);
	}

	@Override
	public void 显示加载更多() {
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.设置加载更多可见性(true);
	}

	@Override
	public void 添加项目(String 项目图片, String 项目标题, String 项目信息,
			String 按钮图片, String 按钮标题) {
		// 添加项目到表项
		Map<String, String> map = new HashMap<String, String>();
		map.put("image", 项目图片);
		map.put("title", 项目标题);
		map.put("info", 项目信息);
		map.put("buttonimage", 按钮图片);
		map.put("buttontitle", 按钮标题);
		// The defaults are an empty tag, "-1" for no background colour or image, and "0" for
		// unchecked.
		map.put("tag", "");
		map.put("color","-1");
		map.put("bgimg","-1");
		map.put("check", "0");
		listItems.add(map);
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 插入项目(int 索引, String 项目图片, String 项目标题, String 项目信息,
			String 按钮图片, String 按钮标题) {
		// 添加项目到表项
		Map<String, String> map = new HashMap<String, String>();
		map.put("image", 项目图片);
		map.put("title", 项目标题);
		map.put("info", 项目信息);
		map.put("buttonimage", 按钮图片);
		map.put("buttontitle", 按钮标题);
		map.put("tag", "");
		map.put("color","-1");
		map.put("bgimg","-1");
		map.put("check", "0");
		// The index must be between 0 and the item count, otherwise an IndexOutOfBoundsException
		// is thrown. Reported positions from 索引 on move down one, so each stays with its item.
		listItems.add(索引, map);
		// Example: with items {1, 4} and 索引 2, the set becomes {1, 5}.
		Set<Integer> moved = new HashSet<Integer>();
		for (Integer i : items) moved.add(i >= 索引 ? i + 1 : i);
		items = moved;
		ListViewAdapter.notifyDataSetChanged();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to size-1, as do the other per-index
	 * getters and setters, which all go through listItems.
	 */
	@Override
	public boolean 取选择框状态(int 索引) {
		// 取选择框状态根据索引
		if(listItems.get(索引).get("check").equals("1"))
			return true;
		else
			return false;
	}

	@Override
	public void 置选择框状态(int 索引, boolean 状态) {
		Map<String, String> map = listItems.get(索引);
		//置选择框状态根据索引
		if(状态)
			map.put("check", "1");
		else
			map.put("check", "0");
		// notifyDataSetChanged makes the adapter rebind the rows, so each checkbox shows its
		// stored state.
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 刷新表项() {
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 删除项目(int 索引) {
		// 删除项目从表项
		listItems.remove(索引);
		// The item's reported position goes, and those after it move up one.
		Set<Integer> moved = new HashSet<Integer>();
		// Example: items {1, 3, 5} with 索引 3 gives {1, 4}.
		for (Integer i : items) if (i != 索引) moved.add(i > 索引 ? i - 1 : i);
		items = moved;
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 清空项目() {
		// 清空所有项目从表项
		listItems.clear();
		items.clear();
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 取项目数() {
		// 取数项目从表项
		return listItems.size();
	}

	@Override
	public String 取项目图片(int 索引) {
		// 取项目图片根据索引
		return listItems.get(索引).get("image");
	}

	@Override
	public void 置项目图片(int 索引, String 新文本) {
		// 置项目图片根据索引
		Map<String, String> map = listItems.get(索引);
		map.put("image", 新文本);
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public String 取项目标题(int 索引) {
		// 取项目标题根据索引
		return listItems.get(索引).get("title");
	}

	@Override
	public void 置项目标题(int 索引, String 新文本) {
		// 置项目标题根据索引
		Map<String, String> map = listItems.get(索引);
		map.put("title", 新文本);
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public String 取项目信息(int 索引) {
		// 取项目信息根据索引
		return listItems.get(索引).get("info");
	}

	@Override
	public void 置项目信息(int 索引, String 新文本) {
		// 置项目信息根据索引
		Map<String, String> map = listItems.get(索引);
		map.put("info", 新文本);
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public String 取项目按钮图片(int 索引) {
		// 取项目按钮图片根据索引
		return listItems.get(索引).get("buttonimage");
	}

	@Override
	public void 置项目按钮图片(int 索引, String 新文本) {
		// 置项目按钮图片根据索引
		Map<String, String> map = listItems.get(索引);
		map.put("buttonimage", 新文本);
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public String 取项目按钮标题(int 索引) {
		// 取项目按钮标题根据索引
		return listItems.get(索引).get("buttontitle");
	}

	@Override
	public void 置项目按钮标题(int 索引, String 新文本) {
		// 置项目按钮标题根据索引
		Map<String, String> map = listItems.get(索引);
		map.put("buttontitle", 新文本);
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置现行选中项(int 索引) {
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		// Adds one while pull refresh is shown, which matches the minus one in onItemClick. Index
		// 0 then selects list position 1.
		listView.setSelection(启用下拉刷新 ? 索引 + 1 : 索引);
	}

	@Override
	public String 取项目标记(int 索引) {
		// 取项目标记根据索引
		return listItems.get(索引).get("tag");
	}

	@Override
	public void 置项目标记(int 索引, String 新标记) {
		// 置项目标记根据索引
		Map<String, String> map = listItems.get(索引);
		// There is no notifyDataSetChanged here because getView never draws the tag.
		map.put("tag", 新标记);
	}

	/**
	 * Returns -1 while no colour has been set, since that is the stored default.
	 */
	@Override
	public int 取项目背景色(int 索引) {
		// 取项目背景色根据索引
		return Integer.parseInt(listItems.get(索引).get("color"));
	}

	/**
	 * -1 is the unset marker, so passing -1 means getView applies no colour to the row.
	 */
	@Override
	public void 置项目背景色(int 索引, int 新颜色) {
		// 置项目背景色根据索引
		Map<String, String> map = listItems.get(索引);
		map.put("color",Integer.toString(新颜色));
		ListViewAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns -1 until 置项目背景图片 stores a resource id.
	 */
	@Override
	public int 取项目背景图片(int 索引) {
		// 取项目背景图片根据索引
		return Integer.parseInt(listItems.get(索引).get("bgimg"));
	}

	@Override
	public void 置项目背景图片(int 索引, int 新资源ID) {
		// 置项目背景图片根据索引
		Map<String, String> map = listItems.get(索引);
		map.put("bgimg",Integer.toString(新资源ID));
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 显示图片(boolean 参数) {
		haveImage = 参数;
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean 显示图片() {
		return haveImage;
	}

	@Override
	public void 显示按钮(boolean 参数) {
		haveButton = 参数;
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean 显示按钮() {
		return haveButton;
	}

	@Override
	public void 显示选择框(boolean 展示状态) {
		haveCheck = 展示状态;
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean 显示选择框() {
		return haveCheck;
	}
	
	@Override
	public void 加载超文本(boolean 使能)
	{
		richtext=使能;
		ListViewAdapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean 加载超文本()
	{
		return richtext;
	}

	@Override
	public float 标题字体大小() {
		return TitletextSize;
	}

	@Override
	public void 标题字体大小(float 字体大小) {
		TitletextSize = 字体大小;
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 标题字体颜色() {
		return TitletextColor;
	}

	@Override
	public void 标题字体颜色(int 字体颜色) {
		// The same colour also goes to the list's pull-refresh and load-more labels, matching what
		// createView sets at start.
		TitletextColor = 字体颜色;
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.设置下拉刷新标签字体颜色(字体颜色);
		listView.设置加载更多标签字体颜色(字体颜色);
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 信息字体大小() {
		return InfotextSize;
	}

	@Override
	public void 信息字体大小(float 字体大小) {
		InfotextSize = 字体大小;
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 信息字体颜色() {
		return InfotextColor;
	}

	@Override
	public void 信息字体颜色(int 字体颜色) {
		// Also colours the list's refresh-time label.
		InfotextColor = 字体颜色;
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.设置刷新时间标签字体颜色(字体颜色);
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public float 按钮字体大小() {
		return ButtontextSize;
	}

	@Override
	public void 按钮字体大小(float 字体大小) {
		ButtontextSize = 字体大小;
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public int 按钮字体颜色() {
		return ButtontextColor;
	}

	@Override
	public void 按钮字体颜色(int 字体颜色) {
		ButtontextColor = 字体颜色;
		ListViewAdapter.notifyDataSetChanged();
	}

	@Override
	public void 置分割线颜色(final int 颜色代码) {
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		// Code 2 selects the dark divider. 1 and every other value select the bright one.
		switch (颜色代码) {
		case 1:
			listView.setDivider(mainActivity.getContext().getResources()
					.getDrawable(android.R.drawable.divider_horizontal_bright));
			break;
		case 2:
			listView.setDivider(mainActivity.getContext().getResources()
					.getDrawable(android.R.drawable.divider_horizontal_dark));
			break;
		default:
			listView.setDivider(mainActivity.getContext().getResources()
					.getDrawable(android.R.drawable.divider_horizontal_bright));
			break;
		}
		listView.invalidate();
	}

	@Override
	public int 图片宽度() {
		return ImageWitdh;
	}

	@Override
	public void 图片宽度(int 宽度) {
		// getView converts the width from dp only when it builds a new row view. Recycled rows
		// keep the size they were built with, and invalidate only redraws.
		ImageWitdh = 宽度;
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.invalidate();
	}

	@Override
	public int 图片高度() {
		return ImageHeight;
	}

	@Override
	public void 图片高度(int 高度) {
		ImageHeight = 高度;
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.invalidate();
	}

	@Override
	public int 按钮宽度() {
		return ButtonWitdh;
	}

	@Override
	public void 按钮宽度(int 宽度) {
		ButtonWitdh = 宽度;
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.invalidate();
	}

	@Override
	public int 按钮高度() {
		return ButtonHeight;
	}

	@Override
	public void 按钮高度(int 高度) {
		ButtonHeight = 高度;
		PullToRefreshListView listView = (PullToRefreshListView) getView();
		listView.invalidate();
	}

	@Override
	public String 背景图片() {
		return backgroundImage;
	}

	@Override
	public void 背景图片(String 图片地址) {
		backgroundImage = 图片地址;
	
		Drawable drawable = null;
		// An empty path is stored but leaves the current background in place. A missing file or
		// asset produces a null drawable, which removes the background.
		if (图片地址.length() > 0) {
			if (图片地址.startsWith("/")) {
				File f = new File(图片地址);
				if (f.exists()) {
					drawable = Drawable.createFromPath(图片地址);
				}
			} else {
				try {
					InputStream is = mainActivity.getContext()
							.getResources().getAssets().open(图片地址);
					drawable = Drawable.createFromStream(is, 图片地址);
					is.close();
				} catch (IOException e) {
				}
			}
			// 设置图片的背景
			PullToRefreshListView listView = (PullToRefreshListView) getView();
			listView.setBackgroundDrawable(drawable);
			listView.invalidate();
		}
	
	}

	@Override
	public int 背景图片2() {
		return backgroundImage2;
	}

	@Override
	public void 背景图片2(int 背景图片资源索引) {
		backgroundImage2 = 背景图片资源索引;
		View view = this.getView();
		// The argument is a resource id and is applied directly to the view.
		view.setBackgroundResource(背景图片资源索引);
	}
	
	/*	
	 * ----------------------------------------------------------------------------------
	 * 
	 * 以下是实现列表框显示网络图片的引擎
	 * 
	 * ----------------------------------------------------------------------------------
	 */

	public void 清空下载缓存() {
		// 若加载器存在，则清空缓存
		if (options != null && imageLoader != null) {
			// Both checks pass only after 初始化下载引擎 has run, so before that this method does
			// nothing.
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
	}

	public void 初始化下载引擎(int 加载过程中显示的图片资源索引, int 加载内容为空时显示的图片资源索引,
			int 加载失败时显示的图片资源索引, int 图片圆角弧度, boolean 是否监听加载完毕) {

		// 获取图片加载实例
		ImageLoaderConfiguration imageconfig = new ImageLoaderConfiguration.Builder(
				u4e0au4e0bu6587u64cdu4f5c.取全局上下文()).threadPriority(Thread.MAX_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		// ImageLoader is a process-wide singleton, so this configuration applies to every display
		// call made through it. LIFO order starts the most recently requested image first, which
		// favours rows just scrolled into view.
		ImageLoader.getInstance().init(imageconfig);
		imageLoader = ImageLoader.getInstance();

		// A positive radius selects RoundedBitmapDisplayer with that radius in pixels. Zero or a
		// negative value uses the plain displayer. Both variants share the placeholder ids, memory
		// and disk caching, EXIF handling and RGB_565 decoding.
		if (图片圆角弧度 > 0) {
			// 加载矩形带圆角的图片
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(加载过程中显示的图片资源索引)
					.showImageForEmptyUri(加载内容为空时显示的图片资源索引)
					.showImageOnFail(加载失败时显示的图片资源索引)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new RoundedBitmapDisplayer(图片圆角弧度)).build();
		} else {
			// 加载不带圆角的图片
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(加载过程中显示的图片资源索引)
					.showImageForEmptyUri(加载内容为空时显示的图片资源索引)
					.showImageOnFail(加载失败时显示的图片资源索引)
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new SimpleBitmapDisplayer()).build();
		}

		// 设置是否监听加载完毕事件
		this.监听加载完毕 = 是否监听加载完毕;

	}

	@Override
	public void 图片加载完毕(boolean 加载结果, String 图片地址, byte[] 图片数据) {
		// 图片数据 is null whenever 加载结果 is false.
		EventDispatcher.dispatchEvent(this, "图片加载完毕", 加载结果, 图片地址, 图片数据);

	}

	// 加载图片显示监听器
	ImageLoadingListener listener = new ImageLoadingListener() {
		// 加载开始前
		@Override
		public void onLoadingStarted(String url, View view) {

		}

		// 加载出错后
		@Override
		public void onLoadingFailed(String url, View view,
				FailReason failReason) {
			// 图片加载出错后
			图片加载完毕(false, url, null);
		}

		// 加载结束后
		@Override
		public void onLoadingComplete(String url, View view,
				Bitmap loadedImage) {
			// 图片加载完毕后
			图片加载完毕(loadedImage != null, url, loadedImage == null ? null : Bitmap2Bytes(loadedImage));
		}

		// 加载取消时
		@Override
		public void onLoadingCancelled(String url, View view) {
			// 图片加载取消后
			图片加载完毕(false, url, null);
		}
	};

	// bitmap转二进制
	private byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 has no effect. The bytes are a fresh encoding of
		// the decoded bitmap, not the downloaded file.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/*
	 * ----------------------------------------------------------------------------------
	 * 
	 * 以下是列表框显示项组成
	 * 
	 * ----------------------------------------------------------------------------------
	 */
	// 构造读list项适配器类
	private class ListViewAdapter extends BaseAdapter {

		/**
		 * This is the same list object as the outer listItems, so outer edits show here once
		 * notifyDataSetChanged is called.
		 */
		private List<Map<String, String>> listItems;
		private Context context;

		public ListViewAdapter(Context context,
				List<Map<String, String>> listItems) {
			this.context = context;
			this.listItems = listItems;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			// The click handlers work from positions alone, so getItem and getItemId are never
			// consulted by this class.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// 如果listitem为0返回空控件
			if (listItems.size() == 0) {
				return null;
			}
			ListItemView listItemView = null;
			// A new row is built only when the list offers no recycled view. The ListItemView
			// holder is stored as the tag, so recycled rows skip the layout work.
			if (convertView == null) {
				// 创建一个新的Item的布局
				listItemView = new ListItemView();

				// 创建布局
				LinearLayout linearlayout = new LinearLayout(context);
				linearlayout.setOrientation(LinearLayout.HORIZONTAL);
				linearlayout.setVerticalGravity(Gravity.CENTER_VERTICAL);

				// 定义显示选择框视图
				LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				listItemView.check = new CheckBox(context);
				// Keeping the checkbox and button unfocusable lets taps on the rest of the row
				// still reach onItemClick.
				listItemView.check.setFocusable(false);
				listItemView.check.setLayoutParams(param3);
				linearlayout.addView(listItemView.check, param3);

				// 定义显示图片视图
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						取相对像素(ImageWitdh), 取相对像素(ImageHeight));
				param.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5),
						取相对像素(5));
				listItemView.image = new ImageView(context);
				listItemView.image.setLayoutParams(param);
				linearlayout.addView(listItemView.image, param);

				// 定义右边文字显示视图
				LinearLayout linearlayout2 = new LinearLayout(context);
				LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Weight 1 lets the text column take the width left between the image and the
				// button.
				param2.weight = 1;
				linearlayout2.setOrientation(LinearLayout.VERTICAL);

				// 定义显示标题视图
				LinearLayout.LayoutParams paramItemTitle = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				paramItemTitle.weight = 1;
				listItemView.title = new TextView(context);
				listItemView.title.setEllipsize(TextUtils.TruncateAt
						.valueOf("END"));
				listItemView.title.setGravity(Gravity.LEFT
						| Gravity.CENTER_VERTICAL);
				listItemView.title.setPadding(0, 取相对像素(5), 0, 取相对像素(2));
				listItemView.title.setLayoutParams(paramItemTitle);
				linearlayout2.addView(listItemView.title, paramItemTitle);

				// 定义显示信息视图
				LinearLayout.LayoutParams paramItemInfo = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT);
				paramItemInfo.weight = 1;
				listItemView.info = new TextView(context);
				listItemView.info.setEllipsize(TextUtils.TruncateAt
						.valueOf("END"));
				listItemView.info.setGravity(Gravity.LEFT
						| Gravity.CENTER_VERTICAL);
				listItemView.info.setPadding(0, 取相对像素(2), 0, 取相对像素(5));
				listItemView.info.setLayoutParams(paramItemInfo);
				linearlayout2.addView(listItemView.info, paramItemInfo);
				linearlayout.addView(linearlayout2, param2);

				// 定义显示按钮视图
				LinearLayout.LayoutParams paramButton = new LinearLayout.LayoutParams(
						取相对像素(ButtonWitdh), 取相对像素(ButtonHeight));
				paramButton.setMargins(取相对像素(5), 0, 取相对像素(5), 0);
				listItemView.button = new Button(context);
				listItemView.button.setFocusable(false);
				listItemView.button.setLayoutParams(paramButton);
				linearlayout.addView(listItemView.button, paramButton);
				convertView = linearlayout;
				convertView.setTag(listItemView);

			} else {
				listItemView = (ListItemView) convertView.getTag();
			}

			// 定义选择框视图
			final CheckBox checkbox = listItemView.check;
			// Checked state is set on every bind because a recycled checkbox still carries the
			// state of the row it showed before.
			if (listItems.get(position).get("check").equals("1")) {
				checkbox.setChecked(true);
			} else {
				checkbox.setChecked(false);
			}

			// 注册监听器根据ID
			checkbox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					置选择框状态(position, checkbox.isChecked());
					选择框被单击(position, checkbox.isChecked());
				}
			});

			// 判断是否显示选择框
			if (显示选择框()) {
				checkbox.setVisibility(View.VISIBLE);
			} else {
				checkbox.setVisibility(View.GONE);
			}

			// 显示图片根据索引
			String img = listItems.get(position).get("image");
			if (options != null && imageLoader != null) {
				// 判断是否要监听图片加载完毕事件
				if (监听加载完毕) {
					// Only the first display of a position passes listener, so 图片加载完毕 fires once
					// per position even though rows rebind on scroll and on each
					// notifyDataSetChanged. Later displays load without the listener.
					Integer label_s = new Integer(position);
					if (items.contains(label_s)) {
						imageLoader.displayImage(img, listItemView.image,
								options);
					} else {
						items.add(label_s);
						imageLoader.displayImage(img, listItemView.image,
								options, listener);
					}
				} else {
					imageLoader.displayImage(img, listItemView.image, options);
				}

			} else {
				// Without the loader, the string is treated as a file path or asset name, and the
				// result is set as the image view's background.
				listItemView.image.setBackgroundDrawable(getDrawable(img));
			}

			// 设置标题
			if (u5e94u7528u64cdu4f5c.是否自适应()) {
				listItemView.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
			} else {
				listItemView.title.setTextSize(TitletextSize);
			}
			listItemView.title.setTextColor(TitletextColor);
			
			//判断是否加载超文本
			if(richtext)
			{
				// In rich text mode, title, info and button text are each parsed as HTML by
				// 加载超文本内容, so any img source in them must be a resource id.
				String html=listItems.get(position).get("title");
				加载超文本内容(listItemView.title,html);
			}
			else
			{
				listItemView.title.setText(listItems.get(position).get("title"));
			}
			
			// 设置信息
			if (u5e94u7528u64cdu4f5c.是否自适应()) {
				listItemView.info.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));
			} else {
				listItemView.info.setTextSize(InfotextSize);
			}
			listItemView.info.setTextColor(InfotextColor);
			
			//判断是否加载超文本
			if(richtext)
			{
				String html=listItems.get(position).get("info");
				加载超文本内容(listItemView.info,html);
			}
			else
			{
				listItemView.info.setText(listItems.get(position).get("info"));
			}
			
			// 加载按钮图片
			listItemView.button.setBackgroundDrawable(getDrawable(listItems.get(
					position).get("buttonimage")));
			listItemView.button.setFocusable(false);

			// 设置按钮字体
			if (u5e94u7528u64cdu4f5c.是否自适应()) {
				listItemView.button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						u5e94u7528u64cdu4f5c.转换字体大小(ButtontextSize));
			} else {
				listItemView.button.setTextSize(ButtontextSize);
			}
			listItemView.button.setTextColor(ButtontextColor);
			listItemView.button.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			
			//判断是否加载超文本
			if(richtext)
			{
				String html=listItems.get(position).get("buttontitle");
				加载超文本内容(listItemView.button,html);
			}
			else
			{
				listItemView.button.setText(listItems.get(position).get("buttontitle"));
			}

			// 注册按钮单击事件监听器
			// 传入view被单击的行索引
			listItemView.button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured on each bind, so the button reports the index of the
					// item it currently shows, with no pull-refresh offset.
					按钮被单击(position);
				}
			});

			// 是否显示图片
			if (显示图片()) {
				listItemView.image.setVisibility(View.VISIBLE);
			} else {
				listItemView.image.setVisibility(View.GONE);
			}
			// 是否显示按钮
			if (显示按钮()) {
				listItemView.button.setVisibility(View.VISIBLE);
			} else {
				listItemView.button.setVisibility(View.GONE);
			}

			//设置项背景
			String bgimg=listItems.get(position).get("bgimg");
			// The colour is applied after the background resource, so when both are set the colour
			// replaces the image. When both are still "-1", the background is cleared so a recycled
			// row view does not keep another item's.
			if(!bgimg.equals("-1")){
				convertView.setBackgroundResource(Integer.parseInt(bgimg));
			}else{
				convertView.setBackgroundResource(0);
			}
		
			String color=listItems.get(position).get("color");
			if(!color.equals("-1")){
				convertView.setBackgroundColor(Integer.parseInt(color));
			}
			return convertView;
		}

		// 图片转byte[]转图片需要使用到的工具方法
		private byte[] Bitmap2Bytes(Bitmap bm) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
			return baos.toByteArray();
		}

		// 构造列表框项
		public final class ListItemView {
			/**
			 * Holds the child views of one row, so rebinding a recycled row needs no view lookups.
			 */
			public ImageView image; // 图片视图
			public TextView title; // 标题视图
			public TextView info; // 信息视图
			public Button button; // 按钮视图
			public CheckBox check; // 选择框
		}
	}
}
