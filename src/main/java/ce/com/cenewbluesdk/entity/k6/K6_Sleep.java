package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 睡眠: one change of sleep state, its time in seconds since 1970 (4 bytes) and the state it starts (1 byte:
 * 1 falls asleep, 2 deep, 3 light, 4 wakes up). Frame: cmd 1, dataType 113, itemNumber records of 5 bytes,
 * watch to app under RCVD_SLEEP_DATA as an ArrayList.
 */
public class K6_Sleep extends BaseData implements Serializable {

    private int sleepTime;
    private int sleepType;

    public K6_Sleep(int sleepTime, int sleepType) {
        this.sleepTime = sleepTime;
        this.sleepType = sleepType;
    }

    public K6_Sleep(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        sleepTime = buffer.getInt();
        sleepType = buffer.get() & 0xff;
    }

    /**
     * The records of a frame, one per 5 bytes.
     */
    public static ArrayList<K6_Sleep> parse(byte[] data) {
        ArrayList<K6_Sleep> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_Sleep(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    public static int getItemSize() {
        return 5;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putInt(sleepTime).put((byte) sleepType).array();
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public int getSleepType() {
        return sleepType;
    }

    @Override
    public String toString() {
        return sleepTime + ":" + sleepType;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 113);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
