/*
 * Builds the alarm list with K6_SendAlarmInfoStruct.parse; the base class posts it to the proxy's
 * handler and returns it so the manager can pass it to the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;

/**
 * Device data type 104: the watch's alarms, posted as "RCVD_ALARM_k6".
 */
public final class ProcessDATA_TYPE_ALARM extends BaseK6AnalysiDevData<ArrayList<K6_SendAlarmInfoStruct>> {

    public ProcessDATA_TYPE_ALARM(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(104);
        setDataTypeStr(K6_Action.RCVD.RCVD_ALARM);
    }

    @Override
    public ArrayList<K6_SendAlarmInfoStruct> realProcess(byte[] value) {
        // A null list stops at process, but an empty list is not null and is still posted.
        return K6_SendAlarmInfoStruct.parse(value);
    }
}
