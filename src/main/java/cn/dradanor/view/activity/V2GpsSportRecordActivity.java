/*
 * Lists the sports recorded on one day, read from DevMixSportDao for the current user. The day is
 * chosen from a calendar, a today button or the TIME extra. The adapter gets the phone's sport
 * types from V2MainVM and a list built here for each watch sport code. Tapping a row opens
 * V2GpsSportDetailActivity with that record.
 */
package cn.dradanor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;

import androidx.recyclerview.widget.LinearLayoutManager;

import ce.com.cenewbluesdk.entity.k6.K6_MixSportType;

import cn.dradanor.entity.SportType;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.GpsSportRecordAdapter;
import cn.dradanor.vm.V2MainVM;
import cn.dradanor.vm.base.NoViewModel;
import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityGpsSportRecordBinding;
import cn.ralravik.activity.new_main_activity.ExerciseUtil;
import cn.ralravik.data.sql.dao.DevMixSportDao;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 运动记录：日历上选一天，列出这天手机和手表记下的运动，点一条打开它的详情
 */
public class V2GpsSportRecordActivity extends BaseActivity<NoViewModel, V2ActivityGpsSportRecordBinding> {
    /**
     * The extra holds milliseconds since the epoch. Without it, the screen opens on today.
     */
    public static final String TIME = "TIME";
    private GpsSportRecordAdapter mAdapter;

    /**
     * @param time 打开时显示这一刻所在的那天
     */
    public static void start(Context context, long time) {
        Intent intent = new Intent(context, V2GpsSportRecordActivity.class);
        intent.putExtra(TIME, time);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_gps_sport_record);
        setTitle(R.string.sport_record);
        // 手表运动的名字和图标：K6_MixSportType 的每种类型
        List<SportType> sportTypesFromDev = new ArrayList<>();
        // The loop runs over every code from MIX_SPORT_BREATHE to MIX_SPORT_WALKINGMACHINE, both
        // included. Index 0 of the pair is the name's string resource, and index 1 is the icon,
        // which is used for both icon arguments.
        for (int type = K6_MixSportType.MIX_SPORT_BREATHE; type <= K6_MixSportType.MIX_SPORT_WALKINGMACHINE; type++) {
            int[] nameAndIcon = ExerciseUtil.getSportNameAndIcon(type);
            sportTypesFromDev.add(new SportType(nameAndIcon[1], nameAndIcon[1], type, getString(nameAndIcon[0]), getResources().getColor(R.color.color_4A90E2)));
        }
        // The list starts empty and is filled by showDay at the end of onCreate.
        mAdapter = new GpsSportRecordAdapter(new ArrayList<DevMixSport>(), V2MainVM.sportTypeList, sportTypesFromDev);
        mAdapter.setOnItemClickListener(new GpsSportRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, DevMixSport sport) {
                // The type is matched on both the sport code and reserveInt_1. When nothing
                // matches, an empty name is passed.
                SportType sportType = mAdapter.getCurrentSportType(sport.getSportType(), sport.getReserveInt_1());
                V2GpsSportDetailActivity.start(V2GpsSportRecordActivity.this, sportType == null ? "" : sportType.name, sport);
            }
        });
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.recyclerView.setAdapter(mAdapter);
        bindingView.calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // The CalendarView month is zero-based like GregorianCalendar's, so it passes
                // straight through. The instant is local midnight of the picked day.
                showDay(new GregorianCalendar(year, month, dayOfMonth).getTimeInMillis());
            }
        });
        bindingView.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDay(System.currentTimeMillis());
            }
        });
        // The first load uses the extra, or the current time.
        showDay(getIntent().getLongExtra(TIME, System.currentTimeMillis()));
    }

    private void showDay(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        // Truncates to local midnight. For example, 15:30 gives 00:00:00.000 of the same day.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        // Adding one day rolls over month and year ends. The query ends 1 ms before the next
        // midnight, so both bounds are inclusive and the range covers the whole day.
        day.add(Calendar.DAY_OF_MONTH, 1);
        bindingView.calendarView.setDate(time);
        bindingView.tvDate.setText(TimeUtil.areaDateFormat(time));
        // Records are selected by the user id as a string and by the day's start and end in
        // milliseconds.
        List<DevMixSport> list = new DevMixSportDao().getDataList("" + SharedPreferenceUtils.getInstance().getUserId(), start, day.getTimeInMillis() - 1);
        mAdapter.setList(list);
        // An empty day shows the no-data image instead of a list.
        bindingView.ivNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
