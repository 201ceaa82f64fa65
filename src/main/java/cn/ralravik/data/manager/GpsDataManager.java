/*
 * handleBlueMixData stores a workout as given. checkServerData picks the user's rows of one sport
 * type whose uploadTime is 0 and syncs them under "mix" plus the type number. It then saves what
 * the server returns, stamped with the user and the current time.
 */
package cn.ralravik.data.manager;

import cn.ralravik.data.sql.dao.DevMixSportDao;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动记录: the workouts (DevMixSport) that the watch recorded, of each sport type.
 */
public class GpsDataManager {

    private final DevMixSportDao devMixSportDao = new DevMixSportDao();

    public void handleBlueMixData(DevMixSport devMixSport) {
        devMixSportDao.save(devMixSport);
    }

    /**
     * Syncs the workouts of one sport type.
     */
    public void checkServerData(int sportType) {
        String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
        List<DevMixSport> notUploaded = new ArrayList<>();
        // The range 0 to Long.MAX_VALUE reads every row of the user. Sport type and upload state
        // are filtered here, in memory.
        for (DevMixSport sport : devMixSportDao.getDataList(userId, 0, Long.MAX_VALUE)) {
            if (sport.getUploadTime() == 0 && sport.getSportType() == sportType) {
                notUploaded.add(sport);
            }
        }
        List<DevMixSport> sports = ServerDataSync.sync("mix" + sportType, "startTime", notUploaded, DevMixSport.class);
        // When the sync fails, nothing is written, so the same rows are picked again next time.
        if (sports == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000L;
        for (DevMixSport sport : sports) {
            sport.setUserId(userId);
            sport.setUploadTime(now);
            devMixSportDao.save(sport);
        }
    }
}
