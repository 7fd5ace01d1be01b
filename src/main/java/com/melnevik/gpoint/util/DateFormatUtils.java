/*
 * Converts between date strings, Date objects and display text, mostly Chinese. Most methods chain
 * parseDate into formatDate. parseDate returns null on a bad string, and formatDate swallows the
 * resulting exception and returns "", so bad input usually yields an empty string rather than an
 * error. Weekday characters come from getWeekdayChinese and are spliced in by MessageFormat after
 * SimpleDateFormat has copied the "{0}" placeholder through as literal text. The three public
 * SimpleDateFormat fields are single instances shared by all callers.
 */
package com.melnevik.gpoint.util;

import android.text.TextUtils;

import com.melnevik.gpoint.R;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateFormatUtils
{
	public static SimpleDateFormat	DATE_FORMAT							= new SimpleDateFormat("yyyy-MM-dd");
	public static SimpleDateFormat	DATE_TIME_FORMAT					= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static SimpleDateFormat	MONTH_DAY_TIME_FORMAT				= new SimpleDateFormat("MM月dd日 HH:mm");
	/**
	 * Resource IDs run Sunday first, so index Calendar.DAY_OF_WEEK - 1 lines up with Calendar's
	 * SUNDAY = 1 through SATURDAY = 7.
	 */
	public static int[]	WEEKDAY_NAMES	= { R.string.date_sunday, R.string.date_monday, R.string.date_tuesday,
	        R.string.date_wednesday, R.string.date_thursday, R.string.date_friday, R.string.date_saturday };

	/**
	 * Rewrites a yyyy-MM-dd string with 年/月/日 separators. On a parse error it logs and returns
	 * null.
	 */
	public static String formatChineseDate(String srcDate)
	{
		Date date;
		try
		{
			date = DATE_FORMAT.parse(srcDate);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
			return simpleDateFormat.format(date.getTime());
		} catch (ParseException e)
		{
			Logger.error("TimeUtils", e.getMessage());
			return null;
		}
	}
	
	public static boolean isValidDate(String dateTime, String pattern)
	{
		if (TextUtils.isEmpty(dateTime))
		{
			return false;
		}
		
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
		// over into the next year.
		format.setLenient(false);
		boolean isValid = false;
		try 
		{
			format.format(format.parse(dateTime));
			isValid = true;
		} catch (Exception e)
		{
		}
		return isValid;
	}
	
	/**
	 * Seconds are dropped: 3720 gives "1小时2分钟", 3600 gives "1小时" and 59 gives "".
	 */
	public static String formatDuration(int duration)
	{
		int hour = duration /3600;
		int minute = (duration-hour*3600)/60;
		
		String time = "";
		if (hour != 0)
		{
			time += hour +"小时";
			
		}
		if (minute != 0)
		{
			time += minute + "分钟";
		}
		
		return time;
	}
	
	public static String formatDate(Date date)
	{
		return formatDate(date, "yyyy-MM-dd");
	}
	
	public static String formatDate(Date date, String pattern)
	{
		String s = "";
		try
		{
			s = new SimpleDateFormat(pattern).format(date.getTime());
		} catch (Exception e)
		{
		}
		return s;
	}
	
	public static Date parseDate(String date, String pattern)
	{
		Date d = null;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try
		{
			d = format.parse(date);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return d;
	}
	
	public static String formatDotDate(String dateTime)
	{
		Date date = parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
        return formatDate(date, "yyyy.MM.dd");
	}
	
	public final static String formatWeekdayDateTime(String dateTime)
	{
		String s = "";
		try
		{
			Calendar calendar = Calendar.getInstance();
			Date date = parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
			calendar.setTime(date);
			// SimpleDateFormat treats '周', '{', '0' and '}' as literals, and MessageFormat then
			// replaces {0} with the weekday character. Any failure, including unparsable input,
			// leaves "".
			s = MessageFormat.format("" + formatDate(date, "MM-dd 周{0} HH:mm"), getWeekdayChinese(calendar));
		} catch (Exception e)
		{
		}
		return s;
	}
	
	/**
	 * @return yyyy-MM-dd HH:mm:ss --> yyyy-MM-dd HH:mm
	 */
	public final static String formatDateTimeNoSeconds(String dateTime)
	{
		Date date = parseDate(dateTime, "yyyy-MM-dd HH:mm:ss");
        return formatDate(date, "yyyy-MM-dd HH:mm");
	}
	
	public final static String formatYearMonth(String date, String pattern)
	{
		Date d = parseDate(date, pattern);
        return formatDate(d, "yyyy.MM");
	}
	
	public final static String formatDay(String date, String pattern)
	{
		Date d = parseDate(date, pattern);
        return formatDate(d, "dd");
	}
	
	public final static String formatWeekday(String date, String pattern)
	{
		Calendar calendar = Calendar.getInstance();
        // There is no try here, so a null from parseDate reaches Calendar.setTime unguarded.
        calendar.setTime(parseDate(date, pattern));
        return "星期" + getWeekdayChinese(calendar);
	}
	
	public final static String formatMonthDay(long dateTime)
	{
		Date date = new Date(dateTime);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based, hence the +1. Fields aren't zero-padded, giving strings
		// such as "3-5".
		return (calendar.get(Calendar.MONTH)+1) +"-"+calendar.get(Calendar.DAY_OF_MONTH);
	}
	
	public final static String formatTime(String date, String pattern)
	{
		Date d = parseDate(date, pattern);
        return formatDate(d, "HH:mm");
	}
	
	public final static String formatDateWithWeekday(String date, String pattern)
	{
		String s = "";
		try
		{
			Date d = parseDate(date, pattern);
			s = MessageFormat.format(formatDate(d, "MM月dd日 星期{0} HH:mm"), getWeekday(d));
		} catch (Exception e)
		{
		}
		return s;
	}
	
	public final static String formatMonthDayTime(String date, String pattern)
	{
		Date d = parseDate(date, pattern);
		return formatDate(d, "MM月dd日 HH:mm");
	}
	
	
	public final static String formatFullDateWithWeekday(String date, String pattern)
	{
		String s = "";
		try
		{
		    Date d = parseDate(date, pattern);
			s = MessageFormat.format(formatDate(d, "yyyy-MM-dd 星期{0} HH:mm"), getWeekday(d));
		} catch (Exception e)
		{
		}
		return s;
	}
	
	private static String getWeekday(Date d)
	{
		Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return getWeekdayChinese(calendar);
	}
	
	/**
	 * 获取指定日期的星期名称
	 */
	private static String getWeekdayChinese(Calendar calendar)
	{
		int weekday = calendar.get(Calendar.DAY_OF_WEEK);
		String s = "";
		// Returns a single character, or "" for any value outside the seven cases.
		switch (weekday)
		{
			case Calendar.SUNDAY:
				s += "日";
				break;
			case Calendar.MONDAY:
				s += "一";
				break;
			case Calendar.TUESDAY:
				s += "二";
				break;
			case Calendar.WEDNESDAY:
				s += "三";
				break;
			case Calendar.THURSDAY:
				s += "四";
				break;
			case Calendar.FRIDAY:
				s += "五";
				break;
			case Calendar.SATURDAY:
				s += "六";
				break;
		}
		return s;
	}
	
	public final static boolean isSameDay(String firstDate, String secondDate)
	{
		String s1 = formatDate(parseDate(firstDate, "yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd");
		String s2 = formatDate(parseDate(secondDate, "yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd");
		// Only the day part is compared. Two unparsable inputs both format to "" and so compare
		// equal.
		return s1.equals(s2);
	}
}
