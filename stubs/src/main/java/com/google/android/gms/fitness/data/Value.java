// Stand-in for Google Fit, not rebuilt: the value of one field of a data point.
package com.google.android.gms.fitness.data;

public final class Value {

    private int mValue;

    public void setInt(int value) {
        mValue = value;
    }

    public int asInt() {
        return mValue;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
