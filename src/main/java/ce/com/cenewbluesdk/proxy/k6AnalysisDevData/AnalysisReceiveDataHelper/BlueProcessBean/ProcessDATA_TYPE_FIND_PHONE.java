/*
 * Parses the frame into a K6_DATA_TYPE_FIND_PHONE_OR_DEVICE but forwards only its switch value.
 * The handler and the listener therefore get an Integer, not the struct.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 119: the watch starting (1) or stopping (0) the phone's ringing, posted as "RCVD_FIND_PHONE_k6".
 */
public final class ProcessDATA_TYPE_FIND_PHONE extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_FIND_PHONE(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(119);
        setDataTypeStr(K6_Action.RCVD.RCVD_FIND_PHONE);
    }

    @Override
    public Integer realProcess(byte[] value) {
        // The struct is discarded after getOnoff, so none of its other fields go past this line.
        return new K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(value).getOnoff();
    }
}
