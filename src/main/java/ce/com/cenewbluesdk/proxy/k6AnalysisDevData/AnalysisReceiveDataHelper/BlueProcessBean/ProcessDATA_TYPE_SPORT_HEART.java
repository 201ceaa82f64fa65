/*
 * Shares K6_HeartStruct.parse with the daily heart-rate bean, so both produce the same record
 * type. Only the data type and the action name tell them apart.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;

/**
 * Device data type 115: a workout's heart-rate readings, posted as "RCVD_Sport_Heart_k6".
 */
public final class ProcessDATA_TYPE_SPORT_HEART extends BaseK6AnalysiDevData<ArrayList<K6_HeartStruct>> {

    public ProcessDATA_TYPE_SPORT_HEART(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(115);
        setDataTypeStr(K6_Action.RCVD.RCVD_SPORT_HEART);
    }

    @Override
    public ArrayList<K6_HeartStruct> realProcess(byte[] value) {
        // A null list stops at process; an empty list is still posted.
        return K6_HeartStruct.parse(value);
    }
}
