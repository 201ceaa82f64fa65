package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 心电: one ECG sample, its time in seconds since 1970 (4 bytes), the heart rate (1 byte) and the signal
 * (2 bytes, signed); a time of 0 ends the test. Frame: cmd 1, dataType 125, itemNumber samples of 7 bytes,
 * watch to app under RCVD_DATA_TYPE_REAL_ECG as an ArrayList.
 */
public class K6_DATA_TYPE_REAL_ECG extends BaseData implements Serializable {

    private int time;
    private int heart;
    private int ecg;

    public K6_DATA_TYPE_REAL_ECG(int time, int heart, int ecg) {
        this.time = time;
        this.heart = heart;
        this.ecg = ecg;
    }

    public K6_DATA_TYPE_REAL_ECG(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        time = buffer.getInt();
        heart = buffer.get() & 0xff;
        ecg = buffer.getShort();
    }

    /**
     * The samples of a frame, one per 7 bytes.
     */
    public static ArrayList<K6_DATA_TYPE_REAL_ECG> parse(byte[] data) {
        ArrayList<K6_DATA_TYPE_REAL_ECG> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_DATA_TYPE_REAL_ECG(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    public static int getItemSize() {
        return 7;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putInt(time).put((byte) heart)
                .putShort((short) ecg).array();
    }

    public int getTime() {
        return time;
    }

    public int getHeart() {
        return heart;
    }

    public int getEcg() {
        return ecg;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 125);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
