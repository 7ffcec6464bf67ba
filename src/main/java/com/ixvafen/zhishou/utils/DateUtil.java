package com.ixvafen.zhishou.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String nowDate() {
        // A formatter is built per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Whole calendar days from start to end: the same day gives 0, an end before the start a
     * negative count.
     */
    public static int getGapCount(Date start, Date end) {
        // Rounding absorbs 23- or 25-hour days at clock changes. For example, 25 days less an hour
        // is 24.96 days, which gives 25.
        return (int) Math.round((dayOf(end) - dayOf(start)) / 86400000.0);
    }

    private static long dayOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
