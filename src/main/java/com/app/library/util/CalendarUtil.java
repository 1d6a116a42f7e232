/*
 * Date helpers on java.util.Calendar that convert between Date and {year, month, day} arrays with
 * 1-based months. They format dates as Chinese year-month-day text and weekday characters, and
 * build a month grid. getDaysListOfMonth puts the month's days in Sunday-start rows, padded with
 * days of the neighbouring months so the length is a multiple of 7. Each cell is an Item flagged
 * as inside or outside the requested month. Calendar's lenient set normalizes out-of-range fields,
 * so day 0 means the previous month's last day.
 */
package com.app.library.util;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class CalendarUtil {

	public static String formatVal(Number num) {
		// Pads to two digits: 3 gives "03", 12 stays "12", and larger numbers keep all digits.
		DecimalFormat df = new DecimalFormat("00");
		return df.format(num);
	}

	public static void print(Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, hence +1 when reading and -1 wherever a 1-based month is set.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		String format = "%s年%s月%s日 星期%s";
		String line = String.format(format, year, formatVal(month), formatVal(day), formatWeek(cal));
		System.out.println(line);
	}

	public static Date getDate(int[] data) {
		// getInstance starts at the current moment, so the Date keeps the current time of day;
		// only year, month and day are replaced.
		Calendar cal = Calendar.getInstance();
		cal.set(data[0], data[1] - 1, data[2]);
		return cal.getTime();
	}

	public static int[] getDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);

		return new int[] { year, month, day };
	}

	public static int[] getDate() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		int curYear = cal.get(Calendar.YEAR);
		int curMonth = cal.get(Calendar.MONTH) + 1;
		int curDate = cal.get(Calendar.DATE);

		return new int[] { curYear, curMonth, curDate };
	}

	public static String format(int[] data) {
		Calendar cal = Calendar.getInstance();
		// Normalizes through Calendar and writes the result back into the caller's array, so month
		// 13 becomes month 1 of the following year in place.
		cal.set(data[0], data[1] - 1, data[2]);
		data[0] = cal.get(Calendar.YEAR);
		data[1] = cal.get(Calendar.MONTH) + 1;
		data[2] = cal.get(Calendar.DATE);
		return data[0] + "年" + data[1] + "月" + data[2] + "日";
	}

	public static String format(int year, int month, int date) {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 1, date);
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH) + 1;
		date = cal.get(Calendar.DATE);
		return year + "年" + month + "月" + date + "日";
	}

	public static String format(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(year, month - 1, 1);
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH) + 1;
		return year + "年" + month + "月";
	}
	
	public static String formatWeek(Calendar cal) {
		String[] weeks = { "日", "一", "二", "三", "四", "五", "六" };
		// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes from "日".
		return weeks[cal.get(Calendar.DAY_OF_WEEK) - 1];
	}
	
	/**
	 * Holds a 1-based month; isCurrentMonth defaults to true and getDaysListOfMonth sets it for
	 * every cell.
	 */
	public static class Item implements Serializable {
		private final int year;
		private final int month;
		private final int day;

		private boolean isCurrentMonth = true;

		public Item(int year, int month, int day) {
			this.year = year;
			this.month = month;
			this.day = day;
		}

		public int getYear() {
			return year;
		}

		public int getMonth() {
			return month;
		}

		public int getDay() {
			return day;
		}

		public boolean isCurrentMonth() {
			return isCurrentMonth;
		}

		public void setCurrentMonth(boolean isCurrentMonth) {
			this.isCurrentMonth = isCurrentMonth;
		}
	}
	
	public static Date getWeekStartDate() {
		Calendar c = Calendar.getInstance();
		// The chosen Sunday depends on the calendar's first day of week from the default locale;
		// milliseconds are not cleared.
		c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		return c.getTime();
	}
	
	/**
	 * 获取当月天数
	 * @param year 年
	 * @param month 月
	 */
	public static int getMaxDay(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// Setting day 1 keeps the calendar inside the requested month; the maximum is then 28 to
		// 31.
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
	
	public static Item createItem(int year, int month, int date) {
		Calendar calendar = Calendar.getInstance();
		// Lenient normalization turns day 0 into the previous month's last day and negative days
		// further back.
		calendar.set(year, month - 1, date);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		date = calendar.get(Calendar.DATE);
		return new Item(year, month, date);
	}
	
	public static List<Item> getDaysListOfMonth(int year, int month) {
		LinkedList<Item> days = new LinkedList<Item>();

		Calendar preBeginCal = Calendar.getInstance();
		preBeginCal.set(year, month - 1, 1);
		// Number of cells before the 1st in a Sunday-start row: 0 when the 1st is a Sunday, 6 when
		// it is a Saturday.
		int week = preBeginCal.get(Calendar.DAY_OF_WEEK) - 1;

		// For week 3 this creates days -2, -1, 0, which are the previous month's last three days
		// in order.
		for (int i = week; i > 0; i--) {
			Item obj = createItem(year, month, 1 - i);
			obj.setCurrentMonth(false);
			days.add(obj);
		}
		final int maxDate = getMaxDay(year, month);
		for (int i = 0; i < maxDate; i++) {
			Item obj = createItem(year, month, i + 1);
			obj.setCurrentMonth(true);
			days.add(obj);
		}
		// Example: a 30-day month starting on Wednesday has 3 + 30 = 33 cells; 33 % 7 is 5, so 2
		// days of the next month are added, giving 35.
		if (days.size() % 7 != 0) {
			// The calendar still sits on the 1st, so adding a month never clamps the day, and
			// December rolls into January of the next year.
			preBeginCal.add(Calendar.MONTH, 1);
			int pre_year = preBeginCal.get(Calendar.YEAR);
			int pre_month = preBeginCal.get(Calendar.MONTH) + 1;
			int size = 7 - days.size() % 7;
			for (int i = 0; i < size; i++) {
				Item obj = createItem(pre_year, pre_month, i + 1);
				obj.setCurrentMonth(false);
				days.add(obj);
			}
		}
		return days;
	}
	
	public static boolean isToday(Item bean) {
		// Reads the current date on every call, so the answer follows the device clock and default
		// time zone.
		final int[] data = getDate();
		final int c_year = data[0];
		final int c_month = data[1];
		final int c_date = data[2];
		return bean.getYear() == c_year && bean.getMonth() == c_month && bean.getDay() == c_date;
	}
	
	/**
	 * Gives the same characters as formatWeek, but starting from a Date.
	 */
	public static String getWeek(Date date) {
		final Calendar c = Calendar.getInstance();
		c.setTime(date);
		int week = c.get(Calendar.DAY_OF_WEEK);
		String weekCn = null;
		if (Calendar.MONDAY == week) {
			weekCn = "一";
		} else if (Calendar.TUESDAY == week) {
			weekCn = "二";
		} else if (Calendar.WEDNESDAY == week) {
			weekCn = "三";
		} else if (Calendar.THURSDAY == week) {
			weekCn = "四";
		} else if (Calendar.FRIDAY == week) {
			weekCn = "五";
		} else if (Calendar.SATURDAY == week) {
			weekCn = "六";
		} else if (Calendar.SUNDAY == week) {
			weekCn = "日";
		}
		return weekCn;
	}
}
