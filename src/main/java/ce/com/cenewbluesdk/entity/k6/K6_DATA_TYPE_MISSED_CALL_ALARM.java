/*
 * Holds one byte behind int getters and setters that mask it to 0–255, serializes it as a one-byte
 * array, and wraps that array as a one-item CEDevData record with command 1 and data type 136.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

public class K6_DATA_TYPE_MISSED_CALL_ALARM extends BaseData implements Serializable {

    byte onoff;

    public K6_DATA_TYPE_MISSED_CALL_ALARM() {
    }

    public K6_DATA_TYPE_MISSED_CALL_ALARM(int onoff) {
        // Masking keeps only the low 8 bits, so 257 is stored as 1; getOnoff turns the stored byte
        // back into the range 0–255.
        this.onoff = (byte) (onoff & 0xff);
    }

    public K6_DATA_TYPE_MISSED_CALL_ALARM(byte[] onoff) {
        // Reads only the first element, so an empty array throws ArrayIndexOutOfBoundsException.
        this.onoff = onoff[0];
    }

    public static int getItemSize() {
        return 1;
    }

    public byte[] getBytes() {
        byte[] data = new byte[getItemSize()];
        data[0] = onoff;
        return data;
    }

    public int getOnoff() {
        return onoff & 0xff;
    }

    public void setOnoff(int onoff) {
        this.onoff = (byte) (onoff & 0xff);
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData ceDevData = new CEDevData();
        ceDevData.setCmd(1);
        ceDevData.setDataType(136);
        ceDevData.setData(getBytes());
        ceDevData.setItemL(getItemSize());
        ceDevData.setItemNumber(1);

        return ceDevData;
    }
}
