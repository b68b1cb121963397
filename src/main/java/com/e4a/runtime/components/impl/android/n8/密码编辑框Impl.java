/*
 * Backs a password input box with an Android EditText that starts masked and passes typing to the
 * script side through two events. Text changes go from a TextWatcher into a Handler message and
 * then to 内容被改变, with the first five changes skipped. Key presses go straight to 按下某键, whose
 * reference parameter decides whether the key is consumed. The other methods fetch the EditText
 * through getView() and change masking, selection, text, hint, icons, background and font size.
 * The property getters return the values last stored in the fields.
 */
package com.e4a.runtime.components.impl.android.n8;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.TextViewComponent;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class 密码编辑框Impl extends TextViewComponent implements
		密码编辑框 {
	
	private String hint="";
	private String backgroundImage = "";
	private int backgroundImage2 = -1;
	/**
	 * Hint, background path and font size start at the interface initializers (empty, empty, 9);
	 * 背景图片2 returns -1 until a resource id is set.
	 */
	private float fontsize = 9;
	// 前 5 次内容改变不触发事件
	private int 次数=0;
	

	public 密码编辑框Impl(ComponentContainer container) {
		super(container);
	}
	
	
	
	@Override
	protected View createView() {
		EditText view = new EditText(mainActivity.getContext());
		view.setFocusable(true);
		// A plain text input class is combined with the password transformation below, so
		// characters are entered normally but drawn masked until 置密码显示方式 changes the method.
		view.setInputType(InputType.TYPE_CLASS_TEXT);
		view.setTransformationMethod(PasswordTransformationMethod.getInstance());
		view.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) 
            {
    			// The counter stops at 5 and is never reset, so the first five callbacks are
    			// dropped and every later change is reported.
    			if(次数<5)
    			{
    				次数=次数+1;
    			}
    			else
    			{
    				// The current text is copied into a Bundle and posted with tag 234, which
    				// handleMessage matches, so the event is dispatched on a later turn of the
    				// handler's looper rather than inside the watcher callback.
    				Bundle bundle = new Bundle();
    				bundle.putString("text", s.toString());

    				Message msg = new Message();
    				msg.setData(bundle);
    				msg.what = 234;
    				mHandler.sendMessage(msg);
    			}
                
            }



			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}



			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}        
         });  
      
		view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
  
                // Only key-down events are forwarded; key-up and other actions return false and
                // reach the EditText untouched.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                	BooleanReferenceParameter shield = new BooleanReferenceParameter(false);
                	按下某键(keyCode,shield);
                	// Returning what the script left in shield consumes the key when it is true;
                	// it stays false if no handler changes it.
                	return shield.get();
                }
                return false;
            }   
        });
		
		return view;
	}
	
	/**
	 * Built with the no-argument constructor, so messages are delivered on the looper of the
	 * thread that constructs the component.
	 */
	private Handler mHandler = new Handler() 
	{
	    @Override
	    public void handleMessage(Message msg) {
	        if (msg.what == 234) {
	        	String text=msg.getData().getString("text");
	    		内容被改变(text);
	        }
	    }
	};
	
		
	/**
	 * 内容被改变<br>
	 * <br>可用参数:String 当前内容
	 */
	public void 内容被改变(String 新内容){
		EventDispatcher.dispatchEvent(this, "内容被改变", 新内容);
	}
	
	
	public void 按下某键(int keycode, BooleanReferenceParameter shield)
	{
		EventDispatcher.dispatchEvent(this, "按下某键", keycode,shield);
	}
	
	
	@Override
	public void 置密码显示方式(int type) 
	{
		EditText view = (EditText) getView();
		// Only 1 masks; any other value, e.g. 0 or 2, switches to HideReturnsTransformationMethod
		// and shows the characters.
		if(type==1)
		{
			view.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		else
		{
			view.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
		
	}
	
	
	public void 显示输入法() 
	{
		EditText view = (EditText) getView();
		InputMethodManager imm = (InputMethodManager) mainActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until something closes it explicitly.
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
				
	}
	
	public void 隐藏输入法() 
	{
		EditText view = (EditText) getView();
		InputMethodManager imm = (InputMethodManager) mainActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				
	}
	
	public void 显示光标()
	{
		EditText view = (EditText) getView();
		view.setCursorVisible(true);
	}
	
	
	public void 隐藏光标() 
	{
		EditText view = (EditText) getView();
		view.setCursorVisible(false);
	}
	
	
	public int 取光标位置() 
	{
		EditText view = (EditText) getView();
		// Returns the start of the selection, which is the cursor position when nothing is
		// selected.
		return view.getSelectionStart();
	}
	
	
	public void 置光标位置(int location) 
	{
		EditText view = (EditText) getView();
		// location must lie between 0 and the text length, as must start and stop in 选中文本, or
		// Android throws IndexOutOfBoundsException.
		view.setSelection(location);
	}
	
	
	public void 选中文本(int start,int stop) 
	{
		EditText view = (EditText) getView();
		view.setSelection(start, stop);
	}
	
	
	public void 全选() 
	{
		EditText view = (EditText) getView();
		view.selectAll();
	}
	
	public void 插入文本(int location,String text) 
	{
		EditText view = (EditText) getView();
		Editable editable=view.getText();
		// Editing the Editable in place fires the text watcher, so once the first five changes
		// have passed, 插入文本 and 删除文本 also raise 内容被改变.
		editable.insert(location, text);
	}
	
	public void 删除文本(int start, int stop)
	{
		EditText view = (EditText) getView();
		Editable editable=view.getText();
		editable.delete(start, stop);
	}
	
	
	@Override
	public void 获取焦点()
	{
		EditText view = (EditText) getView();
		view.requestFocus();
	}
	
	
	
	public void 置左侧图标(String imagePath,int width,int height,int padding)
	{
		EditText view = (EditText) getView();
		// GetDrawable returns null for an empty path, a missing file or an unreadable asset, and
		// passing null below removes any left icon.
		Drawable drawable = GetDrawable(imagePath);
		if (drawable != null) {
			// setCompoundDrawables draws with the drawable's own bounds, so the width and height
			// are applied here, in pixels, from the top-left corner.
			drawable.setBounds(0, 0, width, height);
		}
		view.setCompoundDrawables(drawable, null, null, null);
		view.setCompoundDrawablePadding(padding);
		view.invalidate();
	}
	
	private Drawable GetDrawable(String imagePath)
	{
		Drawable drawable = null;
		
		// Paths starting with '/' are read from the file system; anything else, e.g.
		// 'img/icon.png', is opened from the app's assets.
		if (imagePath.length() > 0) 
		{		
			if (imagePath.startsWith("/")) {
				File f = new File(imagePath);
				if (!f.exists()) {
				}
				else
				{
					drawable = Drawable.createFromPath(imagePath);
				}
			}
			
			else {
				// An IOException is swallowed and leaves drawable null.
				try {
					InputStream is = mainActivity
							.getContext().getResources().getAssets()
							.open(imagePath);
					drawable = Drawable.createFromStream(is, imagePath);
					is.close();
				} catch (IOException ioe) {
				}
			}
			
		}
		

		return drawable;
	}
	
	
	
	@Override
	public void 置提示信息颜色(int color)
	{
		EditText view = (EditText) getView();
		view.setHintTextColor(color);
		view.invalidate();
	}

	
	@Override
	public String 提示信息() 
	{
		return this.hint;
	}

	@Override
	public void 提示信息(String newhint) 
	{
		this.hint=newhint;
		EditText view = (EditText) getView();
		view.setHint(this.hint);
		view.invalidate();
	}

	@Override
	public String 背景图片() 
	{
		return this.backgroundImage;
	}

	@Override
	public void 背景图片(String imagePath) 
	{
		
		this.backgroundImage = imagePath;
		Drawable drawable = null;
		// An empty path only records the value and leaves the current background in place; a
		// missing file or unreadable asset leaves drawable null, which removes the background.
		if (imagePath.length() > 0) 
		{
		
			if (imagePath.startsWith("/")) {
				File f = new File(imagePath);
				if (!f.exists()) {
				} else {
					drawable = Drawable.createFromPath(imagePath);
				}
			} else {
				try {
					InputStream is = mainActivity
							.getContext().getResources().getAssets().open(imagePath);
					drawable = Drawable.createFromStream(is, imagePath);
					is.close();
				} catch (IOException ioe) {
				}
			}
			
			View view = getView();
			view.setBackgroundDrawable(drawable);
			view.invalidate();
		}
	}
	
	
	@Override
	public int 背景图片2() {
		return backgroundImage2;
	}

	@Override
	public void 背景图片2(int id) {
		// The id is stored even though 背景图片 may later replace the background, so the getter
		// reports the last id set, not what is shown.
		backgroundImage2 = id;
		View view = getView();
		view.setBackgroundResource(id);
	}
	
	
	@Override
	public float 字体大小() {
		return fontsize;
	}

	@Override
	public void 字体大小( float size) {
		EditText view = (EditText) getView();
		// With adaptive sizing on, the size is converted by u5e94u7528u64cdu4f5c.转换字体大小 and
		// applied in pixels; otherwise setTextSize treats it as scaled pixels (sp).
		if(u5e94u7528u64cdu4f5c.是否自适应())
		{
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(size));
		}
		else
		{
			view.setTextSize(size);
		}
		
		// The unconverted size is stored, so 字体大小() returns what the caller passed, e.g. 9, not
		// the pixel value.
		fontsize = size;
	}
}
