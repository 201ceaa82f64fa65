/*
 * Shows the goal screen. On the next button it reads the stored step, distance, calorie, sleep and
 * duration goals from SharedPreferenceUtils. It packs those goals into one K6_SendGoal, hands them
 * to K6BlueTools and closes the screen.
 */
package cn.ralravik.StepGoal;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

/**
 * Goal screen; onCreate only binds the step and weight views and sets no values on them. Next sends the stored
 * goals to the watch.
 */
public class YDGoalActivity extends Activity {
    @BindView(R.id.tv_goal_stepvalue)
    TextView mStepValueTv;
    @BindView(R.id.sb_goal_step)
    SeekBar mStepSb;
    @BindView(R.id.tv_goal_weightvalue)
    TextView mWeightValueTv;
    @BindView(R.id.sb_goal_weight)
    SeekBar mWeightSb;
    @BindView(R.id.tv_goal_weighttip)
    TextView mWeightTipTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //5.0 改变状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Binding must come after setContentView. None of the bound seek bars or text views is
        // read here, so the goals sent come only from preferences.
        setContentView(R.layout.activity_ydgoal);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_goal_next)
    public void onGoalFinishClick() {
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance();
        K6BlueTools.sendGoal(new K6_SendGoal(sp.getGoalStep(), sp.getGoalDistance(), sp.getGoalCalorie(),
                sp.getGoalSleep(), sp.getGoalDuration()));
        // finish follows the send call directly, and nothing checks whether the goal reached the
        // device.
        finish();
    }
}
