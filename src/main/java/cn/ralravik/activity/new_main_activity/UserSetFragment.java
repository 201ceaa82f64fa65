/*
 * User settings tab. onCreateView wires the click targets, fills the map picker from preferences,
 * registers a broadcast receiver and shows the stored avatar and nickname; onResume and the
 * receiver refresh that profile display again. Clicks reach onSingleClick, which opens the
 * profile, unit, goal, about, FAQ and third-party screens, the log-out dialog, the app-update flow
 * driven by the shared V2MainVM, or the map dialog. The map choice lives in mCurSelectWhich, an
 * index into maps that the dialog edits and then either saves, restarting the app, or rolls back.
 * The receiver registered in onCreateView is unregistered in onDestroy.
 */
package cn.ralravik.activity.new_main_activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import cn.evdarex.apexbit.R;
import cn.ralravik.UnitSetting.YDUnitSettingActivity;
import cn.ralravik.activity.account.DailyGoalsActivity;
import cn.ralravik.activity.account.PersonalInfoActivity;
import cn.ralravik.activity.login.PrivacyActivity;
import cn.ralravik.baseActivity.ActivityController;
import cn.ralravik.baseActivity.BaseFragment;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.ToastUtil;
import cn.ralravik.util.downloadutils.DownLoadUtils;
import cn.ralravik.view.UnLoginDialog;
import cn.dradanor.entity.AppUpdate;
import cn.dradanor.view.activity.V2LoginActivity;
import cn.dradanor.view.activity.V2MainActivity;
import cn.dradanor.view.activity.V2ThreePartAccessActivity;
import cn.dradanor.vm.V2MainVM;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.xuexiang.xui.widget.imageview.preview.loader.GlideMediaLoader;

public class UserSetFragment extends BaseFragment {

    private TextView setting_versionnum;
    private ImageView mUsericon;
    private TextView mUserNickName;
    private ImageView iv_ota_updateflag;


    /**
     * Set to the chosen map label when a new choice is confirmed.
     */
    String mapSelect;
    /**
     * Index into maps: 0 for the first, localized entry and 1 for google. The map dialog changes
     * it as rows are tapped, and cancel restores it.
     */
    int mCurSelectWhich;

    private TextView tv_setting_map;
    String[] maps = null;


    /**
     * Obtained with the activity as scope, so the fragment shares update state with its host. It
     * is assigned in onActivityCreated, which runs after onCreateView, which is why the update
     * click checks it for null.
     */
    V2MainVM mV2MainVM;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mV2MainVM = ViewModelProviders.of(getActivity()).get(V2MainVM.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        findView(view);
        regRec();
        upuserNameAndIcon();
        initImmersionBar(view);
        return view;

    }

    /**
     * 初始化状态栏
     */
    public void initImmersionBar(View root) {
        // The full-screen variant applies only on devices whose brand is exactly "Huawei", running
        // below Android 6.0, that have a navigation bar. Every other case gets dark status-bar
        // icons alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.BRAND.equals("Huawei")) {
            if (ImmersionBar.hasNavigationBar(getActivity())) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .fullScreen(true)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
            }
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
    }

    private void findView(View view) {
        // The fragment itself is the listener for each of these views, and onSingleClick
        // dispatches on the clicked view's id.
        view.findViewById(R.id.edit_image).setOnClickListener(this);
        view.findViewById(R.id.rv_daytaget).setOnClickListener(this);
        view.findViewById(R.id.rv_about).setOnClickListener(this);
        view.findViewById(R.id.rv_faq).setOnClickListener(this);
        view.findViewById(R.id.login_out_tv).setOnClickListener(this);
        view.findViewById(R.id.rv_unitsetting).setOnClickListener(this);
        view.findViewById(R.id.setting_upgrades).setOnClickListener(this);
        view.findViewById(R.id.ll_setting_map).setOnClickListener(this);
        view.findViewById(R.id.ll_third).setOnClickListener(this);
        // The upgrade row gets a listener but is hidden here, so its branch in onSingleClick runs
        // only if something makes the row visible again.
        view.findViewById(R.id.setting_upgrades).setVisibility(View.GONE);

        mUsericon = view.findViewById(R.id.usericon);
        mUserNickName = view.findViewById(R.id.tv_usernickname);

        iv_ota_updateflag = view.findViewById(R.id.iv_ota_updateflag);

        // getMapType must return 0 or 1, because it indexes the two-element maps array below. Any
        // other value throws ArrayIndexOutOfBoundsException.
        mCurSelectWhich = SharedPreferenceUtils.getInstance().getMapType();
        tv_setting_map = view.findViewById(R.id.tv_setting_map);
        maps = new String[2];
        maps[0] = getString(R.string.map_gaode);
        maps[1] = "google";
        tv_setting_map.setText(maps[mCurSelectWhich]);
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.edit_image:
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.rv_unitsetting:
                //单位设置
                Intent unitIntent = new Intent(getActivity(), YDUnitSettingActivity.class);
                unitIntent.putExtra(YDUnitSettingActivity.FROM_MARKER, YDUnitSettingActivity.FROM_MARKER_USER_SET);
                startActivity(unitIntent);
                break;
            case R.id.rv_daytaget:
                startActivity(new Intent(getActivity(), DailyGoalsActivity.class));
                break;
            case R.id.rv_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rv_faq:
                PrivacyActivity.actionStart(getContext(), getString(R.string.faq_url));
                break;
            case R.id.login_out_tv:
                unLogin();
                break;
            case R.id.setting_upgrades:
                // Without a published AppUpdate, or when no update is needed, nothing happens. If
                // a download is already running for that versionCode, only a toast is shown. A
                // ready APK opens the install prompt, and otherwise a download starts.
                if (mV2MainVM != null && mV2MainVM.showAppUpdateTabbarDot != null) {
                    AppUpdate value = mV2MainVM.showAppUpdateTabbarDot.getValue();
                    if (value != null) {
                        if (!value.isNeedUpdate()) {
                            return;
                        }
                        if (DownLoadUtils.getInstance().checkIsDownLoading(value.mOtaModel.versionCode)) {
                            ToastUtil.showToast(getContext(), R.string.app_update_background_doing);
                        } else {
                            if(value.mOtaModel.apkIsReady){
                                ((V2MainActivity)getActivity()).openApkInstallTipsDialog();
                            }else{
                                DownLoadUtils.getInstance().downLoad(getActivity(),value.mOtaModel.versionCode);
                            }
                        }
                    }
                }
                break;
            case R.id.ll_third:
                startActivity(new Intent(getContext(), V2ThreePartAccessActivity.class));
                break;
            case R.id.ll_setting_map:
                showSelectMapDialog(mCurSelectWhich);
                break;
        }
    }


    private IcoChangedReceiver icoChangedReceiver;

    /**
     * The receiver listens only for this action. Senders must use this exact string and put
     * ICO_CHANGED in the extras.
     */
    public static final String ICO_CHANGED_RECEIVER = "CN.RALRAVIK.ACTIVITY.ACCOUNT.ACCOUNTACTIVITY";
    public static final String ICO_CHANGED = "ICO_CHANGED";

    public class IcoChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() must be non-null here. Because getInt returns 0 for a missing key, a
            // broadcast with extras but no ICO_CHANGED still triggers the refresh.
            int status = intent.getExtras().getInt(ICO_CHANGED);
            if (status == 0) {
                upuserNameAndIcon();
            }
        }
    }


    private void regRec() {
        // The null check stops repeated onCreateView calls on the same fragment from registering a
        // second receiver.
        if (icoChangedReceiver == null) {
            icoChangedReceiver = new IcoChangedReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ICO_CHANGED_RECEIVER);
            // On Android 13 and later the receiver is registered as not exported, so broadcasts
            // from other apps are not delivered to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(icoChangedReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(icoChangedReceiver, intentFilter);
            }
        }
    }

    private void unregRec() {
        if (icoChangedReceiver != null) {
            getActivity().unregisterReceiver(icoChangedReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        upuserNameAndIcon();
    }

    @Override
    public void onDestroy() {
        // Pairs with regRec in onCreateView. The fragment is still attached to its activity in
        // onDestroy, so getActivity() returns the host here.
        unregRec();
        super.onDestroy();
    }

    public void upuserNameAndIcon() {

        // An empty string means nothing is stored, and the current avatar stays as it is. The
        // getter must not return null, because equals is called on its result.
        String urlStr = SharedPreferenceUtils.getInstance().getHeadIcon();
        if (!urlStr.equals("")) {
            Glide.with(this)
                    .load(urlStr)
                    .apply(GlideMediaLoader.getRequestOptions())
                    .into(mUsericon);
        }

        // As with the icon, an empty nickname leaves the existing text in place instead of
        // blanking it.
        String nickName = SharedPreferenceUtils.getInstance().getNickName();
        if (!nickName.equals("")) {
            mUserNickName.setText(nickName);
        }
    }

    private void unLogin() {
        final UnLoginDialog unLoginDialog = new UnLoginDialog(getActivity());
        unLoginDialog.setOnCompleteclickListener(new UnLoginDialog.SetOnCompleteClickListener() {
            @Override
            public void onCompleteClickListener(View v) {

                // Runs before toLoginActivity clears the saved device info, because the device's
                // customer id is part of the watch-face cache key that is reset here.
                K6_DevInfoStruct k6DevInfoStruct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject(getActivity(), "SOFT_WARE_DEVINFO");
                if (k6DevInfoStruct != null) {
                    SharedPreferenceUtils.saveObject(getActivity(), "NET_WATCH_FACE_INFO" + k6DevInfoStruct.getCustomer_id(), null);
                }
                toLoginActivity(getContext());
                unLoginDialog.dismiss();
            }
        });

        unLoginDialog.setOnCancelClickListener(new UnLoginDialog.SetOnCancelClickListener() {
            @Override
            public void onCancelClickListener(View v) {
                unLoginDialog.dismiss();
            }
        });
        unLoginDialog.show();
    }

    public static void toLoginActivity(Context context) {

        // The device info is cleared, and the launch flag is read before unLogin() so that a value
        // of 1 can be written back afterwards. Tracked activities are then finished and the login
        // screen is started.
        SharedPreferenceUtils.saveObject(context, "SOFT_WARE_DEVINFO", null);
        int launchStatus = SharedPreferenceUtils.getInstance().getLauchShow();

        SharedPreferenceUtils.getInstance().unLogin();

        if (launchStatus == 1) {
            //恢复到登录之前的标识
            SharedPreferenceUtils.getInstance().setLauchShow(1);
        }

        ActivityController.finishAll();
        Intent intent = new Intent(context, V2LoginActivity.class);
        context.startActivity(intent);
    }

    private void showSelectMapDialog(final int index) {

        // The dialog uses the light theme overlay rather than the activity's own theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(createLightTheme());
        builder.setTitle(R.string.setting_map);
        // Tapping a row only updates mCurSelectWhich, and nothing is saved until the positive
        // button is pressed. Any index other than 0 maps to 1.
        builder.setSingleChoiceItems(maps, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 0) {  //高德
                    mCurSelectWhich = 0;
                } else {  //google
                    mCurSelectWhich = 1;
                }
            }
        });

        builder.setPositiveButton(R.string.CE_Affirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saves and restarts only when the choice differs from the index the dialog opened
                // with. For example, opened at 0, tapping google and then OK stores 1 and restarts
                // the app, while OK with the choice unchanged does nothing.
                if (index != mCurSelectWhich) {
                    mapSelect = maps[mCurSelectWhich];
                    SharedPreferenceUtils.getInstance().settingMapType(mCurSelectWhich);
                    ToastUtil.showToast(getContext(), R.string.CE_SaveSuccess);
                    ((V2MainActivity) getActivity()).restartApplication(getContext());
                }
            }
        });

        builder.setNegativeButton(R.string.select_picture_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel restores the opening index, so a row tapped before cancelling does not
                // carry over as the selection the next time the dialog opens.
                if (index != mCurSelectWhich) {
                    mCurSelectWhich = index;
                }
            }
        });
        builder.show();
    }

    private ContextThemeWrapper createLightTheme() {
        return new ContextThemeWrapper(getActivity(), R.style.AppThemeOverlay_Light);
    }
}
