/*
 * Hands the whole frame to the K6_DATA_TYPE_DRINK_ALARM constructor. The base class posts the
 * object and returns it for the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 128: the watch's drink reminder, posted as "RCVD_K6_DATA_TYPE_DRINK_ALARM".
 */
public final class ProcessDATA_TYPE_DRINK_ALARM extends BaseK6AnalysiDevData<K6_DATA_TYPE_DRINK_ALARM> {

    public ProcessDATA_TYPE_DRINK_ALARM(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(128);
        setDataTypeStr(K6_Action.RCVD.RCVD_K6_DATA_TYPE_DRINK_ALARM);
    }

    @Override
    public K6_DATA_TYPE_DRINK_ALARM realProcess(byte[] value) {
        // The result is a new object and so never null. Any frame the constructor reads without
        // throwing reaches both the handler and the listener.
        return new K6_DATA_TYPE_DRINK_ALARM(value);
    }
}
