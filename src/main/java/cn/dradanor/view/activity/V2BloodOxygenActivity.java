/*
 * Shows one day of blood-oxygen readings from V2BloodOxygenVM. It fills a horizontal top list and
 * a vertical list in reverse order, and shows the lowest and highest reading with their times.
 * recordsLiveData feeds setData, and testStatus sets the test button's label and visibility.
 * choiceTimeLiveData sets the day title, which onClick also reads to stop paging past today. The
 * arrow views ask the view model for another day, and the button sends a start or stop command
 * chosen from its current label.
 */
package cn.dradanor.view.activity;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityBloodOxygenBinding;
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.util.TimeUtil;
import cn.ralravik.view.recycleviewdivider.RecyclerViewDivider;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.BloodOxygenAdatper;
import cn.dradanor.view.adapter.V2BloodOxygenTopAdapter;
import cn.dradanor.vm.V2BloodOxygenVM;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class V2BloodOxygenActivity extends BaseActivity<V2BloodOxygenVM, V2ActivityBloodOxygenBinding> implements View.OnClickListener {
    /**
     * Given to the bottom adapter when it is built. Later data goes in as a reversed copy through
     * setBloodOxygenList, so this list itself stays as it was.
     */
    List<BloodOxygen> bloodOxygenList;
    V2BloodOxygenTopAdapter mV2BloodOxygenTopAdapter;
    BloodOxygenAdatper mBloodOxygenAdatper;
    TextView tvMinTime, tvMinValue, tvMaxTime, tvMaxValue, tv_min_title, tv_max_title;
    /**
     * Set only by setMinAndMaxOxygen, and only for a non-empty list.
     */
    BloodOxygen minOxygen, maxOxygen;
    /**
     * Used by the app-bar offset listener to get the background colour of the time bar.
     */
    private android.animation.ArgbEvaluator argbEvaluator = new android.animation.ArgbEvaluator();

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(bindingView.rootView).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_blood_oxygen);
        initImmersionBar();
        setTitle(R.string.blood_o2);
        bloodOxygenList = new ArrayList<>();
        tvMinTime = findViewById(R.id.tv_min_time);
        tvMinValue = findViewById(R.id.tv_min_value);
        tvMaxTime = findViewById(R.id.tv_max_time);
        tvMaxValue = findViewById(R.id.tv_max_value);
        tv_min_title= findViewById(R.id.tv_min_title);
        tv_max_title= findViewById(R.id.tv_max_title);
        tv_min_title.setText(R.string.blood_oxygen_value_min);
        tv_max_title.setText(R.string.blood_oxygen_value_max);
        mV2BloodOxygenTopAdapter = new V2BloodOxygenTopAdapter();
        bindingView.topRecycleview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bindingView.topRecycleview.setAdapter(mV2BloodOxygenTopAdapter);
        mBloodOxygenAdatper = new BloodOxygenAdatper(bloodOxygenList);
        Log.d("dev", "BloodBloodPressureAdatper list =" + bloodOxygenList);
        bindingView.sportRecordRecyView.setLayoutManager(new LinearLayoutManager(this));
        bindingView.sportRecordRecyView
                .addItemDecoration(new RecyclerViewDivider(this,
                        0, 10, ContextCompat
                        .getColor(this, R.color.homebg)));
        bindingView.sportRecordRecyView.setAdapter(mBloodOxygenAdatper);
        bindingView.xtvStart.setOnClickListener(this);
        // Called with the empty list first, so the screen starts with the no-data image and the
        // placeholder texts.
        setData(bloodOxygenList);
        viewModel.recordsLiveData.observe(this, new Observer<List<BloodOxygen>>() {
            @Override
            public void onChanged(List<BloodOxygen> arrayList) {
                setData(arrayList);
            }
        });
        viewModel.testStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // The button is made visible first so that statuses 1 and 2 show it. Status 0
                // hides it again, and any other status leaves its current text showing.
                bindingView.xtvStart.setVisibility(View.VISIBLE);
                if (status == 0) {
                    bindingView.xtvStart.setText(R.string.begin_test);
                    bindingView.xtvStart.setVisibility(View.GONE);
                } else if (status == 1) {
                    bindingView.xtvStart.setText(R.string.begin_test);
                } else if (status == 2) {
                    bindingView.xtvStart.setText(R.string.end_test);
                }
            }
        });

        viewModel.choiceTimeLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                // The time is in seconds and is multiplied by 1000 for milliseconds. Zero or
                // negative values leave the title as it was.
                if (time > 0) {
                    bindingView.tvTimeTitle.setText(TimeUtil.areaDateFormat(1000 * time));
                }
            }
        });
        bindingView.ivPreDay.setOnClickListener(this);
        bindingView.ivAnextDay.setOnClickListener(this);
        bindingView.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Alpha is 1 when the bar is fully expanded and falls to 0 when the offset equals
                // the root height. For example, with height 400 and offset -100, alpha is 1 -
                // 100/400 = 0.75, which is then used to blend the two colours.
                float alpha = (1 - Math.abs(offset)*1.0f / bindingView.flRootview.getHeight());
                int color = (int) argbEvaluator.evaluate(alpha, getResources().getColor(R.color.item_bg), getResources().getColor(R.color.item_bg));
                bindingView.llTime.setBackgroundColor(color);
            }
        });
    }

    /**
     * Non-empty: the bottom list gets a reversed copy, the top adapter gets the list in its given
     * order, and the extremes are recomputed. Null or empty: placeholders "00:00" and "--" are
     * shown, and both adapters get a new empty list.
     */
    public void setData(List<BloodOxygen> list) {
        if (null != list && list.size() != 0) {
            bindingView.ivNodata.setVisibility(View.GONE);
            mBloodOxygenAdatper.setBloodOxygenList(reversalList(list));
            mV2BloodOxygenTopAdapter.refresh(list);
            setMinAndMaxOxygen(list);
        } else {
            bindingView.ivNodata.setVisibility(View.VISIBLE);
            tvMinTime.setText("00:00");
            tvMinValue.setText("--");
            tvMaxTime.setText("00:00");
            tvMaxValue.setText("--");
            ArrayList<BloodOxygen> tmpList = new ArrayList<>();
            mBloodOxygenAdatper.setBloodOxygenList(tmpList);
            mV2BloodOxygenTopAdapter.refresh(tmpList);
        }
    }


    /**
     * Builds a new list and leaves the input as it is. For example, [a, b, c] becomes [c, b, a].
     */
    public ArrayList<BloodOxygen> reversalList(List<BloodOxygen> list) {
        ArrayList<BloodOxygen> newList = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            newList.add(list.get(i));
        }
        return newList;
    }


    /**
     * The scan starts from the first element and uses strict comparisons, so ties keep the
     * earliest entry. For values 97, 95, 95, 99, the minimum is the first 95 and the maximum is
     * 99. Times are in seconds and are multiplied by 1000 before being formatted as HH:mm.
     */
    private void setMinAndMaxOxygen(List<BloodOxygen> list) {
        if (null != list && list.size() != 0) {
            minOxygen = list.get(0);
            maxOxygen = list.get(0);
            for (BloodOxygen bp : list) {
                if (bp.getOvalue() < minOxygen.getOvalue()) {
                    minOxygen = bp;
                }
                if (bp.getOvalue() > maxOxygen.getOvalue()) {
                    maxOxygen = bp;
                }
            }
            tvMinTime.setText(TimeUtil.long2String(minOxygen.getTime() * 1000l, "HH:mm"));
            tvMinValue.setText(minOxygen.getOvalue() + "%");
            tvMaxTime.setText(TimeUtil.long2String(maxOxygen.getTime() * 1000l, "HH:mm"));
            tvMaxValue.setText(maxOxygen.getOvalue() + "%");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == bindingView.ivAnextDay) {
            Log.e("V2BloodOxygenActivity", new SimpleDateFormat("yyyy/M/d").format(new Date()) + ",tvTimeTitle=" + bindingView.tvTimeTitle
                    .getText().toString());

            // Moves forward only when the title differs from today's date formatted the same way,
            // so the user cannot page past today.
            if (!TimeUtil.areaDateFormat(new Date().getTime()).equals(bindingView.tvTimeTitle.getText()
                    .toString())) {
                viewModel.nextDay();
            }
        } else if (view == bindingView.ivPreDay) {
            viewModel.preDay();
        } else {
            // The label set by the testStatus observer decides the command: "begin test" sends 1,
            // and any other label sends 0.
            if (bindingView.xtvStart.getText().toString().equals(getString(R.string.begin_test))) {
                viewModel.sendStartCmd(1, false);
            } else {
                viewModel.sendStartCmd(0, false);
            }
        }
    }
}
