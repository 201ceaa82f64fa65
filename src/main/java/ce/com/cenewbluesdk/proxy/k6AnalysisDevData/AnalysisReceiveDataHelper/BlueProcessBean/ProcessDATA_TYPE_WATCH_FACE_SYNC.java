/*
 * Hands watch-face sync packets, registered under the proxy's watch-face data type, to the proxy's
 * dealFileData handler rather than building an entity from them.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

public final class ProcessDATA_TYPE_WATCH_FACE_SYNC extends BaseK6AnalysiDevData {


    public ProcessDATA_TYPE_WATCH_FACE_SYNC(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        // device data type: watch face sync
        addDataType(CEDevK6Proxy.DATA_TYPE_WATCH_FACE);
        // The action string is set, but sendMsg here posts no message for this type.
        setDataTypeStr(K6_Action.RCVD.RCVD_DATA_TYPE_WATCH_FACE_SYNC);
    }

    @Override
    public boolean processResult(Object data) {
        return false;
    }

    @Override
    protected boolean sendMsg(Object data) {
        return false;
    }

    @Override
    public Object realProcess(byte[] value) {
        ceDevK6Proxy.dealFileData(value);
        // The result is a boxed true, not a decoded object, and processResult and sendMsg return
        // false without reading it.
        return true;
    }
}
