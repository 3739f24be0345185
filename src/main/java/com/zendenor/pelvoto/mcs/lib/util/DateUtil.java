/*
 * Formats, parses and compares dates using SimpleDateFormat and Calendar, mostly with compact
 * patterns such as yyyyMMdd and HHmmss. Each call creates its own formatter, so no formatter state
 * is shared between calls. Month arguments differ between methods: the two-argument
 * getStartEndDate and getLastDayInMonth take 0-based months as Calendar does, while the
 * three-argument getStartEndDate takes 1-based months. Failures are reported through sentinel
 * values instead of exceptions: the input itself, null, "", 0 or -1, depending on the method.
 */
package com.zendenor.pelvoto.mcs.lib.util;

import android.support.annotation.IntRange;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 功能：日期工具类，用于获取处理时间时间相关
 */
public class DateUtil {
    /**
     * Durations in milliseconds, the unit used by Date.getTime and System.currentTimeMillis.
     */
    public static final long ONE_SECEND = 1000;
    public static final long ONE_MINUTE = ONE_SECEND * 60;
    public static final long ONE_HOUR = ONE_MINUTE * 60;
    public static final long ONE_DAY = ONE_HOUR * 24;
    public static final long ONE_WEEK = ONE_DAY * 7;
    public static final String SIMPLE_SPLIT = "-";
    public static final String SIMPLE_TIME_SPLIT = ":";

    public static String getFormatDateStr(long timeStamp) {
        String timeStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The long is boxed and accepted by DateFormat.format as epoch milliseconds, rendered
            // in the default time zone; on failure the result is "".
            timeStr = format.format(timeStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    public static String adjustMinuteToTenSpace(String minutes) {
        try {
            int min = Integer.parseInt(minutes);
            // Floors a minute value to its ten-minute slot: 7 gives "00", 15 gives "10", 55 gives
            // "50". Values of 0, 10, 20, 30, 40 and 50 match no branch, and neither do negatives,
            // so they return the input string unchanged; non-numeric input gives "00".
            if (min > 0 && min < 10) {
                return "00";
            } else if (min > 10 && min < 20) {
                return String.valueOf(10);
            } else if (min > 20 && min < 30) {
                return String.valueOf(20);
            } else if (min > 30 && min < 40) {
                return String.valueOf(30);
            } else if (min > 40 && min < 50) {
                return String.valueOf(40);
            } else if (min > 50) {
                return String.valueOf(50);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "00";
        }
        return minutes;
    }

    public static String[] getYearMonth() {
        // 得到当前的日历
        Calendar ca = Calendar.getInstance();
        // 得到当前的年
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH);
        int day = ca.get(Calendar.DAY_OF_MONTH);
        String[] date = new String[3];
        date[0] = String.valueOf(year);
        // Calendar.MONTH is 0-based, hence the +1; values are not zero-padded, so March is "3".
        date[1] = String.valueOf(month + 1);
        date[2] = String.valueOf(day);
        return date;
    }

    /**
     * 获取传入参数所在月的第一天和最后一天
     *
     * @param year  传入日期的年
     * @param month 传入日期的月
     * @return 传入日期月的第一天和最后一天的日期
     */
    public static String[] getStartEndDate(@IntRange(from = 1970, to = 2999) int year, @IntRange(from = 0, to = 11) int month) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        // The current day is replaced with 1 so that the first date is the month's first day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String[] date = new String[2];
        date[0] = format.format(calendar.getTime());
        calendar.set(Calendar.MONTH, month + 1);
        // Day 0 of the next month rolls back, through the lenient Calendar, to the last day of the
        // requested month. For year 2024 and month 1, the result is "2024-02-01" and "2024-02-29";
        // month 11 rolls into January of the next year and gives December 31.
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        date[1] = format.format(calendar.getTime());
        return date;
    }

    /**
     * @param year  年
     * @param month 该月从0开始0为一月，跟Calendar.MONTH对应
     * @return 返回指定年月的最后一天
     */
    public static int getLastDayInMonth(@IntRange(from = 1970, to = 2999) int year, @IntRange(from = 0, to = 11) int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month + 1);
        // Same day-0 rollback: for year 2023 and month 1 it returns 28.
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 将yyyy-mm-dd这样显示的时间变为yyyyMMdd这种样式，其中年月日需要是规范格式
     */
    public static String convertCDateToSimple(String date) {
        try {
            // "2024-3-5" gives "20240305"; the year is kept as typed. Fewer than three parts, or
            // non-numeric month or day, fall to the catch and return the input unchanged.
            String[] splits = date.split(SIMPLE_SPLIT);
            String month;
            String day;
            String year = splits[0];
            if (Integer.parseInt(splits[1]) < 10) {
                month = "0" + Integer.parseInt(splits[1]);
            } else {
                month = "" + Integer.parseInt(splits[1]);
            }
            if (Integer.parseInt(splits[2]) < 10) {
                day = "0" + Integer.parseInt(splits[2]);
            } else {
                day = "" + Integer.parseInt(splits[2]);
            }
            return year + month + day;
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    public static String getMonthDateSimple() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

    public static String getTodayDateSimple() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }


    public static String getTodayTimeSimple() {
        SimpleDateFormat format = new SimpleDateFormat("HHmmss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }


    public static String getTodayDateTimeSimple() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HHmmss");
        Date date = new Date(System.currentTimeMillis());
        return format.format(date);
    }

    /**
     * 计算两个时间之间间隔天数，格式为yyyyMMdd格式
     */
    public static long calcTwoDateDaySpace(String firstDate, String secondDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // UTC avoids daylight-saving hours, so midnights are a whole number of days apart. The
            // division truncates toward zero and is negative when secondDate is earlier. Parse
            // failures also return -1, the same value as one day backwards.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date fd = format.parse(firstDate);
            Date sd = format.parse(secondDate);
            return (sd.getTime() - fd.getTime()) / 86400000;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 计算两个时间之间间隔分钟数，格式为yyyyMMddHHmmss格式
     */
    public static long calcTwoDateSpaceInMinute(String firstDate, String secondDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date fd = format.parse(firstDate);
            Date sd = format.parse(secondDate);
            // Parsed in the default time zone, so an interval spanning a daylight-saving change
            // includes the shifted hour; the result is truncated to whole minutes.
            return (sd.getTime() - fd.getTime()) / 60000;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Deprecated //方法暂不支持
    public static String getDateListFromStartToEnd(String start, String end) {
        int startInt = Integer.parseInt(start);
        int endInt = Integer.parseInt(end);
        return null;
    }

    /**
     * 获取指定年月日的日期时间字符串 (月从1开始)
     */
    public static String getStartEndDate(int year, int month, int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Unlike the two-argument overload, the month here is 1-based; hour and minute come from
        // the current time, since only the date fields are set.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return format.format(calendar.getTime());
    }

    /**
     * 获取当前日期
     */
    public static String getTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(calendar.getTime());
    }

    /**
     * 从HHmmss格式转成 HH:mm:ss 格式
     */
    public static String transformTimeFormat(String time) {
        try {
            SimpleDateFormat fromDataFormat = new SimpleDateFormat("HHmmss");
            // Returns null when time is not parseable as HHmmss.
            Date date = fromDataFormat.parse(time);
            SimpleDateFormat toDataFormat = new SimpleDateFormat("HH:mm:ss");
            return toDataFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从yyyyMMdd格式转成yyyy-MM-dd格式
     */
    public static String transformDateFormat(String timeStr) {
        try {
            SimpleDateFormat fd = new SimpleDateFormat("yyyyMMdd");
            // Returns null on parse failure, without logging.
            Date date = fd.parse(timeStr);
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            return sd.format(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 从yyyyMMdd格式转成yyyy-MM-dd 00:00:00格式
     */
    public static String transformDateTimeFormat(String timeStr) {
        try {
            SimpleDateFormat fd = new SimpleDateFormat("yyyyMMdd");
            Date date = fd.parse(timeStr);
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            // The time part is always the literal " 00:00:00", whatever the input.
            return sd.format(date) + " 00:00:00";
        } catch (Exception e) {
            return null;
        }
    }

    public static long parseDateTimeToTimestamp(String source) {
        // Null or empty input, and text that does not parse as yyyyMMddHHmmss, both give 0; valid
        // text is read in the default time zone.
        if (StringUtil.isEmpty(source))
            return 0;
        long time;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = format.parse(source);
            time = date.getTime();
        } catch (Exception e) {
            time = 0;
        }
        return time;
    }

    public static long parseDateTimeToTimestamp1(String source) {
        if (StringUtil.isEmpty(source))
            return 0;
        long time;
        try {
            // Same contract as parseDateTimeToTimestamp, for the dashed "yyyy-MM-dd HH:mm:ss"
            // pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(source);
            time = date.getTime();
        } catch (Exception e) {
            time = 0;
        }
        return time;
    }
}
