/*
 * Serializable holder for one week of a plan, with its index, weekly distance, a list of
 * arrangement strings and a list of integer dates. The accessors read and write the fields
 * directly. Both lists are kept by reference and stay null until they are set.
 */
package cn.ralravik.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 跑步计划的概述
 * */

public class WeekDetail implements Serializable {

    private int mIndex;

    private int mWeekDistance;

    /**
     * Nothing keeps this list's size or order matched with mDates.
     */
    private List<String> mArrangements;

    private List<Integer> mDates;

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public int getWeekDistance() {
        return mWeekDistance;
    }

    public void setWeekDistance(int mWeekDistance) {
        this.mWeekDistance = mWeekDistance;
    }

    public List<String> getArrangements() {
        return mArrangements;
    }

    public void setArrangements(List<String> mArrangements) {
        this.mArrangements = mArrangements;
    }

    public List<Integer> getDates() {
        return mDates;
    }

    public void setDates(List<Integer> mDates) {
        this.mDates = mDates;
    }
}
