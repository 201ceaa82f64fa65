/*
 * Runs CEDevK6Proxy against StubWatch under Robolectric. Before each test a proxy connects to the
 * stub, and every Message its handler gets is copied into messages. Tests then drive the proxy or
 * the stub and idle the main looper so that queued work and callbacks run. Results are read
 * through last, which finds the newest message for an action, through result listeners, and
 * through the commands and files the stub recorded. CEProtocolB.MTU is static and raised by
 * connecting, so it is reset after each test.
 */
package ce.com.cenewbluesdk.proxy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.queue.CEProtocolB;
import ce.com.cenewbluesdk.scan.CEScanDev_4_Android5;
import ce.com.cenewbluesdk.scan.K6ManufacturerInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.watch.StubWatch;

/** The link to the watch stand-in: scan, connection through CEBlueTooth_5, frames both ways. */
@RunWith(RobolectricTestRunner.class)
public class K6LinkTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Copies are kept because Android recycles a Message after handleMessage returns, which would
     * wipe the fields the assertions read later.
     */
    private final List<Message> messages = new ArrayList<>();
    private StubWatch watch;
    private CEDevK6Proxy proxy;

    @Before
    public void connect() {
        watch = StubWatch.start();
        proxy = new CEDevK6Proxy(RuntimeEnvironment.getApplication());
        proxy.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        });
        proxy.connectDev(StubWatch.ADDRESS);
        // The connection proceeds only as the main looper runs, so without this idle each test
        // would start before the link is up.
        idle();
    }

    @After
    public void restoreMtu() {
        // Puts back 20, because the connection left 480 in this static field and the next test
        // must not inherit it.
        CEProtocolB.MTU = 20;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Message last(String action) {
        // Scans from the end so the newest message for an action wins; what holds the action
        // string's hashCode.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).what == action.hashCode()) return messages.get(i);
        }
        throw new AssertionError("no " + action);
    }

    @Test
    public void theScanFindsTheWatchAndCEBlueTooth5ConnectsPairsAndDisconnects() {
        List<ScanResult> found = new ArrayList<>();
        new CEScanDev_4_Android5(RuntimeEnvironment.getApplication(), (code, result) -> found.add(result)).startScan();
        // The stub's advertised service UUIDs and manufacturer data must decode to the name
        // "1A2B".
        K6ManufacturerInfo info = K6ManufacturerInfo.parse(found.get(0).getScanRecord().getServiceUuids(),
                found.get(0).getScanRecord().getManufacturerSpecificData());
        assertEquals("1A2B", info.name);
        assertEquals(StubWatch.ADDRESS, found.get(0).getDevice().getAddress());

        assertTrue(proxy.isConnectOK());
        // Connecting has raised the shared MTU from 20 to 480.
        assertEquals(480, CEProtocolB.MTU);
        // arg1 is 1 while connected and 0 after disconnecting, as the last assertion shows.
        assertEquals(1, last(K6_Action.RCVD.RCVD_BLUE_CONNECT_STATE_CHANGE).arg1);
        proxy.startPair();
        idle();
        assertEquals(1, last(K6_Action.RCVD.RCVD_PAIR_FINISH).arg1);
        proxy.disConnect();
        idle();
        assertFalse(proxy.isConnectOK());
        assertEquals(0, last(K6_Action.RCVD.RCVD_BLUE_CONNECT_STATE_CHANGE).arg1);
    }

    @Test
    public void aFrameFromTheWatchReachesItsBeanAndComesOutAsItsRcvdMessage() {
        List<Object> results = new ArrayList<>();
        proxy.getK6AnalysiDevManager().addBleDataResultListner(K6_Action.RCVD.RCVD_FIND_PHONE, results::add);
        watch.findPhone(1);
        idle();
        assertEquals(1, last(K6_Action.RCVD.RCVD_FIND_PHONE).arg1);
        // The listener receives the decoded value itself, 1, not the Message.
        assertEquals(1, results.get(0));

        // a sync whose ten sleep records travel in one frame of several packets
        CEProtocolB.MTU = 20;
        byte[] records = new byte[50];
        for (int i = 0; i < 10; i++) {
            // Record i has time 1000 + i × 60 and type 1 to 4, so the tenth time is 1000 + 9 × 60
            // = 1540.
            System.arraycopy(new K6_Sleep(1000 + i * 60, 1 + i % 4).getBytes(), 0, records, i * 5, 5);
        }
        // Takes the command and data type from a K6_Sleep frame, then replaces its data and item
        // count with the ten records.
        CEDevData sleepFrame = new K6_Sleep(0, 0).toCEDevData();
        sleepFrame.setData(records);
        sleepFrame.setItemNumber(10);
        watch.addRecord(sleepFrame);
        // The sync request makes the stub send the records it holds.
        proxy.getSendHelper().sendAsynInfo();
        idle();
        ArrayList<K6_Sleep> sleep = (ArrayList<K6_Sleep>) last(K6_Action.RCVD.RCVD_SLEEP_DATA).getData().getSerializable("data");
        assertEquals(10, sleep.size());
        assertEquals(1540, sleep.get(9).getSleepTime());
        // The sync message must appear as well; last throws if it never came.
        last(K6_Action.RCVD.RCVD_DATA_TYPE_DEV_SYNC);
    }

    @Test
    public void eachKeyHearsOnlyItsOwnFramesAndResults() throws Exception {
        // the face file's answers (sync) and the face's settings (info) go to their own listeners
        List<Object> faceInfo = new ArrayList<>();
        proxy.getK6AnalysiDevManager().addBleDataResultListner(K6_Action.RCVD.RCVD_DATA_TYPE_WATCH_FACE_INFO, faceInfo::add);
        File face = tmp.newFile("face.bin");
        Files.write(face.toPath(), new byte[100]);
        // The request is JSON carrying the path of a 100-byte file of zeros.
        proxy.startFileTrans("{\"filePath\":\"" + face.getPath() + "\"}");
        idle();
        proxy.getSendHelper().getFileDownloadInfo();
        idle();
        // Only the settings answer from getFileDownloadInfo may reach this listener; the file
        // transfer's own answers must not.
        assertEquals(1, faceInfo.size());
        assertTrue(faceInfo.get(0) instanceof K6_DATA_TYPE_WATCH_FACE_INFO_CMD2);

        // an ECG measurement's send result is no language setting's
        List<Integer> language = new ArrayList<>();
        proxy.getSendHelper().addSendDataResultListner(K6_Action.SEND_R.SEND_K6_DATA_TYPE_LANGUAGE_SETTING, language::add);
        proxy.getSendHelper().sendK6_DATA_TYPE_REAL_ECG(1);
        idle();
        // Sending an ECG command must report nothing to the language-setting listener.
        assertEquals(List.of(), language);
    }

    @Test
    public void aCommandReachesTheWatchAndItsResultComesBackAndFailsOnceDisconnected() {
        List<Integer> results = new ArrayList<>();
        proxy.getSendHelper().addSendDataResultListner(K6_Action.SEND_R.SEND_DEV_GOAL, results::add);
        K6_SendGoal goal = new K6_SendGoal(8000, 5000, 300, 480, 60);
        proxy.getSendHelper().sendGoal(goal);
        idle();
        // The stub recorded a command with data type 111 whose data is the goal's bytes unchanged.
        assertArrayEquals(goal.getBytes(), watch.lastCommand(111).getData());
        assertEquals(1, last(K6_Action.SEND_R.SEND_DEV_GOAL).arg1);

        watch.disconnect();
        idle();
        proxy.getSendHelper().sendGoal(goal);
        idle();
        // Once the stub has dropped the link, the second send reports 0, so the listener hears 1
        // and then 0.
        assertEquals(List.of(1, 0), results);
        assertEquals(0, last(K6_Action.SEND_R.SEND_DEV_GOAL).arg1);
    }

    @Test
    public void firmwareGoesToTheWatchInChunksWithProgress() throws Exception {
        byte[] firmware = new byte[3000];
        // Each byte is its index mod 256, so a chunk that is lost or misplaced breaks the
        // comparison of the 3000 bytes.
        for (int i = 0; i < firmware.length; i++) firmware[i] = (byte) i;
        File file = tmp.newFile("fw.img");
        Files.write(file.toPath(), firmware);
        proxy.startOta("{\"url\":\"" + file.getPath() + "\"}");
        idle();
        assertArrayEquals(firmware, watch.getReceivedFile());
        // The last progress report must be 100.
        assertEquals(100, last(K6_Action.RCVD.RCVD_OTA_PROGRESS).arg1);
    }
}
