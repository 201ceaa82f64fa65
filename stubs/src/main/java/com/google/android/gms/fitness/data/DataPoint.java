// Stand-in for Google Fit, not rebuilt: a time span with a value for each field of its type.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A point of one data type, with an int value per field that starts at 0 and a time span kept in
 * nanoseconds; unlike Google Fit's, it keeps no data source.
 */
public final class DataPoint {

    private final DataType mDataType;
    private final Map<Field, Value> mValues = new HashMap<>();
    private long mStartNanos;
    private long mEndNanos;

    DataPoint(DataType dataType) {
        mDataType = dataType;
        for (Field field : dataType.getFields()) {
            mValues.put(field, new Value());
        }
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        mStartNanos = timeUnit.toNanos(startTime);
        mEndNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public Value getValue(Field field) {
        Value value = mValues.get(field);
        if (value == null) {
            throw new IllegalArgumentException(field + " is not a field of " + mDataType.getName());
        }
        return value;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(mStartNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(mEndNanos, TimeUnit.NANOSECONDS);
    }
}
