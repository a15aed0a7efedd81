/*
 * Small string and date helpers: null or blank checks, relative time labels built from
 * calendar-day and elapsed-time differences, elapsed-duration text, and date formatting in the
 * default locale.
 */
package cn.com.pelrara.ttamapnavi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StringUtil {
	/**
	 * 判空操作 判断对象str是否为空或者空字符串
	 */
	public static boolean isNull(String str) {
		// Whitespace counts as content here; isNullorSpace treats "  " as empty.
		if (str == null || str.equals(""))
			return true;
		else
			return false;
	}

	/**
	 * 判空操作 判断对象str是否为空或者空格字符
	 */
	public static boolean isNullorSpace(String str) {
		if (str == null || str.trim().equals(""))
			return true;
		else
			return false;
	}

	/**
	 * 判空操作 判断对象str是否为空、空格字符或者"null"
	 */
	public static boolean isNull2(String str) {
		// Also treats the literal text null in any case, e.g. " NULL ", as empty.
		if (str == null || str.trim().equals("")
				|| str.trim().equalsIgnoreCase("null"))
			return true;
		else
			return false;
	}

	/**
	 * 对传递的日期返回友好的解释格式<br>
	 * 如刚刚,xx分钟前,半小时前,xx小时前,H时m分,昨天,前天,M月d日等<br>
	 */
	public static String friendlyFormat(Date date) {
		if (date == null)
			return "未知";
		SimpleDateFormat dateFormater = null;
		Date now = new Date();
		// Any future time returns 刚刚 before the day difference is computed.
		if (now.before(date)) {
			return "刚刚";
		}
		// getDayDiff(date, now) counts the calendar days that date lies before now.
		int days = (int) getDayDiff(date, now);
		if (days > 0) {
			if (days > 2) {
				if (isSameYear(now, date)) {
					dateFormater = new SimpleDateFormat("M月d日");
				} else {
					dateFormater = new SimpleDateFormat("yyyy年M月d日");
				}
				return formatDate(date, dateFormater.toPattern());
			} else if (days == 2) {
				return "前天";
			} else if (days == 1) {
				return "昨天";
			}
		}
		if (!isSameDay(now, date)) {
			return "昨天";
		}

		// Counts whole elapsed hours on the same day: 7 hours ago prints the clock time with H时m分,
		// and 3 hours ago gives 3小时前.
		int hours = (int) ((now.getTime() - date.getTime()) / (1000 * 3600));
		if (hours > 6) {
			return formatDate(date, "H时m分");
		}
		if (hours > 0) {
			return hours + "小时前";
		}
		// Under an hour: 2 minutes gives 刚刚, 10 minutes gives 10分钟前, and 45 minutes gives 半小时前.
		int minutes = (int) ((now.getTime() - date.getTime()) / (1000 * 60));
		if (minutes < 3) {
			return "刚刚";
		}
		if (minutes < 30) {
			return minutes + "分钟前";
		} else if (minutes >= 30) {
			return "半小时前";
		}
		return "未知";
	}
	/**
	 * 对传递的日期返回友好的解释格式<br>
	 * 如刚刚,xx分钟前,半小时前,昨天,前天,M月d日,yyyy-MM-dd HH:mm等<br>
	 */
	public static String friendlyFormat2(Date date) {
		if (date == null)
			return "未知";
		SimpleDateFormat dateFormater = null;
		Date now = new Date();
		int days = (int) getDayDiff(date, now);
		if (days > 0) {
			if (days > 2) {
				if (isSameYear(now, date)) {
					dateFormater = new SimpleDateFormat("M月d日");
				} else {
					dateFormater = new SimpleDateFormat("yyyy年M月d日");
				}
				return formatDate(date, dateFormater.toPattern());
			} else if (days == 2) {
				return "前天";
			} else if (days == 1) {
				return "昨天";
			}
		}
		if (!isSameDay(now, date)) {
			return formatDate(date, "yyyy-MM-dd HH:mm");
		}

		int hours = (int) ((now.getTime() - date.getTime()) / (1000 * 3600));
		// Two or more elapsed hours on the same day show the full timestamp instead of an hour
		// count.
		if (hours > 1) {
			return formatDate(date, "yyyy-MM-dd HH:mm");
		}
		int minutes = (int) ((now.getTime() - date.getTime()) / (1000 * 60));
		if (minutes < 3) {
			return "刚刚";
		}
		if (minutes < 30) {
			return minutes + "分钟前";
		} else if (minutes >= 30) {
			return "半小时前";
		}
		return "未知";
	}
	/**
	 * Compares formatted calendar dates in the default time zone, so 23:59 and 00:01 of the next
	 * day count as different days.
	 */
	private static boolean isSameDay(Date d1, Date d2) {
		return formatDate(d1, "yyyy-MM-dd").equals(formatDate(d2, "yyyy-MM-dd"));
	}

	private static boolean isSameYear(Date d1, Date d2) {
		return formatDate(d1, "yyyy").equals(formatDate(d2, "yyyy"));
	}

	/**
	 * Each call builds its own SimpleDateFormat, so no formatter instance is shared between calls;
	 * a null date gives an empty string.
	 */
	public static String formatDate(Date date, String pattern) {
		if (date != null) {
			SimpleDateFormat dateFormater = new SimpleDateFormat(pattern,
					Locale.getDefault());
			return dateFormater.format(date);
		} else {
			return "";
		}
	}

	/**
	 * Zeroes the time of day on both dates and returns d2 minus d1 in whole days; the rounding
	 * keeps 23- or 25-hour days from daylight-saving shifts at ±1.
	 */
	private static long getDayDiff(Date d1, Date d2) {
		Calendar now = Calendar.getInstance();
		now.setTime(d1);
		Calendar mentionDate = Calendar.getInstance();
		mentionDate.setTime(d2);
		now.set(java.util.Calendar.HOUR_OF_DAY, 0);
		now.set(java.util.Calendar.MINUTE, 0);
		now.set(java.util.Calendar.SECOND, 0);
		now.set(java.util.Calendar.MILLISECOND, 0);
		mentionDate.set(java.util.Calendar.HOUR_OF_DAY, 0);
		mentionDate.set(java.util.Calendar.MINUTE, 0);
		mentionDate.set(java.util.Calendar.SECOND, 0);
		mentionDate.set(java.util.Calendar.MILLISECOND, 0);
		long diff = mentionDate.getTime().getTime() - now.getTime().getTime();
		return Math.round(diff / (24 * 60 * 60 * 1000.0));
	}

	/**
	 * 获得时间差
	 * 
	 * @return 返回时间差
	 */
	public static String getDatePoor(String start, String end) {
		String str = "";
		if ((start != null && !start.equals(""))
				&& (end != null && !end.equals(""))) {
			SimpleDateFormat dateformat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			long ds = 0;
			try {
				// A parse failure is only printed; ds stays 0 and the method returns an empty
				// string.
				ds = dateformat.parse(end).getTime()
						- dateformat.parse(start).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Example: 93605000 ms splits into 1 day, 2 hours, 0 minutes and 5 seconds and prints
			// as 1天2小时5秒, because zero parts are skipped; a zero or negative difference yields an
			// empty string.
			long diffSeconds = ds / 1000 % 60;
			long diffMinutes = ds / (60 * 1000) % 60;
			long diffHours = ds / (60 * 60 * 1000) % 24;
			long diffDays = ds / (24 * 60 * 60 * 1000);

			if (ds > 0 && diffDays > 0)
				str = diffDays + "天";
			if (ds > 0 && diffHours > 0)
				str += diffHours + "小时";
			if (ds > 0 && diffMinutes > 0)
				str += diffMinutes + "分钟";
			if (ds > 0 && diffSeconds > 0)
				str += diffSeconds + "秒";
		}
		return str;
	}
	/**
	 * 获得时间差
	 * 
	 * @return 返回时间差
	 */
	public static String getDatePoor(Date startDate, Date endDate) {
		String str = "";
		if (startDate != null && endDate != null) {
			long ds = endDate.getTime() - startDate.getTime();

			long diffSeconds = ds / 1000 % 60;
			long diffMinutes = ds / (60 * 1000) % 60;
			long diffHours = ds / (60 * 60 * 1000) % 24;
			long diffDays = ds / (24 * 60 * 60 * 1000);

			if (ds > 0 && diffDays > 0)
				str = diffDays + "天";
			if (ds > 0 && diffHours > 0)
				str += diffHours + "小时";
			if (ds > 0 && diffMinutes > 0)
				str += diffMinutes + "分钟";
			// Unlike the String overload, seconds are always appended for a positive difference,
			// so exactly 2 minutes gives 2分钟0秒.
			if (ds > 0)
				str += diffSeconds + "秒";
		}
		return str;
	}
	
	/**
	 * 将str字符串包装
	 * @param str 待处理的字符串
	 * @return str为自身值，如果为null则返回""
	 */
	public static String nullString(String str){
		if(str == null)
			return "";
		else
			return str;		
	}
}
