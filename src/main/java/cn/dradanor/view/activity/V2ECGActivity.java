/*
 * Starts and stops an ECG test through V2EcgVM and plots the samples the view model publishes.
 * testStatus sets the button's label and visibility. Each non-null real-time ECG value updates the
 * heart rate and adds one point to a sliding window that is redrawn in full.
 */
package cn.dradanor.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_ECG;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityEcgBinding;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2EcgVM;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * ECG test: the start/stop button, the heart rate and the signal of the last samples the watch sent
 * during the test.
 */
public class V2ECGActivity extends BaseActivity<V2EcgVM, V2ActivityEcgBinding> implements View.OnClickListener {
    /**
     * The chart shows at most this many of the newest samples.
     */
    private static final int MAX_SAMPLES = 250;
    private final List<Entry> samples = new ArrayList<>();
    /**
     * This is the x position of the next sample. It keeps counting across the window, so the plot
     * scrolls instead of being redrawn from x 0.
     */
    private int sampleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_ecg);
        setTitle(R.string.ecg);
        bindingView.xtvStart.setOnClickListener(this);
        viewModel.testStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // A Bluetooth failure hides the button. Every other status shows it.
                bindingView.xtvStart.setVisibility(status == V2EcgVM.STATUS_BLUE_FAILED ? View.GONE : View.VISIBLE);
                bindingView.xtvStart.setText(status == V2EcgVM.STATUS_TESTING ? R.string.end_test : R.string.begin_test);
            }
        });
        viewModel.mK6_data_type_real_ecgMutableLiveData.observe(this, new Observer<K6_DATA_TYPE_REAL_ECG>() {
            @Override
            public void onChanged(K6_DATA_TYPE_REAL_ECG ecg) {
                if (ecg == null) {
                    return;
                }
                bindingView.tvHeart.setText(ecg.getHeart() + " " + getString(R.string.Comment_Bpm));
                // Once the list holds 251 points, the oldest one is dropped, so the window stays
                // at 250 consecutive x values.
                samples.add(new Entry(sampleCount++, ecg.getEcg()));
                if (samples.size() > MAX_SAMPLES) {
                    samples.remove(0);
                }
                // The chart gets a copy of the list, so later add and remove calls do not change
                // data the chart already holds.
                bindingView.lineChart.setData(new LineData(new LineDataSet(new ArrayList<>(samples), "ECG")));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // While a test runs, the button stops it with 0. Otherwise it clears the old trace and
        // starts a new test with 1.
        if (viewModel.testStatus.getValue() == V2EcgVM.STATUS_TESTING) {
            viewModel.sendStartCmd(0);
        } else {
            samples.clear();
            viewModel.sendStartCmd(1);
        }
    }
}
