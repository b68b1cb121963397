/*
 * Backs the rich text box component with an Android EditText and turns its callbacks into
 * component events. Each text change goes through a TextWatcher, which ignores the first six
 * changes and then posts the new text to mHandler, which raises 内容被改变 through EventDispatcher.
 * Key-downs raise 按下某键, and the key is consumed when the script sets the reference flag to true.
 * Styled text is built in the shared builder msp: 创建风格文本 must be called first to create it, then
 * 追加风格文本 and the 置风格文本 setters add text and spans, and 置入风格文本 puts the result in the view. The
 * property setters keep their value in a field for the getters and also apply it to the view.
 */
package com.e4a.runtime.components.impl.android.richtextbox;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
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

public class RichTextBoxImpl extends TextViewComponent implements RichTextBox {
	
	private String backgroundImage = "";
    private int backgroundImage2 = -1;
    private String hint = "";
    private int InputType;
    /**
     * Stays null until 创建风格文本 runs, and 追加风格文本 and every span setter dereference it, so that call
     * must come first.
     */
    private SpannableStringBuilder msp = null;//风格文本
    private float fontsize = 9;
    /**
     * Counts the text changes that were skipped. It stops at 6 and is never reset, so every change
     * after the sixth fires an event.
     */
    private int 次数 = 0;

    public RichTextBoxImpl(ComponentContainer container) {
        super(container);
    }

    @Override
    protected View createView() {
    	EditText view = new EditText(mainActivity.getContext());
    	view.setFocusable(true);
    	view.addTextChangedListener(new TextWatcher() 
    	{
    	    @Override
    	    public void beforeTextChanged(CharSequence s, int start, int count,int after) 
    	    {
    	    }

    	    @Override
    	    public void onTextChanged(CharSequence s, int start, int before, int count) 
    	    {
    	    }

    	    @Override
    	    public void afterTextChanged(Editable s) 
    	    {
    	    	// 前几次改变不触发事件
    	    	if( 次数 < 6){
    	    		// A worked count: calls one to six only raise 次数 from 0 to 6, and the seventh
    	    		// call is the first to post a message.
    	    		次数 = 次数 + 1;
    	    	} else {
	    	    	// The text is copied into a Bundle and sent as a message rather than
	    	    	// dispatched here, so 内容被改变 runs later from mHandler's queue.
	    	    	Bundle b = new Bundle();
	    	    	b.putString("text", s.toString());
	    	    	Message msg =new Message();
	    	    	msg.setData(b);
	    	    	// This code must match the check in handleMessage, or the event is never
	    	    	// raised.
	    	    	msg.what = 345;
	    	    	mHandler.sendMessage(msg);
    	    	}
    	    }
    	});
    	
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only key-down raises 按下某键. Other actions return false, so the EditText handles
				// them as usual.
				if( event.getAction() == KeyEvent.ACTION_DOWN ){
					BooleanReferenceParameter bp = new BooleanReferenceParameter(false);
					按下某键(keyCode,bp);
					// Returning true consumes the key-down, so the EditText does not act on it.
					return bp.get();
				} else
					return false;
			}
		});
		
		return view;
    }
    
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, and
     * handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
    	@Override
    	public void handleMessage(Message msg) {
    		if(msg.what == 345){
    			String newStr = msg.getData().getString("text");
    			内容被改变(newStr);
    		}
    	}
    };

    public void 内容被改变(String 新内容) {
        EventDispatcher.dispatchEvent(this, "内容被改变", 新内容);
    }

	@Override
	public void 按下某键(int 按键代码, BooleanReferenceParameter 是否屏蔽) {
		EventDispatcher.dispatchEvent(this, "按下某键", 按键代码,是否屏蔽);
	}
	
    @Override
    public int 输入方式(){
    	return InputType;
    }

    @Override
    public void 输入方式(int 输入方式) {
        EditText view = (EditText)getView();
        InputType = 输入方式;
        // Codes 1 to 4 are mapped here. Any other value is still stored and returned by the
        // getter, but the view's input type is left unchanged.
        switch (输入方式) {
            case 1:
                view.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                view.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
                break;
            case 3:
                view.setInputType(android.text.InputType.TYPE_NULL);
                break;
            case 4:
                view.setInputType(android.text.InputType.TYPE_CLASS_TEXT 
                        | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
        }
    }

    @Override
    public void 置多行模式(boolean 是否为多行) {
        EditText view = (EditText)getView();
        // setSingleLine takes the opposite flag, so true here gives multi-line mode.
        view.setSingleLine(!是否为多行);
        view.invalidate();
    }

    @Override
    public void 显示输入法() {
        EditText view = (EditText)getView();
        InputMethodManager imm = (InputMethodManager) mainActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    @Override
    public void 隐藏输入法() {
        EditText view = (EditText)getView();
        InputMethodManager imm = (InputMethodManager) mainActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the view's window token. Showing requests the keyboard for this view
        // with no flags.
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    @Override
    public void 显示光标() {
        EditText view = (EditText)getView();
        view.setCursorVisible(true);
    }

    @Override
    public void 隐藏光标() {
        EditText view = (EditText)getView();
        view.setCursorVisible(false);
    }

    @Override
    public int 取光标位置() {
        EditText view = (EditText)getView();
        // When a range is selected, this returns its start, not the end.
        return view.getSelectionStart();
    }

    @Override
    public void 置光标位置(int 位置) {
        EditText view = (EditText)getView();
        view.setSelection(位置);
    }

    @Override
    public void 选中文本(int 起始位置, int 终止位置) {
        EditText view = (EditText)getView();
        view.setSelection(起始位置, 终止位置);
    }

    @Override
    public void 全选() {
        EditText view = (EditText)getView();
        view.selectAll();
    }

    @Override
    public void 插入文本(int 位置, String 文本) {
        EditText view = (EditText)getView();
        Editable editable = view.getText();
        // Editing the Editable goes through the TextWatcher, so insertions and deletions can fire
        // 内容被改变.
        editable.insert(位置, 文本);
    }

    @Override
    public void 删除文本(int 起始位置, int 终止位置) {
        EditText view = (EditText)getView();
        Editable editable = view.getText();
        editable.delete(起始位置, 终止位置);
    }
    
    @Override
    public void 获取焦点(){
    	EditText view = (EditText)getView();
		view.requestFocus();
    }

    @Override
    public void 置提示信息颜色(int 颜色) {
    	EditText view = (EditText)getView();
    	view.setHintTextColor(颜色);
    	view.invalidate();
    }
    
    @Override
    public String 提示信息() {
        return hint;
    }

    @Override
    public void 提示信息(String 提示信息){
    	hint = 提示信息;
    	EditText view = (EditText)getView();
    	view.setHint(hint);
    	view.invalidate();
    }
    
    @Override
    public String 背景图片() {
        return backgroundImage;
    }

    @Override
    public void 背景图片(String 背景图片) {
    	backgroundImage = 背景图片;
    	Drawable drawable = null;
        // An empty path is stored but leaves the view's background as it is.
        if (背景图片.length() > 0) {
            // A leading "/" means an absolute file path, and anything else is opened from the
            // app's assets. A missing file or an IOException leaves drawable null, and setting a
            // null drawable removes the background.
            if (背景图片.startsWith("/")) {
                File f = new File(背景图片);
                if (f.exists()) {
                    drawable = Drawable.createFromPath(背景图片);
                }
            } else {
                try {
                    InputStream is = mainActivity.getContext().getResources().getAssets().open(背景图片);
                    drawable = Drawable.createFromStream(is, 背景图片);
                    is.close();
                } catch (IOException ioe) {
                    // Do nothing.
                }
            }
            EditText view = (EditText)getView();
            view.setBackgroundDrawable(drawable);
            view.invalidate();
        }
    }

    @Override
    public int 背景图片2() {
        return backgroundImage2;
    }

    @Override
    public void 背景图片2(int 背景图片2) {
    	backgroundImage2 = 背景图片2;
    	EditText view = (EditText) getView();
        view.setBackgroundResource(背景图片2);
    }
    
    @Override
    public float 字体大小(){
    	return fontsize;
    }
    
    @Override
    public void 字体大小(float 字体大小){
    	EditText view = (EditText)getView();
    	// When 是否自适应 returns true, the size goes through 转换字体大小 and is applied as pixels.
    	// Otherwise setTextSize(float) reads it as scaled pixels (sp).
    	if ( u5e94u7528u64cdu4f5c.是否自适应() ){
    		view.setTextSize(TypedValue.COMPLEX_UNIT_PX,u5e94u7528u64cdu4f5c.转换字体大小(字体大小));
    	} else{
    		view.setTextSize(字体大小);
    	}
    	fontsize = 字体大小;
    }

    @Override
    public void 创建风格文本(String text){
    	// Replaces any earlier builder, so text and spans set before this call are dropped.
    	msp = new SpannableStringBuilder();
    	msp.append(text);
    }
    
    @Override
    public void 追加风格文本(String text){
    	msp.append(text);
    }
    
    @Override
    public void 置入风格文本(){
    	EditText view = (EditText) getView();
    	// This goes through the TextWatcher like any other change. LinkMovementMethod lets the
    	// ranges marked by 置风格文本超链接 respond to taps.
    	view.setText(msp);
    	view.setMovementMethod(LinkMovementMethod.getInstance());
    	view.invalidate();
    }
    
    // 以下风格文本的终止位置均包含在内, 故为 stop+1
    @Override
    public void 置风格文本前景色(int color, int start, int stop) {
        // Example: start 2 and stop 4 pass the exclusive end 5, so characters 2, 3 and 4 are
        // styled. With INCLUSIVE_INCLUSIVE, text typed at either edge of the range takes the same
        // style.
        msp.setSpan(new ForegroundColorSpan(color), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本背景色(int color, int start, int stop) {
        msp.setSpan(new BackgroundColorSpan(color), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本字体大小(int Size, int start, int stop) {
        // The true argument reads Size as density-independent pixels (dp), not raw pixels.
        msp.setSpan(new AbsoluteSizeSpan(Size,true), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本字体样式(int style, int start, int stop) {
        // Style codes 1 to 4 map to normal, bold, italic and bold-italic. Any other code adds no
        // span.
        switch (style) {
            case 1:
                msp.setSpan(new StyleSpan(Typeface.NORMAL), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 2:
                msp.setSpan(new StyleSpan(Typeface.BOLD), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 3:
                msp.setSpan(new StyleSpan(Typeface.ITALIC), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 4:
                msp.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
        }
    }

    @Override
    public void 置风格文本下划线(int start, int stop) {
        msp.setSpan(new UnderlineSpan(), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本删除线(int start, int stop) {
        msp.setSpan(new StrikethroughSpan(), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本上标(int start, int stop) {
        msp.setSpan(new SuperscriptSpan(), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本下标(int start, int stop) {
        msp.setSpan(new SubscriptSpan(), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本超链接(String url, int start, int stop) {
        msp.setSpan(new URLSpan(url), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本项目符(int color, int start, int stop) {
        // The bullet has a gap width of 2 pixels and is drawn in the given color.
        msp.setSpan(new BulletSpan(2,color), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void 置风格文本图片(String filepath, int start, int stop) {
    	// A missing or unreadable image gives null here, and then no image is set.
    	Drawable drawable = getDrawable(filepath);
    	if (drawable == null) {
    		return;
    	}
    	// ImageSpan draws inside the drawable's bounds, so the bounds are set to its intrinsic
    	// width and height to show it at its natural size.
    	drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    	msp.setSpan(new ImageSpan(drawable), start, stop+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }
    
    /**
     * Uses the same lookup as the 背景图片 setter: a leading "/" means a file path, otherwise an
     * asset. Returns null for an empty path, a missing file or a failed read.
     */
    private Drawable getDrawable(String src) {
        Drawable drawable = null;
        if (src.length() > 0) {
            if (src.startsWith("/")) {
                File f = new File(src);
                if (f.exists()) {
                    drawable = Drawable.createFromPath(src);
                }
            } else {
                try {
                    InputStream inputStream = mainActivity.getContext().getResources().getAssets().open(src);
                    drawable = Drawable.createFromStream(inputStream, src);
                    inputStream.close();
                } catch (IOException ioe) {
                }
            }
        }
        return drawable;
    }
    
}
