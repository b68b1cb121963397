/*
 * A timeline list component in which each row shows two date texts on the left, a vertical axis
 * line with a dot image in the middle, and a bubble with an image, a title and an info text on the
 * right. Items are string maps in listItems, and the inner ListViewAdapter holds that same list.
 * Every mutator edits the list or a style field and then calls notifyDataSetChanged, so getView
 * rebinds the rows with the current values. Item clicks and long presses are forwarded as events
 * through EventDispatcher. Row images come from getDrawable until 初始化下载引擎 sets up the Universal
 * Image Loader, which can then report each position's first load through 图片加载完毕. createView must
 * run before any item or style method, because it creates listItems, items and the adapter.
 */
package com.e4a.runtime.components.impl.android.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * Acts as its own click and long-click listener for the list that createView builds, turning list
 * positions into dispatched events.
 */
public final class TimelineImpl extends ViewComponent implements 时间轴 , AdapterView.OnItemClickListener ,AdapterView.OnItemLongClickListener {

	/**
	 * While true, onItemLongClick returns true, which consumes the long press so the list opens no
	 * context menu; 绑定弹出菜单 sets it to false so the press falls through to the registered menu.
	 */
	private boolean 不弹出菜单 =true;

    /**
     * A ListView whose measured height depends on 自动拉伸: when it is set, the list measures tall
     * enough for every row instead of scrolling within its given height.
     */
    public class NoScrollListView extends ListView{  
	
	  public NoScrollListView(Context context){  
	   super(context);  
	  }  
	  public NoScrollListView(Context context, AttributeSet attrs){  
	   super(context, attrs);  
	  }  
	  
	  public NoScrollListView(Context context, AttributeSet attrs, int defStyle){  
	   super(context, attrs, defStyle);  
	  }  
	  
	  @Override  
	  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
		 int heightSpec;
		 if( 自动拉伸  ){
	        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the
	        // remaining 30; shifting MAX_VALUE right by 2 gives the largest size that fits, and
	        // AT_MOST lets the list take only what its rows need.
	        heightSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		 }else{
			 heightSpec=heightMeasureSpec;
		 }
	   super.onMeasure(widthMeasureSpec, heightSpec);  
	  }  
	 } 

	/**
	 * Read by NoScrollListView.onMeasure on every measure pass.
	 */
	private boolean 自动拉伸 =false;
	public void 自动拉伸高度(boolean 是否自动拉伸){
	   自动拉伸 =是否自动拉伸;
       // Notifying the adapter triggers a new layout pass, so the height rule takes effect right
       // away.
       listViewAdapter.notifyDataSetChanged();
	}
	
	public TimelineImpl(ComponentContainer container) {
		super(container);	
	}

	@Override
    protected View createView() {
		// listItems is handed to the adapter by reference, so later adds and removes on the
		// component's list are the adapter's data without any copying.
		NoScrollListView listView = new NoScrollListView(mainActivity.getContext());
		listView.setFocusable(true);
		listItems = new ArrayList<Map<String, String>>();
		items=new HashSet<Integer>();
		listViewAdapter = new ListViewAdapter(mainActivity.getContext(), listItems);
		listView.setAdapter(listViewAdapter);
		
	   listView.setCacheColorHint(0); //这个很重要，如不加listView的可见部分背景色有时候会变黑。	
		listView.setDivider(null);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		return listView;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
    	// The row position is passed on unchanged as the event's index, matching the index used by
    	// the item getters and setters.
    	表项被单击(position);
    }
    
	public void 表项被单击(int 表项索引){
		EventDispatcher.dispatchEvent(this, "表项被单击", 表项索引);
	}

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
	        long id) {
    	表项被长按(position);
    	// The return value decides whether the long press is consumed; see 不弹出菜单.
    	return 不弹出菜单;
    }
    
	public void 表项被长按(int 表项索引){
		EventDispatcher.dispatchEvent(this, "表项被长按", 表项索引);
	}

	@Override
	public void 绑定弹出菜单() {
		// The cast holds because createView always returns a NoScrollListView.
		NoScrollListView listView = (NoScrollListView) getView();
		u5e94u7528u64cdu4f5c.注册弹出菜单(listView);
		不弹出菜单 =false;
	}



	private List<Map<String, String>> listItems;
	private ListViewAdapter listViewAdapter;	
 
    /**
     * Keys must match those read in getView. Every new item gets the asset names timecircle.png
     * and timeballon.png for its dot and bubble, and getDrawable opens these from assets because
     * they do not start with "/".
     */
    public void 添加项目(String 年月, String 日期, String 图片, String 标题, String 信息, String 标记){ 
    	Map<String, String> map = new HashMap<String, String>();
    	map.put("title1", 年月);
    	map.put("title2", 日期);
    	map.put("image", 图片);
    	map.put("title4", 标题);
    	map.put("title5", 信息);
    	map.put("tag", 标记);
    	map.put("timecircle", "timecircle.png");
    	map.put("timeballon", "timeballon.png");
	listItems.add(map);
	listViewAdapter.notifyDataSetChanged();
    }

    /**
     * 位置 must lie from 0 to the item count, else ArrayList throws. Recorded positions at or after
     * 位置 move up by one, so with items {0, 2}, inserting at 1 gives {0, 3}.
     */
    public void 插入项目(int 位置, String 年月, String 日期, String 图片, String 标题, String 信息, String 标记){
   	Map<String, String> map = new HashMap<String, String>();
   	map.put("title1", 年月);
   	map.put("title2", 日期);
   	map.put("image", 图片);
   	map.put("title4", 标题);
   	map.put("title5", 信息);
   	map.put("tag", 标记);
    map.put("timecircle", "timecircle.png");
	map.put("timeballon", "timeballon.png");
	listItems.add(位置,map);
	移动已报告位置(位置, 1);
	listViewAdapter.notifyDataSetChanged();
      
    }
    
    /**
     * The removal from items must come before the shift. With items {1, 3, 4} and 项目索引 3, removing
     * gives {1, 4} and the shift from 4 gives {1, 3}; shifting first would turn 4 into 3 and then
     * drop the wrong entry.
     */
    public void 删除项目(int 项目索引){
	listItems.remove(项目索引);
	items.remove(项目索引);
	移动已报告位置(项目索引 + 1, -1);
	listViewAdapter.notifyDataSetChanged();    	
    }

    // Recorded positions from 起点 on move by 偏移, so each stays with its item after an insert or delete.
    private void 移动已报告位置(int 起点, int 偏移){
	// A new set is built rather than changing elements in place, because moving one value could
	// collide with one not yet moved: {2, 3} shifted by +1 would briefly hold 3 twice.
	Set<Integer> 移动后 = new HashSet<Integer>();
	for(Integer i : items){
	    移动后.add(i >= 起点 ? i + 偏移 : i);
	}
	items = 移动后;
    }
    
    /**
     * Both collections are cleared together, so positions reported before are forgotten and every
     * row reports its image load again.
     */
    public void 清空项目(){
	listItems.clear();
	items.clear();
	listViewAdapter.notifyDataSetChanged();
    }

    public int 取项目数(){
	return listItems.size();
    }

    /**
     * The getters and setters below throw IndexOutOfBoundsException for an index outside 0 to
     * count minus 1. Each setter edits the shared map in place and then notifies the adapter.
     */
    public String 取项目年月(int 项目索引){
	return listItems.get(项目索引).get("title1");
    }

    public void 置项目年月(int 项目索引, String 年月){
	listItems.get(项目索引).put("title1", 年月);
	listViewAdapter.notifyDataSetChanged();
    }

    public String 取项目日期(int 项目索引){
	return listItems.get(项目索引).get("title2");
    }

    public void 置项目日期(int 项目索引, String 日期){
	listItems.get(项目索引).put("title2", 日期);
	listViewAdapter.notifyDataSetChanged();
    }

    /**
     * Holds either the default asset name from 添加项目 or whatever 置轴点图片 stored; getView passes it to
     * getDrawable.
     */
    public String 取轴点图片(int 项目索引){
	return listItems.get(项目索引).get("timecircle");
    }

    public void 置轴点图片(int 项目索引, String 图片){
	listItems.get(项目索引).put("timecircle", 图片);
	listViewAdapter.notifyDataSetChanged();
    }

    public String 取气泡图片(int 项目索引){
	return listItems.get(项目索引).get("timeballon");
    }

    public void 置气泡图片(int 项目索引, String 图片){
	listItems.get(项目索引).put("timeballon", 图片);
	listViewAdapter.notifyDataSetChanged();
    }

 
    public String 取项目图片(int 项目索引){
	return listItems.get(项目索引).get("image");
    }

    public void 置项目图片(int 项目索引, String 图片){
	listItems.get(项目索引).put("image", 图片);
	listViewAdapter.notifyDataSetChanged();
    }

   public String 取项目标题(int 项目索引){
	return listItems.get(项目索引).get("title4");
    }

    public void 置项目标题(int 项目索引, String 标题){
	listItems.get(项目索引).put("title4", 标题);
	listViewAdapter.notifyDataSetChanged();
    }

 
   public String 取项目信息(int 项目索引){
	return listItems.get(项目索引).get("title5");
    }

    public void 置项目信息(int 项目索引, String 信息){
	listItems.get(项目索引).put("title5", 信息);
	listViewAdapter.notifyDataSetChanged();
    }
 
   public String 取项目标记(int 项目索引){
	return listItems.get(项目索引).get("tag");
    }

    public void 置项目标记(int 项目索引, String 标记){
	listItems.get(项目索引).put("tag", 标记);
	listViewAdapter.notifyDataSetChanged();
    }

    /**
     * When false, getView sets both date texts to GONE, so the date column takes no space at all.
     */
    private boolean haveTime = true;
    
    public void 显示年月日(boolean 状态){
    	haveTime = 状态;
    	listViewAdapter.notifyDataSetChanged( );
    }
   public boolean 显示年月日(){
    	return haveTime;
    }

   /**
    * Font sizes are stored in the caller's units; getView passes each through 转换字体大小 and applies
    * the result as raw pixels.
    */
   private float YearMonthtextSize = 9;
   public float  年月字体大小(){
	   return YearMonthtextSize;
   }
   public void  年月字体大小( float size){
	   YearMonthtextSize=size;
	   listViewAdapter.notifyDataSetChanged( );
   }
   
   private int YearMonthtextColor = Color.BLACK;
   public int  年月字体颜色(){
	   return YearMonthtextColor;
   }
   public void 年月字体颜色(int color){
	   YearMonthtextColor=color;
	   listViewAdapter.notifyDataSetChanged( );
   }

   private float DaytextSize = 14;
   public float  日期字体大小(){
	   return DaytextSize;
   }
   public void  日期字体大小( float size){
	   DaytextSize=size;
	   listViewAdapter.notifyDataSetChanged( );
   }
   
   /**
    * Colors are ARGB ints; the leading 0xFF makes this default fully opaque.
    */
   private int DaytextColor = 0xFF07C15E;
   public int  日期字体颜色(){
	   return DaytextColor;
   }
   public void 日期字体颜色(int color){
	   DaytextColor=color;
	   listViewAdapter.notifyDataSetChanged( );
   }
   
   /**
    * Width in dp, converted by 取相对像素 and applied as the line's layout width when getView builds a
    * new row.
    */
   private int LineWidth = 3;
   public int  轴线宽度(){
	   return LineWidth;
   }
   public void 轴线宽度(int width){
	   LineWidth=width;
	   listViewAdapter.notifyDataSetChanged( );
   }
   
   private int LineColor = 0xFF07C15E;
   public int  轴线颜色(){
	   return LineColor;
   }
   public void 轴线颜色(int color){
	   LineColor=color;
	   listViewAdapter.notifyDataSetChanged( );
   }
     
   /**
    * Dot size in dp; getView reads it only when it builds a new row, as the dot's layout params.
    * The setter itself only invalidates the list.
    */
   private int CircleWitdh = 30;
   public int  轴点宽度(){
	   return CircleWitdh;
   }
   public void 轴点宽度(int width){
	   CircleWitdh=width;
	   NoScrollListView listView = (NoScrollListView)getView();
	   listView.invalidate();   
   }
   
   private int CircleHeight = 30;
   public int  轴点高度(){
	   return CircleHeight;
   }
   public void 轴点高度(int height){
	   CircleHeight=height;
	   NoScrollListView listView = (NoScrollListView)getView();
	   listView.invalidate(); 
   }
   
  /**
   * Besides hiding the image, getView widens the texts' left padding from 5 to 15 dp when this is
   * false.
   */
  private boolean haveImage = true;
  public void 显示图片(boolean have){
	  haveImage=have;
      listViewAdapter.notifyDataSetChanged();
  }
  
  public boolean 显示图片( ){
	    return haveImage;
  }
   
   /**
    * Image size in dp, read by getView only when it builds a new row.
    */
   private int ImageWitdh = 90;
   public int  图片宽度(){
	   return ImageWitdh;
   }
   public void 图片宽度(int width){
	   ImageWitdh=width;
	   NoScrollListView listView = (NoScrollListView)getView();
	   listView.invalidate();      
   }
   
   private int ImageHeight = 70;
   public int  图片高度(){
	   return ImageHeight;
   }
   public void 图片高度(int height){
	   ImageHeight=height;
	   NoScrollListView listView = (NoScrollListView)getView();
	   listView.invalidate();   
   }
  
   private float TitletextSize = 9;
   public float  标题字体大小(){
	   return TitletextSize;
   }
   public void  标题字体大小( float size){
	   TitletextSize=size;
	   listViewAdapter.notifyDataSetChanged( );
   }
   
   private int TitletextColor = Color.BLACK;
   public int  标题字体颜色(){
	   return TitletextColor;
   }
   public void 标题字体颜色(int color){
	   TitletextColor=color;
	   listViewAdapter.notifyDataSetChanged( );
   }

   private float InfotextSize = 9;
   public float  信息字体大小(){
	   return InfotextSize;
   }
   public void  信息字体大小( float size){
	   InfotextSize=size;
	   listViewAdapter.notifyDataSetChanged( );
   }
   
   private int InfotextColor = 0xFF8C8A8C;
   public int  信息字体颜色(){
	   return InfotextColor;
   }
   public void 信息字体颜色(int color){
	   InfotextColor=color;
	   listViewAdapter.notifyDataSetChanged( );
   }


   /**
    * Both stay null until 初始化下载引擎 runs; getView checks both to choose between the loader and
    * getDrawable.
    */
   private ImageLoader imageLoader=null;
   private DisplayImageOptions options=null;
	/**
	 * Does nothing before the loader is set up.
	 */
	public void 清空下载缓存() {
		if(options!=null && imageLoader!=null){
		      imageLoader.clearMemoryCache();
		      imageLoader.clearDiskCache();
		}
	}

	public void 初始化下载引擎(int 加载过程中显示的图片资源索引, int 加载内容为空时显示的图片资源索引,
			int 加载失败时显示的图片资源索引, int 图片圆角弧度,boolean 是否监听加载完毕) {
	  // LIFO processing loads the most recently requested images first, which are the rows just
	  // scrolled into view. Disk cache files are named by MD5, and the memory cache keeps one size
	  // per URI.
	  ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(u4e0au4e0bu6587u64cdu4f5c.取全局上下文())
	      .threadPriority(Thread.MAX_PRIORITY)
	      .denyCacheImageMultipleSizesInMemory()
	      .diskCacheFileNameGenerator(new Md5FileNameGenerator())
              .tasksProcessingOrder(QueueProcessingType.LIFO)
	      .writeDebugLogs()
	      .build();
		// The loader is a process-wide singleton, so this configuration is shared with any other
		// user of ImageLoader.getInstance().
		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();  //这里初始化引擎

		// A radius above 0 selects rounded corners, and 0 or a negative value selects plain
		// display. The three indices are drawable resources shown while loading, for an empty URI
		// and on failure. RGB_565 stores 2 bytes per pixel and no alpha.
		if(图片圆角弧度>0){
			options = new DisplayImageOptions.Builder()
			.showImageOnLoading(加载过程中显示的图片资源索引)
			.showImageForEmptyUri(加载内容为空时显示的图片资源索引)
			.showImageOnFail(加载失败时显示的图片资源索引)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)  
			.displayer(new RoundedBitmapDisplayer(图片圆角弧度))
			.build();
		}else{
			options = new DisplayImageOptions.Builder()
			.showImageOnLoading(加载过程中显示的图片资源索引)
			.showImageForEmptyUri(加载内容为空时显示的图片资源索引)
			.showImageOnFail(加载失败时显示的图片资源索引)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)  
			.displayer(new SimpleBitmapDisplayer())
			.build();
		}
		
		// Read in getView at bind time, so it affects rows bound after this call.
		监听加载完毕=是否监听加载完毕;
	}
	
	
	/**
	 * Reports whether a bitmap arrived, the image URI, and the bitmap as PNG bytes, or null when
	 * there is none.
	 */
	public void 图片加载完毕(boolean 加载结果,String 图片地址,byte[] 图片数据) {
		EventDispatcher.dispatchEvent(this, "图片加载完毕", 加载结果,图片地址,图片数据);
	}

	/**
	 * Attached by getView only on a position's first load. Failure and cancellation report false
	 * with no data, completion reports true only when a bitmap is present, and a start reports
	 * nothing.
	 */
	ImageLoadingListener listener = new ImageLoadingListener() {
		//在接口中必须实现的抽象方法  
		public void onLoadingStarted(String imageUri, View view) {
		}
		public  void  onLoadingFailed(String imageUri, View view, FailReason failReason){
			图片加载完毕(false,imageUri,null);
		}
		public  void  onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
			图片加载完毕(loadedImage!=null,imageUri,loadedImage==null?null:Bitmap2Bytes(loadedImage));
		}
		public void onLoadingCancelled(String imageUri, View view) {
			图片加载完毕(false,imageUri,null);
		}
	};
	
	/**
	 * Positions whose image load has already been given the listener; createView creates it, and
	 * the insert, delete and clear methods keep it in step with listItems.
	 */
	private Set<Integer> items=null;
	private boolean 监听加载完毕=false;
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
    

    
    /**
     * Shares the component's list object; getItem returns null and getItemId returns 0, so the
     * listeners work from the position alone.
     */
    private class ListViewAdapter extends BaseAdapter {  
   	 private Context context;
   	 private List<Map<String, String>> listItems; 
   	 public ListViewAdapter(Context context, List<Map<String, String>> listItems) {  
   	     this.context = context; 
   	     this.listItems = listItems;
   	 }  
   	 
     // 获得Item数量  
     public int getCount() {  
         return listItems.size();  
     }  
  
     // 获得Item  
     public Object getItem(int position) {  
         return null;  
     }  
  
     // 获得Item Id  
     public long getItemId(int position) {  
         return 0;  
     } 
     
	/**
	 * Holder kept as the row view's tag, so a recycled row can be rebound without rebuilding its
	 * view tree.
	 */
	public final class ListItemView{    
	       
	    public TextView title1;
	    public TextView title2;
	    public LinearLayout layout3;
	    public ImageView image;
	    public TextView title4;
	    public TextView title5;
	    public View line;
	    public ImageView circle;
	}  
     
     /**
      * Builds the view tree only when no recycled view is passed in; text, colors, visibility,
      * images and padding are then rebound on every call, because a recycled row still shows its
      * previous item.
      */
     public View getView(final int position, View convertView, ViewGroup parent) { 
	if( listItems.size()==0 ){
		return null;
	}  
         ListItemView listItemView = null;  
  
         if (convertView == null) {  

            //定义和布置所有View对象 并为之设置相对属性          
        	 listItemView = new ListItemView(); 
                     
            //布置最外层的线性布局 使里面的组件横向排列－－－－Orientation=Horizontal
            LinearLayout layout0 = new LinearLayout(context);
            // The row is laid out left to right as the date column, the axis frame and the bubble.
            layout0.setOrientation(LinearLayout.HORIZONTAL);
            
            
                 //布置第一层的线性布局 使里面的组件纵向排列－－－－有两个文本标签
                 LinearLayout layout1 = new LinearLayout(context);
                 LinearLayout.LayoutParams layout1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                 layout1.setOrientation(LinearLayout.VERTICAL);     
                 layout1.setHorizontalGravity(Gravity.CENTER_VERTICAL);
                 
	            // The two date texts are fixed at 60x20 and 60x50 dp, so the column keeps the same
	            // width in every row.
	            LinearLayout.LayoutParams Params1 = new LinearLayout.LayoutParams(取相对像素(60),取相对像素(20));
                 listItemView.title1 = new TextView(context);
                 listItemView.title1.setGravity(Gravity.CENTER);
                 listItemView.title1.setLayoutParams(Params1);
                 layout1.addView(listItemView.title1,Params1);
  
	            LinearLayout.LayoutParams Params2 = new LinearLayout.LayoutParams(取相对像素(60),取相对像素(50));
                 listItemView.title2 = new TextView(context);
                 listItemView.title2.setGravity(Gravity.CENTER);
                 listItemView.title2.setLayoutParams(Params2);
                 layout1.addView(listItemView.title2,Params2);
             
                 //第一层子线性布局添加到整体线性布局
                 layout0.addView(layout1,layout1Params);  
                 
                //布置第二层的帧布局 使里面的组件重叠
                FrameLayout layout2 = new FrameLayout(context);
                // The frame matches the row height, so each row's line spans its full height and
                // the lines of adjacent rows meet as one axis.
                FrameLayout.LayoutParams layout2Params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.MATCH_PARENT);

	            FrameLayout.LayoutParams Params3 = new FrameLayout.LayoutParams(取相对像素(LineWidth),LayoutParams.MATCH_PARENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                listItemView.line = new View(context);
                listItemView.line.setBackgroundColor(LineColor);
                listItemView.line.setLayoutParams(Params3);
                layout2.addView(listItemView.line,Params3);
	            	       
	            	            
	            // The dot is added after the line, so the FrameLayout draws it on top of the line
	            // at the top center.
	            FrameLayout.LayoutParams Params4 = new FrameLayout.LayoutParams(取相对像素(CircleWitdh),取相对像素(CircleHeight),Gravity.TOP|Gravity.CENTER_HORIZONTAL);
                listItemView.circle = new ImageView(context);
                listItemView.circle.setLayoutParams(Params4);
                layout2.addView(listItemView.circle,Params4);
                
                //第二层子帧布局添加到整体线性布局
                layout0.addView(layout2,layout2Params);  
                
                  
                //布置第三层的线性布局 使里面的组件水平排列－－－－Orientation=Horizontal
            listItemView.layout3 = new LinearLayout(context);
	        LinearLayout.LayoutParams layout3Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
	    	// The 10 dp top margin lowers the bubble relative to the dot at the top of the axis.
	    	layout3Params.setMargins(取相对像素(0),取相对像素(10), 0, 0);      

            listItemView.layout3.setOrientation(LinearLayout.HORIZONTAL);     
        
	            LinearLayout.LayoutParams Params5 = new LinearLayout.LayoutParams(取相对像素(ImageWitdh),取相对像素(ImageHeight));
	        	Params5.setMargins(取相对像素(15), 取相对像素(5), 0, 取相对像素(7)); 
                listItemView.image = new ImageView(context);
                listItemView.image.setLayoutParams(Params5);
                listItemView.layout3.addView(listItemView.image,Params5);
                
                LinearLayout layout4 = new LinearLayout(context);
                LinearLayout.LayoutParams layout4Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layout4.setOrientation(LinearLayout.VERTICAL);     
                
 	            LinearLayout.LayoutParams Params6 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                listItemView.title4 = new TextView(context);
                listItemView.title4.setGravity(Gravity.TOP|Gravity.LEFT);
	        	listItemView.title4.setPadding(取相对像素(5), 取相对像素(5), 0, 取相对像素(2)); 
                listItemView.title4.setLayoutParams(Params6);
                layout4.addView(listItemView.title4,Params6);
                
 	            LinearLayout.LayoutParams Params7 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                listItemView.title5 = new TextView(context);
                listItemView.title5.setGravity(Gravity.TOP|Gravity.LEFT);
	        	listItemView.title5.setPadding(取相对像素(5), 取相对像素(2), 0, 取相对像素(7)); 
                listItemView.title5.setLayoutParams(Params7);
                layout4.addView(listItemView.title5,Params7);
                
                // 第四层子线性布局添加到第三层的线性布局
                listItemView.layout3.addView(layout4,layout4Params); 
                
                //第三层子线性布局添加到了最外层的线性布局
                layout0.addView(listItemView.layout3,layout3Params);

                // The holder goes on the tag so the else branch can fetch it when this view is
                // recycled.
                convertView=layout0;
                convertView.setTag(listItemView);
         } else {  
                listItemView = (ListItemView)convertView.getTag();
         } 
         
	       //填充数据到控件上
	        //给文本控件传递数据
                listItemView.title1.setText(listItems.get(position).get("title1"));
                // The unit is pixels, so the size must already be in pixels after 转换字体大小.
                listItemView.title1.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(YearMonthtextSize));
                listItemView.title1.setTextColor(YearMonthtextColor);
                listItemView.title2.setText(listItems.get(position).get("title2"));
                listItemView.title2.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(DaytextSize));
                listItemView.title2.setTextColor(DaytextColor);
               
		               if(haveTime==true){
		            	   listItemView.title1.setVisibility(View.VISIBLE );
		            	   listItemView.title2.setVisibility(View.VISIBLE );
		                }else{
		            	   listItemView.title1.setVisibility(View.GONE);
		            	   listItemView.title2.setVisibility(View.GONE);
		               }
	        
	                // getDrawable returns null for an empty or unreadable path, which leaves the
	                // dot or bubble with no background.
	                listItemView.circle.setBackgroundDrawable(getDrawable(listItems.get(position).get("timecircle"))); 
	                listItemView.layout3.setBackgroundDrawable(getDrawable(listItems.get(position).get("timeballon")));
	    	
	    	          String imagePath=listItems.get(position).get("image");        
		              if(options!=null && imageLoader!=null){
		              	if( 监听加载完毕 ){
			                  // The boxed position is the key in items.
			                  Integer  id = new Integer(position);
			                  // items holds positions; an insert or delete moves them with their
			                  // items, and only 清空项目 clears it.
			                  if(items.contains(id)){
			                      // This position has already had its listener attached once, so
			                      // later binds, such as scrolling back, raise no further 图片加载完毕
			                      // event.
			                      imageLoader.displayImage(imagePath,listItemView.image,options);    
			                  }else{
			                      items.add(id);
			                      imageLoader.displayImage(imagePath,listItemView.image,options,listener);    
			                  }
		              	}else{
		                  imageLoader.displayImage(imagePath,listItemView.image,options);    
		              	}
		              }else{
	                // Without the loader, the image string is read as an absolute file path or an
	                // asset name and shown as a background.
	                listItemView.image.setBackgroundDrawable(getDrawable(imagePath)); 
		              }
	      			  
	            if(显示图片()==true){
	                listItemView.image.setVisibility(View.VISIBLE);
                    // Padding is set on every bind in both branches, because a recycled row may
                    // still carry the other branch's padding.
                    listItemView.title4.setPadding(取相对像素(5), 取相对像素(5), 0, 取相对像素(2)); 
                    listItemView.title5.setPadding(取相对像素(5), 取相对像素(2), 0, 取相对像素(7)); 
	            }else{
	            	listItemView.image.setVisibility(View.GONE);
                    listItemView.title4.setPadding(取相对像素(15), 取相对像素(5), 0, 取相对像素(2)); 
                    listItemView.title5.setPadding(取相对像素(15), 取相对像素(2), 0, 取相对像素(7)); 
	            }
	            
	        listItemView.title4.setText(listItems.get(position).get("title4"));
	        listItemView.title4.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(TitletextSize));
	        listItemView.title4.setTextColor(TitletextColor);
		    listItemView.title5.setText(listItems.get(position).get("title5"));
		    listItemView.title5.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(InfotextSize));

		    listItemView.title5.setTextColor(InfotextColor);

		    return convertView;

         }
     
    /**
     * Converts dp to pixels by the screen density, rounding to the nearest value: at density 1.5,
     * 15 dp gives 22.5 + 0.5 = 23 px, and at density 2.0 it gives 30 px.
     */
    private int 取相对像素(int dp) {
    	float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp*scale+0.5f);
     }
     
	    /**
	     * An empty string yields null. A path starting with "/" is loaded from the file system
	     * only if the file exists; anything else is opened from the app's assets. An IOException,
	     * such as a missing asset, leaves the result null.
	     */
	    private Drawable getDrawable(String path) {
		 Drawable drawable = null;
		 if (path.length() > 0) {
		     //判断是否是绝对路径这种情况
		     if (path.startsWith("/")) {
			 File file = new File(path);
			 if (file.exists()) {
			     drawable = Drawable.createFromPath(path);
			 }
		     } else //是否相对路径这种情况
		     {
			 try {
			     //获取打包后的assets路径并作为相对路径，在本项目中图片都存放在这里。
			     InputStream stream = context.getResources().getAssets().open(path);
			     drawable = Drawable.createFromStream(stream, path);
			     stream.close();
			 } catch (IOException e) {
			 }
		     }
		 }
		 return drawable;    	
	    }
     
 }
      
}
