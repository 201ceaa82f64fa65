/*
 * Parses the readings with K6_DATA_TYPE_REAL_BP.parse. The base class posts the list to the
 * proxy's handler and returns it so the manager can call the listener.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;

/**
 * Device data type 124: blood-pressure readings, posted as "RCVD_DATA_TYPE_REAL_BP".
 */
public final class ProcessDATA_TYPE_REAL_BP extends BaseK6AnalysiDevData<ArrayList<K6_DATA_TYPE_REAL_BP>> {

    public ProcessDATA_TYPE_REAL_BP(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(124);
        setDataTypeStr(K6_Action.RCVD.RCVD_DATA_TYPE_REAL_BP);
    }

    @Override
    public ArrayList<K6_DATA_TYPE_REAL_BP> realProcess(byte[] value) {
        // process drops a null list, but an empty list is not null and still goes to the handler
        // and the listener.
        return K6_DATA_TYPE_REAL_BP.parse(value);
    }
}
