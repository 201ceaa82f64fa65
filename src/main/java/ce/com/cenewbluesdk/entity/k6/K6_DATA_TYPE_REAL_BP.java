package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 血压: one blood-pressure reading, its time in seconds since 1970 (4 bytes), the systolic and the diastolic
 * pressure in mmHg (1 byte each); a time of 0 ends the test. Frame: cmd 1, dataType 124, itemNumber readings
 * of 6 bytes, watch to app under RCVD_DATA_TYPE_REAL_BP as an ArrayList.
 */
public class K6_DATA_TYPE_REAL_BP extends BaseData implements Serializable {

    private int time;
    private int systolicPressure;
    private int diastolicPressure;

    public K6_DATA_TYPE_REAL_BP(int time, int systolicPressure, int diastolicPressure) {
        this.time = time;
        this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure;
    }

    public K6_DATA_TYPE_REAL_BP(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        time = buffer.getInt();
        systolicPressure = buffer.get() & 0xff;
        diastolicPressure = buffer.get() & 0xff;
    }

    /**
     * The readings of a frame, one per 6 bytes.
     */
    public static ArrayList<K6_DATA_TYPE_REAL_BP> parse(byte[] data) {
        ArrayList<K6_DATA_TYPE_REAL_BP> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_DATA_TYPE_REAL_BP(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    public static int getItemSize() {
        return 6;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putInt(time)
                .put((byte) systolicPressure).put((byte) diastolicPressure).array();
    }

    public boolean isEnd() {
        return time == 0;
    }

    public int getTime() {
        return time;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 124);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
