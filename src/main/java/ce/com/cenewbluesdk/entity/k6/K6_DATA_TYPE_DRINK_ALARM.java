/*
 * Holds the drink-reminder settings as six ints and turns them into, or reads them from, the
 * six-byte wire item, one field per byte in constructor order. The byte-array constructor reads
 * bytes 0 to 5 as unsigned values, and getBytes writes them back in the same order, so a value
 * round-trips only when it lies in 0 to 255.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 喝水提醒: the switch, the start and end of the daily window (hour, minute) and the interval in minutes
 * between reminders, one byte each. Frame: cmd 1, dataType 128, one item of 6 bytes; the app sets it and the
 * watch reports it under RCVD_K6_DATA_TYPE_DRINK_ALARM.
 */
public class K6_DATA_TYPE_DRINK_ALARM extends BaseData implements Serializable {

    private int onoff;
    private int start_hour;
    private int start_min;
    private int end_hour;
    private int end_min;
    private int interval;

    public K6_DATA_TYPE_DRINK_ALARM(int onoff, int start_hour, int start_min, int end_hour, int end_min, int interval) {
        this.onoff = onoff;
        this.start_hour = start_hour;
        this.start_min = start_min;
        this.end_hour = end_hour;
        this.end_min = end_min;
        this.interval = interval;
    }

    public K6_DATA_TYPE_DRINK_ALARM(byte[] data) {
        // Masks each byte with 0xff so a byte such as 0xC8 reads as 200, not -56; data shorter
        // than 6 bytes throws ArrayIndexOutOfBoundsException.
        this(data[0] & 0xff, data[1] & 0xff, data[2] & 0xff, data[3] & 0xff, data[4] & 0xff, data[5] & 0xff);
    }

    public static int getItemSize() {
        return 6;
    }

    public byte[] getBytes() {
        // The (byte) casts keep only the low 8 bits: an interval of 300 goes out as 44 and reads
        // back as 44.
        return new byte[]{(byte) onoff, (byte) start_hour, (byte) start_min, (byte) end_hour, (byte) end_min, (byte) interval};
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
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

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public CEDevData toCEDevData() {
        // With itemNumber 1 and itemL 6, data is exactly the six bytes getBytes returns.
        CEDevData data = new CEDevData(1, 128);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
