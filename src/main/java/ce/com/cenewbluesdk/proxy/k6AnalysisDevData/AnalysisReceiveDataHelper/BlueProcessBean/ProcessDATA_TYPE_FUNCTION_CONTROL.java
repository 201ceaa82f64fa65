/*
 * Decodes device packets registered under data type 22 into a K6_DATA_TYPE_FUNCTION_CONTROL entity
 * and posts it through the proxy as a message tagged with the function-control receive action. The
 * constructor binds the type code and the action string, realProcess builds the entity from the
 * raw bytes, and sendMsg wraps that entity with the stored action.
 */
package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

public final class ProcessDATA_TYPE_FUNCTION_CONTROL extends BaseK6AnalysiDevData<K6_DATA_TYPE_FUNCTION_CONTROL> {


    public ProcessDATA_TYPE_FUNCTION_CONTROL(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        // device data type: function control
        addDataType(22);
        setDataTypeStr(K6_Action.RCVD.RCVD_DATA_TYPE_FUNCTION_CONTROL);
    }

    @Override
    public K6_DATA_TYPE_FUNCTION_CONTROL realProcess(byte[] value) {
        return new K6_DATA_TYPE_FUNCTION_CONTROL(value);
    }

    @Override
    protected boolean sendMsg(K6_DATA_TYPE_FUNCTION_CONTROL data) {
        // The tag comes from getDataTypeStr, so it carries the action set in the constructor.
        ceDevK6Proxy.sendMessage(ceDevK6Proxy.createMessage(getDataTypeStr(), data));
        return false;
    }



    @Override
    public boolean processResult(K6_DATA_TYPE_FUNCTION_CONTROL data) {
        // Returns false without reading the entity.
        return false;
    }
}
