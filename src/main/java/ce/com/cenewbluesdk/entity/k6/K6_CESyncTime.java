package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.TimeZone;

/**
 * 同步时间: the phone's time in seconds since 1970 (4 bytes), its time-zone offset in minutes (2 bytes, signed)
 * and the time format (1 byte, 0 for 12-hour, 1 for 24-hour). Frame: cmd 1, dataType 101, one item of
 * 7 bytes; the app sets it, and the watch reports its time format on the same data type under RCVD_TIME_TYPE.
 */
public class K6_CESyncTime extends BaseData implements Serializable {

    private int time;
    private int timeZone;
    private int timeFormat;

    public K6_CESyncTime(int time, int timeZone, int timeFormat) {
        this.time = time;
        this.timeZone = timeZone;
        this.timeFormat = timeFormat;
    }

    public K6_CESyncTime(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        time = buffer.getInt();
        timeZone = buffer.getShort();
        timeFormat = buffer.get() & 0xff;
    }

    /**
     * The time now, in the phone's time zone, with the 12-hour format until setTimeFormat says otherwise.
     */
    public static K6_CESyncTime getCurrentTime() {
        long now = System.currentTimeMillis();
        return new K6_CESyncTime((int) (now / 1000), TimeZone.getDefault().getOffset(now) / 60000, 0);
    }

    public static int getItemSize() {
        return 7;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(time).putShort((short) timeZone).put((byte) timeFormat).array();
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 101);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
