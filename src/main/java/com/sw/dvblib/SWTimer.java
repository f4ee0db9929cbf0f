/*
 * A lazily built singleton that converts a wall-clock time between two time zones with java.time
 * and returns it as a SysTime_t; it keeps no state besides the instance.
 */
package com.sw.dvblib;

import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import vendor.konka.hardware.dtvmanager.V1_0.SysTime_t;

public class SWTimer {

    private static SWTimer INSTANCE = null;

    /**
     * Synchronized so that two threads calling it first still share one instance.
     */
    public static synchronized SWTimer CreateInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SWTimer();
        }
        return INSTANCE;
    }

    private SWTimer() {

    }

    /**
     * Reads the wall-clock time (month 1 to 12) in oldZone and returns the same instant as newZone's
     * wall-clock time. Returns null when the fields are no real date, such as an empty struct's zeros.
     */
    public SysTime_t adjustZoneTime(int year, int month, int day, int hour, int minute, int second,
                                    TimeZone oldZone, TimeZone newZone) {
        ZonedDateTime time;
        try {
            // For example, 20:00 in GMT+8 becomes 12:00 in GMT, and 03:00 on the first of a month
            // becomes 19:00 on the previous month's last day.
            time = LocalDateTime.of(year, month, day, hour, minute, second)
                    .atZone(oldZone.toZoneId()).withZoneSameInstant(newZone.toZoneId());
        } catch (DateTimeException e) {
            return null;
        }
        SysTime_t result = new SysTime_t();
        result.Year = time.getYear();
        result.Month = time.getMonthValue();
        result.Day = time.getDayOfMonth();
        result.Hour = time.getHour();
        result.Minute = time.getMinute();
        result.Second = time.getSecond();
        return result;
    }
}
