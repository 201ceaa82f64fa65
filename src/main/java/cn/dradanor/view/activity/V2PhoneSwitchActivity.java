/*
 * Holds two separate switches. The first is the app's push setting for incoming calls, stored as
 * "1" or "0"; turning it on asks for the phone permissions that are missing. The second is the
 * watch's missed-call reminder, sent over Bluetooth, saved as a struct and copied into the app's
 * missed-call push setting. Neither switch affects the other.
 */
package cn.dradanor.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MISSED_CALL_ALARM;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityPhoneSwitchBinding;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.base.NoViewModel;

/**
 * 来电提醒: whether incoming calls reach the watch (the push setting the call receiver reads) and
 * the watch's missed-call reminder, stored and sent as V2MainVM stores the watch's report of it.
 */
public class V2PhoneSwitchActivity extends BaseActivity<NoViewModel, V2ActivityPhoneSwitchBinding> {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, V2PhoneSwitchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_phone_switch);
        setTitle(getString(R.string.equipment_phone_call));
        // Only a stored value of 1 shows the switch as on.
        bindingView.swPhoneCall.setOpen(UriSharedPreferenceUtils.getAppDevicePushPhone() == 1);
        bindingView.swPhoneCall.setmOnSwithButonChangedListener(isChecked -> {
            UriSharedPreferenceUtils.setAppDevicePushPhone(isChecked ? "1" : "0");
            // The permissions V2MainVM checks before it shows incoming calls as on, and from Android 9 the one
            // that TelecomManager.endCall needs for the watch's hang-up key.
            List<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                permissions.add(Manifest.permission.ANSWER_PHONE_CALLS);
            }
            // Permissions are asked for only when the switch is turned on, and only from Android
            // 6.0, where runtime grants exist. Turning it off just stores "0".
            if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        // One missing permission is enough to request the whole list once with
                        // code 21. The break stops further checks.
                        requestPermissions(permissions.toArray(new String[0]), 21);
                        break;
                    }
                }
            }
        });
        K6_DATA_TYPE_MISSED_CALL_ALARM missed = (K6_DATA_TYPE_MISSED_CALL_ALARM) SharedPreferenceUtils.readObject(this, "EQUIPMENT_MISSEDCALLREMIND");
        // With nothing saved, the struct starts from the app's missed-call push setting.
        final K6_DATA_TYPE_MISSED_CALL_ALARM alarm = missed == null ? new K6_DATA_TYPE_MISSED_CALL_ALARM(UriSharedPreferenceUtils.getAppDevicePushMissPhone()) : missed;
        bindingView.swMissedCall.setOpen(alarm.getOnoff() == 1);
        bindingView.swMissedCall.setmOnSwithButonChangedListener(isChecked -> {
            // The struct is changed in place, sent to the watch and saved, so the next visit reads
            // it back.
            alarm.setOnoff(isChecked ? 1 : 0);
            K6BlueTools.setMissedCallAlarm(alarm);
            SharedPreferenceUtils.saveObject(this, "EQUIPMENT_MISSEDCALLREMIND", alarm);
            // The push setting is kept equal to the struct's switch, as "1" or "0".
            UriSharedPreferenceUtils.setAppDevicePushMissPhone(alarm.getOnoff() + "");
        });
    }
}
