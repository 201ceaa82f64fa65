// Stand-in for Google Fit, not rebuilt: the history keeps the data sets inserted with an account and reads them back, summed by time span when asked; without an account it fails.
package com.google.android.gms.fitness;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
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

    /**
     * The kept data sets of the request's type that have a point in its time range; a read bucketed by
     * time answers with one bucket a span instead, its points summed into one that spans them.
     */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        if (mAccount == null) {
            return new Task<>(null, new IllegalStateException("No Google account is signed in"));
        }
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        List<DataSet> found = new ArrayList<>();
        synchronized (HISTORY) {
            for (DataSet dataSet : HISTORY) {
                if (dataSet.getDataType() != request.getDataType()) {
                    continue;
                }
                for (DataPoint point : dataSet.getDataPoints()) {
                    if (point.getEndTime(TimeUnit.MILLISECONDS) > start && point.getStartTime(TimeUnit.MILLISECONDS) < end) {
                        found.add(dataSet);
                        break;
                    }
                }
            }
        }
        List<Bucket> buckets = new ArrayList<>();
        long span = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (span > 0) {
            for (long from = start; from < end; from += span) {
                buckets.add(new Bucket(sum(found, request.getDataType(), from, Math.min(from + span, end))));
            }
            found = new ArrayList<>();
        }
        return new Task<>(new DataReadResponse(found, buckets), null);
    }

    /** The points in [from, to) summed field by field into one point from the first's start to the last's end; none when there are none. */
    private static DataSet sum(List<DataSet> dataSets, DataType dataType, long from, long to) {
        DataSet total = DataSet.create(new DataSource.Builder().setDataType(dataType).setType(DataSource.TYPE_RAW).build());
        DataPoint sum = total.createDataPoint();
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        for (DataSet dataSet : dataSets) {
            for (DataPoint point : dataSet.getDataPoints()) {
                if (point.getEndTime(TimeUnit.MILLISECONDS) > from && point.getStartTime(TimeUnit.MILLISECONDS) < to) {
                    first = Math.min(first, point.getStartTime(TimeUnit.MILLISECONDS));
                    last = Math.max(last, point.getEndTime(TimeUnit.MILLISECONDS));
                    for (Field field : dataType.getFields()) {
                        sum.getValue(field).setInt(sum.getValue(field).asInt() + point.getValue(field).asInt());
                    }
                }
            }
        }
        if (first <= last) {
            total.add(sum.setTimeInterval(first, last, TimeUnit.MILLISECONDS));
        }
        return total;
    }
}
