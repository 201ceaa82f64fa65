/*
 * Tests the firmware update flow against the stub server and stub watch. Each test starts the
 * server and connects a watch that reports given code, picture and font versions. It then drives
 * the OTA screen or takes the forced update screen the main screen starts. Success is judged by
 * the bytes the watch received and the device info it reports afterwards. After every test the
 * server is stopped and RxJava's scheduler hooks are reset, because one test swaps the I/O
 * scheduler.
 */
package cn.ralravik.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.dradanor.view.activity.V2ForceOtaUpdateActivity;
import cn.dradanor.view.activity.V2MainActivity;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import stubs.watch.StubWatch;

/** The watch's firmware from the server, and the forced update of a watch that needs one. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {
    /**
     * Set by connect, so tests can inspect what the watch received and what it reports.
     */
    private StubWatch watch;
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
    }

    @After
    public void stopServer() {
        // Undoes the trampoline I/O scheduler installed by the up-to-date test, so that handler
        // does not leak into later tests.
        RxJavaPlugins.reset();
        server.stop();
    }

    /** The logged-in user's main screen, and the bound watch with these code, picture and font versions connecting. */
    private V2MainActivity connect(int code, int picture, int font) {
        watch = StubWatch.start();
        // The device info is set before the first idle so the app reads these versions on
        // connecting. Bytes 4 to 6 carry the code, picture and font numbers.
        watch.devInfo = new byte[]{3, 0, 0x1A, 0, (byte) code, (byte) picture, (byte) font};
        Host.idle();
        // The address is stored both in the user settings and in the Bluetooth helper before the
        // main screen is built; the link is opened only afterwards.
        SharedPreferenceUtils.getInstance().setUserId(1);
        SharedPreferenceUtils.getInstance().setBlueAddress(StubWatch.ADDRESS);
        K6BlueTools.setBlueAddress(StubWatch.ADDRESS);
        V2MainActivity main = Robolectric.buildActivity(V2MainActivity.class).setup().get();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        Host.idle();
        // Fails here if the stub watch never connected, rather than later on a missing link.
        assertTrue(K6BlueTools.isConnectOk());
        return main;
    }

    private static String text(YDOtaActivity ota, int id) {
        return ((TextView) ota.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerFirmwareIsDownloadedAndSentUntilTheWatchHasIt() throws Exception {
        connect(6, 3, 0);
        YDOtaActivity ota = Robolectric.buildActivity(YDOtaActivity.class).setup().get();
        assertEquals(Color.BLACK, ((TextView) ota.findViewById(R.id.base_title_tv)).getCurrentTextColor());
        // The update check answers asynchronously; the button becoming visible means a newer
        // firmware was found.
        Host.until(() -> ota.findViewById(R.id.ota_update_bt).getVisibility() == View.VISIBLE);
        assertEquals(ota.getString(R.string.ota_tip_newVersion), text(ota, R.id.ota_update_tip));
        // The shown current version ends with the code, picture and font the watch reported: 6, 3
        // and 0.
        assertEquals("3.1a.6.3.0", text(ota, R.id.ota_curVersion_value));
        ota.findViewById(R.id.ota_update_bt).performClick();
        Host.until(() -> ota.findViewById(R.id.ota_progress_tv).getVisibility() == View.VISIBLE);
        // The screen closes itself once the transfer is done.
        Host.until(ota::isFinishing);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/firmware.img").toPath()), watch.getReceivedFile());
        // After the update the watch reports picture version 4 where it had 3.
        assertArrayEquals(new byte[]{3, 0, 0x1A, 0, 6, 4, 0}, watch.devInfo);
    }

    @Test
    public void theLatestFirmwareIsSaidToBeUpToDateAndAFailedCheckSaysNothing() {
        // 6, 4, 0 is what the watch reports after taking the server's image in the test above, so
        // no update is offered.
        connect(6, 4, 0);
        // The check answers before the screen is looked at.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        YDOtaActivity ota = Robolectric.buildActivity(YDOtaActivity.class).setup().get();
        Host.idle();
        assertEquals(ota.getString(R.string.ota_checkupdate_tip), text(ota, R.id.ota_update_tip));
        assertEquals(View.GONE, ota.findViewById(R.id.ota_update_bt).getVisibility());

        // With the server down the check fails; the tip stays empty rather than claiming the watch
        // is up to date.
        server.stop();
        YDOtaActivity failed = Robolectric.buildActivity(YDOtaActivity.class).setup().get();
        Host.idle();
        assertEquals("", text(failed, R.id.ota_update_tip));
        assertEquals(View.GONE, failed.findViewById(R.id.ota_update_bt).getVisibility());
    }

    @Test
    public void aWatchThatNeedsItGetsTheForcedUpdateOnceOnConnecting() throws Exception {
        // Host.next returns the forced update screen that the main screen started when the
        // outdated watch connected.
        V2ForceOtaUpdateActivity force = Host.next(connect(5, 2, 1), V2ForceOtaUpdateActivity.class);
        Host.idle();
        assertTrue(force.isFinishing());
        // The forced update sends the image bundled in the app's assets, not the server's
        // firmware.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/v3_26_6_3_0.img").toPath()), watch.getReceivedFile());
        // Drains the queue of started activities so the last assertion sees only starts caused by
        // the reconnect.
        while (shadowOf(App.getInstance()).getNextStartedActivity() != null) {
            // the screens already asked for
        }
        watch.disconnect();
        Host.idle();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        Host.idle();
        // The reconnected watch's version is saved under SOFT_WARE_VERSION, and no second forced
        // update screen is started.
        assertEquals("3.1a.6.3.0", SharedPreferenceUtils.readObject(App.getInstance(), "SOFT_WARE_VERSION"));
        assertEquals(null, shadowOf(App.getInstance()).getNextStartedActivity());
    }
}
