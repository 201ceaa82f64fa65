/*
 * Each test starts with StubWatch running and K6BlueTools connected to it. It then drives one path
 * across the link and checks what arrives at the other end. Commands are matched by data type
 * through watch.lastCommand, and records from the watch are checked in the listeners' messages and
 * in the HeartDataDao table. Calls arrive as broadcasts and notifications arrive through
 * NtfCollector, and both become notices decoded with K6_MessageNoticeStruct. The main looper is
 * idled after each step, so that posted work has run before the checks.
 */
package cn.ralravik.data.blue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;

import cn.ralravik.App;
import cn.ralravik.K6BlueHandler;
import cn.ralravik.NtfCollector;
import cn.ralravik.data.sql.dao.HeartDataDao;
import cn.ralravik.data.sql.entity.HeartData;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaSessionManager;

import stubs.watch.StubWatch;

/** The app's side of the link: commands to the watch stand-in, its data into the tables, calls as notices. */
@RunWith(RobolectricTestRunner.class)
public class WatchLinkTest {

    private StubWatch watch;

    @Before
    public void connect() {
        watch = StubWatch.start();
        idle();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        idle();
        assertTrue(K6BlueTools.isConnectOk());
    }

    /**
     * Runs the tasks on the main looper that are due now; delayed ones keep waiting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCommandFromK6BlueToolsReachesTheWatchAsItsStruct() {
        K6_SendGoal goal = new K6_SendGoal(8000, 5000, 300, 480, 60);
        K6BlueTools.sendGoal(goal);
        idle();
        // The data of the last type-111 command must match the goal's getBytes byte for byte.
        assertArrayEquals(goal.getBytes(), watch.lastCommand(111).getData());
    }

    @Test
    public void theWatchsHeartRatesReachTheListenersAndEndUpInTheHeartTable() {
        List<Message> heard = new ArrayList<>();
        // Copies each message with Message.obtain, because the original may be recycled and
        // cleared once its dispatch ends.
        K6BlueHandler.ReceiveBlueDataListener listener = msg -> heard.add(Message.obtain(msg));
        App.getInstance().addBlueListen(listener);
        watch.addRecord(new K6_HeartStruct(1700000000, 72));
        // The record added to the watch comes over when the app asks for pending data with
        // sendAsynInfo.
        K6BlueTools.sendAsynInfo();
        idle();
        // Removed before the checks, so the listener does not outlive this test on the App
        // instance.
        App.getInstance().removeBlueListen(listener);
        // msg.what carries the hashCode of the RCVD_DAILY_HEART action, and the bundle's "data"
        // list must hold the single record.
        assertTrue(heard.stream().anyMatch(msg -> msg.what == K6_Action.RCVD.RCVD_DAILY_HEART.hashCode()
                && ((List<?>) msg.getData().getSerializable("data")).size() == 1));
        String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
        // Start and end are both 1700000000, so only the record at that second is read.
        List<HeartData> rows = new HeartDataDao().getDataList(userId, 1700000000, 1700000000);
        assertEquals(1, rows.size());
        assertEquals(72, rows.get(0).getHeartNumber());
    }

    @Test
    public void anIncomingCallReachesTheWatchAsANotice() {
        // setAppDevicePushPhone("1") is set before the ringing broadcast, which must then yield a
        // type-105 command carrying the caller's number as content.
        UriSharedPreferenceUtils.setAppDevicePushPhone("1");
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100");
        App.getInstance().sendBroadcast(ringing);
        idle();
        K6_MessageNoticeStruct notice = new K6_MessageNoticeStruct(watch.lastCommand(105).getData());
        assertEquals(1, notice.getMsgType());
        assertEquals("5550100", notice.getContent());
    }

    @Test
    public void aNotificationOfAChosenAppReachesTheWatchAsANotice() {
        UriSharedPreferenceUtils.setAppDevicePushMessage("whatsapp|tencent.mm");
        // The host's part: the system binds the listener and posts the notifications to it.
        NtfCollector collector = Robolectric.setupService(NtfCollector.class);
        collector.onNotificationPosted(notification("com.example.game", "Play", "now"));
        collector.onNotificationPosted(notification(K6_MessageNoticeStruct.WHATSAPP, "Ann", "Hello"));
        idle();
        K6_MessageNoticeStruct notice = new K6_MessageNoticeStruct(watch.lastCommand(105).getData());
        // The WhatsApp notice carries type 7 and the notification's title.
        assertEquals(7, notice.getMsgType());
        assertEquals("Ann", notice.getTitle());
        // Exactly one type-105 command is sent, so the game's notification yields no notice.
        assertEquals(1, watch.getCommands().stream().filter(c -> c.getDataType() == 105).count());
    }

    private static StatusBarNotification notification(String pkg, String title, String text) {
        Notification notification = new Notification.Builder(App.getInstance(), "push")
                .setContentTitle(title).setContentText(text).build();
        // Package, id 1, no tag, this process's uid and user handle, post time 0.
        return new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, notification,
                Process.myUserHandle(), null, 0);
    }

    /** The phone as it is until the user grants the app notification access: no player's session is listed to it. */
    @Implements(MediaSessionManager.class)
    public static class ShadowNoNotificationAccess extends ShadowMediaSessionManager {
        @Implementation
        @Override
        protected List<MediaController> getActiveSessions(ComponentName notificationListener) {
            // Refuses in the same way as a phone without notification-listener access, so any path
            // that asks for the player's sessions meets a SecurityException.
            throw new SecurityException("Missing permission to control media.");
        }
    }

    @Test
    @Config(shadows = ShadowNoNotificationAccess.class)
    public void theWatchsPlayerKeysWithoutNotificationAccessLeaveTheLinkWorking() {
        SharedPreferenceUtils.getInstance().setMusicPackageName("com.example.radio");
        // Three player keys from the watch, with a music package chosen; the goal sent afterwards
        // must still get through.
        for (int key : new int[]{0, 4, 3}) watch.musicControl(key);
        idle();
        K6_SendGoal goal = new K6_SendGoal(8000, 5000, 300, 480, 60);
        K6BlueTools.sendGoal(goal);
        idle();
        assertArrayEquals(goal.getBytes(), watch.lastCommand(111).getData());
    }

    @Test
    public void theWatchGetsTheVolumeAndRingsThePhone() {
        AudioManager audio = App.getInstance().getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        watch.musicControl(10);
        idle();
        // The volume as a percentage of the stream maximum, using integer division: with a maximum
        // of 15, 300 / 15 gives 20.
        int percent = 300 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The first byte echoes key 10 and the second carries the percentage.
        assertArrayEquals(new byte[]{10, (byte) percent}, watch.lastCommand(117).getData());

        watch.findPhone(1);
        // Advances the looper clock by 500 ms, so that delayed work from the find-phone request
        // runs before the vibrator is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(App.getInstance().getSystemService(Vibrator.class)).isVibrating());
    }
}
