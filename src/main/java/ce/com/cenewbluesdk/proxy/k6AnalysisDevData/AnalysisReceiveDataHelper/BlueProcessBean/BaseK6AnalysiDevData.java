package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the frames of its data types into T. The result goes to the bean itself, then to the
 * proxy's handler (sendMsg), then to the K6BleDataResult listener of getDataTypeStr().
 */
public abstract class BaseK6AnalysiDevData<T> {

    protected CEDevK6Proxy ceDevK6Proxy;
    private final List<Integer> dataTypes = new ArrayList<>();
    private String dataTypeStr;

    public BaseK6AnalysiDevData(CEDevK6Proxy ceDevK6Proxy) {
        this.ceDevK6Proxy = ceDevK6Proxy;
    }

    protected void addDataType(int dataType) {
        dataTypes.add(dataType);
    }

    public List<Integer> getDataTypes() {
        return dataTypes;
    }

    protected void setDataTypeStr(String dataTypeStr) {
        this.dataTypeStr = dataTypeStr;
    }

    public String getDataTypeStr() {
        return dataTypeStr;
    }

    public abstract T realProcess(byte[] value);

    /**
     * Posts the result to the proxy's handler under getDataTypeStr().
     */
    protected boolean sendMsg(T data) {
        ceDevK6Proxy.sendMessage(ceDevK6Proxy.createMessage(getDataTypeStr(), data));
        return false;
    }

    /**
     * Returns true when the bean uses the result up, so that it goes no further.
     */
    public boolean processResult(T data) {
        return false;
    }

    /**
     * Returns the result for the listeners, or null when there is none or the bean used it up.
     */
    public T process(byte[] value) {
        T data = realProcess(value);
        if (data == null || processResult(data)) {
            return null;
        }
        sendMsg(data);
        return data;
    }
}
