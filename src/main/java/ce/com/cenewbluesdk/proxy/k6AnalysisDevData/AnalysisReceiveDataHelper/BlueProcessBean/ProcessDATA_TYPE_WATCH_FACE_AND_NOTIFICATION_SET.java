/*
 * Builds a K6_Send_Watch_Face_And_Notification_Set from the whole frame. The base class posts it
 * to the proxy's handler and returns it so the manager can call the listener for this action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_Send_Watch_Face_And_Notification_Set;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

/**
 * Device data type 109: the watch face shown and the notification switch, posted as "RCVD_Watch_Face_And_Notification_Set_k6".
 */
public final class ProcessDATA_TYPE_WATCH_FACE_AND_NOTIFICATION_SET extends BaseK6AnalysiDevData<K6_Send_Watch_Face_And_Notification_Set> {

    public ProcessDATA_TYPE_WATCH_FACE_AND_NOTIFICATION_SET(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(109);
        setDataTypeStr(K6_Action.RCVD.RCVD_WATCH_FACE_AND_NOTIFICATION_SET);
    }

    @Override
    public K6_Send_Watch_Face_And_Notification_Set realProcess(byte[] value) {
        // The result cannot be null, so only a RuntimeException from this constructor stops it.
        // The manager catches and logs that exception.
        return new K6_Send_Watch_Face_And_Notification_Set(value);
    }
}
