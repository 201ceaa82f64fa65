package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 设备信息: what the watch is and runs: the customer id and the hardware id (2 bytes each), the code, picture
 * and font versions (1 byte each). Frame: cmd 1, dataType 110, one item of 7 bytes, watch to app under
 * RCVD_DEVINFO.
 */
public class K6_DevInfoStruct extends BaseData implements Serializable {

    private int customer_id;
    private int hardware_id;
    private int code_id;
    private int picture_id;
    private int font_id;

    public K6_DevInfoStruct(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        customer_id = buffer.getShort() & 0xffff;
        hardware_id = buffer.getShort() & 0xffff;
        code_id = buffer.get() & 0xff;
        picture_id = buffer.get() & 0xff;
        font_id = buffer.get() & 0xff;
    }

    public static int getItemSize() {
        return 7;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putShort((short) customer_id)
                .putShort((short) hardware_id).put((byte) code_id).put((byte) picture_id).put((byte) font_id).array();
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public int getHardware_id() {
        return hardware_id;
    }

    public int getCode_id() {
        return code_id;
    }

    public int getPicture_id() {
        return picture_id;
    }

    public int getFont_id() {
        return font_id;
    }

    /**
     * The firmware version the update server knows, customer.hardware.code.picture.font, e.g. "1.1.1.3.0".
     */
    public String getSoftwareVer() {
        return customer_id + "." + hardware_id + "." + code_id + "." + picture_id + "." + font_id;
    }

    @Override
    public String toString() {
        return getSoftwareVer();
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 110);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
