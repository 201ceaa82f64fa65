package ce.com.cenewbluesdk.queue;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.uitl.Lg;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames a CEDevData for the watch and puts received frames back together. A frame is an 11-byte
 * header and the data, numbers little-endian:
 * <pre>
 * 0     HEAD (0xFE)
 * 1-2   data length
 * 3-4   check: the sum of the data bytes, low 16 bits
 * 5     data type
 * 6     cmd
 * 7-8   itemL
 * 9-10  itemNumber
 * 11-   data
 * </pre>
 * The frame travels in packets of at most MTU bytes, in order; only the first one starts with the
 * header.
 */
public class CEProtocolB {

    /**
     * Bytes one packet may carry; set from the MTU that the connection negotiates.
     */
    public static int MTU = 20;

    public static final int HEAD = 0xFE;
    public static final int HEADER_LENGTH = 11;

    private byte[] frame;
    private int received;

    public static byte[] toFrame(CEDevData devData) {
        byte[] data = devData.getData() == null ? new byte[0] : devData.getData();
        byte[] frame = new byte[HEADER_LENGTH + data.length];
        frame[0] = (byte) HEAD;
        putShort(frame, 1, data.length);
        putShort(frame, 3, check(data, 0, data.length));
        frame[5] = (byte) devData.getDataType();
        frame[6] = (byte) devData.getCmd();
        putShort(frame, 7, devData.getItemL());
        putShort(frame, 9, devData.getItemNumber());
        System.arraycopy(data, 0, frame, HEADER_LENGTH, data.length);
        return frame;
    }

    /**
     * The frame of devData cut into packets of at most MTU bytes.
     */
    public static List<byte[]> getSendPackets(CEDevData devData) {
        byte[] frame = toFrame(devData);
        List<byte[]> packets = new ArrayList<>();
        for (int i = 0; i < frame.length; i += MTU) {
            byte[] packet = new byte[Math.min(MTU, frame.length - i)];
            System.arraycopy(frame, i, packet, 0, packet.length);
            packets.add(packet);
        }
        return packets;
    }

    /**
     * Takes the next received packet. Returns the frame once its last packet is in, else null. A
     * packet that starts no frame, and a frame whose check fails, are dropped.
     */
    public CEDevData receive(byte[] packet) {
        if (frame == null) {
            if (packet.length < HEADER_LENGTH || (packet[0] & 0xFF) != HEAD) {
                Lg.e("CEProtocolB", "dropped a packet that starts no frame");
                return null;
            }
            frame = new byte[HEADER_LENGTH + getShort(packet, 1)];
            received = 0;
        }
        int length = Math.min(packet.length, frame.length - received);
        System.arraycopy(packet, 0, frame, received, length);
        received += length;
        if (received < frame.length) {
            return null;
        }
        byte[] whole = frame;
        frame = null;
        int dataLength = whole.length - HEADER_LENGTH;
        if (getShort(whole, 3) != check(whole, HEADER_LENGTH, dataLength)) {
            Lg.e("CEProtocolB", "dropped a frame whose check fails, data type " + (whole[5] & 0xFF));
            return null;
        }
        CEDevData devData = new CEDevData(whole[6] & 0xFF, whole[5] & 0xFF);
        devData.setItemL(getShort(whole, 7));
        devData.setItemNumber(getShort(whole, 9));
        byte[] data = new byte[dataLength];
        System.arraycopy(whole, HEADER_LENGTH, data, 0, dataLength);
        devData.setData(data);
        return devData;
    }

    /**
     * Forgets a frame half received, as when the link drops.
     */
    public void reset() {
        frame = null;
    }

    private static int check(byte[] bytes, int from, int length) {
        int sum = 0;
        for (int i = from; i < from + length; i++) {
            sum += bytes[i] & 0xFF;
        }
        return sum & 0xFFFF;
    }

    private static void putShort(byte[] bytes, int at, int value) {
        bytes[at] = (byte) value;
        bytes[at + 1] = (byte) (value >> 8);
    }

    private static int getShort(byte[] bytes, int at) {
        return (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8;
    }
}
