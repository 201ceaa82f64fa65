/*
 * Checks CEProtocolB's packet layer on its own. getSendPackets splits a CEDevData frame into
 * packets no larger than the static MTU. One CEProtocolB instance collects packets in receive,
 * returning null until a frame is complete and then the frame with its header fields and data. Bad
 * input must give null without blocking the frame that follows.
 */
package ce.com.cenewbluesdk.queue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ce.com.cenewbluesdk.entity.CEDevData;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CEProtocolBTest {

    @After
    public void restoreMtu() {
        CEProtocolB.MTU = 20;
    }

    /**
     * Command 1, data type 136 and 10-byte items; the data is i × 7 per byte, so any byte that
     * moves or goes missing changes the array.
     */
    private static CEDevData frame(int size) {
        CEDevData devData = new CEDevData(1, 136);
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 7);
        devData.setData(data);
        devData.setItemL(10);
        devData.setItemNumber(size / 10);
        return devData;
    }

    @Test
    public void aFrameLargerThanTheMtuGoesInPacketsAndComesBackWhole() {
        CEProtocolB.MTU = 20;
        CEDevData sent = frame(50);
        List<byte[]> packets = CEProtocolB.getSendPackets(sent);
        // At an MTU of 20, 50 bytes of data take four packets, as asserted.
        assertEquals(4, packets.size());
        CEProtocolB protocolB = new CEProtocolB();
        for (int i = 0; i < 3; i++) {
            assertTrue(packets.get(i).length <= 20);
            // The same instance must return null for each of the first three packets, because the
            // frame is not complete yet.
            assertNull(protocolB.receive(packets.get(i)));
        }
        CEDevData received = protocolB.receive(packets.get(3));
        assertEquals(1, received.getCmd());
        assertEquals(136, received.getDataType());
        assertEquals(10, received.getItemL());
        assertEquals(5, received.getItemNumber());
        assertArrayEquals(sent.getData(), received.getData());
    }

    @Test
    public void aCorruptFrameOrAStrayPacketIsDroppedAndTheNextFrameStillArrives() {
        // At 480, a 30-byte frame fits in a single packet.
        CEProtocolB.MTU = 480;
        CEProtocolB protocolB = new CEProtocolB();
        byte[] corrupt = CEProtocolB.getSendPackets(frame(30)).get(0);
        // Changing one byte inside the packet must make receive reject the whole frame.
        corrupt[20]++;
        assertNull(protocolB.receive(corrupt));
        assertNull(protocolB.receive(new byte[]{1, 2, 3}));
        // A new, intact frame is still accepted after both the corrupt packet and the 3-byte
        // stray.
        CEDevData received = protocolB.receive(CEProtocolB.getSendPackets(frame(30)).get(0));
        assertArrayEquals(frame(30).getData(), received.getData());
    }
}
