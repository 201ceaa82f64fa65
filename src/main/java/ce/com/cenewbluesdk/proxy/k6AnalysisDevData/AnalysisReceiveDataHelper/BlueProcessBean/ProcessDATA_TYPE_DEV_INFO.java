/*
 * Wraps the whole frame in a K6_DevInfoStruct and leaves posting and the listener call to the base
 * class.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 110: what the watch is and runs, posted as "RCVD_devInfo_k6".
 */
public final class ProcessDATA_TYPE_DEV_INFO extends BaseK6AnalysiDevData<K6_DevInfoStruct> {

    public ProcessDATA_TYPE_DEV_INFO(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(110);
        setDataTypeStr(K6_Action.RCVD.RCVD_DEVINFO);
    }

    @Override
    public K6_DevInfoStruct realProcess(byte[] value) {
        // A new object is never null, so every frame the constructor reads without throwing is
        // posted.
        return new K6_DevInfoStruct(value);
    }
}
