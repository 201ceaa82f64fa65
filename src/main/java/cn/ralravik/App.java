/*
 * Application class that sets up process-wide services and owns the link between the UI process
 * and BlueToothService. attachBaseContext stores the singleton and loads the missed-call flag.
 * onCreate initialises XUI and then calls init, which runs create in the main process and only
 * starts the service in the ":yuedong" process. create starts the Bluetooth link: startBlueTooth
 * makes a fresh K6BlueHandler, startBlueToothService starts and binds the service, and on
 * connection it sends initDeviceSession with that handler as reply target. Incoming service
 * messages then reach the listeners added through addBlueListen or rxBlueListen.
 */
package cn.ralravik;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.fileprint.PRINT_PARAMS;

import cn.ralravik.baseActivity.ForceExitReceiver;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.blue.blue_thread.BlueToothService;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.SystemUtil;
import cn.ralravik.util.TokenInterceptor;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.dradanor.utils.monitor_restore_processes_helper.MRManager;

import com.amap.api.maps.MapsInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xuexiang.xui.XUI;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.xutils.x;

public class App extends MultiDexApplication {
    private Intent mSerIntent;
    public static final boolean USE_LOCAL_PRINT = false;
    public static final boolean USE_BLUE_LOCAL_PRINT = false;
    public static final boolean USE_BLUE_LOCAL_PRINT_ECG = false;

    public static final boolean OPEN_COPY_SQLLITE = false;

    /**
     * 高德地图，谷歌地图
     */
    public static final int MAP_GAODE = 0;
    public static final int MAP_GOOGLE = 1;

    public static final boolean ONLY_USE_YAHOO = false;

    /**
     * 是否默认需要更新，默认为 false
     */
    public static final boolean NEED_UPDATA = false;

    /**
     * Compares the current process name with the package name. For package p, process p runs the
     * full create, process p:yuedong only starts BlueToothService, and any other process does
     * nothing further. mSerIntent is built before the check because startBleService needs it in
     * the service process too.
     */
    public void init() {
        mSerIntent = new Intent(this, BlueToothService.class);
        Lg.e("initActivity: " + SystemUtil.getCurProcessName(this));
        if (!getPackageName().equals(SystemUtil.getCurProcessName(this))) {
            L.e("不是主进程, 不需要初始化");
            if ((getPackageName() + ":yuedong").equals(SystemUtil.getCurProcessName(this))) {
                startBleService();
            }
            return;
        } else {
            create();
        }
    }
    public void create() {
        L.e("------ 手机系统当前语言: ------>" + getLanguage());

        // Copies the saved device name into UriSharedPreferenceUtils only when it is non-empty; an
        // empty or missing name leaves the value already held there untouched.
        if(!TextUtils.isEmpty(SharedPreferenceUtils.getInstance().getBlueDeviceName())){
            UriSharedPreferenceUtils.setKEY_DEVNAME(SharedPreferenceUtils.getInstance().getBlueDeviceName());
        }

        // Marks the map SDK's privacy notice as shown and agreed for the application context
        // before the rest of setup runs.
        MapsInitializer.updatePrivacyShow(getApplicationContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getApplicationContext(), true);

        // startBlueTooth creates k6BlueHandler before binding, because onServiceConnected hands k6BlueHandler to the
        // service as its reply target.
        startBlueTooth();
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
        initOkHttp();
        initImageLoader();
        MRManager.getInstance().init(BlueToothService.class, RESTORE_TIME);
        registerForceExitReceiver();
        // getMemoryClass gives the per-app heap limit in megabytes; the value is only logged.
        Log.d("heapGrowthLimit", "heapGrowthLimit=" + ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass());

        /**
         * 初始化 xUtils
         */
        x.Ext.init(this);
    }


    /**
     * Reads the language code (for example "zh" or "en") from the current resource configuration,
     * which requires sInstance to be set first.
     */
    public static String getLanguage() {
        return App.getInstance().getResources().getConfiguration().locale.getLanguage();
    }

    private static final boolean DEBUG = false;
    public static boolean isDebug() {
        return DEBUG;
    }

    private static String TAG = "MultiDexApplication";

    private static SharedPreferences sharedPreferences;
    private boolean missCall = true;
    private static App sInstance;

    ServiceConnection serviceConnection;
    private Messenger devMessenger;

    /**
     * Stays null until startBlueTooth runs. addBlueListen and removeBlueListen check for that,
     * while getK6BlueHandler returns the field as it is.
     */
    private K6BlueHandler k6BlueHandler;
    private final static int RESTORE_TIME = 10000;

    /**
     * clearK6Manager replaces this object, and callers that kept the old reference from
     * getK6DevManager keep working on the old one.
     */
    private K6DevManager k6DevManager = new K6DevManager();

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Bound to the looper of the thread that constructs App. handleMessage adds nothing, so sent
     * Messages are ignored while posted Runnables still run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

        }
    };


    public K6DevManager getK6DevManager() {
        return k6DevManager;
    }

    /***
     * 重新创建 K6DevManager
     */
    public void clearK6Manager() {
        k6DevManager = new K6DevManager();
    }

    /**
     * Returns null until attachBaseContext has run in the current process.
     */
    public static App getInstance() {
        return sInstance;
    }

    /**
     * 当前使用地图[高德，谷歌]
     */
    public int getMapType() {
        return SharedPreferenceUtils.getInstance().getMapType();
    }

    /**
     * Runs before onCreate in every process of the app, so getInstance and the missCall flag are
     * ready before any init step. The flag defaults to true when nothing is stored under
     * "MissCall".
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        sharedPreferences = getSharedPreferences("MissCall", MODE_PRIVATE);
        Lg.e("app attachBaseContext: " + android.os.Process.myPid() + "this: " + sInstance);
        missCall = sharedPreferences.getBoolean("MissCall", true);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d("abc", "new Branch");
        XUI.init(this); //初始化UI框架
        XUI.debug(true);  //开启UI框架调试日志


        closeAndroidPDialog();

        Lg.DEBUG = false;
        PRINT_PARAMS.SENDDATA_PRINT = true;

       init();
    }


    /**
     * Uses reflection on framework classes. The first block makes the PackageParser$Package String
     * constructor accessible. The second sets ActivityThread.mHiddenApiWarningShown to true on the
     * current ActivityThread, so the platform treats its hidden-API warning as already shown. Each
     * block catches and prints its own exceptions, so a missing class or field on some Android
     * versions does not stop startup.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d("appdev", "app  onTrimMemory");
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.d("appdev", "app  onTerminate");
    }

    ForceExitReceiver receiver;

    /**
     * Unregisters any previous receiver before creating a new one. Failures there are swallowed,
     * so a receiver the system no longer holds does not stop re-registration. From Android 13 the
     * receiver is registered as not exported, so broadcasts from other apps do not reach it.
     */
    private void registerForceExitReceiver() {

        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Log.d("appdev", "registMyExsitReceiver");
        receiver = new ForceExitReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.ralravik.broadcast.FORCE_EXIT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Unlike registerForceExitReceiver, exceptions from unregisterReceiver are not caught here,
     * and receiver keeps its reference afterwards.
     */
    private void unRegistReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    public void startBlueTooth() {
        try {
            // Each call replaces k6BlueHandler. Listeners live in a static list, so existing registrations
            // carry over to the new handler.
            k6BlueHandler = new K6BlueHandler();
            startBlueToothService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 8.0 and later the service is started as a foreground service, which obliges
     * BlueToothService to call startForeground shortly after starting. Any exception from the
     * start request is printed and otherwise ignored.
     */
    public void startBleService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//如果 API level 是大于等于 26 (是Android 8.0的API等级)
                startForegroundService(mSerIntent);//开启前台服务
            } else
                startService(mSerIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务未运行时启动并绑定 BlueToothService
     */
    public void startBlueToothService() {
        ActivityManager myManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(BlueToothService.class.getSimpleName())) {
                return;
            }
        }

        final boolean bound;
        // Starting the service before binding keeps it running after the binding is dropped, until
        // it is stopped explicitly.
        startBleService();
        try {
            // BIND_AUTO_CREATE creates the service if needed. The result in bound is only logged,
            // so a refused bind leaves devMessenger null with no further action.
            bound = bindService(mSerIntent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    L.e("dev_ble", "-- BlueToothService 连接成功 --");
                    // devMessenger is null until this first connection, so getDevMessenger callers
                    // see null before then.
                    devMessenger = new Messenger(service);

                    Message m = new Message();
                    // 把主进程Handler传给BlueToothService进程
                    m.what = K6BlueTools.initDeviceSession;
                    // replyTo wraps the handler that is current at connection time. The service
                    // therefore answers to that handler's handleMessage, which passes each message
                    // on to the registered listeners.
                    m.replyTo = new Messenger(k6BlueHandler);
                    try {
                        devMessenger.send(m);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        L.e("dev_ble", "APP主进程向 BlueToothService 发送消息失败:");
                        L.e("dev_ble", "异常信息: " + e.toString());
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // devMessenger is not cleared here, so it still refers to the disconnected
                    // service's binder.
                    L.e("dev_ble", "-- BlueToothService 服务断开连接 --");
                }
            }, BIND_AUTO_CREATE);
            L.e("dev_ble", "b= " + bound);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加蓝牙监听
     */
    public void addBlueListen(K6BlueHandler.ReceiveBlueDataListener listener) {
        L.e("DEV_AddBlueListen", "addBlueListen");
        // Ignored without error when k6BlueHandler is not yet created or the listener is null.
        if (k6BlueHandler == null || listener == null) return;
        k6BlueHandler.addReceiveBlueDataListen(listener);
    }

    /**
     * 移除监听的蓝牙数据
     */
    public void removeBlueListen(K6BlueHandler.ReceiveBlueDataListener listener) {
        // Does nothing while k6BlueHandler is null; a listener that was never added leaves the
        // list unchanged.
        if (k6BlueHandler != null)
            k6BlueHandler.removeReceiveBlueDataListen(listener);

        L.e("DEV_AddBlueListen", "removeReceiveBlueDataListen");
    }

    /**
     * 以 Observable 形式监听蓝牙数据
     */
    public Observable<Message> rxBlueListen() {
        // Each subscription registers its own listener and removes it on dispose. Items arrive on
        // k6BlueHandler's looper thread. The stream never completes or errors.
        return Observable.create(emitter -> {
            K6BlueHandler.ReceiveBlueDataListener receiveBlueDataListener = message -> emitter.onNext(message);
            addBlueListen(receiveBlueDataListener);
            // If k6BlueHandler was still null at subscription time, addBlueListen ignored the
            // listener, so this subscriber receives nothing and the cancel step has nothing to
            // remove.
            emitter.setCancellable(() -> {
                removeBlueListen(receiveBlueDataListener);
            });
        });
    }

    public Messenger getDevMessenger() {
        return devMessenger;
    }

    public K6BlueHandler getK6BlueHandler() {
        return k6BlueHandler;
    }

    /**
     * Returns the in-memory value loaded in attachBaseContext or last set by setMissCall.
     */
    public boolean getMissCall() {
        Log.e(TAG, "getMissCall this.missCall=" + this.missCall);
        return this.missCall;
    }

    public void setMissCall(boolean open) {
        this.missCall = open;
        Log.e(TAG, "setMissCall open=" + open + ",this.missCall=" + this.missCall);
        // Persisted under "MissCall" so that attachBaseContext reads the new value on the next
        // start.
        sharedPreferences.edit().putBoolean("MissCall", this.missCall).commit();
        sharedPreferences.edit().putBoolean("MissCall", this.missCall).apply();
    }

    private void initImageLoader() {
        // Default configuration built from this context. ImageLoader has to be initialised this
        // way before any image is loaded.
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
    }

    private void initOkHttp() {
        // 连接与读取超时时间
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(8000L, TimeUnit.MILLISECONDS)
                .readTimeout(8000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
        // Both timeouts are 8000 ms. TokenInterceptor is an application interceptor, so it sees
        // every request made through this client, which OkHttpUtils then uses globally.
        OkHttpUtils.initClient(okHttpClient);
    }

}
