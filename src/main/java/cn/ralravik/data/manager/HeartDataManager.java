package cn.ralravik.data.manager;

import cn.ralravik.data.sql.dao.HeartDataDao;
import cn.ralravik.data.sql.entity.HeartData;

/**
 * 心率数据: the watch's heart-rate readings, of the day (type 0) and of workouts (type 1).
 */
public class HeartDataManager {

    private final HeartDataDao heartDataDao = new HeartDataDao();

    /**
     * Stores a reading under its day, lasting sustainTime.
     */
    public void handleBlueHeartData(HeartData heartData, int sustainTime) {
        heartData.setHeartDay(DataManagerFactory.getDayStart(heartData.getStartTime()));
        heartData.setSustainTime(sustainTime);
        heartDataDao.save(heartData);
    }
}
