/*
 * Holds one workout's summary as a serializable bean: its time span, totals, speed and heart
 * figures, an upload marker and spare slots. Each getter and setter only returns or assigns its
 * field. Nothing here enforces the key or keeps related values in step.
 */
package cn.ralravik.data.sql.entity;

import java.io.Serializable;

/**
 * A workout (运动记录): one row per userId, sportType and startTime (milliseconds); uploadTime 0 means not uploaded.
 */
public class DevMixSport implements Serializable {
    private String userId;
    private int sportType;
    /**
     * startTime and endTime are longs, and endTime is never checked against startTime.
     */
    private long startTime;
    private long endTime;
    /**
     * totalTime is stored apart from endTime minus startTime, so changing one does not update the
     * other.
     */
    private int totalTime;
    private int calorie;
    private int count;
    private int distance;
    /**
     * speed and maxSpeed are floats while distance is an int. No speed is derived from distance
     * and totalTime here.
     */
    private float speed;
    /**
     * avgHeart is an int but maxHeart a float, so a converter must use the matching type for each.
     */
    private int avgHeart;
    private float maxHeart;
    private float maxSpeed;
    /**
     * A new object starts with uploadTime at the Java default of 0, so it counts as not uploaded
     * until a nonzero value is set.
     */
    private long uploadTime;
    /**
     * Three spare int and three spare float slots follow. This class gives them no meaning, and
     * they stay 0 until set.
     */
    private int reserveInt_1;
    private int reserveInt_2;
    private int reserveInt_3;
    private float reserveFloat_1;
    private float reserveFloat_2;
    private float reserveFloat_3;
    /**
     * devId is null until set, as for any String field.
     */
    private String devId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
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

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getAvgHeart() {
        return avgHeart;
    }

    public void setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
    }

    public float getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(float maxHeart) {
        this.maxHeart = maxHeart;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getReserveInt_1() {
        return reserveInt_1;
    }

    public void setReserveInt_1(int reserveInt_1) {
        this.reserveInt_1 = reserveInt_1;
    }

    public int getReserveInt_2() {
        return reserveInt_2;
    }

    public void setReserveInt_2(int reserveInt_2) {
        this.reserveInt_2 = reserveInt_2;
    }

    public int getReserveInt_3() {
        return reserveInt_3;
    }

    public void setReserveInt_3(int reserveInt_3) {
        this.reserveInt_3 = reserveInt_3;
    }

    public float getReserveFloat_1() {
        return reserveFloat_1;
    }

    public void setReserveFloat_1(float reserveFloat_1) {
        this.reserveFloat_1 = reserveFloat_1;
    }

    public float getReserveFloat_2() {
        return reserveFloat_2;
    }

    public void setReserveFloat_2(float reserveFloat_2) {
        this.reserveFloat_2 = reserveFloat_2;
    }

    public float getReserveFloat_3() {
        return reserveFloat_3;
    }

    public void setReserveFloat_3(float reserveFloat_3) {
        this.reserveFloat_3 = reserveFloat_3;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
