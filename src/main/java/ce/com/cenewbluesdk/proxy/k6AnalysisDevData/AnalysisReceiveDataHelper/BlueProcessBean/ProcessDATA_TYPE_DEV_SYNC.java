/*
 * Keeps only the frame's first byte, as an unsigned value from 0 to 255, and lets the base class
 * post it.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type CEDevK6Proxy.DATA_TYPE_DEV_SYNC: the end of a sync, posted as "RCVD_DATA_TYPE_DEV_SYNC".
 */
public final class ProcessDATA_TYPE_DEV_SYNC extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_DEV_SYNC(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(CEDevK6Proxy.DATA_TYPE_DEV_SYNC);
        setDataTypeStr(K6_Action.RCVD.RCVD_DATA_TYPE_DEV_SYNC);
    }

    @Override
    public Integer realProcess(byte[] value) {
        // An empty frame throws here. The manager catches and logs the exception, so no sync
        // result goes out.
        return value[0] & 0xff;
    }
}
