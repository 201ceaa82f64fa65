/*
 * View model for the device home and settings screens that turns messages from the watch
 * connection into stored preferences and LiveData updates. OnDataReceived branches on msg.what and
 * saves each received setting under a SharedPreferences key. The getter methods and
 * showContentText later read those keys back, fall back to defaults, and build a SettingContent of
 * open/closed labels. mHeadShowLiveData holds one BleConnectStatus that handlers edit in place and
 * set again. The constructor registers a Bluetooth-state receiver that onCleared unregisters, and
 * the device-info message starts an OTA query whose result drives the update flags.
 */
package cn.dradanor.vm;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MISSED_CALL_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Send_Watch_Face_And_Notification_Set;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;
import ce.com.cenewbluesdk.uitl.Lg;

import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.Equipment.EquipmentPresenter;
import cn.ralravik.activity.device.notification.MyNotificationUtil;
import cn.ralravik.activity.device.notification.music.MusicControl;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.remote.BaseResultEntity;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.entity.NoDisturbEntity;
import cn.ralravik.ota.ForceOTAManager;
import cn.ralravik.ota.OtaModel;
import cn.ralravik.ota.OtaUpdateService;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.dradanor.entity.AppUpdate;
import cn.dradanor.entity.BleConnectStatus;
import cn.dradanor.entity.InterfaceShowConfig;
import cn.dradanor.entity.SportType;
import cn.dradanor.utils.HomePageShowBaseDevSystemIdUtils;
import cn.dradanor.utils.weatherhelper.WeatherHelper;
import cn.dradanor.vm.base.BaseBlueToothVM;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * OnDataReceived overrides the base class hook for device messages; every other public method is
 * called from the screens or from that hook.
 */
public class V2MainVM extends BaseBlueToothVM {

    /**
     * Every on/off or switch field read from the device records is compared against these two
     * values, so 1 yields the "open" label and any other value yields "closed".
     */
    public static final int SETTING_OPEN = 1;
    public static final int SETTING_CLOSE = 0;
    /**
     * 自己的Id序列
     */
    public static ArrayList<SportType> sportTypeList = new ArrayList<>();
    public MutableLiveData<WeatherHelper.ShowWeather> weatherMutableLiveData = new MutableLiveData<>();
    /**
     * Starts false in the constructor, becomes true on a connect result of 1, and goes back to
     * false when device info arrives.
     */
    public MutableLiveData<Boolean>isRequestPermission = new MutableLiveData<>();
    /**
     * Set to true once the sync-complete message has been handled and the status and settings have
     * been refreshed.
     */
    public MutableLiveData<Boolean> gotoBackgroundPermission = new MutableLiveData<>();/**跳转权限*/
    /**
     * Pulsed true then false for each capture command, so it rests at false between commands.
     */
    public MutableLiveData<Boolean> takePhotoAction = new MutableLiveData<>();/**拍照*/
    /**
     * Feature-visibility config chosen by customer id, then overlaid with the flags from the
     * device's function-control message.
     */
    public MutableLiveData<InterfaceShowConfig> mInterfaceShowConfigMutableLiveData = new MutableLiveData<>();
    public HomePageShowBaseDevSystemIdUtils homePageShowBaseDevSystemIdUtils;
    /**最新版信息*/
    public MutableLiveData<AppUpdate> showAppUpdateTabbarDot = new MutableLiveData<>();
    /**
     * Written by the OTA query in reqOtaUpdateInfo and by AppUpdateErrorConsumer; true only when
     * the query reports an updateFlag above 0.
     */
    public MutableLiveData<Boolean> showEquipUpdateTabbarDot = new MutableLiveData<>();
    /**
     * True only when the OTA model's type equals 999; every other response or failure posts false.
     */
    public MutableLiveData<Boolean> mandatoryEquipUpdate = new MutableLiveData<>();
    /**
     * Index 0 is the 12-hour label and index 1 the 24-hour label, matching the integer stored
     * under EQUIPMENT_TIME_TYPE2. It is built as a field initializer, which Java runs after
     * super(application), so getApplication is already usable here.
     */
    public String[] timeFormats = new String[]{
            getApplication().getResources().getString(R.string.CE_TimeShowType12),
            getApplication().getResources().getString(R.string.CE_TimeShowType24)};
    /**
     * Holds the index last read by getTimeFormat or passed to sysTimeFormat.
     */
    public int timeForm;
    /**
     * Created by showContentText; sysTimeFormat edits this object, so showContentText must have
     * run before it is called.
     */
    public SettingContent settingContent;
    public MutableLiveData<SettingContent> mSettingContentMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> customerIdLiveData = new MutableLiveData<>();

    /**
     * Fetched lazily by getBleAdapter and reused afterwards.
     */
    BluetoothAdapter bluetoothAdapter;
    /**
     * These four fields are overwritten by their getters on each call and act only as the last
     * value those getters read.
     */
    K6_DATA_TYPE_TARGET_ALARM k6_data_type_target_alarm;
    K6_DATA_TYPE_DRINK_ALARM mK6_data_type_drink_alarm;
    K6_DATA_TYPE_HAND_RISE_SWITCH mK6_data_type_hand_rise_switch;
    K6_DATA_TYPE_HEART_AUTO_SWITCH mK6_data_type_heart_auto_switch;

    /**
     * Branches that call setValue need to run on the main thread, as LiveData requires; the other
     * branches use postValue, which may be called from any thread.
     */
    @Override
    public void OnDataReceived(Message msg) {

        // The permission request is posted only when the flag already holds false, arg1 is 1 and
        // the device runs API 23 or later; a null flag value skips it.
        if (msg.what == 6) { // 连接结果
            int connectResult = msg.arg1;
            if (isRequestPermission != null
                    && isRequestPermission.getValue() != null
                    && !isRequestPermission.getValue()
                    && connectResult == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isRequestPermission.postValue(true);
                }
            }
        } else if (msg.what == -362897480) { // 连接状态
            // The status object is edited in place, so a missing LiveData value leaves nothing to
            // update and the message is dropped.
            if (mHeadShowLiveData == null || mHeadShowLiveData.getValue() == null) {
                return;
            }

            // Mutates the held BleConnectStatus and sets the same object again so that observers
            // are notified. getHeadTitleText reads mHeadShow rather than this value; the two are
            // normally the same object because the constructor and onResumeConnectStatus both
            // store mHeadShow in this LiveData.
            mHeadShowLiveData.getValue().status = msg.arg1;
            mHeadShowLiveData.getValue().hasDevice = hasDev();
            mHeadShowLiveData.getValue().title = getHeadTitleText();
            mHeadShowLiveData.setValue(mHeadShowLiveData.getValue());
        } else if (msg.what == -2051982863) { // 连接信息
            if (mHeadShowLiveData == null || mHeadShowLiveData.getValue() == null) {
                return;
            }
            // Unlike the branch above, this one marks a device as present unconditionally instead
            // of asking hasDev.
            mHeadShowLiveData.getValue().hasDevice = true;
            mHeadShowLiveData.getValue().title = getHeadTitleText();
            mHeadShowLiveData.setValue(mHeadShowLiveData.getValue());
        } else if (msg.what == -1062917059) { // 电量
            if (mHeadShowLiveData == null || mHeadShowLiveData.getValue() == null) {
                return;
            }
            mHeadShowLiveData.getValue().battNum = msg.arg1;
            mHeadShowLiveData.setValue(mHeadShowLiveData.getValue());
        } else if (msg.what == 780581602) { // 表盘
            // The received object is saved even when it is null, which overwrites any earlier
            // WATCH_FACE entry.
            K6_Send_Watch_Face_And_Notification_Set watch_face = (K6_Send_Watch_Face_And_Notification_Set) msg.getData().getSerializable("data");
            L.e("YYYY", "watch_face:" + (watch_face != null ? watch_face.toString() : "null"));
            SharedPreferenceUtils.saveObject(getApplication(), "WATCH_FACE", watch_face);
        } else if (msg.what == -1599861463) {
            Lg.e("MORGAN_DEVINFO_device", "收到勿扰模式");
            K6_NoDisturb k6_noDisturb = (K6_NoDisturb) msg.getData().getSerializable("data");
            // Any non-zero arg1 counts as on, and it is saved even when the payload is missing.
            // The four times are saved only when the payload exists, padded to two digits, so 9:05
            // is stored as "09" and "05".
            int switchState = msg.arg1;
            SharedPreferenceUtils.getInstance().setNoDisturbSwitch(switchState != 0 ? true : false);

            NoDisturbEntity noDisturbEntity = new NoDisturbEntity();

            if (k6_noDisturb != null) {
                noDisturbEntity.setStart_hour(formatTime(k6_noDisturb.getStart_time_hour()));
                noDisturbEntity.setStart_min(formatTime(k6_noDisturb.getStart_time_min()));
                noDisturbEntity.setEnd_hour(formatTime(k6_noDisturb.getEnd_time_hour()));
                noDisturbEntity.setEnd_min(formatTime(k6_noDisturb.getEnd_time_min()));
                SharedPreferenceUtils.saveObject(getApplication(), "NO_DISTURB_YD", noDisturbEntity);
            }
        } else if (msg.what == -548758119) { // 闹钟
            // The unchecked cast trusts the payload to be an alarm list; getAlarmContent reads
            // this same key back to build the alarm label.
            ArrayList<K6_SendAlarmInfoStruct> alarmArr = (ArrayList<K6_SendAlarmInfoStruct>) msg.getData().getSerializable("data");
            SharedPreferenceUtils.saveObject(getApplication(), "ALARM", alarmArr);
        } else if (msg.what == 253148978) {
            Lg.e("MORGAN_DEVINFO_device", "收到久坐提醒");
            K6_SittingRemind k6_sittingRemind = (K6_SittingRemind) msg.getData().getSerializable("data");
            SharedPreferenceUtils.saveObject(getApplication(), "SITTING_REMIND", k6_sittingRemind);
        } else if (msg.what == -1554550026) { // 单位设置
            // Copies the three units into their own preferences; a null payload leaves the
            // previous units in place.
            K6_UnitSettingStruct unit = (K6_UnitSettingStruct) msg.getData().getSerializable("data");
            if (unit != null) {
                SharedPreferenceUtils.getInstance().setLengthUnit(unit.getmDistanceUnit());
                SharedPreferenceUtils.getInstance().setWeightUnit(unit.getmWeightUnit());
                SharedPreferenceUtils.getInstance().setTemperatureUnit(unit.getmWeatherUnit());
            }
        } else if (msg.what == -705104056) {
            Lg.e("MORGAN_DEVINFO_device", "收到达标提醒");
            // When nothing is stored yet, a closed reminder is switched open and sent back to the
            // device before it is saved. Once a record exists, the device's value is saved as
            // received, closed or not.
            K6_DATA_TYPE_TARGET_ALARM targetAlarm = (K6_DATA_TYPE_TARGET_ALARM) msg.getData().getSerializable("data");
            if (targetAlarm == null) {
                return;
            }
            Lg.e("MORGAN_DEVINFO_device", "收到达标提醒:" + targetAlarm.getOnoff());
            K6_DATA_TYPE_TARGET_ALARM stored = (K6_DATA_TYPE_TARGET_ALARM) SharedPreferenceUtils.readObject(getApplication(), "EQUIPMENT_MARKREMIND");
            if (stored == null) {
                if (targetAlarm.getOnoff() == SETTING_CLOSE) {
                    Lg.e("MORGAN_DEVINFO_device", "本地设置为空 打开:" + stored);
                    targetAlarm.setOnoff(SETTING_OPEN);
                    K6BlueTools.setTargetAlarm(targetAlarm);
                }
            }
            SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_MARKREMIND", targetAlarm);
        } else if (msg.what == -848354403) {
            Lg.e("MORGAN_DEVINFO_device", "收到未接来电提醒");
            // Follows the same first-receipt rule as the target alarm. It also mirrors the switch
            // into the push preference as text, so an open alarm stores "1".
            K6_DATA_TYPE_MISSED_CALL_ALARM k6_data_type_missed_call_alarm = (K6_DATA_TYPE_MISSED_CALL_ALARM) msg.getData().getSerializable("data");
            if (k6_data_type_missed_call_alarm == null) {
                return;
            }
            Lg.e("MORGAN_DEVINFO_device", "收到未接来电提醒:" + k6_data_type_missed_call_alarm.getOnoff());
            K6_DATA_TYPE_MISSED_CALL_ALARM stored = (K6_DATA_TYPE_MISSED_CALL_ALARM) SharedPreferenceUtils.readObject(getApplication(), "EQUIPMENT_MISSEDCALLREMIND");
            if (stored == null) {
                if (k6_data_type_missed_call_alarm.getOnoff() == SETTING_CLOSE) {
                    Lg.e("MORGAN_DEVINFO_device", "本地设置为空 打开:" + stored);
                    k6_data_type_missed_call_alarm.setOnoff(SETTING_OPEN);
                    K6BlueTools.setMissedCallAlarm(k6_data_type_missed_call_alarm);
                }
            }
            SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_MISSEDCALLREMIND", k6_data_type_missed_call_alarm);
            UriSharedPreferenceUtils.setAppDevicePushMissPhone(k6_data_type_missed_call_alarm.getOnoff() + "");

        } else if (msg.what == -1817426170) {
            Lg.e("MORGAN_DEVINFO_device", "收到了控制消息");
            // Copies the device's feature flags into the current config and reposts it; the
            // message is saved only when both the config and the payload exist.
            // initHomePageShowBaseDevSystemIdUtils later reapplies only the ECG, oxygen and
            // pressure flags from this saved copy.
            K6_DATA_TYPE_FUNCTION_CONTROL k6_data_type_function_control = (K6_DATA_TYPE_FUNCTION_CONTROL) msg.getData().getSerializable("data");
            InterfaceShowConfig value = mInterfaceShowConfigMutableLiveData.getValue();
            if (value !=null && k6_data_type_function_control!=null){
                value.getHome().setEcg(k6_data_type_function_control.isHasEcg());
                value.getHome().setBloodOxygen(k6_data_type_function_control.isHasO2());
                value.getHome().setBloodPressure(k6_data_type_function_control.isHasBp());
                value.getHome().setContacts(k6_data_type_function_control.isHasContacts());

                value.getEquipment().setWomanStage(k6_data_type_function_control.isHasWomanStage());
                mInterfaceShowConfigMutableLiveData.postValue(value);
                SharedPreferenceUtils.saveObject(getApplication(), "SAVE_DATA_TYPE_FUNCTION_CONTROL",k6_data_type_function_control);
            }
        } else if (msg.what == -166844377) {
            Lg.e("MORGAN_DEVINFO_device", "收到设备信息");
            // Clearing the permission flag here re-arms the connect-result branch for the next
            // connection.
            this.isRequestPermission.postValue(false);
            K6_DevInfoStruct k6_dev_info_struct = (K6_DevInfoStruct) msg.getData().getSerializable("data");
            if (k6_dev_info_struct ==null){
                return;
            }
            // Builds the dotted version string from customer, hardware (in hex), code, picture and
            // font ids; for example 12, 255, 3, 4, 2 gives "12.ff.3.4.2".
            SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_VERSION", k6_dev_info_struct.getCustomer_id() + "." + Integer.toHexString(k6_dev_info_struct.getHardware_id()) + "." + k6_dev_info_struct.getCode_id() + "." + k6_dev_info_struct.getPicture_id() + "." + k6_dev_info_struct.getFont_id());
            SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_MODEL", k6_dev_info_struct.getCustomer_id());
            SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_DEVINFO", k6_dev_info_struct);
            // Uses setValue, so this branch must run on the main thread.
            customerIdLiveData.setValue(k6_dev_info_struct.getCustomer_id());
            // Replaces the config with a fresh one for this customer id, without the overlay from
            // the function-control message.
            mInterfaceShowConfigMutableLiveData.postValue(homePageShowBaseDevSystemIdUtils.getByCustomId(k6_dev_info_struct.getCustomer_id()));
            ForceOTAManager.getInstance().processForceOTA(k6_dev_info_struct);
            // The OTA flag is cleared before the new query, so it turns true again only if that
            // query reports an update.
            EquipmentPresenter.isNeedOta = false;
            reqOtaUpdateInfo(k6_dev_info_struct.getSoftwareVer());
            if (mHeadShowLiveData !=null&& mHeadShowLiveData.getValue() !=null){
                // Sets the customer id on the held status without setting the LiveData again, so
                // observers see it only on their next notification.
                mHeadShowLiveData.getValue().customerID = k6_dev_info_struct.getCustomer_id();
            }
        } else if (msg.what == 957217228) {
            // Boxed into an Integer so that getTimeFormat can cast the stored object straight back
            // to int.
            Integer time = msg.arg1;
            Lg.e("MORGAN_DEVINFO_device", "收到设备时间信息+" + time);
            SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_TIME_TYPE2", time);
        } else if (msg.what == -2143756034) {
            Lg.e("MORGAN_DEVINFO_device", "收到抬腕亮屏");
            K6_DATA_TYPE_HAND_RISE_SWITCH k6_data_type_hand_rise_switch = (K6_DATA_TYPE_HAND_RISE_SWITCH) msg.getData().getSerializable("data");
            SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_K6_DATA_TYPE_HAND_RISE_SWITCH", k6_data_type_hand_rise_switch);
        } else if (msg.what == -476028345) {
            Lg.e("MORGAN_DEVINFO_device", "收到心率自动检测");
            K6_DATA_TYPE_HEART_AUTO_SWITCH k6_data_type_heart_auto_switch = (K6_DATA_TYPE_HEART_AUTO_SWITCH) msg.getData().getSerializable("data");
            SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH", k6_data_type_heart_auto_switch);
        } else if (msg.what == -859077178) {
            Lg.e("MORGAN_DEVINFO_device", "收到喝水提醒");
            K6_DATA_TYPE_DRINK_ALARM k6_data_type_drink_alarm = (K6_DATA_TYPE_DRINK_ALARM) msg.getData().getSerializable("data");
            SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_DRINKREMIND", k6_data_type_drink_alarm);
        } else if (msg.what == 732448725) {
            Lg.e("MORGAN_DEVINFO_device", "同步完成的消息");
            // Rebuilds the connection status and the settings labels from the preferences the
            // earlier messages just saved, then asks the screen to open the background-permission
            // flow.
            onEquipMentResume();
            gotoBackgroundPermission.setValue(true);
        } else if (msg.what == -661392495) {
            Lg.e("MORGAN_DEVINFO_device", "收到拍照命令");
            int photo = msg.arg1;
            // Only arg1 equal to 1 triggers a capture. Setting false right after true leaves false
            // as the stored value, so an observer that subscribes later does not replay the
            // capture.
            if (photo == 0x01) {
                takePhotoAction.setValue(true);
                takePhotoAction.setValue(false);
            }
        } else if (msg.what == 1942245840) {
            Lg.e("MORGAN_DEVINFO_device", "收到生理期提醒");
            try {
                K6_DATA_TYPE_WOMAN_STAGE_INFO k6_data_type_woman_stage_info = (K6_DATA_TYPE_WOMAN_STAGE_INFO) msg.getData().getSerializable("data");
                // A missing payload, or one whose day count or period is 0, is replaced by a fixed
                // default stamped with the current time and sent to the device. Whichever record
                // results is then saved.
                if (k6_data_type_woman_stage_info == null) {
                    k6_data_type_woman_stage_info = new K6_DATA_TYPE_WOMAN_STAGE_INFO(1, System.currentTimeMillis(), 5, 28, 1, new byte[]{0, 9}, 0, 0, 0, 0);
                    K6BlueTools.setK6_DATA_TYPE_WOMAN_STAGE_INFO(k6_data_type_woman_stage_info);
                } else {
                    if (k6_data_type_woman_stage_info.getDay_num() == 0 || k6_data_type_woman_stage_info.getPeroid() == 0) {
                        k6_data_type_woman_stage_info = new K6_DATA_TYPE_WOMAN_STAGE_INFO(1, System.currentTimeMillis(), 5, 28, 1, new byte[]{0, 9}, 0, 0, 0, 0);
                        K6BlueTools.setK6_DATA_TYPE_WOMAN_STAGE_INFO(k6_data_type_woman_stage_info);
                    }

                }
                SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_DATA_TYPE_WOMAN_STAGE_INFO", k6_data_type_woman_stage_info);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

        }

    }

    /**
     * Resets both unit entries to 0 every time an instance is created. The receiver is registered
     * on the application context until the view model is cleared.
     */
    public V2MainVM(Application application) {
        super(application);
        SharedPreferenceUtils.saveObject(getApplication(), "UNIT_DISTANCE", 0);
        SharedPreferenceUtils.saveObject(getApplication(), "UNIT_WEIGHT", 0);
        // Gives the connect-result branch the non-null false value it requires before it will post
        // true.
        isRequestPermission.setValue(false);
        // The list is static and shared by every instance, so it is cleared before refilling;
        // otherwise each new view model would append another fifteen entries. Order follows these
        // lines, not the numeric argument, so the entry with 16 sits sixth.
        sportTypeList.clear();
        sportTypeList.add(new SportType(R.mipmap.sporttype_treadmill_black, R.mipmap.sporttype_treadmill_black, 1, getApplication().getResources().getString(R.string.sport_type_treadmill), getApplication().getResources().getColor(R.color.color_4A90E2)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_run_black, R.mipmap.sporttype_run_black, 2, getApplication().getResources().getString(R.string.sport_type_run_outdoor), getApplication().getResources().getColor(R.color.color_F5A623)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_ride_black, R.mipmap.sporttype_ride_black, 3, getApplication().getResources().getString(R.string.sport_type_cycling_outdoor), getApplication().getResources().getColor(R.color.color_7ED321)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_walk_black, R.mipmap.sporttype_walk_black, 4, getApplication().getResources().getString(R.string.sport_type_walking), getApplication().getResources().getColor(R.color.color_50E3C2)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_freetraining_black, R.mipmap.sporttype_freetraining_black, 5, getApplication().getResources().getString(R.string.sport_type_free_exercise), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_elliptical_machine_black, R.mipmap.sporttype_elliptical_machine_black, 16, getApplication().getResources().getString(R.string.sport_elliptical_machine), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_climbing_black, R.mipmap.sporttype_climbing_black, 6, getApplication().getResources().getString(R.string.sport_mountain), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_skip_black, R.mipmap.sporttype_skip_black, 9, getApplication().getResources().getString(R.string.sport_type_skip), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_weightlifting_black, R.mipmap.sporttype_weightlifting_black, 10, getApplication().getResources().getString(R.string.sport_weight_lifting), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_yoga_new_black, R.mipmap.sporttype_yoga_new_black, 15, getApplication().getResources().getString(R.string.sport_yoga), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_basketball_black, R.mipmap.sporttype_basketball_black, 7, getApplication().getResources().getString(R.string.sport_basketball), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_football_black, R.mipmap.sporttype_football_black, 8, getApplication().getResources().getString(R.string.sport_type_football), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_tenis_black, R.mipmap.sporttype_tenis_black, 14, getApplication().getResources().getString(R.string.sport_tennis), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_badminton_black, R.mipmap.sporttype_badminton_black, 13, getApplication().getResources().getString(R.string.sport_badminton), getApplication().getResources().getColor(R.color.color_FF4D4F)));
        sportTypeList.add(new SportType(R.mipmap.sporttype_pingpong_black, R.mipmap.sporttype_pingpong_black, 12, getApplication().getResources().getString(R.string.sport_type_pingpong), getApplication().getResources().getColor(R.color.color_FF4D4F)));

        // Posts the interface config before the header status is set, so the screens can lay out
        // from the stored customer id.
        initHomePageShowBaseDevSystemIdUtils();//获取界面的参数配置。
        SharedPreferenceUtils.getInstance().getBlueDeviceName();
        // Field initializers, including mHeadShowLiveData and mHeadShow declared further down,
        // have all run before this body, so both are non-null here.
        mHeadShowLiveData.setValue(mHeadShow);//监听变化的
        // Registered on the application context, which outlives this view model, so it must be
        // paired with the unregister call in onCleared.
        getApplication().registerReceiver(mReceiver, makeFilter());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // onCleared runs once per view model, which matches the single registration made in the
        // constructor.
        getApplication().unregisterReceiver(mReceiver);
    }

    /**
     * Rebuilds the helper and posts the config for the stored customer id, or for id 0 when no
     * device info is stored. It then overlays the ECG, oxygen and pressure flags from the saved
     * control message when one exists.
     */
    public void initHomePageShowBaseDevSystemIdUtils() {
        homePageShowBaseDevSystemIdUtils = new HomePageShowBaseDevSystemIdUtils(getApplication());//Home首页界面相关的参数配置。

        K6_DevInfoStruct dev_Info_Struct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject(getApplication(), "SOFT_WARE_DEVINFO");
        K6_DATA_TYPE_FUNCTION_CONTROL mK6_data_type_function_control = (K6_DATA_TYPE_FUNCTION_CONTROL) SharedPreferenceUtils.readObject(App.getInstance(), "SAVE_DATA_TYPE_FUNCTION_CONTROL");
        Lg.d("Taylor", "dev_Info_Struct =" + dev_Info_Struct);
        InterfaceShowConfig value;
        if (dev_Info_Struct == null) {
            value = homePageShowBaseDevSystemIdUtils.getByCustomId(0);
        } else {
            value = homePageShowBaseDevSystemIdUtils.getByCustomId(dev_Info_Struct.getCustomer_id());
        }
        if (mK6_data_type_function_control !=null){
            value.getHome().setEcg(mK6_data_type_function_control.isHasEcg());
            value.getHome().setBloodOxygen(mK6_data_type_function_control.isHasO2());
            value.getHome().setBloodPressure(mK6_data_type_function_control.isHasBp());
        }
        mInterfaceShowConfigMutableLiveData.postValue(value);//监听变化的
    }

    /**
     * Reads the device info before clearing it, because the per-customer watch-face key needs its
     * id; customer 12 clears "NET_WATCH_FACE_INFO12". The closing re-init then falls back to the
     * config for id 0.
     */
    public void removeDevInfo() {
        K6_DevInfoStruct k6_dev_info_struct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject(getApplication(), "SOFT_WARE_DEVINFO");
        /**解绑要把配置清除掉*/
        if (k6_dev_info_struct != null) {
            SharedPreferenceUtils.saveObject(getApplication(), "NET_WATCH_FACE_INFO" + k6_dev_info_struct.getCustomer_id(), null);
        }
        SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_DEVINFO", null);
        SharedPreferenceUtils.saveObject(getApplication(), "SAVE_DATA_TYPE_FUNCTION_CONTROL", null);
        SharedPreferenceUtils.getInstance().setModifyWatchFaceInfo("");
        initHomePageShowBaseDevSystemIdUtils();
    }

    /**
     * Always rebuilds the header status; the settings labels are recomputed only when an address
     * is stored.
     */
    public void onEquipMentResume() {
        onResumeConnectStatus();
        if (hasDev()) {
            showContentText();
        }
    }

    /**
     * 判断有没有设备，获取地址就知道了
     *
     * @return
     */
    public boolean hasDev() {
        // Any non-empty stored address counts as bound, whether or not the device is connected.
        // disConnectDev stores "" as the address, after which this returns false.
        return !"".equals(SharedPreferenceUtils.getInstance().getBlueAddress());
    }

    /**
     * Returns "" when no preferred player resolves. Otherwise it saves the player's package on
     * every call as a side effect and returns its display label.
     */
    public String getMusicControlInfo() {
        ResolveInfo info = MusicControl.getPrefMusicPlayer(getApplication().getApplicationContext());
        String label = "";
        if (info == null) {
            label = "";
        } else {
            String packageName = "";
            PackageManager packageManager = getApplication().getPackageManager();

            packageName = info.activityInfo.packageName;
            MusicControl.saveMusicPkg(packageName);
            label = info.loadLabel(packageManager).toString();
        }
        return label;
    }

    /**
     * Subscribes on the io scheduler with no observeOn, so both consumers run on a background
     * thread; that is why they use postValue.
     */
    public void reqAppUpdateInfo() {
        YDHttpHelper.getInstance().getmRetrofit().create(OtaUpdateService.class).getAppUpdateInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new AppUpdateConsumer(this), new AppUpdateErrorConsumer(this));
    }


    /**
     * Returns open as soon as any stored alarm's switch byte, masked to its low 8 bits, equals 1.
     * For example, switch states [0, 1, 0] return open at the second entry. A missing list is
     * treated as empty and gives closed.
     */
    private String getAlarmContent() {
        List<K6_SendAlarmInfoStruct> list = (List<K6_SendAlarmInfoStruct>) SharedPreferenceUtils.readObject(getApplication(), "ALARM");
        boolean alarmState = false;

        if (list == null) {
            list = new ArrayList<>();
        }

        Iterator<K6_SendAlarmInfoStruct> k6_sendAlarmInfoStructIterator = list.iterator();
        while (k6_sendAlarmInfoStructIterator.hasNext()) {
            K6_SendAlarmInfoStruct k6_sendAlarmInfoStruct = k6_sendAlarmInfoStructIterator.next();
            if ((k6_sendAlarmInfoStruct.getSwitchState() & 0xff) == SETTING_OPEN) {
                alarmState = true;
                break;
            }
        }

        return getContentStrByBoolean(alarmState);
    }

    /**
     * 传递进来的是true的时候，返回打开
     *
     * @param b
     * @return
     */
    public String getContentStrByBoolean(boolean b) {
        if (b) {
            return getApplication().getString(R.string.equipment_open);
        } else {
            return getApplication().getString(R.string.equipment_close);
        }
    }

    /**
     * 久坐提醒
     *
     * @return
     */
    private String getSittingRemind() {
        // A missing record falls back to a fixed default that is not saved; only its switch flag
        // decides the label.
        K6_SittingRemind remind = (K6_SittingRemind) SharedPreferenceUtils.readObject(getApplication(), "SITTING_REMIND");

        if (remind == null) {
            remind = new K6_SittingRemind(1, 1, 60, 9, 0, 18, 30);
        }

        return getContentStrByBoolean(remind.getSwitch_flag() == SETTING_OPEN);
    }

    /**
     * 达标提醒 K6_DATA_TYPE_TARGET_ALARM k6_data_type_target_alarm 这个值可能为空
     *
     * @return
     */
    K6_DATA_TYPE_TARGET_ALARM getK6_DATA_TYPE_TARGET_ALARM() {
        // Never returns null: a missing record is replaced by one built with 1, which is cached in
        // the field but not saved.
        k6_data_type_target_alarm = (K6_DATA_TYPE_TARGET_ALARM) SharedPreferenceUtils.readObject(getApplication(), "EQUIPMENT_MARKREMIND");
        if (k6_data_type_target_alarm == null) {
            k6_data_type_target_alarm = new K6_DATA_TYPE_TARGET_ALARM(1);
        }
        return k6_data_type_target_alarm;
    }

    public K6_DATA_TYPE_DRINK_ALARM getK6_data_type_drink_alarm() {
        // Reads storage again on every call; the all-zero default is used only when nothing is
        // stored, and it is not saved.
        mK6_data_type_drink_alarm = (K6_DATA_TYPE_DRINK_ALARM) SharedPreferenceUtils.readObject(getApplication(), "EQUIPMENT_DRINKREMIND");
        if (mK6_data_type_drink_alarm == null) {
            mK6_data_type_drink_alarm = new K6_DATA_TYPE_DRINK_ALARM(0, 0, 0, 0, 0, 0);
        }
        return mK6_data_type_drink_alarm;
    }

    public K6_DATA_TYPE_HAND_RISE_SWITCH getK6_data_type_hand_rise_switch() {
        // Same pattern as the drink alarm getter: a fresh read each call and an unsaved default.
        mK6_data_type_hand_rise_switch = (K6_DATA_TYPE_HAND_RISE_SWITCH) SharedPreferenceUtils.readObject(getApplication(), "EQUIPMENT_K6_DATA_TYPE_HAND_RISE_SWITCH");
        if (mK6_data_type_hand_rise_switch == null) {
            mK6_data_type_hand_rise_switch = new K6_DATA_TYPE_HAND_RISE_SWITCH(0, 0, 0, 0, 0);
        }
        return mK6_data_type_hand_rise_switch;
    }

    public K6_DATA_TYPE_HEART_AUTO_SWITCH getK6_data_type_heart_auto_switch() {
        // showContentText calls this twice in one expression, and each call is a separate read
        // from storage.
        mK6_data_type_heart_auto_switch = (K6_DATA_TYPE_HEART_AUTO_SWITCH) SharedPreferenceUtils.readObject(getApplication(), "EQUIPMENT_K6_DATA_TYPE_HEART_AUTO_SWITCH");
        if (mK6_data_type_heart_auto_switch == null) {
            mK6_data_type_heart_auto_switch = new K6_DATA_TYPE_HEART_AUTO_SWITCH(0, 0, 10);
        }
        return mK6_data_type_heart_auto_switch;
    }

    /**
     * Pads single digits to two characters, so 7 becomes "07" while 12 stays "12".
     */
    private String formatTime(int time) {
        if (time < 10) {
            return "0" + time;
        }
        return time + "";
    }

    /**
     * On API 23 and later, all four runtime permissions must be granted for this to return true.
     * Below API 23 it always returns true.
     */
    private boolean hasCallPermissions() {
        boolean sysPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getApplication().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED
                    || getApplication().checkSelfPermission(Manifest.permission.PROCESS_OUTGOING_CALLS)
                    != PackageManager.PERMISSION_GRANTED
                    || (getApplication().checkSelfPermission(Manifest.permission.READ_CALL_LOG)
                    != PackageManager.PERMISSION_GRANTED)
                    || getApplication().checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                sysPermission = false;
            }
        }


        Log.e("Alex", "hasCallPermissions()=" + sysPermission);

        return sysPermission;
    }

    /**
     * Rebuilds every label from storage and posts a new object. Fields not assigned here, such as
     * find_bracelet or device_update, stay null in what observers receive.
     */
    public void showContentText() {
        settingContent = new SettingContent();
        boolean callPermissionsGranted = hasCallPermissions();
        // The phone-call label is open only when the call permissions are granted and the push
        // preference equals 1; either failing gives closed.
        settingContent.phone_call = getContentStrByBoolean(callPermissionsGranted && UriSharedPreferenceUtils.getAppDevicePushPhone() == 1);
        settingContent.app_notification = getContentStrByBoolean(MyNotificationUtil.isNotificationListenerEnabled((getApplication())));
        settingContent.alarm_setting = getAlarmContent();
        settingContent.setting_long = getSittingRemind();
        settingContent.music_control = getMusicControlInfo();
        settingContent.mark_remind = getContentStrByBoolean(getK6_DATA_TYPE_TARGET_ALARM().getOnoff() == SETTING_OPEN);
        settingContent.drink_remind = getContentStrByBoolean(getK6_data_type_drink_alarm().getOnoff() == SETTING_OPEN);
        settingContent.lift_wrist_bright = getContentStrByBoolean(getK6_data_type_hand_rise_switch().getOnoff() == SETTING_OPEN);
        settingContent.not_disturb = getContentStrByBoolean(SharedPreferenceUtils.getInstance().getNoDisturbSwitch());
        settingContent.time_format = getTimeFormat();
        // Heart monitoring counts as open when either the automatic switch or the 24-hour switch
        // is open.
        boolean heartMonitoringOn = getK6_data_type_heart_auto_switch().getAutoHROnoff() == SETTING_OPEN || getK6_data_type_heart_auto_switch().getHr24hOnoff() == SETTING_OPEN;
        settingContent.automatic_heart_monitoring = getContentStrByBoolean(heartMonitoringOn);
        K6_DATA_TYPE_WOMAN_STAGE_INFO k6_data_type_woman_stage_info = (K6_DATA_TYPE_WOMAN_STAGE_INFO) SharedPreferenceUtils.readObject(getApplication(), "EQUIPMENT_DATA_TYPE_WOMAN_STAGE_INFO");
        settingContent.menstrualCycle = getMenstrualCycle(k6_data_type_woman_stage_info);
        mSettingContentMutableLiveData.postValue(settingContent);
    }

    /**
     * A missing record is replaced by a fixed default before its remind switch is compared with
     * SETTING_OPEN; the default is not saved or sent to the device.
     */
    private String getMenstrualCycle(K6_DATA_TYPE_WOMAN_STAGE_INFO k6_data_type_woman_stage_info) {
        if (k6_data_type_woman_stage_info == null) {
            k6_data_type_woman_stage_info = new K6_DATA_TYPE_WOMAN_STAGE_INFO(1, System.currentTimeMillis(), 5, 28, 0, new byte[]{0, 9}, 0, 0, 0, 0);
        }
        boolean b = k6_data_type_woman_stage_info.getRemind_onoff() == SETTING_OPEN;
        if (b) {
            return getApplication().getString(R.string.equipment_open);
        } else {
            return getApplication().getString(R.string.equipment_close);
        }
    }

    /**
     * Plain holder of display strings posted through mSettingContentMutableLiveData; observers
     * read the public fields directly.
     */
    public static class SettingContent {
        public String menstrualCycle;
        public String background_permission;
        public String phone_call;
        public String app_notification;
        public String alarm_setting;
        public String setting_long;
        public String music_control;
        public String mark_remind;/**达标提醒*/
        public String drink_remind;/**喝水提醒*/
        public String time_format;
        public String find_bracelet;/**查找设备*/
        public String not_disturb;
        public String lift_wrist_bright;
        public String automatic_heart_monitoring;
        public String take_photo;
        public String frequent_contacts;
        public String weather_setting;
        public String device_update;

        public SettingContent() {
        }

        /**
         * Takes background_permission before menstrualCycle, unlike the field order above, and has
         * no music_control parameter, so that field stays null.
         */
        public SettingContent(String background_permission, String menstrualCycle, String phone_call, String app_notification, String alarm_setting, String setting_long, String mark_remind, String drink_remind, String time_format, String find_bracelet, String not_disturb, String lift_wrist_bright, String automatic_heart_monitoring, String take_photo, String frequent_contacts, String weather_setting, String device_update) {
            this.background_permission = background_permission;
            this.menstrualCycle = menstrualCycle;
            this.phone_call = phone_call;
            this.app_notification = app_notification;
            this.alarm_setting = alarm_setting;
            this.setting_long = setting_long;
            this.mark_remind = mark_remind;
            this.drink_remind = drink_remind;
            this.time_format = time_format;
            this.find_bracelet = find_bracelet;
            this.not_disturb = not_disturb;
            this.lift_wrist_bright = lift_wrist_bright;
            this.automatic_heart_monitoring = automatic_heart_monitoring;
            this.take_photo = take_photo;
            this.frequent_contacts = frequent_contacts;
            this.weather_setting = weather_setting;
            this.device_update = device_update;
        }
    }

    /**
     * Returns false when the device has no Bluetooth adapter, as well as when the adapter is off.
     */
    public boolean isBlueToothOpen() {
        if (getBleAdapter() != null) {
            return getBleAdapter().isEnabled();
        } else {
            return false;
        }
    }

    /**
     * BluetoothManager.getAdapter returns null when the device lacks Bluetooth; in that case the
     * field stays null and the lookup is repeated on every call.
     */
    private BluetoothAdapter getBleAdapter() {
        if (bluetoothAdapter == null) {
            //初始化蓝牙适配器
            bluetoothAdapter = ((BluetoothManager) getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        }
        return bluetoothAdapter;
    }

    /**
     * 连接状态
     */
    public MutableLiveData<BleConnectStatus> mHeadShowLiveData = new MutableLiveData<>();
    /**
     * The object getHeadTitleText consults; onResumeConnectStatus replaces it and stores the new
     * one in mHeadShowLiveData, which keeps the two the same instance.
     */
    BleConnectStatus mHeadShow = new BleConnectStatus();


    /**
     * Builds a fresh status and sets it with setValue, so it must run on the main thread; the
     * receiver qualifies, because its onReceive runs there by default. It also writes the bound
     * device type into a static field of K6_SendAlarmInfoStruct, which every user of that class
     * shares.
     */
    public void onResumeConnectStatus() {
        mHeadShow = new BleConnectStatus();
        K6_SendAlarmInfoStruct.pidType= SharedPreferenceUtils.getInstance().getBindDeviceType();
        // hasDevice must be set before the title, because getHeadTitleText reads
        // mHeadShow.hasDevice.
        mHeadShow.hasDevice = hasDev();
        mHeadShow.title = getHeadTitleText();
        mHeadShow.status = App.getInstance().getK6DevManager().getDevConnState();
        mHeadShow.battNum = SharedPreferenceUtils.getInstance().getDeviceBattery();
        mHeadShow.isBleSwitchOpen = isBlueToothOpen();
        K6_DevInfoStruct k6_dev_info_struct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject(getApplication(), "SOFT_WARE_DEVINFO");
        if (k6_dev_info_struct !=null){
            mHeadShow.customerID = k6_dev_info_struct.getCustomer_id();
        }
        mHeadShowLiveData.setValue(mHeadShow);//监听变化的
    }

    /**
     * 逻辑顺序：1.有没有绑定，未绑定显示添加设备。
     * 2.绑定要么连着，要么断开。当前设备名字，没有就显示未知。
     *
     * @return
     */
    private String getHeadTitleText() {

        // Reads the cached flag rather than calling hasDev, so callers must update
        // mHeadShow.hasDevice first.
        if (mHeadShow.hasDevice) {
            String s = SharedPreferenceUtils.getInstance().getBlueDeviceName();
            return TextUtils.isEmpty(s) ? getApplication().getResources().getString(R.string.unknown) : s;
        } else {
            return getApplication().getResources().getString(R.string.equipment_add_device);
        }
    }

    public void disConnectDev() {
        // The stored address is cleared after the disconnect call, so hasDev returns false below
        // and the title switches to the add-device text.
        K6BlueTools.disConnectDev();
        SharedPreferenceUtils.getInstance().clearOldBlueAddress();
        SharedPreferenceUtils.getInstance().setBlueAddress("");
        SharedPreferenceUtils.getInstance().setBlueDeviceName("");
        K6BlueTools.setBlueAddress("");
        SharedPreferenceUtils.saveObject(getApplication(), "SOFT_WARE_VERSION", "");//手表的硬件软件版本号
        if (mHeadShowLiveData != null && mHeadShowLiveData.getValue() != null) {
            mHeadShowLiveData.getValue().hasDevice = hasDev();
            mHeadShowLiveData.getValue().title = getHeadTitleText();
            mHeadShowLiveData.setValue(mHeadShowLiveData.getValue());
        }

    }

    /**
     * 同步时间
     *
     * @param type 0 12 1 24
     */
    public void sysTimeFormat(int type) {
        // Reassigns settingContent's time format, so showContentText must already have created
        // settingContent.
        timeForm = type;
        K6BlueTools.sendTime();
        SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_TIME_TYPE2", type);
        settingContent.time_format = getTimeFormat();
        mSettingContentMutableLiveData.postValue(settingContent);
    }

    /**
     * 读取设备时间地位，没有就赋值为12小时制。
     *
     * @return
     */
    public String getTimeFormat() {
        // A missing value gives index 0, the 12-hour label. A stored value of 2 or more is
        // rewritten to 1 and shown as 24-hour; for example, a stored 2 returns timeFormats[1].
        Object object = SharedPreferenceUtils.readObject(getApplication(), "EQUIPMENT_TIME_TYPE2");
        if (object == null) {
            timeForm=0;
        } else {
            timeForm = (int) object;
        }
        if (timeForm >= 2) {
            SharedPreferenceUtils.saveObject(getApplication(), "EQUIPMENT_TIME_TYPE2", 1);
            return timeFormats[1];
        }
        return timeFormats[timeForm];

    }

    public void sysFindWrist() {
        // Builds a find request with the value 1 and hands it to the Bluetooth tools to send.
        K6_DATA_TYPE_FIND_PHONE_OR_DEVICE k6_data_type_find_phone_or_device = new K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(1);
        K6BlueTools.setSEND_DATA_TYPE_FIND_PHONE(k6_data_type_find_phone_or_device);
    }

    public void showUpdateDialog() {
    }


    private static final int UPDATE_FORTEST = 3;

    private static final int UPDATE_RELEASE = 4;

    /**
     * Only the fully off and fully on states refresh the status; intermediate states, and a
     * missing extra that defaults to 0, match neither and are ignored.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_ON) {
                    onResumeConnectStatus();
                }
            }
        }
    };

    /**
     * The filter carries only the adapter state-change action, so the receiver is never called for
     * any other broadcast.
     */
    public IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * 请求新的更新消息
     * @param softwareVer
     */
    public void reqOtaUpdateInfo(String softwareVer) {
        // A null or empty version skips the query entirely, leaving the OTA flags as they were.
        if (softwareVer == null || softwareVer.length() <= 0) {
            return;
        }

        // Locale.getLanguage returns "zh" for every Chinese locale, so zh-TW and zh-CN both become
        // "chs"; every other language becomes "en".
        String lang = Locale.getDefault().getLanguage();
        if (lang.contains("zh")) {
            lang = "chs";
        } else {
            lang = "en";
        }
        /*1.1.1.3.0*/
        String sver = softwareVer.substring(0, 1);

        int device_type = SharedPreferenceUtils.getInstance().getBindDeviceType();
        OtaUpdateService otaUpdateService = YDHttpHelper.getInstance().getmRetrofit().create(OtaUpdateService.class);
        String product = SharedPreferenceUtils.getInstance().getBlueDeviceName() + "_" + sver + "_" + device_type;
        Lg.d("Taylor", "product =" + product + " sver=" + sver + " softwareVer=" + softwareVer);
        K6_DevInfoStruct k6_dev_info_struct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject(getApplication(), "SOFT_WARE_DEVINFO");

        // The customer id from the stored device info is sent as the first two arguments, together
        // with the language, a fixed string and the full software version.
        otaUpdateService.getOtaInfo(String.valueOf(k6_dev_info_struct.getCustomer_id()), String.valueOf(k6_dev_info_struct.getCustomer_id()), lang, "2.1.2", softwareVer)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResultEntity<OtaModel>>() {
                    @Override
                    public void accept(BaseResultEntity<OtaModel> entity) throws Exception {
                        OtaModel otaModel = entity.getResultEntity();
                        Lg.e("Taylor", "otaModel " + otaModel);
                        // An updateFlag above 0 marks an OTA as needed, and type 999 additionally
                        // marks it as mandatory. The result arrives on the io scheduler, so every
                        // update here uses postValue.
                        if (otaModel != null && otaModel.updateFlag > 0) {
                            EquipmentPresenter.isNeedOta = true;
                            showEquipUpdateTabbarDot.postValue(true);
                            if (otaModel.type == 999) {
                                mandatoryEquipUpdate.postValue(true);
                            } else {
                                mandatoryEquipUpdate.postValue(false);
                            }
                        } else {
                            EquipmentPresenter.isNeedOta = false;
                            showEquipUpdateTabbarDot.postValue(false);
                            mandatoryEquipUpdate.postValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Lg.e("Taylor", "throwable " + throwable);
                        // A failed query clears the presenter flag and posts false to both
                        // LiveData fields, the same outcome as a response that reports no update.
                        EquipmentPresenter.isNeedOta = false;
                        showEquipUpdateTabbarDot.postValue(false);
                        mandatoryEquipUpdate.postValue(false);
                    }
                });
    }
}
