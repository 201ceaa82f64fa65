/*
 * Serializable data holder for a training plan: name, level, number of weeks, run count, total
 * distance, coin count and a list of per-week details. Every accessor reads or writes its field
 * directly, with no checks or defaults beyond Java's. Serializable lets a plan be put whole into a
 * Bundle or Intent; its WeekDetail elements are Serializable too. The list is stored by reference,
 * so edits made through getWeekDetails change the plan itself.
 */
package cn.ralravik.entity;

import java.io.Serializable;
import java.util.List;

public class ExercisePlan implements Serializable {
    private String mPlanName;

    private String mLevel;

    private int mWeekNum;

    private int mRunTimes;

    private int mTotalDistance;

    private int mCoinsNum;

    /**
     * Null until setWeekDetails is called. No check ties its size to mWeekNum.
     */
    private List<WeekDetail> mWeekDetails;

    public String getPlanName() {
        return mPlanName;
    }

    public void setPlanName(String mPlanName) {
        this.mPlanName = mPlanName;
    }

    public String getLevel() {
        return mLevel;
    }

    public void setLevel(String mLevel) {
        this.mLevel = mLevel;
    }

    public int getWeekNum() {
        return mWeekNum;
    }

    public void setWeekNum(int mWeekNum) {
        this.mWeekNum = mWeekNum;
    }

    public int getRunTimes() {
        return mRunTimes;
    }

    public void setRunTimes(int mRunTimes) {
        this.mRunTimes = mRunTimes;
    }

    public int getTotalDistance() {
        return mTotalDistance;
    }

    public void setTotalDistance(int mTotalDistance) {
        this.mTotalDistance = mTotalDistance;
    }

    public int getCoinsNum() {
        return mCoinsNum;
    }

    public void setCoinsNum(int mCoinsNum) {
        this.mCoinsNum = mCoinsNum;
    }

    public List<WeekDetail> getWeekDetails() {
        return mWeekDetails;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setWeekDetails(List<WeekDetail> mWeekDetails) {
        this.mWeekDetails = mWeekDetails;
    }
}
