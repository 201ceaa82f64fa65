/*
 * Shows the bound wearable's header (image, name, connection state, battery) above a list of
 * device setting rows, driven by LiveData from the activity-scoped V2MainVM and the fragment's own
 * V2EquipmentVM. onActivityCreated binds the device image, onResume re-attaches the status, label,
 * update-dot and visibility observers, and onStart wires clicks, the status bar and an app-bar
 * offset listener that shrinks and shifts the device frame as the header collapses. Row taps need
 * K6BlueTools.isConnectOk() and then open a settings screen or send a command through V2MainVM.
 * Taps on the add-device header are held off for two seconds by haveBeClick and a Handler message.
 * Static helpers pack integers little-endian and convert between strings, bytes and hex text.
 */
package cn.dradanor.view.fragment;

import android.animation.ArgbEvaluator;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2FragmentEquipmentBinding;
import cn.ralravik.activity.alarm.AlarmSettingActivity;
import cn.ralravik.activity.contacts.ContactsSettingActivity;
import cn.ralravik.activity.device.CameraActivity;
import cn.ralravik.activity.device.DeviceNoDisturbActivity;
import cn.ralravik.activity.device.YDDevSettingActivity;
import cn.ralravik.activity.new_device_set.SedentaryRemindActivity;
import cn.ralravik.activity.new_device_set.YDPushSettingActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.FileUtil;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.ToastUtil;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.ralravik.util.Utils;
import cn.ralravik.util.downloadutils.DownLoadUtils;
import cn.dradanor.dialog.CustomDialog;
import cn.dradanor.entity.BleConnectStatus;
import cn.dradanor.entity.InterfaceShowConfig;
import cn.dradanor.utils.V2SystemUtils;
import cn.dradanor.utils.ktx.SdkKt;
import cn.dradanor.view.activity.V2AutomaticHeartMonitoringActivity;
import cn.dradanor.view.activity.V2BackGroundPermissionActivity;
import cn.dradanor.view.activity.V2ChoiceClockdialActivity;
import cn.dradanor.view.activity.V2DrinkRemindActivity;
import cn.dradanor.view.activity.V2LiftWristBrightActivity;
import cn.dradanor.view.activity.V2MainActivity;
import cn.dradanor.view.activity.V2MarkRemindActivity;
import cn.dradanor.view.activity.V2MenstrualCycleActivity;
import cn.dradanor.view.activity.V2MusicControlActivity;
import cn.dradanor.view.activity.V2PhoneSwitchActivity;
import cn.dradanor.view.activity.V2TimeFormatActivity;
import cn.dradanor.view.fragment.base.BaseFragment;
import cn.dradanor.vm.V2ChoiceClockdialVM;
import cn.dradanor.vm.V2EquipmentVM;
import cn.dradanor.vm.V2MainVM;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener itself, so one onClick serves every row and both header buttons.
 */
public class V2EquipmentFragment extends BaseFragment<V2EquipmentVM, V2FragmentEquipmentBinding> implements View.OnClickListener {

    /**
     * Request codes given to startActivityForResult by openBle and openGPS; onActivityResult only
     * forwards to super, so their results are not acted on here.
     */
    private static final int REQUEST_ENABLE_BT = 10001;
    private static final int REQUEST_ENABLE_GPS = 10002;
    /**
     * Activity-scoped view model shared with the host activity; set in onActivityCreated and
     * needed by onResume, the click handlers and the dialogs.
     */
    private V2MainVM mV2MainVM;

    /**
     * Set after an accepted add-device tap and cleared by handler two seconds later, so repeat
     * taps on flRootview in that window do nothing.
     */
    private boolean haveBeClick;
    int mCurSelectWhich;
    String timeSelect;


    /**
     * Translation extents filled by caculate once flRootview is laid out; trans multiplies them by
     * (1 - scale), so they apply in full only when the header is fully collapsed.
     */
    private float transWidthFldevice;
    private float transHeightFldevice;
    private float transYforText;
    private float transXForStatusText;
    private float transXForNameText;
    private float scaleText;
    /**
     * Blends between the start and end background colors in setColor.
     */
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Latest collapse factor from the app-bar listener: 1 when expanded, falling to 0 when
     * collapsed by flRootview's full height or more.
     */
    float scale;
    float scaleValue;

    /**
     * Layout resource the base fragment inflates into bindingView.
     */
    @Override
    public int setContent() {
        return R.layout.v2_fragment_equipment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this fragment shares one V2MainVM instance with its host.
        mV2MainVM = ViewModelProviders.of(getActivity()).get(V2MainVM.class);

        // Tied to the view lifecycle so the observer ends with the view; an empty url shows the
        // bundled watch image with no disk cache, while a real url is cached fully and uses that
        // same image as placeholder.
        viewModel.deviceDetailData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (TextUtils.isEmpty(url)) {
                    Glide.with(getContext()).load(R.mipmap.apx_find_watch)
                            .apply(new RequestOptions().placeholder(R.mipmap.apx_find_watch).diskCacheStrategy(DiskCacheStrategy.NONE)).into(bindingView.deviceIcon);

                } else {
                    Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(R.mipmap.apx_find_watch).diskCacheStrategy(DiskCacheStrategy.ALL)).into(bindingView.deviceIcon);

                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifies V2MainVM each time this page returns to the foreground, before the observers
        // below attach.
        mV2MainVM.onEquipMentResume();
        initItems();
        // Each resume observes again, so the observers of the last resume go first.
        mV2MainVM.customerIdLiveData.removeObservers(this);
        mV2MainVM.customerIdLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Each customer id received asks viewModel to load the device preview image for
                // that id.
                viewModel.loadDevicePreImage(integer);
            }
        });
        mV2MainVM.mHeadShowLiveData.removeObservers(this);
        mV2MainVM.mHeadShowLiveData.observe(this, new Observer<BleConnectStatus>() {
            @Override
            public void onChanged(BleConnectStatus bleConnectStatus) {
                // A null status is ignored, so the header keeps its previous values.
                if (bleConnectStatus == null) {
                    return;
                }
                // Order matters: updateBlueLayout resets the name text to the add-device string,
                // and the title set afterwards replaces it.
                updateBlueLayout(bleConnectStatus.hasDevice);
                showConnectState(bleConnectStatus.status);
                showBattery(bleConnectStatus.battNum);
                bindingView.tvBindedDevicename.setText(bleConnectStatus.title);
            }
        });
        mV2MainVM.mSettingContentMutableLiveData.removeObservers(this);
        mV2MainVM.mSettingContentMutableLiveData.observe(this, new Observer<V2MainVM.SettingContent>() {
            @Override
            public void onChanged(V2MainVM.SettingContent settingContent) {
                if (settingContent == null) {
                    return;
                }
                // Logged at error level on every settings update.
                Log.e("onChanged", "" + settingContent.mark_remind);

                // Each row's content text comes from the matching SettingContent field; rows not
                // set here, such as watch face and time format, keep their layout text.
                bindingView.backgroundPermission.setContent(settingContent.background_permission);
                bindingView.phoneCall.setContent(settingContent.phone_call);
                bindingView.appNotification.setContent(settingContent.app_notification);
                bindingView.alarmSetting.setContent(settingContent.alarm_setting);
                bindingView.musicControl.setContent(settingContent.music_control);
                bindingView.settingLong.setContent(settingContent.setting_long);
                bindingView.markRemind.setContent(settingContent.mark_remind);
                bindingView.drinkRemind.setContent(settingContent.drink_remind);

                bindingView.findBracelet.setContent(settingContent.find_bracelet);
                bindingView.notDisturb.setContent(settingContent.not_disturb);
                bindingView.liftWristBright.setContent(settingContent.lift_wrist_bright);
                bindingView.automaticHeartMonitoring.setContent(settingContent.automatic_heart_monitoring);

                bindingView.takePhoto.setContent(settingContent.take_photo);
                bindingView.frequentContacts.setContent(settingContent.frequent_contacts);
                bindingView.weatherSetting.setContent(settingContent.weather_setting);

                bindingView.deviceUpdate.setContent(settingContent.device_update);
                bindingView.menstrualCycle.setContent(settingContent.menstrualCycle);
            }
        });
        mV2MainVM.showEquipUpdateTabbarDot.removeObservers(this);
        mV2MainVM.showEquipUpdateTabbarDot.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null value counts as false and hides the update flag.
                if (aBoolean != null && aBoolean) {
                    bindingView.deviceUpdate.showUpdateFlag(true);
                } else {
                    bindingView.deviceUpdate.showUpdateFlag(false);
                }
            }
        });


    }

    //根据配置设定是否显示条目
    private void initItems() {
        // mV2MainVM is null until onActivityCreated has run, and this guard skips the observer in
        // that case; the update, menstrual-cycle and contacts rows follow the equipment and home
        // sections of the config.
        if (mV2MainVM != null) {
            mV2MainVM.mInterfaceShowConfigMutableLiveData.removeObservers(this);
            mV2MainVM.mInterfaceShowConfigMutableLiveData.observe(this, new Observer<InterfaceShowConfig>() {
                @Override
                public void onChanged(InterfaceShowConfig interfaceShowConfig) {
                    // getVisibleByBool turns each config flag into a visibility value for its row.
                    bindingView.deviceUpdate.setVisibility(V2SystemUtils.getVisibleByBool(interfaceShowConfig.getEquipment().isUpdate()));
                    bindingView.menstrualCycle.setVisibility(V2SystemUtils.getVisibleByBool(interfaceShowConfig.getEquipment().isWomanStage()));
                    bindingView.frequentContacts.setVisibility(V2SystemUtils.getVisibleByBool(interfaceShowConfig.getHome().isContacts()));
                }
            });
        }
    }

    /**
     * Called from onStart, so listeners are set again on each start; setOnClickListener replaces
     * the previous one rather than adding.
     */
    private void setOnClick() {
        bindingView.flRootview.setOnClickListener(this);
        bindingView.btnUnbind.setOnClickListener(this);
        bindingView.settingMark.setOnClickListener(this);
        bindingView.backgroundPermission.setOnClickListener(this);
        bindingView.watchFace.setOnClickListener(this);
        bindingView.phoneCall.setOnClickListener(this);
        bindingView.appNotification.setOnClickListener(this);
        bindingView.alarmSetting.setOnClickListener(this);
        bindingView.settingLong.setOnClickListener(this);
        bindingView.markRemind.setOnClickListener(this);
        bindingView.drinkRemind.setOnClickListener(this);
        bindingView.menstrualCycle.setOnClickListener(this);
        bindingView.timeFormat.setOnClickListener(this);
        bindingView.findBracelet.setOnClickListener(this);
        bindingView.notDisturb.setOnClickListener(this);
        bindingView.liftWristBright.setOnClickListener(this);
        bindingView.automaticHeartMonitoring.setOnClickListener(this);
        bindingView.takePhoto.setOnClickListener(this);
        bindingView.frequentContacts.setOnClickListener(this);
        bindingView.weatherSetting.setOnClickListener(this);
        bindingView.deviceUpdate.setOnClickListener(this);
        bindingView.musicControl.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // The header area and unbind button are handled before the connection check, so a device
        // can be added or removed while disconnected.
        if (bindingView.flRootview == v) {
            // openScanBlueActivity sets haveBeClick only when Bluetooth is on and the location
            // request returns true; otherwise the next tap is accepted at once.
            if (!haveBeClick) {
                openScanBlueActivity();
                try {
                    // Deletes the locally stored watch-face folder under the SD path; any failure
                    // is only printed so the tap still counts.
                    DownLoadUtils.deleteDirectory(FileUtil.getSDPath() + File.separator + "KronosFit" + File.separator + V2ChoiceClockdialVM.WATCH_MAIN_PATH + File.separator);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            return;
        }
        if (bindingView.btnUnbind == v) {
            showDisConnectDialog();
            return;
        }
        // Every remaining row needs a live connection; without one a toast is shown and nothing
        // opens.
        if (!K6BlueTools.isConnectOk()) {
            ToastUtil.showToast(getActivity(), R.string.device_not_connected);
            return;
        }

        // The checks are separate ifs, but v equals at most one row view, so only one branch acts.
        if (bindingView.musicControl == v) {
            Intent musicControl = new Intent(getContext(), V2MusicControlActivity.class);
            startActivity(musicControl);
        }
        if (bindingView.watchFace == v) {
            // Missing stored software info only adds a loading toast; the watch-face screen opens
            // either way.
            if (SharedPreferenceUtils.readObject(getActivity(), "SOFT_WARE_DEVINFO") == null) {
                ToastUtil.showToast(getActivity(), R.string.loading_text);
            }
            Intent watchFace = new Intent(getActivity(), V2ChoiceClockdialActivity.class);
            startActivity(watchFace);
        }
        if (bindingView.backgroundPermission == v) {
            Intent backgroundPermission = new Intent(getContext(), V2BackGroundPermissionActivity.class);
            startActivity(backgroundPermission);
        }
        if (bindingView.phoneCall == v) {
            V2PhoneSwitchActivity.startActivity(getActivity());
        }
        if (bindingView.appNotification == v) {
            // Opens push settings passing 1 as its second argument.
            YDPushSettingActivity.startActivity(getActivity(), 1);
        }
        if (bindingView.alarmSetting == v) {
            Intent alarm = new Intent(getActivity(), AlarmSettingActivity.class);
            startActivity(alarm);
        }
        if (bindingView.settingLong == v) {
            Intent settingLong = new Intent(getActivity(), SedentaryRemindActivity.class);
            startActivity(settingLong);
        }
        if (bindingView.markRemind == v) {
            Intent markRemind = new Intent(getActivity(), V2MarkRemindActivity.class);
            startActivity(markRemind);
        }
        if (bindingView.drinkRemind == v) {
            Intent drinkRemind = new Intent(getContext(), V2DrinkRemindActivity.class);
            startActivity(drinkRemind);
        }
        if (bindingView.menstrualCycle == v) {
            Intent menstrualCycle = new Intent(getContext(), V2MenstrualCycleActivity.class);
            startActivity(menstrualCycle);
        }

        if (bindingView.timeFormat == v) {
            Intent timeFormat = new Intent(getContext(), V2TimeFormatActivity.class);
            startActivity(timeFormat);
        }
        if (bindingView.findBracelet == v) {
            // Sends the find-device command through V2MainVM instead of opening a screen.
            mV2MainVM.sysFindWrist();
        }
        if (bindingView.notDisturb == v) {
            Intent notDisturb = new Intent(getActivity(), DeviceNoDisturbActivity.class);
            startActivity(notDisturb);
        }
        if (bindingView.liftWristBright == v) {
            Intent liftWristBright = new Intent(getContext(), V2LiftWristBrightActivity.class);
            startActivity(liftWristBright);
        }
        if (bindingView.automaticHeartMonitoring == v) {
            Intent automaticHeartMonitoring = new Intent(getContext(), V2AutomaticHeartMonitoringActivity.class);
            startActivity(automaticHeartMonitoring);
        }
        if (bindingView.takePhoto == v) {
            // The host must be V2MainActivity; the camera screen opens only when that activity
            // reports the permission as granted.
            boolean permissionState = ((V2MainActivity) getActivity()).requestTakePhotoPermission();
            if (permissionState) {
                Intent takePhotoSettingActivity = new Intent(getContext(), CameraActivity.class);
                startActivity(takePhotoSettingActivity);
            }
        }
        if (bindingView.frequentContacts == v) {
            Intent frequentContacts = new Intent(getActivity(), ContactsSettingActivity.class);
            startActivity(frequentContacts);
        }
        if (bindingView.weatherSetting == v) {


        }
        if (bindingView.deviceUpdate == v) {

            Intent deviceSet = new Intent(getContext(), YDDevSettingActivity.class);
            startActivity(deviceSet);
        }
        // settingMark is shown only when no device is bound, as set in updateBlueLayout.
        if (bindingView.settingMark == v) {
            ToastUtil.showToast(getContext(), R.string.device_not_connected);
        }

    }

    /**
     * Writes src at desData[index] in little-endian order: one byte for UINT8, two for UINT16,
     * four for UINT32, dropping higher bits. Example: src 0x1234 as UINT16 at index 0 gives
     * desData[0] = 0x34 and desData[1] = 0x12. Any other type writes nothing and returns false;
     * desData must have room from index onward or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static boolean setValue(int src, String type, int index, byte[] desData) {
        switch (type) {
            case "UINT8":
                desData[index] = (byte) (src & 0xFF);
                break;
            case "UINT16":
                desData[index++] = (byte) (src & 0xFF);
                desData[index] = (byte) ((src >> 8) & 0xFF);
                break;
            case "UINT32":
                desData[index++] = (byte) (src & 0xFF);
                desData[index++] = (byte) ((src >> 8) & 0xFF);
                desData[index++] = (byte) ((src >> 16) & 0xFF);
                desData[index++] = (byte) ((src >> 24) & 0xFF);
                break;
            default:
                return false;
        }

        return true;
    }

    /**
     * 字符串转十六进制字符串
     *
     * @param strPart 字符串
     * @return 十六进制字符串
     */
    public static String string2HexString(String strPart) throws Exception {
        // Encodes through string2Bytes, then renders each byte as two upper-case hex digits.
        return bytes2HexString(string2Bytes(strPart));
    }

    /**
     * 十六进制字符串转字符串
     *
     * @param hexString 十六进制字符串
     * @return 字符串
     */
    public static String hex2String(String hexString) throws Exception {
        // Turns hex pairs into bytes, then reads them as UTF-8; hexString2Bytes yields null for
        // null, empty or odd-length input.
        return bytes2String(hexString2Bytes(hexString));
    }

    /**
     * bytes转字符串
     *
     * @param bytes 字节数组
     * @return 字符串
     */
    public static String bytes2String(byte[] bytes) throws Exception {
        return new String(bytes, "UTF-8");
    }

    /**
     * 字符串转bytes
     *
     * @param string 字符串
     * @return 字节数组
     */
    public static byte[] string2Bytes(String string) {
        // Uses the platform default charset, which is UTF-8 on Android.
        return string.getBytes();
    }

    /**
     * bytes转十六进制字符串
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public static String bytes2HexString(byte[] bytes) {
        // Each byte is masked to 0..255, padded to two digits and upper-cased, so the result is
        // twice bytes.length long; {0x0A, (byte) 0xFF} gives "0AFF" and an empty array gives "".
        String ret = "";
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * 十六进制字符串转bytes
     *
     * @param hexString 十六进制字符串
     * @return 字节数组
     */
    public static byte[] hexString2Bytes(String hexString) {
        // Null, empty or odd-length input returns null instead of throwing.
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        if (hexString.length() % 2 != 0) {
            return null;
        }
        // Upper-casing lets lower-case digits match the alphabet in charToByte.
        hexString = hexString.toUpperCase();
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        char[] hexChars = hexString.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // The first char gives the high nibble and the second the low one: "3F" gives 3 << 4 |
            // 15 = 0x3F.
            bytes[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return bytes;
    }

    /**
     * Returns the character's index in the upper-case hex alphabet, 0 to 15, or -1 cast to byte
     * for any other character.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    /**
     * 打开手环蓝牙连接页面
     */
    private void openScanBlueActivity() {
        // With Bluetooth off only the enable prompt appears; the scan flow starts on a later tap
        // once it is on.
        if (!mV2MainVM.isBlueToothOpen()) {
            Log.i("tag", "蓝牙打开失败");
            openBle();
        } else {
            Log.i("tag", "蓝牙已打开");
            // The host activity requests location permission and the GPS switch with the
            // open_gps_switch text; true lets the flow go on.
            boolean hasGpsPermission = ((V2MainActivity) getActivity()).requestLocPermissionAndOpenGpsSwitch(R.string.open_gps_switch);
            if (hasGpsPermission) {
                // The connect screen opens only when no device is stored; with one stored, the tap
                // only starts the two-second hold-off.
                if (!mV2MainVM.hasDev()) {
                    V2ConnectBtFragment.Companion.start(getContext(), 5);
                }
                haveBeClick = true;
                // After 2000 ms handleMessage clears haveBeClick; it ignores the message code.
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    }


    /**
     * Checks again, so the system enable prompt appears only while Bluetooth is off.
     */
    public void openBle() {
        if (!mV2MainVM.isBlueToothOpen()) {
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enabler, REQUEST_ENABLE_BT);
        }
    }

    /**
     * Opens the system location settings screen under REQUEST_ENABLE_GPS.
     */
    public void openGPS() {
        Intent openGPSIntent = new Intent();
        openGPSIntent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(openGPSIntent, REQUEST_ENABLE_GPS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 计算位移
     */
    private void caculate() {
        // Half of flRootview's width or height plus 70 dp; it needs real sizes, which is why
        // onStart posts it to flRootview, and until it runs these fields are 0 and trans moves
        // nothing.
        transWidthFldevice = (bindingView.flRootview.getWidth()) / 2 + Utils.dp2px(70);
        transHeightFldevice = (bindingView.flRootview.getHeight()) / 2 + Utils.dp2px(70);
        scaleText = .5f;
        transYforText = -Utils.dp2px(20);
        // Integer division of the width: 1080 gives 270.
        transXForStatusText = bindingView.flRootview.getWidth() / 4;
    }

    /**
     * A bound device shows its image and the unbind button; none shows the add-device view and
     * settingMark. The name text is reset here and replaced by the status title right after.
     */
    private void updateBlueLayout(boolean hasDev) {
        if (hasDev) {
            SdkKt.setVisible(bindingView.addDevice, false);
            SdkKt.setVisible(bindingView.deviceIcon, true);
            SdkKt.setVisible(bindingView.settingMark, false);
            SdkKt.setVisible(bindingView.btnUnbind, true);
        } else {
            SdkKt.setVisible(bindingView.addDevice, true);
            SdkKt.setVisible(bindingView.deviceIcon, false);
            SdkKt.setVisible(bindingView.settingMark, true);
            SdkKt.setVisible(bindingView.btnUnbind, false);
        }
        bindingView.tvBindedDevicename.setText(R.string.equipment_add_device);
    }

    /**
     * 背景渐变
     *
     * @param scale 0-1
     */
    private void setColor(float scale) {
        int colorBegin, colorEnd;
        // Maps scale 0.5..1 onto 0..1 for the evaluator: scale 0.75 gives 0.5, halfway between the
        // two colors.
        float s = (float) ((scale - 0.5) * 2);
        try {
            colorBegin = getResources().getColor(R.color.equip_bg_start_color);
            colorEnd = getResources().getColor(R.color.equip_bg_end_color);
            // Any failure reading the colors or blending is caught and printed, leaving the old
            // background.
            Integer color = (Integer) argbEvaluator.evaluate(s, colorBegin, colorEnd);
            bindingView.rootView.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trans(float scale) {
        Log.d("equipAnim", "scale = " + scale);
        // At scale 1 the frame stays put; as scale falls it moves left and down, e.g. scale 0.5
        // with transWidthFldevice 400 shifts it 200 px left.
        bindingView.flDevice.setTranslationX((1 - scale) * -1 * transWidthFldevice);

        bindingView.flDevice.setTranslationY((1 - scale) * transHeightFldevice);

        // Name and state text move up together, by as much as 20 dp at scale 0.
        scaleValue = (1 - scale) * transYforText;
        bindingView.tvBindedDevicename.setTranslationY(scaleValue);
        bindingView.deviceState.setTranslationY(scaleValue);

        scaleValue = (1 - scale) * -1 * transXForStatusText;
        Log.d("equipScale", "scaleValue = " + scale);
    }

    /**
     * Scales the device frame evenly in both axes by the factor that also drives trans.
     */
    private void scaleView(float scale) {
        bindingView.flDevice.setScaleY(scale);
        bindingView.flDevice.setScaleX(scale);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Everything that needs bindingView runs here; caculate is posted so it runs after
        // flRootview has been measured.
        initImmersionBar();
        setOnClick();
        bindingView.flRootview.post(new Runnable() {
            @Override
            public void run() {
                caculate();
            }
        });
        bindingView.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int offset = Math.abs(verticalOffset);
                // verticalOffset is zero when the app bar is expanded and grows in magnitude as it collapses.
                // scale is 1 minus the collapsed fraction of flRootview's height, clamped at 0.
                // For example, height 400 and verticalOffset = -100 give 0.75.
                scale = (float) (1.0 - (float) offset * 1.0 / bindingView.flRootview.getHeight());
                // Offsets beyond flRootview's height would go negative, so scale is clamped at 0.
                if (scale <= 0) {
                    scale = 0;
                }
                scaleView(scale);
                trans(scale);

            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Full-screen mode is used only below API 23 on one device brand with a navigation bar;
        // otherwise just dark status-bar icons with flRootview padded as the title bar.
        if (Build.VERSION.SDK_INT < 23 && Build.BRAND.equals("Huawei") && ImmersionBar.hasNavigationBar(getActivity())) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(bindingView.flRootview).fullScreen(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(bindingView.flRootview).init();
        }
    }


    /**
     * 断开连接的dialog
     */
    private void showDisConnectDialog() {
        // The left button only dismisses; the right one disconnects and clears stored data for the
        // device.
        final CustomDialog dialog = new CustomDialog(getActivity());
        dialog.setText(getString(R.string.CE_RemoveDevice), getString(R.string.CE_RemoveDeviceInfo), getString(R.string.select_picture_cancel), getString(R.string.Comment_sure));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnects first, then removes stored device info, then resets the icon and the
                // update flag.
                mV2MainVM.disConnectDev();
                mV2MainVM.removeDevInfo();
                bindingView.deviceIcon.setImageResource(R.mipmap.apx_find_watch);
                bindingView.deviceUpdate.showUpdateFlag(false);
                dialog.dismiss();

                //解除连接后清空历史通讯录
                ArrayList contactList = new ArrayList<>();
                // An empty contact list plus null mark-remind and missed-call entries keep data
                // from the removed device from carrying over.
                SharedPreferenceUtils.saveObject(getActivity(), "CONTACTS", contactList);

                SharedPreferenceUtils.saveObject(getActivity(), "EQUIPMENT_MARKREMIND", null);

                SharedPreferenceUtils.saveObject(getActivity(), "EQUIPMENT_MISSEDCALLREMIND", null);
            }
        });
        dialog.show();
    }

    /**
     * 使页面刷新
     *
     * @param bat 电量的值
     */
    public void showBattery(int bat) {
        // The bar gets the level rounded up to a multiple of ten, while the text shows the raw
        // value.
        bindingView.batteryPb.setProgress(getBattery(bat));
        bindingView.tvBattery.setText(bat + "%");
    }

    /**
     * 回去适配pb后的进度值
     *
     * @param battery battery
     * @return int
     */
    private int getBattery(int battery) {
        Log.e("getBattery", "level=" + battery);
        // Rounds up to the next multiple of ten: 47 becomes 50, while 40 and 0 stay as they are.
        if (battery % 10 == 0) {
            return battery;
        } else {
            return (battery / 10 + 1) * 10;
        }
    }

    private void showConnectState(int bleState) {
        // A state other than 0, 1 or 2 leaves the label empty and the battery views as they were.
        String state = "";
        switch (bleState) {
            case 0://断开连接

                // State 0 reads as disconnected when a device is stored and as powered off when
                // none is.
                if (mV2MainVM.hasDev()) {
                    state = getString(R.string.CE_Disconnected);
                } else {
                    state = getString(R.string.CE_PowerOff);
                }

                bindingView.batteryPb.setVisibility(View.GONE);
                bindingView.tvBattery.setVisibility(View.GONE);

                break;

            // Battery views are visible only in the connected state.
            case 1://连接成功
                state = getString(R.string.CE_Connected);
                bindingView.batteryPb.setVisibility(View.VISIBLE);
                bindingView.tvBattery.setVisibility(View.VISIBLE);
                break;

            case 2://正在连接
                state = getString(R.string.CE_Connecting);
                bindingView.batteryPb.setVisibility(View.GONE);
                bindingView.tvBattery.setVisibility(View.GONE);
                break;
        }

        bindingView.tvState.setText(state);

    }

    private void showDeviceIcon(int deviceNumber) {
        // Builds devicePreviewImagePath + number + ".png", so 7 gives a file named 7.png in that
        // folder.
        String deviceIntro = deviceNumber + ".png";
        File fileIntro = new File(V2EquipmentVM.devicePreviewImagePath + deviceIntro);

        if (fileIntro.getName().endsWith("png")) {// 比较文件名是否为png结尾
            Uri uri = Uri.fromFile(fileIntro);
            bindingView.deviceIcon.setImageURI(uri);
        } else {// 如果不是，使用默认图标
            bindingView.deviceIcon.setImageResource(R.mipmap.apx_find_watch);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the pending hold-off message so it does not run after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Uses the looper of the thread that creates the fragment; every message it handles clears
     * haveBeClick.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            haveBeClick = false;
        }
    };

    /**
     * Wraps the activity in the light overlay style so dialogs built from it take that theme.
     */
    private ContextThemeWrapper createLightTheme() {
        return new ContextThemeWrapper(getActivity(), R.style.AppThemeOverlay_Light);
    }

    /**
     * Lists timeFormats as single choice starting at timeSelectWhich; a pick goes to
     * mCurSelectWhich, which the OK button saves and sends and the Cancel button resets.
     */
    private void showSelectTimeStyle(final int timeSelectWhich) {

        AlertDialog.Builder builder = new AlertDialog.Builder(createLightTheme());
        builder.setTitle(R.string.CE_TimeShowType);
        builder.setSingleChoiceItems(mV2MainVM.timeFormats, timeSelectWhich, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 stays 0 and any other index becomes 1.
                if (which == 0) {
                    mCurSelectWhich = 0;
                } else {
                    mCurSelectWhich = 1;
                }
            }
        });
        builder.setPositiveButton(R.string.CE_Affirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the choice as a string, then sends the same index to the device through
                // V2MainVM.
                UriSharedPreferenceUtils.setAppTimeDisplay(mCurSelectWhich + "");
                mV2MainVM.sysTimeFormat(mCurSelectWhich);
            }
        });
        builder.setNegativeButton(R.string.select_picture_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel restores the starting index so a later confirm does not reuse an
                // abandoned pick.
                if (timeSelectWhich != mCurSelectWhich) {

                    mCurSelectWhich = timeSelectWhich;
                }
            }
        });
        builder.show();
    }

    /**
     * false maps to INVISIBLE, which keeps the view's space, rather than GONE.
     */
    private int getVisibility(boolean isShow) {
        if (isShow) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }
}
