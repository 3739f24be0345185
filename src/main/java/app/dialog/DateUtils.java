package app.dialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils
{

	////////////////////////////////////////////////////////////////////////////
	// 日期时间相关常用操作
	////////////////////////////////////////////////////////////////////////////

	/**
	 * 使用指定格式格式化字符串
	 *
	 * @param mills 毫秒
	 * @param format 格式
	 */
	public static String formatMillis(long mills, String format)
	{
		try
		{
			// A new formatter is created on every call, because SimpleDateFormat is not
			// thread-safe. An invalid pattern throws here.
			SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
			return dateFormat.format(new Date(mills));
		}
		catch (Exception e)
		{
			DebugLog.error("格式化错误:" + mills + "/" + format);
			// On failure this returns a fixed error string instead of throwing, so callers cannot
			// tell it from a normal result by type.
			return "格式化错误";
		}
	}

	/**
	 * 日期时间格式化<br>
	 *
	 * @param beginFmt 开始格式<br>
	 * @param endFmt 结束格式<br>
	 * @param dateTime 日期时间<br>
	 *
	 * @return String
	 */
	public static String reformatDate(String dateTime, String beginFmt, String endFmt)
	{
		// A parse failure gives a null date, which formatDate turns into the error string.
		Date date = parseDate(dateTime, beginFmt);
		return formatDate(date, endFmt);
	}

	/**
	 * 日期时间格式化<br>
	 *
	 * @param date 日期
	 * @param format 格式
	 *
	 * @return String
	 */
	public static String formatDate(Date date, String format)
	{
		try
		{
			SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
			return dateFormat.format(date);
		}
		catch (Exception e)
		{
			DebugLog.error("格式化错误:" + (date == null ? "date is null" : date.getTime()) + "/" + format);
			return "格式化错误";
		}
	}

	/**
	 * 秒转换规范化日期
	 *
	 * @param seconds long
	 *
	 * @return String
	 */
	public static String formatSecondsAsClock(long seconds)
	{
		// Hours are not wrapped at 24. For example, 90061 s gives "25:01:01", and hours of 100 or
		// more print in full.
		long totalMinutes = seconds / 60;
		long hours = totalMinutes / 60;
		long minutes = totalMinutes % 60;
		seconds = seconds % 60;
		// Values below 10 are padded with "0". Negative input gets a "0" in front of its minus
		// sign, for example "0-1".
		return String.format("%s:%s:%s", hours < 10 ? "0" + hours : hours, minutes < 10 ? "0" + minutes : minutes, seconds < 10 ? "0" + seconds : seconds);
	}

	/**
	 * 日期毫秒数转换规范化日期
	 *
	 * @param millis long
	 *
	 * @return String
	 */
	public static String formatMillisAsClock(long millis)
	{
		// Leftover milliseconds are truncated; 3723999 ms gives "01:02:03".
		long totalSeconds = millis / 1000;
		long totalMinutes = totalSeconds / 60;
		long hour = totalMinutes / 60;
		long minutes = totalMinutes % 60;
		long seconds = totalSeconds % 60;
		return String.format("%s:%s:%s", hour < 10 ? "0" + hour : hour, minutes < 10 ? "0" + minutes : minutes, seconds < 10 ? "0" + seconds : seconds);
	}

	/**
	 * 按格式解析日期<br>
	 *
	 * @param date String
	 * @param format 格式<br>
	 *
	 * @return Date Date
	 */
	public static Date parseDate(String date, String format)
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
			// Only ParseException is caught. A null date string or an invalid pattern still
			// throws.
			return sdf.parse(date);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 规范化毫秒<br>
	 *
	 * @param millis 毫秒<br>
	 * @param format 格式
	 *
	 * @return long
	 */
	public static long normalizeMillis(long millis, String format)
	{
		// Round-trips through the format to drop the fields it does not show. For example, with
		// "yyyy-MM-dd" the result is midnight of that day in the default time zone.
		return toMillis(formatMillis(millis, format), format);
	}

	/**
	 * 按格式解析时间为毫秒<br>
	 *
	 * @param strDate String
	 * @param format String
	 *
	 * @return long
	 */
	public static long toMillis(String strDate, String format)
	{
		try
		{
			SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
			Date date = formatter.parse(strDate);
			if (date != null)
			{
				return date.getTime();
			}
			else
			{
				// -1 means parsing failed. It cannot be told apart from the real instant one
				// millisecond before the epoch.
				return -1;
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return -1;
	}

}
