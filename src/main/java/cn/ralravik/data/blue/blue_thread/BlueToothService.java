/*
 * Runs a foreground Android service that owns the wristband's Bluetooth link and turns what the
 * band sends into phone actions and stored records. onCreate first shows the foreground
 * notification and initialises the SDK through BleFactory. It then builds the Messenger that
 * binding returns and attaches one listener per received data key to the SDK's analysis manager.
 * Next it registers phone, screen, volume and music broadcast receivers and asks the proxy to
 * reconnect. Received health and sport records are converted to database entities and handed to
 * DataManagerFactory managers, while control codes drive media sessions, volume, the ringer, call
 * hang-up and the find-phone runnable. Bound clients get messages back through sendMsgToMain once
 * setMessenger has stored their Messenger, and onDestroy unregisters the receivers that onCreate
 * set up.
 */
package cn.ralravik.data.blue.blue_thread;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HR_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.proxy.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.proxy.IK6SendDataManager;
import ce.com.cenewbluesdk.proxy.K6BleDataResult;
import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.App;
import cn.ralravik.NtfCollector;
import cn.ralravik.activity.device.notification.MyNotificationUtil;
import cn.ralravik.activity.device.notification.PhoneStatReceiver;
import cn.ralravik.activity.device.notification.music.FindPhoneControl;
import cn.ralravik.activity.device.notification.music.MusicControl;
import cn.ralravik.activity.device.notification.music.YDActiveNotificationReceiver;
import cn.ralravik.data.blue.MusicBroadcastReceiver;
import cn.ralravik.data.blue.MySystemScan.MySystemScanHelper;
import cn.ralravik.data.blue.VolumeChangeObserver;
import cn.ralravik.data.manager.DataManagerFactory;
import cn.ralravik.data.manager.sleepdataAnalysis.DateTimeUtil;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.data.sql.entity.HeartData;
import cn.ralravik.data.sql.entity.SleepData;
import cn.ralravik.util.HangUpTelephonyUtil;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.dradanor.utils.HomePageShowBaseDevSystemIdUtils;
import cn.dradanor.view.activity.V2MainActivity;

import com.example.ecg.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维持手环的后台服务
 */
public class BlueToothService extends Service {
    private static String TAG = "BlueToothService";

    /**
     * Injected into the K6 proxy in initK6Proxy; it also schedules the find-phone runnable, so it
     * must exist before any listener that posts to it can fire.
     */
    private BlueToothHandler blueToothHandler;
    /**
     * Wraps toMainThreadHandler; its binder is what onBind hands to clients, so initCommunication
     * must run in onCreate before any bind.
     */
    private Messenger messenger;
    /**
     * Messenger of the bound client used by sendMsgToMain; it is null until setMessenger is called
     * and is reset to null on unbind, in which case outgoing messages are only logged.
     */
    private Messenger mainMessenger;

    private ToMainThreadHandler toMainThreadHandler;

    private MySystemScanHelper mMySystemScanHelper;
    /**
     * Created lazily by the device-info listener the first time a device info record arrives.
     */
    HomePageShowBaseDevSystemIdUtils homePageShowBaseDevSystemIdUtils;
    private MyOnAudioFocusChangeListener mListener;
    private AudioManager mAm;
    /**
     * Longitude first, then latitude, joined by a comma, for example "116.4,39.9"; only
     * locationSetting writes it.
     */
    private String mLocationLonLat;
    /**
     * Built by startNotification; it stays null if building threw, and onStartCommand then skips
     * re-entering the foreground.
     */
    private Notification notification;

    public PhoneStatReceiver phoneStatReceiver;
    private YDActiveNotificationReceiver activeNtfReceiver;

    MusicBroadcastReceiver musicBroadcastReceiver;

    VolumeChangeObserver volumeChangeObserver;

    public void setMessenger(Messenger messenger) {
        mainMessenger = messenger;
    }

    /**
     * Shared find-phone runnable; the listeners cancel and re-post this exact instance, so it must
     * not be replaced once created.
     */
    FindPhoneControl mFindPhoneControl;

    /**
     * Synchronized lazy creation so every caller gets the same instance; Handler.removeCallbacks
     * matches by object identity, so a second instance would leave an earlier post uncancelled.
     */
    private synchronized FindPhoneControl getFindPhoneControl() {
        if (null == mFindPhoneControl) {
            mFindPhoneControl = new FindPhoneControl();
        }
        return mFindPhoneControl;
    }

    @Override
    public IBinder onBind(Intent intent) {
        L.e("BlueToothService", "BlueToothService--onBind");

        // The Messenger is created in onCreate, which the platform always runs before onBind, so
        // it is non-null here.
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        L.e("BlueToothService", "BlueToothService--onUnbind");
        // Dropping the client Messenger makes later sendMsgToMain calls log instead of sending to
        // a client that has gone away.
        setMessenger(null);
        return super.onUnbind(intent);
    }

    /**
     * The same id is used here and in onStartCommand so re-entering the foreground reuses one
     * notification instead of posting a second.
     */
    private static final int NOTIFY_ID = 137;
    @Override
    public void onCreate() {
        super.onCreate();
        // Called before the slower SDK and receiver setup so the service is in the foreground as
        // early as possible.
        startNotification();

        L.e("BlueToothService", "BlueToothService--onCreate");

        /**
         * app,蓝牙，ud 初始化
         */
        BleFactory.init(this);
        //通讯初始化
        initCommunication();

         /*
        初始化包含一个listener,我们通过这个listener来收数据
         */
        initK6Proxy();

        //注册系统电话
        phoneStatReceiver = new PhoneStatReceiver();
        // The receiver registers itself against this service's context; onDestroy unregisters it
        // through the same context.
        phoneStatReceiver.register(this);

        //注册腕上通知通道
        activeNtfReceiver = new YDActiveNotificationReceiver();
        // Screen on/off and package-changed events are delivered to the notification receiver; the
        // receiver decides what each means.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON); //开屏
        filter.addAction(Intent.ACTION_SCREEN_OFF); //锁屏

        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        registerReceiver(activeNtfReceiver, filter);

        //重连蓝牙
        BleFactory.getInstance().getK6Proxy().reConnectDirect();

        //初始化数据库
        initDataBase();

        // Music control codes 8, 9 and 10 from the band read and change the media volume through
        // this observer.
        volumeChangeObserver = new VolumeChangeObserver(this);
        volumeChangeObserver.registerReceiver();

        // The track names that players broadcast go to the watch.
        musicBroadcastReceiver = new MusicBroadcastReceiver(BleFactory.getInstance());
        // Registers both mReceiver and musicBroadcastReceiver, so musicBroadcastReceiver must be
        // constructed before this call.
        registMusicChange();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null only when startNotification failed; in that case the service keeps running without
        // being in the foreground.
        if (null != notification) {
            startForeground(NOTIFY_ID, notification);
        }

        // Only intents carrying an action are treated as deliveries from a PendingIntent-based BLE
        // scan; plain start requests fall through to the logging below.
        if (intent != null && intent.getAction() != null) {
            // -1 is the default when the extra is missing, so an intent without an error extra is
            // treated as a successful delivery.
            final int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
            final int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);

            L.e("BlueToothService Open pendingIntent:"+ "errorCode="+ errorCode + " callbackType="+callbackType);
            if (errorCode == -1) {
                // The scan result list is read only when no error code came with the intent; a
                // null list is tolerated and nothing is logged.
                final List<ScanResult> resultList = (List<ScanResult>)
                        intent.getSerializableExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
                if (resultList != null) {
                    for (ScanResult result : resultList) {
                        L.e(" result="+result.toString());
                    }
                }
            }

            // Scan deliveries return here without the status logging that normal start requests
            // get; both paths return START_STICKY.
            return START_STICKY; // Return START_STICKY ,so the service can be restarted, if the system kills the service.
        }


        L.e("BlueToothService", "BlueToothService--onStartCommand " + flags + " startId " + startId);
        // Logs whether the notification-listener service is running, which the media-session calls
        // below depend on.
        L.e("------ 通知服务是否正在运行: ------>" + MyNotificationUtil.isServiceRunning(BlueToothService.this));

        return START_STICKY;
    }

    /**
     * Picks the most recently used known music app from usage stats over the last three hours (3 ×
     * 60 × 60 × 1000 = 10,800,000 ms) and saves its package. It needs usage-access, which
     * hasPermission checks. Index j starts at 0 and moves to a music app only when its last-used
     * time beats entry j; for [A non-music t=5, B music t=3, C music t=9], B is skipped because 3
     * is not above 5, and C is saved because 9 is.
     */
    private void checkAppProcess(){
             UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager != null) {

            long endTime = System.currentTimeMillis();   //结束时间
            long beginTime = endTime - 1000 * 60 * 60 * 3;    //开始时间为三小时前

            List<UsageStats> stats =  usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
            Lg.e(TAG,"Running app number in last 60 seconds : "+stats.size());
            if (stats != null && !stats.isEmpty()) {
                int j = 0;
                for (int i = 0; i < stats.size(); i++) {

                    String pkgString = stats.get(i).getPackageName();
                        //pkgString 包名判断

                    if (MusicControl.isExistMusicApp(pkgString)) {
                        if (stats.get(i).getLastTimeUsed() > stats.get(j).getLastTimeUsed()) {
                            j = i;
                            MusicControl.saveMusicPkg(stats.get(j).getPackageName());
                        }
                        Lg.e(TAG,"top running app is : " + pkgString);

                    }

                }

            }

        }
    }

    /**
     * Order matters: the handler is injected into the proxy before listeners are attached, so any
     * callback the SDK posts through it already has a target.
     */
    private void initK6Proxy() {
           /*
        初始化一个handler
         */
        blueToothHandler = new BlueToothHandler(BlueToothService.this);
        /*
        把handler注入到Proxy中
         */
        BleFactory.getInstance().getK6Proxy().setHandler(blueToothHandler);

        /*
        得到解析的model,创建一个数据接受处理的网关,并加监听
         */
        setBlueToothDataReceiveListener(BleFactory.getInstance().getK6Proxy().getK6AnalysiDevManager());

        /*
        这个接口给你一个,当前消息发送的状态
         */
        setBlueToothDataSendResultListener(BleFactory.getInstance().getK6Proxy().getSendHelper());
    }

    /**
     * Prefers GPS over the network provider and returns with no change when neither is enabled;
     * getProviders(true) lists only enabled providers.
     */
    private void locationSetting() {
        //最后一次定位信息
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> accessibleProviders = lm.getProviders(true);
        String locationProvider;
        if(accessibleProviders.contains(LocationManager.GPS_PROVIDER)){
            locationProvider = LocationManager.GPS_PROVIDER;
        }else if (accessibleProviders.contains(LocationManager.NETWORK_PROVIDER)){
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }else {
            return;
        }
        int finePermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarsePermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both fine and coarse location must be granted; with either missing only a message is
        // logged and mLocationLonLat keeps its old value.
        if(finePermission==PackageManager.PERMISSION_GRANTED&&coarsePermission==PackageManager.PERMISSION_GRANTED){
            //权限允许
            Location location = lm.getLastKnownLocation(locationProvider);

            if(location!=null){
                mLocationLonLat = location.getLongitude()+","+location.getLatitude();
                Log.e("BlueToothService","location == "+mLocationLonLat);
            }else {
                Log.e("BlueToothService","location == "+"null");
            }
        }else {
            Log.e("BlueToothService","无定位权限");
        }
    }


    /**
     * APP启动时初始化DB
     */
    private void initDataBase() {
        // Only the calls themselves matter here: each returned manager is discarded.
        DataManagerFactory.getInstance().getDevSportDataManager();
        DataManagerFactory.getInstance().getHeartDataManager();
        DataManagerFactory.getInstance().getSleepDataManager();
        DataManagerFactory.getInstance().getGpsDataManager();
        DataManagerFactory.getInstance().getBloodPressureManager();
    }

    /**
     * Registers callbacks for the outcome of two kinds of sends, keyed by the SDK's string names;
     * both only log the result code.
     */
    private void setBlueToothDataSendResultListener(IK6SendDataManager sendHelper) {
        //发送消息回调
        K6BleDataResult<Integer> findPhoneResult = new K6BleDataResult<Integer>() {

            @Override
            public boolean bleDataResult(Integer result) {
                Log.d("zhou","result = "+result);
                return false;
            }
        };
        sendHelper.addSendDataResultListner("SEND_DATA_TYPE_FIND_PHONE",findPhoneResult);

        K6BleDataResult<Integer> autoCheckHeartControlResult = new K6BleDataResult<Integer>() {

            @Override
            public boolean bleDataResult(Integer result) {
                Log.d("zhou","result = "+result);
                return false;
            }
        };
        sendHelper.addSendDataResultListner("SEND_K6_DATA_TYPE_HEART_AUTO_SWITCH",autoCheckHeartControlResult);
    }

    /**
     * Listens for the four common music-player broadcast actions; both receivers are registered
     * with the same filter, so each broadcast reaches both.
     */
    private void registMusicChange() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.android.music.metachanged");
        intentFilter.addAction("com.android.music.playstatechanged");
        intentFilter.addAction("com.android.music.playbackcomplete");
        intentFilter.addAction("com.android.music.queuechanged");

        registerReceiver(mReceiver, intentFilter);
        registerReceiver(musicBroadcastReceiver, intentFilter);
    }

    /**
     * Checks the usage-stats app-op that checkAppProcess needs. On API 21 and below mode stays 0,
     * which equals AppOpsManager.MODE_ALLOWED, so the method returns true there without asking
     * AppOpsManager.
     */
    private boolean hasPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        int mode = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), getPackageName());
        }
        return mode == AppOpsManager.MODE_ALLOWED;

    }

    /**
     *  receiver anything
     * @param k6AnalysiDevRcvDataManager
     * @return the k6AnalysiDevRcvDataManager
     */
    private IK6AnalysiDevRcvDataManager setBlueToothDataReceiveListener(final IK6AnalysiDevRcvDataManager
                                                                                 k6AnalysiDevRcvDataManager) {



        // Codes 7, 8, 9 and 10 are handled here directly; any other code is mapped to a media key
        // code and sent to the saved music app.
        K6BleDataResult<Integer> musicControlResult = new K6BleDataResult<Integer>() {

            @Override
            public boolean bleDataResult(Integer result) {
                L.e("zhou","mK6AnalysiDevRcvDataManager RCVD_MUSIC_CONTROL = "+result);
                int cmd= result;

                // 8 raises the media volume by one step and 9 lowers it by one step.
                if(cmd == 8){
                    volumeChangeObserver.adjustVolume(1);
                    return false;
                }

                if(cmd == 9){
                    volumeChangeObserver.adjustVolume(-1);
                   return false;
                }
                // 10 is a volume query: the current volume is converted by getVolumeNum and sent
                // back as a single byte under the same command code 10.
                if(cmd == 10){
                    int currentVolume = volumeChangeObserver.getCurrentMusicVolume();
                    // Masking and casting keep the low eight bits, so a level above 127 is sent as
                    // a negative byte with the same bit pattern.
                    byte volumeByte =(byte) (VolumeChangeObserver.getVolumeNum(currentVolume) & 0xFF);
                    byte[] volume = new byte[1];
                    volume[0] =volumeByte;
                    Lg.e("volume","volume="+VolumeChangeObserver.getVolumeNum(currentVolume));
                    K6_DATA_TYPE_MUSIC_CONTROL volumeReply = new K6_DATA_TYPE_MUSIC_CONTROL(10,volume);
                    BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_MUSIC_CONTROL(volumeReply);
                    return false;
                }
                // 7 asks for the current track name, sent as the bytes of the string in the
                // platform default charset; nothing is sent while no name is known.
                if(cmd == 7){
                    if(TextUtils.isEmpty(MusicControl.MusicName)){
                        return false;
                    }
                    K6_DATA_TYPE_MUSIC_CONTROL musicName = new K6_DATA_TYPE_MUSIC_CONTROL(7,MusicControl.MusicName.getBytes());
                    BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_MUSIC_CONTROL(musicName);
                    return false;
                }


                String pkg = SharedPreferenceUtils.getInstance().getMusicPackageName();
                int keyCodeByCmd = MusicControl.getKeyCodeByCmd(result);


                // For these two player packages the key code is sent as a broadcast instead of
                // through media sessions.
                if(pkg.equals("com.tencent.qqmusic") || pkg.equals("com.tencent.ibg.joox")){
                    MusicControl.sendMusicControlBroadcast(App.getInstance().getApplicationContext(),keyCodeByCmd);
                }else {
                    // All three play/pause key codes go to one toggle, because playOrPause decides
                    // between play and pause from the session's own state.
                    if(keyCodeByCmd == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCodeByCmd == KeyEvent.KEYCODE_MEDIA_PLAY || keyCodeByCmd == KeyEvent.KEYCODE_MEDIA_PAUSE){
                        // The music app is brought up before the media-session command so it has
                        // an active session to receive it.
                        MusicControl.openMusicApplication(App.getInstance().getApplicationContext());
                        playOrPause(pkg);
                    }else{
                        if(keyCodeByCmd == KeyEvent.KEYCODE_MEDIA_NEXT){
                            MusicControl.openMusicApplication(App.getInstance().getApplicationContext());
                            playNext(pkg);
                        }else if(keyCodeByCmd == KeyEvent.KEYCODE_MEDIA_PREVIOUS){
                            MusicControl.openMusicApplication(App.getInstance().getApplicationContext());
                            playPrevious(pkg);
                        }
                    }

                    // Two seconds after a media-session command the track name is re-read, because
                    // a skip or play changes it; nothing happens if the notification listener
                    // instance does not exist.
                    TimerTask task = new TimerTask(){

                        @Override
                        public void run() {

                            if (NtfCollector.ntfCollector!= null)NtfCollector.ntfCollector.musicNameWithMediaSessionManager();

                        }};
                    // A new one-shot Timer is made for each command; the task runs once after 2000
                    // ms.
                    Timer timer = new Timer();
                    timer.schedule(task, 2000);
                }


                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_MUSIC_CONTROL_k6", musicControlResult);


        // Looks up the device's configuration by customer id and, when it has equipment data, sets
        // the SDK's maximum notification message length from it.
        K6BleDataResult<K6_DevInfoStruct> devInfoResult = new K6BleDataResult<K6_DevInfoStruct>() {

            @Override
            public boolean bleDataResult(K6_DevInfoStruct devInfoStruct) {
                Log.e(TAG,"RCVD_DEVINFO :"+devInfoStruct);
                if (devInfoStruct == null) {
                    return false;
                }
                if(homePageShowBaseDevSystemIdUtils == null){
                    homePageShowBaseDevSystemIdUtils = new HomePageShowBaseDevSystemIdUtils(BlueToothService.this);
                }
                // The two empty branches mean nothing changes when no entry exists for the
                // customer id or the entry has no equipment; the limit is left as it was.
                if (homePageShowBaseDevSystemIdUtils.getByCustomId(devInfoStruct.getCustomer_id()) == null) {
                }
                else if(homePageShowBaseDevSystemIdUtils.getByCustomId(devInfoStruct.getCustomer_id()).getEquipment() == null){
                }else {
                    K6_MessageNoticeStruct.setMESSAGE_CONTENT_MAX_LENGTH(homePageShowBaseDevSystemIdUtils.getByCustomId(devInfoStruct.getCustomer_id()).getEquipment().getMsgLength());
                }
                return false;
            }
        };

        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_devInfo_k6", devInfoResult);


        K6BleDataResult<Integer> connectResult = new K6BleDataResult<Integer>() {
            @Override
            public boolean bleDataResult(Integer mState) {
                Log.e(TAG, "RCVD_BLUE_CONNECT_STATE_CHANGE :" + mState);
                if (mState == K6_Action.RCVD.BLUE_CONNECTED) {
                    // As on binding: the data switch and the device info once connected; then the
                    // time, and the profile that log-in and the profile screen share as key_userinfo.
                    BleFactory.getInstance().getK6Proxy().getSendHelper().getDevInfo();
                    BleFactory.getInstance().getK6Proxy().getSendHelper().setEnableGsDataTrans();
                    // Posts an empty message to the main-thread handler, which decides what the
                    // code means.
                    toMainThreadHandler.sendEmptyMessage(-640319962);
                    try {
                        // The stored profile is JSON with userSex, userAge, userHeight and
                        // userWeight; bad JSON or any missing key throws, and then no profile is
                        // sent.
                        JSONObject user = new JSONObject(UriSharedPreferenceUtils.getAppDeviceUserInfo());
                        BleFactory.getInstance().getK6Proxy().getSendHelper().sendUserInfo(new K6_SendUserInfo(user.getInt("userSex"),
                                user.getInt("userAge"), user.getInt("userHeight"), user.getInt("userWeight")));
                    } catch (Exception e) {
                        Log.e(TAG, "no user info to send: " + e);
                    }


                    Log.e(TAG, "RCVD_BLUE_CONNECT_STATE_CHANGE :BLUE_CONNECTED" + " getAppPairFinish="+UriSharedPreferenceUtils.getAppPairFinish());
                    // Pairing starts only when the stored pair-finish flag equals 1.
                    if(UriSharedPreferenceUtils.getAppPairFinish()==1)
                    {
                        BleFactory.getInstance().getK6Proxy().startPair();
                        Log.e(TAG, "RCVD_BLUE_CONNECT_STATE_CHANGE :BLUE_CONNECTED"+ " startPair" + " getAppPairFinish="+UriSharedPreferenceUtils.getAppPairFinish());
                    }
                } else if(mState == K6_Action.RCVD.BLUE_DISCONNECT){
                    Log.e(TAG, "RCVD_BLUE_CONNECT_STATE_CHANGE :BLUE_DISCONNECT");
                    // On disconnect, a find-phone state of 1 is replaced by 0: the pending run is
                    // cancelled, the state set, and the runnable re-posted after 500 ms.
                    if (getFindPhoneControl().getControlState() == 1) {

                        blueToothHandler.removeCallbacks(getFindPhoneControl());
                        getFindPhoneControl().setControlState(0);
                        blueToothHandler.postDelayed(getFindPhoneControl(), 500);
                    }

                }


                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_BLUE_CONNECT_STATE_CHANGE", connectResult);


        // Registered so the key has a listener, but it returns false without reading the list.
        K6BleDataResult<ArrayList<K6_HeartStruct>> sportHearts = new K6BleDataResult<ArrayList<K6_HeartStruct>>() {
            @Override
            public boolean bleDataResult(ArrayList<K6_HeartStruct> mStructArrayList) {
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_SPORT_HEART_FOR_SHOW", sportHearts);

        // Splits the record stream into nights: type 1 starts a new list, type 4 closes the list
        // and processes it, other types are appended. For types [1,3,2,4,1,3] the first four are
        // processed together; the trailing [1,3] is dropped when the call ends, because nothing is
        // processed without a type 4.
        K6BleDataResult<ArrayList<K6_Sleep>> sleepResult = new K6BleDataResult<ArrayList<K6_Sleep>>() {
            @Override
            public boolean bleDataResult(ArrayList<K6_Sleep> mStructArrayList) {
                Log.e(TAG, "RCVD_SLEEP_DATA sleepStateStructs=" + mStructArrayList.toString());
                if (mStructArrayList == null) {
                    return false;
                }
                ArrayList<K6_Sleep> mK6_SleepArrayList = new ArrayList<>();
                for (int i = 0; i < mStructArrayList.size(); i++) {
                    K6_Sleep mK6_Sleep = mStructArrayList.get(i);
                    if (mK6_Sleep.getSleepType() == 1) {
                        // A fresh list rather than clearing the old one, so a night already passed
                        // to processSleepData is never extended.
                        mK6_SleepArrayList = new ArrayList<>();
                        mK6_SleepArrayList.add( mK6_Sleep );
                    } else if (mK6_Sleep.getSleepType() == 4) {
                        mK6_SleepArrayList.add( mK6_Sleep );
                        processSleepData( mK6_SleepArrayList );
                    } else {
                        mK6_SleepArrayList.add( mK6_Sleep );
                    }
                }
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_SLEEP_DATA_k6", sleepResult);



        // Each sport record is handed to the sport data manager one at a time.
        K6BleDataResult<ArrayList<K6_Sport>> sportResult = new K6BleDataResult<ArrayList<K6_Sport>>() {
            @Override
            public boolean bleDataResult(ArrayList<K6_Sport> mStructArrayList) {
                for (K6_Sport mK6_Sport : mStructArrayList) {
                    Log.e(TAG, "RCVD_SPORT_DATA K6_Sport=" + new Gson().toJson(mK6_Sport));
                    DataManagerFactory.getInstance().getDevSportDataManager().handleBlueDevSport(mK6_Sport);
                }
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_SPORT_DATA_k6", sportResult);
        K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_O2>> realO2Result = new K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_O2>>() {
            @Override
            public boolean bleDataResult(ArrayList<K6_DATA_TYPE_REAL_O2> mStructArrayList) {
                for (K6_DATA_TYPE_REAL_O2 mK6_DATA_TYPE_REAL_O2 : mStructArrayList) {
                    // Records flagged as end markers are skipped; only the others reach the blood
                    // oxygen manager.
                    if (!mK6_DATA_TYPE_REAL_O2.isEnd()) {
                        DataManagerFactory.getInstance().getBloodOxygenManager().handleBlueData(mK6_DATA_TYPE_REAL_O2);
                    }
                }
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_DATA_TYPE_REAL_O2", realO2Result);
        K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_BP>> realBpResult = new K6BleDataResult<ArrayList<K6_DATA_TYPE_REAL_BP>>() {
            @Override
            public boolean bleDataResult(ArrayList<K6_DATA_TYPE_REAL_BP> mStructArrayList) {
                for (K6_DATA_TYPE_REAL_BP mK6_DATA_TYPE_REAL_BP : mStructArrayList) {
                    // Same end-marker rule as oxygen: only records whose isEnd is false reach the
                    // blood pressure manager.
                    if (!mK6_DATA_TYPE_REAL_BP.isEnd())
                    {
                        DataManagerFactory.getInstance().getBloodPressureManager().handleBlueData(mK6_DATA_TYPE_REAL_BP);
                    }
                }
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_DATA_TYPE_REAL_BP", realBpResult);
        // Registered for the key but does nothing with the record.
        K6BleDataResult<K6_DATA_TYPE_HR_CONTROL> hrControlResult = new K6BleDataResult<K6_DATA_TYPE_HR_CONTROL>() {
            @Override
            public boolean bleDataResult(K6_DATA_TYPE_HR_CONTROL mK6_DATA_TYPE_HR_CONTROL) {
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_DATA_TYPE_HR_CONTROL", hrControlResult);


        K6BleDataResult<ArrayList<K6_Mix_sport_Struct>> mixSportResult = new K6BleDataResult<ArrayList<K6_Mix_sport_Struct>>() {
            @Override
            public boolean bleDataResult(ArrayList<K6_Mix_sport_Struct> mStructArrayList) {
                // Read once per batch; it is stored as the device id of every record in the batch.
                int tDeviceType = SharedPreferenceUtils.getInstance().getBindDeviceType();
                Log.e(TAG, "RCVD_MIX_SPORT_DATA tDeviceType=" + tDeviceType);
                for (K6_Mix_sport_Struct k6MixSportStruct : mStructArrayList) {
                    Log.e(TAG, "RCVD_MIX_SPORT_DATA K6_Mix_sport_Struct=" + new Gson().toJson(k6MixSportStruct));
                    DevMixSport dbGps = new DevMixSport();
                    String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
                    long startTime = k6MixSportStruct.getStartTime();
                    long endTime = k6MixSportStruct.getEndTime();
                    dbGps.setUserId(userId);
                    // Every record is stored with an upload time of 0.
                    dbGps.setUploadTime(0);
                    dbGps.setStartTime(startTime);
                    dbGps.setEndTime(endTime);
                    dbGps.setAvgHeart(k6MixSportStruct.getAvgHr());
                    dbGps.setCalorie(k6MixSportStruct.getCalories());
                    dbGps.setSportType(k6MixSportStruct.getSport_type());
                    dbGps.setDistance(k6MixSportStruct.getDistance());
                    dbGps.setCount(k6MixSportStruct.getStep());
                    // Start and end are divided by 1000, so they are treated as milliseconds;
                    // start 1,000,000 and end 1,600,000 give 600 seconds.
                    int tSetTime = (int) ((endTime - startTime) / 1000);
                    dbGps.setTotalTime(tSetTime);
                    dbGps.setMaxHeart(k6MixSportStruct.getMaxHr());
                    dbGps.setMaxSpeed(k6MixSportStruct.getMaxSpeed());
                    // The device id here is the bound device type, not the Bluetooth address that
                    // heart and sleep records use.
                    dbGps.setDevId(tDeviceType + "");
                    // When the band reports no average speed, it is derived as distance over
                    // seconds; distance 1200 over 600 seconds gives 2.0.
                    if (k6MixSportStruct.getAvgSpeed() > 0) {
                        dbGps.setSpeed(k6MixSportStruct.getAvgSpeed());
                    } else {
                        dbGps.setSpeed(k6MixSportStruct.getDistance() * 1.0f / (tSetTime));
                    }
                    DataManagerFactory.getInstance().getGpsDataManager().handleBlueMixData(dbGps);
                }

                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_MIX_SPORT_DATA_k6", mixSportResult);

        //phone
        K6BleDataResult<Integer> phoneControl = new K6BleDataResult<Integer>() {
            @Override
            public boolean bleDataResult(Integer mInteger) {
                L.e("k6handler", "handleMessage: RCVD_PHONE_CONTROL what =" + mInteger);
                // 3 switches the ringer to silent; 2 ends the current call, and a failure is only
                // logged.
                if (mInteger == 3) {
                    L.e("k6handler", "handleMessage: RCVD_PHONE_CONTROL set silent");
                    AudioManager audioManager = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                } else if (mInteger == 2) {
                    L.e("k6handler", "handleMessage: RCVD_PHONE_CONTROL hang up");
                    try {
                        HangUpTelephonyUtil.endCall(App.getInstance());
                    } catch (Exception e) {
                        Lg.e("endcall error msg" + e.toString() + " e.getMessage()=" + e.getMessage() + " e.getCause" + e.getCause());
                        e.printStackTrace();
                    }
                    Lg.e("endCall OK");
                }
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_dealPhoneControl_k6", phoneControl);
        // Daily heart samples are stored with type 0 and sport heart samples with type 1; both use
        // the Bluetooth address as device id and pass 1 as the manager's second argument.
        K6BleDataResult<ArrayList<K6_HeartStruct>> dailyHeartResult = new K6BleDataResult<ArrayList<K6_HeartStruct>>() {
            @Override
            public boolean bleDataResult(ArrayList<K6_HeartStruct> mStructArrayList) {
                // An empty list returns before any record is built.
                if (mStructArrayList.size() <= 0) {
                    return false;
                }
                for (K6_HeartStruct k6HeartDataItem : mStructArrayList) {
                    HeartData heartData = new HeartData();
                    heartData.setType(0);
                    heartData.setStartTime(k6HeartDataItem.getTime());
                    heartData.setHeartNumber(k6HeartDataItem.getHeartNums());
                    heartData.setUserId("" + SharedPreferenceUtils.getInstance().getUserId());
                    heartData.setDevId(SharedPreferenceUtils.getInstance().getBlueAddress());

                    DataManagerFactory.getInstance().getHeartDataManager().handleBlueHeartData(heartData, 1);
                }
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_Daily_Heart_k6", dailyHeartResult);
        K6BleDataResult<ArrayList<K6_HeartStruct>> sportHeartResult = new K6BleDataResult<ArrayList<K6_HeartStruct>>() {
            @Override
            public boolean bleDataResult(ArrayList<K6_HeartStruct> mStructArrayList) {
                if (mStructArrayList.size() <= 0) {
                    return false;
                }
                for (K6_HeartStruct k6HeartDataItem : mStructArrayList) {

                    HeartData heartData = new HeartData();
                    heartData.setType(1);
                    heartData.setStartTime(k6HeartDataItem.getTime());
                    heartData.setHeartNumber(k6HeartDataItem.getHeartNums());
                    heartData.setUserId("" + SharedPreferenceUtils.getInstance().getUserId());
                    heartData.setDevId(SharedPreferenceUtils.getInstance().getBlueAddress());
                    DataManagerFactory.getInstance().getHeartDataManager().handleBlueHeartData(heartData, 1);
                }
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_Sport_Heart_k6", sportHeartResult);

        // Cancel, store the new state, re-post after 500 ms: two commands that arrive within 500
        // ms collapse into one run that uses the later state.
        K6BleDataResult<Integer> findPhoneResult = new K6BleDataResult<Integer>() {

            @Override
            public boolean bleDataResult(Integer result) {
                L.e("k6handler", "handleMessage: RCVD_FIND_PHONE cmd = " + result);

                blueToothHandler.removeCallbacks(getFindPhoneControl());
                getFindPhoneControl().setControlState(result);
                blueToothHandler.postDelayed(getFindPhoneControl(), 500);
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_FIND_PHONE_k6", findPhoneResult);

        // Auto heart switch and women's stage records are only logged.
        K6BleDataResult<K6_DATA_TYPE_HEART_AUTO_SWITCH> autoCheckHeartControlResult = new K6BleDataResult<K6_DATA_TYPE_HEART_AUTO_SWITCH>() {

            @Override
            public boolean bleDataResult(K6_DATA_TYPE_HEART_AUTO_SWITCH result) {
                Log.d("zhou","K6_DATA_TYPE_HEART_AUTO_SWITCH!!!!");
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH",autoCheckHeartControlResult);



        K6BleDataResult<K6_DATA_TYPE_WOMAN_STAGE_INFO> womanStageResult = new K6BleDataResult<K6_DATA_TYPE_WOMAN_STAGE_INFO>() {

            @Override
            public boolean bleDataResult(K6_DATA_TYPE_WOMAN_STAGE_INFO k6_data_type_woman_stage_info) {
                Log.d("zhengyb","生理周期提醒");
                return false;
            }
        };
        k6AnalysiDevRcvDataManager.addBleDataResultListner("RCVD_K6_DATA_TYPE_WOMAN_STAGE_INFO",womanStageResult);


        // Returns the same manager it was given, now carrying all the listeners above.
        return k6AnalysiDevRcvDataManager;
    }

    /**
     * getActiveSessions needs the given component to be an enabled notification listener.
     * Otherwise the platform throws SecurityException, and there is no session to drive.
     */
    private List<MediaController> getActiveSessions(MediaSessionManager manager, ComponentName cn) {
        try {
            return manager.getActiveSessions(cn);
        } catch (SecurityException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Toggles the first session of the saved package that has a playback state: playing becomes
     * paused, any other state starts playing. A matching session with no state is sent play and
     * the scan continues, so a later session of the same package may also be toggled.
     */
    private void playOrPause(String pkg) {
        MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);

        List<MediaController> controllers = getActiveSessions(manager, new ComponentName(BlueToothService.this, NtfCollector.class));

        Lg.e("kkkkkk", "onCreate listener: controllers size = " + controllers.size());
        for (MediaController controller : controllers) {
            Lg.e("kkkkkk", "MediaController = " + controller.getPackageName());
            if (controller.getPackageName().equals(pkg)){
                if(null == controller.getPlaybackState()){
                    controller.getTransportControls().play();
                    continue;
                }
                if (controller.getPlaybackState().getState() == PlaybackState.STATE_PLAYING){
                    controller.getTransportControls().pause();
                }else {
                    controller.getTransportControls().play();
                }
                return;
            }
        }
    }


    /**
     * Unlike playOrPause it does not stop at the first match: every active session of the package
     * gets skipToNext.
     */
    private void playNext(String pkg){

        ComponentName cn = new ComponentName(BlueToothService.this, NtfCollector.class);

        MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> controllers = getActiveSessions(manager, cn);
        Lg.e("kkkkkk", "onCreate listener: controllers size = " + controllers.size());
        for (MediaController controller : controllers) {
            Lg.e("kkkkkk", "MediaController:" + controller.getPackageName());
            if (controller.getPackageName().equals(pkg)){
                controller.getTransportControls().skipToNext();
            }

        }

    }

    /**
     * Like playNext, every active session of the package gets skipToPrevious.
     */
    private void playPrevious(String pkg) {
        MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> controllers = getActiveSessions(manager, new ComponentName(BlueToothService.this, NtfCollector.class));

        Lg.e("kkkkkk", "onCreate listener: controllers size = " + controllers.size());
        for (MediaController controller : controllers) {
            Lg.e("kkkkkk", "MediaController = " + controller.getPackageName());
            if (controller.getPackageName().equals(pkg)) {
                controller.getTransportControls().skipToPrevious();
            }

        }
    }
    /**
     * Builds one SleepData from a night's records, whose times are in seconds. Each gap is
     * credited to the earlier record's type. For [1@0, 2@1800, 3@5400, 4@7200] the gaps are 30, 60
     * and 30 minutes, so light is 60, deep is 60, total sleep is 120 and the detail is
     * [{"3":30},{"2":60},{"3":30}].
     */
    private void processSleepData(ArrayList<K6_Sleep> sleepStateStructs) {
        Lg.e("qob","sleepStateStructs: " + sleepStateStructs);
        if(sleepStateStructs!=null&&sleepStateStructs.size()>0){

            SleepData sleepData = new SleepData();
            sleepData.setUserId(""+ SharedPreferenceUtils.getInstance().getUserId());
            sleepData.setUploadTime(0);

            String key_forSleepMap = DateTimeUtil.getFormatDate(new Date(sleepStateStructs.get(sleepStateStructs.size()-1).getSleepTime()*1000L));
            Lg.e("qob","tDateStr DateTimeUtil.getFormatDate "+ key_forSleepMap +
                    " time " + sleepStateStructs.get(0).getSleepTime()*1000L);

            int deep = 0, light = 0;
            K6_Sleep prevSleep = null;

            int sleepTime = 0;
            long mEndTime = 0;
            JSONArray jsonArray = new JSONArray();
            long mStartTime = 0;

            long mTempStartTime_ms = 0;
            for (K6_Sleep sleep : sleepStateStructs) {
                if (prevSleep == null) {
                    mTempStartTime_ms = sleep.getSleepTime() * 1000L;
                    mStartTime = sleep.getSleepTime();
                    prevSleep = sleep;
                } else {
                    int type_state = prevSleep.getSleepType();
                    // Type 1 (falling asleep) is counted as type 3, so that first gap adds to
                    // light sleep and appears as "3" in the detail.
                    if (type_state == 1) {
                        type_state = 3;
                    }

                    // Integer division truncates to whole minutes: a 90-second gap counts as 1.
                    int duration = (sleep.getSleepTime() - prevSleep.getSleepTime()) / 60;
                    if (type_state == 3) {
                        light += duration;
                    } else if (type_state == 2) {
                        deep += duration;
                    }
                    JSONObject jObj = new JSONObject();
                    try {
                        jObj.put("" + type_state, duration);
                        jsonArray.put(jObj);
                    } catch (JSONException e) {
                    }

                    // End time and total sleep are set only at a type 4 record; without one both
                    // stay 0.
                    if (sleep.getSleepType() == 4) {
                        mEndTime = sleep.getSleepTime();
                        long mCurTime_ms = sleep.getSleepTime() * 1000L;
                        // Total sleep runs from the first record to the type 4 record: 7,200,000
                        // ms minus 0 gives 7200 s, which is 120 minutes.
                        int mSleepTime_s = (int) ((mCurTime_ms - mTempStartTime_ms) / 1000);
                        sleepTime = mSleepTime_s / 60;
                    }
                    prevSleep = sleep;
                }
            }


            sleepData.setDeepTime(deep);
            sleepData.setLightTime(light);

            sleepData.setStartTime(mStartTime);
            sleepData.setEndTime(mEndTime);
            sleepData.setSleepTime(sleepTime);

            sleepData.setSleepDetail(jsonArray.toString());
            // The sleep day is stored as the end time itself, in seconds.
            sleepData.setSleepDay(mEndTime);
            sleepData.setDevId(SharedPreferenceUtils.getInstance().getBlueAddress());
            Lg.e(TAG, "DBSleepData is:" + sleepData.toString());
            DataManagerFactory.getInstance().getSleepDataManager().handleBlueSleepData(sleepData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnect failures are swallowed so the receivers below are still unregistered.
        try {
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().disConnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each receiver registered in onCreate is unregistered here; the phone receiver is removed
        // through this context although it registered itself.
        unregisterReceiver(phoneStatReceiver);
        unregisterReceiver(activeNtfReceiver);
        volumeChangeObserver.unregisterReceiver();
        unregisterReceiver(mReceiver);
        unregisterReceiver(musicBroadcastReceiver);
        L.e("BlueToothService", "BlueToothService--onDestroy");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.e("BlueToothService", "BlueToothService--onConfigurationChanged " + newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        L.e("BlueToothService", "BlueToothService--onConfigurationChanged ");

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        L.e("BlueToothService", "BlueToothService--onTrimMemory ");

    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        L.e("BlueToothService", "BlueToothService--onRebind");
    }


    /**
     * 当应用被finish掉以后, 把任务移除, 此方法被调用
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
         L.e("BlueToothService", "BlueToothService--onTaskRemoved");
    }

    /**
     * Channel id and name are both the app name. From Android O a high-importance channel is
     * created with sound, vibration and lights turned off; older versions use the compat builder
     * with maximum priority instead.
     */
    private void startNotification() {
        String channelId = getString( R.string.app_name );
        String channelName = getString( R.string.app_name );

        try {

            Intent intent = new Intent(this, V2MainActivity.class);
            // The content intent opens the main activity; FLAG_IMMUTABLE is set because newer
            // Android versions require a PendingIntent to state its mutability.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent
                , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel( channelId, channelName, NotificationManager.IMPORTANCE_HIGH );
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏上公开显示通知
                channel.enableLights( false );//设置通知出现时的闪光（如果android设备支持的话）
                channel.enableVibration( false );//设置通知出现时的震动（如果android设备支持的话）
                channel.setVibrationPattern(new long[]{0}); //通知震动时间
                channel.setSound(null, null);

                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel( channel );
                // This builder takes the channel id, so the channel must be created first or the
                // notification has no channel to post to.
                Notification.Builder builder = new Notification.Builder(App.getInstance(), channelId);
                notification = builder.setContentTitle( getString( cn.evdarex.apexbit.R.string.app_running ) )
                        .setSmallIcon( cn.evdarex.apexbit.R.drawable.apx_icon_notification )
                        .setContentIntent(pendingIntent)
                        .build();
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder( this, channelId );
                notification = builder.setSmallIcon( cn.evdarex.apexbit.R.drawable.apx_icon_notification )
                        .setPriority( Notification.PRIORITY_MAX )
                        .setContentIntent(pendingIntent)
                        .build();
            }
            startForeground( NOTIFY_ID, notification );
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    //通讯初始化
    private void initCommunication() {
        // Messages that bound clients send through the returned binder arrive on this handler.
        toMainThreadHandler = new ToMainThreadHandler(BlueToothService.this);
        messenger = new Messenger(toMainThreadHandler);
    }


    /**
     * Forwards a message to the bound client when there is one; a RemoteException, for example
     * from a client that has died, is logged and the message is lost.
     */
    public void sendMsgToMain(Message msg) {
        if (msg.what == 6) {
            if (msg.arg1 == 1) {
                Log.e(TAG, "BlueToothService sendMsgToMain " + msg.arg1);
            }
        }
        if (mainMessenger != null) {
            L.e("zwk_ble", "  mainMessenger != null ");
            try {
                mainMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
                Lg.e(" mainMessenger error:" + e.getMessage());
            }
        } else {
            L.e("zwk_ble", "  mainMessenger == null ");
        }
    }

    /**
     * Logs under the fixed tag "k6".
     */
    public static void lge(String msg){
        Lg.e("k6",msg);
    }



    /**
     * 更新音频信息
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the command, artist, album and track extras of a music broadcast and only logs
            // them.
            String action = intent.getAction();
            String cmd = intent.getStringExtra("command");
            String artist = intent.getStringExtra("artist");
            String album = intent.getStringExtra("album");
            String track = intent.getStringExtra("track");

            intent.getPackage();
            Log.d("Music", artist + ":" + album + ":" + track);
        }
    };

    /**
     * Only logs focus changes; it takes no action on gaining or losing focus.
     */
    private class MyOnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {
            Lg.e("zhou onAudioFocusChange");
        }
    }

}
