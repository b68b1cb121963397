/*
 * Builds the cells of a calendar grid: one row of weekday names followed by six weeks of dates
 * that start on the Sunday on or before the shown month's first day. update fills the parallel
 * date and lunar-day arrays once per shown month, so getView only reads them. getView builds a
 * two-line cell or reuses a recycled one, then colours it from the shared colour fields, today's
 * date, the marked dates and the selected date.
 */
package com.e4a.runtime.components.impl.android.n59.CalendarView.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e4a.runtime.components.impl.android.n59.CalendarView.util.CalendarUtil;

import java.util.Calendar;

/**
 * 日历网格适配器: 第一行为星期, 其后六周的日期, 每格显示公历日和农历日.
 * 每格的id为5000+位置, 标记为该格的Date (星期格为null).
 */
public class CalendarGridViewAdapter extends BaseAdapter {
	/**
	 * The length of this array is the offset between adapter positions and date indexes, so
	 * position 7 is the first date cell.
	 */
	private static final String[] 星期 = { "日", "一", "二", "三", "四", "五", "六" };

	private Context mContext;
	// 显示中的年月
	private int 显示年;
	private int 显示月;
	// 六周的日期及其农历日
	private Calendar[] 日期 = new Calendar[42];
	private String[] 农历 = new String[42];
	// 选中日期
	private Calendar 选中日期;
	// 标记日期及其颜色
	private Calendar[] 标记日期 = new Calendar[0];
	private int 标记颜色;

	/**
	 * Default colours; each setter below only stores a value, which takes effect the next time
	 * getView draws a cell.
	 */
	private int 星期背景色 = 0xFFDDDDDD;
	private int 星期前景色 = Color.BLACK;
	private int 日期背景色 = Color.WHITE;
	private int 当前日期背景色 = 0xFFFFF0A0;
	private int 选中日期背景色 = 0xFFFFA040;
	private int 当前月公历前景色 = Color.BLACK;
	private int 非当前月公历前景色 = Color.LTGRAY;
	private int 当前月农历前景色 = Color.DKGRAY;
	private int 非当前月农历前景色 = Color.LTGRAY;

	public CalendarGridViewAdapter(Context context, Calendar cal) {
		mContext = context;
		update(cal);
	}

	/**
	 * 显示cal所在的月, 然后把cal推后一个月
	 */
	public void update(Calendar cal) {
		// The caller's calendar is changed here and again at the end, so after the call it points
		// to the first day of the following month.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		显示年 = cal.get(Calendar.YEAR);
		显示月 = cal.get(Calendar.MONTH);
		// 从该月1日所在周的星期日开始
		Calendar day = (Calendar) cal.clone();
		// SUNDAY is 1, so this steps back 0 to 6 days: if the first falls on a Wednesday
		// (DAY_OF_WEEK 4) the grid starts three days earlier.
		day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
		for (int i = 0; i < 日期.length; i++) {
			日期[i] = (Calendar) day.clone();
			// Computed once per shown month, so getView does no lunar arithmetic while scrolling.
			农历[i] = new CalendarUtil(day).getDay();
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		cal.add(Calendar.MONTH, 1);
	}

	public void setSelectedDate(Calendar cal) {
		选中日期 = cal;
	}

	/**
	 * getView loops over the array, so it must not be null; an empty array marks nothing.
	 */
	public void setSelectedDateArray(Calendar[] cals, int color) {
		标记日期 = cals;
		标记颜色 = color;
	}

	public void 置星期背景色(int color) {
		星期背景色 = color;
	}

	public void 置星期前景色(int color) {
		星期前景色 = color;
	}

	public void 置日期背景色(int color) {
		日期背景色 = color;
	}

	public void 置当前日期背景色(int color) {
		当前日期背景色 = color;
	}

	public void 置选中日期背景色(int color) {
		选中日期背景色 = color;
	}

	public void 置当前月公历前景色(int color) {
		当前月公历前景色 = color;
	}

	public void 置非当前月公历前景色(int color) {
		非当前月公历前景色 = color;
	}

	public void 置当前月农历前景色(int color) {
		当前月农历前景色 = color;
	}

	public void 置非当前月农历前景色(int color) {
		非当前月农历前景色 = color;
	}

	@Override
	public int getCount() {
		// Always 7 + 42 = 49, whatever month is shown.
		return 星期.length + 日期.length;
	}

	@Override
	public Object getItem(int position) {
		// Header cells have no date, so they return null; date cells return a Date for the stored
		// calendar.
		return position < 星期.length ? null : 日期[position - 星期.length].getTime();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Compares year and day of year, each read in its own calendar's time zone, so the time of day
	 * does not matter.
	 */
	private static boolean 同一天(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell already holds its two TextViews at children 0 and 1, which the code
		// below relies on.
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(mContext);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER);
			cell.setPadding(0, 4, 0, 4);
			TextView 公历日 = new TextView(mContext);
			公历日.setGravity(Gravity.CENTER);
			公历日.setTextSize(16);
			cell.addView(公历日);
			TextView 农历日 = new TextView(mContext);
			农历日.setGravity(Gravity.CENTER);
			农历日.setTextSize(10);
			cell.addView(农历日);
		}
		TextView 公历日 = (TextView) cell.getChildAt(0);
		TextView 农历日 = (TextView) cell.getChildAt(1);
		cell.setId(5000 + position);
		// Cells are recycled between header and date positions, so the tag and the lunar line's
		// visibility are reset on both paths.
		if (position < 星期.length) {
			// 星期行没有日期
			cell.setTag(null);
			cell.setBackgroundColor(星期背景色);
			公历日.setText(星期[position]);
			公历日.setTextColor(星期前景色);
			农历日.setVisibility(View.GONE);
			return cell;
		}
		Calendar d = 日期[position - 星期.length];
		// Leading and trailing days from the neighbouring months get the paler colours.
		boolean 当前月 = d.get(Calendar.YEAR) == 显示年 && d.get(Calendar.MONTH) == 显示月;
		cell.setTag(d.getTime());
		公历日.setText(String.valueOf(d.get(Calendar.DAY_OF_MONTH)));
		公历日.setTextColor(当前月 ? 当前月公历前景色 : 非当前月公历前景色);
		农历日.setVisibility(View.VISIBLE);
		农历日.setText(农历[position - 星期.length]);
		农历日.setTextColor(当前月 ? 当前月农历前景色 : 非当前月农历前景色);
		// Later checks override earlier ones, so the priority is selected, then marked, then
		// today, then the default.
		int 背景色 = 日期背景色;
		if (同一天(d, Calendar.getInstance())) {
			背景色 = 当前日期背景色;
		}
		for (Calendar c : 标记日期) {
			if (同一天(d, c)) {
				背景色 = 标记颜色;
			}
		}
		if (选中日期 != null && 同一天(d, 选中日期)) {
			背景色 = 选中日期背景色;
		}
		cell.setBackgroundColor(背景色);
		return cell;
	}
}
