/*
 * Wraps the frame in a K6_DATA_TYPE_HR_CONTROL and relies on the base class to post the object and
 * return it for the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HR_CONTROL;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 122: the state of a measurement, posted as "RCVD_DATA_TYPE_HR_CONTROL".
 */
public final class ProcessDATA_TYPE_HR_CONTROL extends BaseK6AnalysiDevData<K6_DATA_TYPE_HR_CONTROL> {

    public ProcessDATA_TYPE_HR_CONTROL(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(122);
        setDataTypeStr(K6_Action.RCVD.RCVD_DATA_TYPE_HR_CONTROL);
    }

    @Override
    public K6_DATA_TYPE_HR_CONTROL realProcess(byte[] value) {
        // A constructor cannot return null, so the null check in process never stops this result.
        // Only an exception, which the manager logs, does.
        return new K6_DATA_TYPE_HR_CONTROL(value);
    }
}
