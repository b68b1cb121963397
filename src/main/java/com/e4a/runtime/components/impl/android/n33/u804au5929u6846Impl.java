/*
 * Shows a chat-style message list in a ListView. Each row has an optional time label, an avatar, a
 * nickname, and either a text bubble or an image bubble, placed on the left or the right. Every
 * message is a map of string fields held in listItems. The add, insert, set and delete methods
 * edit that list and then call notifyDataSetChanged, and the inner adapter rebuilds the row from
 * the map together with the current font, colour and mode fields. List gestures and clicks on
 * avatars and bubbles are forwarded as named events through EventDispatcher.
 */
package com.e4a.runtime.components.impl.android.n33;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.n33.QQTextView.MyTextView;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u804au5929u6846Impl extends ViewComponent implements u804au5929u6846,
AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener{

	/**
	 * Last path passed to 背景图片, returned unchanged by its getter. The empty default means no
	 * background was set through that method.
	 */
	private String backgroundImage = "";
	/**
	 * Last resource id passed to 背景图片2; it stays -1 until that setter runs.
	 */
	private int backgroundImage2 = -1;
	private ListViewAdapter listViewAdapter;
	/**
	 * Shared with the adapter. Each row is one map with the string keys time, image, title, info,
	 * balloon, orient, tag, width and height. getView parses width and height with
	 * Integer.parseInt, so they must always hold integer text.
	 */
	private List<Map<String, String>> listItems;
	/**
	 * Lookup tables from a face key to an image path. They are handed to MyTextView.setSpanText
	 * when a text bubble is rendered without the HTML mode.
	 */
	private HashMap<String, String> gifFaceInfo;
	private HashMap<String, String> staticFaceInfo;
	/**
	 * The three sizes are passed straight to setTextSize, or, when 是否自适应 returns true, converted
	 * by 转换字体大小 and applied in pixels. The colours are ARGB ints.
	 */
	private float TimetextSize = 6;
	private int TimetextColor = 0xffffffff;
	private int TimeBackColor = 0x64bebebe;
	private float TitletextSize = 6;
	private int TitletextColor = 0xff8c8a8c;
	private float InfotextSize = 9;
	private int InfotextColor = 0xff000000;
	/**
	 * Last values reported by onScroll, kept so onScrollStateChanged can report them once
	 * scrolling stops.
	 */
	private int FirstVisibleItem;
	private int VisibleItemCount;
	private int TotalItemCount;
	/**
	 * Returned from onItemLongClick. While it is true the long press is consumed, so the context
	 * menu registered by 绑定弹出菜单 can only open after that method sets it to false.
	 */
	private boolean 不弹出菜单 = true;
	/**
	 * Read only inside getView, so a change affects rows built afterwards. True renders text
	 * bubbles through Html.fromHtml instead of face parsing.
	 */
	private boolean 超文本 = false;
	/**
	 * When true, text bubbles get MATCH_PARENT width instead of WRAP_CONTENT. Image bubbles are
	 * not affected.
	 */
	private boolean 最大化 = false;
    /**
     * Both stay null until 初始化下载引擎 runs. getView and 清空下载缓存 check both of them before using the
     * loader.
     */
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    private com.nostra13.universalimageloader.core.DisplayImageOptions options;

	public u804au5929u6846Impl (ComponentContainer container){
	super(container);
	}

	@Override
	protected View createView(){

	ListView listView = new ListView(mainActivity.getContext());
	listView.setFocusable(true);

	gifFaceInfo = new HashMap<String, String>();
	staticFaceInfo = new HashMap<String, String>();

	//绑定适用的数据源
	listItems = new ArrayList<Map<String, String>>();
	// The adapter holds this same list object, so later edits to listItems show up after
	// notifyDataSetChanged.
	listViewAdapter = new ListViewAdapter(mainActivity.getContext(),listItems);
	listView.setAdapter(listViewAdapter);
	listView.setOnItemClickListener(this);
	listView.setOnItemLongClickListener(this);
	listView.setOnScrollListener(this);
	// A transparent cache hint, no divider and a transparent selector keep list chrome from
	// drawing over the bubble rows.
	listView.setCacheColorHint(0);
	listView.setDivider(null);
	listView.setSelector(new ColorDrawable(0));

	listView.setItemsCanFocus(false);
	return listView;
	}

	//传给表情解析(setSpanText)使用的Handler
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

    @Override
    public void 绑定弹出菜单() {
        // Registers the list for the context menu and then clears 不弹出菜单. After that,
        // onItemLongClick returns false, so a long press still fires 表项被长按 and then reaches the
        // menu.
        ListView listView = (ListView) getView();
        u5e94u7528u64cdu4f5c.注册弹出菜单(listView);
        不弹出菜单=false;
    }
    public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
        表项被单击(position);
    }
    public void 表项被单击(int 索引) {
        EventDispatcher.dispatchEvent(this, "表项被单击", 索引);
    }
    public boolean onItemLongClick(AdapterView <?> parent, View view, int position, long id) {
        表项被长按(position);
        return 不弹出菜单;
    }
    public void 表项被长按(int 索引) {
        EventDispatcher.dispatchEvent(this, "表项被长按", 索引);
    }
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stores the values only. Events are raised once the scroll state becomes idle.
        FirstVisibleItem=firstVisibleItem;
        VisibleItemCount=visibleItemCount;
        TotalItemCount=totalItemCount;
    }
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE://滑动停止
                // The scroll event always fires first. The top check wins over the bottom check:
                // when every item fits on screen, first is 0, so only 滚动到顶部 fires. Example: 20
                // items with 8 visible and first at 12 gives 12 == 20 - 8, so 滚动到底部 fires.
                表项被滚动(FirstVisibleItem,VisibleItemCount,TotalItemCount);
                if(FirstVisibleItem==0) {
                    滚动到顶部();
                }
                else if(FirstVisibleItem==TotalItemCount-VisibleItemCount) {
                    滚动到底部();
                }
                break;
            case SCROLL_STATE_TOUCH_SCROLL://正在滑动
                break;
            case SCROLL_STATE_FLING://开始滑动
                break;
        }
    }
    public void 表项被滚动(int first,int count,int total) {
        EventDispatcher.dispatchEvent(this, "表项被滚动", first, count, total);
    }
    public void 滚动到顶部() {
        EventDispatcher.dispatchEvent(this, "滚动到顶部");
    }
    public void 滚动到底部() {
        EventDispatcher.dispatchEvent(this, "滚动到底部");
    }
    /**
     * The avatar and bubble events below are raised from listeners that getView attaches, with the
     * row position captured when that row was built.
     */
    public void 头像被单击(int 索引) {
        EventDispatcher.dispatchEvent(this, "头像被单击", 索引);
    }
    public void 气泡被单击(int 索引) {
        EventDispatcher.dispatchEvent(this, "气泡被单击", 索引);
    }
    public void 头像被长按(int 索引) {
        EventDispatcher.dispatchEvent(this, "头像被长按", 索引);
    }
    public void 气泡被长按(int 索引) {
        EventDispatcher.dispatchEvent(this, "气泡被长按", 索引);
    }
    /**
     * 唯一标识指定的动态表情
     *
     * @param 唯一标识 一个文字，用来替换指定你的表情
     * @param 路径 GIF动态表情的路径
     */
    @Override
    public void 添加动态表情(String 唯一标识, String 路径) {
        // A repeated key replaces the earlier path. There is no refresh here, so faces apply to
        // rows rendered afterwards.
        gifFaceInfo.put(唯一标识, 路径);
    }

    /**
     * 唯一标识指定的静态表情表情
     *
     * @param 唯一标识 一个文字，用来替换指定你的表情
     * @param 路径 PNG静态表情的路径
     */
    @Override
    public void 添加静态表情(String 唯一标识, String 路径) {
        staticFaceInfo.put(唯一标识, 路径);
    }

	/**
	 * 项目的属性(字符串方式)，表项会在列表后添加一个
	 *
	 * @param 时间 ：项目的时间显示内容
	 * @param 头像 ：项目的头像显示内容，资源路径
	 * @param 昵称 ：项目的昵称显示内容
	 * @param 消息 ：项目的消息显示内容
	 * @param 气泡 ：项目的气泡背景显示内容，资源路径
	 * @param 方向 ：左侧为1，右侧为2
	 */
	public void 添加项目(String 时间, String 头像, String 昵称, String 消息,
			String 气泡, int 方向) {

			Map<String, String> map0;
			map0 = new HashMap<String, String>();
			map0.put("time", 时间);
			map0.put("image", 头像);
			map0.put("title", 昵称);
			map0.put("info", 消息);
			map0.put("balloon", 气泡);

			// Only 1 and 2 store an orient value. Any other number leaves the key absent, so the
			// row gets no side alignment and 取项目方向 reports 2.
			if(方向==1) map0.put("orient", "1");
			else
				if(方向==2) map0.put("orient", "2");

			map0.put("tag", "");

			// A width and height of "0" mark a text message, which getView renders as a text
			// bubble.
			map0.put("width", "0");
			map0.put("height", "0");

			listItems.add(map0);

			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 项目的属性(字符串方式)，表项会在列表后添加一个
	 *
	 * @param 时间 ：项目的时间显示内容
	 * @param 头像 ：项目的头像显示内容，资源路径
	 * @param 昵称 ：项目的昵称显示内容
	 * @param 图片 ：项目的消息图片内容，资源路径
	 * @param 气泡 ：项目的气泡背景显示内容，资源路径
	 * @param 方向 ：左侧为1，右侧为2
	 */
	public void 添加项目_图片(String 时间, String 头像, String 昵称, String 图片,
			String 气泡, int 方向, int 宽度, int 高度) {

			Map<String, String> map0;
			map0 = new HashMap<String, String>();
			map0.put("time", 时间);
			map0.put("image", 头像);
			map0.put("title", 昵称);
			// The picture path is stored under info. The row is drawn as an image only when both
			// 宽度 and 高度 are above zero; otherwise the path is shown as text in a bubble.
			map0.put("info", 图片);
			map0.put("balloon", 气泡);

			if(方向==1) map0.put("orient", "1");
			else
				if(方向==2) map0.put("orient", "2");

			map0.put("tag", "");

			// Stored as decimal text so getView can parse them back. They are raw pixel sizes for
			// the image view, with no dp conversion.
			map0.put("width", 宽度+"");
			map0.put("height", 高度+"");

			listItems.add(map0);

			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 滚动到最后一项
	 */
	public void 滚到底部(){

		final ListView listView = (ListView)getView();

		// Posted to the view's queue so the selection is applied after the list has handled the
		// items just added.
		listView.post(new Runnable() {

			@Override
			public void run() {
				listView.setSelection(listItems.size() - 1);
			}
		});
	}

	public void 滚到顶部(){

		final ListView listView = (ListView)getView();

		listView.post(new Runnable() {

			@Override
			public void run() {
				listView.setSelection(0);
			}
		});

	}

	/**
	 * 项目的属性(字符串方式)，在指定索引的位置插入一项
	 *
	 * @param 索引 插入的位置
	 * @param 时间 ：项目的时间显示内容
	 * @param 头像 ：项目的头像显示内容，资源路径
	 * @param 昵称 ：项目的昵称显示内容
	 * @param 消息 ：项目的消息显示内容
	 * @param 气泡 ：项目的气泡背景显示内容，资源路径
	 * @param 方向 ：左侧为1，右侧为2
	 */
	public void 插入项目(int 索引, String 时间, String 头像, String 昵称, String 消息,
			String 气泡, int 方向) {
	
			Map<String, String> map0;
			map0 = new HashMap<String, String>();
			map0.put("time", 时间);
			map0.put("image", 头像);
			map0.put("title", 昵称);
			map0.put("info", 消息);
			map0.put("balloon", 气泡);

			if(方向==1) map0.put("orient", "1");
			else
				if(方向==2) map0.put("orient", "2");

			map0.put("tag", "");

			map0.put("width", "0");
			map0.put("height", "0");

			// Valid positions run from 0 to the current size, and an index equal to the size
			// appends. An index outside that range makes List.add throw IndexOutOfBoundsException.
			listItems.add(索引, map0);

			listViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 项目的属性(字符串方式)，在指定索引的位置插入一项
	 *
	 * @param 索引 插入的位置
	 * @param 时间 ：项目的时间显示内容
	 * @param 头像 ：项目的头像显示内容，资源路径
	 * @param 昵称 ：项目的昵称显示内容
	 * @param 图片 ：项目的消息图片内容，资源路径
	 * @param 气泡 ：项目的气泡背景显示内容，资源路径
	 * @param 方向 ：左侧为1，右侧为2
	 */
	public void 插入项目_图片(int 索引, String 时间, String 头像, String 昵称, String 图片,
			String 气泡, int 方向, int 宽度, int 高度) {
	
			Map<String, String> map0;
			map0 = new HashMap<String, String>();
			map0.put("time", 时间);
			map0.put("image", 头像);
			map0.put("title", 昵称);
			map0.put("info", 图片);
			map0.put("balloon", 气泡);

			if(方向==1) map0.put("orient", "1");
			else
				if(方向==2) map0.put("orient", "2");

			map0.put("tag", "");

			map0.put("width", 宽度+"");
			map0.put("height", 高度+"");

			listItems.add(索引, map0);

			listViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 从表项中删除一个
	 *
	 * @param 索引 项目的索引号
	 */
	public void 删除项目(int 索引) {
			// Later items shift down by one, so any stored index above this one now points one row
			// further on.
			listItems.remove(索引);
			listViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 全部清空一个表项的所有项目
	 */
	public void 清空项目() {
			listItems.clear();
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 将表项的哪个索引号设为现行选中项
	 */
	public void 置现行选中项(int 索引){
	
			final ListView listView = (ListView)getView();

			listView.post(new Runnable() {

				@Override
				public void run() {
					// Posted for the same reason as in 滚到底部: it runs after pending layout work.
					listView.setSelection(索引);
				}
			});
	}

	/**
	 * 取项目数
	 *
	 * @return 当前表项的已添加项目数
	 */
	public int 取项目数() {
			return listItems.size();
	}
	/**
	 * 取项目的时间
	 *
	 * @param 索引 ：项目的索引号
	 * @return 指定索引的项目的时间显示内容
	 */
	public String 取项目时间(int 索引) {
			// The getters and setters below index listItems directly, so an index outside 0 to
			// size-1 throws from List.get.
			return listItems.get(索引).get("time");
	}
	/**
	 * 置项目的时间
	 *
	 * @param 索引 ：项目的索引号
	 * @param 时间 ：项目的时间显示内容
	 */
	public void 置项目时间(int 索引, String 时间) {
			listItems.get(索引).put("time", 时间);
			listViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 取项目的头像
	 *
	 * @param 索引 ：项目的索引号
	 * @return 指定索引的项目的头像显示内容(资源路径)
	 */
	public String 取项目头像(int 索引) {
			return listItems.get(索引).get("image");
	}
	/**
	 * 置项目的头像
	 *
	 * @param 索引 ：项目的索引号
	 * @param 头像 ：项目的头像显示内容，资源路径
	 */
	public void 置项目头像(int 索引, String 头像) {
			listItems.get(索引).put("image", 头像);
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取项目的昵称
	 *
	 * @param 索引 ：项目的索引号
	 * @return 指定索引的项目的昵称显示内容
	 */
	public String 取项目昵称(int 索引) {
			return listItems.get(索引).get("title");
	}
	/**
	 * 置项目的昵称
	 *
	 * @param 索引 ：项目的索引号
	 * @param 昵称 ：项目的昵称显示内容
	 */
	public void 置项目昵称(int 索引, String 昵称) {
			listItems.get(索引).put("title", 昵称);
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取项目的消息
	 *
	 * @param 索引 ：项目的索引号
	 * @return 指定索引的项目的消息显示内容(资源路径)
	 */
	public String 取项目消息(int 索引) {
			return listItems.get(索引).get("info");
	}
	/**
	 * 置项目的消息
	 *
	 * @param 索引 ：项目的索引号
	 * @param 消息 ：项目的消息显示内容，资源路径
	 */
	public void 置项目消息(int 索引, String 消息) {
			listItems.get(索引).put("info", 消息);
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取项目的气泡
	 *
	 * @param 索引 ：项目的索引号
	 * @return 指定索引的项目的气泡背景显示内容(资源路径)
	 */
	public String 取项目气泡(int 索引) {
			return listItems.get(索引).get("balloon");
	}
	/**
	 * 置项目的气泡
	 *
	 * @param 索引 ：项目的索引号
	 * @param 气泡 ：项目的气泡背景显示内容，资源路径
	 */
	public void 置项目气泡(int 索引, String 气泡) {
			listItems.get(索引).put("balloon", 气泡);
			listViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 取项目方向
	 */
	public int  取项目方向(int 索引){
			// Anything other than "1", including a missing key, reads as 2.
			if("1".equals(listItems.get(索引).get("orient")))return 1;
			else
				return 2;
	}

	/**
	 *置项目方向
	 */
	public void  置项目方向(int 索引, int 方向){
			// Any int is stored as its text, but getView only aligns rows whose value is "1" or
			// "2".
			listItems.get(索引).put("orient", 方向+"");
			listViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 取项目标记
	 */
	public String 取项目标记(int 索引){
			return listItems.get(索引).get("tag");
	}

	/**
	 * 置项目标记
	 */
	public void 置项目标记(int 索引, String 标记){
			// The tag is never drawn by the adapter. It is user data kept alongside the row.
			listItems.get(索引).put("tag", 标记);
			listViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 取时间字体大小
	 *
	 * @return 时间字体大小
	 */
	public float 时间字体大小() {
			return TimetextSize;
	}
	/**
	 * 置时间字体大小
	 *
	 * @param 大小
	 */
	public void 时间字体大小(float 大小) {
			TimetextSize = 大小;
			// The font and colour setters refresh the list because the adapter reads these fields
			// each time it builds a row.
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取时间字体颜色
	 *
	 * @return 时间字体颜色
	 */
	public int 时间字体颜色() {
			return TimetextColor;
	}
	/**
	 * 置时间字体颜色
	 *
	 * @param 颜色
	 */
	public void 时间字体颜色(int 颜色) {
			TimetextColor = 颜色;
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取时间背景颜色
	 *
	 * @return 时间背景颜色
	 */
	public int 时间背景颜色() {
		return TimeBackColor;
	}
	/**
	 * 置时间背景颜色
	 *
	 * @param 颜色
	 */
	public void 时间背景颜色(int 颜色) {
		TimeBackColor = 颜色;
		listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取昵称字体大小
	 *
	 * @return 昵称字体大小
	 */
	public float 昵称字体大小() {
			return TitletextSize;
	}
	/**
	 * 置昵称字体大小
	 *
	 * @param 大小
	 */
	public void 昵称字体大小(float 大小) {
			TitletextSize = 大小;
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取昵称字体颜色
	 *
	 * @return 昵称字体颜色
	 */
	public int 昵称字体颜色() {
			return TitletextColor;
	}
	/**
	 * 置昵称字体颜色
	 *
	 * @param 颜色
	 */
	public void 昵称字体颜色(int 颜色) {
			TitletextColor = 颜色;
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取消息字体大小
	 *
	 * @return 消息字体大小
	 */
	public float 消息字体大小() {
			return InfotextSize;
	}
	/**
	 * 置消息字体大小
	 *
	 * @param 大小
	 */
	public void 消息字体大小(float 大小) {
			InfotextSize = 大小;
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取消息字体颜色
	 *
	 * @return 消息字体颜色
	 */
	public int 消息字体颜色() {
			return InfotextColor;
	}
	/**
	 * 置消息字体颜色
	 *
	 * @param 颜色
	 */
	public void 消息字体颜色(int 颜色) {
			InfotextColor = 颜色;
			listViewAdapter.notifyDataSetChanged();
	}
	/**
	 * 取背景图片
	 *
	 * @return 背景的图片资源
	 */
	public String 背景图片() {
			return backgroundImage;
	}
	/**
	 * 置背景图片
	 *
	 * @param 背景的图片资源
	 */
	public void 背景图片(String 背景的图片资源) {
            backgroundImage = 背景的图片资源;
			InputStream is = null;
			Drawable drawable = null;
			// An empty path is stored but leaves the current background untouched. A path starting
			// with "/" is read as a file; anything else is opened from assets. A missing file or
			// an IOException leaves drawable null, and setting a null background clears it.
			if(背景的图片资源.length() > 0) {
                if(背景的图片资源.startsWith("/")) {//sd卡来源
                    File file = new File(背景的图片资源);
                    if(file.exists()) {
                        drawable = Drawable.createFromPath(背景的图片资源);
                    }
                } else {
                    try {
                        is = mainActivity.getContext().getResources().getAssets().open(背景的图片资源);
                        drawable = Drawable.createFromStream(is, 背景的图片资源);
                        is.close();
                    } catch (IOException e) {
                    }
                }
                ListView lv = (ListView) getView();
                lv.setBackgroundDrawable(drawable);
                lv.invalidate();
            }
	}
	/**
	 * 取背景图片2
	 *
	 * @return 背景的图片资源
	 */
	public int 背景图片2() {
			return backgroundImage2;
	}
	/**
	 * 置背景图片2
	 *
	 * @param 背景的图片资源
	 */
	public void 背景图片2(int 背景的图片资源) {
			backgroundImage2 = 背景的图片资源;
			View llayout = getView();
			// This call and 背景图片 both replace the view's background, so whichever runs last
			// decides what is shown.
			llayout.setBackgroundResource(背景的图片资源);
	}

	/**
	 * 是否使用超文本显示消息
	 */
	public boolean 使用超文本 () {
		return this.超文本;
	}

    /**
     * 置是否使用超文本显示消息
     */
    public void 使用超文本 (boolean 是否使用) {
        // No refresh here; existing rows keep their rendering until the list rebuilds them.
        this.超文本=是否使用;
    }

	/**
	 * 气泡宽度是否最大化
	 */
	public boolean 气泡宽度最大化 () {
		return 最大化;
	}

	/**
	 * 置气泡宽度是否最大化
	 */
	public void 气泡宽度最大化 (boolean 最大化) {
		this.最大化 = 最大化;
	}

    @Override
    public void 初始化下载引擎(int 加载过程中显示的图片资源索引, int 加载内容为空时显示的图片资源索引, int 加载失败时显示的图片资源索引, int 图片圆角弧度) {
        // Configures the library-wide ImageLoader. Requests run in LIFO order, disk cache files
        // are named by MD5, and only one size of each image is kept in memory.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(
                u4e0au4e0bu6587u64cdu4f5c.取全局上下文()).threadPriority(Thread.MAX_PRIORITY)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
        imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // A radius above zero wraps bitmaps in RoundedBitmapDisplayer with that radius; zero or a
        // negative value uses the plain displayer. Apart from the displayer, both option sets are
        // identical.
        if (图片圆角弧度 > 0) {
            options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .showImageOnLoading(加载过程中显示的图片资源索引) // 设置图片在下载期间显示的图片
                    .showImageForEmptyUri(加载内容为空时显示的图片资源索引)// 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(加载失败时显示的图片资源索引) // 设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                    .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                    .displayer(new RoundedBitmapDisplayer(图片圆角弧度)).build();// 构建完成
        } else {
            options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .showImageOnLoading(加载过程中显示的图片资源索引) // 设置图片在下载期间显示的图片
                    .showImageForEmptyUri(加载内容为空时显示的图片资源索引)// 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(加载失败时显示的图片资源索引) // 设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                    .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                    .displayer(new SimpleBitmapDisplayer()) // 不使用圆角
                    .build();
        }
    }

    /**
     * 清空本组件中加载过的图片缓存
     */
    @Override
    public void 清空下载缓存() {
        // Runs only after the engine has been set up. imageLoader comes from getInstance, so this
        // clears the memory and disk caches of that shared instance.
        if (options != null && imageLoader != null) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
        }
    }

    /*****************************内部类ListViewAdapter********************************/
	private class ListViewAdapter extends BaseAdapter {

		/**
		 * The outer class's listItems, passed in by createView.
		 */
		private List<Map<String, String>> listItems;

		/**
		 * Holds the views of one row. Their ids 1 to 4 are what the RelativeLayout rules refer to.
		 */
		public final class ListItemView {
			public TextView time;

			public ImageView image;

			public TextView title;

			public MyTextView info;

			public ImageView image_info;//图片消息用
		}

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

			// getView reads row data by position from listItems, so these two return fixed values.
			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// width and height decide between the image layout and the text layout. Text that is
			// not an integer makes parseInt throw NumberFormatException.
			if(listItems.size()==0)return null;
			ListItemView listItemView =null;
			int width = Integer.parseInt(listItems.get(position).get("width"));
			int height = Integer.parseInt(listItems.get(position).get("height"));
			if(true){
				listItemView =new ListItemView();
				// The whole row tree is created on each call: a vertical LinearLayout with the
				// time label on top, then a RelativeLayout holding the avatar, nickname, text
				// bubble and image bubble.
				LinearLayout layout = new LinearLayout(context);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				// A 20 dp top margin, converted by 取相对像素, separates consecutive messages.
				params.setMargins(0,取相对像素(20), 0, 0);

				listItemView.time =new TextView(context);
				listItemView.time.setGravity(Gravity.LEFT|Gravity.CENTER);
				listItemView.time.setLayoutParams(params);
				layout.addView(listItemView.time, params);

				

				RelativeLayout xLayout = new RelativeLayout(context);
				// The avatar is 40 by 40 dp and pinned to the side given by orient. Its id 1 is
				// the anchor for the nickname and both bubbles.
				RelativeLayout.LayoutParams headImageParams = new RelativeLayout.LayoutParams(取相对像素(40),取相对像素(40));
				if("1".equals(listItems.get(position).get("orient"))){
					headImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				}else if("2".equals(listItems.get(position).get("orient"))){
					headImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				}
				headImageParams.setMargins(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(5));
				listItemView.image = new ImageView(context);
				listItemView.image.setId(1);
				listItemView.image.setLayoutParams(headImageParams);
				xLayout.addView(listItemView.image, headImageParams);

				RelativeLayout.LayoutParams nickNameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				if("1".equals(listItems.get(position).get("orient"))){
					// Left rows put the nickname right of the avatar; right rows put it left of
					// the avatar, so it always faces inward.
					nickNameParams.addRule(RelativeLayout.RIGHT_OF, 1);
				}else if("2".equals(listItems.get(position).get("orient"))){
					nickNameParams.addRule(RelativeLayout.LEFT_OF, 1);
				}
				listItemView.title=new TextView(context);
				listItemView.title.setId(2);
				listItemView.title.setLayoutParams(nickNameParams);
				xLayout.addView(listItemView.title, nickNameParams);

				RelativeLayout.LayoutParams contentParams2 = null;
				// The image bubble takes exactly width by height pixels. For a text message that
				// is 0 by 0, so the image view takes no space.
				RelativeLayout.LayoutParams  contentParams3 = new RelativeLayout.LayoutParams(width,height);

                
				if(width>0 && height>0) {//图片消息
					// In an image message the text bubble shrinks to 0 by 0, so only the image
					// bubble is visible.
					contentParams2 = new RelativeLayout.LayoutParams(0,0);
				}else {
					if (最大化) {
						contentParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
					}else {
						contentParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					}
				}
				if("1".equals(listItems.get(position).get("orient"))){
					contentParams2.addRule(RelativeLayout.RIGHT_OF, 1);
					// A 60 dp margin on the side away from the avatar keeps the bubble short of
					// the row edge; at density 2 that margin is 120 px.
					contentParams2.setMargins(0, 0, 取相对像素(60), 0);
					contentParams3.addRule(RelativeLayout.RIGHT_OF, 1);
					contentParams3.setMargins(0, 0, 取相对像素(60), 0);
				}else if("2".equals(listItems.get(position).get("orient"))){
					contentParams2.addRule(RelativeLayout.LEFT_OF, 1);
					contentParams2.setMargins(取相对像素(60), 0, 0, 0);
					contentParams3.addRule(RelativeLayout.LEFT_OF, 1);
					contentParams3.setMargins(取相对像素(60), 0, 0, 0);
				}
				// Both bubbles sit below the nickname, whose id is 2.
				contentParams2.addRule(RelativeLayout.BELOW,2);
				contentParams3.addRule(RelativeLayout.BELOW,2);

				listItemView.info=new MyTextView(context);
				listItemView.info.setId(3);
				listItemView.info.setLayoutParams(contentParams2);
				xLayout.addView(listItemView.info, contentParams2);

				listItemView.image_info = new ImageView(context); //图片消息用
				listItemView.image_info.setId(4);
				listItemView.image_info.setLayoutParams(contentParams3);
				xLayout.addView(listItemView.image_info,contentParams3);

				LinearLayout.LayoutParams paramsxl = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				layout.addView(xLayout, paramsxl);
				convertView = layout;


			}

			// The time value must not be null here, because the equals check below calls a method
			// on it.
			listItemView.time.setText(listItems.get(position).get("time"));
            if(u5e94u7528u64cdu4f5c.是否自适应()) {
                listItemView.time.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TimetextSize));
            }else {
                listItemView.time.setTextSize(TimetextSize);
            }
			listItemView.time.setTextColor(TimetextColor);
			listItemView.time.setBackgroundColor(TimeBackColor);

			//时间为空时隐藏
			if(listItems.get(position).get("time").equals(""))
					listItemView.time.setVisibility(View.GONE);

            String imgFile = listItems.get(position).get("image");
            // With the engine set up, the path is normalised to a loader URI and loaded into the
            // image. Without it, getDrawable returns null for http and https paths, so remote
            // avatars stay blank until 初始化下载引擎 has run.
            if(options != null && imageLoader != null) {
                imgFile = 格式化图片路径(imgFile);
                imageLoader.displayImage(imgFile, listItemView.image, options);
            }else {
                Drawable drawable = getDrawable(imgFile);
                listItemView.image.setBackgroundDrawable(drawable);
            }

			// The scale type affects only the image content set by the loader; the fallback path
			// sets the avatar as a background instead.
			listItemView.image.setScaleType(ImageView.ScaleType.FIT_XY);
			// position is final, so each listener reports the row it was built for.
			listItemView.image.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						头像被单击(position);
					}
			});
			listItemView.image.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {

						头像被长按(position);
						return true;
					}
			});
			listItemView.title.setText(listItems.get(position).get("title"));
            if(u5e94u7528u64cdu4f5c.是否自适应()) {
                listItemView.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
            }else {
                listItemView.title.setTextSize(TitletextSize);
            }
			listItemView.title.setTextColor(TitletextColor);

			if(width>0 && height>0) {//图片消息
				// The balloon becomes the image view's background. The 30 px padding leaves it
				// showing as a frame around the picture.
				Drawable drawable = getDrawable(listItems.get(position).get("balloon"));
				listItemView.image_info.setBackgroundDrawable(drawable);
                String imgFile2 = listItems.get(position).get("info");
                if(options != null && imageLoader != null) {
                    imgFile2 = 格式化图片路径(imgFile2);
                    imageLoader.displayImage(imgFile2, listItemView.image_info, options);
                }else {
                    Drawable drawable2 = getDrawable(imgFile2);
                    if (drawable2 != null) {
                        // Sets the drawable's bounds to the stored size, matching the width by
                        // height layout given to this view.
                        drawable2.setBounds(0, 0, width, height);
                        listItemView.image_info.setImageDrawable(drawable2);
                    }
                }
                listItemView.image_info.setScaleType(ImageView.ScaleType.FIT_XY);
				listItemView.image_info.setPadding(30, 30, 30, 30);

				listItemView.image_info.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							气泡被单击(position);
						}
				});
				listItemView.image_info.setOnLongClickListener(new OnLongClickListener() {

						@Override
						public boolean onLongClick(View v) {

							气泡被长按(position);
							return true;
						}
				});
				// The text view is 0 by 0 in this branch, so this text is not visible.
				listItemView.info.setText(listItems.get(position).get("info"));


			}else {
                if (u5e94u7528u64cdu4f5c.是否自适应()) {
                    listItemView.info.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));
                } else {
                    listItemView.info.setTextSize(InfotextSize);
                }
				listItemView.info.setTextColor(InfotextColor);
				Drawable drawable = getDrawable(listItems.get(position).get("balloon"));
				listItemView.info.setBackgroundDrawable(drawable);

				listItemView.info.setGravity(Gravity.LEFT|Gravity.CENTER);

				//提供内边距
				listItemView.info.setPadding(30, 30, 30, 30);

				// The HTML mode ignores the face tables. The other path hands both tables and the
				// handler to MyTextView to replace face keys in the text.
				if(超文本){
                    listItemView.info.setText(Html.fromHtml(listItems.get(position).get("info")));
                }else {
					listItemView.info.setSpanText(mHandler, gifFaceInfo,staticFaceInfo, listItems.get(position).get("info"));
				}

			}
			// These listeners are attached in both branches. In an image message the image view
			// carries its own copies of them.
			listItemView.info.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						气泡被单击(position);
					}
			});
			listItemView.info.setOnLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {

						气泡被长按(position);
						return true;
					}
			});

			return convertView;
		}

		/**
		 * An empty path gives null, and http or https paths also give null because remote images
		 * are left to the loader. A leading "/" reads a file that must exist; anything else is
		 * opened from assets, and an IOException gives null. A null path throws at length().
		 */
		private Drawable getDrawable(String path) {
			InputStream is = null;
			Drawable drawable = null;
			if(path.length() > 0) {
                //网络图片不在此处加载
                if (path.startsWith("http://") || path.startsWith("https://")){//网络来源
				}else if(path.startsWith("/")) {//sd卡来源
					File file = new File(path);
					if(file.exists()) {
						drawable = Drawable.createFromPath(path);
					}
				} else {
					try {
						is = context.getResources().getAssets().open(path);
						drawable = Drawable.createFromStream(is, path);
						is.close();
					} catch (IOException e) {
					}
				}
			}
			return drawable;
		}

		/**
		 * Set by the constructor; used to build row views, open assets and read display density.
		 */
		private Context context;

		/**
		 * 将dip或dp值转换为px值
		 *
		 * @param dp dp值
		 * @return px值
		 */
		private int 取相对像素(int dp) {
			// Adding 0.5 before truncating rounds to the nearest pixel. Example: 40 dp at density
			// 1.5 gives 60.5, which becomes 60.
			float scale = context.getResources().getDisplayMetrics().density;
			return (int)(dp * scale + 0.5f);
		}

		/**
		 * 格式化图片路径
		 *
		 * @param uri 图片路径
		 * @return 图片加载引擎可用的路径
		 */
		private String 格式化图片路径(String uri) {

			// URIs that already carry a scheme the loader understands are returned as they are.
			// Only bare paths are rewritten.
			if (uri.startsWith("http://") || uri.startsWith("https://")) {
				// Uri like "http://site.example/image.png"
				// "https://site.example/image"
				return uri;
			} else if (uri.startsWith("assets://")) {
				// Uri like "assets://image.png"
				return uri;
			} else if (uri.startsWith("file://")) {
				// Uri like "file:///mnt/sdcard/image.png"
				return uri;
			} else if (uri.startsWith("drawable://")) {
				// Uri like "drawable://1234567"
				return uri;
			} else if (uri.startsWith("/")) {//uri例如：/mnt/sdcard/image.png
				return "file://" + uri;
			} else if (uri.startsWith("R.")) {//uri例如：R.drawable.image
				return "drawable://" + u7cfbu7edfu76f8u5173u7c7b.取资源索引(uri.substring(uri.lastIndexOf('.') + 1), "drawable");
			} else {//uri例如：image.png
				return "assets://" + uri;
			}

		}



	}
}
