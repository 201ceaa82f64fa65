/*
 * Runs a forced firmware update. The firmware is copied out of the app's assets into the folder
 * where OtaPresenter keeps downloads, and that path is handed to K6BlueTools.startOTA. The
 * activity registers as a Bluetooth listener in onCreate and unregisters in onDestroy. Progress
 * messages move the bar. Reaching 100 or the disconnect message closes the screen, and the back
 * key cannot leave it.
 */
package cn.dradanor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityForceOtaUpdateBinding;
import cn.ralravik.App;
import cn.ralravik.K6BlueHandler;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.ota.OtaPresenter;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;

import com.gyf.barlibrary.ImmersionBar;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 强制升级: sends the firmware that ForceOTAManager names, shipped in assets, to a watch that must be
 * updated, and closes when the watch has it or the link drops.
 */
public class V2ForceOtaUpdateActivity extends BaseActivity<NoViewModel, V2ActivityForceOtaUpdateBinding> implements K6BlueHandler.ReceiveBlueDataListener {
    private static final String OTA_URL = "OTA_URL";
    private static final String DEV_INFO = "DEV_INFO";
    /**
     * This prefix is cut off the url to get the asset path.
     */
    private static final String ASSET = "android_asset/";

    /**
     * @param url "android_asset/" and the firmware file's name in assets
     */
    public static void startActivity(Context context, String url, K6_DevInfoStruct devInfo) {
        Intent intent = new Intent(context, V2ForceOtaUpdateActivity.class);
        intent.putExtra(OTA_URL, url);
        intent.putExtra(DEV_INFO, devInfo);
        // NEW_TASK lets a Context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(bindingView.rootView).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_force_ota_update);
        initImmersionBar();
        setTitle(R.string.YD_setting_upgrades);
        refreshWhiteBg();
        App.getInstance().addBlueListen(this);
        K6_DevInfoStruct devInfo = (K6_DevInfoStruct) getIntent().getSerializableExtra(DEV_INFO);
        // The dev info extra is read without a null check, so callers must always pass it.
        bindingView.tvVersion.setText(getString(R.string.ota_current_version) + " " + devInfo.getSoftwareVer());
        String url = getIntent().getStringExtra(OTA_URL);
        // 与 OtaPresenter 下载的固件放在同一目录
        String folder = getExternalFilesDir(null).getAbsolutePath() + "/yuedong";
        // lastIndexOf keeps the slash. For example, "android_asset/fw/a.bin" is written to folder
        // + "/a.bin".
        String otaFilePath = folder + url.substring(url.lastIndexOf('/'));
        // For "android_asset/fw/a.bin" the asset opened is "fw/a.bin".
        try (InputStream in = getAssets().open(url.substring(ASSET.length()))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads the whole asset into memory in 4096-byte chunks before it is written out.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            OtaPresenter.writeFile(out.toByteArray(), folder, otaFilePath);
            JSONObject obj = new JSONObject();
            obj.put("url", otaFilePath);
            // The JSON carries the local file path and the watch's current version for the OTA
            // start call.
            obj.put("devVer", devInfo.getSoftwareVer());
            K6BlueTools.startOTA(obj.toString());
            updateProgress(0);
        } catch (Exception e) {
            Log.e("V2ForceOtaUpdate", "no firmware " + url, e);
            finish();
        }
    }

    private void updateProgress(int progress) {
        bindingView.otaUpdateProgress.setText(progress + "%");
        bindingView.otaProgressbar.setProgress(progress);
    }

    @Override
    public void OnDataReceived(Message msg) {
        if (msg.what == -362897480 && msg.arg1 == 0) { // 连接断开
            finish();
        }
        if (msg.what == 908292122) { // 升级进度
            // Values below 100 are shown. 100 or more counts as done, sets the
            // background-permission flag and closes.
            if (msg.arg1 < 100) {
                updateProgress(msg.arg1);
            } else {
                SharedPreferenceUtils.getInstance().setBLueToothShowSettingBackgroundPermissionShow(true);
                finish();
            }
        }
    }

    /**
     * 强制升级时不能返回
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the toast is the only effect of the back key.
        ToastUtil.showToast(this, R.string.yd_ota_update_tip);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the app-wide listener list from holding this activity after it
        // closes.
        App.getInstance().removeBlueListen(this);
        super.onDestroy();
    }
}
