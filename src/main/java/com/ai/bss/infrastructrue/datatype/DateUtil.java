/*
 * Converts between Timestamp, Date and strings in the "yyyy-MM-dd HH:mm:ss.SSS" pattern and builds
 * day-boundary strings. Each call creates its own SimpleDateFormat, and formatting and day
 * arithmetic use the JVM default time zone. getBeginOfManyDaysAgo chains getNextDay,
 * dateToShortDateTimeString and dateTimeStringToDate to move a shifted date to midnight.
 */
package com.ai.bss.infrastructrue.datatype;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private static  String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    private static  String dateTimePattern = "yyyyMMddHHmmssSSS";

    private static final String BEGIN_TIME_OF_DAY = " 00:00:00.000";

    private static final String END_TIME_OF_DAY = " 23:59:59.999";


    /**
     * Timestamp to String
     * @param timestamp
     * @return
     */
    public static String timestampToDateTimeString(Timestamp timestamp) {


        DateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);

        return sdf.format(timestamp);
    }

    /**
     * dateTimeString to Timestamp
     * @param dateTimeString
     * @return
     */
    public static Timestamp dateTimeStringToTimestamp(String dateTimeString) {

        // Timestamp.valueOf accepts only "yyyy-[m]m-[d]d hh:mm:ss[.f...]" and throws
        // IllegalArgumentException otherwise, unlike dateTimeStringToDate, which falls back.
        return Timestamp.valueOf(dateTimeString);
    }


    /**
     * dateTimeString to Date，解析失败时返回当前时间
     * @param dateTimeString
     * @return
     */
    public static Date dateTimeStringToDate(String dateTimeString) {

        DateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
        try {
            return sdf.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(System.currentTimeMillis());
        }
    }


    /**
     * Date to DateTimeString
     * @param date
     * @return
     */

    public static String dateToDateTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
        return sdf.format(date);
    }

    public static String dateToShortDateTimeString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
        // The first ten characters of the pattern are the "yyyy-MM-dd" date part.
        return sdf.format(date).substring(0, 10);
    }


    public static Timestamp dateToTimestamp(Date date) {
        return new Timestamp(date.getTime());
    }


    /**
     * 获取某个日期加上指定天数后的日期
     *
     * @param date
     * @param days
     * @return
     */
    public static Date getNextDay(Date date, int days) {

        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);

        calendar.add(Calendar.DATE, days);

        return calendar.getTime();
    }


    //获取相隔amount天那日的起始时刻，不早于thresholdString
    public static String getBeginOfManyDaysAgo(Date now ,int amount,String thresholdString) {

        Date nextDayDate = getNextDay(now, amount);
        // Appending " 00:00:00.000" and reparsing moves the shifted date to midnight of that day;
        // an amount of -7 gives midnight seven days before now.
        String nextDayDateString = dateToShortDateTimeString(nextDayDate).concat(BEGIN_TIME_OF_DAY);
        nextDayDate = dateTimeStringToDate(nextDayDateString);
        // An unparseable threshold becomes the current time, which for a zero or negative amount
        // is later than the computed midnight and so becomes the result.
        Date dateThreshold=dateTimeStringToDate(thresholdString);
        if(nextDayDate.compareTo(dateThreshold)<0)
            return dateToDateTimeString(dateThreshold);
        else
            return dateToDateTimeString(nextDayDate);

    }


    //获取昨日结束时刻
    public static String getEndOfYesterday(Date now) {

        Date nextDayDate = getNextDay(now, -1);

        // Gives the previous calendar day followed by " 23:59:59.999", as a string rather than a
        // Date.
        return dateToShortDateTimeString(nextDayDate).concat(END_TIME_OF_DAY);
    }
}
