/*
 * Reads the battery level from the frame's first byte and leaves posting and the listener call to
 * the base class.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type CEDevK6Proxy.DATA_TYPE_BATTERY: the battery level in percent, posted as "RCVD_battery_k6".
 */
public final class ProcessDATA_TYPE_BATTERY extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_BATTERY(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(CEDevK6Proxy.DATA_TYPE_BATTERY);
        setDataTypeStr(K6_Action.RCVD.RCVD_BATTERY);
    }

    @Override
    public Integer realProcess(byte[] value) {
        // The mask reads the byte as unsigned, so 0xFF gives 255, not -1. An empty frame throws
        // here, and the manager logs it.
        return value[0] & 0xff;
    }
}
