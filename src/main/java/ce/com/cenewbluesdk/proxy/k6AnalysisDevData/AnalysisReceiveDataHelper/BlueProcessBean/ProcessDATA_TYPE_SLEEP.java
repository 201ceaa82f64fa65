/*
 * Parses the records with K6_Sleep.parse and leaves posting and the listener call to the base
 * class.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;

/**
 * Device data type 113: sleep records, posted as "RCVD_SLEEP_DATA_k6".
 */
public final class ProcessDATA_TYPE_SLEEP extends BaseK6AnalysiDevData<ArrayList<K6_Sleep>> {

    public ProcessDATA_TYPE_SLEEP(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(113);
        setDataTypeStr(K6_Action.RCVD.RCVD_SLEEP_DATA);
    }

    @Override
    public ArrayList<K6_Sleep> realProcess(byte[] value) {
        // A null list is dropped by process. An empty list is still posted.
        return K6_Sleep.parse(value);
    }
}
