/*
 * Parses the frame as a K6_CESyncTime but forwards only its time format, as an Integer.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 101: the watch's time format (0 12-hour, 1 24-hour), posted as "RCVD_TIME_TYPE".
 */
public final class ProcessDATA_TYPE_TIME extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_TIME(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(101);
        setDataTypeStr(K6_Action.RCVD.RCVD_TIME_TYPE);
    }

    @Override
    public Integer realProcess(byte[] value) {
        // The rest of the parsed K6_CESyncTime is discarded after getTimeFormat.
        return new K6_CESyncTime(value).getTimeFormat();
    }
}
