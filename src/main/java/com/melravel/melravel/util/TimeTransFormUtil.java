/*
 * Converts between date strings and Unix timestamps in seconds. One method parses a yyyy-MM-dd
 * string into seconds, and the rest parse a decimal seconds string, multiply it by 1000 for Date's
 * milliseconds and format it with a fixed or caller-given pattern in the default time zone.
 */
package com.melravel.melravel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTransFormUtil {
    public long getStringToDate1(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // If parsing fails, date keeps the current time, so a bad string returns now in seconds
        // rather than an error.
        Date date = new Date();
        try{
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime()/1000;
    }

    // 输入为秒级时间戳，需乘以1000转为毫秒
    public static String getDate(String str){
        // A null or non-numeric string throws NumberFormatException here; for example "86400"
        // becomes 86400000 ms, one day after the epoch.
        Long time = Long.parseLong(str);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = new Date(time*1000);
        return sdf.format(date);
    }

    /**
     * The caller's sdf decides both the pattern and the time zone of the result.
     */
    public static String getDateT(String str,SimpleDateFormat sdf){
        Long time = Long.parseLong(str);
        java.util.Date date = new Date(time*1000);
        return sdf.format(date);
    }

    public static String getDate1(String str){
        Long time = Long.parseLong(str);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date date = new Date(time*1000);
        return sdf.format(date);
    }

    public static String getDate2(String str){
        Long time = Long.parseLong(str);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        java.util.Date date = new Date(time*1000);
        return sdf.format(date);
    }

    public static String getDate3(String str){
        Long time = Long.parseLong(str);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
        java.util.Date date = new Date(time*1000);
        return sdf.format(date);
    }

    public static String getDate4(String str){
        Long time = Long.parseLong(str);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        java.util.Date date = new Date(time*1000);
        return sdf.format(date);
    }

    public String getDate5(String str){
        Long time = Long.parseLong(str);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(time*1000);
        return sdf.format(date);
    }
}
