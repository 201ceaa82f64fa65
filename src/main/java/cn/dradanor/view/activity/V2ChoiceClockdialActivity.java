/*
 * Lists watch faces from the view model in a two-column grid and acts on taps only while the watch
 * is connected. A tap on a type-1 item opens the custom-face editor. Any other tap asks the view
 * model to select that position. "More" opens the face market. When the editor or the market
 * returns RESULT_OK, the view model is told which slot was installed.
 */
package cn.dradanor.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityChoiceClockDialBinding;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.entity.ChoiceWatchInfoShowBean;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.WatchMarketAdapter;
import cn.dradanor.vm.V2ChoiceClockdialVM;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

/**
 * 表盘选择: tapping a built-in or installed face shows it on the watch, tapping the custom face opens
 * its editor, and "more" installs a face from the server.
 */
public class V2ChoiceClockdialActivity extends BaseActivity<V2ChoiceClockdialVM, V2ActivityChoiceClockDialBinding> {
    /**
     * Tells the editor's result apart from the market's in onActivityResult.
     */
    private static final int REQUEST_MODIFY = 1001;
    private static final int REQUEST_MORE = 1002;
    private WatchMarketAdapter adapter;

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(bindingView.rootView)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_choice_clock_dial);
        initImmersionBar();
        setTitle(R.string.equipment_watch_face);
        refreshWhiteBg();
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WatchMarketAdapter(new ArrayList<>());
        // Passes the view model's face type to the adapter, the editor and the market alike.
        adapter.setFacetype(viewModel.faceType);
        bindingView.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Checked on every tap, so nothing is sent or opened while the watch is disconnected.
            if (!K6BlueTools.isConnectOk()) {
                ToastUtil.showToast(getApplication(), R.string.device_not_connected);
                return;
            }
            ChoiceWatchInfoShowBean item = adapter.getData().get(position);
            if (item.getType() == 1) {
                V2ModifyClockDialActivity.start(this, item.getK6_data_type_watch_face_info_cmd2(), REQUEST_MODIFY, viewModel.faceType);
            } else {
                // The adapter position is passed as is, which matches because the adapter's list
                // comes from watchList.
                viewModel.choiceWatchFace(position);
            }
        });
        bindingView.tvMore.setOnClickListener(v -> {
            if (K6BlueTools.isConnectOk()) {
                V2MoreWatchFaceActivity.startActivity(this, REQUEST_MORE, viewModel.faceType, viewModel.deviceId);
            } else {
                ToastUtil.showToast(getApplication(), R.string.device_not_connected);
            }
        });
        // Each new list replaces the adapter's whole contents.
        viewModel.watchList.observe(this, list -> adapter.setList(list));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or market changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_MODIFY) {
            // The custom slot is reported with no name.
            viewModel.watchFaceInstalled(V2ChoiceClockdialVM.INDEX_CUSTOM, null);
        } else if (requestCode == REQUEST_MORE && data != null) {
            // The market must return data; its CHOICEMOREDEFAULT extra is passed to the view
            // model.
            viewModel.watchFaceInstalled(V2ChoiceClockdialVM.INDEX_MORE, data.getStringExtra(V2MoreWatchFaceActivity.CHOICEMOREDEFAULT));
        }
    }
}
