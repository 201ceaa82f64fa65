/*
 * Reads the whole frame into a K6_SittingRemind and lets the base class post it and return it for
 * the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 106: the watch's sitting reminder, posted as "RCVD_SITTING_REMIND_k6".
 */
public final class ProcessDATA_TYPE_SITTING_REMIND extends BaseK6AnalysiDevData<K6_SittingRemind> {

    public ProcessDATA_TYPE_SITTING_REMIND(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(106);
        setDataTypeStr(K6_Action.RCVD.RCVD_SITTING_REMIND);
    }

    @Override
    public K6_SittingRemind realProcess(byte[] value) {
        // The object is never null, so it is posted unless the constructor throws, which the
        // manager logs.
        return new K6_SittingRemind(value);
    }
}
