/*
 * Turns the frame into a K6_DATA_TYPE_HAND_RISE_SWITCH. process posts it to the proxy's handler
 * and returns it so that the manager can call the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 126: the watch's raise-to-wake setting, posted as "RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH".
 */
public final class ProcessDATA_TYPE_HAND_RISE_SWITCH extends BaseK6AnalysiDevData<K6_DATA_TYPE_HAND_RISE_SWITCH> {

    public ProcessDATA_TYPE_HAND_RISE_SWITCH(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(126);
        setDataTypeStr(K6_Action.RCVD.RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH);
    }

    @Override
    public K6_DATA_TYPE_HAND_RISE_SWITCH realProcess(byte[] value) {
        // The result is a new object and is never null. If the constructor throws a
        // RuntimeException, the manager logs it and nothing is posted.
        return new K6_DATA_TYPE_HAND_RISE_SWITCH(value);
    }
}
