/*
 * Checks the blood oxygen, blood pressure and ECG screens against a connected StubWatch. connect
 * runs before each test and waits until the connection is up. Records queued with addRecord are
 * answered when a screen starts a test, and lastCommand(122) shows what the screen sent. Readings
 * are read back through the DAOs under user 7, the id connect sets. JUnit creates a new instance
 * for each test, so today and now are computed afresh each time.
 */
package cn.dradanor.view.activity;

import static cn.evdarex.apexbit.Host.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_ECG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.sql.dao.BloodOxygenDao;
import cn.ralravik.data.sql.dao.BloodPressureDao;
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.watch.StubWatch;

/** The blood oxygen, blood pressure and ECG screens with the watch stand-in measuring. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest {

    private StubWatch watch;
    /**
     * Start of the current day in seconds; today + 86400 is the next day's start, the end of the
     * range the DAO query uses.
     */
    private final int today = (int) (TimeUtil.getNowLongDayStart() / 1000);
    private final int now = (int) (System.currentTimeMillis() / 1000);

    @Before
    public void connect() {
        watch = StubWatch.start();
        SharedPreferenceUtils.getInstance().setUserId(7);
        idle();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        // Host.until keeps running until isConnectOk is true, so every test starts with the watch
        // connected.
        Host.until(K6BlueTools::isConnectOk);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String firstRow(RecyclerView list) {
        // Reads the first laid-out row of a list, which the tests use for the newest reading.
        return text(list.getChildAt(0), R.id.tv_value);
    }

    private static BloodOxygen oxygen(int time, int value) {
        BloodOxygen reading = new BloodOxygen();
        // User "7" matches setUserId(7) in connect, so the screen loads these readings.
        reading.setUserId("7");
        reading.setTime(time);
        reading.setOvalue(value);
        return reading;
    }

    @Test
    public void bloodOxygenShowsTheDayAndTheWatchsLiveReadingWhichIsStored() {
        BloodOxygenDao.save(oxygen(today + 60, 98));
        BloodOxygenDao.save(oxygen(today + 120, 95));
        V2BloodOxygenActivity screen = Robolectric.buildActivity(V2BloodOxygenActivity.class).setup().get();
        idle();
        // The stored 95 and 98 give a minimum of 95% and a maximum of 98%.
        assertEquals("95%", text(screen.bindingView.getRoot(), R.id.tv_min_value));
        assertEquals("98%", text(screen.bindingView.getRoot(), R.id.tv_max_value));
        assertEquals(2, screen.bindingView.topRecycleview.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.bindingView.ivNodata.getVisibility());

        // The watch answers the next start with 91, stamped with the current second.
        watch.addRecord(new K6_DATA_TYPE_REAL_O2(now, 91));
        screen.bindingView.xtvStart.performClick();
        idle();
        // Starting oxygen sends {1, 3}; the pressure and ECG tests expect {1, 2} and {1, 1}, and
        // stopping oxygen sends {0, 3}.
        assertArrayEquals(new byte[]{1, 3}, watch.lastCommand(122).getData());
        assertEquals("91%", firstRow(screen.bindingView.sportRecordRecyView));
        // 91 is below both stored values, so it becomes the day's new minimum.
        assertEquals("91%", text(screen.bindingView.getRoot(), R.id.tv_min_value));
        // Two stored readings plus the live one: three rows between today's start and the next
        // day's.
        assertEquals(3, new BloodOxygenDao().getDataList("7", "" + today, "" + (today + 86400), "").size());
        // Once the reading has arrived, the button reads begin_test again.
        assertEquals(screen.getString(R.string.begin_test), screen.bindingView.xtvStart.getText().toString());
    }

    @Test
    public void bloodOxygenMovesBetweenDaysNotPastTodayAndShowsADayWithoutData() {
        BloodOxygenDao.save(oxygen(today + 3600, 97));
        V2BloodOxygenActivity screen = Robolectric.buildActivity(V2BloodOxygenActivity.class).setup().get();
        idle();
        String title = screen.bindingView.tvTimeTitle.getText().toString();
        screen.bindingView.ivAnextDay.performClick();
        idle();
        // From today the next-day arrow leaves the title unchanged, so the screen never moves past
        // today.
        assertEquals(title, screen.bindingView.tvTimeTitle.getText().toString());

        screen.bindingView.ivPreDay.performClick();
        idle();
        // The title of the previous day is formatted from (today − 86400) seconds in milliseconds;
        // that day has no data, hence "--", an empty list and the no-data image.
        assertEquals(TimeUtil.areaDateFormat((today - 86400) * 1000L), screen.bindingView.tvTimeTitle.getText().toString());
        assertEquals("--", text(screen.bindingView.getRoot(), R.id.tv_min_value));
        assertEquals(0, screen.bindingView.sportRecordRecyView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.bindingView.ivNodata.getVisibility());

        screen.bindingView.ivAnextDay.performClick();
        idle();
        // Back on today, the 97% stored an hour after midnight shows again.
        assertEquals("97%", text(screen.bindingView.getRoot(), R.id.tv_max_value));
    }

    @Test
    public void aTestStoppedBeforeTheWatchAnswersSendsTheStop() {
        V2BloodOxygenActivity screen = Robolectric.buildActivity(V2BloodOxygenActivity.class).setup().get();
        idle();
        screen.bindingView.xtvStart.performClick();
        // No record is queued, so the watch never answers; running one task at a time stops as
        // soon as the button shows end_test, while the test is still waiting.
        while (!screen.bindingView.xtvStart.getText().toString().equals(screen.getString(R.string.end_test))) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        screen.bindingView.xtvStart.performClick();
        idle();
        // The stop keeps second byte 3 and sets the first byte to 0.
        assertArrayEquals(new byte[]{0, 3}, watch.lastCommand(122).getData());
        assertEquals(screen.getString(R.string.begin_test), screen.bindingView.xtvStart.getText().toString());
    }

    @Test
    public void bloodPressureShowsTheWatchsSystolicAndDiastolicReadingWhichIsStored() {
        V2BloodPressureActivity screen = Robolectric.buildActivity(V2BloodPressureActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, screen.bindingView.ivNodata.getVisibility());
        watch.addRecord(new K6_DATA_TYPE_REAL_BP(now, 121, 79));
        screen.bindingView.xtvStart.performClick();
        idle();
        assertArrayEquals(new byte[]{1, 2}, watch.lastCommand(122).getData());
        // Systolic and diastolic from the one record make a single row and the day's maximum.
        assertEquals("121/79 mmHg", firstRow(screen.bindingView.sportRecordRecyView));
        assertEquals("121/79 mmHg", text(screen.bindingView.getRoot(), R.id.tv_max_value));
        assertEquals(View.GONE, screen.bindingView.ivNodata.getVisibility());
        // The latest stored reading for user 7 has diastolic 79.
        assertEquals(79, BloodPressureDao.getBloodPressureLatest("7").getDiastolicPressure());
        assertEquals(screen.getString(R.string.begin_test), screen.bindingView.xtvStart.getText().toString());
    }

    @Test
    public void withoutTheWatchThereIsNoTestToStart() {
        V2BloodPressureActivity screen = Robolectric.buildActivity(V2BloodPressureActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, screen.bindingView.xtvStart.getVisibility());
        watch.disconnect();
        idle();
        // Disconnecting hides the start button, so no test can begin without the watch.
        assertEquals(View.GONE, screen.bindingView.xtvStart.getVisibility());
    }

    @Test
    public void ecgDrawsTheStreamedWaveAndTheHeartRateUntilTheWatchEndsIt() {
        V2ECGActivity screen = Robolectric.buildActivity(V2ECGActivity.class).setup().get();
        idle();
        // Three ECG records with the same time; the chart gets one entry for each.
        watch.addRecord(new K6_DATA_TYPE_REAL_ECG(now, 70, 120));
        watch.addRecord(new K6_DATA_TYPE_REAL_ECG(now, 71, -80));
        watch.addRecord(new K6_DATA_TYPE_REAL_ECG(now, 72, 15));
        screen.bindingView.xtvStart.performClick();
        idle();
        assertArrayEquals(new byte[]{1, 1}, watch.lastCommand(122).getData());
        assertEquals(3, screen.bindingView.lineChart.getData().getEntryCount());
        // The shown rate is 72, from the last of the three records.
        assertEquals("72 " + screen.getString(R.string.Comment_Bpm), screen.bindingView.tvHeart.getText().toString());
        assertEquals(screen.getString(R.string.begin_test), screen.bindingView.xtvStart.getText().toString());
    }
}
