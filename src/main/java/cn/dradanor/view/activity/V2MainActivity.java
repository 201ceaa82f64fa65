/*
 * Hosts the main screen: a four-tab bottom bar where each selection adds and shows one fragment in
 * R.id.fragment_container, plus the prompts around it. onCreate builds the home fragment and the
 * tabs and observes the app-update LiveData. onResume observes again the view model's
 * device-update, connection and background-permission LiveData, which decide whether the mandatory
 * device-update dialog shows and whether the delayed weather location flow starts. onStart and
 * onRestart each check the Bluetooth connection and ask the user to enable Bluetooth when the view
 * model reports it off. A recreated instance with saved state restarts from the splash screen
 * instead of rebuilding its tabs.
 */
package cn.dradanor.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityMainBinding;
import cn.ralravik.App;
import cn.ralravik.activity.device.YDDevSettingActivity;
import cn.ralravik.activity.login.SplashActivity;
import cn.ralravik.activity.new_main_activity.UserSetFragment;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.downloadutils.DownLoadUtils;
import cn.dradanor.dialog.CustomDialog;
import cn.dradanor.entity.AppUpdate;
import cn.dradanor.entity.BleConnectStatus;
import cn.dradanor.entity.InterfaceShowConfig;
import cn.dradanor.live.LogUtil;
import cn.dradanor.live.OsUtils;
import cn.dradanor.utils.SystemGpsUtils;
import cn.dradanor.utils.V2SystemUtils;
import cn.dradanor.utils.monitor_restore_processes_helper.MRManager;
import cn.dradanor.utils.weatherhelper.WeatherHelper;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.view.fragment.V2EquipmentFragment;
import cn.dradanor.view.fragment.V2HomeFragment;
import cn.dradanor.view.fragment.V2SportFragment;
import cn.dradanor.vm.V2MainVM;

import com.google.android.material.tabs.TabLayout;
import com.yuedong.v2.gps.GPSMapInitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements WeatherHelper.OnWeatherInfoLoaded so weatherInfoCallBack can pass weather results to
 * the view model. The viewModel and bindingView fields used below are not declared in this class,
 * so they are inherited from BaseActivity with the V2MainVM and V2ActivityMainBinding types given
 * here.
 */
public class V2MainActivity extends BaseActivity<V2MainVM, V2ActivityMainBinding> implements WeatherHelper.OnWeatherInfoLoaded {
    /**
     * Set from the binding's tabs view in onCreate. initTab relies on it holding exactly the four
     * tabs it adds, at positions 0 to 3.
     */
    TabLayout mTabLayout;
    /**
     * onDestroy stops the service for this intent when it is non-null and then sets it to null.
     */
    Intent mSerIntent;
    /**
     * Each tab fragment is created lazily and kept, so switching tabs reuses the same instance.
     * onSaveInstanceState stores whichever of the home, equipment and user fragments are non-null.
     */
    V2HomeFragment homeFragment;
    V2SportFragment sportFragment;
    V2EquipmentFragment equipmentFragment;
    UserSetFragment userSetFragment;
    /**
     * Within this class it is read and updated only by switchFragment. The tab listener uses
     * addFragment and showFragment, which do not touch it.
     */
    public Fragment currentFragment;
    /**
     * Dot images found by getTabView inside the device and user tab views. They stay null until
     * initTab has built those tabs.
     */
    ImageView redUser,redEquip;
    /**
     * Request code for the weather location prompt. onRequestPermissionsResult matches it and
     * continues only when both requested permissions are granted.
     */
    public final int PermissionWeatherLocation = 1;
    /**
     * Created by openGpsSwitchAndRequestWeather once a device is connected and null before that,
     * which is why the config observer in onCreate and clearWeather both check it.
     */
    WeatherHelper weatherHelper;
    /**
     * Set to true after the first weather location request so later calls of
     * openGpsSwitchAndRequestWeather return early. This class never sets it back to false.
     */
    boolean getWeather;
    /**
     * Created on first use by openApkInstallTipsDialog and reused on later calls.
     */
    CustomDialog installTipsDialog;

    /**
     * Starts the splash screen in a new task. NEW_TASK together with CLEAR_TASK removes the
     * current task's activities, and finish ends this instance. The context argument is not used,
     * because the activity itself builds the intent. Exceptions are only printed.
     */
    public void restartApplication(Context context) {
        try {
//            去闪屏页面
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * When the view model reports Bluetooth off, starts the system prompt to enable it with
     * request code 1001. When Bluetooth is already on, it does nothing.
     */
    public void openBle() {
        if(!viewModel.isBlueToothOpen()){
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1001);
        }
    }

    /**
     * Runs MRManager's doWorkOnce, then branches on K6BlueTools.isConnectOk. When connected, it
     * enables data transfer and sends info unless the background-permission prompt flag is set.
     * When not connected, it asks for a direct reconnect. Both paths end with the Bluetooth check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        MRManager.getInstance().doWorkOnce();
        if(K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(true);
            // This preference is set when the view model asks to go to the background-permission
            // page and cleared when the connection status is not 1. While it is set, the info send
            // is skipped.
            if (!SharedPreferenceUtils.getInstance().getBLueToothShowSettingBackgroundPermissionShow()) {
                K6BlueTools.sendAsynInfo();
            }
        }else{
            K6BlueTools.reconectDevDirect();
        }
        openBle();
    }

    /**
     * Repeats the connection work of onStart. Android calls onStart right after onRestart, so when
     * the user returns to this activity both methods run in turn.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        MRManager.getInstance().doWorkOnce();
        if(K6BlueTools.isConnectOk()) {
            K6BlueTools.setEnableGsDataTrans(true);
            if (!SharedPreferenceUtils.getInstance().getBLueToothShowSettingBackgroundPermissionShow()) {
                K6BlueTools.sendAsynInfo();
            }
        }else{
            K6BlueTools.reconectDevDirect();
        }
        openBle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Update info is requested only on API 23 and up, and only when both storage read and
        // write are granted. Below API 23 this step is skipped here.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if (checkExternalStoragePermission()) {
                viewModel.reqAppUpdateInfo();
            }
        }


        //设备升级弹窗
        // Each resume observes again, so the observers of the last resume go first.
        viewModel.showEquipUpdateTabbarDot.removeObservers(this);
        // True shows the device tab dot. False or null hides the dot and also closes the mandatory
        // update dialog.
        viewModel.showEquipUpdateTabbarDot.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean!=null&&aBoolean){
                    redEquip.setVisibility(View.VISIBLE);
                }else {
                    redEquip.setVisibility(View.GONE);
                    dismissUpdateDialog();

                }
            }
        });
        viewModel.mandatoryEquipUpdate.removeObservers(this);
        // True shows the non-cancelable update dialog only when the device manager reports
        // connection state 1 and the background-permission prompt flag is clear. Every other case
        // closes the dialog. Example: true with state 0 dismisses rather than shows, and true with
        // state 1 and the flag set leaves the dialog as it was.
        viewModel.mandatoryEquipUpdate.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean!=null&&aBoolean){
                    if (App.getInstance().getK6DevManager().getDevConnState() == 1) {
                        if (!SharedPreferenceUtils.getInstance().getBLueToothShowSettingBackgroundPermissionShow()) {
                            showUpdateDialog();
                        }
                    } else {
                        dismissUpdateDialog();
                    }

                }else {
                    dismissUpdateDialog();


                }
            }
        });
        viewModel.mHeadShowLiveData.removeObservers(this);
        // Null is ignored. Any status other than 1 closes the update dialog and clears the
        // background-permission prompt flag, so a later mandatory-update event can show the dialog
        // again and onStart goes back to sending info.
        viewModel.mHeadShowLiveData.observe(this, new Observer<BleConnectStatus>() {
            @Override
            public void onChanged(BleConnectStatus bleConnectStatus) {
                if (bleConnectStatus == null) {
                    return;
                }
                if (bleConnectStatus.status != 1) {
                    dismissUpdateDialog();
                    SharedPreferenceUtils.getInstance().setBLueToothShowSettingBackgroundPermissionShow(false);
                }
            }
        });
        // Sets up the log directory from the SD card path on every resume.
        startLiveService();


        //去后台弹窗
        viewModel.gotoBackgroundPermission.removeObservers(this);
        // Null is ignored and false does nothing. On true, the prompt flag is set and the update
        // dialog is closed. The value is then reset to false because a new observer receives the
        // latest value, and the next resume's observe would otherwise replay true. The reset calls
        // this observer again with false, which is a no-op.
        viewModel.gotoBackgroundPermission.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d("devtrace", "gotoBackgroundPersmission = " + aBoolean);
                if (aBoolean == null) {
                    return;
                }
               if (aBoolean) {
                   SharedPreferenceUtils.getInstance().setBLueToothShowSettingBackgroundPermissionShow(true);
                   dismissUpdateDialog();
                   //重置
                   viewModel.gotoBackgroundPermission.setValue(false);
                   // The background-permission page opens only if its own preference is set. That
                   // preference is cleared right after, so the page opens at most once until
                   // something sets it again.
                   if (SharedPreferenceUtils.getInstance().getBLueToothShowSettingBackgroundPermission()) {
                       startActivity(new Intent(V2MainActivity.this, V2BackGroundPermissionActivity.class));
                   }
                   SharedPreferenceUtils.getInstance().setBLueToothShowSettingBackgroundPermission(false);
                   // The weather prompt runs only while its preference flag is set and a device is
                   // connected. After 3000 ms the GPS and permission work moves to the UI thread.
                   // The flag itself is cleared on the timer thread, so the prompt happens once;
                   // the timer's thread then ends.
                   if (SharedPreferenceUtils.getInstance().getWeatherPermisstionTipsDialog()&&K6BlueTools.isConnectOk()) {
                       Timer timer = new Timer();
                       TimerTask task = new TimerTask() {
                           public void run() {
                               runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                    openGpsSwitchAndRequestWeather();
                                   }
                               });
                               SharedPreferenceUtils.getInstance().setWeatherPermisstionTipsDialog(false);
                               timer.cancel();
                           }
                       };
                       //延迟3000毫秒执行
                       timer.schedule(task, 3000);
                   }

               }


            }
        });
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so every observer can
     * call it on any non-true event.
     */
    private void dismissUpdateDialog() {
        if (dialog != null &&dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * The single mandatory-update dialog. showUpdateDialog creates it lazily and reuses it.
     */
    CustomDialog dialog;
    /**
     * Returns early while the dialog is showing, so repeated true events do not stack copies.
     * Otherwise it sets the text and a fresh right-button listener before showing. The dialog
     * cannot be canceled and has only the right button, which closes it and opens the device
     * settings screen.
     */
    private void showUpdateDialog() {
        if (dialog == null){
            dialog = new CustomDialog(this);
        }
       if (dialog != null && dialog.isShowing()) {
           return;
       }
        dialog.setCancelable(false);
        dialog.setText(getString(R.string.Comment_Tip),getString(R.string.upgradePlease),"",getString(R.string.Comment_sure));
        dialog.hiddenLeftBtn();
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(V2MainActivity.this, YDDevSettingActivity.class));
            }
        });
        dialog.show();
    }

    /**
     * Back sends the user to the launcher through goHome instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
            goHome();
    }
    /**
     * Time in milliseconds of the last call that started appExit's window. It starts at 0, so the
     * first call always starts a new window.
     */
    private long exitTime = 0;

    /**
     * 退出
     */
    public void appExit() {
        // A second call within 2000 ms goes home, and a slower call only restarts the window.
        // Example: calls at 10000 ms and 11500 ms are 1500 ms apart, so the second one calls
        // goHome.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
        } else {
            goHome();
        }
    }

    /**
     * 主页
     */
    private void goHome() {
        // Starts the launcher's home intent and returns, which leaves this activity alive in the
        // background. finish runs only when starting that intent throws an Exception or an Error.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        finish();
    }
    /**
     * The SD card path lookup runs before OsUtils.mSDCardPath is read and passed to LogUtil.init.
     */
    private void startLiveService() {
        OsUtils.getSDCardPath(this);
        LogUtil.init(OsUtils.mSDCardPath);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // GPS map setup runs before the layout is set and before the saved-state check, so it
        // happens even when this instance restarts the app.
        GPSMapInitUtils.init(App.getInstance().getMapType(), App.getInstance(), V2GpsSportActivity.class);

        setContentView(R.layout.v2_activity_main);
        mTabLayout = bindingView.tabs;
        // Saved state means the system has recreated this activity. Rather than add new fragments
        // on top of restored ones, the app restarts at the splash screen and skips the rest of
        // setup.
        if(savedInstanceState != null){
            //防止重影，重新打开软件
            restartApplication(this);
            return;
        }

        initFragment();
        initTab();
        // 有新版本：个人中心红点，并提示更新
        viewModel.showAppUpdateTabbarDot.observe(this, new Observer<AppUpdate>() {
            @Override
            public void onChanged(AppUpdate appUpdate) {
                // Null counts as no update. The user tab dot follows needUpdate, and when it is
                // true the update prompt receives mOtaModel.versionCode.
                boolean needUpdate = appUpdate != null && appUpdate.isNeedUpdate();
                redUser.setVisibility(needUpdate ? View.VISIBLE : View.GONE);
                if (needUpdate) {
                    openAppUpdateTipsDialog(appUpdate.mOtaModel.versionCode);
                }
            }
        });

        viewModel.isRequestPermission.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRequestPermission) {
            }
        });
        // Each new interface config makes an existing WeatherHelper send to the device again.
        // Before the weather flow has created a helper, the event is ignored.
        viewModel.mInterfaceShowConfigMutableLiveData.observe(this, new Observer<InterfaceShowConfig>() {
            @Override
            public void onChanged(InterfaceShowConfig interfaceShowConfig) {
                if (weatherHelper != null) {
                    weatherHelper.sendBlueToothWhenDevConnect();
                }
            }
        });
    }

    /**
     * Removes the equipment fragment from the list and from the fragment manager. The field still
     * holds the instance, so a later showEquipment reuses that object instead of creating a new
     * one.
     */
    public void reloadEquipment(){
        if(fragmentList.contains(equipmentFragment)){
            fragmentList.remove(equipmentFragment);
        }
        getSupportFragmentManager().beginTransaction().remove(equipmentFragment).commit();
    }

    /**
     * Null fragments are skipped.
     */
    private void addToList(Fragment fragment){
        if(fragment !=null) {
            fragmentList.add(fragment);
        }
    }
    /**
     * Home is the only fragment built at startup. The other three wait until their tab is first
     * selected.
     */
    private void initFragment() {
        homeFragment = new V2HomeFragment();
        addFragment(homeFragment);
        showFragment(homeFragment);
    }

    /**
     * Fragments added through addFragment, in the order they were added. showFragment hides only
     * the entries in this list, so a fragment shown outside it is not hidden on a switch.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 添加fragment
     *
     * @param fragment
     */
    private void addFragment(Fragment fragment) {
        // Adds the fragment to the container and to the list only when it is not yet added, so
        // tapping the same tab again does not create duplicates. Exceptions are only printed.
        try {
            if(!fragment.isAdded()){
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
                fragmentList.add(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 显示fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        // Hides every listed fragment other than the target, one committed transaction per hide,
        // then shows the target in its own transaction.
        try {
            for (Fragment frag : fragmentList) {
                if (frag != fragment) {
                    getSupportFragmentManager().beginTransaction().hide(frag).commit();
                }
            }
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the non-null home, equipment and user fragments under their class simple names before
     * the superclass saves its state. The sport fragment is not stored.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            //存放已创建的fragment的状态
            if (equipmentFragment != null) {
                getSupportFragmentManager().putFragment(outState, V2EquipmentFragment.class.getSimpleName(), equipmentFragment);
            }
            if (homeFragment != null) {
                getSupportFragmentManager().putFragment(outState, V2HomeFragment.class.getSimpleName(), homeFragment);
            }
            if (userSetFragment != null) {
                getSupportFragmentManager().putFragment(outState, UserSetFragment.class.getSimpleName(), userSetFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Releases the WeatherHelper if one was created, then stops the service held in mSerIntent, if
     * any.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("devtrace", "finish Ok ondestroy");

        clearWeather();
        if (mSerIntent != null) {
            stopService(mSerIntent);
            mSerIntent = null;
        }
    }
//--------------------------定位权限---------------------------

    public static  int PermissionLocation = 8;
    public static  String TAG ="V2MainActivity";

    /**
     * 请求定位权限并打开GPS开关
     *
     * @param tipRes
     * @return
     */
    public boolean requestLocPermissionAndOpenGpsSwitch(int tipRes) {
        // Returns true only when location permission is held and GPS is on. When
        // V2SystemUtils.systemAbove6 is false, the permission step is skipped. A false result
        // means a permission request has started or the open-location dialog has been shown with
        // tipRes, so the caller has to try again later.
        if (V2SystemUtils.systemAbove6()) {
            if (!requestLocationPermission()) {
                return false;
            }
        }
        // 系统并未开启GPS定位，跳转到设置页面开启
        if (!SystemGpsUtils.isGpsOpen(this)) {
            SystemGpsUtils.showOpenLocDialog(this, tipRes);
            return false;
        }
        return true;
    }



    /**
     * Without both location permissions, it shows the explanation dialog, whose confirm button
     * requests them under PermissionWeatherLocation, and a grant calls this method again. With
     * permission it runs at most once, because getWeather blocks later calls. A helper is built
     * only when a device is connected, so with no connection getWeather stays false and a later
     * call can try again.
     */
    private void openGpsSwitchAndRequestWeather(){
        Log.d(TAG, "openGpsSwitchAndRequestWeather");
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED|| checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED){
            openWeatherDialog();
        }else{
            if (getWeather == true){
                return;
            }

            if (K6BlueTools.isConnectOk()){
                Log.d(TAG, "WeatherHelper");
                weatherHelper = new WeatherHelper(this).setOnWeatherInfoLoaded(this);
                // Asks for the last known location and one fresh fix. The helper was given this
                // activity as its listener, so results come back through weatherInfoCallBack.
                weatherHelper.requestLastKnowLocation();
                weatherHelper.requestOnceLocation();
                getWeather = true;
            }
        }
    }

    /**
     * Builds a new dialog on every call. Cancel only closes it, and confirm requests coarse and
     * fine location under PermissionWeatherLocation. An Exception or Error from show is only
     * printed.
     */
    public void openWeatherDialog() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setText(getString(R.string.open_gps_dialog_title), getString(R.string.permissionTips_weather), getString(R.string.select_picture_cancel), getString(R.string.Comment_sure));
        customDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, PermissionWeatherLocation);
                customDialog.dismiss();
            }
        });

        try {
            customDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
    private void clearWeather(){
        if(weatherHelper !=null){
            weatherHelper.clear();
        }
    }

    /**
     * 切换fragment
     *
     * @param fragment
     * @return
     */

    private FragmentTransaction switchFragment(Fragment fragment) {
        // Builds the transaction but does not commit it, so the caller must commit the returned
        // value. currentFragment points to the target as soon as this returns, before any commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) { // 先判断是否被add过
            if (currentFragment != null) ft.hide(currentFragment); // 隐藏当前的fragment，add下一个到Activity中
            ft.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        } else {
            if (currentFragment != null) ft.hide(currentFragment); // 隐藏当前的fragment，显示下一个
            ft.show(fragment);
        }
        currentFragment = fragment;
        return ft;
    }

    public View getTabView(int strId, int resId, int index) {
        // Inflated without a parent, so the root's layout parameters apply only once the tab
        // attaches the view.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_item_view, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(strId);
        ImageView imageView = view.findViewById(R.id.imageview);
        imageView.setImageResource(resId);
        // index is the tab position. The tab at position 2 passes 2 (redEquip) and the tab at
        // position 3 passes 3 (redUser); home and sport keep no dot. redEquip is set in
        // onCreate, before onResume's observer uses it.
        if (index == 2) {
            //设备
            redEquip = view.findViewById(R.id.iv_bottom_updateflag);

        }
        if(index ==3){
            //个人中心
            redUser = view.findViewById(R.id.iv_bottom_updateflag);
        }
        return view;
    }

    /**
     * 初始化导航栏
     */
    private void initTab() {
        TabLayout.Tab tab_home = mTabLayout.newTab();
        tab_home.setText(R.string.pro_tab_home);
        tab_home.setIcon(R.drawable.selector_icon_tabbar_home);
        mTabLayout.addTab(tab_home);
        TabLayout.Tab tab_sport = mTabLayout.newTab();
        tab_sport.setText(R.string.pro_tab_sport);
        tab_sport.setIcon(R.drawable.selector_icon_tabbar_sport);
        mTabLayout.addTab(tab_sport);
        TabLayout.Tab tab_device = mTabLayout.newTab();
        tab_device.setText(R.string.pro_tab_device);
        tab_device.setIcon(R.drawable.selector_icon_tabbar_equipment);
        mTabLayout.addTab(tab_device);
        TabLayout.Tab tab_user = mTabLayout.newTab();
        tab_user.setText(R.string.pro_tab_user);
        tab_user.setIcon(R.drawable.selector_icon_tabbar_mine);
        mTabLayout.addTab(tab_user);
        // Positions 0 to 3 follow the addTab order above. The custom view takes the place of the
        // text and icon set earlier.
        mTabLayout.getTabAt(0).setCustomView(getTabView(R.string.pro_tab_home, R.drawable.selector_icon_tabbar_home, 0));
        mTabLayout.getTabAt(1).setCustomView(getTabView(R.string.pro_tab_sport, R.drawable.selector_icon_tabbar_sport, 1));
        mTabLayout.getTabAt(2).setCustomView(getTabView(R.string.pro_tab_device, R.drawable.selector_icon_tabbar_equipment, 2));
        mTabLayout.getTabAt(3).setCustomView(getTabView(R.string.pro_tab_user, R.drawable.selector_icon_tabbar_mine, 3));
        // The listener is attached after all four addTab calls. The first addTab selects tab 0
        // automatically before the listener exists, which is why initFragment shows home itself.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is home, 1 is sport, 2 is device and 3 is user. Each fragment is created lazily
                // and kept for reuse.
                switch (tab.getPosition()) {
                    case 0:
                        if (homeFragment == null) {
                            homeFragment = new V2HomeFragment();
                        }
                        addFragment(homeFragment);
                        showFragment(homeFragment);
                        break;
                    case 1:
                        if (sportFragment == null) {
                            sportFragment = new V2SportFragment();
                        }
                        addFragment(sportFragment);
                        showFragment(sportFragment);
                        break;
                    // Selecting position 2 from showEquipMentTab also reaches this case, unless
                    // tab 2 is already selected, because reselection is ignored.
                    case 2:
                        showEquipment();
                        break;
                    case 3:
                        if (userSetFragment == null) {
                            userSetFragment = new UserSetFragment();
                        }
                        addFragment(userSetFragment);
                        showFragment(userSetFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    public void showEquipMentTab(){
        // requireNonNull throws if the tab bar has no tab at position 2.
        Objects.requireNonNull(mTabLayout.getTabAt(2)).select();
    }
    public void showEquipment(){
        if(equipmentFragment == null){
            equipmentFragment = new V2EquipmentFragment();
        }
        addFragment(equipmentFragment);
        showFragment(equipmentFragment);

    }

    /**
     * 请求定位权限
     *
     * @return true：表示已授予定位权限。false:表示未授权定位权限，已发起请求
     */
    public boolean requestLocationPermission() {
        // Returns true when both fine and coarse location are granted. Otherwise it requests both
        // under PermissionLocation and returns false.
        Log.e("qob", "requestLocationPermission");
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED|| checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, PermissionLocation);
            return false;
        }
        return true;
    }

    /**
     * 检查外部存储权限
     *
     * @return true:有权限
     */
    private boolean checkExternalStoragePermission() {
        // True when V2SystemUtils.systemAbove6 is false. Otherwise true only when both read and
        // write storage are granted.
        return !V2SystemUtils.systemAbove6() || (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }
    /**
     * 请求外部存储权限
     *
     */
    private void requestExternalStoragePermission() {
        // Request code 3 sends the result to onRequestPermissionsResult, which asks for update
        // info when the first permission is granted.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        }
    }

    /**
     * 权限检查
     * @return
     */
    public boolean requestTakePhotoPermission(){
        // Returns true below API 23 or when camera, write storage and read storage are all
        // granted. Otherwise it requests all three with code 5 and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||

                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||

                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(mPermissionList, 5);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 checks only grantResults[0], which is read storage because it is requested first.
        // The weather code needs both coarse and fine granted. An empty result array, as after a
        // canceled request, counts as denied.
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("qob", "允许外部储存");
                viewModel.reqAppUpdateInfo();
            } else {
                Log.e("qob", "禁止了外部储存");
            }
        } else if (requestCode == PermissionWeatherLocation) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.e("qob", "coarse location permission granted");
                openGpsSwitchAndRequestWeather();
            } else {
                Log.e("qob", "coarse location permission not granted");
            }
        }
    }

    @Override
    public void weatherInfoCallBack(WeatherHelper.ShowWeather weather) {

        // postValue accepts the result from any thread, and the view model's observers receive the
        // latest weather on the main thread.
        viewModel.weatherMutableLiveData.postValue(weather);
    }
    /**
     *  弹窗
     */
    public void openApkInstallTipsDialog() {
        // The dialog is built once and shown again later only when hidden, so repeated calls never
        // stack copies. Confirm starts the DownLoadUtils install with the application instance.
        if (installTipsDialog == null) {
            installTipsDialog = new CustomDialog(this);
            installTipsDialog.setText(getString(R.string.prompt), getString(R.string.download_apk_ok_is_install), getString(R.string.select_picture_cancel), getString(R.string.CE_Affirm));
            installTipsDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    installTipsDialog.dismiss();
                }
            });
            installTipsDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownLoadUtils.getInstance().install(App.getInstance());
                    installTipsDialog.dismiss();
                }
            });
            installTipsDialog.show();
        } else if (!installTipsDialog.isShowing()){
            installTipsDialog.show();
        }
    }
    /**
     * The prompt appears only when SharedPreferenceUtils.needUpdate allows it. setUpdateDate is
     * recorded before the dialog shows, so whether a later call prompts again depends on that
     * stored date, whichever button the user presses. Each call builds a new dialog.
     */
    public void openAppUpdateTipsDialog(int newVersionCode) {
        boolean result = SharedPreferenceUtils.getInstance().needUpdate();

        if(!result)
            return;

        SharedPreferenceUtils.getInstance().setUpdateDate();

        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setText(getString(R.string.prompt), getString(R.string.app_update_dialog_content), getString(R.string.select_picture_cancel), getString(R.string.setting_app_update));
        customDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23 and up, the download starts only when storage permission is granted.
                // Otherwise the dialog stays open while permission is requested, and the user taps
                // confirm again after granting. A grant under code 3 also asks for update info
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkExternalStoragePermission()) {
                        //允许后再去更新
                        customDialog.dismiss();
                        DownLoadUtils.getInstance().downLoad(V2MainActivity.this, newVersionCode);
                    } else {
                        //提示去允许
                        requestExternalStoragePermission();
                    }
                } else {
                    DownLoadUtils.getInstance().downLoad(V2MainActivity.this, newVersionCode);
                    customDialog.dismiss();
                }

            }
        });

        customDialog.show();
    }
}
