/*
 * Keeps dayStart as the day shown and rebuilds the list in loadData each time it changes. The
 * title shows the date, and one DAO query over that day's range fills the adapter with formatted
 * lines. dataType picks both the title and the DAO, and any value other than 2 or 6 is treated as
 * steps.
 */
package cn.ralravik.HomeHistory;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseActivity;
import cn.ralravik.data.sql.dao.DevSportDao;
import cn.ralravik.data.sql.dao.HeartDataDao;
import cn.ralravik.data.sql.dao.SleepDataDao;
import cn.ralravik.data.sql.entity.DevSport;
import cn.ralravik.data.sql.entity.HeartData;
import cn.ralravik.data.sql.entity.SleepData;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.TimeUtil;

/**
 * One day's records of the kind given as "dataType" (0 steps, 2 sleep, 6 heart rate), one line
 * each, oldest first; the arrows move a day back or forward, up to today.
 */
public class HistoryDataActivity extends BaseActivity {
    /**
     * Seconds in a day. dayStart and the DAO ranges are in seconds, while TimeUtil works in
     * milliseconds.
     */
    private static final int ONE_DAY = 24 * 60 * 60;

    private int dataType;
    /**
     * Start of the day shown, in seconds.
     */
    private long dayStart;
    TextView mTimeTitleTv;
    ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_data);
        dataType = getIntent().getIntExtra("dataType", 0);
        setTitle(dataType == 2 ? R.string.sleep : dataType == 6 ? R.string.heart_rate : R.string.steps);
        mTimeTitleTv = findViewById(R.id.tv_time_title);
        findViewById(R.id.iv_pre_day).setOnClickListener(this);
        findViewById(R.id.iv_anext_day).setOnClickListener(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_history)).setAdapter(mAdapter);
        // TimeUtil gives milliseconds, which are divided down to seconds to match the DAO ranges.
        dayStart = TimeUtil.getNowLongDayStart() / 1000;
        loadData();
    }

    @Override
    public void onSingleClick(View v) {
        // Any other view counts as the next-day arrow. It advances only while the shown day is
        // before today, so a future day is never shown; going back has no limit.
        if (v.getId() == R.id.iv_pre_day) {
            dayStart -= ONE_DAY;
        } else if (dayStart < TimeUtil.getNowLongDayStart() / 1000) {
            dayStart += ONE_DAY;
        }
        loadData();
    }

    private void loadData() {
        mTimeTitleTv.setText(TimeUtil.areaDateFormat(dayStart * 1000L));
        // Cleared first, so lines from the previous day never mix in.
        mAdapter.clear();
        String userId = SharedPreferenceUtils.getInstance().getUserId() + "";
        // The end is inclusive: the last second of the day. For example, a start of 0 gives an end
        // of 86399.
        long dayEnd = dayStart + ONE_DAY - 1;
        if (dataType == 2) {
            for (SleepData sleep : new SleepDataDao().getDataList(userId, dayStart, dayEnd)) {
                // The duration is deep plus light minutes, shown as hours and minutes. For
                // example, 430 minutes gives 7 h 10 min.
                int minutes = sleep.getDeepTime() + sleep.getLightTime();
                mAdapter.add(time(sleep.getStartTime()) + " - " + time(sleep.getEndTime()) + "   " + minutes / 60
                        + getString(R.string.Comment_Hour) + " " + minutes % 60 + getString(R.string.Comment_Min));
            }
        } else if (dataType == 6) {
            for (HeartData heart : new HeartDataDao().getDataList(userId, dayStart, dayEnd)) {
                mAdapter.add(time(heart.getStartTime()) + "   " + heart.getHeartNumber() + " " + getString(R.string.Comment_Bpm));
            }
        } else {
            for (DevSport sport : new DevSportDao().getDataList(userId, dayStart, dayEnd)) {
                mAdapter.add(time(sport.getStartSecs()) + "   " + sport.getWalkSteps() + " " + getString(R.string.liu_steps));
            }
        }
    }

    private static String time(long seconds) {
        // Record times are in seconds and are turned into milliseconds for TimeUtil.
        return TimeUtil.long2String(seconds * 1000L, "HH:mm");
    }
}
