package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 实时测量控制: starts (controlState 1) or stops (0) a measurement on the watch, of the kind controlType names:
 * 0 heart rate, 1 ECG, 2 blood pressure, 3 blood oxygen. The app sends it to start or stop a test; the watch
 * sends it with state 0 when a test ends, under RCVD_DATA_TYPE_HR_CONTROL.
 * Frame: cmd 1, dataType 122, one item of 2 bytes.
 */
public class K6_DATA_TYPE_HR_CONTROL extends BaseData implements Serializable {

    public int controlState;
    public int controlType;

    public K6_DATA_TYPE_HR_CONTROL(int controlState, int controlType) {
        this.controlState = controlState;
        this.controlType = controlType;
    }

    public K6_DATA_TYPE_HR_CONTROL(byte[] data) {
        this(data[0] & 0xff, data[1] & 0xff);
    }

    public static int getItemSize() {
        return 2;
    }

    public byte[] getBytes() {
        return new byte[]{(byte) controlState, (byte) controlType};
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 122);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
