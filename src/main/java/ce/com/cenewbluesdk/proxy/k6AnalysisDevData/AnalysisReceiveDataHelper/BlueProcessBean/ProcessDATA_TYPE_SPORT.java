/*
 * Parses the step records with K6_Sport.parse and leaves posting and the listener call to the base
 * class.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;

/**
 * Device data type 112: step records, posted as "RCVD_SPORT_DATA_k6".
 */
public final class ProcessDATA_TYPE_SPORT extends BaseK6AnalysiDevData<ArrayList<K6_Sport>> {

    public ProcessDATA_TYPE_SPORT(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(112);
        setDataTypeStr(K6_Action.RCVD.RCVD_SPORT_DATA);
    }

    @Override
    public ArrayList<K6_Sport> realProcess(byte[] value) {
        // A null list is dropped by process. An empty list is still posted.
        return K6_Sport.parse(value);
    }
}
