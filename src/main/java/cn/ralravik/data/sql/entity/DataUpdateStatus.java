package cn.ralravik.data.sql.entity;

import java.io.Serializable;

/**
 * The day a kind of data was last brought up to date, one row per type and userId.
 */
public class DataUpdateStatus implements Serializable {
    private int type;
    private String userId;
    private String updateDay;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpdateDay() {
        return updateDay;
    }

    public void setUpdateDay(String updateDay) {
        this.updateDay = updateDay;
    }
}
