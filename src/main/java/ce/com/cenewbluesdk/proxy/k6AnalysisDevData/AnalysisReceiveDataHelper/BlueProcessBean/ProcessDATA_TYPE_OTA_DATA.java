/*
 * Routes OTA packets, registered under the proxy's OTA data type, straight to the proxy's
 * dealOtaData handler instead of decoding them into an entity.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

public final class ProcessDATA_TYPE_OTA_DATA extends BaseK6AnalysiDevData{


    public ProcessDATA_TYPE_OTA_DATA(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        // device data type: OTA info
        addDataType(CEDevK6Proxy.DATA_TYPE_OTA);
        setDataTypeStr(K6_Action.RCVD.RCVD_OTA_INFO);
    }

    @Override
    protected boolean sendMsg(Object o) {
        return false;
    }

    @Override
    public Object realProcess(byte[] value) {
        ceDevK6Proxy.dealOtaData(value);
        // The result is a boxed true rather than a decoded object; sendMsg and processResult both
        // return false without using it.
        return true;
    }

    @Override
    public boolean processResult(Object o) {
        return false;
    }
}
