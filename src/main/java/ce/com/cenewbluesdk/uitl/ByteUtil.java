package ce.com.cenewbluesdk.uitl;

/**
 * Number and byte conversions of the watch protocol, which is little-endian: the low byte comes first.
 */
public class ByteUtil {

    /**
     * An int as 4 bytes, low byte first.
     */
    public static byte[] intToByte(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * The low 16 bits of an int as 2 bytes, low byte first.
     */
    public static byte[] int2bytes2(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /**
     * Two bytes, low byte first, as an unsigned value.
     */
    public static int byte2ToInt(byte[] bytes) {
        return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
    }

    /**
     * One byte as an unsigned value.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Up to four bytes, low byte first, as one value; one byte gives 0 to 255.
     */
    public static int byteToInt(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = value << 8 | (bytes[i] & 0xFF);
        }
        return value;
    }
}
