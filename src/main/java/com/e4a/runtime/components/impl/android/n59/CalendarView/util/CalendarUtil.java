/*
 * Converts a Gregorian date to a lunar year and day by counting whole days from a fixed base date
 * and walking through the per-year table. The constructor does the whole walk and stores only the
 * year and day. The string methods then format those two fields and return an empty string when
 * the date fell outside the table. getCurrentDay is a separate static formatter that uses no lunar
 * state.
 */
package com.e4a.runtime.components.impl.android.n59.CalendarView.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历计算: 公历日期转农历年、月、日 (1900-2100), 干支纪年与生肖.
 */
public class CalendarUtil {
	// 1900-2100 每年农历信息: 低4位为闰月(0为无闰月), 第5-16位为正月至十二月大小(1为30天), 第17位为闰月大小
	private static final int[] lunarInfo = {
		0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
		0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
		0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
		0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
		0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
		0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
		0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
		0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
		0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
		0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
		0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
		0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
		0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
		0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
		0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
		0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
		0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
		0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
		0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
		0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
		0x0d520 };

	/**
	 * Both arrays are indexed by (year - 4) modulo their length in cyclical().
	 */
	private static final String[] Gan = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
	private static final String[] Zhi = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
	private static final String[] Animals = { "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪" };
	/**
	 * Chosen by day / 10; it gives the prefix for days 1-9, 11-19, 21-29 and 30.
	 */
	private static final String[] chineseTen = { "初", "十", "廿", "三" };
	private static final String[] chineseNumber = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十" };

	// 农历年、日; 超出1900-2100时年为0
	private int year;
	/**
	 * Day of the lunar month, counted from 1.
	 */
	private int day;

	/**
	 * 以公历日期计算农历日期
	 */
	public CalendarUtil(Calendar cal) {
		// 以UTC的日数相减, 避开时区和夏令时
		Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
		// clear() zeroes the time fields, so both instants fall at midnight UTC and their
		// difference divides into a whole number of days.
		utc.clear();
		utc.set(1900, Calendar.JANUARY, 31); // 1900年正月初一
		long base = utc.getTimeInMillis();
		utc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		// Days from the base date; the base itself gives 0.
		int offset = (int) ((utc.getTimeInMillis() - base) / 86400000L);
		// Dates before the base leave year at 0, so every formatter returns an empty string.
		if (offset < 0) {
			return;
		}
		int y = 1900;
		// Subtracts whole lunar years; for example, an offset of 400 with a 355-day first year
		// leaves 45 days into the second year.
		for (; y <= 2100 && offset >= yearDays(y); y++) {
			offset -= yearDays(y);
		}
		// The date lies past the last year in the table, so year stays 0.
		if (y > 2100) {
			return;
		}
		// The low four bits give the number of the month that is followed by a leap month; 0 means
		// the year has none.
		int leapMonth = lunarInfo[y - 1900] & 0xf;
		boolean leap = false;
		int m = 1;
		// It ends within the year because the year loop left offset below yearDays(y), which
		// counts all twelve months and any leap month.
		while (true) {
			int days = monthDays(y, m);
			if (offset < days) {
				break;
			}
			offset -= days;
			// The leap block is tried right after its regular month; if leapMonth is 4, the order
			// is month 4, leap 4, then month 5.
			if (leap == false && m == leapMonth) {
				// 闰月紧随其同名月之后
				leap = true;
				days = leapDays(y);
				if (offset < days) {
					break;
				}
				offset -= days;
			}
			leap = false;
			m++;
		}
		year = y;
		// The remaining offset is zero-based, so an offset of 0 is the first day of the month.
		day = offset + 1;
	}

	// 农历y年的总天数
	private static int yearDays(int y) {
		// 348 is 12 months of 29 days; each set month bit adds one day, so a year with 7 long
		// months and no leap month has 355 days.
		int sum = 348;
		// i runs 0x8000, 0x4000, … down to 0x10: twelve bits, one for each month.
		for (int i = 0x8000; i > 0x8; i >>= 1) {
			if ((lunarInfo[y - 1900] & i) != 0) {
				sum += 1;
			}
		}
		return sum + leapDays(y);
	}

	// 农历y年闰月的天数
	private static int leapDays(int y) {
		if ((lunarInfo[y - 1900] & 0xf) == 0) {
			return 0;
		}
		// Bit 0x10000 decides between 30 and 29 days for the leap month.
		return (lunarInfo[y - 1900] & 0x10000) != 0 ? 30 : 29;
	}

	// 农历y年m月的天数
	private static int monthDays(int y, int m) {
		// Month 1 tests 0x8000 and month 12 tests 0x10, the same bits yearDays counts.
		return (lunarInfo[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
	}

	/**
	 * 干支纪年, 如"甲子"
	 */
	public String cyclical() {
		if (year == 0) {
			return "";
		}
		// For year 1984, 1980 % 10 = 0 and 1980 % 12 = 0, giving the first entries of both arrays.
		return Gan[(year - 4) % 10] + Zhi[(year - 4) % 12];
	}

	/**
	 * 生肖
	 */
	public String animalsYear() {
		if (year == 0) {
			return "";
		}
		return Animals[(year - 4) % 12];
	}

	/**
	 * 农历日, 如"初一"、"廿三"
	 */
	public String getDay() {
		if (year == 0) {
			return "";
		}
		// Without these cases, 10 would yield chineseTen[1] + chineseNumber[9] and 20 would yield
		// chineseTen[2] + chineseNumber[9].
		if (day == 10) {
			return "初十";
		}
		if (day == 20) {
			return "二十";
		}
		if (day == 30) {
			return "三十";
		}
		// Day 1 gives chineseTen[0] + chineseNumber[0]; day 23 gives chineseTen[2] +
		// chineseNumber[2].
		return chineseTen[day / 10] + chineseNumber[(day - 1) % 10];
	}

	/**
	 * 公历日期文本, yyyy/MM/dd
	 */
	public static String getCurrentDay(Calendar cal) {
		// A fixed Locale.US keeps the digits ASCII whatever the device locale is.
		return String.format(java.util.Locale.US, "%04d/%02d/%02d", cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}
}
