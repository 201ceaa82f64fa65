package ce.com.cenewbluesdk;

/**
 * SDK constants and byte helpers.
 */
public class CEBC {

    /**
     * Bytes as upper-case hex, two digits each, no separator.
     */
    public static String byte2hex(byte[] b) {
        if (b == null) return "";
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(Character.toUpperCase(Character.forDigit((x >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(x & 0xF, 16)));
        }
        return sb.toString();
    }
}
