/*
 * Parses the day's readings with K6_HeartStruct.parse, the same parser the workout heart-rate bean
 * uses. The base class posts the list and hands it back for the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;

/**
 * Device data type 114: the day's heart-rate readings, posted as "RCVD_Daily_Heart_k6".
 */
public final class ProcessDATA_TYPE_DAILY_HEART extends BaseK6AnalysiDevData<ArrayList<K6_HeartStruct>> {

    public ProcessDATA_TYPE_DAILY_HEART(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(114);
        setDataTypeStr(K6_Action.RCVD.RCVD_DAILY_HEART);
    }

    @Override
    public ArrayList<K6_HeartStruct> realProcess(byte[] value) {
        // A null list stops at process; an empty list is still posted.
        return K6_HeartStruct.parse(value);
    }
}
