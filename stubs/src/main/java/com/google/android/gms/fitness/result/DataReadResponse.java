// Stand-in for Google Fit, not rebuilt: the answer to a history read.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResponse {

    private final List<DataSet> mDataSets;
    private final List<Bucket> mBuckets;

    /** An aggregated read answers with buckets, a plain one with data sets. */
    public DataReadResponse(List<DataSet> dataSets, List<Bucket> buckets) {
        mDataSets = dataSets;
        mBuckets = buckets;
    }

    public List<Bucket> getBuckets() {
        return mBuckets;
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }
}
