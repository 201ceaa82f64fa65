/*
 * Lets the user choose which entry from a list of candidates (each with a display name and package
 * name) the watch's music controls are tied to. The view model publishes the list and the current
 * choice. Tapping a row calls choicePkg, and the choiceData observer then updates the label,
 * rebinds the affected rows and sends the chosen name to the device over Bluetooth. A banner
 * linking to notification-listener settings is visible only while that access is off, and this is
 * rechecked on every resume.
 */
package cn.dradanor.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityMusicControlBinding;
import cn.ralravik.activity.device.notification.MyNotificationUtil;
import cn.ralravik.data.blue.K6BlueTools;
import cn.dradanor.entity.MusicControlInfo;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.adapter.MusicControlAdapter;
import cn.dradanor.vm.V2MusicControlVM;

import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

/**
 * Implementing the adapter's listener routes row taps to onClick(View, int) at the end of the
 * class.
 */
public class V2MusicControlActivity extends BaseActivity<V2MusicControlVM, V2ActivityMusicControlBinding> implements MusicControlAdapter.OnItemClickListener {

    MusicControlAdapter musicControlAdapter;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, V2MusicControlActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Recomputed in every onResume; it only decides whether the permission banner is shown.
     */
    private boolean isNtfEnableed;

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(bindingView.rootView)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_music_control);
        setTitle(getString(R.string.equipment_music_control));
        initImmersionBar();
        musicControlAdapter = new MusicControlAdapter(getApplicationContext());
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(V2MusicControlActivity.this, LinearLayoutManager.VERTICAL, false));
        // Change animations are turned off so the notifyItemChanged calls made on selection redraw
        // rows in place without a cross-fade.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) bindingView.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        bindingView.recyclerView.setAdapter(musicControlAdapter);
        viewModel.choiceData.observe(this, new Observer<MusicControlInfo>() {
            @Override
            public void onChanged(MusicControlInfo musicControlInfo) {
                // A null choice, or one without a package name, is shown as the not-set label.
                if (musicControlInfo == null || musicControlInfo.getPkgName() == null) {
                    bindingView.tvMusicAppName.setText(getString(R.string.equipment_music_control_default_Noset));
                } else {
                    bindingView.tvMusicAppName.setText(musicControlInfo.getName());
                }
                if (musicControlInfo != null) {
                    // indexOf depends on the emitted object matching an entry of the adapter's
                    // data set, so only that row is rebound.
                    musicControlAdapter.notifyItemChanged(musicControlAdapter.getDataSet().indexOf(musicControlInfo));
                    // The display name is encoded with the platform default charset, which is
                    // UTF-8 on Android, and sent to the device each time choiceData changes.
                    K6BlueTools.SEND_DATA_TYPE_MUSIC_CONTROL(new K6_DATA_TYPE_MUSIC_CONTROL(7, musicControlInfo.getName().getBytes()));
                }
                // Also rebinds the row for viewModel.lastData, so both rows touched by a change
                // are redrawn.
                if (viewModel.lastData != null)
                    musicControlAdapter.notifyItemChanged(musicControlAdapter.getDataSet().indexOf(viewModel.lastData));
            }
        });


        viewModel.datas.observe(this, new Observer<List<MusicControlInfo>>() {
            @Override
            public void onChanged(List<MusicControlInfo> musicControlInfos) {
                // Each emitted list replaces the adapter's whole data set.
                musicControlAdapter.refresh(musicControlInfos);
            }
        });
        musicControlAdapter.setOnItemClickListener(this);

        bindingView.backgroundPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the user returns from settings, onResume rechecks access and hides this
                // banner if it was granted.
                MyNotificationUtil.openNotificationListenSettings(V2MusicControlActivity.this);
            }
        });
        bindingView.backgroundPermission.setTitle(getString(R.string.equipment_message_permission_obtain));
        bindingView.backgroundPermission.setSubTitle(getString(R.string.equipment_message_permission_obtain_detail));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked here rather than in onCreate so that a change made in system settings shows as
        // soon as the user comes back.
        isNtfEnableed = MyNotificationUtil.isNotificationListenerEnabled(this);
        if (isNtfEnableed) {
            bindingView.backgroundPermission.setVisibility(View.GONE);
        } else {
            bindingView.backgroundPermission.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void requestPermission() {
        requestPermissions(new String[]{"android.permission.READ_PHONE_STATE",
                        "android.permission.CALL_PHONE",
                        "android.permission.PROCESS_OUTGOING_CALLS",

                        "android.permission.READ_CALL_LOG",
                        "android.permission.READ_CONTACTS"}
                , 21);
    }

    private boolean hasReadPhonePermission() {
        return checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission("android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission("android.permission.PROCESS_OUTGOING_CALLS") == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission("android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED;

    }

    @Override
    public void onClick(View v, int position) {
        // position indexes viewModel.datas, the same list the adapter received through refresh, so
        // both share one order. Taps made before any list has arrived are ignored.
        if (viewModel.datas.getValue() != null) {
            MusicControlInfo data = viewModel.datas.getValue().get(position);
            viewModel.choicePkg(data);
        }
    }
}
