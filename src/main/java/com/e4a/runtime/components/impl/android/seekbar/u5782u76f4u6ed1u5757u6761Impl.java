/*
 * Backs the slider component with a VerticalSeekBar built in createView. Its change listener
 * forwards progress changes and touch start and stop to the component's three events. Each
 * property method fetches the view again with getView and casts it, so the view must be the one
 * createView returned. The image setters load drawables by resource id from the main activity.
 */
package com.e4a.runtime.components.impl.android.seekbar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

public class u5782u76f4u6ed1u5757u6761Impl extends ViewComponent implements u5782u76f4u6ed1u5757u6761 {

    /**
     * 相对转换为像素
     */
    private int 取相对像素(int 数){
        mainActivity context = mainActivity.getContext();
        float scale = context.getResources().getDisplayMetrics().density;
        // Density scaling with rounding: density 1.5 and input 1 give 1*1.5+0.5 = 2.0, so 2
        // pixels; density 2.0 gives 2.5, cut to 2.
        return (int)(数 * scale + 0.5f);
    }



    public u5782u76f4u6ed1u5757u6761Impl(final ComponentContainer container) {
        super(container);
    }
    @Override
	protected View createView() {
        VerticalSeekBar seekBar = new VerticalSeekBar(mainActivity.getContext());
        seekBar.setFocusable(true);     //获取焦点
        // These starting values match the interface initializers of 100 and 0.
        seekBar.setMax(100);            //设置最大值
        seekBar.setProgress(0);         //设置当前值
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            	停止拖动();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            	开始拖动();
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            	// fromUser is ignored, so progress changes the bar reports that the user did not
            	// make still fire 位置被改变.
            	位置被改变(progress);
            }
        });
		return seekBar;
    }

   
    //最大位置
    @Override
    public int 最大位置(){
        VerticalSeekBar seekBar = (VerticalSeekBar)getView();
        return seekBar.getMax();
    }



    @Override
    public void 最大位置(int 数值) {
        VerticalSeekBar seekBar = (VerticalSeekBar)getView();
        seekBar.setMax(数值);
    }
    //位置
    @Override
    public int 位置(){
        VerticalSeekBar seekBar = (VerticalSeekBar)getView();
        return seekBar.getProgress();
    }

    @Override
    public void 位置(int 数值) {
        VerticalSeekBar seekBar = (VerticalSeekBar)getView();
        seekBar.setProgress(数值);
    }

    //滑块图片
    @Override
    public void 滑块图片(int 图片) {
        VerticalSeekBar seekBar = (VerticalSeekBar)getView();
        // 图片 is used as a drawable resource id in the main activity's resources.
        Drawable thumb = mainActivity.getContext().getResources().getDrawable(图片);
        seekBar.setThumb(thumb);
        //滑块偏移固定为 1 个相对像素
        seekBar.setThumbOffset(取相对像素(1));  
    }
    //进度图片
    @Override
    public void 进度图片(int 图片) {
        VerticalSeekBar seekBar = (VerticalSeekBar)getView();
        Drawable progressDrawable = mainActivity.getContext().getResources().getDrawable(图片);
        seekBar.setProgressDrawable(progressDrawable);
        // Padding is set to zero after the drawable swap, clearing any padding the bar had around
        // its track.
        seekBar.setPadding(0, 0, 0, 0);
    }


    @Override
    public void 位置被改变(int 进度) {
        EventDispatcher.dispatchEvent(this, "位置被改变", 进度);
    }

    //拖动
    @Override
    public void 开始拖动() {
        EventDispatcher.dispatchEvent(this, "开始拖动");
    }

    //拖动
    @Override
    public void 停止拖动() {
        EventDispatcher.dispatchEvent(this, "停止拖动");
    }
}
