package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 功能支持: what the watch supports, as bits of a 4-byte mask: bit 0 ECG, 1 blood oxygen, 2 blood pressure,
 * 3 contacts, 4 the menstrual cycle, 5 the new weather codes (10-23 and 100 as the app has them, not 0-4).
 * Frame: cmd 1, dataType 22, one item of 4 bytes, watch to app under RCVD_DATA_TYPE_FUNCTION_CONTROL.
 */
public class K6_DATA_TYPE_FUNCTION_CONTROL extends BaseData implements Serializable {

    private int functions;

    public K6_DATA_TYPE_FUNCTION_CONTROL(byte[] data) {
        functions = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static int getItemSize() {
        return 4;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putInt(functions).array();
    }

    private boolean has(int bit) {
        return (functions >> bit & 1) == 1;
    }

    public boolean isHasEcg() {
        return has(0);
    }

    public boolean isHasO2() {
        return has(1);
    }

    public boolean isHasBp() {
        return has(2);
    }

    public boolean isHasContacts() {
        return has(3);
    }

    public boolean isHasWomanStage() {
        return has(4);
    }

    public boolean isNewType() {
        return has(5);
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 22);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
