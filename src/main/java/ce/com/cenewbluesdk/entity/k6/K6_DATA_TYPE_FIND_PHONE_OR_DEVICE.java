package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 查找: one on/off byte, 1 starts ringing and 0 stops it. The app sends it to find the watch; the watch sends
 * it to find the phone, and the value arrives as an Integer under RCVD_FIND_PHONE.
 * Frame: cmd 1, dataType 119, one item of 1 byte.
 */
public class K6_DATA_TYPE_FIND_PHONE_OR_DEVICE extends BaseData implements Serializable {

    private byte onoff;

    public K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(int onoff) {
        this.onoff = (byte) onoff;
    }

    public K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(byte[] data) {
        this.onoff = data[0];
    }

    public static int getItemSize() {
        return 1;
    }

    public byte[] getBytes() {
        return new byte[]{onoff};
    }

    public int getOnoff() {
        return onoff & 0xff;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 119);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
