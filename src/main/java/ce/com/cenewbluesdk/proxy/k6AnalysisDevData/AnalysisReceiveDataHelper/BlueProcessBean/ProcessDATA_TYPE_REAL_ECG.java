/*
 * Parses the samples with K6_DATA_TYPE_REAL_ECG.parse. The base class posts the list to the
 * proxy's handler and returns it so the manager can call the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_ECG;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;

/**
 * Device data type 125: ECG samples, posted as "RCVD_DATA_TYPE_REAL_ECG".
 */
public final class ProcessDATA_TYPE_REAL_ECG extends BaseK6AnalysiDevData<ArrayList<K6_DATA_TYPE_REAL_ECG>> {

    public ProcessDATA_TYPE_REAL_ECG(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(125);
        setDataTypeStr(K6_Action.RCVD.RCVD_DATA_TYPE_REAL_ECG);
    }

    @Override
    public ArrayList<K6_DATA_TYPE_REAL_ECG> realProcess(byte[] value) {
        // process drops a null list, but an empty list is not null and still goes to the handler
        // and the listener.
        return K6_DATA_TYPE_REAL_ECG.parse(value);
    }
}
