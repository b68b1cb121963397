package com.e4a.runtime.components.impl.android.n2;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.TextViewComponent;
import com.e4a.runtime.components.impl.android.u4e8bu4ef6u76d1u542cu5668Impl;
import com.e4a.runtime.components.u4e8bu4ef6u76d1u542cu5668;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.parameters.BooleanReferenceParameter;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

import java.io.File;
import java.io.IOException;

/**
 * 编辑框: an EditText that reports text changes and key presses, and once 监听被单击事件 is called its
 * clicks, also to a bound listener with the stored index.
 */
public class u7f16u8f91u6846Impl extends TextViewComponent implements u7f16u8f91u6846, View.OnClickListener {

	private u4e8bu4ef6u76d1u542cu5668Impl 监听器;
	private boolean 绑定 = false;
	private int 索引;
	private int inputType = 1;
	private String hint = "";
	private String backgroundImage = "";
	private int backgroundImage2 = -1;
	private float fontsize = 9;

	public u7f16u8f91u6846Impl(ComponentContainer container) {
		super(container);
	}

	@Override
	protected View createView() {
		// Starts as plain text, matching the initial inputType of 1.
		EditText view = new EditText(mainActivity.getContext());
		view.setFocusable(true);
		view.setInputType(InputType.TYPE_CLASS_TEXT);
		view.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Fires for every change, including setText from 加载超文本 and the insert, append and
				// delete calls.
				内容被改变(s.toString());
			}
		});
		view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only key-down reaches the program; whatever its handler sets decides whether the
				// key is consumed. In search mode the keyboard's search action arrives here as Enter.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					// Starts false, so the key goes on to the box unless the handler sets it.
					BooleanReferenceParameter shield = new BooleanReferenceParameter(false);
					按下某键(keyCode, shield);
					return shield.get();
				}
				return false;
			}
		});
		return view;
	}

	public void 置组件索引(int index) {
		// The id goes on the view and the index in a field; 取组件索引 reads the view id.
		getView().setId(index);
		this.索引 = index;
	}

	public int 取组件索引() {
		return getView().getId();
	}

	public void 绑定事件(u4e8bu4ef6u76d1u542cu5668 listener) {
		// A listener of another class throws ClassCastException here.
		this.监听器 = (u4e8bu4ef6u76d1u542cu5668Impl) listener;
		this.绑定 = true;
	}

	public void 监听被单击事件() {
		// Until this is called, clicks are not listened for.
		getView().setOnClickListener(this);
	}

	public void onClick(View view) {
		被单击();
		if (绑定) {
			监听器.被单击(索引);
		}
	}

	public void 内容被改变(String 编辑框文本) {
		EventDispatcher.dispatchEvent(this, "内容被改变", 编辑框文本);
	}

	public void 按下某键(int 键码, BooleanReferenceParameter isBreak) {
		EventDispatcher.dispatchEvent(this, "按下某键", 键码, isBreak);
	}

	public void 被单击() {
		EventDispatcher.dispatchEvent(this, "被单击");
	}

	public int 输入方式() {
		return inputType;
	}

	public void 输入方式(int 输入方式) {
		// 1 text, 2 phone, 3 none (no soft keyboard), 4 multi-line text; other values are only stored.
		EditText view = (EditText) getView();
		inputType = 输入方式;
		switch (输入方式) {
			case 1:
				view.setInputType(InputType.TYPE_CLASS_TEXT);
				break;
			case 2:
				view.setInputType(InputType.TYPE_CLASS_PHONE);
				break;
			case 3:
				view.setInputType(InputType.TYPE_NULL);
				break;
			case 4:
				view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				break;
		}
	}

	public void 置多行模式(boolean multiline) {
		EditText view = (EditText) getView();
		// Multi-line means not single-line.
		view.setSingleLine(!multiline);
		view.invalidate();
	}

	public void 置搜索模式() {
		EditText view = (EditText) getView();
		// The search action needs a single-line box, or the keyboard shows a new-line key instead.
		view.setSingleLine(true);
		view.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
	}

	public void 显示输入法() {
		EditText view = (EditText) getView();
		InputMethodManager imm = (InputMethodManager) mainActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}

	public void 隐藏输入法() {
		EditText view = (EditText) getView();
		InputMethodManager imm = (InputMethodManager) mainActivity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public void 显示光标() {
		((EditText) getView()).setCursorVisible(true);
	}

	public void 隐藏光标() {
		((EditText) getView()).setCursorVisible(false);
	}

	/**
	 * A location outside 0 to the text length throws IndexOutOfBoundsException.
	 */
	public void 置光标位置(int location) {
		((EditText) getView()).setSelection(location);
	}

	public int 取光标位置() {
		return ((EditText) getView()).getSelectionStart();
	}

	public void 选中文本(int startIndex, int endIndex) {
		((EditText) getView()).setSelection(startIndex, endIndex);
	}

	public void 全选() {
		((EditText) getView()).selectAll();
	}

	public void 加入文本(String text) {
		((EditText) getView()).append(text);
	}

	/**
	 * startIndex must lie between 0 and the text length.
	 */
	public void 插入文本(int startIndex, String text) {
		((EditText) getView()).getText().insert(startIndex, text);
	}

	public void 删除文本(int startIndex, int endIndex) {
		// Removes from startIndex up to but not including endIndex.
		((EditText) getView()).getText().delete(startIndex, endIndex);
	}

	@SuppressWarnings("deprecation")
	public void 加载超文本(String htmlCode) {
		EditText view = (EditText) getView();
		// Replacing the text fires 内容被改变 with the new plain text.
		view.setText(Html.fromHtml(htmlCode));
		view.invalidate();
	}

	/**
	 * Image tags in the markup carry an integer resource id as src.
	 */
	@SuppressWarnings("deprecation")
	public void 加载超文本2(String htmlCode) {
		EditText view = (EditText) getView();
		Html.ImageGetter imgGetter = new Html.ImageGetter() {
			public Drawable getDrawable(String source) {
				// A src that is not an integer throws NumberFormatException. Bounds are set
				// because a drawable without them draws nothing.
				Drawable drawable = mainActivity.getContext().getResources().getDrawable(Integer.parseInt(source));
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				return drawable;
			}
		};
		view.setText(Html.fromHtml(htmlCode, imgGetter, null));
		view.invalidate();
	}

	public void 自定义字体(String fontPath) {
		EditText view = (EditText) getView();
		Typeface type;
		if (fontPath.startsWith("/")) {
			type = Typeface.createFromFile(fontPath);
		} else {
			type = Typeface.createFromAsset(mainActivity.getContext().getAssets(), fontPath);
		}
		view.setTypeface(type);
	}

	/**
	 * resIdOrAssets is a resource id in digits, an absolute path or an asset name; width and height
	 * are pixels, the padding between icon and text is in dp.
	 */
	@SuppressWarnings("deprecation")
	public void 置左侧图标(String resIdOrAssets, int width, int height, int paddingDp) {
		EditText view = (EditText) getView();
		Drawable drawable;
		// Only an all-digit string is a resource id; anything else is loaded as a file or asset.
		if (resIdOrAssets.matches("\\d+")) {
			drawable = mainActivity.getContext().getResources().getDrawable(Integer.parseInt(resIdOrAssets));
		} else {
			drawable = getDrawable(resIdOrAssets);
		}
		if (drawable != null) {
			// setCompoundDrawables uses these bounds as they are, so width and height set the
			// icon's size.
			drawable.setBounds(0, 0, width, height);
		}
		view.setCompoundDrawables(drawable, null, null, null);
		// At a density of 2, 8 dp of padding is 16 px.
		view.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,
				mainActivity.getContext().getResources().getDisplayMetrics()));
		view.invalidate();
	}

	/**
	 * A leading slash means a file path, anything else an asset; an empty path, a missing file or a
	 * failed read give null.
	 */
	private Drawable getDrawable(String src) {
		Drawable drawable = null;
		if (src.length() > 0) {
			if (src.startsWith("/")) {
				// A missing file gives null without an attempt to decode it.
				if (new File(src).exists()) {
					drawable = Drawable.createFromPath(src);
				}
			} else {
				try {
					drawable = Drawable.createFromStream(mainActivity.getContext().getAssets().open(src), src);
				} catch (IOException ioe) {
				}
			}
		}
		return drawable;
	}

	public void 置提示信息颜色(int colorHex) {
		EditText view = (EditText) getView();
		view.setHintTextColor(colorHex);
		view.invalidate();
	}

	public void 置行间距(float lineSpacing) {
		// Extra spacing is 0, so the value scales the line height: 1.5 gives one and a half lines.
		((EditText) getView()).setLineSpacing(0f, lineSpacing);
	}

	public String 提示信息() {
		return hint;
	}

	public void 提示信息(String newhint) {
		hint = newhint;
		EditText view = (EditText) getView();
		view.setHint(hint);
		view.invalidate();
	}

	public String 背景图片() {
		return backgroundImage;
	}

	@SuppressWarnings("deprecation")
	public void 背景图片(String imagepath) {
		backgroundImage = imagepath;
		// An empty path only stores the value; one that fails to load clears the background.
		if (imagepath.length() > 0) {
			View view = getView();
			// A null drawable removes the background.
			view.setBackgroundDrawable(getDrawable(imagepath));
			view.invalidate();
		}
	}

	public int 背景图片2() {
		return backgroundImage2;
	}

	public void 背景图片2(int ID) {
		backgroundImage2 = ID;
		getView().setBackgroundResource(ID);
	}

	public float 字体大小() {
		return fontsize;
	}

	public void 字体大小(float fontSize) {
		EditText view = (EditText) getView();
		// In adaptive mode the size is converted and applied in pixels; otherwise it is sp.
		if (u5e94u7528u64cdu4f5c.是否自适应()) {
			// The converted value is already pixels, so it is applied as pixels.
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, u5e94u7528u64cdu4f5c.转换字体大小(fontSize));
		} else {
			// This overload takes sp.
			view.setTextSize(fontSize);
		}
		// The size is stored as given, not converted.
		fontsize = fontSize;
	}
}
