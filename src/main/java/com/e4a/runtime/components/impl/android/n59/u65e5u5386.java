/*
 * Declares the script-facing contract of a calendar view component. It covers the lunar text for a
 * date, month navigation, the displayed year and month, selecting one date, marking several dates
 * in a colour and colours for each part of the grid. Its events report a chosen date and a swipe
 * direction. The annotation requests read and write calendar permissions.
 */
package com.e4a.runtime.components.impl.android.n59;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.READ_CALENDAR,"
									+"android.permission.WRITE_CALENDAR")

public interface u65e5u5386 extends VisibleComponent{
	@SimpleFunction
	public java.lang.String 取农历(java.util.Calendar date);
	@SimpleFunction
	public void 显示下个月();
	@SimpleFunction
	public void 显示上个月();
	@SimpleFunction
	public void 显示现行月();
	@SimpleFunction
	public int 取现行显示年份();
	@SimpleFunction
	public int 取现行显示月份();
	/**
	 * The implementation treats month as 1-based, subtracting one before storing it.
	 */
	@SimpleFunction
	public void 选择指定日期(int year, int month, int day);
	/**
	 * The implementation parses each string as yyyy/MM/dd and marks all of them with the single
	 * colour given.
	 */
	@SimpleFunction
	public void 标记指定日期(java.lang.String[] dates, int color);
	@SimpleFunction
	public void 显示指定年月(int year, int month);
	@SimpleFunction
	public void 置背景颜色(int color);
	@SimpleFunction
	public void 置星期背景色(int color);
	@SimpleFunction
	public void 置星期前景色(int color);
	@SimpleFunction
	public void 置日期背景色(int color);
	@SimpleFunction
	public void 置当前日期背景色(int color);
	@SimpleFunction
	public void 置选中日期背景色(int color);
	@SimpleFunction
	public void 置当前月公历前景色(int color);
	@SimpleFunction
	public void 置非当前月公历前景色(int color);
	@SimpleFunction
	public void 置当前月农历前景色(int color);
	@SimpleFunction
	public void 置非当前月农历前景色(int color);
	@SimpleEvent
	public void 日期被选择(java.lang.String 被选择日期);
	/**
	 * direction is 4 for a right-to-left fling and 5 for left-to-right, as raised by the
	 * implementation.
	 */
	@SimpleEvent
	public void 触摸手势(int direction);
}
