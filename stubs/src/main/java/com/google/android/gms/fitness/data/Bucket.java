// Stand-in for Google Fit, not rebuilt: the data sets of one time bucket of an aggregated read.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class Bucket {

    private final List<DataSet> mDataSets = new ArrayList<>();

    public Bucket(DataSet dataSet) {
        mDataSets.add(dataSet);
    }

    public List<DataSet> getDataSets() {
        return mDataSets;
    }
}
