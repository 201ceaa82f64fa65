/*
 * Reads the whole frame into a K6_DATA_TYPE_WOMAN_STAGE_INFO. The base class posts it to the
 * proxy's handler and returns it so the manager can reach the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 129: the watch's cycle setting, posted as "RCVD_K6_DATA_TYPE_WOMAN_STAGE_INFO".
 */
public final class ProcessDATA_TYPE_WOMAN_STAGE_INFO extends BaseK6AnalysiDevData<K6_DATA_TYPE_WOMAN_STAGE_INFO> {

    public ProcessDATA_TYPE_WOMAN_STAGE_INFO(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(129);
        setDataTypeStr(K6_Action.RCVD.RCVD_K6_DATA_TYPE_WOMAN_STAGE_INFO);
    }

    @Override
    public K6_DATA_TYPE_WOMAN_STAGE_INFO realProcess(byte[] value) {
        // The result is never null, so it is posted unless the constructor throws, which the
        // manager logs.
        return new K6_DATA_TYPE_WOMAN_STAGE_INFO(value);
    }
}
