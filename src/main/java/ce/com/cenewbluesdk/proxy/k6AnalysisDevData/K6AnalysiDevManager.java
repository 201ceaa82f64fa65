/*
 * Builds the process beans once, indexes them by data type, and keeps one listener per action
 * name. processCEDevData finds the bean for a frame and runs its process, which posts to the
 * proxy's handler itself. It then gives any non-null result to dataResult, which calls the
 * listener registered under the bean's action name. Listeners can be added at any time. A result
 * whose action has no listener is still posted to the handler.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.proxy.IK6AnalysiDevRcvDataManager;
import ce.com.cenewbluesdk.proxy.K6BleDataResult;
import ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean.*;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each frame from the watch to the process bean registered for its data type, and each
 * result to the K6BleDataResult listener of its action name.
 */
public class K6AnalysiDevManager implements IK6AnalysiDevRcvDataManager {

    /**
     * Keyed by data type; a later bean put under the same type replaces the earlier one.
     */
    private final SparseArray<BaseK6AnalysiDevData> beans = new SparseArray<>();
    /**
     * Keyed by action name, the same string each bean returns from getDataTypeStr.
     */
    private final Map<String, K6BleDataResult> listeners = new HashMap<>();

    /**
     * Every bean gets the same proxy, through which it posts. If two beans name the same type, the
     * one listed later wins.
     */
    public K6AnalysiDevManager(CEDevK6Proxy proxy) {
        addProcessBean(new ProcessDATA_TYPE_ALARM(proxy));
        addProcessBean(new ProcessDATA_TYPE_BATTERY(proxy));
        addProcessBean(new ProcessDATA_TYPE_CONTACTS(proxy));
        addProcessBean(new ProcessDATA_TYPE_DAILY_HEART(proxy));
        addProcessBean(new ProcessDATA_TYPE_DEV_INFO(proxy));
        addProcessBean(new ProcessDATA_TYPE_DEV_SYNC(proxy));
        addProcessBean(new ProcessDATA_TYPE_DRINK_ALARM(proxy));
        addProcessBean(new ProcessDATA_TYPE_FIND_PHONE(proxy));
        addProcessBean(new ProcessDATA_TYPE_FUNCTION_CONTROL(proxy));
        addProcessBean(new ProcessDATA_TYPE_HAND_RISE_SWITCH(proxy));
        addProcessBean(new ProcessDATA_TYPE_HEART_AUTO_SWITCH(proxy));
        addProcessBean(new ProcessDATA_TYPE_HR_CONTROL(proxy));
        addProcessBean(new ProcessDATA_TYPE_MISSED_CALL_ALARM(proxy));
        addProcessBean(new ProcessDATA_TYPE_MIX_SPORT(proxy));
        addProcessBean(new ProcessDATA_TYPE_MUSIC_CONTROL(proxy));
        addProcessBean(new ProcessDATA_TYPE_NO_DISTURB(proxy));
        addProcessBean(new ProcessDATA_TYPE_OTA_DATA(proxy));
        addProcessBean(new ProcessDATA_TYPE_PAIR_FINISH(proxy));
        addProcessBean(new ProcessDATA_TYPE_PHONE_CONTROL(proxy));
        addProcessBean(new ProcessDATA_TYPE_REAL_BP(proxy));
        addProcessBean(new ProcessDATA_TYPE_REAL_ECG(proxy));
        addProcessBean(new ProcessDATA_TYPE_REAL_O2(proxy));
        addProcessBean(new ProcessDATA_TYPE_SITTING_REMIND(proxy));
        addProcessBean(new ProcessDATA_TYPE_SLEEP(proxy));
        addProcessBean(new ProcessDATA_TYPE_SPORT(proxy));
        addProcessBean(new ProcessDATA_TYPE_SPORT_HEART(proxy));
        addProcessBean(new ProcessDATA_TYPE_TAKE_PHOTOS(proxy));
        addProcessBean(new ProcessDATA_TYPE_TARGET_ALARM(proxy));
        addProcessBean(new ProcessDATA_TYPE_TIME(proxy));
        addProcessBean(new ProcessDATA_TYPE_UNIT_SETTING(proxy));
        addProcessBean(new ProcessDATA_TYPE_WATCH_FACE_AND_NOTIFICATION_SET(proxy));
        addProcessBean(new ProcessDATA_TYPE_WATCH_FACE_SYNC(proxy));
        addProcessBean(new ProcessDATA_TYPE_WATCH_FACE_INFO(proxy));
        addProcessBean(new ProcessDATA_TYPE_WOMAN_STAGE_INFO(proxy));
    }

    private void addProcessBean(BaseK6AnalysiDevData bean) {
        // A bean that names several data types is registered under each of them. The raw list is
        // why the loop variable is Object and needs a cast to Integer.
        for (Object dataType : bean.getDataTypes()) {
            beans.put((Integer) dataType, bean);
        }
    }

    @Override
    public void addBleDataResultListner(String actionName, K6BleDataResult result) {
        // A second call with the same action name replaces the first listener.
        listeners.put(actionName, result);
    }

    /**
     * A frame of a data type that no bean takes, or that its bean can't parse, is only logged.
     */
    public void processCEDevData(CEDevData devData) {
        BaseK6AnalysiDevData bean = beans.get(devData.getDataType());
        // SparseArray.get returns null for a data type that no bean registered.
        if (bean == null) {
            CEDevK6Proxy.lge("no process bean for data type " + devData.getDataType());
            return;
        }
        Object result;
        // Catching RuntimeException keeps a bad frame from escaping this method, such as an empty
        // one sent to a bean that reads value[0]. Nothing is passed to the listener for it.
        try {
            result = bean.process(devData.getData());
        } catch (RuntimeException e) {
            CEDevK6Proxy.lge("data type " + devData.getDataType() + " not parsed: " + e);
            return;
        }
        // A null result means the bean found nothing or used the result up. process has already
        // sent any handler message, so the listener is called after it.
        if (result != null) {
            dataResult(bean.getDataTypeStr(), result);
        }
    }

    @SuppressWarnings("unchecked")
    public void dataResult(String actionName, Object result) {
        // With no listener for the action name, the result is dropped here without a log.
        K6BleDataResult listener = listeners.get(actionName);
        if (listener != null) {
            listener.bleDataResult(result);
        }
    }
}
