package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 血氧: one blood-oxygen reading, its time in seconds since 1970 (4 bytes) and the saturation in percent
 * (1 byte); a time of 0 ends the test. Frame: cmd 1, dataType 123, itemNumber readings of 5 bytes, watch to
 * app under RCVD_DATA_TYPE_REAL_O2 as an ArrayList.
 */
public class K6_DATA_TYPE_REAL_O2 extends BaseData implements Serializable {

    private int time;
    private int o2;

    public K6_DATA_TYPE_REAL_O2(int time, int o2) {
        this.time = time;
        this.o2 = o2;
    }

    public K6_DATA_TYPE_REAL_O2(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        time = buffer.getInt();
        o2 = buffer.get() & 0xff;
    }

    /**
     * The readings of a frame, one per 5 bytes.
     */
    public static ArrayList<K6_DATA_TYPE_REAL_O2> parse(byte[] data) {
        ArrayList<K6_DATA_TYPE_REAL_O2> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_DATA_TYPE_REAL_O2(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    public static int getItemSize() {
        return 5;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putInt(time).put((byte) o2).array();
    }

    public boolean isEnd() {
        return time == 0;
    }

    public int getTime() {
        return time;
    }

    public int getO2() {
        return o2;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 123);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
