package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type CEDevK6Proxy.DATA_TYPE_PAIR: the watch's answer to a pairing (1 paired), posted as "RCVD_dealPairFinish_k6".
 */
public final class ProcessDATA_TYPE_PAIR_FINISH extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_PAIR_FINISH(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(CEDevK6Proxy.DATA_TYPE_PAIR);
        setDataTypeStr(K6_Action.RCVD.RCVD_PAIR_FINISH);
    }

    @Override
    public Integer realProcess(byte[] value) {
        return value[0] & 0xff;
    }
}
