/*
 * Screen for updating the band firmware: it shows the device name and current version, lets the
 * user start the update, and follows its progress. onCreate creates an OtaPresenter and starts the
 * update check. The presenter calls back showOtaUpdateInfo or showOtaUpdateError, and the update
 * button hands off to startOtaUpdate. Progress then arrives as Bluetooth messages in
 * OnDataReceived, which move the progress bar and close the screen when progress reaches 100 or a
 * message with a particular code carries arg1 of 0.
 */
package cn.ralravik.ota;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evdarex.apexbit.R;
import cn.ralravik.K6BlueHandler;
import cn.ralravik.baseActivity.BaseBlueActivity;
import cn.ralravik.util.SharedPreferenceUtils;

import com.gyf.barlibrary.ImmersionBar;

public class YDOtaActivity extends BaseBlueActivity implements OtaContract.View, K6BlueHandler.ReceiveBlueDataListener {

    @BindView(R.id.ota_curVersion_value)
    TextView otaCurVersionTv;

    @BindView(R.id.ota_updateLog_value)
    TextView otaUpdateLogTv;

    @BindView(R.id.ota_update_tip)
    TextView otaUpdateTipTv;

    @BindView(R.id.ota_update_bt)
    TextView otaUpdateTv;

    @BindView(R.id.ota_progressbar)
    ProgressBar otaProgressBar;

    @BindView(R.id.ota_progress_tv)
    TextView otaProgressTv;

    @BindView(R.id.ota_devicename)
    TextView otaDeviceName;

    @BindView(R.id.base_titleView_top)
    View base_titleView_top;

    private OtaPresenter mOtaPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydota);
        // Binding must come before the presenter starts, because start() immediately calls
        // showOtaUpdateError, which uses these views.
        ButterKnife.bind(this);
        initImmersionBar();
        setTitle(getString(R.string.YD_setting_upgrades));
        setTitleTextColor(getResources().getColor(R.color.brack));
        String deviceName = SharedPreferenceUtils.getInstance().getBlueDeviceName();
        otaDeviceName.setText(deviceName);
        mOtaPresenter = new OtaPresenter(this);
        Log.e("lcq", "ota===>>> 初始化");
        mOtaPresenter.start();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(base_titleView_top)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("qob", "YDOtaActivity onDestroy");
    }

    @OnClick(R.id.ota_update_bt)
    public void onOtaUpdateClick() {
        // The download starts first. The UI then switches to an empty progress bar, with the
        // percentage hidden until the first progress message.
        mOtaPresenter.startOtaUpdate();
        otaUpdateTv.setVisibility(View.GONE);
        otaProgressBar.setVisibility(View.VISIBLE);
        otaProgressTv.setVisibility(View.GONE);
        otaProgressBar.setProgress(0);
        otaUpdateTipTv.setText(getString(R.string.yd_ota_update_tip));
    }

    /**
     * 处理收到的蓝牙数据
     *
     * @params msg
     */
    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        int progress;
        // Message codes are compared as raw numbers; this code with arg1 of 0 closes the screen.
        if (msg.what == -362897480) {
            if (msg.arg1 == 0) {
                finish();
            }
        }
        if (msg.what == 908292122) {
            progress = msg.arg1;
            // Values below 100 move the bar (arg1 57 shows "57%"). 100 or more sets a preference
            // flag and closes the screen.
            if (progress < 100) {
                updateProgress(progress);
            } else {
                SharedPreferenceUtils.getInstance().setBLueToothShowSettingBackgroundPermissionShow(true);
                finish();
            }
        }
    }

    @Override
    public void updateProgress(int progress) {
        // Progress can arrive without the button having been pressed; the UI is switched to
        // progress mode first in that case.
        if (otaProgressBar.getVisibility() == View.GONE) {
            otaUpdateTv.setVisibility(View.GONE);
            otaProgressBar.setVisibility(View.VISIBLE);
            otaUpdateTipTv.setText(getString(R.string.yd_ota_update_tip));
        }
        otaProgressTv.setVisibility(View.VISIBLE);
        otaProgressTv.setText(progress + "%");
        otaProgressBar.setProgress(progress);
    }

    @Override
    public void showOtaUpdateInfo(OtaModel otaModel, String currentVer) {
        // While the progress bar is showing, only the version and log text change, so a late check
        // result neither brings back the button nor hides the bar.
        if (otaProgressBar.getVisibility() == View.VISIBLE) {
            otaCurVersionTv.setText(currentVer);
            otaUpdateLogTv.setText(getString(R.string.update_tips));
        } else {
            otaCurVersionTv.setText(currentVer);
            otaUpdateLogTv.setText(getString(R.string.update_tips));
            otaUpdateTipTv.setText(getString(R.string.ota_tip_newVersion));
            otaUpdateTv.setVisibility(View.VISIBLE);
            otaProgressBar.setVisibility(View.GONE);
            otaProgressTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOtaUpdateError(int type) {
        otaUpdateTv.setVisibility(View.GONE);
        otaProgressBar.setVisibility(View.GONE);
        otaProgressTv.setVisibility(View.GONE);
        otaUpdateLogTv.setText("");
        // type 0 shows the ota_checkupdate_tip string; any other type leaves the tip empty. The
        // presenter passes 0 around the check and 1 on failures.
        if (type == 0) {
            otaUpdateTipTv.setText(getString(R.string.ota_checkupdate_tip));
        } else {
            otaUpdateTipTv.setText("");
        }
    }
}
