package ce.com.cenewbluesdk.proxy.k6AnalysisDevData.AnalysisReceiveDataHelper.BlueProcessBean;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import android.os.Message;

import java.util.ArrayList;

/**
 * Device data type 107: the watch's quiet periods, posted as "RCVD_NO_DISTURB_k6" with the first
 * period as data and the switch of the mode in arg1.
 */
public final class ProcessDATA_TYPE_NO_DISTURB extends BaseK6AnalysiDevData<K6_NoDisturb> {

    public ProcessDATA_TYPE_NO_DISTURB(CEDevK6Proxy ceDevK6Proxy) {
        super(ceDevK6Proxy);
        addDataType(107);
        setDataTypeStr(K6_Action.RCVD.RCVD_NO_DISTURB);
    }

    @Override
    public K6_NoDisturb realProcess(byte[] value) {
        ArrayList<K6_NoDisturb> periods = K6_NoDisturb.parse(value);
        return periods.isEmpty() ? null : periods.get(0);
    }

    @Override
    protected boolean sendMsg(K6_NoDisturb data) {
        Message msg = ceDevK6Proxy.createMessage(getDataTypeStr(), data);
        msg.arg1 = data.getOnoff();
        ceDevK6Proxy.sendMessage(msg);
        return false;
    }
}
