// Stand-in for Google Fit, not rebuilt: the data types and access an app asks for.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;

import java.util.LinkedHashMap;
import java.util.Map;

public class FitnessOptions {

    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    private final Map<DataType, Integer> mAccess;

    private FitnessOptions(Map<DataType, Integer> access) {
        mAccess = access;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final Map<DataType, Integer> mAccess = new LinkedHashMap<>();

        public Builder addDataType(DataType dataType, int access) {
            // Adding a type again replaces its access, while Google Fit keeps both read and write.
            mAccess.put(dataType, access);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(mAccess);
        }
    }
}
