/*
 * Shows a grid of text cells whose data lives in listItems, one map per cell with keys title,
 * size, color and back, and ImageAdapter turns each map into a TextView inside a LinearLayout.
 * Each edit method changes listItems and then calls notifyDataSetChanged, so the GridView asks the
 * adapter again. Taps and long presses arrive through the AdapterView listeners and go out as
 * component events through EventDispatcher, and 监听触摸手势 adds a fling detector that raises 触摸手势.
 * Column count, truncation and alignment live in fields that are read when the view or a cell view
 * is built.
 */
package com.e4a.runtime.components.impl.android.n31;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u8868u683cImpl extends ViewComponent implements u8868u683c,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{	

	 private ImageAdapter imageAdapter;
     /**
      * Shared by reference with imageAdapter, so changes here become visible once
      * notifyDataSetChanged runs.
      */
     private List<Map<String, Object>> listItems;
     private int TitletextColor =Color.WHITE;
     private int numColumns =3;
     private boolean suolve =true;
     /**
      * Returned from onItemLongClick: it is true, consuming each long press, until 绑定弹出菜单 sets it
      * false.
      */
     private boolean 不弹出菜单 =true;
     /**
      * Alignment code read by ImageAdapter; the default 7 gives centered text.
      */
     private int justification =7;

    public u8868u683cImpl(ComponentContainer container) {
        super(container);
    }
    
    @Override
    protected View createView() {
    	GridView view =new GridView(mainActivity.getContext());
    	view.setFocusable(true);
    	view.setNumColumns(numColumns);
    	view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH );
        view.setGravity(Gravity.CENTER);
        view.setHorizontalSpacing(0);
        view.setVerticalSpacing(0);
        // The list and adapter are created here, so every cell method depends on the view having
        // been created first.
        listItems = new ArrayList<Map<String, Object>>();
        imageAdapter = new ImageAdapter(mainActivity.getContext(),listItems);
    	view.setAdapter(imageAdapter);
    	
    	view.setOnItemClickListener(this);
    	view.setOnItemLongClickListener(this);

    	view.setCacheColorHint(Color.TRANSPARENT);

        return view;
    }
    
    private GestureDetector mGestureDetector;
    public void 监听触摸手势(){
        // Create the gesture detector with the gesture listeners
    	mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
    		
    		@Override
    		public boolean  onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    			int dx = 0,dy = 0;
    			try {
    				// dx and dy are start minus end position, so a positive dx means the finger
    				// moved left; if e1 is null, the catch returns false and the fling goes
    				// unclaimed.
    				dx = (int) (e1.getRawX() - e2.getRawX());
    				dy = (int) (e1.getRawY() - e2.getRawY());
    			} catch (Exception e) {
					return false;
				}
    			try {
    				// Only mostly horizontal flings raise an event. Going from x 300 to x 100 with
    				// little vertical travel gives dx 200, so 触摸手势(4) fires; a rightward fling
    				// gives 5. Vertical flings, or ties where abs(dx) equals abs(dy), return false
    				// with no event.
    				if (Math.abs(dx) > Math.abs(dy)) {
    					触摸手势((dx > 0) ? 4 : 5);
    					return true;
    				}
    			} catch (Exception e) {
    				return false;
    			}
    			return false;
    		}
    		// These overrides return false, so scrolls, taps and double taps are left unclaimed.
    		@Override
    		public boolean  onScroll (MotionEvent e1, MotionEvent e2, float distanceX, float disanceY) {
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
    	GridView view = (GridView)getView();
    	view.setOnTouchListener(new View.OnTouchListener() {
    		
    		
    		public boolean onTouch(View v, MotionEvent e) {
    			 // Touches the detector does not claim return false, so the GridView still scrolls
    			 // and reports item clicks normally.
    			 if (mGestureDetector.onTouchEvent(e))
    				 return true;
    				return false;
    		}
    	});
    }
    
    
    
    public void 触摸手势(int 手势编号){
    	EventDispatcher.dispatchEvent(this, "触摸手势", 手势编号);
    }

    
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		单元格被单击(position);
	}	
    
    public void 单元格被单击(int 单击项目索引){
    	EventDispatcher.dispatchEvent(this, "单元格被单击", 单击项目索引);
    }
    
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id) {
    	单元格被长按(position);
        // Returning false once a menu is bound leaves the long press unconsumed, so the GridView
        // can go on to show its context menu.
        return 不弹出菜单;
    }
    
    @Override
    public void 绑定弹出菜单() {
    	GridView view = (GridView)getView();
    	u5e94u7528u64cdu4f5c.注册弹出菜单(view);
    	不弹出菜单 =false;
    }
    
    public void 单元格被长按(int 长按项目索引){
    	EventDispatcher.dispatchEvent(this, "单元格被长按", 长按项目索引);
    }
    
    
    /**
     * Numbers are stored as Integer values under fixed keys; the getters and ImageAdapter read
     * them back with toString and Integer.parseInt.
     */
    public void 添加单元格             (String 文本,int 字体大小,int 字体颜色,int 背景颜色){
    	Map<String, Object> listItem = new HashMap<String, Object>();
    	listItem.put("title", 文本);
    	listItem.put("size", 字体大小);
    	listItem.put("color", 字体颜色);
    	listItem.put("back", 背景颜色);
    	listItems.add(listItem);
    	imageAdapter.notifyDataSetChanged();
    }
    
    public void 插入单元格             (int 索引,String 文本,int 字体大小,int 字体颜色,int 背景颜色){
    	Map<String, Object> listItem = new HashMap<String, Object>();
    	listItem.put("title", 文本);
    	listItem.put("size", 字体大小);
    	listItem.put("color", 字体颜色);
    	listItem.put("back", 背景颜色);
    	// List.add with an index shifts later cells up; an index outside 0 to the cell count
    	// throws IndexOutOfBoundsException.
    	listItems.add(索引, listItem);
    	imageAdapter.notifyDataSetChanged();
    }
    
    public void 删除单元格             (int 索引){
    	listItems.remove(索引);
    	imageAdapter.notifyDataSetChanged();
    }
    
    public void 清空表格             (){
    	listItems.clear();
    	imageAdapter.notifyDataSetChanged();
    }
    
    public int 取单元格数          (){
    	return listItems.size();
    }
    
    public String 取单元格文本          (int 索引){
    	// An index outside the list throws IndexOutOfBoundsException, since nothing is checked
    	// first.
    	return listItems.get(索引).get("title").toString();
    }
    
    public int 取单元格字体大小          (int 索引){
    	return Integer.parseInt(listItems.get(索引).get("size").toString());
    }
    
    public int 取单元格字体颜色          (int 索引){
    	return Integer.parseInt(listItems.get(索引).get("color").toString());
    }
    
    public int 取单元格背景颜色          (int 索引){
    	return Integer.parseInt(listItems.get(索引).get("back").toString());
    }
    
    
    public void 置单元格文本             (int 索引,String 文本){
    	listItems.get(索引).put("title", 文本);
    	imageAdapter.notifyDataSetChanged();
    }
    
    public void 置单元格字体大小             (int 索引,int 字体大小){
    	listItems.get(索引).put("size", 字体大小);
    	imageAdapter.notifyDataSetChanged();
    }
    
    public void 置单元格字体颜色             (int 索引,int 字体颜色){
    	listItems.get(索引).put("color", 字体颜色);
    	imageAdapter.notifyDataSetChanged();
    }
    
    public void 置单元格背景颜色             (int 索引,int 背景颜色){
    	listItems.get(索引).put("back", 背景颜色);
    	imageAdapter.notifyDataSetChanged();
    }
    
    
    public void 置现行选中项             (int 索引){
    	GridView view = (GridView)getView();
    	view.setSelection(索引);
    }
    
    
    
    
    public int 列数 (){
    	return numColumns;
    }
    
    public void 列数 (int 新列数 ){
    	// Unlike the two settings below, the column count is pushed to the live GridView at once.
    	numColumns =新列数;
    	GridView view = (GridView)getView();
    	view.setNumColumns(numColumns);
    	view.invalidate();
    }
    
    
    public boolean 缩略内容   (){
    	return suolve;
    }
    
    public void 缩略内容             (boolean 缩略){
    	// Stored for ImageAdapter, which applies it, like 对齐方式, only when building a new cell
    	// view; invalidate redraws but does not rebuild existing cells.
    	suolve =缩略;
    	GridView view = (GridView)getView();
    	view.invalidate();
    }
    
    
    
    public int 对齐方式             (){
    	return justification;
    }
    
    public void 对齐方式             (int 对齐方式){
    	justification =对齐方式;
    	GridView view = (GridView)getView();
    	view.invalidate();
    }
    
    
    
    
    
    
    
    
	private class ImageAdapter extends BaseAdapter {
			private Context context;
			private List<Map<String, Object>> mlistItems;
			public ImageAdapter(Context context,List<Map<String, Object>> listItems) {
				this.context = context;
				this.mlistItems = listItems;
			}
			//条目总数
			public int getCount() {
				return mlistItems.size();
			}
			//条目表项
			public Object getItem(int position) {
				return null;
			}
			//条目id
			public long getItemId(int position) {
				return 0;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				//重用convertView
				if (mlistItems.size()==0) {
					return null;
				}
				TextView title = null;
				// Cell views are recycled: a new view stores its TextView as the tag, and reuse
				// fetches it back, so truncation and alignment stay as they were when the view was
				// first built.
				if (convertView == null) {
					//创建要用到的组件
					LinearLayout layout =new LinearLayout(context);
					layout.setOrientation(LinearLayout.VERTICAL);//默认为水平,改为垂直
					LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
					layoutParams.gravity=Gravity.CENTER;

			        layoutParams.setMargins(1, 1, 1, 1);

					title = new TextView(context);
					if(suolve){
						title.setSingleLine(true);//true为不换行
						title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
					}
					
					int gravity = Gravity.CENTER;
					// Codes 3 to 11 step through the left, center and right columns, each from top
					// to bottom, so 9 gives top-right; any other code keeps Gravity.CENTER.
					switch(justification){/*3,4,5,6,7,8,9,10,11*/
					case 3:
						gravity =Gravity.TOP | Gravity.LEFT;
						break;
					case 4:
						gravity =Gravity.CENTER_VERTICAL | Gravity.LEFT;
						break;
					case 5:
						gravity =Gravity.BOTTOM | Gravity.LEFT;
						break;
					case 6:
						gravity =Gravity.TOP | Gravity.CENTER_HORIZONTAL;
						break;
					case 7:
						gravity =Gravity.CENTER;
						break;
					case 8:
						gravity =Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
						break;
					case 9:
						gravity =Gravity.TOP | Gravity.RIGHT;
						break;
					case 10:
						gravity =Gravity.CENTER_VERTICAL | Gravity.RIGHT;
						break;
					case 11:
						gravity =Gravity.BOTTOM | Gravity.RIGHT;
						break;
					}
					
					title.setGravity(gravity);
					
					//加载LayoutParams,决定大小和显示方式
					title.setLayoutParams(layoutParams);
					
					layout.addView(title, layoutParams);
					
					
					
					convertView = layout;
					convertView.setTag(title);
				}else {
					title = (TextView) convertView.getTag();
				}
				
				//设置条目内组件相关信息
				title.setText(mlistItems.get(position).get("title").toString());
				
				// Same size rule as 字体大小 in u6807u7b7eImpl: adaptive mode converts the size and
				// uses pixels, otherwise the stored number is read as sp.
				if(u5e94u7528u64cdu4f5c.是否自适应()){
					title.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(Integer.parseInt(mlistItems.get(position).get("size").toString())));
				}else{
					title.setTextSize(Integer.parseInt(mlistItems.get(position).get("size").toString()));
				}
				
				// Colors are set on every call, recycled views included, so changes made by the
				// setters show on the grid's next refresh.
				title.setTextColor(Integer.parseInt(mlistItems.get(position).get("color").toString()));
				title.setBackgroundColor(Integer.parseInt(mlistItems.get(position).get("back").toString()));
				
				return convertView;
			}
		}

}
