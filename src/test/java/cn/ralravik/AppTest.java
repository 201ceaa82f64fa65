/*
 * Uses the Robolectric application, whose onCreate has already run when the test starts, to check
 * what it set up: a started BlueToothService, a messenger to it, and a ForceExitReceiver
 * registered for the force-exit action. The first test then attaches a listener, starts StubWatch
 * and connects to its address, and expects a connection-state message. The second closes the only
 * screen and sends the broadcast, and no dialog may appear.
 */
package cn.ralravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_Action;

import cn.ralravik.Register.RegisterActivity;
import cn.ralravik.baseActivity.ActivityController;
import cn.ralravik.baseActivity.ForceExitReceiver;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.blue.blue_thread.BlueToothService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.watch.StubWatch;

/** App.onCreate starts and binds the Bluetooth service, hands it the K6BlueHandler, and listens for force exit. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void initStartsAndBindsTheServiceThatAnswersOnTheK6BlueHandler() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Drains work posted to the main looper so the service start, messenger and receiver are
        // in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BlueToothService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(app.getDevMessenger());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(wrapper ->
                wrapper.broadcastReceiver instanceof ForceExitReceiver
                        && wrapper.intentFilter.hasAction("cn.ralravik.broadcast.FORCE_EXIT")));

        List<Integer> heard = new ArrayList<>();
        // The listener keeps only msg.what, which the last assertion matches against the action's
        // hashCode.
        app.addBlueListen((Message msg) -> heard.add(msg.what));
        StubWatch.start();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        // The connection-state message is delivered through the main looper, so it must be drained
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.contains(K6_Action.RCVD.RCVD_BLUE_CONNECT_STATE_CHANGE.hashCode()));
    }

    @Test
    public void aForceExitAfterTheLastScreenClosedShowsNothing() {
        Robolectric.buildActivity(RegisterActivity.class).setup().destroy();
        // This is the precondition: after destroy no activity is current, so the broadcast below
        // finds no screen and must not open a dialog.
        assertNull(ActivityController.getCurrentActivity());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.ralravik.broadcast.FORCE_EXIT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
