/*
 * Checks the home tab against a StubServer and StubWatch opened through MainScreen.open, and
 * checks the history screen's paging by day. startServer and stopServer give each test its own
 * server. at gives whole-second times relative to local midnight, so today's and yesterday's
 * records fall on either side of the day boundary. The first test queues step, sleep, heart,
 * pressure and oxygen records before the main screen opens, waits for the pressure card and then
 * taps each card. The second opens with no watch and checks the empty values and that paging stops
 * at today.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Sleep;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2FragmentHomeBinding;
import cn.ralravik.HomeHistory.HistoryDataActivity;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.TimeUtil;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;
import stubs.watch.StubWatch;

/** The home tab shows the day's records the watch sent, each card opens its screen, the history moves by days. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
    }

    @After
    public void stopServer() {
        // Runs after every test, even a failing one, so no server outlives its test.
        server.stop();
    }

    /** Today (days 0) or an earlier day at that hour, in seconds. */
    private static int at(int days, int hour) {
        Calendar c = Calendar.getInstance();
        // days is added to the current date, so −1 is yesterday; hour, minute and second are then
        // fixed.
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Milliseconds are not cleared, but dividing by 1000 drops them.
        return (int) (c.getTimeInMillis() / 1000);
    }

    private static K6_Sport steps(int time, int steps, int metres, int calories) {
        K6_Sport sport = new K6_Sport();
        sport.setStarTime(time);
        sport.setWalkSteps(steps);
        sport.setDistance(metres);
        sport.setCalories(calories);
        return sport;
    }

    /** A night as the watch keeps it, in one frame: asleep 23:00, deep 0:00, light 3:00, awake 6:00. */
    private static CEDevData night() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int[][] changes = {{at(-1, 23), 1}, {at(0, 0), 2}, {at(0, 3), 3}, {at(0, 6), 4}};
        // Only the first 5 bytes of each K6_Sleep are written, matching setItemL(5); four changes
        // make a 20-byte payload with an item count of 4.
        for (int[] change : changes) bytes.write(new K6_Sleep(change[0], change[1]).getBytes(), 0, 5);
        CEDevData frame = new CEDevData(1, 113);
        frame.setItemL(5);
        frame.setItemNumber(changes.length);
        frame.setData(bytes.toByteArray());
        return frame;
    }

    private static void tap(View view) {
        // Advances the main looper one second before each click, letting pending work run and
        // spacing the taps a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    @Test
    public void theDaysRecordsFromTheWatchShowAndEachCardOpensItsScreen() throws Exception {
        StubWatch watch = StubWatch.start();
        watch.addRecord(steps(at(0, 0), 1000, 800, 50000));
        watch.addRecord(steps(at(0, 1), 2000, 1650, 100000));
        // Yesterday's noon record must stay out of today's totals.
        watch.addRecord(steps(at(-1, 12), 5000, 4000, 200000));
        watch.addRecord(night());
        watch.addRecord(new K6_HeartStruct(at(0, 1), 72));
        watch.addRecord(new K6_DATA_TYPE_REAL_BP(at(0, 1), 120, 80));
        watch.addRecord(new K6_DATA_TYPE_REAL_O2(at(0, 1), 98));
        // The weather prompt was answered before (V2MainActivityTest has it), so no timer of it outlives this test.
        SharedPreferenceUtils.getInstance().setWeatherPermisstionTipsDialog(false);
        V2MainActivity main = MainScreen.open(server, watch).get();
        V2FragmentHomeBinding home = main.homeFragment.bindingView;
        // Waits until the pressure card shows 120, then reads every card.
        Host.until(() -> home.tvHomeMmhg.getText().toString().startsWith("120"));
        // Today's two periods, not yesterday's.
        assertEquals("3000", home.tvDevSteps.getText().toString());
        // 1000 + 2000 steps give 3000 above; 800 + 1650 = 2450 m shows as 2.45.
        assertEquals("2.45", home.tvDistance.getText().toString());
        // 50000 + 100000 = 150000, shown as 150.00: the sum divided by 1000.
        assertEquals("150.00", home.tvBurned.getText().toString());
        assertEquals("72bpm", home.tvHeartRate.getText().toString());
        // 4 h light and 3 h deep sleep.
        assertEquals("7", home.tvHomeSleep.getText().toString());
        // From 23:00 to 6:00 is seven whole hours, so the minutes show 0.
        assertEquals("0", home.tvHomeSleepMin.getText().toString());
        assertEquals("120/80mmHg", home.tvHomeMmhg.getText().toString());
        assertEquals("98%", home.tvHomeBloodOxygen.getText().toString());

        // Each row holds a view id, the activity it should open and the expected dataType extra;
        // −1 is the default the check passes to getIntExtra.
        Object[][] cards = {{R.id.rl_sleep, HistoryDataActivity.class, 2}, {R.id.rl_heart, HistoryDataActivity.class, 6},
                {R.id.rl_blood_pressure, V2BloodPressureActivity.class, -1}, {R.id.rl_blood_oxygen, V2BloodOxygenActivity.class, -1},
                {R.id.rl_ecg, V2ECGActivity.class, -1}, {R.id.app_bar, HistoryDataActivity.class, 0}};
        Intent opened = null;
        for (Object[] card : cards) {
            tap(main.findViewById((Integer) card[0]));
            opened = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) card[1]).getName(), opened.getComponent().getClassName());
            // card[2] is a boxed Integer, and the int from getIntExtra is boxed too, so
            // assertEquals compares the two values.
            assertEquals(card[2], opened.getIntExtra("dataType", -1));
        }
        // The steps history: today's two periods.
        HistoryDataActivity history = Robolectric.buildActivity(HistoryDataActivity.class, opened).setup().get();
        // opened is left from the last card, app_bar with dataType 0; its list shows today's two
        // step records.
        assertEquals(2, ((ListView) history.findViewById(R.id.lv_history)).getAdapter().getCount());
    }

    @Test
    public void withoutRecordsTheHomeTabIsEmptyAndTheHistoryGoesBackAndForthUpToToday() throws Exception {
        // Without a watch no records arrive, so the cards show their empty values.
        V2MainActivity main = MainScreen.open(server, null).get();
        V2FragmentHomeBinding home = main.homeFragment.bindingView;
        assertEquals("0", home.tvDevSteps.getText().toString());
        assertEquals("--", home.tvHeartRate.getText().toString());
        assertEquals("0", home.tvHomeSleepMin.getText().toString());
        assertEquals("--mmHg", home.tvHomeMmhg.getText().toString());
        assertEquals("--%", home.tvHomeBloodOxygen.getText().toString());

        // dataType 6 is the extra the heart card sends in the first test.
        HistoryDataActivity history = Robolectric.buildActivity(HistoryDataActivity.class,
                new Intent(main, HistoryDataActivity.class).putExtra("dataType", 6)).setup().get();
        TextView day = history.findViewById(R.id.tv_time_title);
        String today = day.getText().toString();
        tap(history.findViewById(R.id.iv_pre_day));
        String yesterday = day.getText().toString();
        // Yesterday's title is formatted from yesterday's noon in milliseconds.
        assertEquals(TimeUtil.areaDateFormat(at(-1, 12) * 1000L), yesterday);
        assertEquals(0, ((ListView) history.findViewById(R.id.lv_history)).getAdapter().getCount());
        tap(history.findViewById(R.id.iv_anext_day));
        assertEquals(today, day.getText().toString());
        tap(history.findViewById(R.id.iv_anext_day));
        // A second step forward from today leaves the title on today.
        assertEquals(today, day.getText().toString());
    }
}
