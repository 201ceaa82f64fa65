/*
 * Handler that forwards every Message it receives to all registered non-null listeners, in
 * registration order. The listener list and its lock are static, so all instances share one set of
 * listeners and a replaced handler keeps the earlier registrations. App passes an instance to
 * BlueToothService as replyTo, which makes this handler the entry point for service messages.
 */
package cn.ralravik;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.util.L;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 蓝牙 Handler
 */
public class K6BlueHandler extends Handler {
    // 需要接收以及处理蓝牙数据的地方主动设置监听，放到集合中统一处理。
    private static final ArrayList<ReceiveBlueDataListener> listeners = new ArrayList<>();
    private static final Object listenerLock = new Object();

    // 收到数据时分发给各个监听。
    @Override
    public void handleMessage(Message msg) {
        send(msg);
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice per message; remove takes out
     * one occurrence at a time.
     */
    public synchronized void addReceiveBlueDataListen(ReceiveBlueDataListener listener) {
        synchronized (listenerLock) {
            listeners.add(listener);
            L.e("ble", "-- 在 synchronized11_arrayList 中添加一条 ReceiveBlueDataListener 监听 --");
        }
    }

    public synchronized void removeReceiveBlueDataListen(ReceiveBlueDataListener listener) {
        synchronized (listenerLock) {
            listeners.remove(listener);
            L.e("ble", "-- 在 synchronized11_arrayList 中移除一条 ReceiveBlueDataListener 监听 --");
        }
    }

    /**
     * Listeners run on the handler's thread while listenerLock is held, so other threads that add
     * or remove listeners wait until dispatch ends. A listener that adds or removes a listener
     * during OnDataReceived changes the list mid-iteration and triggers
     * ConcurrentModificationException.
     */
    public synchronized void send(Message msg) {
        synchronized (listenerLock) {
            for (ReceiveBlueDataListener listener : listeners) {
                if (listener != null)
                    listener.OnDataReceived(msg);
            }
        }

    }

    public interface ReceiveBlueDataListener {
        void OnDataReceived(Message msg);
    }

    /**
     * Gets the hidden ITelephony object through TelephonyManager.getITelephony by reflection and
     * calls its endCall. Any failure is logged, and the method returns before the success log.
     */
    private void endCall() {
        Context mContext = App.getInstance();
        // 获得一个电话服务对象
        TelephonyManager telMag = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        Class<TelephonyManager> c = TelephonyManager.class;
        Method mthEndCall = null;
        try {
            // getITelephony 是隐藏方法，需通过反射调用
            mthEndCall = c.getDeclaredMethod("getITelephony", (Class[]) null);
            // 设为可访问
            mthEndCall.setAccessible(true);
            ITelephony iTelephony = null;
            // 再去反射 TelephonyManager里面的 ITelephony 对象
            iTelephony = (ITelephony) mthEndCall.invoke(telMag, (Object[]) null);
            // 拿到 ITelephony 对象后就可以电话挂断电话
            ITelephony.class.getMethod("endCall").invoke(iTelephony);
        } catch (Exception e) {
            Lg.e("endcall error msg" + e.toString() + " e.getMessage()=" + e.getMessage() + " e.getCause" + e.getCause());
            e.printStackTrace();
            return;

        }

        Lg.e("endCall OK");
    }

}
