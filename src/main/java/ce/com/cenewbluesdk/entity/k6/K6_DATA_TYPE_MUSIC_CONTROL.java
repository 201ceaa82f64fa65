package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 音乐控制: a command byte and what goes with it. The watch sends commands (7 asks for the track name, 8 and 9
 * turn the volume up and down, 10 asks for the volume, the others are player keys), which arrive as an Integer
 * under RCVD_MUSIC_CONTROL; the app answers 7 with the track name in UTF-8 and 10 with the volume in one byte.
 * Frame: cmd 1, dataType 117, one item of 1 + data bytes.
 */
public class K6_DATA_TYPE_MUSIC_CONTROL extends BaseData implements Serializable {

    private int cmd;
    private byte[] data;

    public K6_DATA_TYPE_MUSIC_CONTROL(int cmd, byte[] data) {
        this.cmd = cmd;
        this.data = data == null ? new byte[0] : data;
    }

    public K6_DATA_TYPE_MUSIC_CONTROL(byte[] data) {
        this(data[0] & 0xff, Arrays.copyOfRange(data, 1, data.length));
    }

    public byte[] getBytes() {
        byte[] bytes = new byte[1 + data.length];
        bytes[0] = (byte) cmd;
        System.arraycopy(data, 0, bytes, 1, data.length);
        return bytes;
    }

    public int getCmd() {
        return cmd;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public CEDevData toCEDevData() {
        byte[] bytes = getBytes();
        CEDevData ceDevData = new CEDevData(1, 117);
        ceDevData.setItemL(bytes.length);
        ceDevData.setItemNumber(1);
        ceDevData.setData(bytes);
        return ceDevData;
    }
}
