/*
 * Holds a do-not-disturb window as four text fields with plain setters and getters.
 */
package cn.ralravik.entity;

import java.io.Serializable;

/**
 * 勿扰时段, two-digit texts such as "07".
 */
public class NoDisturbEntity implements Serializable {
    /**
     * Values are text, so "07" and "7" count as different values. Nothing here converts them to
     * numbers or checks that the end comes after the start.
     */
    private String start_hour;
    private String start_min;
    private String end_hour;
    private String end_min;

    public void setStart_hour(String start_hour) {
        this.start_hour = start_hour;
    }

    public void setStart_min(String start_min) {
        this.start_min = start_min;
    }

    public void setEnd_hour(String end_hour) {
        this.end_hour = end_hour;
    }

    public void setEnd_min(String end_min) {
        this.end_min = end_min;
    }

    public String getStart_hour() {
        return start_hour;
    }

    public String getStart_min() {
        return start_min;
    }

    public String getEnd_hour() {
        return end_hour;
    }

    public String getEnd_min() {
        return end_min;
    }
}
