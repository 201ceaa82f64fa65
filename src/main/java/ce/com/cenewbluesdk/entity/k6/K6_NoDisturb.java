package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 勿扰模式: one quiet period, with the switch of the whole mode, then start hour, start minute, end hour, end
 * minute, one byte each. Frame: cmd 1, dataType 107, one item of 5 bytes per period, the whole list in one
 * frame; the app sets it and the watch reports it under RCVD_NO_DISTURB (the first period as data, the switch
 * in arg1).
 */
public class K6_NoDisturb extends BaseData implements Serializable {

    private int onoff;
    private int start_time_hour;
    private int start_time_min;
    private int end_time_hour;
    private int end_time_min;

    public K6_NoDisturb(int start_time_hour, int start_time_min, int end_time_hour, int end_time_min) {
        this.start_time_hour = start_time_hour;
        this.start_time_min = start_time_min;
        this.end_time_hour = end_time_hour;
        this.end_time_min = end_time_min;
    }

    public K6_NoDisturb(byte[] data) {
        this(data[1] & 0xff, data[2] & 0xff, data[3] & 0xff, data[4] & 0xff);
        onoff = data[0] & 0xff;
    }

    /**
     * The periods of a frame, one per 5 bytes.
     */
    public static ArrayList<K6_NoDisturb> parse(byte[] data) {
        ArrayList<K6_NoDisturb> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_NoDisturb(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    /**
     * One frame with every period of the list, each carrying the switch of the mode.
     */
    public static CEDevData toCEDevData(List<K6_NoDisturb> noDisturbs, int onoff) {
        byte[] bytes = new byte[getItemSize() * noDisturbs.size()];
        for (int i = 0; i < noDisturbs.size(); i++) {
            noDisturbs.get(i).onoff = onoff;
            System.arraycopy(noDisturbs.get(i).getBytes(), 0, bytes, i * getItemSize(), getItemSize());
        }
        CEDevData data = new CEDevData(1, 107);
        data.setItemL(getItemSize());
        data.setItemNumber(noDisturbs.size());
        data.setData(bytes);
        return data;
    }

    public static int getItemSize() {
        return 5;
    }

    public byte[] getBytes() {
        return new byte[]{(byte) onoff, (byte) start_time_hour, (byte) start_time_min, (byte) end_time_hour, (byte) end_time_min};
    }

    public int getOnoff() {
        return onoff;
    }

    public int getStart_time_hour() {
        return start_time_hour;
    }

    public int getStart_time_min() {
        return start_time_min;
    }

    public int getEnd_time_hour() {
        return end_time_hour;
    }

    public int getEnd_time_min() {
        return end_time_min;
    }

    @Override
    public CEDevData toCEDevData() {
        return toCEDevData(Collections.singletonList(this), onoff);
    }
}
