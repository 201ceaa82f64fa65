package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 音乐信息: the phone's player state for the watch's music screen: playing (1) or not (0), the volume (0-100),
 * one byte each, then the track name in UTF-8. Frame: cmd 1, dataType 118, one item of 2 + name bytes,
 * app to watch.
 */
public class K6_MusicInfo extends BaseData implements Serializable {

    private int playState;
    private int volume;
    private String name;

    public K6_MusicInfo(int playState, int volume, String name) {
        this.playState = playState;
        this.volume = volume;
        this.name = name == null ? "" : name;
    }

    public K6_MusicInfo(byte[] data) {
        this(data[0] & 0xff, data[1] & 0xff, new String(Arrays.copyOfRange(data, 2, data.length), StandardCharsets.UTF_8));
    }

    public byte[] getBytes() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[2 + nameBytes.length];
        bytes[0] = (byte) playState;
        bytes[1] = (byte) volume;
        System.arraycopy(nameBytes, 0, bytes, 2, nameBytes.length);
        return bytes;
    }

    @Override
    public CEDevData toCEDevData() {
        byte[] bytes = getBytes();
        CEDevData data = new CEDevData(1, 118);
        data.setItemL(bytes.length);
        data.setItemNumber(1);
        data.setData(bytes);
        return data;
    }
}
