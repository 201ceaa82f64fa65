// Stand-in for Google Fit, not rebuilt: where data comes from (an app's stream of one data type).
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {

    public static final int TYPE_RAW = 0;

    private final DataType mDataType;
    private final String mAppPackageName;
    private final String mStreamName;
    private final int mType;

    private DataSource(Builder builder) {
        mDataType = builder.mDataType;
        mAppPackageName = builder.mAppPackageName;
        mStreamName = builder.mStreamName;
        mType = builder.mType;
    }

    public DataType getDataType() {
        return mDataType;
    }

    public static final class Builder {

        private DataType mDataType;
        private String mAppPackageName;
        private String mStreamName;
        private int mType;

        public Builder setAppPackageName(Context context) {
            mAppPackageName = context.getPackageName();
            return this;
        }

        public Builder setDataType(DataType dataType) {
            mDataType = dataType;
            return this;
        }

        public Builder setStreamName(String streamName) {
            mStreamName = streamName;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public DataSource build() {
            // Builds with no checks, while Google Fit throws when no data type or source type was
            // set; here the type defaults to TYPE_RAW.
            return new DataSource(this);
        }
    }
}
