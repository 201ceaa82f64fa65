package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 自动检测心率: the automatic heart-rate switch, the 24-hour heart-rate switch and the interval in minutes
 * between automatic readings, one byte each. Frame: cmd 1, dataType 127, one item of 3 bytes; the app sets it
 * and the watch reports it under RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH.
 */
public class K6_DATA_TYPE_HEART_AUTO_SWITCH extends BaseData implements Serializable {

    private int autoHROnoff;
    private int hr24hOnoff;
    private int miu;

    public K6_DATA_TYPE_HEART_AUTO_SWITCH(int autoHROnoff, int hr24hOnoff, int miu) {
        this.autoHROnoff = autoHROnoff;
        this.hr24hOnoff = hr24hOnoff;
        this.miu = miu;
    }

    public K6_DATA_TYPE_HEART_AUTO_SWITCH(byte[] data) {
        this(data[0] & 0xff, data[1] & 0xff, data[2] & 0xff);
    }

    public static int getItemSize() {
        return 3;
    }

    public byte[] getBytes() {
        return new byte[]{(byte) autoHROnoff, (byte) hr24hOnoff, (byte) miu};
    }

    public int getAutoHROnoff() {
        return autoHROnoff;
    }

    public void setAutoHROnoff(int autoHROnoff) {
        this.autoHROnoff = autoHROnoff;
    }

    public int getHr24hOnoff() {
        return hr24hOnoff;
    }

    public void setHr24hOnoff(int hr24hOnoff) {
        this.hr24hOnoff = hr24hOnoff;
    }

    public int getMiu() {
        return miu;
    }

    public void setMiu(int miu) {
        this.miu = miu;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 127);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
