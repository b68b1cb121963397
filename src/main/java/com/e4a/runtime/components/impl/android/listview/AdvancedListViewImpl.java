/*
 * Implements a list component whose rows are string maps rendered by a nested adapter, and reports
 * user actions as named events through EventDispatcher. Each row lives in listItems as a map with
 * a fixed set of keys. The item methods edit those maps and then call notifyDataSetChanged, so the
 * adapter's getView rebinds visible rows from the maps and from the shared style fields (font
 * sizes, colors, show flags, progress style). Item clicks, long presses, scroll stops, checkbox
 * and button clicks, horizontal flings and image load results each produce one dispatched event.
 * createView must run before the item and style methods, because it creates listItems, items and
 * the adapter. Images load directly from files and assets, or through the ImageLoader singleton
 * once 初始化下载引擎 has run.
 */
package com.e4a.runtime.components.impl.android.listview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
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

public class AdvancedListViewImpl extends ViewComponent implements AdvancedListView, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener
{
	/**
	 * Path last passed to 背景图片(String). A leading "/" marks a file path and anything else is read
	 * as an asset name. The path is kept even when the load fails.
	 */
	private String backgroundImage = "";
	/**
	 * Resource id last passed to 背景图片2; it stays -1 until that setter runs.
	 */
	private int backgroundImage2 = -1;
	private boolean richtext = false;
	/**
	 * Show flags for the image, info line, button and checkbox. getView reads them on every bind,
	 * so a change shows after the next notifyDataSetChanged.
	 */
	private boolean haveImage = true;
	private boolean haveInfo = true;
	private boolean haveButton = true;
	private boolean haveCheck = false;
	private NoScrollListViewAdapter NoScrollListViewAdapter;
	/**
	 * One map per row, holding the keys written by 添加项目 and 插入项目. getView calls equals and
	 * parseInt on these values, so every key must be present and the numeric keys must hold
	 * decimal strings.
	 */
	private List<Map<String, String>> listItems;
	private float GrouptextSize = 9;
	private int GrouptextColor = Color.BLACK;
	private int GroupbackColor = Color.LTGRAY;
	//标题
	private float TitletextSize = 9;
	private int TitletextColor = Color.BLACK;
	
	//副标题A
	private float TitleAtextSize = 9;
	private int TitleAtextColor = Color.BLACK;
	
	//副标题B
	private float TitleBtextSize = 9;
	private int TitleBtextColor = 0xFF8C8A8C;
	
	//副标题C
	private float TitleCtextSize = 9;
	private int TitleCtextColor = 0xFF8C8A8C;	
	
	//信息
	private float InfotextSize = 9;
	private int InfotextColor = 0xFF8C8A8C;
	private float ButtontextSize = 9;
	private int ButtontextColor = Color.BLACK;
	/**
	 * Latest values from onScroll, kept so onScrollStateChanged can report them once scrolling
	 * stops.
	 */
	private int FirstVisibleItem;
	private int VisibleItemCount;
	private int TotalItemCount;

	//图片大小
	private int ImageWitdh=50;
	private int ImageHeight=50;
	
	//按钮大小
	private int ButtonWitdh=55;
	private int ButtonHeight=35;
	
	/**
	 * Returned from onItemLongClick. True consumes the long press; false, set by 绑定弹出菜单, lets the
	 * list go on to show its context menu.
	 */
	private boolean 不弹出菜单 = true;
	
	//进度条
	private int 进度条风格 = 1;
	/**
	 * Progress bar colors. 进度条风格 1 hides both bars, 2 shows only the foreground, and any other
	 * value shows both.
	 */
	private int 进度条前景色 = 0xFF00FF00;
	private int 进度条背景色 = 0xFF444444;	
	
	//触摸手势
	private GestureDetector mGestureDetector;
	
	/**
	 * Row image scale type: 1 is FIT_XY, 2 is CENTER_INSIDE, and any other value is FIT_CENTER.
	 */
	private int 图片显示方式 = 1;
	private boolean 缩略显示 = false;	
	/**
	 * Both stay null until 初始化下载引擎 runs. getView and 清空下载缓存 test them to choose between the async
	 * loader and direct file or asset loading.
	 */
	private ImageLoader imageLoader;
    private DisplayImageOptions options;
	/**
	 * ListView whose measuring is switched by the outer 自动拉伸 flag, so the list can take the full
	 * height of its rows instead of the height its parent offers.
	 */
	public class NoScrollListView extends ListView{

		public NoScrollListView(Context context) {
			super(context);
		}

		public NoScrollListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int expandSpec = heightMeasureSpec;
			if(自动拉伸){
				// MeasureSpec keeps its mode in the top two bits, so the size is shifted right by
				// two to fit. With AT_MOST and that huge bound, ListView measures every row and
				// sizes itself to their total height.
				expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);				
			}
			super.onMeasure(widthMeasureSpec, expandSpec);
		}
	}	

	/**
	 * Read by NoScrollListView.onMeasure on each measure pass; false passes the parent's height
	 * spec through unchanged.
	 */
	private boolean 自动拉伸 = false;
	/**
	 * 设置为true可以使分组的列表拉伸到内容的高度，这样就会将所有的列表显示出来；
	 */
	public void 自动拉伸高度(boolean isAuto){
		// The adapter refresh requests a new layout, so the changed measuring rule applies on the
		// next pass.
		自动拉伸 = isAuto;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	public void 缩略显示内容(boolean isAbb){
		// Read only where getView builds a new row view. Single-line ellipsizing of the title and
		// info therefore applies to rows created after the change, while recycled rows keep their
		// earlier setting.
		缩略显示 = isAbb;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	public AdvancedListViewImpl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		// Also creates the item list, the loaded-position set and the adapter, which shares
		// listItems by reference. The other methods rely on these existing.
		NoScrollListView view = new NoScrollListView(mainActivity.getContext()) ;
		view.setFocusable(true);
		// 新建List
		listItems = new ArrayList<Map<String, String>>();
		
		// Positions whose image load already carried the completion listener; getView adds to it,
		// and 插入项目 and 删除项目 shift it.
		items = new HashSet<Integer>(); 
		// 载入适配器
		NoScrollListViewAdapter = new NoScrollListViewAdapter(
				mainActivity.getContext(), listItems);
		
		view.setAdapter(NoScrollListViewAdapter);
		view.setOnItemClickListener(this);
		view.setOnItemLongClickListener(this);
		view.setCacheColorHint(0);// 去除拖动时背景色
		view.setOnScrollListener(this);

		return view;
	}
	public ListView getListView(){
		return (ListView)getView();
	}
	public BaseAdapter getAdapter()
	{

      return NoScrollListViewAdapter;
	}
	//触摸手势
	public void 监听触摸手势(){
		// Replaces any earlier detector. Only onFling does work; the other callbacks return false.
		mGestureDetector = new GestureDetector (
				new GestureDetector.SimpleOnGestureListener() {
					
					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						return false;
					}
					
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						return false;
					}
					
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						
						// dx and dy are start minus end, so a finger moving left gives a positive
						// dx. If reading the raw coordinates throws, the fling is left unhandled.
						int dx = 0, dy = 0;
						try {
							dx=(int) (e1.getRawX() - e2.getRawX());
							dy=(int) (e1.getRawY() - e2.getRawY());
						} catch (Exception e) {
							return false;
						}
						try {
							// Only flings more horizontal than vertical count. With equal
							// distances, such as dx = dy = 40, nothing is dispatched and the list
							// scrolls as usual.
							if(Math.abs(dx)<=Math.abs(dy)){
								return false;
							}
							int dir;
							// Example: start x 300 and end x 100 give dx 200, so direction 4.
							// Start 100 and end 300 give -200, so direction 5.
							if(dx>0){
								dir=4; //手指左移
							}else {
								dir=5; //手指右移
							}
							触摸手势(dir);
							return true;
						} catch (Exception e) {
							return false;
						}
					}
					
					@Override
					public boolean onDoubleTap(MotionEvent e) {
						return false;
					}
				});

  		NoScrollListView view = (NoScrollListView)getView();
  
		// The listener returns true only for events the detector reports as handled, so taps and
		// vertical scrolls still reach the ListView.
		view.setOnTouchListener(new View.OnTouchListener() {
			 
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mGestureDetector.onTouchEvent(event)) {
					return true;
				}
				return false;
			}

		});
		
		
	}	
	//触摸手势
	public void 触摸手势(int 方向){
		// Direction is 4 or 5, as chosen in onFling.
		EventDispatcher.dispatchEvent(this, "触摸手势", 方向);
		
	}	
	//绑定弹出菜单
	@Override
	public void 绑定弹出菜单(){
		
		// Registers the list view through 注册弹出菜单 and stops onItemLongClick from consuming long
		// presses, so they can reach that menu.
		NoScrollListView view = (NoScrollListView)getView();
	    u5e94u7528u64cdu4f5c.注册弹出菜单(view);
	    不弹出菜单 = false;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		表项被单击(position);
	}
	
	public void 表项被单击(int 索引){
		EventDispatcher.dispatchEvent(this, "表项被单击", 索引);
		
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,	long id) {
		表项被长按(position);
		// The event fires on every long press; the return value only decides whether the press is
		// consumed.
		return 不弹出菜单;
	}
	
	public void 表项被长按(int 索引){
		EventDispatcher.dispatchEvent(this, "表项被长按", 索引);
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Called often during a scroll, so the values are only stored here and nothing is
		// dispatched.
		this.FirstVisibleItem = firstVisibleItem;
        this.VisibleItemCount = visibleItemCount;
        this.TotalItemCount = totalItemCount;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		 // Events are sent only when the list comes to rest, using the last values from onScroll.
		 if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
			 表项被滚动(FirstVisibleItem, VisibleItemCount, TotalItemCount);
	            if (FirstVisibleItem == 0) {
	                滚动到顶部();
	            } else if (FirstVisibleItem == (TotalItemCount - VisibleItemCount)){
	                滚动到底部();
	            }
	        }
	}
	
	public void 表项被滚动(int 第一项的索引,int 可见项的个数,int 总共的项数){
		EventDispatcher.dispatchEvent(this, "表项被滚动", 第一项的索引, 可见项的个数, 总共的项数);
		
	}
	
	public void 滚动到顶部() {
		EventDispatcher.dispatchEvent(this, "滚动到顶部") ;
	}
	
	public void 滚动到底部() {
		EventDispatcher.dispatchEvent(this, "滚动到底部") ;
	}
	
	public void 按钮被单击(int 索引){
		EventDispatcher.dispatchEvent(this, "按钮被单击", 索引);
		
	}
	
	public void 选择框被单击(int 索引,boolean 状态){
		EventDispatcher.dispatchEvent(this, "选择框被单击", 索引,状态);
		
	}

	public void 添加项目(String pTITLE_IMG,String pTITLE_CONTENT,String pTITLE_INFO, String pBUTTON_IMG,String pBUTTON_TITLE) {

		// Every row map gets the full key set because getView reads all of them on each bind. "-1"
		// means no row color or background image, and "0" starts group state, check, progress and
		// count.
		Map<String, String> map = new HashMap<String, String>();
		map.put("grouptitle", "");
		map.put("groupstate","0");		
		map.put("image", pTITLE_IMG);
		map.put("title", pTITLE_CONTENT);
		map.put("info", pTITLE_INFO);
		//增加副标题
		map.put("titleA","");
		map.put("titleB","");
		map.put("titleC","");
		
		map.put("buttonimage", pBUTTON_IMG);
		map.put("buttontitle", pBUTTON_TITLE);
		map.put("tag", "");
		map.put("color", "-1");
		map.put("value", "0");
		map.put("count", "0");
		map.put("bgimg", "-1");

		//新增checked项，初始值
		map.put("check", "0");
		// Appends at the end, so no index in items moves.
		listItems.add(map);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	public void 插入项目(int 索引,String pTITLE_IMG,String pTITLE_CONTENT,
            String pTITLE_INFO, String pBUTTON_IMG,String pBUTTON_TITLE) {

		Map<String, String> map = new HashMap<String, String>();
		map.put("grouptitle", "");
		map.put("groupstate","0");		
		map.put("image", pTITLE_IMG);
		map.put("title", pTITLE_CONTENT);
		map.put("info", pTITLE_INFO);
		//增加副标题
		map.put("titleA","");
		map.put("titleB","");
		map.put("titleC","");
		
		map.put("buttonimage", pBUTTON_IMG);
		map.put("buttontitle", pBUTTON_TITLE);
		map.put("tag", "");
		map.put("color", "-1");
		map.put("value", "0");
		map.put("count", "0");
		map.put("bgimg", "-1");

		//新增checked项，初始值
		map.put("check", "0");
		// List.add throws IndexOutOfBoundsException unless 0 <= 索引 <= size; an index equal to size
		// appends.
		listItems.add(索引,map);
		// Reported indexes from 索引 on move down one, so each stays with its item.
		Set<Integer> moved = new HashSet<Integer>();
		// Example: items {2, 5} and an insert at 3 give {2, 6}.
		for (Integer i : items) moved.add(i >= 索引 ? i + 1 : i);
		items = moved;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}	
	
	/**
	 * 
	 * @param no 项目索引，从0开始。
	 * @return 返回选择框的选择状态
	 */
	public boolean 取选择框状态(int no){
		// Only the string "1" counts as checked.
		if( listItems.get(no).get("check").equals("1") ){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 
	 * @param no 项目索引，从0开始。
	 * @param isChecked 选择框的状态
	 */
	public void 置选择框状态(int no, boolean isChecked) {
		// Changes only the stored state; the checkbox picks it up when getView rebinds after the
		// refresh.
		Map<String, String> map = listItems.get(no);
		if(isChecked){
			map.put("check", "1");
		}else{
			map.put("check", "0");
		}
		NoScrollListViewAdapter.notifyDataSetChanged();
	}	
	
	
	public void 刷新表项() {
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public void 删除项目(int 索引) {
		// remove(int) removes by position, because 索引 is a primitive int.
		listItems.remove(索引);
		// The item's reported index goes, and those after it move up one.
		Set<Integer> moved = new HashSet<Integer>();
		// Example: items {1, 3, 6} and deleting 3 give {1, 5}.
		for (Integer i : items) if (i != 索引) moved.add(i > 索引 ? i - 1 : i);
		items = moved;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public void 清空项目()
	{
		// Clearing items as well lets the completion listener attach again at every position of
		// the new rows.
		listItems.clear();
		items.clear();
		//使用clear之后需要调用notifyAdapter，表项里面就会立即刷新（无内容）
		NoScrollListViewAdapter.notifyDataSetChanged();

	}
	public int 取项目数()
	{
		return listItems.size();
	}
	public String 取项目图片(int 索引) {
		return listItems.get(索引).get("image");
	}
	
	public void 置项目图片(int 索引,String pTITLE_IMG) {
		// The item setters follow one pattern: change one key of the row map, then refresh.
		// List.get throws IndexOutOfBoundsException for any index outside 0 to size - 1.
		listItems.get(索引).put("image",pTITLE_IMG);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public String 取项目标题(int 索引) {
		return listItems.get(索引).get("title");
	}
	
	public void 置项目标题(int 索引,String pTITLE_CONTENT) {
		listItems.get(索引).put("title",pTITLE_CONTENT);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	public String 取项目分组标题(int 索引) {
		// The group title shows above the row only while its group state is "1"; see 置项目分组状态.
		return listItems.get(索引).get("grouptitle");
	}
	
	public void 置项目分组标题(int 索引,String 分组标题) {
		listItems.get(索引).put("grouptitle",分组标题);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}	

	public boolean 取项目分组状态(int 索引) {
		// Only "1" means the header is visible, and 添加项目 starts every row at "0".
		if( listItems.get(索引).get("groupstate").equals("1") ){
			return true;
		}else{
			return false;
		}
		
	}	
	
	public void 置项目分组状态(int 索引,boolean 是否显示) {
		Map<String, String> map = listItems.get(索引);
		if(是否显示){
			map.put("groupstate", "1");
		}else{
			map.put("groupstate", "0");
		}
		NoScrollListViewAdapter.notifyDataSetChanged();
	}	
	
	public String 取副标题一(int 索引) {
		return listItems.get(索引).get("titleA");
	}
	
	public void 置副标题一(int 索引,String 内容) {
		listItems.get(索引).put("titleA", 内容);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public String 取副标题二(int 索引) {
		return listItems.get(索引).get("titleB");
	}
	
	public void 置副标题二(int 索引,String 内容) {
		listItems.get(索引).put("titleB", 内容);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}	
	
	public String 取副标题三(int 索引) {
		return listItems.get(索引).get("titleC");
	}

	public void 置副标题三(int 索引,String 内容) {
		listItems.get(索引).put("titleC", 内容);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}

	public String 取项目信息(int 索引) {

		return listItems.get(索引).get("info");
	}
	
	public void 置项目信息(int 索引,String 项目信息) {
		listItems.get(索引).put("info",项目信息);
		NoScrollListViewAdapter.notifyDataSetChanged();
	}	

	public String 取项目按钮图片(int 索引) {
		return listItems.get(索引).get("buttonimage");
	}
	
	public void 置项目按钮图片(int 索引,String 图片地址) {
		listItems.get(索引).put("buttonimage", 图片地址);
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}

	public String 取项目按钮标题(int 索引) {
		return listItems.get(索引).get("buttontitle");
	}
	
	public void 置项目按钮标题(int 索引,String text) {
		listItems.get(索引).put("buttontitle", text);
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}





	public void 置现行选中项(int listItemIndex){
		
		//listItemIndex:列表项索引，从 0 开始
		
		NoScrollListView 列表框 = (NoScrollListView)getView();
		
		// setSelection scrolls the list to this position.
		列表框.setSelection(listItemIndex);
		
	}
	public String 取项目标记(int 索引)
	{
		
		return listItems.get(索引).get("tag");

	}
	

	public void 置项目标记(int 索引,String 数据)
	{
	// No refresh is needed because getView never shows the tag.
	listItems.get(索引).put("tag",数据);
	
	}
	
	public int 取项目背景色(int 索引) {
		// Returns -1 while no color has been set, which getView treats as transparent.
		return Integer.parseInt(listItems.get(索引).get("color"));
	}	
	
	public void 置项目背景色(int 索引,int bColor) {
		// The color is stored as a decimal string, so negative ARGB values such as 0xFF0000FF
		// round-trip through Integer.toString and parseInt.
		listItems.get(索引).put("color", Integer.toString(bColor));
		NoScrollListViewAdapter.notifyDataSetChanged();
	}	
	
	

	
	
	
	
	public int 取项目背景图片(int 索引) {

		// Returns -1 while no background resource has been set.
		return Integer.parseInt(listItems.get(索引).get("bgimg"));
	}
	
	public void 置项目背景图片(int 索引,int 图片编号) {
		listItems.get(索引).put("bgimg",Integer.toString(图片编号));
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	
	public int 取项目消息数(int 索引) {
		// A value above zero shows the badge with this number; zero or less hides it.
		return Integer.parseInt(listItems.get(索引).get("count"));
	}
	
	public void 置项目消息数(int 索引,int 消息数) {
		listItems.get(索引).put("count",Integer.toString(消息数));
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}		
	
	//===========================属性================================//
	
	public void 加载超文本(boolean value){
		// When true, each text field is parsed as HTML by 加载超文本内容 instead of being set as plain
		// text.
		richtext=value;
		NoScrollListViewAdapter.notifyDataSetChanged();

	}
	
	public boolean 加载超文本(){
		return richtext;
	}
	
	//显示图片
	public void 显示图片(boolean value){
		haveImage=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public boolean 显示图片()
	{

            
		return haveImage;
	}	
	
	public void 显示信息(boolean value){
		// The info line shows only when this flag is true and the row's info text is not empty.
		haveInfo=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public boolean 显示信息()
	{

            
		return haveInfo;
	}
	
	public void 显示按钮(boolean value){
		haveButton=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public boolean 显示按钮()
	{

            
		return haveButton;
	}

	public void 显示选择框(boolean value){
		haveCheck=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public boolean 显示选择框()
	{

            
		return haveCheck;
	}		

	public float 分组字体大小()
	{


		return GrouptextSize;
	}

	public void 分组字体大小(float value)
	{

		GrouptextSize=value;
		// The group header takes this size on every bind; the unit follows the 是否自适应 branch in
		// getView.
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}
	
	public int 分组字体颜色()
	{

		return GrouptextColor;
	}

	public void 分组字体颜色(int value)
	{
		GrouptextColor=value;

		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}
	
	public int 分组背景颜色()
	{

		return GroupbackColor;
	}

	public void 分组背景颜色(int value)
	{
		GroupbackColor=value;

		NoScrollListViewAdapter.notifyDataSetChanged();
		
		
	}	
	
	//=============================标题属性=================================//
	public float 标题字体大小()
	{

		
		return TitletextSize;
	}

	public void 标题字体大小(float value)
	{

		TitletextSize=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	
	public int 标题字体颜色()
	{

		return TitletextColor;
	}

	public void 标题字体颜色(int value)
	{
		TitletextColor=value;

		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	//==================================副标题一============================//
	public float 副标题一字体大小()
	{

		
		return TitleAtextSize;
	}

	public void 副标题一字体大小(float value)
	{

		TitleAtextSize=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	
	public int 副标题一字体颜色()
	{

		return TitleAtextColor;
	}

	public void 副标题一字体颜色(int value)
	{
		TitleAtextColor=value;

		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}		
	//===========================副标题二===================================//
	public float 副标题二字体大小()
	{

		
		return TitleBtextSize;
	}

	public void 副标题二字体大小(float value)
	{

		TitleBtextSize=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	
	public int 副标题二字体颜色()
	{

		return TitleBtextColor;
	}

	public void 副标题二字体颜色(int value)
	{
		TitleBtextColor=value;

		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	//===========================副标题三===================================//
	public float 副标题三字体大小()
	{

		
		return TitleCtextSize;
	}

	public void 副标题三字体大小(float value)
	{

		TitleCtextSize=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	
	public int 副标题三字体颜色()
	{

		return TitleCtextColor;
	}

	public void 副标题三字体颜色(int value)
	{
		TitleCtextColor=value;

		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	//=========================================================//
	public float 信息字体大小()
	{

		
		return InfotextSize;
	}

	public void 信息字体大小(float value)
	{

		InfotextSize=value;
		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	
	public int 信息字体颜色()
	{

		return InfotextColor;
	}

	public void 信息字体颜色(int value)
	{
		InfotextColor=value;

		NoScrollListViewAdapter.notifyDataSetChanged();
		
	}	
	
	
	//按钮属性
	public float 按钮字体大小(){
		return ButtontextSize;
	}  
	
	public void 按钮字体大小(float size){
		ButtontextSize=size;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public int 按钮字体颜色(){

		return ButtontextColor;
	}    
	  
	
	public void 按钮字体颜色(int view_color){
		ButtontextColor=view_color;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	//图片大小
	public int 图片宽度(){
		return ImageWitdh;
	}
	
	public void 图片宽度(int 宽度){
		ImageWitdh=宽度;
		// Image width and height set the image box size, in dip converted by 取相对像素, only when
		// getView creates a row view.
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public int 图片高度(){
		return ImageHeight;
	}
	
	public void 图片高度(int 高度){
		ImageHeight=高度;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	//按钮大小
	public int 按钮宽度(){
		return ButtonWitdh;
	}
	
	public void 按钮宽度(int 宽度){
		// The button size is likewise applied only when a row view is built.
		ButtonWitdh=宽度;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	public int 按钮高度(){
		return ButtonHeight;
	}
	
	public void 按钮高度(int 高度){
		ButtonHeight=高度;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	
	//===========================================================//
	public void 置选中项颜色(int 颜色)
    {
		NoScrollListView 列表 = (NoScrollListView)getView();
		// The selector is the drawable drawn behind the pressed or selected row.
		列表.setSelector(new ColorDrawable(颜色));
		列表.invalidate();
    }
	
	public void 置分割线颜色(int 颜色)
    {
		NoScrollListView 列表 = (NoScrollListView)getView();
		
		//1、2 使用系统自带的分割线图片，其它值作为颜色
        if(颜色==1){
        	// 1 and 2 choose the dark and bright platform divider drawables. Any other value is an
        	// ARGB color, so the colors 1 and 2 themselves cannot be set here.
        	列表.setDivider(mainActivity.getContext().getResources().getDrawable(android.R.drawable.divider_horizontal_dark));
        }else if(颜色==2){
        	列表.setDivider(mainActivity.getContext().getResources().getDrawable(android.R.drawable.divider_horizontal_bright));
        }else {
        	列表.setDivider(new ColorDrawable(颜色));
        }
        
        // ListView.setDivider resets the divider height from the drawable's intrinsic height, so
        // the height is set again here, to 1 pixel. Any height set earlier by 置分割线高度 is replaced.
        列表.setDividerHeight(1);
		列表.invalidate();
    }
	public void 置分割线高度(int nHeight)
    {
		NoScrollListView 列表 = (NoScrollListView)getView();
		//设置listview的divider的高度，单位为dip
		列表.setDividerHeight(取相对像素(nHeight));
		列表.invalidate();
    }
	
	/**
	 * Adapter that turns each row map into a recycled view tree. It reads the outer class's style
	 * fields and show flags on every bind.
	 */
	private class NoScrollListViewAdapter extends BaseAdapter {
		private Context context; // 运行上下文
		/**
		 * The same list object as the outer listItems, so changes made by the item methods are
		 * seen here after notifyDataSetChanged.
		 */
		private List<Map<String, String>> listItems; // 信息集合

		/**
		 * Holds the child views of one row, so a recycled row can be rebound without searching its
		 * tree. It is stored as the row's tag.
		 */
		public final class ListItemView { // 自定义控件集合

			public TextView group;  	//组名	
			public CheckBox check;	//选择框
	        public ImageView image;	//图片
	        public TextView title;		//项目标题
	        public TextView titleA;
	        public TextView titleB;
	        public TextView titleC;
	        public TextView info;		//项目信息
	        public Button button;		//项目按钮
	        public TextView 前景;
	        public TextView 背景;
	        public TextView count;		//消息数量
	    }	

		// 构造函数
		public NoScrollListViewAdapter(Context context, List<Map<String, String>> listItems) {

			this.context = context;
			this.listItems = listItems;
		}

		@Override
		public int getCount() {

			return listItems.size();// 返回数组的长度
		}

		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public long getItemId(int position) {

			return 0;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {

			
			final ListItemView listItemView;
			
			if(listItems.size()==0) {
				return null;
			}
			// 自定义视图
			if (convertView == null) {

				// A new row is built only when no recycled view is given. Sizes and the 缩略显示
				// setting are read here and stay with that view.
				listItemView = new ListItemView();
				
				//定义布局属性
				LinearLayout layout = null;
				RelativeLayout Relayout = null;

				
				// Row tree: a vertical root holds the group header above a horizontal line. That
				// line contains the checkbox, the image box, the text column, and a right-hand
				// column with subtitle B, the button and subtitle C.
				LinearLayout layoutzhu = new LinearLayout(context);
					layoutzhu.setOrientation(LinearLayout.VERTICAL);
					
					listItemView.group = new TextView(context);
					listItemView.group.setPadding(取相对像素(5), 取相对像素(2),0, 取相对像素(2));
					listItemView.group.setBackgroundColor(GroupbackColor);
					// Weight 0 keeps the header at the height of its text.
					layoutzhu.addView(listItemView.group,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 0));
				
					//加入CheckBox	
					layout = new LinearLayout(context);
					layout.setOrientation(LinearLayout.HORIZONTAL);
					layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
					
					LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.WRAP_CONTENT,
							 LinearLayout.LayoutParams.WRAP_CONTENT);
					
					listItemView.check = new CheckBox(context);
					// A focusable child inside a ListView row blocks the row's own item click, so
					// the checkbox and button are made non-focusable.
					listItemView.check.setFocusable(false);
					listItemView.check.setLayoutParams(layparam);
					layout.addView(listItemView.check, layparam);
				// 加入图片	
					Relayout = new RelativeLayout(context);
					RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(
							 RelativeLayout.LayoutParams.FILL_PARENT,
							 RelativeLayout.LayoutParams.FILL_PARENT);
					// The image fills its box less a 5 dip margin on each side.
					params7.addRule(RelativeLayout.CENTER_IN_PARENT);
					params7.setMargins(取相对像素(5),
							取相对像素(5),
							取相对像素(5),
							取相对像素(5));			
					listItemView.image = new ImageView(context);
					listItemView.image.setLayoutParams(params7);
					Relayout.addView(listItemView.image,params7);
					
					RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
							 取相对像素(20),
							 取相对像素(20));					
 					// The message badge is a 20 by 20 dip view at the top right of the image box.
 					// It is added after the image, so it is drawn over it.
 					params8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					listItemView.count  = new TextView(context);
					listItemView.count.setLayoutParams(params8);
					Relayout.addView(listItemView.count,params8);
					
					LinearLayout.LayoutParams layparamlayout = new LinearLayout.LayoutParams(
							 取相对像素(ImageWitdh),
							 取相对像素(ImageHeight));
					layout.addView(Relayout,layparamlayout);
						
			//加入TextView
					
					
					LinearLayout tlayout = new LinearLayout(context);
					LinearLayout.LayoutParams temparam = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.WRAP_CONTENT,
							 LinearLayout.LayoutParams.WRAP_CONTENT);	
					// Weight 1 gives the text column the width left after the checkbox, image box
					// and right-hand column.
					temparam.weight = 1;
					tlayout.setOrientation(LinearLayout.VERTICAL);
					
					LinearLayout.LayoutParams parbt = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.FILL_PARENT,
							 LinearLayout.LayoutParams.FILL_PARENT);	
					parbt.weight = 1;					

					
					listItemView.title = new TextView(context);
					if(缩略显示){
						listItemView.title.setSingleLine(true);
						listItemView.title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
					}
					listItemView.title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					listItemView.title.setPadding(0, 取相对像素(5), 0, 取相对像素(2));
					listItemView.title.setLayoutParams(parbt);
					tlayout.addView(listItemView.title, parbt);
					
					//参数
					LinearLayout.LayoutParams parif = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.FILL_PARENT,
							 LinearLayout.LayoutParams.FILL_PARENT);	
					parif.weight = 1;						
					//从属于信息的前景、背景

					FrameLayout infolayout = new FrameLayout(context);		
					// Both progress bars share these parameters, 200 dip wide and 8 dip high;
					// getView later sets the foreground's width from the item's value. The later
					// child is drawn on top, so the foreground covers the background.
					FrameLayout.LayoutParams parXX = new FrameLayout.LayoutParams(
							取相对像素(200),
							取相对像素(8),
							Gravity.CENTER_VERTICAL|Gravity.LEFT);
					listItemView.背景 = new TextView(context);
					infolayout.addView(listItemView.背景,parXX);
					
					listItemView.前景 = new TextView(context);	
					infolayout.addView(listItemView.前景,parXX);
					
					listItemView.info = new TextView(context);
					if(缩略显示){
						listItemView.info.setSingleLine(true);
						listItemView.info.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
					}
					listItemView.info.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					listItemView.info.setPadding(0, 取相对像素(2), 0, 取相对像素(5));
					FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(
							 FrameLayout.LayoutParams.FILL_PARENT,
							 FrameLayout.LayoutParams.FILL_PARENT,
							 Gravity.CENTER_VERTICAL|Gravity.LEFT);
					// The info text is added last, so it lies over the progress bars in the same
					// frame.
					infolayout.addView(listItemView.info,par);
					
					tlayout.addView(infolayout,parif);
					
					layout.addView(tlayout,temparam);
					
					// 加入副标题
					LinearLayout.LayoutParams paraA = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.FILL_PARENT,
							 LinearLayout.LayoutParams.FILL_PARENT);
					paraA.weight = 1;
					listItemView.titleA = new TextView(context);
					listItemView.titleA.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
					
					listItemView.titleA.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					listItemView.titleA.setPadding(0, 0, 0, 取相对像素(5));
					listItemView.titleA.setLayoutParams(paraA);
					tlayout.addView(listItemView.titleA, paraA);
					
					
					//加入按钮					
					LinearLayout control = new LinearLayout(context);
					
					// The right-hand column stacks subtitle B, the button and subtitle C.
					control.setOrientation(LinearLayout.VERTICAL);
					
					LinearLayout.LayoutParams paraB = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.FILL_PARENT,
							 LinearLayout.LayoutParams.WRAP_CONTENT);	
					paraB.weight = 1;					

					
					listItemView.titleB = new TextView(context);
					listItemView.titleB.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
					listItemView.titleB.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
					listItemView.titleB.setPadding(取相对像素(5), 取相对像素(5), 取相对像素(5), 取相对像素(2));
					listItemView.titleB.setLayoutParams(paraB);
					control.addView(listItemView.titleB, paraB);	
					
					//参数
					LinearLayout.LayoutParams paffb = new LinearLayout.LayoutParams(
							 取相对像素(ButtonWitdh),
							 取相对像素(ButtonHeight));	
					paffb.weight = 1;

					
					// The button gets 5 dip of margin on the left and right.
					paffb.setMargins(取相对像素(5), 0, 取相对像素(5), 0);
					listItemView.button = new Button(context);
					listItemView.button.setFocusable(false);
					control.addView(listItemView.button, paffb);
					
					//参数
					LinearLayout.LayoutParams parc = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.FILL_PARENT,
							 LinearLayout.LayoutParams.WRAP_CONTENT);	
					parc.weight = 1;

					
					listItemView.titleC = new TextView(context);
					listItemView.titleC.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
					listItemView.titleC.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
					listItemView.titleC.setPadding(取相对像素(5), 取相对像素(2), 取相对像素(5), 取相对像素(5));
					listItemView.titleC.setLayoutParams(parc);
					control.addView(listItemView.titleC, parc);					
					
					
					LinearLayout.LayoutParams layparamb = new LinearLayout.LayoutParams
					(
					 LinearLayout.LayoutParams.WRAP_CONTENT,
					 LinearLayout.LayoutParams.WRAP_CONTENT);					
			
					layout.addView(control,layparamb);
					layoutzhu.addView(layout,new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 0));
				// The tag links the view to its holder so the else branch can reuse it.
				convertView = layoutzhu;
				
				convertView.setTag(listItemView);
			} else {

				listItemView = (ListItemView) convertView.getTag();
			}
			
			//分组,支持超文本
			if (u5e94u7528u64cdu4f5c.是否自适应())
			listItemView.group.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(GrouptextSize) );
			else listItemView.group.setTextSize(GrouptextSize);
			
			// This text size, and each one below, uses the same branch. When 是否自适应 is true, the
			// value goes through 转换字体大小 and is applied in pixels; otherwise setTextSize takes it
			// as scaled points.
			listItemView.group.setTextColor(GrouptextColor);	
	
			if(richtext)
				加载超文本内容(listItemView.group,listItems.get(position).get("grouptitle"));
			else {
				listItemView.group.setText(listItems.get(position).get("grouptitle"));
			}
		    
			// The header is filled on every bind, but it is hidden with GONE, taking no space,
			// unless groupstate is "1".
			if( listItems.get(position).get("groupstate").equals("1") )
			{
				listItemView.group.setVisibility(View.VISIBLE);
			}else{
				listItemView.group.setVisibility(View.GONE);
			}	
			//选择框
			final CheckBox checkbox =listItemView.check;
			// A rebound row still carries the state of its previous item, so the checked state is
			// set on every bind.
			if( listItems.get(position).get("check").equals("1") )
			{
				checkbox.setChecked(true);
			}else{
				checkbox.setChecked(false);
			}				
			checkbox.setOnClickListener(new View.OnClickListener()
			{
                 
				    @Override

				    public void onClick(View v) {
					    
					    // The listener captures the position this row view was last bound to.
					    // It is replaced on every bind, so a recycled view always reports its
					    // current index.
					    置选择框状态(position,checkbox.isChecked());
					    // The event is sent after the state is stored and refreshed, so a handler
					    // that calls 取选择框状态 sees the new value.
					    选择框被单击(position,checkbox.isChecked());
					    
				    }
			});			
			// With the checkbox GONE, the image box moves to the left edge of the row.
			if( 显示选择框() )
			{
				checkbox.setVisibility(View.VISIBLE);
			}else{
				checkbox.setVisibility(View.GONE);
			}				
			//加载图片
			if(图片显示方式 == 1) {
				listItemView.image.setScaleType(ImageView.ScaleType.FIT_XY);
	        } else if (图片显示方式 == 2) {
	        	listItemView.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	        } else {
	        	listItemView.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
	        }
			final String imageUri = listItems.get(position).get("image");
			// Once 初始化下载引擎 has run, images load asynchronously through the loader. Before that,
			// getDrawable reads the file or asset on the UI thread during the bind.
			if (options != null && imageLoader != null) {
				if (监听加载完毕) {
					// Each position gets the load listener only the first time it binds; later
					// binds of the same index skip it, so "图片加载完毕" fires at most once per index
					// until 清空项目 clears items. Inserting or deleting items moves the recorded
					// indexes with their items.
					Integer integer = new Integer(position);
		        	if (items.contains(integer)) {
		        		imageLoader.displayImage(imageUri, listItemView.image, options);
		        	} else {
	                    items.add(integer);
	                    imageLoader.displayImage(imageUri, listItemView.image, options, listener);
		        	}
				} else {
					imageLoader.displayImage(imageUri, listItemView.image, options);
				}
	        } else {
	        	// Here the picture becomes the ImageView background, which the scale type does not
	        	// govern. An empty or unreadable path gives null, which clears it.
	        	listItemView.image.setBackgroundDrawable(getDrawable(imageUri));
	        }
			
			
			//获取消息数量
			String messagecount = listItems.get(position).get("count");
			// parseInt throws for a count that is not a decimal string; 置项目消息数 and 添加项目 store only
			// such strings.
			int countmessage = Integer.parseInt(messagecount);
			if(countmessage>0){
				listItemView.count.setBackgroundResource(u7cfbu7edfu76f8u5173u7c7b.取资源索引("e4alistview_new_message", "drawable") );
				listItemView.count.setVisibility(View.VISIBLE);
				listItemView.count.setTextSize(9);
				listItemView.count.setTextColor(Color.WHITE);
				listItemView.count.setGravity(Gravity.CENTER);
				listItemView.count.setText(messagecount);
			}else{
				// INVISIBLE rather than GONE keeps the badge's place in the image box.
				listItemView.count.setVisibility(View.INVISIBLE);
			}
			// 加入项目标题(支持超文本)
			if (u5e94u7528u64cdu4f5c.是否自适应())
			listItemView.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
			else listItemView.title.setTextSize(TitletextSize);
			
			listItemView.title.setTextColor(TitletextColor);	

			if(richtext)
				加载超文本内容(listItemView.title,listItems.get(position).get("title"));
			else {
				listItemView.title.setText(listItems.get(position).get("title")); 
			}   
			
			//加入项目信息
			if (u5e94u7528u64cdu4f5c.是否自适应())
			listItemView.info.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));
			else listItemView.info.setTextSize(InfotextSize);
			
			listItemView.info.setTextColor(InfotextColor);	
			// This visibility is set again further down, together with the 显示信息() flag.
			if( !listItems.get(position).get("info").equals("") )
			{

				listItemView.info.setVisibility(View.VISIBLE);
			}else{
				listItemView.info.setVisibility(View.GONE);
				
			}
			if(richtext)
				加载超文本内容(listItemView.info,listItems.get(position).get("info"));
			else {
				listItemView.info.setText(listItems.get(position).get("info"));
			}
			//进度条
			listItemView.背景.setBackgroundColor(进度条背景色);
			listItemView.前景.setBackgroundColor(进度条前景色);
			// The foreground is 2 dip per progress unit before conversion. A value of 100 matches
			// the 200-dip background, and 50 draws 100 dip.
			FrameLayout.LayoutParams par3 = new FrameLayout.LayoutParams(
					取相对像素(Integer.parseInt(listItems.get(position).get("value"))*2),
					取相对像素(8),
					Gravity.CENTER_VERTICAL|Gravity.LEFT);
			listItemView.前景.setLayoutParams(par3);
			
			
			if(进度条风格 == 1) {
				listItemView.背景.setVisibility(View.INVISIBLE);
				listItemView.前景.setVisibility(View.INVISIBLE);
	        } else if (进度条风格 == 2) {
        		listItemView.背景.setVisibility(View.INVISIBLE);
	        	listItemView.前景.setVisibility(View.VISIBLE);
	        } else {
        		listItemView.背景.setVisibility(View.VISIBLE);
	        	listItemView.前景.setVisibility(View.VISIBLE);
	        } 

			//增加副标题
			if (u5e94u7528u64cdu4f5c.是否自适应())
				listItemView.titleA.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitleAtextSize) );
			else 
				listItemView.titleA.setTextSize( TitleAtextSize );
			
			listItemView.titleA.setTextColor(TitleAtextColor);
			// An empty subtitle is removed with GONE so it takes no space; subtitles B and C
			// follow the same rule.
			if(!listItems.get(position).get("titleA").equals(""))
			{
				listItemView.titleA.setVisibility(View.VISIBLE);
			}else{
				listItemView.titleA.setVisibility(View.GONE);
			}			
			//加入副标题（支持超文本）
			if(richtext)
				加载超文本内容(listItemView.titleA,listItems.get(position).get("titleA"));
			else {
				listItemView.titleA.setText(listItems.get(position).get("titleA"));
			}   
					//增加副标题
			if (u5e94u7528u64cdu4f5c.是否自适应())
				listItemView.titleB.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitleBtextSize) );
			else 
				listItemView.titleB.setTextSize( TitleBtextSize );
			
			//加入副标题（支持超文本）
			listItemView.titleB.setTextColor(TitleBtextColor);
			if(!listItems.get(position).get("titleB").equals(""))
			{
				listItemView.titleB.setVisibility(View.VISIBLE);
			}else{
				listItemView.titleB.setVisibility(View.GONE);
			}
			if(richtext)
				加载超文本内容(listItemView.titleB,listItems.get(position).get("titleB"));
			else {
				listItemView.titleB.setText(listItems.get(position).get("titleB"));
			}   
			
			
		
	
			//增加副标题
			if (u5e94u7528u64cdu4f5c.是否自适应())
				listItemView.titleC.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitleCtextSize) );
			else 
				listItemView.titleC.setTextSize( TitleCtextSize );
			//加入副标题（支持超文本）
			listItemView.titleC.setTextColor(TitleCtextColor);
			if(!listItems.get(position).get("titleC").equals(""))
			{
				listItemView.titleC.setVisibility(View.VISIBLE);
			}else{
				listItemView.titleC.setVisibility(View.GONE);
			}
			if(richtext)
				加载超文本内容(listItemView.titleC,listItems.get(position).get("titleC"));
			else {
				listItemView.titleC.setText(listItems.get(position).get("titleC"));
			}   
			
			
			
			
				
			
			//加入项目按钮
			listItemView.button.setBackgroundDrawable(getDrawable(listItems.get(position).get("buttonimage")));
			listItemView.button.setFocusable(false);
			
			if (u5e94u7528u64cdu4f5c.是否自适应())
			listItemView.button.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(ButtontextSize));
			else listItemView.button.setTextSize(ButtontextSize);
			
			listItemView.button.setTextColor(ButtontextColor);
			listItemView.button.setGravity(Gravity.CENTER);
			if(richtext)
				加载超文本内容(listItemView.button,listItems.get(position).get("buttontitle"));
			else {
				listItemView.button.setText(listItems.get(position).get("buttontitle"));
			}             
			// Like the checkbox listener, the button listener is replaced on every bind, so it
			// reports the current position.
			listItemView.button.setOnClickListener(new View.OnClickListener()
			{
                 @Override
                 public void onClick(View v) {
                	  按钮被单击(position);
                 }
			});			
			
			//判断显示的内容			
			//判断是否显示图片
			if(显示图片()==true){
				listItemView.image.setVisibility(View.VISIBLE);
						
			}else{
				listItemView.image.setVisibility(View.GONE);
			}
			
			//判断是否显示信息，没有信息则让info隐藏
			if(显示信息() && !listItems.get(position).get("info").equals(""))
			{
				// This later check overrides the earlier info visibility. When info is hidden, the
				// title loses its 2 dip bottom padding.
				listItemView.info.setVisibility(View.VISIBLE);
				//显示info时，title下方留出空间给info
				listItemView.title.setPadding(0, 取相对像素(5), 0, 取相对像素(2));
			}else{
				listItemView.info.setVisibility(View.GONE);
				listItemView.title.setPadding(0, 取相对像素(5), 0, 0);
			}
			
			//判断是否显示按钮
			if(显示按钮()==true)
			{
				listItemView.button.setVisibility(View.VISIBLE);
			}else{
				listItemView.button.setVisibility(View.GONE);
			}				
			
			// Any stored value other than "-1" is applied as a color. "-1" resets the row to
			// transparent, so a recycled view drops its old color.
			String colorstring = listItems.get(position).get("color");
			if(!colorstring.equals("-1")){
				convertView.setBackgroundColor(Integer.parseInt(colorstring));
			}else{
				convertView.setBackgroundColor(0x00000000);
			}
			
			// Applied after the color, so a background resource replaces the row color when both
			// are set.
			String bgimgstr = listItems.get(position).get("bgimg");
			if(!bgimgstr.equals("-1"))
			{
				convertView.setBackgroundResource(Integer.parseInt(bgimgstr));
			}
			
				return convertView;
		}
		
		/**
		 * An empty path gives null. A path starting with "/" is a file and is read only if it
		 * exists; anything else is opened as an asset, and an IOException leaves null.
		 */
		private Drawable getDrawable(String path_in) {
			String path;
			path="";
			Drawable drawable = null;
			if(path_in.length()>0)
			{
				if (path_in.startsWith("/")) {
					path = path_in;
					File f = new File(path);
					if (f.exists()) {
						drawable = Drawable.createFromPath(path);
					}
				}else{
					InputStream input;
					try {
						input = context.getResources().getAssets().open(path_in);
						drawable = Drawable.createFromStream(input, path_in);
						input.close();
					} catch (IOException ioe) {
					}
				}
			}
			return drawable;
		}	
		/**
		 * Parses 内容 as HTML. Each img tag's src must be a decimal resource id, because the image
		 * getter passes it to Integer.parseInt.
		 */
		private void 加载超文本内容(TextView 目标,String 内容){
		    
			
			Html.ImageGetter imageGetter = new Html.ImageGetter() {  
                @Override  
                public Drawable getDrawable(String source) {  
                    // source存放的是html中添加的代码，通过这个代码可以拿到相应的图片在资源目录中的位置，  
                    // 在创建html时直接用R.xxx.xx添加是可以的，但是在后台读取的时候就只能是字符串了，  
                    // 先转成int值，再根据id找到图片，这个不难由id找图片源  
        			int id=Integer.parseInt(source);  
        			Drawable d = mainActivity.getContext().getResources().getDrawable(id);  
        			// An ImageSpan draws its drawable within its bounds, so they are set to the
        			// drawable's intrinsic size.
        			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());  
        			  
        			return d;  
                }  
              
            };         
            
            // Html中使用图片方法  
        	目标.setText(Html.fromHtml(内容, imageGetter, null));
        	目标.invalidate();	
		}
	}
	
	/**
	 * getView attaches this listener only on a position's first bind while 监听加载完毕 is true. Every
	 * outcome except the start callback ends in one 图片加载完毕 event.
	 */
	ImageLoadingListener listener = new ImageLoadingListener() {
		
		@Override
		public void onLoadingStarted(String url, View view) {
		}

		@Override
		public void onLoadingFailed(String url, View view, FailReason failReason) {
			图片加载完毕(false, url, null);
		}

		@Override
		public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
			// A completed load with a bitmap sends true and its PNG bytes; a null bitmap is
			// reported as a failure with no data.
			图片加载完毕(loadedImage != null, url, loadedImage == null ? null : Bitmap2Bytes(loadedImage));
		}

		@Override
		public void onLoadingCancelled(String url, View view) {
			图片加载完毕(false, url, null);
		}
	};
	
	public void 图片加载完毕(boolean 是否成功,String 图片地址,byte[] 图片数据) {
		EventDispatcher.dispatchEvent(this, "图片加载完毕",是否成功,图片地址,图片数据);
	}	
	
	private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 does not change the output.
			bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();

}		
	 
	// dip 转换为像素
	private int 取相对像素(int dp) {
		// Converts dip to pixels with rounding. At density 1.5, 5 dip gives 5 * 1.5 + 0.5 = 8.0,
		// so 8 pixels; at density 2, 20 dip gives 40.
		float scale = mainActivity.getContext().getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	//背景图片
	public String 背景图片() {

		return backgroundImage;
	}

	public void 背景图片(String image) {//从本地创建
		final NoScrollListView androidLayout = (NoScrollListView) getView();
		Drawable backgroundInDrawable = null;
		
		backgroundImage = image;
		// An empty path only updates the stored name and leaves the current background as it is. A
		// path that cannot be read sets a null background, which clears it.
		if((backgroundImage.length())>0){  //过滤空字串
			if (backgroundImage.startsWith("/")) {  //用/来判断是否为文件
				File f = new File(backgroundImage);
				if (f.exists()) {
					backgroundInDrawable = Drawable.createFromPath(backgroundImage);
				}
			} else {
				try {
					InputStream input = mainActivity.getContext().getResources()
							.getAssets().open(backgroundImage);
					backgroundInDrawable = Drawable.createFromStream(input,
							backgroundImage);
					input.close();
				} catch (IOException ioe) {
				}
			}
			androidLayout.setBackgroundDrawable(backgroundInDrawable);  
			androidLayout.invalidate();
		}
	}
	//背景图片2
	public int 背景图片2() {

		return backgroundImage2;
	}

	public void 背景图片2(int image) {//从本地创建
		
		backgroundImage2 = image;
		final View androidLayout = getView();
		// The id goes straight to setBackgroundResource, where 0 removes the background.
		androidLayout.setBackgroundResource(image);//通过资源索引设置背景
		  
	   }	
	
	//进度条
	public void 置进度条风格(int 风格) {
		进度条风格 = 风格;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	public void 置进度条颜色(int 前景色, int 背景色) {
		进度条前景色 = 前景色;
		进度条背景色 = 背景色;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	public int 取项目进度(int 索引) {
		return Integer.parseInt(listItems.get(索引).get("value"));
	}
	
	//项目进度
	
	public void 置项目进度(int 索引,int 数值) {
		
		// Stored as a decimal string. getView draws the value times 2 dip, and the value is not
		// limited.
		listItems.get(索引).put("value", Integer.toString(数值));
		NoScrollListViewAdapter.notifyDataSetChanged();
	}
	//图片显示方式
	public int 取图片显示方式() {
		return 图片显示方式;
	}
	
	public void 置图片显示方式(int 方式) {
		// Takes effect on the next bind of each row.
		图片显示方式 = 方式;
		NoScrollListViewAdapter.notifyDataSetChanged();
	}	

	public void 清空下载缓存(){
		// Does nothing until 初始化下载引擎 has run; after that it clears both the loader's memory cache
		// and its disk cache.
		if ((options!=null)&&(imageLoader!=null)) {
			imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
		}
	}
    /**
     * Set by 初始化下载引擎. While it is false, getView never attaches the completion listener and leaves
     * items empty.
     */
    private boolean 监听加载完毕 = false;
    private Set<Integer> items;
	/**
	 * Configures the shared ImageLoader singleton and this list's display options; images load
	 * asynchronously only after this runs. The three resource ids give the pictures shown while
	 * loading, for an empty URI, and on failure.
	 */
	public void 初始化下载引擎(int 加载过程中显示的图片资源索引, int 加载内容为空时显示的图片资源索引, int 加载失败时显示的图片资源索引, int 图片圆角弧度, boolean 是否监听加载完毕){
		//****************************文件下载引擎*******************************			
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(u4e0au4e0bu6587u64cdu4f5c.取全局上下文())
		.threadPriority(Thread.MAX_PRIORITY)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO)
	     .writeDebugLogs()
		.build();
		//******************************************************************* 
	    //Initialize ImageLoader with configuration.
	    ImageLoader.getInstance().init(config);	
	
	    // The configuration above uses LIFO order, so the newest requests, from rows bound most
	    // recently, are served first. It also names disk cache files by MD5 and keeps one size per
	    // image in memory.
	    imageLoader = ImageLoader.getInstance();
	    
	    //********************************显示引擎**************************************			
	    // Display image options
	    if (图片圆角弧度 > 0) {
		    // A radius above zero rounds the corners with RoundedBitmapDisplayer, while zero or
		    // less shows the bitmap unchanged. RGB_565 uses two bytes per pixel instead of four.
		    options = new DisplayImageOptions.Builder()
			.showImageOnLoading(加载过程中显示的图片资源索引)
			.showImageForEmptyUri(加载内容为空时显示的图片资源索引)
			.showImageOnFail(加载失败时显示的图片资源索引)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)		
			.displayer(new RoundedBitmapDisplayer(图片圆角弧度))//显示为圆角形状的图片
				
			.build();
	    } else {
		    options = new DisplayImageOptions.Builder()
			.showImageOnLoading(加载过程中显示的图片资源索引)
			.showImageForEmptyUri(加载内容为空时显示的图片资源索引)
			.showImageOnFail(加载失败时显示的图片资源索引)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)		
			.displayer(new SimpleBitmapDisplayer())//按原样显示图片
				
			.build();
	    }

	    // Applies to binds from now on; positions already in items keep skipping the listener.
	    this.监听加载完毕 = 是否监听加载完毕; 
	}
	
}
