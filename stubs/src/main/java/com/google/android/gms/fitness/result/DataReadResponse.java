// Stand-in for Google Fit, not rebuilt: the answer to a history read.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResponse {

    private final List<DataSet> mDataSets;

    public DataReadResponse(List<DataSet> dataSets) {
        mDataSets = dataSets;
    }

    /** Reads here are not aggregated, so there are no buckets. */
    public List<Bucket> getBuckets() {
        return new ArrayList<>();
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }
}
