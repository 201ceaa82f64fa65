package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 表盘信息: how the watch draws its custom face: where the time stands, what shows above and below it (1 byte
 * each) and the text colour as BGR565 (2 bytes). The app asks for it with cmd 1 on dataType 132; the watch
 * answers with cmd 2 on the same data type, one item of 5 bytes, under RCVD_DATA_TYPE_WATCH_FACE_INFO.
 */
public class K6_DATA_TYPE_WATCH_FACE_INFO_CMD2 extends BaseData implements Serializable {

    private int time_pos;
    private int time_up;
    private int time_down;
    private int color;

    public K6_DATA_TYPE_WATCH_FACE_INFO_CMD2(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        time_pos = buffer.get() & 0xff;
        time_up = buffer.get() & 0xff;
        time_down = buffer.get() & 0xff;
        color = buffer.getShort() & 0xffff;
    }

    public static int getItemSize() {
        return 5;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).put((byte) time_pos).put((byte) time_up)
                .put((byte) time_down).putShort((short) color).array();
    }

    public int getTime_pos() {
        return time_pos;
    }

    public int getTime_up() {
        return time_up;
    }

    public int getTime_down() {
        return time_down;
    }

    public int getColor() {
        return color;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(2, 132);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
