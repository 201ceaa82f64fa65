package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 闹钟: the week mask (bit 0 Sunday to bit 6 Saturday; 0x7F shown as no repeat), hour, minute and switch, one
 * byte each, then the name in 20 bytes, zero-padded. Frame: cmd 1, dataType 104, one item of 24 bytes per
 * alarm, the whole list in one frame; the app sets it and the watch reports its list under RCVD_ALARM.
 */
public class K6_SendAlarmInfoStruct extends BaseData implements Serializable {

    /**
     * The device type of the bound watch, set by the app when it binds or starts.
     */
    public static int pidType;

    private byte week_repeat;
    private byte hour;
    private byte min;
    private byte switchState;
    private byte[] name = new byte[20];

    public K6_SendAlarmInfoStruct(byte week_repeat, byte hour, byte min, byte switchState, String name) {
        this.week_repeat = week_repeat;
        this.hour = hour;
        this.min = min;
        this.switchState = switchState;
        byte[] bytes = name.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, this.name, 0, Math.min(bytes.length, 20));
    }

    public K6_SendAlarmInfoStruct(byte[] data) {
        week_repeat = data[0];
        hour = data[1];
        min = data[2];
        switchState = data[3];
        name = Arrays.copyOfRange(data, 4, 24);
    }

    /**
     * The alarms of a frame, one per 24 bytes.
     */
    public static ArrayList<K6_SendAlarmInfoStruct> parse(byte[] data) {
        ArrayList<K6_SendAlarmInfoStruct> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_SendAlarmInfoStruct(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    /**
     * One frame with every alarm of the list; an empty list clears the watch's alarms.
     */
    public static CEDevData toCEDevData(List<K6_SendAlarmInfoStruct> alarms) {
        byte[] bytes = new byte[getItemSize() * alarms.size()];
        for (int i = 0; i < alarms.size(); i++) {
            System.arraycopy(alarms.get(i).getBytes(), 0, bytes, i * getItemSize(), getItemSize());
        }
        CEDevData data = new CEDevData(1, 104);
        data.setItemL(getItemSize());
        data.setItemNumber(alarms.size());
        data.setData(bytes);
        return data;
    }

    public static int getItemSize() {
        return 24;
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[getItemSize()];
        bytes[0] = week_repeat;
        bytes[1] = hour;
        bytes[2] = min;
        bytes[3] = switchState;
        System.arraycopy(name, 0, bytes, 4, Math.min(name.length, 20));
        return bytes;
    }

    public byte getWeek_repeat() {
        return week_repeat;
    }

    public void setWeek_repeat(byte week_repeat) {
        this.week_repeat = week_repeat;
    }

    public int getHour() {
        return hour & 0xff;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min & 0xff;
    }

    public void setMin(byte min) {
        this.min = min;
    }

    public byte getSwitchState() {
        return switchState;
    }

    public void setSwitchState(byte switchState) {
        this.switchState = switchState;
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    @Override
    public CEDevData toCEDevData() {
        return toCEDevData(Collections.singletonList(this));
    }
}
