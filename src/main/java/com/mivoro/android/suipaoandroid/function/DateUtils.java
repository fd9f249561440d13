/*
 * Static helpers that convert between "yyyy-MM-dd", "yyyy年MM月dd日" and "yyyy-MM-dd HH:mm:ss"
 * strings, pull single fields from a Date, name weekdays, build week ranges, measure second and
 * day differences and spot emoji characters. Each call makes its own SimpleDateFormat in the
 * default locale and time zone, so no formatter is shared between threads. A parse failure is
 * printed and turned into a fallback: an empty string, null, or 0, so a 0 result may also mean
 * unparsable input.
 */
package com.mivoro.android.suipaoandroid.function;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */

public class DateUtils {

    private Date date;

    /**
     * Parses with the dash pattern and reprints in the 年/月/日 pattern; unparsable input yields an
     * empty string.
     */
    public static String toChineseDate(String dateString) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy年MM月dd日");
        String ret = "";
        try {
            ret = dateformat2.format(dateformat1.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * The reverse of toChineseDate, with the same empty-string result on failure.
     */
    public static String toDashDate(String dateString) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd");
        String ret = "";
        try {
            ret = dateformat2.format(dateformat1.parse(dateString));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns null when the text doesn't match, as parseDateTime and parseDate also do, so callers
     * must check before use.
     */
    public static Date parseChineseDate(String dateString) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy年MM月dd日");
        Date ret = null;
        try {
            ret = dateformat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date ret = null;
        try {
            ret = dateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static Date parseDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date ret = null;
        try {
            ret = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The format helpers return zero-padded fields, e.g. month "03" and minute "07", read in the
     * default time zone.
     */
    public static String formatYear(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
        return dateFormat.format(date);
    }

    public static String formatMonth(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        return dateFormat.format(date);
    }

    public static String formatDay(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        return dateFormat.format(date);
    }

    public static String formatHour(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
        return dateFormat.format(date);
    }

    public static String formatMinute(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("mm");
        return dateFormat.format(date);
    }

    /**
     * 获取星期
     *
     * @param date
     * @return
     */
    public static String getWeekdayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Rebuilds the day from the formatted year, month and day; the month is reduced by one
        // because Calendar months start at 0. Time of day stays at the current clock, which
        // doesn't change the weekday.
        calendar.set(Integer.parseInt(formatYear(date)), Integer.parseInt(formatMonth(date)) - 1, Integer.parseInt(formatDay(date)));
        String week = "";
        // DAY_OF_WEEK runs from 1 for Sunday through 7 for Saturday, so each value maps to one
        // name and week is never left empty.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }

        return week;
    }

    /**
     * 根据年份和所在周数，获得该周星期一到之后第六天的日期范围
     *
     * @param year 年份
     * @param week 所在周数(一年的第几周)
     * @return MM/dd~MM/dd的格式
     */
    public static String getWeekRange(String year, String week) {
        Calendar c = Calendar.getInstance();
        // clear() wipes the current time, so the computed Monday falls at midnight and no leftover
        // fields disturb the week lookup.
        c.clear();
        c.set(Calendar.YEAR, Integer.parseInt(year));
        // Week numbering follows the default locale's first day of week and minimal days in the
        // first week, so the same week number can map to different Mondays under different
        // locales.
        c.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week));
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date start = c.getTime();
        c.add(Calendar.DATE, 6);
        Date end = c.getTime();
        return formatRange(start, end);
    }

    /** "MM/dd~MM/dd", the form a week's range is shown in. */
    public static String formatRange(Date start, Date end) {
        // formatMonth and formatDay give two digits each, so each side of the "~" is five
        // characters.
        return formatMonth(start) + "/" + formatDay(start) + "~" + formatMonth(end) + "/" + formatDay(end);
    }

    /**
     * 根据年份和所在周数，获得该周星期一的日期
     *
     * @param year 年份
     * @param week 所在周数(一年的第几周)
     * @return yyyy-mm-dd的格式
     */
    public static String getWeekStartDate(String year, String week) {
        Calendar c = Calendar.getInstance();
        // Unlike getWeekRange, this calendar is not cleared, so it starts from the current time;
        // only year, month and day reach the returned text.
        c.set(Calendar.YEAR, Integer.parseInt(year));
        c.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(week));
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date d = c.getTime();
        return formatYear(d) + "-" + formatMonth(d) + "-" + formatDay(d);
    }


    /**
     * 通过传入的时间和现在时间,获取时间差
     *
     * @param regTime
     * @return
     */
    public static long secondsSinceNow(String regTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calNow = Calendar.getInstance(); // 当前日期
        long currentTime = calNow.getTimeInMillis();


        long distance = 0;
        try {
            Date date = dateFormat.parse(regTime);
            long dateMillis = date.getTime();
            // Now is rounded to the nearest second while the parsed time is truncated, so the
            // difference can come out as -1 just before the stored second; that case is raised to
            // 0. For example, now at x.6 seconds rounds up to x+1, and a stored time of x+1 gives
            // 0; now at x.4 with stored x+1 gives -1, reported as 0.
            distance = (Math.round(currentTime * 1.0 / 1000) - (dateMillis / 1000)) == -1
                    ? (Math.round(currentTime * 1.0 / 1000) - (dateMillis / 1000) + 1)
                    : (Math.round(currentTime * 1.0 / 1000) - (dateMillis / 1000));


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return distance;
    }

    public static long secondsUntilNow(String regTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calNow = Calendar.getInstance(); // 当前日期
        long currentTime = calNow.getTimeInMillis();


        long distance = 0;
        try {
            Date date = dateFormat.parse(regTime);
            long dateMillis = date.getTime();
            // Positive while the given time is still ahead; both sides are truncated to whole
            // seconds before subtracting.
            distance = (dateMillis / 1000) - (currentTime / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return distance;
    }

    /**
     * Returns end minus start in whole seconds, negative when endTime is earlier;
     * secondsBetweenDates computes the same value, and either unparsable string gives 0.
     */
    public static long secondsBetween(String regTime, String endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long distance = 0;
        try {
            long dateMillis = dateFormat.parse(regTime).getTime();
            distance = (dateFormat.parse(endTime).getTime() / 1000) - (dateMillis / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return distance;
    }

    public static long secondsBetweenDates(String regTime, String endTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long distance = 0;
        try {
            Date date = dateFormat.parse(regTime);
            Date end = dateFormat.parse(endTime);
            long dateMillis = date.getTime();
            distance = (end.getTime() / 1000) - (dateMillis / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return distance;
    }


    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (codePoint >= 0xd800 && codePoint <= 0xdbff) {
                // 高位代理字符，与下一个字符合成完整码点后判断范围
                if (source.length() > 1 && i < source.length() - 1) {
                    int fullCodePoint = (codePoint - 0xd800) * 0x400 + (source.charAt(i + 1) - 0xdc00) + 0x10000;
                    if (fullCodePoint >= 0x1d000 && fullCodePoint <= 0x1f77f) {
                        return true;
                    }
                }
            } else if (codePoint >= 0x2100 && codePoint <= 0x27ff && codePoint != 0x263b) {
                return true;
            } else if (codePoint >= 0x2B05 && codePoint <= 0x2b07) {
                return true;
            } else if (codePoint >= 0x2934 && codePoint <= 0x2935) {
                return true;
            } else if (codePoint >= 0x3297 && codePoint <= 0x3299) {
                return true;
            } else if (codePoint == 0xa9 || codePoint == 0xae || codePoint == 0x303d || codePoint == 0x3030
                    || codePoint == 0x2b55 || codePoint == 0x2b1c
                    || codePoint == 0x2b1b || codePoint == 0x2b50) {
                return true;
            } else if (codePoint == 0x231a) {
                return true;
            } else if (source.length() > 1 && i < source.length() - 1) {
                if (source.charAt(i + 1) == 0x20e3) {
                    return true;
                }
            }
        }
        return false;

    }


    /**
     * 距到期时间天数（通过时间差值来得到）
     *
     * @param crrentTime
     * @return
     */
    public static long daysUntil(String crrentTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long t = 0;
        try {
            Date curDate = new Date();
            Date endDate = format.parse(crrentTime);
            long diff = endDate.getTime() - curDate.getTime();
            // Integer division by 86,400,000 ms truncates toward zero: 36 hours ahead gives 1, and
            // 12 hours already past gives 0, not -1.
            long days = diff / (1000 * 60 * 60 * 24);
            t = days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 从传入的时间到现在已有的天数
     *
     * @param regTime
     * @return
     */
    public static long daysSince(String regTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long t = 0;
        try {
            Date startDate = format.parse(regTime);
            Date endDate = new Date();
            long diff = endDate.getTime() - startDate.getTime();
            // Counts whole elapsed days the same way, so a start 47 hours ago gives 1.
            long days = diff / (1000 * 60 * 60 * 24);
            t = days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * Returns the response's Date header in milliseconds, or 0 when the connection fails or the
     * header is absent.
     */
    private long getNetworkTime() {
        long t = 0;
        try {
            URL url = new URL("http://www.baidu.com");//取得资源对象
            URLConnection uc = url.openConnection();//生成连接对象
            uc.connect();//发出连接
            t = uc.getDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
