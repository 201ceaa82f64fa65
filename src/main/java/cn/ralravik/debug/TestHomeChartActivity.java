/*
 * Debug screen that feeds sport records into the device sport data manager. A message with one
 * fixed what code carries a list of K6_Sport records, and each one is passed to
 * handleBlueDevSport. A click on tv_gg does the same with one made-up record built from the wall
 * clock. The other five views only set type. The activity registers itself as their click
 * listener, and clicks arrive through the base class's onSingleClick.
 */
package cn.ralravik.debug;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseBlueActivity;
import cn.ralravik.data.manager.DataManagerFactory;
import cn.ralravik.util.L;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TestHomeChartActivity extends BaseBlueActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_homechart_activity);
        findViewById(R.id.tv_step).setOnClickListener(this);
        findViewById(R.id.tv_calorie).setOnClickListener(this);
        findViewById(R.id.tv_distance).setOnClickListener(this);
        findViewById(R.id.tv_duration).setOnClickListener(this);
        findViewById(R.id.tv_sleep).setOnClickListener(this);
        findViewById(R.id.tv_gg).setOnClickListener(this);
    }

    /**
     * Set by clicks: 0 steps, 1 calorie, 2 distance, 3 duration, 4 sleep.
     */
    int type = 0;

    @Override
    public void OnDataReceived(Message message) {
        // Any other message code is dropped here without calling the base class.
        if (message.what == 733204565) {
            L.e("rd95", "OnDataReceived: TestHomeChartActivity sport");
            // The bundle must hold a list under "data". If that entry is missing, the loop below
            // throws.
            ArrayList<K6_Sport> sportList = (ArrayList<K6_Sport>) message.getData().getSerializable("data");
            for (K6_Sport sportRecord : sportList) {
                DataManagerFactory.getInstance().getDevSportDataManager().handleBlueDevSport(sportRecord);
            }
        }
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_step:
                type = 0;
                break;
            case R.id.tv_calorie:
                type = 1;
                break;
            case R.id.tv_distance:
                type = 2;
                break;
            case R.id.tv_duration:
                type = 3;
                break;
            case R.id.tv_sleep:
                type = 4;
                break;
            case R.id.tv_gg:
                // Builds a fake sport record whose values derive from the current time (HHmm)
                SimpleDateFormat sdf = new SimpleDateFormat("HHmm");
                String timeStr = sdf.format(new Date());
                // Leading zeros parse away: at 00:05 the string is "0005" and time is 5. At 14:35
                // time is 1435, so distance becomes (int)(1435*0.8)=1148, calories
                // (int)(1435*0.7)=1004, and steps 1435.
                int time = Integer.parseInt(timeStr);

                K6_Sport sport = new K6_Sport();
                // Start time is in whole seconds since the epoch, narrowed to int.
                sport.setStarTime((int) (System.currentTimeMillis() / 1000));
                sport.setDistance((int) (time * 0.8));
                sport.setCalories((int) (time * 0.7));
                sport.setWalkSteps(time);

                DataManagerFactory.getInstance().getDevSportDataManager().handleBlueDevSport(sport);
                break;
            default:
                break;
        }
    }

}
