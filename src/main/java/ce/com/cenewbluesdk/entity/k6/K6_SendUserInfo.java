package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 用户信息: sex (1 byte, as the app stores it), age in years (1 byte), height in cm and weight in kg (2 bytes
 * each, little-endian). Frame: cmd 1, dataType 102, one item of 6 bytes, app to watch.
 */
public class K6_SendUserInfo extends BaseData implements Serializable {

    private int sex;
    private int age;
    private int height;
    private int weight;

    public K6_SendUserInfo(int sex, int age, int height, int weight) {
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }

    public K6_SendUserInfo(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        sex = buffer.get() & 0xff;
        age = buffer.get() & 0xff;
        height = buffer.getShort() & 0xffff;
        weight = buffer.getShort() & 0xffff;
    }

    public static int getItemSize() {
        return 6;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) sex).put((byte) age).putShort((short) height).putShort((short) weight).array();
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 102);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
