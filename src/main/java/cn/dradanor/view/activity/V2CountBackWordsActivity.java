/*
 * Counts down from three on screen once a second, then starts the GPS workout screen for the sport
 * it was given and finishes. A Handler re-posts tick until the count reaches zero. onDestroy
 * clears pending ticks so a screen that was left does nothing more.
 */
package cn.dradanor.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityCountbackwordsBinding;
import cn.dradanor.entity.SportType;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;

/**
 * 倒计时: counts 3, 2, 1 before a new workout of the chosen sport, then opens the workout screen
 * for it and closes.
 */
public class V2CountBackWordsActivity extends BaseActivity<NoViewModel, V2ActivityCountbackwordsBinding> {

    private static final String SPORT_TYPE = "SPORT_TYPE";
    /**
     * Created on the main thread, so ticks run there and may touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Decremented once per tick; 0 means the countdown is over.
     */
    private int mCount = 3;

    public static void startMyActivity(Activity activity, SportType sportType) {
        Intent intent = new Intent(activity, V2CountBackWordsActivity.class);
        intent.putExtra(SPORT_TYPE, sportType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_countbackwords);
        tick();
    }

    private void tick() {
        if (mCount == 0) {
            // Passes the sport from the intent on unchanged.
            V2GpsSportActivity.startMyActivity(this, (SportType) getIntent().getSerializableExtra(SPORT_TYPE));
            finish();
            return;
        }
        // Post-decrement shows the current value and then lowers it: 3, 2 and 1 show at 0 s, 1 s
        // and 2 s, and the workout opens at 3 s.
        bindingView.tvCount.setText(String.valueOf(mCount--));
        mHandler.postDelayed(this::tick, 1000);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the count starts no workout.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
