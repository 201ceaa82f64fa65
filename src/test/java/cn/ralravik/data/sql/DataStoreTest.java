/*
 * Writes rows through each DAO and reads them back to pin down each table's replace key: a second
 * save with the same key overwrites the earlier row, and a save with another key adds one. Day
 * sport keys on day and user, blood readings on user and time, and update status on type and user.
 * Watch records key on time plus type, device or sport type. The range reads shown include both
 * bounds. The static helpers fill only the fields that these keys and checks need.
 */
package cn.ralravik.data.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralravik.data.sql.dao.BloodOxygenDao;
import cn.ralravik.data.sql.dao.BloodPressureDao;
import cn.ralravik.data.sql.dao.DataUpdateStatusDao;
import cn.ralravik.data.sql.dao.DevDaySportDao;
import cn.ralravik.data.sql.dao.DevMixSportDao;
import cn.ralravik.data.sql.dao.DevSportDao;
import cn.ralravik.data.sql.dao.GpsStepInfoPointDao;
import cn.ralravik.data.sql.dao.HeartDataDao;
import cn.ralravik.data.sql.dao.SleepDataDao;
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.data.sql.entity.BloodPressure;
import cn.ralravik.data.sql.entity.DataUpdateStatus;
import cn.ralravik.data.sql.entity.DevDaySport;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.data.sql.entity.DevSport;
import cn.ralravik.data.sql.entity.GpsStepInfoPoint;
import cn.ralravik.data.sql.entity.HeartData;
import cn.ralravik.data.sql.entity.SleepData;

/** The tables behind SqlContentProvider: what each DAO stores, reads back and replaces on its key. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    @Test
    public void daySportKeepsOneRowPerDayAndUserWhicheverDevice() {
        DevDaySportDao dao = new DevDaySportDao();
        dao.save(daySport("2024-03-05", "7", "A", 100));
        // Same day and user from device B: device A's row is overwritten, so user 7 keeps one row
        // for the day, with 250 steps and devId B.
        dao.save(daySport("2024-03-05", "7", "B", 250));
        // User 8's row for the same day stays separate.
        dao.save(daySport("2024-03-05", "8", "A", 5));
        dao.save(daySport("2024-03-06", "7", "A", 40));

        List<DevDaySport> days = dao.getDataList("7", "2024-03-01", "2024-03-31", null);
        // Two days, 5 and 6 March, come back for user 7, the 5th first.
        assertEquals(2, days.size());
        assertEquals(250, days.get(0).getWalkSteps());
        assertEquals("B", days.get(0).getDevId());
        assertEquals(40, dao.getDevDaySport("2024-03-06", "7", "A").getWalkSteps());
        // A null device still finds user 8's row for the day.
        assertEquals(5, dao.getDevDaySport("2024-03-05", "8", null).getWalkSteps());

        // Saved with an upload time, a day leaves the not-uploaded list.
        DevDaySport uploaded = daySport("2024-03-06", "7", "A", 40);
        uploaded.setUploadTime(1700000000L);
        dao.save(uploaded);
        // Only the 5 March row is still pending.
        assertEquals(1, dao.getNotUploadDataList("7").size());

        // Deletes by day and user, whatever the device.
        dao.delete("2024-03-05", "7");
        assertNull(dao.getDevDaySport("2024-03-05", "7", null));
    }

    @Test
    public void bloodReadingsReplaceOnUserAndTime() {
        BloodOxygenDao oxygen = new BloodOxygenDao();
        assertTrue(BloodOxygenDao.save(oxygen("7", 1000, 95)));
        // The second save at time 1000 also reports true and replaces 95 with 97, leaving user 7
        // with two readings.
        assertTrue(BloodOxygenDao.save(oxygen("7", 1000, 97)));
        BloodOxygenDao.save(oxygen("7", 2000, 99));
        BloodOxygenDao.save(oxygen("8", 3000, 90));
        assertEquals(2, oxygen.getAllDataList("7").size());
        // The range 0 to 1500 holds only the reading at time 1000.
        assertEquals(97, oxygen.getDataList("7", "0", "1500", null).get(0).getOvalue());
        // Latest goes by time: 2000 beats 1000.
        assertEquals(99, BloodOxygenDao.getBloodOxygenLatest("7").getOvalue());
        // delete drops every reading of the user and no other user's.
        BloodOxygenDao.delete(oxygen("7", 0, 0));
        assertNull(BloodOxygenDao.getBloodOxygenLatest("7"));
        assertEquals(90, BloodOxygenDao.getBloodOxygen("8").getOvalue());

        BloodPressureDao.save(pressure("7", 1000, 120, 80));
        // Replaces the 120/80 reading taken at the same time.
        BloodPressureDao.save(pressure("7", 1000, 130, 85));
        BloodPressureDao.save(pressure("7", 500, 110, 70));
        // Although saved last, the 110/70 reading at time 500 is not the latest; the one at time
        // 1000 is.
        BloodPressure latest = BloodPressureDao.getBloodPressureLatest("7");
        assertEquals(130, latest.getSystolicPressure());
        assertEquals(85, latest.getDiastolicPressure());
    }

    @Test
    public void updateStatusKeepsOneDayPerTypeAndUser() {
        DataUpdateStatusDao dao = new DataUpdateStatusDao();
        dao.save(status(1, "7", "2024-03-05"));
        // Same type and user, so the update day moves from 5 to 6 March.
        dao.save(status(1, "7", "2024-03-06"));
        dao.save(status(2, "7", "2024-01-01"));
        assertEquals("2024-03-06", dao.getDataUpdateStatus("1", "7").getUpdateDay());
        assertEquals("2024-01-01", dao.getDataUpdateStatus("2", "7").getUpdateDay());
        // Deletes by type and user; the day field is null and not needed.
        dao.delete(status(1, "7", null));
        assertNull(dao.getDataUpdateStatus("1", "7"));
    }

    @Test
    public void watchRecordsReplaceOnTheirKeysAndReadBackByTime() {
        HeartDataDao heart = new HeartDataDao();
        heart.save(heart(1000, 0, 70));
        // Same time and type as the first save, so 75 replaces 70; type 1 at the same time is a
        // separate row.
        heart.save(heart(1000, 0, 75));
        heart.save(heart(1000, 1, 140));
        heart.save(heart(5000, 0, 60));
        // Time 5000 lies outside 0 to 2000, so two rows come back.
        List<HeartData> hearts = heart.getDataList("7", 0, 2000);
        assertEquals(2, hearts.size());
        assertEquals(75, hearts.get(0).getHeartNumber());

        SleepDataDao sleep = new SleepDataDao();
        sleep.save(sleep(5400, 30));
        // Same sleep day, so a deep time of 45 replaces 30.
        sleep.save(sleep(5400, 45));
        assertEquals(45, sleep.getDataList("7", 0, 6000).get(0).getDeepTime());

        DevSportDao steps = new DevSportDao();
        steps.save(steps(600, "A", 10));
        steps.save(steps(600, "A", 12));
        steps.save(steps(600, "B", 3));
        // Device A's second save replaces its first, device B's row at the same start is kept, and
        // the end bound 600 includes both.
        assertEquals(2, steps.getDataList("7", 0, 600).size());

        DevMixSportDao workouts = new DevMixSportDao();
        workouts.save(workout(2, 1000, 900));
        // Same type and start, so a distance of 1200 replaces 900; type 3 adds a second row.
        workouts.save(workout(2, 1000, 1200));
        workouts.save(workout(3, 1000, 50));
        // A range of 1000 to 1000 returns the rows that start exactly at 1000.
        List<DevMixSport> mix = workouts.getDataList("7", 1000, 1000);
        assertEquals(2, mix.size());
        assertEquals(1200, mix.get(0).getDistance());

        GpsStepInfoPointDao points = new GpsStepInfoPointDao();
        points.save(point(10, 1, 150f));
        // Same time and type, so a cadence of 160 replaces 150; time 20 adds a second point.
        points.save(point(10, 1, 160f));
        points.save(point(20, 1, 170f));
        List<GpsStepInfoPoint> cadence = points.getDataList("7", 0, 30);
        assertEquals(2, cadence.size());
        assertEquals(160f, cadence.get(0).getCadence(), 0f);
    }

    /**
     * The record helpers fix the user at "7", the id that the queries use.
     */
    private static DevDaySport daySport(String day, String userId, String devId, int steps) {
        DevDaySport sport = new DevDaySport();
        sport.setSportDay(day);
        sport.setUserId(userId);
        sport.setDevId(devId);
        sport.setWalkSteps(steps);
        return sport;
    }

    private static BloodOxygen oxygen(String userId, long time, int value) {
        BloodOxygen reading = new BloodOxygen();
        reading.setUserId(userId);
        reading.setTime(time);
        reading.setOvalue(value);
        return reading;
    }

    private static BloodPressure pressure(String userId, long time, int systolic, int diastolic) {
        BloodPressure reading = new BloodPressure();
        reading.setUserId(userId);
        reading.setTime(time);
        reading.setSystolicPressure(systolic);
        reading.setDiastolicPressure(diastolic);
        return reading;
    }

    private static DataUpdateStatus status(int type, String userId, String day) {
        DataUpdateStatus status = new DataUpdateStatus();
        status.setType(type);
        status.setUserId(userId);
        status.setUpdateDay(day);
        return status;
    }

    private static HeartData heart(long time, int type, int bpm) {
        HeartData heart = new HeartData();
        heart.setUserId("7");
        heart.setStartTime(time);
        heart.setType(type);
        heart.setHeartNumber(bpm);
        return heart;
    }

    private static SleepData sleep(long day, int deep) {
        SleepData sleep = new SleepData();
        sleep.setUserId("7");
        sleep.setSleepDay(day);
        sleep.setDeepTime(deep);
        return sleep;
    }

    private static DevSport steps(long start, String devId, int steps) {
        DevSport sport = new DevSport();
        sport.setUserId("7");
        sport.setStartSecs(start);
        sport.setDevId(devId);
        sport.setWalkSteps(steps);
        return sport;
    }

    private static DevMixSport workout(int type, long start, int distance) {
        DevMixSport sport = new DevMixSport();
        sport.setUserId("7");
        sport.setSportType(type);
        sport.setStartTime(start);
        sport.setDistance(distance);
        return sport;
    }

    private static GpsStepInfoPoint point(long time, int type, float cadence) {
        GpsStepInfoPoint point = new GpsStepInfoPoint();
        point.setUserId("7");
        point.setTime(time);
        point.setType(type);
        point.setCadence(cadence);
        return point;
    }
}
