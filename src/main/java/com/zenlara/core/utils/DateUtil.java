/*
 * Formats the current day as a date string.
 */
package com.zenlara.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 今天的日期, 格式 yyyy-MM-dd
     */
    public static String timestampToDateNoTime() {
        // Locale.US keeps ASCII digits whatever the device locale; the default time zone decides
        // which day it is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
