/*
 * Wraps an Android SeekBar: the position and maximum properties read and write its progress and
 * max directly, so the view holds all state, and the three listener callbacks are forwarded as the
 * component's three events.
 */
package com.e4a.runtime.components.impl.android.n25;

import android.widget.SeekBar;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

public class u6c34u5e73u6ed1u5757u6761Impl extends ViewComponent implements u6c34u5e73u6ed1u5757u6761,SeekBar.OnSeekBarChangeListener  {
	
    public u6c34u5e73u6ed1u5757u6761Impl(ComponentContainer container) {
		super(container);
    }

	@Override
	protected android.view.View createView() {
		SeekBar view = new SeekBar(mainActivity.getContext());
		view.setFocusable(true);
		// Matches the interface defaults of 0 for position and 100 for maximum.
		view.setMax(100);
		view.setProgress(0);
		view.setOnSeekBarChangeListener(this);
		return view;
	}

	@Override
	public int 最大位置() {
		SeekBar view = (SeekBar)getView();
		return view.getMax();
	}

	@Override
	public void 最大位置(int MaxVal) {
		SeekBar view = (SeekBar)getView();
		view.setMax(MaxVal);
	}

	@Override
	public int 位置() {
		SeekBar view = (SeekBar)getView();
		return view.getProgress();
	}

	@Override
	public void 位置(int CValue) {
		SeekBar view = (SeekBar)getView();
		view.setProgress(CValue);
	}

	//设置滑块图片
	@Override
	public void 滑块图片(int 图片) {
		SeekBar view = (SeekBar) getView();
		view.setThumb(mainActivity.getContext().getResources().getDrawable(图片));
		// The offset is 1 dp in pixels; at density 2.0 this is (int)(1 * 2.0 + 0.5) = 2.
		view.setThumbOffset(取相对像素(1));//移动滑块基位置
	}
	
	// dp 转换为像素
	private int 取相对像素(int Value) {
        final float scale = mainActivity.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (Value * scale + 0.5f);
	}

	@Override
	public void 进度图片(int 图片) {
		SeekBar view = (SeekBar) getView();
		view.setProgressDrawable(mainActivity.getContext().getResources().getDrawable(图片));
		// Zero padding lets the new progress drawable fill the whole view.
		view.setPadding(0,0,0,0);//背景框归0
	}
	
	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// fromUser is ignored, so both drags and calls to 位置 raise 位置被改变.
		位置被改变(progress);
	}

	@Override
	public void 位置被改变(int position) {
		 EventDispatcher.dispatchEvent(this, "位置被改变",position); 
	}	

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {// 滚动条开始选择
		开始拖动();
	}

	@Override
	public void 开始拖动() {
		 EventDispatcher.dispatchEvent(this, "开始拖动"); 
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {// 滚动条选择结束
		停止拖动();
	}

	@Override
	public void 停止拖动() {
		 EventDispatcher.dispatchEvent(this, "停止拖动"); 
	}	
}
