// Stand-in for Google Fit, not rebuilt: the history keeps the data sets inserted with an account and reads them back; without an account it fails.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HistoryClient {

    private static final List<DataSet> HISTORY = new ArrayList<>();
    private final GoogleSignInAccount mAccount;

    HistoryClient(GoogleSignInAccount account) {
        mAccount = account;
    }

    public Task<Void> insertData(DataSet dataSet) {
        if (mAccount == null) {
            return new Task<>(null, new IllegalStateException("No Google account is signed in"));
        }
        synchronized (HISTORY) {
            HISTORY.add(dataSet);
        }
        return new Task<>(null, null);
    }

    /** The kept data sets of the request's type that have a point in its time range, unaggregated. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        if (mAccount == null) {
            return new Task<>(null, new IllegalStateException("No Google account is signed in"));
        }
        List<DataSet> found = new ArrayList<>();
        synchronized (HISTORY) {
            for (DataSet dataSet : HISTORY) {
                if (dataSet.getDataType() != request.getDataType()) {
                    continue;
                }
                for (DataPoint point : dataSet.getDataPoints()) {
                    if (point.getEndTime(TimeUnit.MILLISECONDS) > request.getStartTime(TimeUnit.MILLISECONDS)
                            && point.getStartTime(TimeUnit.MILLISECONDS) < request.getEndTime(TimeUnit.MILLISECONDS)) {
                        found.add(dataSet);
                        break;
                    }
                }
            }
        }
        return new Task<>(new DataReadResponse(found), null);
    }
}
