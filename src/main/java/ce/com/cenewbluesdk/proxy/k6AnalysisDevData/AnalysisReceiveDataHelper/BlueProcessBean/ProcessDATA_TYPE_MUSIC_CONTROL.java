/*
 * Builds a K6_DATA_TYPE_MUSIC_CONTROL but forwards only its command, so the handler and the
 * listener receive an Integer.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 117: the watch's music command, posted as "RCVD_MUSIC_CONTROL_k6".
 */
public final class ProcessDATA_TYPE_MUSIC_CONTROL extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_MUSIC_CONTROL(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(117);
        setDataTypeStr(K6_Action.RCVD.RCVD_MUSIC_CONTROL);
    }

    @Override
    public Integer realProcess(byte[] value) {
        // The struct is discarded after getCmd, so none of its other fields are forwarded.
        return new K6_DATA_TYPE_MUSIC_CONTROL(value).getCmd();
    }
}
