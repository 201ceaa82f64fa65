/*
 * Copies step counts into the Google Fit History API. readHistoryData checks that the signed-in
 * account holds the step and calorie permissions, reads daily step aggregates for a time range and
 * compares them with the caller's step total. Any surplus is written back through insertData,
 * which wraps it in a raw data set built by buildFitnessData. readTask is shared between calls so
 * that only one read runs at a time. The static helpers dumpDataSet, printData and
 * queryFitnessData log or build Fit objects and keep no state.
 */
package cn.dradanor.vm;

import android.app.Activity;
import android.app.Application;
import android.os.Message;
import android.util.Log;

import cn.ralravik.App;
import cn.dradanor.vm.base.BaseBlueToothVM;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.text.DateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class V2ThreePartAccessVM extends BaseBlueToothVM {

    public V2ThreePartAccessVM(Application application) {
        super(application);
    }

    public static final String TAG = "V2ThreePartAccessVM";

    private static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 1;

    /**
     * Writes step as one data point over startTime to endTime; nothing is read here.
     */
    public void insertAndReadData(Activity activity, int step, DataType dataType, long startTime, long endTime) {
        insertData(activity, step, dataType, startTime, endTime);
    }

    /**
     * Returns the insert task, or null when building the data set or getting the client throws.
     * The listener only logs the outcome, so a caller that needs the result must attach its own
     * listener to the returned task.
     */
    private Task<Void> insertData(Activity activity, int step, DataType dataType, long startTime, long endTime) {
        Task<Void> insertTask = null;
        try {
            DataSet dataSet = buildFitnessData(step, dataType, startTime, endTime);
            Log.i(TAG, "Inserting the dataset in the History API.");
            // Uses the last signed-in account without checking Fit permissions; readHistoryData
            // does that check before calling here.
            insertTask = Fitness.getHistoryClient(activity, GoogleSignIn.getLastSignedInAccount(activity)).insertData(dataSet)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.i(TAG, "Data insert was successful!");
                            } else {
                                Log.e(TAG, "There was a problem inserting the dataset.",
                                        task.getException());
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return insertTask;
    }

    /**
     * Produces one data set holding a single raw data point whose steps field is step, over
     * startTime to endTime in milliseconds. The stream name is fixed, so every insert from this
     * class shares one data source.
     */
    private DataSet buildFitnessData(int step, DataType dataType, long startTime, long endTime) {
        Log.i(TAG, "Creating a new data insert request.");

        DataSource dataSource =
                new DataSource.Builder()
                        .setAppPackageName(App.getInstance())
                        .setDataType(dataType)
                        .setStreamName(TAG + " - step count")
                        .setType(DataSource.TYPE_RAW)
                        .build();


        DataSet dataSet = DataSet.create(dataSource);

        DataPoint dataPoint =
                dataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        // Assumes dataType carries FIELD_STEPS, as TYPE_STEP_COUNT_DELTA does.
        dataPoint.getValue(Field.FIELD_STEPS).setInt(step);
        // If add fails, the error is only printed and the set is returned without the point.
        try {
            dataSet.add(dataPoint);
            dumpDataSet(dataSet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return dataSet;
    }

    /**
     * Logs each point's fields and returns the first "steps" value found, scanning points in
     * order. Once a steps value is found, later points are not visited. A set with no steps field
     * yields 0.
     */
    public static int dumpDataSet(DataSet dataSet) {
        Log.i(TAG, "Data returned for Data type: " + dataSet.getDataType().getName());
        DateFormat dateFormat = DateFormat.getTimeInstance();

        for (DataPoint dp : dataSet.getDataPoints()) {
            Log.i(TAG, "Data point:");
            Log.i(TAG, "\tType: " + dp.getDataType().getName());
            Log.i(TAG, "\tStart: " + dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
            Log.i(TAG, "\tEnd: " + dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
            for (Field field : dp.getDataType().getFields()) {
                Log.i(TAG, "\tField: " + field.getName() +
                        " Value: " + dp.getValue(field));
                if ("steps".equals(field.getName())) {
                    return dp.getValue(field).asInt();
                }
            }
        }
        return 0;
    }


    /**
     * Buckets take precedence over plain data sets. Only the first data set reached is dumped and
     * its value returned, so three daily buckets return the first day's steps. A bucket with no
     * data sets is passed over, and an empty response returns 0.
     */
    public static int printData(DataReadResponse dataReadResult) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();

                for (DataSet dataSet : dataSets) {
                    return dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            Log.i(TAG, "Number of returned DataSets is: "
                    + dataReadResult.getDataSets().size());
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                return dumpDataSet(dataSet);
            }
        }
        return 0;
    }

    /**
     * Build a {@link DataReadRequest} to read some data.
     */
    public static DataReadRequest queryFitnessData(long startTime, long endTime) {
        DateFormat dateFormat = DateFormat.getDateInstance();
        Log.i(TAG, "Range Start: " + dateFormat.format(startTime));
        Log.i(TAG, "Range End: " + dateFormat.format(endTime));
        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Holds the last read started by readHistoryData. A new read is issued only when this is null,
     * complete or canceled; otherwise the pending task is returned and the new range is ignored.
     */
    Task<DataReadResponse> readTask = null;

    @Override
    public void OnDataReceived(Message msg) {

    }


    /**
     * Returns null when the account lacks the permissions below or when something throws. Both
     * write and read access are requested because a successful read may be followed by an insert.
     */
    public Task<DataReadResponse> readHistoryData(Activity activity, long starttime, long endtime, int step) {
        try {

            FitnessOptions fitnessOptions =
                    FitnessOptions.builder()
                            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
                            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_READ)
                            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_WRITE)
                            .build();

            if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions)) {
                Log.d(TAG, "readTask = " + readTask);
                if (readTask != null) {
                    Log.d(TAG, "readTask.isComplete()=" + readTask.isComplete());
                    Log.d(TAG, "readTask.isCanceled() =" + readTask.isCanceled());
                }
                if (readTask == null || readTask.isComplete() || readTask.isCanceled()) {
                    Log.e(TAG, "tbx  steps===》》》" + step + "startTime===>>>" + starttime + "endTime===>>>" + endtime);
                    DataReadRequest readRequest = queryFitnessData(starttime, endtime);
                    readTask = Fitness.getHistoryClient(activity, GoogleSignIn.getAccountForExtension(activity, fitnessOptions)).readData(readRequest)
                            .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                                @Override
                                public void onSuccess(DataReadResponse dataReadResponse) {
                                    Log.e(TAG, "tbx  DataReadResponse===>> " + dataReadResponse);
                                    V2ThreePartAccessVM.printData(dataReadResponse);

                                    // fitEndTime ends as the latest end time of any returned point and
                                    // is never earlier than starttime. fitSteps ends as the
                                    // steps value of the last point visited.
                                    long fitEndTime = starttime;
                                    int fitSteps = 0;
                                    // Only bucketed results are scanned, which matches the
                                    // aggregate request built by queryFitnessData. fitSteps is
                                    // overwritten by each point, so over a multi-day range it ends
                                    // as the last day's value.
                                    if (dataReadResponse.getBuckets().size() > 0) {
                                        for (Bucket bucket : dataReadResponse.getBuckets()) {
                                            List<DataSet> dataSets = bucket.getDataSets();

                                            for (DataSet dataSet : dataSets) {
                                                for (DataPoint dp : dataSet.getDataPoints()) {
                                                    if (dp.getEndTime(TimeUnit.MILLISECONDS) > fitEndTime) {
                                                        fitEndTime = dp.getEndTime(TimeUnit.MILLISECONDS);
                                                    }
                                                    for (Field field : dp.getDataType().getFields()) {
                                                        Log.i(TAG, "\tField: " + field.getName() +
                                                                " Value: " + dp.getValue(field));
                                                        if ("steps".equals(field.getName())) {
                                                            fitSteps = dp.getValue(field).asInt();
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    // Writes only the missing difference after the latest Fit
                                    // point. For example, step 5000, fitSteps 3200, fitEndTime at
                                    // 14:00 and endtime at 15:00 insert 1800 steps over 14:00 to
                                    // 15:00. If Fit already has as many steps, or its data already
                                    // reaches endtime, nothing is written.
                                    if (step - fitSteps >= 1 && fitEndTime < endtime) {
                                        Log.d(TAG, "steps = " + (step - fitSteps) + "fitEndTime =" + fitEndTime + "endTIme =" + endtime);
                                        insertData(activity, step - fitSteps, DataType.TYPE_STEP_COUNT_DELTA, fitEndTime, endtime);
                                    }

                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    // A failed read leaves readTask complete, so the next call
                                    // starts a fresh read.
                                    Log.e(TAG, "There was a problem reading the data.", e);
                                }
                            });
                }
                return readTask;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }
}
