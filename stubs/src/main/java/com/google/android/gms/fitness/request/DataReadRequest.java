// Stand-in for Google Fit, not rebuilt: what a history read asks for (a data type and a time range).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

public final class DataReadRequest {

    private final DataType mDataType;
    private final long mStartNanos;
    private final long mEndNanos;

    private DataReadRequest(Builder builder) {
        mDataType = builder.mDataType;
        mStartNanos = builder.mStartNanos;
        mEndNanos = builder.mEndNanos;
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

    public static final class Builder {

        private DataType mDataType;
        private long mStartNanos;
        private long mEndNanos;

        /** The kept data is read unaggregated, so the output type is not used. */
        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            mDataType = inputDataType;
            return this;
        }

        /** The kept data is read unaggregated, so it is not bucketed. */
        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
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
