/*
 * Holds one night's sleep as a serializable bean, written and read column by column by
 * SleepDataDao. Each getter and setter only returns or assigns its field.
 */
package cn.ralravik.data.sql.entity;

import java.io.Serializable;

/**
 * 睡眠: one night per sleepDay and userId; times in seconds, durations in minutes, sleepDetail a JSON array of {type: minutes}.
 */
public class SleepData implements Serializable {
    private long sleepDay;
    private String userId;
    /**
     * startTime and endTime are separate from sleepDay, which is the value SleepDataDao filters
     * on.
     */
    private long startTime;
    private long endTime;
    /**
     * The three durations are stored independently. Nothing makes sleepTime equal deepTime plus
     * lightTime, so 420, 200 and 180 can all be stored together.
     */
    private int sleepTime;
    private int deepTime;
    private int lightTime;
    /**
     * Kept as a String and never parsed here; SleepDataDao stores it unchanged in one column.
     */
    private String sleepDetail;
    private long uploadTime;
    private String devId;

    public long getSleepDay() {
        return sleepDay;
    }

    public void setSleepDay(long sleepDay) {
        this.sleepDay = sleepDay;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public String getSleepDetail() {
        return sleepDetail;
    }

    public void setSleepDetail(String sleepDetail) {
        this.sleepDetail = sleepDetail;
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
