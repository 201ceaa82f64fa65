/*
 * Holds one blood-oxygen reading as a serializable bean. Each getter and setter only returns or
 * assigns its field.
 */
package cn.ralravik.data.sql.entity;

import java.io.Serializable;

/**
 * 血氧: one reading per userId and time (seconds).
 */
public class BloodOxygen implements Serializable {
    private String userId;
    private long time;
    /**
     * ovalue is the measured value, stored as any int; this class applies no range or unit.
     */
    private int ovalue;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getOvalue() {
        return ovalue;
    }

    public void setOvalue(int ovalue) {
        this.ovalue = ovalue;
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
}
