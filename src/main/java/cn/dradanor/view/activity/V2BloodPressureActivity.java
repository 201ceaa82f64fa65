/*
 * Shows one day of blood-pressure readings from the view model and lets the user move between days
 * and start or stop a test. recordsLiveData feeds setData. setData fills both lists and picks the
 * lowest and highest systolic reading. testStatus drives the test button. choiceTimeLiveData sets
 * the date title, and the forward arrow compares that title with today's date.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityBloodPressureBinding;
import cn.ralravik.data.sql.entity.BloodPressure;
import cn.ralravik.util.TimeUtil;
import cn.ralravik.view.recycleviewdivider.RecyclerViewDivider;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.V2BloodPressureTopAdapter;
import cn.dradanor.vm.V2BloodPressureVM;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One day of blood-pressure readings, as the blood oxygen screen shows its own: the top strip, the
 * lowest and highest systolic readings, a detail list, day navigation and a start/stop test button.
 */
public class V2BloodPressureActivity extends BaseActivity<V2BloodPressureVM, V2ActivityBloodPressureBinding> implements View.OnClickListener {
    /**
     * Horizontal strip fed the readings in their given order.
     */
    V2BloodPressureTopAdapter mV2BloodPressureTopAdapter;
    /**
     * Detail list fed the reversed readings.
     */
    SmartRecyclerAdapter<BloodPressure> mBloodPressureAdapter;
    /**
     * Cards for the lowest and highest reading, filled by setData.
     */
    TextView tvMinTime, tvMinValue, tvMaxTime, tvMaxValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_blood_pressure);
        // Uses dark status-bar icons and pads rootView below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(bindingView.rootView).init();
        setTitle(R.string.blood_pressure);
        tvMinTime = findViewById(R.id.tv_min_time);
        tvMinValue = findViewById(R.id.tv_min_value);
        tvMaxTime = findViewById(R.id.tv_max_time);
        tvMaxValue = findViewById(R.id.tv_max_value);
        ((TextView) findViewById(R.id.tv_min_title)).setText(R.string.blood_oxygen_value_min);
        ((TextView) findViewById(R.id.tv_max_title)).setText(R.string.blood_oxygen_value_max);
        mV2BloodPressureTopAdapter = new V2BloodPressureTopAdapter();
        bindingView.topRecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bindingView.topRecycleview.setAdapter(mV2BloodPressureTopAdapter);
        // Record times are in seconds and are multiplied by 1000 before formatting.
        mBloodPressureAdapter = new SmartRecyclerAdapter<BloodPressure>(R.layout.item_blood_record) {
            @Override
            protected void onBindViewHolder(@NonNull SmartViewHolder holder, BloodPressure bp, int position) {
                ((TextView) holder.findView(R.id.tv_time)).setText(TimeUtil.long2String(bp.getTime() * 1000L, "HH:mm"));
                ((TextView) holder.findView(R.id.tv_value)).setText(pressure(bp));
            }
        };
        bindingView.sportRecordRecyView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.sportRecordRecyView.addItemDecoration(new RecyclerViewDivider(this, 0, 10,
                ContextCompat.getColor(this, R.color.homebg)));
        bindingView.sportRecordRecyView.setAdapter(mBloodPressureAdapter);
        bindingView.xtvStart.setOnClickListener(this);
        bindingView.ivPreDay.setOnClickListener(this);
        bindingView.ivAnextDay.setOnClickListener(this);
        // Shows the empty state (no-data image, "--" values, 00:00 times) until the view model
        // delivers records.
        setData(null);
        viewModel.recordsLiveData.observe(this, new Observer<List<BloodPressure>>() {
            @Override
            public void onChanged(List<BloodPressure> list) {
                setData(list);
            }
        });
        viewModel.testStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // As on the blood oxygen screen: 0 hides the button, 1 offers start, 2 offers stop.
                bindingView.xtvStart.setVisibility(status == V2BloodPressureVM.STATUS_BLUE_FAILED ? View.GONE : View.VISIBLE);
                bindingView.xtvStart.setText(status == V2BloodPressureVM.STATUS_TESTING ? R.string.end_test : R.string.begin_test);
            }
        });
        viewModel.choiceTimeLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                // A time of 0 or less leaves the title as it is.
                if (time > 0) {
                    bindingView.tvTimeTitle.setText(TimeUtil.areaDateFormat(1000 * time));
                }
            }
        });
    }

    /**
     * For example, systolic 120 and diastolic 80 give "120/80 mmHg".
     */
    private static String pressure(BloodPressure bp) {
        return bp.getSystolicPressure() + "/" + bp.getDiastolicPressure() + " mmHg";
    }

    /**
     * The detail list shows the newest reading first; the top strip keeps the given order.
     */
    public void setData(List<BloodPressure> list) {
        // A new list, so the caller's list keeps its order for the top strip.
        ArrayList<BloodPressure> reversed = new ArrayList<>();
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                reversed.add(list.get(i));
            }
        }
        bindingView.ivNodata.setVisibility(reversed.isEmpty() ? View.VISIBLE : View.GONE);
        mBloodPressureAdapter.refresh(reversed);
        // When list is null, the strip gets the empty list instead of null.
        mV2BloodPressureTopAdapter.refresh(list != null ? list : reversed);
        // This also covers a null list, so list is non-null from here on.
        if (reversed.isEmpty()) {
            tvMinTime.setText("00:00");
            tvMinValue.setText("--");
            tvMaxTime.setText("00:00");
            tvMaxValue.setText("--");
            return;
        }
        // Only systolic values are compared, and strictly, so ties keep the earlier reading. For
        // systolic 120, 110, 110, 130, min is the first 110 and max is 130.
        BloodPressure min = list.get(0), max = list.get(0);
        for (BloodPressure bp : list) {
            if (bp.getSystolicPressure() < min.getSystolicPressure()) {
                min = bp;
            }
            if (bp.getSystolicPressure() > max.getSystolicPressure()) {
                max = bp;
            }
        }
        tvMinTime.setText(TimeUtil.long2String(min.getTime() * 1000L, "HH:mm"));
        tvMinValue.setText(pressure(min));
        tvMaxTime.setText(TimeUtil.long2String(max.getTime() * 1000L, "HH:mm"));
        tvMaxValue.setText(pressure(max));
    }

    @Override
    public void onClick(View view) {
        // Going forward stops when the title already shows today's date.
        if (view == bindingView.ivAnextDay) {
            // Forward stops at today.
            if (!TimeUtil.areaDateFormat(new Date().getTime()).equals(bindingView.tvTimeTitle.getText().toString())) {
                viewModel.nextDay();
            }
        } else if (view == bindingView.ivPreDay) {
            viewModel.preDay();
        } else {
            // Sends 0 to stop a running test; otherwise it sends 1 to start one.
            viewModel.sendStartCmd(viewModel.testStatus.getValue() == V2BloodPressureVM.STATUS_TESTING ? 0 : 1, false);
        }
    }
}
