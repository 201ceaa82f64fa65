/*
 * Reads the frame as a K6_DATA_TYPE_WATCH_FACE_INFO_CMD2. The base class posts the object to the
 * proxy's handler and returns it for the listener of this action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 132: the watch's answer (cmd 2) to the face-settings request, posted under
 * RCVD_DATA_TYPE_WATCH_FACE_INFO.
 */
public final class ProcessDATA_TYPE_WATCH_FACE_INFO extends BaseK6AnalysiDevData<K6_DATA_TYPE_WATCH_FACE_INFO_CMD2> {

    public ProcessDATA_TYPE_WATCH_FACE_INFO(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(132);
        setDataTypeStr(K6_Action.RCVD.RCVD_DATA_TYPE_WATCH_FACE_INFO);
    }

    @Override
    public K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 realProcess(byte[] value) {
        // The whole frame goes to the constructor. Its result is never null, so only an exception,
        // which the manager logs, keeps it from being posted.
        return new K6_DATA_TYPE_WATCH_FACE_INFO_CMD2(value);
    }
}
