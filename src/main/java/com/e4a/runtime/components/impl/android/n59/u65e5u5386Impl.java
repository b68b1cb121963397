/*
 * Shows a month grid of seven columns whose cells come from CalendarGridViewAdapter, which is
 * given the Calendar held in currentCalendar. Navigation methods change or replace
 * currentCalendar, pass it to the adapter's update and call notifyDataSetChanged. Selection and
 * marking go through setSelectedDate and setSelectedDateArray the same way, and the colour setters
 * forward to the adapter before that refresh. A cell click reads the Date stored as the cell's
 * tag, selects it and raises 日期被选择, while a mostly horizontal fling raises 触摸手势. The grid, adapter
 * and calendar are created in createView, so methods using them need it to have run.
 */
package com.e4a.runtime.components.impl.android.n59;

import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.n59.CalendarView.adapter.CalendarGridViewAdapter;
import com.e4a.runtime.components.impl.android.n59.CalendarView.util.CalendarUtil;
import com.e4a.runtime.events.EventDispatcher;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class u65e5u5386Impl extends ViewComponent implements u65e5u5386,AdapterView.OnItemClickListener{
	/*
	 * 初始化
	 */
	// 当前日历
	private Calendar currentCalendar;

	// 现行显示年份
	private int currentYear = 0;
	// 现行显示月份
	private int currentMonth = 0;
	// 现行显示日
	private int currentDay = 0;

	// 网格视图
	private GridView currentGridView;

	// 日历网格适配器
	private CalendarGridViewAdapter currentGridAdapter;

	/*
	 * 手势
	 */
	private GestureDetector mGestureDetector;

	public u65e5u5386Impl (ComponentContainer container) 
    {  
        super(container);  
		
    }  
	
	@Override
    protected View createView() 
    {
		// 当前日历
        currentCalendar = Calendar.getInstance();
		
		// 网格视图
		currentGridView = new GridView(mainActivity.getContext());
		// 日历网格适配器
		currentGridAdapter = new CalendarGridViewAdapter(mainActivity.getContext(), currentCalendar);
		// 设置适配器
		currentGridView.setAdapter(currentGridAdapter);
		// 设置事件监听
		currentGridView.setOnItemClickListener(this);
		// 设置列数
		currentGridView.setNumColumns(7);
		// 设置为拉伸列宽
		currentGridView.setStretchMode(android.widget.GridView.STRETCH_COLUMN_WIDTH);
		// 设置格子上下间距
		currentGridView.setVerticalSpacing(1);
		// 设置格子左右间距
		currentGridView.setHorizontalSpacing(1);
		// 设置背景
		currentGridView.setBackgroundColor(Color.BLUE);
		currentGridView.setPadding(0, 0, 0, 0);

		// 添加手势
		mGestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
			// 滑动
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
			{
				// 滑动长度
				int deltaX = (int) (e1.getRawX() - e2.getRawX());
				// Both deltas are start minus end, so a finger moving left or up gives a positive
				// value.
				int deltaY = (int) (e1.getRawY() - e2.getRawY());
				// 横向滑的...
				if (Math.abs(deltaX) > Math.abs(deltaY)) 
				{
					// 右左滑动:4  左右滑动:5
					int 方向 = deltaX > 0 ? 4 : 5;
					// Example: a fling from x 300 to x 100 with little vertical movement gives
					// deltaX 200, which exceeds |deltaY|, so 4 is raised and the fling is
					// consumed.
					触摸手势(方向);
					return true;
				}

				// Mostly vertical flings, including ties where both distances are equal, are not
				// consumed.
				return false;
			}

			// 平移
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) 
			{
				// The scroll, tap and double-tap callbacks consume nothing, so those gestures stay
				// with the GridView's own scrolling and item clicks.
				return false;
			}

			// 单击
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) 
			{
				return false;
			}

			// 双击
			@Override
			public boolean onDoubleTap(MotionEvent e) 
			{
				return false;
			}
		});

		currentGridView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent ev) 
			{
				// 手势识别处理了该事件时，不再继续传递
				if(mGestureDetector.onTouchEvent(ev))
				{
					return true;
				}

				return false;
			}
		});

		return currentGridView;
    }

	/**
	 * 手势事件
	 *
	 * @param direction : 4右左滑动,5左右滑动
	 */
	public void 触摸手势(int direction)
	{
		EventDispatcher.dispatchEvent(this, "触摸手势", direction);
	}

	/**
	 * 格子点击
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// 获取对应的日期
		LinearLayout txtDay = (LinearLayout)currentGridView.findViewById(5000 + position);
		// Cells are looked up by id 5000 plus the adapter position, so position 10 needs a cell
		// with id 5010; a missing cell or one without a Date tag is ignored.
		if (txtDay != null) 
		{
			// 没有日期数据的格子不处理
			if (txtDay.getTag() == null) 
			{
				return;
			}

			// 返回一个选中的日期
			Date dt = (Date) txtDay.getTag();
			Calendar calSelected = Calendar.getInstance();
			calSelected.setTime(dt);
			// The selection is a new Calendar built from the tag, and the grid is refreshed before
			// 日期被选择 fires, with the day text produced by CalendarUtil.getCurrentDay.
			currentGridAdapter.setSelectedDate(calSelected);
			currentGridAdapter.notifyDataSetChanged();

			// 触发日期被选择事件
			日期被选择(CalendarUtil.getCurrentDay(calSelected));
		}
	}

	/*
	 * 公开事件
	 */

	/**
	 * 日期被选择
	 */
	public void 日期被选择(java.lang.String 被选择日期)
	{
		EventDispatcher.dispatchEvent(this, "日期被选择", 被选择日期);
	}

	/*
	 * 公开方法
	 */

	/**
	 * 取农历日期
	 *
	 * @param date
	 */
	public java.lang.String 取农历(java.util.Calendar date)
	{
		CalendarUtil cu = new CalendarUtil(date);
		
		// Concatenates cyclical(), animalsYear(), the character 年 and getDay() from a CalendarUtil
		// built on the given date.
		return cu.cyclical()+ cu.animalsYear() + "年"+ cu.getDay() ;
	}

	/**
	 * 显示下个月
	 */
	public void 显示下个月()
	{
		// 前进一个月
		currentGridAdapter.update(currentCalendar);
		// update receives currentCalendar unchanged, because unlike 显示上个月 and 显示指定年月 this method
		// sets no field before refreshing.
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 显示上个月
	 */
	public void 显示上个月()
	{
		// Steps back two months in place: MONTH 3 (April) becomes 1 (February), and from JANUARY
		// (0) the value -2 rolls into November of the previous year when the lenient Calendar
		// recomputes.
		currentCalendar.set(Calendar.MONTH, currentCalendar.get(Calendar.MONTH) - 2);
		currentGridAdapter.update(currentCalendar);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 显示现行月
	 */
	public void 显示现行月()
	{
		// 重新创建一个日历
		currentCalendar = Calendar.getInstance();
		currentGridAdapter.update(currentCalendar);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 取现行显示年份
	 */
	public int 取现行显示年份()
	{
		int year = currentCalendar.get(Calendar.YEAR);
		int month = currentCalendar.get(Calendar.MONTH);
		// Reads currentCalendar as one month past the displayed month: when MONTH is JANUARY, the
		// shown month is December of the previous year, so the year is reduced by one.
		if (month == Calendar.JANUARY) 
		{
			// 如果是1月份，月份会提前
			year--;
		}
		return year;
	}

	/**
	 * 取现行显示月份
	 */
	public int 取现行显示月份()
	{
		int month = currentCalendar.get(Calendar.MONTH);
		// The 0-based MONTH is returned as the 1-based shown month, one behind it: MONTH 3 (April)
		// returns 3 (March), and JANUARY (0) returns 12 to match the year decrement in 取现行显示年份.
		if (month == Calendar.JANUARY) 
		{
			// 如果是1月份，月份会提前
			month = 12;
		}
		return month;
	}

	/**
	 * 选择指定日期
	 *
	 * @param year
	 * @param month
	 * @param day
	 */
	public void 选择指定日期(int year, int month, int day)
	{
		Calendar calSelected = Calendar.getInstance();
		// month is 1-based, so 3 becomes index 2 (March); the time of day stays at the current
		// time from getInstance.
		calSelected.set(year, month - 1, day);
		currentGridAdapter.setSelectedDate(calSelected);
		currentGridAdapter.notifyDataSetChanged();
		currentGridView.invalidate();
	}

	/**
	 * 标记指定日期
	 *
	 * @param dates
	 * @param color
	 */
	public void 标记指定日期(java.lang.String[] dates, int color)
	{
		// 把字符型的日期转换成Calendar
		Calendar[] calSelectedArray = new Calendar[dates.length];
		for (int i = 0; i < dates.length; i++) 
		{
			// Each slot starts at the current date and time, so an entry that fails to parse marks
			// today instead of being skipped.
			Calendar cal = new GregorianCalendar();// 创建一个日历引用
			Date date = null; // 初始化
			try {
				// 日期格式
				DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
				// Entries must match yyyy/MM/dd, with the year, month and day separated by
				// slashes; a parsed entry lands at midnight local time.
				date = dateFormat.parse(dates[i]);// 获得该日期Date
				// 通过格式化好的日期字符串Date生成相应的日历
				cal.setTime(date);
			} catch (ParseException pe) {
			}
			calSelectedArray[i] = cal;
		}
		// The whole array and one colour go to the adapter in one call, so all listed dates share
		// that colour; an empty input passes an empty array.
		currentGridAdapter.setSelectedDateArray(calSelectedArray, color);
		currentGridAdapter.notifyDataSetChanged();
		currentGridView.invalidate();
	}

	/**
	 * 显示指定年月
	 *
	 * @param year
	 * @param month
	 */
	public void 显示指定年月(int year, int month)
	{
		// 年
		currentCalendar.set(Calendar.YEAR, year);
		// 月分是从0开始的，所以要减1
		currentCalendar.set(Calendar.MONTH, month - 1);
		// Both fields are set on currentCalendar before update; month 1 maps to JANUARY (0), and
		// 13 rolls into January of the following year under lenient recompute.
		currentGridAdapter.update(currentCalendar);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置背景颜色
	 *
	 * @param color
	 */
	public void 置背景颜色(int color)
	{
		// Only the GridView's own background changes; the 1-pixel spacing set in createView lets
		// this colour show between cells.
		currentGridView.setBackgroundColor(color);
		currentGridView.invalidate();
	}

	/**
	 * 置星期背景色
	 *
	 * @param color
	 */
	public void 置星期背景色(int color)
	{
		// Each colour setter from here on forwards the value to the adapter and calls
		// notifyDataSetChanged so the GridView re-requests its cells.
		currentGridAdapter.置星期背景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置星期前景色
	 *
	 * @param color
	 */
	public void 置星期前景色(int color)
	{
		currentGridAdapter.置星期前景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置日期背景色
	 *
	 * @param color
	 */
	public void 置日期背景色(int color)
	{
		currentGridAdapter.置日期背景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置当前日期背景色
	 *
	 * @param color
	 */
	public void 置当前日期背景色(int color)
	{
		currentGridAdapter.置当前日期背景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置选中日期背景色
	 *
	 * @param color
	 */
	public void 置选中日期背景色(int color)
	{
		currentGridAdapter.置选中日期背景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置当前月公历前景色
	 *
	 * @param color
	 */
	public void 置当前月公历前景色(int color)
	{
		currentGridAdapter.置当前月公历前景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置非当前月公历前景色
	 *
	 * @param color
	 */
	public void 置非当前月公历前景色(int color)
	{
		currentGridAdapter.置非当前月公历前景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置当前月农历前景色
	 *
	 * @param color
	 */
	public void 置当前月农历前景色(int color)
	{
		currentGridAdapter.置当前月农历前景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

	/**
	 * 置非当前月农历前景色
	 *
	 * @param color
	 */
	public void 置非当前月农历前景色(int color)
	{
		currentGridAdapter.置非当前月农历前景色(color);
		currentGridAdapter.notifyDataSetChanged();
	}

}
