/*
 * Lets the user choose which phone events and which installed apps' notifications are pushed,
 * showing either one phone-call switch or a per-app message list depending on the int extra given
 * to startActivity. Choices are kept through UriSharedPreferenceUtils: the phone flag as "0" or
 * "1", and the message selection as package-name suffixes joined by "|". In message mode onResume
 * checks notification-listener access; with it, openDefaultPush seeds the stored selection when it
 * is still empty and then calls loadInstalledAppList, which builds the adapter's rows from
 * launcher apps and that stored string. Without access the rows are cleared and an overlay plus a
 * permission item take over. onBackPressed writes the adapter's switch states back into the same
 * string, and the phone switch starts runtime permission requests whose results arrive in
 * onRequestPermissionsResult.
 */
package cn.ralravik.activity.new_device_set;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;

import cn.evdarex.apexbit.R;
import cn.ralravik.activity.device.notification.MyNotificationUtil;
import cn.ralravik.adapter.YDPushSettingAdapter;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.listener.OnRxJavaBackProcessorListenter;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.ralravik.view.FitLoader;
import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MySwitchButton;
import cn.dradanor.dialog.CustomDialog;
import cn.dradanor.utils.RXJavaUtils;
import cn.dradanor.view.activity.V2BackGroundPermissionActivity;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class YDPushSettingActivity extends BaseTitleBlueActivity {
    /**
     * Intent extra key read by getBundle; its int value picks which section onResume shows.
     */
    private static final String TYPE = "TYPE";
    /**
     * Also the fallback when the extra is missing; any value other than TYPE_MSG shows the phone
     * section, since onResume only tests for TYPE_MSG.
     */
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_MSG = 1;


    /**
     * Callers pass TYPE_PHONE or TYPE_MSG; the value travels in the intent and is read once in
     * onCreate through getBundle.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, YDPushSettingActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Overlay made visible in message mode while notification access is off; its click listener
     * does nothing, so taps stop there instead of reaching the views beneath.
     */
    @BindView(R.id.settingMark)
    View settingMark;
    @BindView(R.id.sw_phone)
    MySwitchButton mPhoneSwitch;
    @BindView(R.id.sw_AllMsg)
    MySwitchButton mAllMsgSwitch;
    @BindView(R.id.background_permission)
    MyItemView background_permission;

    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;

    boolean isNtfEnabled;

    private int type;

    @BindView(R.id.lv_pushSetting)
    ListView mPushSettingLv;
    YDPushSettingAdapter mSettingAdapter;
    /**
     * Row list handed to the adapter in onCreate; it is cleared and refilled in place, so the
     * adapter and this field keep referring to one list.
     */
    ArrayList<HashMap> mAppLists;
    /**
     * Launcher-activity query cached for openDefaultPush; it is queried again only while null or
     * empty.
     */
    private List<ResolveInfo> mDefaultPackageInfoLists;

    private void getBundle() {
        // Falls back to TYPE_PHONE when the extra is absent.
        type = getIntent().getIntExtra(TYPE, TYPE_PHONE);
    }

    /**
     * Separate cache of the launcher query, used by loadInstalledAppList under the same
     * null-or-empty rule.
     */
    List<ResolveInfo> mPackageInfoLists;
    /**
     * Default rows built and emitted by openDefaultPush. The field keeps its contents across
     * calls; if the stored selection was already set on the first call it stays empty, and onNext
     * then writes nothing.
     */
    private ArrayList<HashMap> mDefaultAppLists = new ArrayList<>();

    /**
     * Phone push flag mirrored from preferences; the switch listener only ever writes 0 or 1.
     */
    private int mIsPushPhoneValue;
    boolean showBackgroundPermission = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydpush_setting);
        setTitle(getString(R.string.CE_MessagePush));
        ButterKnife.bind(this);
        getBundle();
        mAppLists = new ArrayList<>();
        mSettingAdapter = new YDPushSettingAdapter(this, mAppLists);
        mPushSettingLv.setAdapter(mSettingAdapter);

        mIsPushPhoneValue = UriSharedPreferenceUtils.getAppDevicePushPhone();
        // Only a stored 0 shows the switch off; any other value shows it on.
        if (mIsPushPhoneValue == 0) {
            mPhoneSwitch.setOpen(false);
        } else {
            mPhoneSwitch.setOpen(true);
        }

        mPhoneSwitch.setmOnSwithButonChangedListener(new MySwitchButton.OnSwithButonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    mIsPushPhoneValue = 1;
                } else {
                    mIsPushPhoneValue = 0;
                }
                // Stored as the string "0" or "1" by concatenation.
                UriSharedPreferenceUtils.setAppDevicePushPhone("" + mIsPushPhoneValue);
                // Runtime permissions apply from M, so older versions skip the request; switching
                // off requests nothing and revokes nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mIsPushPhoneValue == 1) {
                        requestReadPhoneStatePermission();
                    }
                }
            }
        });
        mAllMsgSwitch.setmOnSwithButonChangedListener(new MySwitchButton.OnSwithButonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The switch mirrors notification-listener access, so switching off asks first:
                // the left button puts the switch back on, the right one opens the system listener
                // settings.
                if (!isChecked) {

                    CustomDialog ntfDialog = new CustomDialog(YDPushSettingActivity.this);
                    ntfDialog.setText(getString(R.string.Comment_Tip), getString(R.string.YD_NtfOpenTips), getString(R.string.select_picture_cancel), getString(R.string.Comment_sure));
                    ntfDialog.setOnLeftBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAllMsgSwitch.setOpen(true);
                            ntfDialog.dismiss();
                        }
                    });
                    ntfDialog.setOnRightBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyNotificationUtil.openNotificationListenSettings(YDPushSettingActivity.this);
                            ntfDialog.dismiss();
                        }
                    });
                    ntfDialog.show();
                } else {
                    // Switching on also goes to the system settings; onResume runs again on return
                    // and sets the switch from the real access state.
                    MyNotificationUtil.openNotificationListenSettings(YDPushSettingActivity.this);
                }

            }
        });
        settingMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击事件
            }
        });
        // Without notification access the item opens that setting instead of the background
        // permission screen. isNtfEnabled is set in onResume.
        background_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNtfEnabled) {
                    startActivity(new Intent(YDPushSettingActivity.this, V2BackGroundPermissionActivity.class));
                } else {
                    MyNotificationUtil.openNotificationListenSettings(YDPushSettingActivity.this);
                }


            }
        });
    }

    /**
     * Seeds the stored message selection when it is still empty, then loads the visible list.
     * subscribe builds the default rows and onNext stores them, so loadInstalledAppList reads the
     * seeded string.
     */
    public void openDefaultPush() {
        RXJavaUtils.backProcessor(this, new OnRxJavaBackProcessorListenter<ArrayList<HashMap>>() {

            @Override
            public void onNext(ArrayList<HashMap> appList) {
                Log.e("qob", "onNext appList: " + appList.size());
                // Empty when the selection was already stored; then nothing is written and only
                // the list load runs.
                if (appList.size() > 0) {
                    // Joins open entries with "|": rows "example.chat" and
                    // "dialer|contacts|telecom" become "example.chat|dialer|contacts|telecom",
                    // which later splits into four tokens.
                    StringBuilder tIsOpenAppStrB = new StringBuilder();
                    for (HashMap tMap : appList) {
                        String tPackageName = (String) tMap.get("keyAppPackageName");
                        boolean isAppOpen = (boolean) tMap.get("keyAppIsOpen");

                        if (isAppOpen) {
                            if (tIsOpenAppStrB.length() == 0) {
                                tIsOpenAppStrB.append(tPackageName);
                            } else {
                                tIsOpenAppStrB.append("|" + tPackageName);
                            }
                        }
                    }
                    Log.e("qob", "isAppOpen tIsOpenAppStrB " + tIsOpenAppStrB);
                    if (tIsOpenAppStrB.length() > 0) {
                        UriSharedPreferenceUtils.setAppDevicePushMessage(tIsOpenAppStrB.toString());
                    } else {
                        UriSharedPreferenceUtils.setAppDevicePushMessage("");
                    }
                    // Seeding also turns on phone and missed-call pushes.
                    UriSharedPreferenceUtils.setAppDevicePushPhone("1");
                    UriSharedPreferenceUtils.setAppDevicePushMissPhone("1");
                }
                // Called in both branches, so the list appears even when no seeding was needed.
                loadInstalledAppList();

            }

            @Override
            public void subscribe(ObservableEmitter<ArrayList<HashMap>> emitter) {

                String tAppMsgString = UriSharedPreferenceUtils.getAppDevicePushMessage();
                // An empty string means no selection was ever saved; onBackPressed stores "|"
                // rather than "" for an all-off choice, so that choice is not re-seeded here.
                if (tAppMsgString.equals("")) {

                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    //查询出手机内所有应用
                    if (mDefaultPackageInfoLists == null || mDefaultPackageInfoLists.size() < 1) {
                        // The query returns one entry per launcher activity, so an app with
                        // several launcher entries yields several rows.
                        mDefaultPackageInfoLists = getPackageManager().queryIntentActivities(intent, 0);
                    }
                    ArrayList<HashMap> tAppList = new ArrayList<>();

                    // Each of these 23 packages is switched on by default whether or not it is
                    // installed; installed ones are skipped in the first loop so each appears
                    // once, from the second loop.
                    final ArrayList<String> knownApps = new ArrayList<>();

                    knownApps.add(K6_MessageNoticeStruct.WEIXIN);
                    knownApps.add(K6_MessageNoticeStruct.QQ);
                    knownApps.add(K6_MessageNoticeStruct.TWITTER);
                    knownApps.add(K6_MessageNoticeStruct.FACEBOOK);
                    knownApps.add(K6_MessageNoticeStruct.FACEBOOK_ORCA);
                    knownApps.add(K6_MessageNoticeStruct.WHATSAPP);
                    knownApps.add(K6_MessageNoticeStruct.INSTAGRAM);
                    knownApps.add(K6_MessageNoticeStruct.SKYPE);
                    knownApps.add(K6_MessageNoticeStruct.SKYPE_CN);
                    knownApps.add(K6_MessageNoticeStruct.LINKEDIN);
                    knownApps.add(K6_MessageNoticeStruct.LINE);
                    knownApps.add(K6_MessageNoticeStruct.MESSAGING);
                    knownApps.add(K6_MessageNoticeStruct.MMS);
                    knownApps.add(K6_MessageNoticeStruct.CONTACTS);
                    knownApps.add(K6_MessageNoticeStruct.DIALER);
                    knownApps.add(K6_MessageNoticeStruct.Gmail);
                    knownApps.add(K6_MessageNoticeStruct.INSTAGRAM1);
                    knownApps.add(K6_MessageNoticeStruct.OUTLOOK);
                    knownApps.add(K6_MessageNoticeStruct.TELEGRAM);
                    knownApps.add(K6_MessageNoticeStruct.MESSAGE);
                    knownApps.add(K6_MessageNoticeStruct.YOUTUBE);
                    knownApps.add(K6_MessageNoticeStruct.SNAPCHAT);
                    knownApps.add(K6_MessageNoticeStruct.SKYPE1);
                    for (ResolveInfo mPackageInfo : mDefaultPackageInfoLists) {
                        mPackageInfo.loadIcon(getPackageManager());
                        String tAppName = mPackageInfo.loadLabel(getPackageManager()).toString();
                        String tPackageName = mPackageInfo.activityInfo.packageName;
                        Log.e("qob", "appName: " + tAppName + " packageName " + tPackageName);
                        //include 模式
                        int dialerPos = tPackageName.indexOf("android.contacts");
                        // Excludes the package cn.evdarex.kronosfit and any package containing
                        // "android.contacts", unless that app's label equals the YD_AppMessaging
                        // string.
                        if (!tPackageName.equalsIgnoreCase("cn.evdarex.kronosfit") && (dialerPos == -1 || tAppName.equalsIgnoreCase(getString(R.string.YD_AppMessaging)))) {
                            Log.e("qob", " packageName " + tPackageName);
                            if (!knownApps.contains(tPackageName)) {
                                HashMap tMap = new HashMap<>();
                                // Keeps everything after the first dot: "com.example.chat" gives
                                // "example.chat"; a name without a dot stays whole, since indexOf
                                // returns -1 and substring starts at 0.
                                tMap.put("keyAppPackageName", tPackageName.substring(tPackageName.indexOf(".") + 1, tPackageName.length()));
                                tMap.put("keyAppIsOpen", true);
                                tAppList.add(tMap);
                            }
                        }
                    }

                    // Known packages are added regardless of installation, so the default
                    // selection already covers them.
                    for (String tKnownPackageName : knownApps) {
                        Log.e("qob", " packageName " + tKnownPackageName);
                        HashMap tMap = new HashMap<>();
                        tMap.put("keyAppPackageName", tKnownPackageName.substring(tKnownPackageName.indexOf(".") + 1, tKnownPackageName.length()));
                        tMap.put("keyAppIsOpen", true);
                        tAppList.add(tMap);
                    }
                    // One combined entry; once joined into the stored string its three words
                    // become separate tokens, which loadInstalledAppList tests for the phone row.
                    HashMap tMap = new HashMap<>();
                    tMap.put("keyAppPackageName", "dialer|contacts|telecom");
                    tMap.put("keyAppIsOpen", true);
                    tAppList.add(tMap);
                    Log.e("qob", "backProcessor tAppList: " + tAppList.size());
                    mDefaultAppLists.clear();
                    mDefaultAppLists.addAll(tAppList);
                    Log.e("qob", "backProcessor mAppLists: " + mDefaultAppLists.size());
                }
                // Emits the field, not tAppList, so a call that skipped the branch emits whatever
                // the field already holds.
                emitter.onNext(mDefaultAppLists);
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any type other than TYPE_MSG shows only the phone section.
        if (type == TYPE_MSG) {
            ll_msg.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.GONE);
            // Re-read on every resume, so coming back from the system settings updates the switch,
            // overlay and item.
            isNtfEnabled = MyNotificationUtil.isNotificationListenerEnabled(this);
            mAllMsgSwitch.setOpen(isNtfEnabled);
            if (isNtfEnabled) {
                openDefaultPush();
                settingMark.setVisibility(View.GONE);
                background_permission.setVisibility(View.GONE);
                // These texts are set while the item is hidden; the else branch replaces them with
                // the request texts.
                background_permission.setTitle(getString(R.string.equipment_background_permission));
                background_permission.setSubTitle(getString(R.string.background_permission_blue_alerm_tips));

            } else {
                settingMark.setVisibility(View.VISIBLE);
                background_permission.setVisibility(View.VISIBLE);
                background_permission.setTitle(getString(R.string.equipment_message_permission_obtain));
                background_permission.setSubTitle(getString(R.string.equipment_message_permission_obtain_detail));
                // Clears the shared row list in place and tells the adapter, leaving an empty list
                // under the overlay.
                mAppLists.clear();
                mSettingAdapter.notifyDataSetChanged();

            }
        } else {
            ll_msg.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
        }


    }


    /**
     * 判断是否请求了读取手机信息权限权限
     */
    private void requestReadPhonePermission() {
        // Asks for all five call-related permissions under code 21 when any one of them is
        // missing; nothing is requested when all are granted.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS}, 21);

        }

    }


    private void requestReadPhoneStatePermission() {
        // Only when all four call permissions are granted does it move on to READ_CONTACTS.
        // Otherwise it asks for the four under code 21, and since the code 21 result only logs,
        // contacts access is asked on a later switch-on once the four are granted.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            requestReadContactPermission();
        } else {
            // Results come back in this order, and onRequestPermissionsResult checks only the
            // first three indexes.
            requestPermissions(new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.PROCESS_OUTGOING_CALLS}, 21);


        }

    }

    private void requestReadContactPermission() {
        // Request code 22; its result is only logged when denied.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 22);
        }

    }

    /**
     * Returns true when no request is needed; false means a request under code 6 is pending and
     * its answer arrives in onRequestPermissionsResult.
     */
    public boolean requestInstallPackagePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 6);
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 22 returns after logging, codes other than 6 and 21 return at once, and code 6,
        // after its own handling, falls through to the shared check below like code 21.
        if (requestCode != 21) {
            if (requestCode == 22) {
                if (grantResults.length > 0) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Log.e("qob", "READ_CONTACTS 禁止");
                    }
                }
                return;
            }
            if (requestCode == 6) {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // After install permission is granted, seeding runs only if no selection
                        // was stored.
                        if (UriSharedPreferenceUtils.getAppDevicePushMessage().equals("")) {
                            openDefaultPush();
                        }
                    }
                }
            } else {
                return;
            }
        }

        // Logs when any of the first three results is denied; the array is read only as far as its
        // length, so an empty one logs nothing.
        if ((grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
                || (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED)
                || (grantResults.length > 2 && grantResults[2] != PackageManager.PERMISSION_GRANTED)) {
            Log.e("qob", "READ_PHONE_STATE PROCESS_OUTGOING_CALLS 被禁止");

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The adapter's entries hold the current switch states. Only entries switched on are
        // joined into the stored "|" format, and a lone "|" is stored when none is, since an
        // empty string means never set. A list that was never loaded leaves the stored selection.
        ArrayList<HashMap> appList = mSettingAdapter.getmInstallApps();
        if (appList.isEmpty()) {
            return;
        }
        StringBuilder tIsOpenAppStrB = new StringBuilder();
        for (HashMap tMap : appList) {
            String tPackageName = (String) tMap.get("keyAppPackageName");
            boolean isAppOpen = (boolean) tMap.get("keyAppIsOpen");
            Log.e("", "onBackPressed:tPackageName=" + tPackageName + ",isAppOpen=" + isAppOpen);

            if (isAppOpen) {
                if (tIsOpenAppStrB.length() == 0) {
                    tIsOpenAppStrB.append(tPackageName);
                } else {
                    tIsOpenAppStrB.append("|" + tPackageName);
                }
            }
        }
        Log.e("qob", "isAppOpen tIsOpenAppStrB " + tIsOpenAppStrB);
        if (tIsOpenAppStrB.length() > 0) {
            UriSharedPreferenceUtils.setAppDevicePushMessage(tIsOpenAppStrB.toString());
        } else {
            UriSharedPreferenceUtils.setAppDevicePushMessage("|");
        }

    }

    /**
     * When the adapter already reports rows it only refreshes them, skipping the rebuild and the
     * loading indicator.
     */
    private void loadInstalledAppList() {
        if (mSettingAdapter.getCount() > 0) {
            mSettingAdapter.notifyDataSetChanged();
            return;
        } else {
            // The loader is shown only for a rebuild and stopped in onNext.
            FitLoader.showLoading(this);
        }
        RXJavaUtils.backProcessor(this, new OnRxJavaBackProcessorListenter<ArrayList<HashMap>>() {
            @Override
            public void onNext(ArrayList<HashMap> appList) {
                // mAppLists is the same list the adapter was built with in onCreate. It is
                // refilled here, on the main thread, from the list built in the background.
                mAppLists.clear();
                mAppLists.addAll(appList);
                mSettingAdapter.setmInstallApps(mAppLists);
                FitLoader.stopLoading(YDPushSettingActivity.this);
            }

            @Override
            public void subscribe(ObservableEmitter<ArrayList<HashMap>> emitter) {

                String tAppMsgString = UriSharedPreferenceUtils.getAppDevicePushMessage();
                Log.e("qob", "appMsgJsonString: " + tAppMsgString);
                // Splits the stored string into tokens: "example.chat|dialer" gives two; "|" gives
                // none, since split drops trailing empty strings, so every row starts off.
                String[] tAppMsgArray = tAppMsgString.split("\\|");
                List<String> tAppOpenList = new ArrayList<>();
                for (int i = 0; i < tAppMsgArray.length; i++) {
                    tAppOpenList.add(tAppMsgArray[i]);
                }
                Log.e("qob", "tAppOpenList: " + tAppOpenList);
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                //查询出手机内所有应用
                if (mPackageInfoLists == null || mPackageInfoLists.size() < 1) {
                    mPackageInfoLists = getPackageManager().queryIntentActivities(intent, 0);
                }


                ArrayList<HashMap> tAppList = new ArrayList<>();
                // Here the 24 known packages, including MISSED_CALL, only raise a row's rank;
                // unlike in openDefaultPush they add no rows of their own.
                final ArrayList<String> knownApps = new ArrayList<>();
                knownApps.add(K6_MessageNoticeStruct.WEIXIN);
                knownApps.add(K6_MessageNoticeStruct.QQ);
                knownApps.add(K6_MessageNoticeStruct.TWITTER);
                knownApps.add(K6_MessageNoticeStruct.FACEBOOK);
                knownApps.add(K6_MessageNoticeStruct.FACEBOOK_ORCA);
                knownApps.add(K6_MessageNoticeStruct.WHATSAPP);
                knownApps.add(K6_MessageNoticeStruct.INSTAGRAM);
                knownApps.add(K6_MessageNoticeStruct.SKYPE);
                knownApps.add(K6_MessageNoticeStruct.SKYPE_CN);
                knownApps.add(K6_MessageNoticeStruct.LINKEDIN);
                knownApps.add(K6_MessageNoticeStruct.LINE);
                knownApps.add(K6_MessageNoticeStruct.MESSAGING);
                knownApps.add(K6_MessageNoticeStruct.MMS);
                knownApps.add(K6_MessageNoticeStruct.CONTACTS);
                knownApps.add(K6_MessageNoticeStruct.DIALER);
                knownApps.add(K6_MessageNoticeStruct.Gmail);
                knownApps.add(K6_MessageNoticeStruct.INSTAGRAM1);
                knownApps.add(K6_MessageNoticeStruct.OUTLOOK);
                knownApps.add(K6_MessageNoticeStruct.TELEGRAM);
                knownApps.add(K6_MessageNoticeStruct.MESSAGE);
                knownApps.add(K6_MessageNoticeStruct.YOUTUBE);
                knownApps.add(K6_MessageNoticeStruct.SNAPCHAT);
                knownApps.add(K6_MessageNoticeStruct.SKYPE1);
                knownApps.add(K6_MessageNoticeStruct.MISSED_CALL);
                for (ResolveInfo mPackageInfo : mPackageInfoLists) {
                    Drawable tAppIcon = mPackageInfo.loadIcon(getPackageManager());
                    String tAppName = mPackageInfo.loadLabel(getPackageManager()).toString();
                    String tPackageName = mPackageInfo.activityInfo.packageName;
                    Log.e("qob", "appName: " + tAppName + " packageName " + tPackageName);
                    //include 模式

                    int dialerPos = tPackageName.indexOf("android.contacts");

                    // Same exclusion rule as in openDefaultPush, so both lists cover the same
                    // launcher apps.
                    if (!tPackageName.equalsIgnoreCase("cn.evdarex.kronosfit") && (dialerPos == -1 || tAppName.equalsIgnoreCase(getString(R.string.YD_AppMessaging)))) {
                        HashMap tMap = new HashMap<>();
                        tMap.put("keyAppIcon", tAppIcon);
                        tMap.put("keyAppName", tAppName);
                        tMap.put("keyAppPackageName", tPackageName.substring(tPackageName.indexOf(".") + 1, tPackageName.length()));
                        // A row is on only if its stripped name is an exact token of the stored
                        // string.
                        tMap.put("keyAppIsOpen", tAppOpenList.contains(tPackageName.substring(tPackageName.indexOf(".") + 1, tPackageName.length())));
                        // Ranked by the full package name before stripping: known apps get level
                        // 2, all others 0.
                        if (knownApps.contains(tPackageName)) {
                            tMap.put("keyLevel", 2);
                        } else {
                            tMap.put("keyLevel", 0);
                        }

                        tAppList.add(tMap);
                    }
                }

                //检查是否有重複的拨号

                boolean needAdd = true;
                // A launcher app whose stripped name contains "dialer" already stands for the
                // phone, so the synthetic Phone row is added only when none does.
                for (HashMap tMap : tAppList) {
                    String appName = (String) tMap.get("keyAppPackageName");
                    if (appName.contains("dialer")) {
                        needAdd = false;
                        break;
                    }
                }
                //add dialer
                if (needAdd) {
                    HashMap tMap = new HashMap<>();
                    tMap.put("keyAppIcon", null);
                    tMap.put("keyAppName", getResources().getString(R.string.Phone));
                    // Same combined name as the default entry, so saving this row writes the three
                    // tokens back.
                    tMap.put("keyAppPackageName", "dialer|contacts|telecom");
                    // Any one of the three tokens turns the row on.
                    if (tAppOpenList.contains("contacts") || tAppOpenList.contains("dialer") || tAppOpenList.contains("telecom")) {
                        tMap.put("keyAppIsOpen", true);
                    } else {
                        tMap.put("keyAppIsOpen", false);
                    }
                    tMap.put("keyLevel", 2);

                    tAppList.add(tMap);
                }

                // Collections.sort is stable, so levels [0,2,0,2] become [2,2,0,0] with each level
                // keeping query order; with levels of 0 and 2 the subtraction cannot overflow.
                Collections.sort(tAppList, new Comparator<HashMap>() {
                    @Override
                    public int compare(HashMap map, HashMap map2) {
                        int level2 = (int) map2.get("keyLevel");
                        int level1 = (int) map.get("keyLevel");
                        //downSort, higer level on the top
                        return level2 - level1;

                    }
                });
                // Hands the sorted rows to onNext, which copies them into mAppLists.
                emitter.onNext(tAppList);
            }

        });
    }
}
