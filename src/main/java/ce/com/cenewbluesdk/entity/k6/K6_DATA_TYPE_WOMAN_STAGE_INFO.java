package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 生理周期: the mode, the start of the last period (milliseconds here, seconds on the wire), the days a period
 * lasts, the days of a cycle, the reminder switch, the reminder time as {minute, hour}, and the switches of the
 * period-start, ovulation, ovulation-day and ovulation-end reminders.
 * Layout: mode 1, time 4, day_num 1, peroid 1, remind_onoff 1, remind_time 2, four switches 1 each.
 * Frame: cmd 1, dataType 129, one item of 15 bytes; the app sets it and the watch reports it under
 * RCVD_K6_DATA_TYPE_WOMAN_STAGE_INFO.
 */
public class K6_DATA_TYPE_WOMAN_STAGE_INFO extends BaseData implements Serializable {

    private int mode;
    private long time;
    private int day_num;
    private int peroid;
    private int remind_onoff;
    private byte[] remind_time;
    private int period_start_remind;
    private int ovulation_remind;
    private int ovulation_day_remind;
    private int ovulation_end_remind;

    public K6_DATA_TYPE_WOMAN_STAGE_INFO(int mode, long time, int day_num, int peroid, int remind_onoff, byte[] remind_time,
                                         int period_start_remind, int ovulation_remind, int ovulation_day_remind, int ovulation_end_remind) {
        this.mode = mode;
        this.time = time;
        this.day_num = day_num;
        this.peroid = peroid;
        this.remind_onoff = remind_onoff;
        this.remind_time = remind_time;
        this.period_start_remind = period_start_remind;
        this.ovulation_remind = ovulation_remind;
        this.ovulation_day_remind = ovulation_day_remind;
        this.ovulation_end_remind = ovulation_end_remind;
    }

    public K6_DATA_TYPE_WOMAN_STAGE_INFO(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        mode = buffer.get() & 0xff;
        time = (buffer.getInt() & 0xffffffffL) * 1000L;
        day_num = buffer.get() & 0xff;
        peroid = buffer.get() & 0xff;
        remind_onoff = buffer.get() & 0xff;
        remind_time = new byte[2];
        buffer.get(remind_time);
        period_start_remind = buffer.get() & 0xff;
        ovulation_remind = buffer.get() & 0xff;
        ovulation_day_remind = buffer.get() & 0xff;
        ovulation_end_remind = buffer.get() & 0xff;
    }

    public static int getItemSize() {
        return 15;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) mode).putInt((int) (time / 1000)).put((byte) day_num).put((byte) peroid)
                .put((byte) remind_onoff).put(remind_time, 0, 2).put((byte) period_start_remind)
                .put((byte) ovulation_remind).put((byte) ovulation_day_remind).put((byte) ovulation_end_remind).array();
    }

    public int getMode() {
        return mode;
    }

    public long getTime() {
        return time;
    }

    public int getDay_num() {
        return day_num;
    }

    public int getPeroid() {
        return peroid;
    }

    public int getRemind_onoff() {
        return remind_onoff;
    }

    public byte[] getRemind_time() {
        return remind_time;
    }

    public int getPeriod_start_remind() {
        return period_start_remind;
    }

    public int getOvulation_remind() {
        return ovulation_remind;
    }

    public int getOvulation_day_remind() {
        return ovulation_day_remind;
    }

    public int getOvulation_end_remind() {
        return ovulation_end_remind;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 129);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
