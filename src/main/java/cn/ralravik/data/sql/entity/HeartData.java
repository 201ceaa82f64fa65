/*
 * Holds one heart-rate reading as a serializable bean, written and read column by column by
 * HeartDataDao. Each getter and setter only returns or assigns its field.
 */
package cn.ralravik.data.sql.entity;

import java.io.Serializable;

/**
 * 心率: one reading per startTime, userId and type (0 daily, 1 sport).
 */
public class HeartData implements Serializable {
    /**
     * heartDay is a long kept beside startTime; HeartDataDao filters by startTime, not heartDay.
     */
    private long heartDay;
    private String userId;
    private long startTime;
    private int heartNumber;
    /**
     * HeartDataDao reads sustainTime and heartNumber with getInt, which matches their int type
     * here.
     */
    private int sustainTime;
    private long uploadTime;
    /**
     * Part of the key, so a daily reading and a sport reading at the same startTime are separate
     * rows.
     */
    private int type;
    private String devId;

    public long getHeartDay() {
        return heartDay;
    }

    public void setHeartDay(long heartDay) {
        this.heartDay = heartDay;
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

    public int getHeartNumber() {
        return heartNumber;
    }

    public void setHeartNumber(int heartNumber) {
        this.heartNumber = heartNumber;
    }

    public int getSustainTime() {
        return sustainTime;
    }

    public void setSustainTime(int sustainTime) {
        this.sustainTime = sustainTime;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
