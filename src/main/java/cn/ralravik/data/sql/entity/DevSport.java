/*
 * Holds one interval of watch step counts as a serializable bean. Each getter and setter only
 * returns or assigns its field.
 */
package cn.ralravik.data.sql.entity;

import java.io.Serializable;

/**
 * 计步数据 from the watch: one row per startSecs, userId and devId.
 */
public class DevSport implements Serializable {
    /**
     * startSecs is in seconds and forms the key together with userId and devId. Two devices can
     * therefore store the same start for one user without clashing.
     */
    private long startSecs;
    private String userId;
    private int walkSteps;
    private int distance;
    private int duration;
    private int calories;
    /**
     * devTime and uploadTime are separate longs, and this class does not relate one to the other.
     */
    private long devTime;
    private long uploadTime;
    /**
     * Part of the key, so it should be set before saving; otherwise it stays null.
     */
    private String devId;

    public long getStartSecs() {
        return startSecs;
    }

    public void setStartSecs(long startSecs) {
        this.startSecs = startSecs;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public long getDevTime() {
        return devTime;
    }

    public void setDevTime(long devTime) {
        this.devTime = devTime;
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
