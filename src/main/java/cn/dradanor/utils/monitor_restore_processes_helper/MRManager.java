/*
 * Keeps one shared instance that re-checks a named service on the main thread and starts it again
 * when the system no longer lists it as running. init stores the service class and interval and
 * restarts the timer. The check Runnable calls doWorkOnce and then schedules itself again.
 * doWorkOnce can also be called directly.
 */
package cn.dradanor.utils.monitor_restore_processes_helper;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.ralravik.App;
import cn.ralravik.util.L;

/**
 * Monitors a service of the app and restores it: once init has named it, it is checked every
 * interval milliseconds, and each check (doWorkOnce) starts it again when it no longer runs.
 */
public class MRManager {

    private static MRManager instance;

    /**
     * Bound to the main looper, so every scheduled check runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Class<? extends Service> serviceClass;
    private int interval;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            doWorkOnce();
            // Reads interval on each run, so a later init changes the period from the next run on.
            handler.postDelayed(this, interval);
        }
    };

    public static synchronized MRManager getInstance() {
        if (instance == null) {
            instance = new MRManager();
        }
        return instance;
    }

    public void init(Class<? extends Service> serviceClass, int interval) {
        this.serviceClass = serviceClass;
        this.interval = interval;
        // Drops any pending check so that calling init twice leaves one chain of checks, not two.
        handler.removeCallbacks(check);
        handler.postDelayed(check, interval);
    }

    public void doWorkOnce() {
        // Before init there is nothing to watch.
        if (serviceClass == null) {
            return;
        }
        Context context = App.getInstance();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; a match is by fully qualified class
        // name.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(serviceClass.getName())) {
                return;
            }
        }
        L.e("MRManager", "restart " + serviceClass.getSimpleName());
        Intent intent = new Intent(context, serviceClass);
        try {
            // From Android O on, a service started while the app is in the background must be
            // started with startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
