/*
 * Backs the drop-down list with an Android Spinner whose ArrayAdapter reads straight from the data
 * list, while a parallel tag list holds one mark string per item. Each structural edit changes
 * both lists at the same index and then calls notifyDataSetChanged so the Spinner redraws. The
 * Spinner reports choices through onItemSelected, which records the index and raises the 表项被选择
 * event. The chosen text color is applied there to the row view the Spinner passes in.
 */
package com.e4a.runtime.components.impl.android.n21;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

public class u4e0bu62c9u5217u8868u6846Impl extends ViewComponent implements u4e0bu62c9u5217u8868u6846,
		AdapterView.OnItemSelectedListener {
	private ArrayAdapter<String> Adapter;
	// 项目内容
	private List<String> data;
	// 项目标记, 与 data 一一对应
	private List<String> tag;
	/**
	 * Last index reported by the Spinner or set through 现行选中项; starts at 0 and is not changed when
	 * items are removed or cleared.
	 */
	private int selection;
	/**
	 * Stays true until the first onItemSelected call has been consumed.
	 */
	private boolean first = true;
	/**
	 * The flag, not selectedColor, decides whether a color is applied, so a color value of 0 is
	 * used only after 置选中项目颜色 has been called.
	 */
	private boolean 已设置颜色 = false ;
	private int selectedColor = 0;
	
    public u4e0bu62c9u5217u8868u6846Impl(ComponentContainer container) {
		super(container);
    }

	
	@Override
	protected android.view.View createView(){
		Spinner view = new Spinner(mainActivity.getContext());
		view.setFocusable(true);
		data = new ArrayList<String>();
		tag = new ArrayList<String>();
        // The adapter is built over the data list itself, so edits to data show in the Spinner
        // only after notifyDataSetChanged.
        Adapter = new ArrayAdapter<String>(mainActivity.getContext(),  // Context context
        		android.R.layout.simple_spinner_item, // int textViewResourceId
        		data); // List<String> objects
        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		view.setAdapter(Adapter);
		view.setOnItemSelectedListener(this);

		return view;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
		// Only the row view passed in gets the color; the cast to TextView relies on the
		// simple_spinner_item layout producing a TextView.
		if (已设置颜色) {
			TextView text = (TextView) view ;
			text.setTextColor(selectedColor);
		}
		
		if (!first) {
			selection = position;
			表项被选择(position);
		}else {
			// 忽略初始化时的第一次选择回调
			first = false;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	
	// 事件
	@Override
	public void 表项被选择(int num) {
		EventDispatcher.dispatchEvent(this, "表项被选择", num);
	}
	
	
	// 方法
	
	@Override
	public void 添加项目(String content) {
		data.add(content);
		tag.add("");
		Adapter.notifyDataSetChanged();
	}

	@Override
	public void 插入项目(int num,String content) {
		// num may equal the current size to append; a larger or negative num makes the list throw
		// IndexOutOfBoundsException before tag is touched.
		data.add(num,content);
		tag.add(num,"");
		Adapter.notifyDataSetChanged();
	}

	@Override
	public void 删除项目(int num) {
		// remove(int) removes by position, so both lists stay aligned.
		data.remove(num);
		tag.remove(num);
		Adapter.notifyDataSetChanged();
	}

	@Override
	public void 清空项目() {
		data.clear();
		tag.clear();
		Adapter.notifyDataSetChanged();
	}

	@Override
	public int 取项目数() {
		return data.size();
	}

	@Override
	public String 取项目内容(int num) {
		return data.get(num);
	}

	@Override
	public void 置项目内容(int num, String content) {
		data.set(num, content);
		Adapter.notifyDataSetChanged();
	}

	@Override
	public String 取项目标记(int num) {
		return tag.get(num);
	}

	@Override
	public void 置项目标记(int num, String tag) {
		// Marks are never displayed, so no adapter refresh is needed here.
		this.tag.set(num, tag);
	}

	@Override
	public void 置选中项目颜色(int color) {
		selectedColor = color;
		// Takes effect at the next onItemSelected call, not on the row already shown.
		已设置颜色 = true ;
	}


	@Override
	public void 弹出列表项() {
		Spinner sp = (Spinner) getView();
        // performClick on a Spinner opens its drop-down list.
        sp.performClick();
	}
    
	@Override
	public int 现行选中项() {
		return selection;
	}


	@Override
	public void 现行选中项(int num) {
		selection = num ;
		Spinner sp = (Spinner) getView();
		// If the Spinner reports this change through onItemSelected, and the first callback has
		// already been consumed, 表项被选择 is also raised for num.
		sp.setSelection(num , true);
		sp.invalidate();
	}


}
