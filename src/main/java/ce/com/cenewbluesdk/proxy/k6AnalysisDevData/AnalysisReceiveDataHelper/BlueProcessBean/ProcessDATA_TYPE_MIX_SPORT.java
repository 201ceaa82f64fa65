/*
 * Parses the workouts with K6_Mix_sport_Struct.parse. The base class posts the list to the proxy's
 * handler and returns it for the listener of this action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_Mix_sport_Struct;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;

/**
 * Device data type 116: workouts recorded on the watch, posted as "RCVD_MIX_SPORT_DATA_k6".
 */
public final class ProcessDATA_TYPE_MIX_SPORT extends BaseK6AnalysiDevData<ArrayList<K6_Mix_sport_Struct>> {

    public ProcessDATA_TYPE_MIX_SPORT(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(116);
        setDataTypeStr(K6_Action.RCVD.RCVD_MIX_SPORT_DATA);
    }

    @Override
    public ArrayList<K6_Mix_sport_Struct> realProcess(byte[] value) {
        // If parse returns null, process drops it. An empty list is still posted and passed on.
        return K6_Mix_sport_Struct.parse(value);
    }
}
