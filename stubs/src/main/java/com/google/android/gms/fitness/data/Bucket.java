// Stand-in for Google Fit, not rebuilt: the data sets of one time bucket of an aggregated read; reads here are not aggregated, so none is made.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class Bucket {

    private final List<DataSet> mDataSets = new ArrayList<>();

    public List<DataSet> getDataSets() {
        return mDataSets;
    }
}
