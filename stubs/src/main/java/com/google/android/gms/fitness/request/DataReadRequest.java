// Stand-in for Google Fit, not rebuilt: what a history read asks for (a data type and a time range).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final DataType mDataType;
    private final long mStartNanos;
    private final long mEndNanos;
    private final long mBucketNanos;

    private DataReadRequest(Builder builder) {
        mDataType = builder.mDataType;
        mStartNanos = builder.mStartNanos;
        mEndNanos = builder.mEndNanos;
        mBucketNanos = builder.mBucketNanos;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(mStartNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(mEndNanos, TimeUnit.NANOSECONDS);
    }

    /** 0 when the read is not bucketed by time. */
    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(mBucketNanos, TimeUnit.NANOSECONDS);
    }

    public static final class Builder {

        private DataType mDataType;
        private long mStartNanos;
        private long mEndNanos;
        private long mBucketNanos;

        /** The input type's data is summed, which gives the output type (the same type here). */
        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            mDataType = inputDataType;
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            mBucketNanos = timeUnit.toNanos(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            mStartNanos = timeUnit.toNanos(start);
            mEndNanos = timeUnit.toNanos(end);
            return this;
        }

        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}
