package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 达标提醒: one on/off byte, 1 on. Frame: cmd 1, dataType 130, one item of 1 byte; the app sets it and the
 * watch reports it under RCVD_TYPE_TARGET_ALARM.
 */
public class K6_DATA_TYPE_TARGET_ALARM extends BaseData implements Serializable {

    private byte onoff;

    public K6_DATA_TYPE_TARGET_ALARM(int onoff) {
        this.onoff = (byte) onoff;
    }

    public K6_DATA_TYPE_TARGET_ALARM(byte[] data) {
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

    public void setOnoff(int onoff) {
        this.onoff = (byte) onoff;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 130);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
