/*
 * Robolectric tests that connect the app to a StubWatch before each test, then play one side of a
 * watch feature and check the other side. Each test either sends a watch event (shutter, music
 * key, find phone, disconnect) and checks the phone, or clicks a screen and reads the command the
 * watch last received. install registers a music player with the shadow package manager and can
 * also give it a media session. That session's binder is a dynamic proxy that appends each void
 * call's name to the shared player list, so transport keys can be checked in order.
 */
package cn.dradanor.view.activity;

import static cn.evdarex.apexbit.Host.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.Environment;
import android.os.Process;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.widget.TextView;

import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.NtfCollector;
import cn.ralravik.activity.device.CameraActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import stubs.watch.StubWatch;

/** Camera remote, and music and find phone, between the app's screens and the watch stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WatchRemoteTest {

    /**
     * Granting all three lets the take-photo click start CameraActivity directly instead of asking
     * for permissions first.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Connected in connect(); tests read what it received through lastCommand and getCommands.
     */
    private StubWatch watch;
    /** The transport calls that reach the player's media session. */
    private final List<String> player = new ArrayList<>();

    @Before
    public void connect() {
        // The watch is started before the app connects to its ADDRESS.
        watch = StubWatch.start();
        SharedPreferenceUtils.getInstance().setUserId(7);
        // The weather prompt was answered before: its timer would outlive the test.
        SharedPreferenceUtils.getInstance().setWeatherPermisstionTipsDialog(false);
        // Lets the work queued by the preference writes run before the connection starts.
        idle();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        // Waits until the link reports connected, so every test begins with a working link.
        Host.until(K6BlueTools::isConnectOk);
    }

    /**
     * setup() takes the activity through create, start and resume; idle() then lets the equipment
     * tab finish loading before findViewById is used.
     */
    private static V2MainActivity deviceTab() {
        V2MainActivity main = Robolectric.buildActivity(V2MainActivity.class).setup().get();
        main.showEquipMentTab();
        idle();
        return main;
    }

    /** A music app, as the system lists it: it takes media buttons; its session, when given, is active. */
    private MediaController install(String pkg, String label, boolean session) {
        // Registering for ACTION_MEDIA_BUTTON makes the app list this package as a player, shown
        // under the given label ("Radio" in the asserts).
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".MediaButtonReceiver";
        info.nonLocalizedLabel = label;
        shadowOf(App.getInstance().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MEDIA_BUTTON), info);
        // Without a session the player can only be reached by media-button broadcasts, as the last
        // music test checks.
        if (!session) return null;
        // Transport calls such as pause are void, so each one's name lands in player in call
        // order; asBinder must return a Binder for the token to be built, hashCode returns 0, and
        // every other method returns null.
        ISessionController binder = (ISessionController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    if (method.getReturnType() == void.class) player.add(method.getName());
                    return method.getName().equals("asBinder") ? new Binder() : method.getName().equals("hashCode") ? 0 : null;
                });
        // The package name lets the app match this controller to the chosen player, and the
        // session manager then hands it out as an active session.
        MediaController controller = new MediaController(App.getInstance(), new MediaSession.Token(Process.myUid(), binder));
        shadowOf(controller).setPackageName(pkg);
        shadowOf(App.getInstance().getSystemService(MediaSessionManager.class)).addController(controller);
        return controller;
    }

    @Test
    public void theWatchsShutterTakesAPhotoOnTheCameraScreenWhichTellsTheWatchWhenLeft() {
        // Granted before the click, so the camera screen opens without a permission request.
        shadowOf(App.getInstance()).grantPermissions(CAMERA);
        V2MainActivity main = deviceTab();
        main.findViewById(R.id.take_photo).performClick();
        // Robolectric only records the started intent, so the camera screen is built from that
        // intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        idle();
        // Opening the camera sends 1 on the photo data type; leaving it sends 0 (checked after
        // pause below).
        assertArrayEquals(new byte[]{1}, watch.lastCommand(CEDevK6Proxy.DATA_TYPE_PHOTO).getData());

        // While the camera screen is resumed, the watch's shutter saves exactly one .jpg under the
        // app's external Pictures directory.
        watch.takePhoto();
        idle();
        File[] photos = camera.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().endsWith(".jpg"));

        camera.pause();
        idle();
        assertArrayEquals(new byte[]{0}, watch.lastCommand(CEDevK6Proxy.DATA_TYPE_PHOTO).getData());
    }

    @Test
    public void theWatchsShutterOnTheHomeScreenOpensTheCameraOnceItIsPermitted() {
        // No permissions are granted here, and the home screen stays on its default tab.
        V2MainActivity main = Robolectric.buildActivity(V2MainActivity.class).setup().get();
        watch.takePhoto();
        idle();
        // The first shutter starts no camera screen (the intent has no component) and asks for
        // CAMERA instead.
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertNull(asked.getComponent());
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // Once CAMERA and storage are granted, a second shutter opens CameraActivity from the home
        // screen.
        shadowOf(App.getInstance()).grantPermissions(CAMERA);
        watch.takePhoto();
        idle();
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChosenPlayerIsSentToTheWatchAndTakesItsKeysAndTheWatchIsFound() {
        // Two players: Tunes has no session and Radio has a session that is playing, so the list
        // shows both but only Radio can take transport calls.
        install("com.example.tunes", "Tunes", false);
        MediaController radio = install("com.example.radio", "Radio", true);
        shadowOf(radio).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1).build());
        V2MainActivity main = deviceTab();
        main.findViewById(R.id.find_bracelet).performClick();
        idle();
        // Find bracelet sends 1 on data type 119.
        assertArrayEquals(new byte[]{1}, watch.lastCommand(119).getData());

        main.findViewById(R.id.music_control).performClick();
        // The started music screen must resolve, so it is declared where the package manager can
        // find it.
        assertNotNull(main.getPackageManager().resolveActivity(shadowOf(main).peekNextStartedActivity(), 0));
        V2MusicControlActivity music = Host.next(main, V2MusicControlActivity.class);
        idle();
        // One row per installed player; row 1 is Radio.
        assertEquals(2, music.bindingView.recyclerView.getChildCount());
        music.bindingView.recyclerView.getChildAt(1).performClick();
        idle();
        assertEquals("Radio", music.bindingView.tvMusicAppName.getText().toString());
        assertEquals("com.example.radio", SharedPreferenceUtils.getInstance().getMusicPackageName());
        // Choosing a player stores its package and sends its label to the watch on type 117.
        assertArrayEquals("\7Radio".getBytes(), watch.lastCommand(117).getData());

        // The watch's keys 0, 4 and 3 reach Radio's session as pause, next and previous, in that
        // order.
        for (int key : new int[]{0, 4, 3}) watch.musicControl(key);
        idle();
        assertEquals("[pause, next, previous]", player.toString());

        AudioManager audio = App.getInstance().getSystemService(AudioManager.class);
        // Worked steps: the volume starts at 5, key 8 raises it to 6, and two presses of key 9
        // lower it to 4, one step per key.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        watch.musicControl(8);
        idle();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        watch.musicControl(9);
        watch.musicControl(9);
        idle();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theTrackTitleGoesToTheWatchFromThePlayersSessionOrItsBroadcast() {
        // The player is chosen through the preference directly, with the title "Blue" in its
        // session metadata.
        MediaController radio = install("com.example.radio", "Radio", true);
        SharedPreferenceUtils.getInstance().setMusicPackageName("com.example.radio");
        shadowOf(radio).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Blue").build());
        // The host's part: the system binds the listener and posts the player's notification to it.
        ServiceController<NtfCollector> listener = Robolectric.buildService(NtfCollector.class).create();
        // A notification from the chosen player's package makes the app read the title from the
        // session and send it on 117.
        listener.get().onNotificationPosted(new StatusBarNotification("com.example.radio", "com.example.radio", 1, null,
                Process.myUid(), 0, new Notification.Builder(App.getInstance(), "music").build(), Process.myUserHandle(), null, 0));
        idle();
        assertArrayEquals("\7Blue".getBytes(), watch.lastCommand(117).getData());

        // Clearing the log means the next title on 117 can only come from key 7, which resends the
        // current title.
        watch.getCommands().clear();
        watch.musicControl(7);
        idle();
        assertArrayEquals("\7Blue".getBytes(), watch.lastCommand(117).getData());

        // The music metachanged broadcast's track extra replaces the session title and is sent at
        // once.
        App.getInstance().sendBroadcast(new Intent("com.android.music.metachanged").putExtra("track", "Green"));
        idle();
        assertArrayEquals("\7Green".getBytes(), watch.lastCommand(117).getData());
        // Destroyed so the listener does not carry over into later tests.
        listener.destroy();
    }

    @Test
    public void aPlayerWithoutSessionControlGetsTheKeyAsAMediaButton() {
        // The package is registered only for media buttons and has no session, so key 4 must go
        // out as broadcasts.
        install("com.tencent.qqmusic", "QQ", false);
        SharedPreferenceUtils.getInstance().setMusicPackageName("com.tencent.qqmusic");
        watch.musicControl(4);
        idle();
        List<Intent> keys = shadowOf(App.getInstance()).getBroadcastIntents().stream()
                .filter(intent -> Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())).collect(Collectors.toList());
        // Two broadcasts: the first is addressed to the chosen package, the second carries the
        // ACTION_UP event for KEYCODE_MEDIA_NEXT.
        assertEquals(2, keys.size());
        assertEquals("com.tencent.qqmusic", keys.get(0).getPackage());
        KeyEvent up = keys.get(1).getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, up.getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, up.getAction());
    }

    @Test
    public void thePhoneRingsUntilTheWatchStopsItOrTheLinkDrops() {
        // Each idleMainLooper(500 ms) moves the clock forward so the ringing's delayed tasks run
        // before the check.
        Vibrator vibrator = App.getInstance().getSystemService(Vibrator.class);
        watch.findPhone(1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // A find-phone value of 0 from the watch stops the ringing that 1 started.
        watch.findPhone(0);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(vibrator).isVibrating());

        watch.findPhone(1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(vibrator).isVibrating());
        // A dropped link also stops the ringing, without any 0 from the watch.
        watch.disconnect();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
