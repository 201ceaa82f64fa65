package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 心率: one heart-rate reading, its time in seconds since 1970 (4 bytes) and the beats per minute (1 byte).
 * Frame: cmd 1, itemNumber readings of 5 bytes, watch to app as an ArrayList: dataType 114 for the day's
 * readings under RCVD_DAILY_HEART, dataType 115 for a workout's under RCVD_SPORT_HEART.
 */
public class K6_HeartStruct extends BaseData implements Serializable {

    private int time;
    private int heartNums;

    public K6_HeartStruct(int time, int heartNums) {
        this.time = time;
        this.heartNums = heartNums;
    }

    public K6_HeartStruct(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        time = buffer.getInt();
        heartNums = buffer.get() & 0xff;
    }

    /**
     * The readings of a frame, one per 5 bytes.
     */
    public static ArrayList<K6_HeartStruct> parse(byte[] data) {
        ArrayList<K6_HeartStruct> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_HeartStruct(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    public static int getItemSize() {
        return 5;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putInt(time).put((byte) heartNums).array();
    }

    public int getTime() {
        return time;
    }

    public int getHeartNums() {
        return heartNums;
    }

    /**
     * A frame of the day's readings; a workout's reading goes with its data type set to 115.
     */
    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 114);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
