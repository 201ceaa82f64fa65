/*
 * Walks a GPS workout end to end under Robolectric: the sport tab, the sport picker and settings,
 * a countdown, a timed and tracked session with pauses, and what is saved and shown afterwards.
 * The helpers share one driven main looper: wait advances it, fix sends a location through the
 * shadow LocationManager after advancing it, hold long-presses, and texts flattens visible text
 * for matching. startWorkout expects sportTab to have granted location permission and opened the
 * tab first. saveRuns writes a phone run with route and heart points to the database and has the
 * StubWatch send two more workouts, which the last test lists and opens.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;

import cn.dradanor.dialog.CustomDialog;
import cn.dradanor.entity.SportType;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.sql.dao.DevMixSportDao;
import cn.ralravik.data.sql.dao.GpsPointDao;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.TimeUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.yuedong.v2.gps.map.loc.PointData;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.watch.StubWatch;

/** The sport tab, a GPS workout, its record and the record's detail. */
@RunWith(RobolectricTestRunner.class)
public class GpsSportTest {

    /**
     * Advances the main looper's clock and runs every task due in that time, so the screens'
     * timers fire as if the time had passed.
     */
    private static void wait(int millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Depth-first over the tree: a visible TextView gives its text plus "|", and any view that is
     * not visible drops its whole subtree. For example, a swim row gives
     * "Swimming|14:00|30min|300.00kcal|".
     */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** A GPS fix at the given latitude, 5 m accurate, after the given seconds. */
    private static void fix(double latitude, int afterSeconds) {
        // The clock moves first, so the fix carries the later wall and elapsed times from which
        // the workout measures the gap between fixes.
        wait(afterSeconds * 1000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        // Longitude never changes, so distance comes only from latitude: a step of 0.001 degree is
        // about 111 m.
        location.setLongitude(116.4);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // Lets the screen handle the new location before the caller reads anything.
        Host.idle();
    }

    /** The colour of the GPS signal's third bar: green when the fix is good to 10 m. */
    private static int thirdBar(View level) {
        // The shadow canvas records draw calls rather than pixels, so the bar's colour is read
        // from recorded rectangle index 2, the third one drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        level.draw(canvas);
        return shadowOf(canvas).getDrawnRect(2).paint.getColor();
    }

    private static void hold(View button) {
        // Down and up at the same point with 1.6 s of looper time between them make a long press
        // rather than a click; both workouts end through this.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wait(1600);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static ActivityController<V2GpsSportActivity> startWorkout(V2MainActivity main) {
        main.findViewById(R.id.btn_go_map).performClick();
        // Host.next returns the countdown activity that the click started.
        V2CountBackWordsActivity count = Host.next(main, V2CountBackWordsActivity.class);
        // Three seconds of looper time run out the countdown, which then starts the sport screen
        // and finishes itself.
        wait(3000);
        // Built from the intent the countdown started, so the sport screen gets the same extras,
        // such as the chosen sport.
        ActivityController<V2GpsSportActivity> sport = Robolectric.buildActivity(V2GpsSportActivity.class, shadowOf(count).getNextStartedActivity()).setup();
        assertTrue(count.isFinishing());
        wait(500);
        return sport;
    }

    private static V2MainActivity sportTab() {
        // Location permissions are granted before the screen is built, so the tab can take fixes
        // without a permission request.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The user has seen the weather prompt: the weather's own location requests stay out of the workout's.
        SharedPreferenceUtils.getInstance().setWeatherPermisstionTipsDialog(false);
        V2MainActivity main = Robolectric.buildActivity(V2MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        // Lets the fragment of tab index 1, the sport tab, finish loading before the caller reads
        // its views.
        Host.idle();
        return main;
    }

    @Test
    public void aWalkFromTheSportTabIsTimedTrackedPausedAndSaved() {
        // The watch is started and connected before the main screen opens, so the workout can send
        // it commands.
        StubWatch watch = StubWatch.start();
        Host.idle();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        Host.idle();
        V2MainActivity main = sportTab();
        assertEquals("Outdoor run", ((TextView) main.findViewById(R.id.my_title)).getText().toString());
        fix(39.899, 1);
        // A single 5 m fix on the tab is enough for the third bar to show 0xFF52C41A.
        assertEquals(0xFF52C41A, thirdBar(main.findViewById(R.id.gps_sign_level)));

        main.findViewById(R.id.btn_choose_sport).performClick();
        // The picker was started for a result; its intent is kept so the result can be fed back
        // against the same request.
        Intent forResult = shadowOf(main).getNextStartedActivityForResult().intent;
        V2ChooseSportTypeActivity choose = Robolectric.buildActivity(V2ChooseSportTypeActivity.class, forResult).setup().get();
        RecyclerView types = choose.findViewById(R.id.recyclerView);
        // Row index 3 of the picker; the title below expects Walking, and the saved record later
        // has sport type 4.
        types.getChildAt(3).performClick();
        // Robolectric does not pass results between activities on its own; receiveResult hands the
        // picker's code and data back to main.
        shadowOf(main).receiveResult(forResult, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        Host.idle();
        assertEquals("Walking", ((TextView) main.findViewById(R.id.my_title)).getText().toString());

        main.findViewById(R.id.setting).performClick();
        V2GpsSportSettingActivity setting = Host.next(main, V2GpsSportSettingActivity.class);
        // Reading the value first makes the check hold whichever way the switch started.
        boolean screenOn = SharedPreferenceUtils.getInstance().getGPSSettingScreenOn();
        setting.findViewById(R.id.switch_screen_on).performClick();
        assertEquals(!screenOn, SharedPreferenceUtils.getInstance().getGPSSettingScreenOn());

        V2GpsSportActivity sport = startWorkout(main).get();
        // The watch's last command of type 120 starts with 1 once the workout runs; after the stop
        // it starts with 4.
        assertEquals(1, watch.lastCommand(120).getData()[0]);
        fix(39.900, 1);
        fix(39.901, 10);
        // The heart rate of 131, stamped with the current second, becomes both the shown rate and
        // the saved average.
        watch.send(115, new K6_HeartStruct((int) (System.currentTimeMillis() / 1000), 131).getBytes());
        fix(39.902, 10);
        View timer = sport.findViewById(R.id.gps_sport_top_view);
        String shown = texts(timer);
        // Three fixes 0.001 degree apart give about 222 m, shown as 0.22.
        assertTrue(shown, shown.contains("0.22|"));
        assertTrue(shown, shown.contains("131|"));
        // The gaps of 1 s, 10 s and 10 s between fixes add up to 21 s; the half second from
        // startWorkout does not reach 22.
        assertTrue(shown, shown.contains("00:00:21|"));
        // Climbs from the timer to the nearest ancestor that holds the signal bars, so the check
        // works wherever the layout places them.
        View timerPage = timer;
        while (timerPage.findViewById(R.id.gps_sign_level) == null) timerPage = (View) timerPage.getParent();
        assertEquals(0xFF52C41A, thirdBar(timerPage.findViewById(R.id.gps_sign_level)));

        sport.findViewById(R.id.pause).performClick();
        wait(1000);
        // This fix, 30 s later and about 5.3 km north, arrives while paused; it adds no distance
        // and is not stored as a point.
        fix(39.950, 30);
        sport.findViewById(R.id.restart).performClick();
        wait(1000);
        // After the restart the first fix opens a new leg, so only 39.951 to 39.952 (about 111 m)
        // is added: 222 + 111 = 333 m.
        fix(39.951, 1);
        fix(39.952, 10);
        sport.findViewById(R.id.pause).performClick();
        wait(1000);
        hold(sport.findViewById(R.id.stop));
        Host.idle();

        V2GpsSportDetailActivity detail = Host.next(sport, V2GpsSportDetailActivity.class);
        assertTrue(sport.isFinishing());
        assertNotNull(detail);
        // The workout's end shows as 4 in the first byte of the last type 120 command.
        assertEquals(4, watch.lastCommand(120).getData()[0]);
        String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
        List<DevMixSport> saved = new DevMixSportDao().getDataList(userId, 0, Long.MAX_VALUE);
        assertEquals(1, saved.size());
        assertEquals(4, saved.get(0).getSportType());
        // 333 m, allowing 5 m either way.
        assertEquals(333, saved.get(0).getDistance(), 5);
        assertEquals(131, saved.get(0).getAvgHeart());
        // 0.8214 × 60 × 333 is about 16412, checked within 300.
        assertEquals(0.8214 * 60 * 333, saved.get(0).getCalorie(), 300);
        // Five points: the three fixes before the pause and the two after the restart; neither the
        // fix on the tab nor the one taken while paused is stored.
        assertEquals(5, new GpsPointDao().getDataList(userId, 0, Long.MAX_VALUE).size());
    }

    @Test
    public void stoppingAShortWorkoutAsksAndSavesNothing() {
        // No watch is started here, so the workout runs without one.
        V2MainActivity main = sportTab();
        // With no workout running on the watch a new one counts down, once, for the chosen sport.
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The drain loop just above empties the queue of started intents, so whatever startSport
        // starts is the next one taken.
        main.sportFragment.startSport(null);
        Intent countdown = shadowOf(main).getNextStartedActivity();
        // The default sport, Outdoor run, travels in the SPORT_TYPE extra.
        assertEquals("Outdoor run", ((SportType) countdown.getSerializableExtra("SPORT_TYPE")).name);
        // A second intent here would mean the countdown had started twice.
        assertNull(shadowOf(main).getNextStartedActivity());

        ActivityController<V2GpsSportActivity> workout = startWorkout(main);
        V2GpsSportActivity sport = workout.get();
        fix(39.900, 1);
        // The user looks at another app twice during the workout.
        for (int i = 0; i < 2; i++) {
            // Each pass takes the activity through pause, stop, restart, start and resume, as when
            // the app goes to the background and comes back.
            workout.pause().stop().restart().start().resume();
        }
        // 0.0003 degree is about 33 m after 11 s in all, which the dialog below treats as too
        // short.
        fix(39.9003, 10);
        sport.findViewById(R.id.pause).performClick();
        wait(1000);
        hold(sport.findViewById(R.id.stop));
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        // The dialog's visible texts begin with its title and then its message.
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("Workout too short|The workout is too short to be saved|"));
        // The left button only closes the dialog; the workout stays open.
        dialog.findViewById(R.id.tv_left).performClick();
        assertFalse(sport.isFinishing());
        // A second long press brings the dialog back; its right button ends the workout with
        // nothing saved.
        hold(sport.findViewById(R.id.stop));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Host.idle();
        assertTrue(sport.isFinishing());
        // Checks every intent the sport screen started; none may name the detail activity, and an
        // intent without a component compares as "".
        for (Intent next = shadowOf(sport).getNextStartedActivity(); next != null; next = shadowOf(sport).getNextStartedActivity()) {
            assertNotEquals(V2GpsSportDetailActivity.class.getName(), next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
        assertEquals("The workout is too short to be saved", ShadowToast.getTextOfLatestToast());
        // Exactly one toast, so the message does not also appear as a second toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(new DevMixSportDao().getDataList("" + SharedPreferenceUtils.getInstance().getUserId(), 0, Long.MAX_VALUE).isEmpty());
    }

    /** The phone's run at noon today with its route and heart rates, and the watch's run of the morning and swim of the afternoon. */
    private static void saveRuns() {
        // The watch is connected first, so the two frames sent below are received and stored.
        StubWatch watch = StubWatch.start();
        Host.idle();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        Host.idle();
        // Noon of today in milliseconds; seconds is the same instant in whole seconds for the
        // watch frames.
        long start = TimeUtil.getNowLongDayStart() + 12 * 3600000L;
        int seconds = (int) (start / 1000);
        for (int swim = 0; swim < 2; swim++) {
            // Each frame is 27 little-endian bytes: one byte, five ints, two bytes and two shorts.
            // Swim 0 starts with 5 and spans 7200 to 5400 s before noon (10:00 to 10:30). Swim 1
            // starts with 6 and is 14400 s later (14:00 to 14:30). The list shows them as the
            // 10:00 run and the 30min swim at 14:00, with 300000 as 300.00kcal.
            watch.send(116, ByteBuffer.allocate(27).order(ByteOrder.LITTLE_ENDIAN).put((byte) (5 + swim)).putInt(seconds - 7200 + swim * 14400)
                    .putInt(seconds - 5400 + swim * 14400).putInt(4000).putInt(5000).putInt(300000).put((byte) 140).put((byte) 170)
                    .putShort((short) 278).putShort((short) 350).array());
        }
        Host.idle();
        String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
        DevMixSport run = new DevMixSport();
        run.setUserId(userId);
        // The phone's run: sport type 2 and reserve int 1, starting at noon for 360 s and 333 m,
        // so speed is 333/360 m per second; the list shows it at 12:00.
        run.setSportType(2);
        run.setReserveInt_1(1);
        run.setStartTime(start);
        run.setEndTime(start + 360000);
        run.setDistance(333);
        run.setSpeed(333 / 360f);
        run.setCalorie(20700);
        new DevMixSportDao().save(run);
        List<PointData> points = new ArrayList<>();
        int[] hearts = {100, 130, 160, 175};
        // Four points two minutes apart, each 0.001 degree (about 111 m) north of the last, with
        // heart rates rising from 100 to 175.
        for (int i = 0; i < hearts.length; i++) {
            PointData point = new PointData();
            point.time = start + i * 120000L;
            point.latitude = 39.900 + i * 0.001;
            point.longitude = 116.4;
            point.heart = hearts[i];
            points.add(point);
        }
        new GpsPointDao().save(userId, points);
    }

    @Test
    public void theDaysWorkoutsAreListedAndARunsDetailShowsItsRouteChartsAndZonesAndIsShared() {
        // The Google map type is chosen before the detail opens, so map_fragment is a Google
        // MapView.
        SharedPreferenceUtils.getInstance().settingMapType(App.MAP_GOOGLE);
        saveRuns();
        V2MainActivity main = Robolectric.buildActivity(V2MainActivity.class).setup().get();
        Host.idle();
        main.findViewById(R.id.rl_last_work).performClick();
        V2GpsSportRecordActivity records = Host.next(main, V2GpsSportRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Three rows in start-time order: the watch run at 10:00, the phone run at 12:00 and the
        // watch swim at 14:00.
        assertEquals(3, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).startsWith("Outdoor run|10:00|"));
        // The two runs differ by icon: a drawable for the watch's run, a mipmap for the phone's.
        assertEquals(R.drawable.exercise_timeline_sport_ico_run, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        assertTrue(texts(list.getChildAt(1)).startsWith("Outdoor run|12:00|"));
        assertEquals(R.mipmap.sporttype_run_black, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
        // A swim has no distance to show.
        assertEquals("Swimming|14:00|30min|300.00kcal|", texts(list.getChildAt(2)));

        list.getChildAt(1).performClick();
        V2GpsSportDetailActivity detail = Host.next(records, V2GpsSportDetailActivity.class);
        // 100 ms of looper time lets the detail's posted work run before its views are read.
        wait(100);
        assertEquals("Outdoor run", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.length).getVisibility());
        // 333 m shows as 0.33km.
        assertEquals("0.33km|||", texts(detail.findViewById(R.id.rl_length)));
        View map = detail.findViewById(R.id.map_layout);
        assertTrue(map.findViewById(R.id.map_fragment) instanceof com.google.android.gms.maps.MapView);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        map.findViewById(R.id.map_fragment).draw(canvas);
        // The route is drawn as one path, and two circles are drawn with it.
        assertEquals(1, shadowOf(canvas).getPathPaintHistoryCount());
        assertEquals(2, shadowOf(canvas).getCirclePaintHistoryCount());

        LineChart heart = detail.findViewById(R.id.home_lineChart);
        // One heart entry for each of the four stored points.
        assertEquals(4, heart.getData().getEntryCount());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_heart_no_data).getVisibility());
        assertTrue(((TextView) detail.findViewById(R.id.tv_max_heart_num)).getText().toString().endsWith(":175.0"));
        // The points carry no cadence, so that chart shows its no-data text.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cadence_no_data).getVisibility());
        assertEquals("No data", ((TextView) detail.findViewById(R.id.tv_cadence_no_data)).getText().toString());
        // 111 m in 120 s between fixes: 0.925 m/s, a pace of 18'00'' per km
        assertEquals("Max:18'00''", ((TextView) detail.findViewById(R.id.tv_max_pace_num)).getText().toString());
        PieChart zones = detail.findViewById(R.id.heart_pieChart);
        assertEquals(5, zones.getData().getEntryCount());
        // 200 the highest rate at age 20: 100 warm-up, 130 fat burning, 160 (80 %) anaerobic, each until the next
        StringBuilder rows = new StringBuilder();
        for (int id : new int[]{R.id.tv_title_level1, R.id.tv_result_level1, R.id.tv_title_level2, R.id.tv_result_level2,
                R.id.tv_title_level3, R.id.tv_result_level3, R.id.tv_title_level4, R.id.tv_result_level4}) {
            // texts gives "" for a hidden row, so only the shown titles and times join the string.
            rows.append(texts(detail.findViewById(id)));
        }
        assertEquals("Warm-up|02:00|Fat burning|02:00|Aerobic|00:00|Anaerobic|02:00|", rows.toString());

        // The screen's own share button (the base title bar, hidden, has one of the same id).
        detail.bindingView.baseRightImgBtn.performClick();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Sharing first asks for storage permission with request code 3.
        assertEquals(3, shadowOf(detail).getLastRequestedPermission().requestCode);
        shadowOf(App.getInstance()).grantPermissions(storage);
        // Robolectric does not answer a permission request; the grant of both permissions is
        // passed in by hand.
        detail.onRequestPermissionsResult(3, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Host.idle();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared file is found in the app's external files folder by the last segment of the
        // stream URI; a non-empty file means the screenshot was written.
        File shot = new File(detail.getExternalFilesDir(null), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        assertTrue(shot.length() > 0);
    }
}
