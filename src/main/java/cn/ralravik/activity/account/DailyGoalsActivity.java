/*
 * Loads the five daily goals from SharedPreferenceUtils into editable fields, and on the title
 * bar's right button checks them, stores each one back and sends all five to the watch as one
 * K6_SendGoal. The fields are filled only in onCreate, so the screen always opens on the last
 * stored goals. Nothing is stored or sent unless all five parse as positive whole numbers. After a
 * successful save, the screen shows a toast and closes.
 */
package cn.ralravik.activity.account;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

/**
 * 每日目标: steps, distance (km), calories (kcal), sleep and activity (minutes). The right button
 * stores them and sends them to the watch.
 */
public class DailyGoalsActivity extends BaseActivity {

    EditText mStepEt, mDistanceEt, mCalorieEt, mSleepEt, mDurationEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_goals);
        setTitle(R.string.daily_goals);
        setRightBtnText(getString(R.string.complete));
        mStepEt = findViewById(R.id.et_goal_step);
        mDistanceEt = findViewById(R.id.et_goal_distance);
        mCalorieEt = findViewById(R.id.et_goal_calorie);
        mSleepEt = findViewById(R.id.et_goal_sleep);
        mDurationEt = findViewById(R.id.et_goal_duration);
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance();
        // The goals are stored as numbers, so they are turned into text for the fields; "" + value
        // avoids passing an int to setText, which would look it up as a string resource id.
        mStepEt.setText("" + sp.getGoalStep());
        mDistanceEt.setText("" + sp.getGoalDistance());
        mCalorieEt.setText("" + sp.getGoalCalorie());
        mSleepEt.setText("" + sp.getGoalSleep());
        mDurationEt.setText("" + sp.getGoalDuration());
    }

    @Override
    protected void onRightBtnClick() {
        // number() turns a blank or non-numeric field into 0, so it fails the check below just as
        // a zero or negative entry does; for example "" or "12.5" gives 0 and the toast asks the
        // user to fill in all fields.
        int step = number(mStepEt), distance = number(mDistanceEt), calorie = number(mCalorieEt);
        int sleep = number(mSleepEt), duration = number(mDurationEt);
        if (step <= 0 || distance <= 0 || calorie <= 0 || sleep <= 0 || duration <= 0) {
            Toast.makeText(this, R.string.fill_in_all, Toast.LENGTH_SHORT).show();
            return;
        }
        // The goals are stored first and then sent, and the toast and finish follow whatever the
        // send does.
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance();
        sp.setGoalStep(step);
        sp.setGoalDistance(distance);
        sp.setGoalCalorie(calorie);
        sp.setGoalSleep(sleep);
        sp.setGoalDuration(duration);
        K6BlueTools.sendGoal(new K6_SendGoal(step, distance, calorie, sleep, duration));
        Toast.makeText(this, R.string.CE_SaveSuccess, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Spaces are trimmed before parsing, so " 8000 " gives 8000. Anything Integer.parseInt
     * rejects, including empty text or a value beyond the int range, gives 0.
     */
    private static int number(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
