package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type CEDevK6Proxy.DATA_TYPE_PHONE_CONTROL: the watch's call command (2 hangs up, 3 silences), posted as "RCVD_dealPhoneControl_k6".
 */
public final class ProcessDATA_TYPE_PHONE_CONTROL extends BaseK6AnalysiDevData<Integer> {

    public ProcessDATA_TYPE_PHONE_CONTROL(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(CEDevK6Proxy.DATA_TYPE_PHONE_CONTROL);
        setDataTypeStr(K6_Action.RCVD.RCVD_PHONE_CONTROL);
    }

    @Override
    public Integer realProcess(byte[] value) {
        return value[0] & 0xff;
    }
}
