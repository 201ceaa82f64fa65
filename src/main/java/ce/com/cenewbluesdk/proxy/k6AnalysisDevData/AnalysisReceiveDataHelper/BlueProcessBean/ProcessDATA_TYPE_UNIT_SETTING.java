/*
 * Reads the whole frame into a K6_UnitSettingStruct and lets the base class post it and hand it
 * back for the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 103: the watch's units, posted as "RCVD_DEV_UNITSET_k6".
 */
public final class ProcessDATA_TYPE_UNIT_SETTING extends BaseK6AnalysiDevData<K6_UnitSettingStruct> {

    public ProcessDATA_TYPE_UNIT_SETTING(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(103);
        setDataTypeStr(K6_Action.RCVD.RCVD_DEV_UNITSET);
    }

    @Override
    public K6_UnitSettingStruct realProcess(byte[] value) {
        // A new object is never null, so it is posted unless the constructor throws, which the
        // manager logs.
        return new K6_UnitSettingStruct(value);
    }
}
