/*
 * Formats a count of seconds as hours, minutes and seconds.
 */
package com.yuedong.v2.gps.map.gpsutils;

import java.util.Locale;

/**
 * 运动时长，显示为 时:分:秒，例如 3725 秒为 01:02:05
 */
public class HhMmSs {
    private final long seconds;

    public HhMmSs(long seconds) {
        this.seconds = seconds;
    }

    @Override
    public String toString() {
        // Hours do not wrap at 24: 90000 seconds gives 25:00:00. Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
