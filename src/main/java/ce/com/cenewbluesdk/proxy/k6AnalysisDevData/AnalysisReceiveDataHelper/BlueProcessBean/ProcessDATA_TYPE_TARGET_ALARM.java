/*
 * Reads the whole frame into a K6_DATA_TYPE_TARGET_ALARM. The base class posts it to the proxy's
 * handler and returns it for the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 130: the watch's goal reminder, posted as "RCVD_TYPE_TARGET_ALARM".
 */
public final class ProcessDATA_TYPE_TARGET_ALARM extends BaseK6AnalysiDevData<K6_DATA_TYPE_TARGET_ALARM> {

    public ProcessDATA_TYPE_TARGET_ALARM(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(130);
        setDataTypeStr(K6_Action.RCVD.RCVD_TYPE_TARGET_ALARM);
    }

    @Override
    public K6_DATA_TYPE_TARGET_ALARM realProcess(byte[] value) {
        // The result is never null, so it is posted unless the constructor throws, which the
        // manager catches and logs.
        return new K6_DATA_TYPE_TARGET_ALARM(value);
    }
}
