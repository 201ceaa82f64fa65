/*
 * Turns device packets of data type 136 into K6_DATA_TYPE_MISSED_CALL_ALARM entities and posts
 * each one through the proxy as a message tagged with the missed-call receive action. The
 * constructor binds the numeric type and the action string, realProcess logs and decodes the
 * bytes, and sendMsg wraps the decoded entity with that action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MISSED_CALL_ALARM;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

public final class ProcessDATA_TYPE_MISSED_CALL_ALARM extends  BaseK6AnalysiDevData<K6_DATA_TYPE_MISSED_CALL_ALARM> {


    public ProcessDATA_TYPE_MISSED_CALL_ALARM(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        // device data type: missed call alarm
        addDataType(136);
        setDataTypeStr(K6_Action.RCVD.RCVD_TYPE_MISSED_CALL);
    }

    @Override
    public K6_DATA_TYPE_MISSED_CALL_ALARM realProcess(byte[] value) {
        // Logs through the proxy's static logger before decoding, so each packet of this type
        // leaves a log line.
        CEDevK6Proxy.lge("达标提醒 信息");
        return new K6_DATA_TYPE_MISSED_CALL_ALARM(value);
    }

    @Override
    protected boolean sendMsg(K6_DATA_TYPE_MISSED_CALL_ALARM data) {
        ceDevK6Proxy.sendMessage(ceDevK6Proxy.createMessage(getDataTypeStr(), data));
        return false;
    }

    @Override
    public boolean processResult(K6_DATA_TYPE_MISSED_CALL_ALARM data) {
        // Leaves the entity untouched and returns false.
        return false;
    }
}
