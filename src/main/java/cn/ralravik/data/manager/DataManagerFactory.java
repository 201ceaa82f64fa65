/*
 * getInstance and each getter create their object on the first call and return that same object
 * afterwards. Because every getter is synchronized, two threads never build two managers of one
 * kind. getDayStart is the package's shared day boundary: DevSportDataManager and HeartDataManager
 * use it to key their records by local day.
 */
package cn.ralravik.data.manager;

import java.util.Calendar;

/**
 * Hands out the one manager of each kind of data the watch sends: each stores its records through
 * the DAOs, for the user signed in, and reads them back.
 */
public class DataManagerFactory {

    private static DataManagerFactory instance;

    private DevSportDataManager devSportDataManager;
    private SleepDataManager sleepDataManager;
    private GpsDataManager gpsDataManager;
    private HeartDataManager heartDataManager;
    private BloodOxygenManager bloodOxygenManager;
    private BloodPressureManager bloodPressureManager;

    public static synchronized DataManagerFactory getInstance() {
        if (instance == null) {
            instance = new DataManagerFactory();
        }
        return instance;
    }

    public synchronized DevSportDataManager getDevSportDataManager() {
        if (devSportDataManager == null) {
            devSportDataManager = new DevSportDataManager();
        }
        return devSportDataManager;
    }

    public synchronized SleepDataManager getSleepDataManager() {
        if (sleepDataManager == null) {
            sleepDataManager = new SleepDataManager();
        }
        return sleepDataManager;
    }

    public synchronized GpsDataManager getGpsDataManager() {
        if (gpsDataManager == null) {
            gpsDataManager = new GpsDataManager();
        }
        return gpsDataManager;
    }

    public synchronized HeartDataManager getHeartDataManager() {
        if (heartDataManager == null) {
            heartDataManager = new HeartDataManager();
        }
        return heartDataManager;
    }

    public synchronized BloodOxygenManager getBloodOxygenManager() {
        if (bloodOxygenManager == null) {
            bloodOxygenManager = new BloodOxygenManager();
        }
        return bloodOxygenManager;
    }

    public synchronized BloodPressureManager getBloodPressureManager() {
        if (bloodPressureManager == null) {
            bloodPressureManager = new BloodPressureManager();
        }
        return bloodPressureManager;
    }

    /**
     * The start, in seconds since 1970, of the local day that holds the time given in seconds.
     */
    static long getDayStart(long seconds) {
        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000L keeps the arithmetic in long. Calendar then works in the device's
        // default time zone.
        calendar.setTimeInMillis(seconds * 1000L);
        // HOUR_OF_DAY, not HOUR, is cleared, so afternoon times also go back to midnight rather
        // than to noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // In a UTC+8 zone, second 0 is 08:00 local, so the result is -28800. Every time up to
        // second 57599 (23:59:59 local) gives the same result.
        return calendar.getTimeInMillis() / 1000L;
    }
}
