/*
 * Implements the text component over an Android TextView that createView builds and wires to this
 * object's click and long-click handlers. Each tap or long press first dispatches the component's
 * own event through EventDispatcher. Once 绑定事件 has supplied a shared listener, it then passes that
 * listener the stored index, so one listener can serve several components. The other methods fetch
 * the view with getView and change its content or styling in place.
 */
package com.e4a.runtime.components.impl.android.n3;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.TextViewComponent;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

public class u6807u7b7eImpl extends TextViewComponent implements u6807u7b7e,View.OnClickListener ,View.OnLongClickListener{	

    /**
     * Read only while 绑定 is true, which 绑定事件 sets.
     */
    private u4e8bu4ef6u76d1u542cu5668Impl 监听器;
    private boolean 绑定 =false;
    /**
     * Index passed to the shared listener; it is 0 until 置组件索引 runs.
     */
    private int 索引;                

    public u6807u7b7eImpl(ComponentContainer container) {
        super(container);
    }
    
    @Override
    protected View createView() {
        TextView view = new TextView(mainActivity.getContext());
        view.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        view.setFocusable(true);
        // 添加事件监听代码
    	view.setOnClickListener(this);
    	view.setOnLongClickListener(this);
    	
        return view;
    }
    
    public void 被单击(){
    	EventDispatcher.dispatchEvent(this, "被单击");
    }

	public void onClick(View view) {  
		被单击();
		// The component event always fires first; the listener call is skipped until 绑定事件 has run.
		if(绑定){
			监听器.被单击(索引);
		}
    }
	
    public boolean onLongClick(View view) {
        被长按();
        if(绑定){
        	监听器.被长按(索引);
        }
 		// Returning true consumes the long press, so lifting the finger does not also click.
 		return true;
 	}
    
    public void 被长按(){
    	EventDispatcher.dispatchEvent(this, "被长按");
    }

	/**
	 * The same value goes to the view id, which 取组件索引 reads back, and to 索引, which the listener
	 * callbacks use.
	 */
	public void 置组件索引(int Index)
	{
    	View view =getView();
    	view.setId(Index);
    	this.索引 =Index;
	}

	public int 取组件索引()
	{
		View view =getView();
    	return view.getId();
	}
	
	public void 绑定事件(u4e8bu4ef6u76d1u542cu5668 listener)
	{
		// The cast accepts only u4e8bu4ef6u76d1u542cu5668Impl instances; any other implementation
		// of the interface throws ClassCastException.
		this.监听器 =(u4e8bu4ef6u76d1u542cu5668Impl)listener;
		this.绑定 =true;
	}

    @SuppressWarnings("deprecation")
    public void 添加滚动条(){
        TextView view = (TextView)getView();
        view.setMovementMethod(new ScrollingMovementMethod());
        
    }
    
    public void 加载超文本(String 超文本){
        TextView view = (TextView)getView();
        view.setText(Html.fromHtml(超文本));
        view.invalidate();
    }
    
    public void 加载超文本2(String 超文本){
        TextView view = (TextView)getView();
        // Each img src must be a decimal resource id, since Integer.parseInt throws
        // NumberFormatException otherwise. The intrinsic size is set as the bounds because a
        // drawable with empty bounds draws nothing.
        Html.ImageGetter imgGetter = new Html.ImageGetter() {   
            public Drawable getDrawable(String source) {   
                int id = Integer.parseInt(source);
                Drawable drawable = mainActivity.getContext().getResources().getDrawable(id);   
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());   
                return drawable;   
            }   
        };   
        view.setText(Html.fromHtml(超文本, imgGetter, null));
        view.invalidate();
    }
    
    /**
     * Keeps the size as given, not the converted pixel value, so the getter returns exactly what
     * the setter received.
     */
    private float fontsize =9;
    @Override
    @SuppressWarnings("deprecation")
	public float 字体大小() {
        return fontsize;
    }

    @Override
    @SuppressWarnings("deprecation")
	public void 字体大小(float size) {
        TextView view = (TextView)getView();
    	// In adaptive mode 转换字体大小 converts the size and it is applied in raw pixels; otherwise
    	// setTextSize reads the number as sp.
    	if(u5e94u7528u64cdu4f5c.是否自适应()){
    		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(size));
    	}else {
    		view.setTextSize(size);
    	}
        fontsize =size;
    }
    
    @SuppressWarnings("deprecation")
    public void 自定义字体(String 字体文件名){
    	TextView view = (TextView)getView();
    	Typeface type = null;
    	// A leading slash means an absolute file path; anything else, such as fonts/a.ttf, is read
    	// from the app's assets.
    	if(字体文件名.startsWith("/")){
    		type = Typeface.createFromFile(字体文件名);
    	}else{
    		type = Typeface.createFromAsset(mainActivity.getContext().getAssets(), 字体文件名);
    	}
    	
		view.setTypeface(type);
     }


	@SuppressWarnings("deprecation")
    public void 置背景图片(int id){
        View view = getView();
        view.setBackgroundResource(id);
        view.invalidate();
    }
    
    @SuppressWarnings("deprecation")
    public void 添加删除线() {
    	TextView view = (TextView) getView();
    	Paint paint = view.getPaint();
    	// The strike-through flag is added to the paint's flags, keeping those set earlier.
    	paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  
    	view.invalidate();
    }

    
    public void 置行间距(float multiplier){
        TextView view = (TextView)getView();
        view.setLineSpacing(0f,multiplier);
    }


}
