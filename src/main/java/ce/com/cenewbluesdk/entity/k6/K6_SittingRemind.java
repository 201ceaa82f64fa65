/*
 * Converts the sitting-reminder setting between its seven-byte wire form and fields. The byte
 * constructor reads one byte per field in declaration order, and getBytes writes the fields back
 * in that same order. toCEDevData wraps those bytes as a single-item frame, and the setters let a
 * reported setting be edited before it is sent again.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 久坐提醒: the switch, the repeat flag (1 every day), the minutes of sitting before a reminder, and the daily
 * window from start hour:minute to end hour:minute, one byte each. Frame: cmd 1, dataType 106, one item of
 * 7 bytes; the app sets it and the watch reports it under RCVD_SITTING_REMIND.
 */
public class K6_SittingRemind extends BaseData implements Serializable {

    private int switch_flag;
    private int repeat_flag;
    private int interval;
    private int start_hour;
    private int start_min;
    private int end_hour;
    private int end_min;

    /**
     * The arguments follow the wire order, because the byte constructor passes data[0] through
     * data[6] here by position.
     */
    public K6_SittingRemind(int switch_flag, int repeat_flag, int interval, int start_hour, int start_min, int end_hour, int end_min) {
        this.switch_flag = switch_flag;
        this.repeat_flag = repeat_flag;
        this.interval = interval;
        this.start_hour = start_hour;
        this.start_min = start_min;
        this.end_hour = end_hour;
        this.end_min = end_min;
    }

    public K6_SittingRemind(byte[] data) {
        // Masking with 0xff reads each byte as 0-255, so 0xB4 gives 180 rather than -76. data
        // needs at least 7 bytes or an ArrayIndexOutOfBoundsException is thrown.
        this(data[0] & 0xff, data[1] & 0xff, data[2] & 0xff, data[3] & 0xff, data[4] & 0xff, data[5] & 0xff, data[6] & 0xff);
    }

    public static int getItemSize() {
        return 7;
    }

    public byte[] getBytes() {
        // Each cast keeps only the low 8 bits, so an interval of 300 goes out as 44. Values must
        // stay within 0-255 to round-trip.
        return new byte[]{(byte) switch_flag, (byte) repeat_flag, (byte) interval, (byte) start_hour, (byte) start_min, (byte) end_hour, (byte) end_min};
    }

    public int getSwitch_flag() {
        return switch_flag;
    }

    public void setSwitch_flag(int switch_flag) {
        this.switch_flag = switch_flag;
    }

    public int getRepeat_flag() {
        return repeat_flag;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getStart_hour() {
        return start_hour;
    }

    public void setStart_hour(int start_hour) {
        this.start_hour = start_hour;
    }

    public int getStart_min() {
        return start_min;
    }

    public void setStart_min(int start_min) {
        this.start_min = start_min;
    }

    public int getEnd_hour() {
        return end_hour;
    }

    public void setEnd_hour(int end_hour) {
        this.end_hour = end_hour;
    }

    public int getEnd_min() {
        return end_min;
    }

    public void setEnd_min(int end_min) {
        this.end_min = end_min;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 106);
        // The item length matches the 7 bytes of getBytes, and one item makes up the whole frame.
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
