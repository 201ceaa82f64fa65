/*
 * Holds one day's step totals as a serializable bean. Each getter and setter only returns or
 * assigns its field.
 */
package cn.ralravik.data.sql.entity;

import java.io.Serializable;

/**
 * 计步天数据: one row per sportDay and userId.
 */
public class DevDaySport implements Serializable {
    /**
     * sportDay is text, unlike the long day keys of HeartData and SleepData, so it sorts and
     * compares as a string.
     */
    private String sportDay;
    private String userId;
    /**
     * walkSteps, distance, calories and duration are whole-day ints; this class fixes no units.
     */
    private int walkSteps;
    private int distance;
    private int calories;
    private int duration;
    private long uploadTime;
    /**
     * Stays null until set, as for any String field.
     */
    private String devId;

    public String getSportDay() {
        return sportDay;
    }

    public void setSportDay(String sportDay) {
        this.sportDay = sportDay;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
