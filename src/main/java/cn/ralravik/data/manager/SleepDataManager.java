/*
 * Nights are stored as they are handed in. checkServerData sends the user's nights whose
 * uploadTime is 0, keyed by sleepDay. It then saves each night the server returns, stamped with
 * the user and the current time in seconds.
 */
package cn.ralravik.data.manager;

import cn.ralravik.data.sql.dao.SleepDataDao;
import cn.ralravik.data.sql.entity.SleepData;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠数据: the nights that BlueToothService worked out from the watch's sleep records.
 */
public class SleepDataManager {

    private final SleepDataDao sleepDataDao = new SleepDataDao();

    public void handleBlueSleepData(SleepData sleepData) {
        sleepDataDao.save(sleepData);
    }

    public void checkServerData() {
        String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
        List<SleepData> notUploaded = new ArrayList<>();
        // The full time range reads every night of the user; the upload check happens in this
        // loop.
        for (SleepData sleepData : sleepDataDao.getDataList(userId, 0, Long.MAX_VALUE)) {
            if (sleepData.getUploadTime() == 0) {
                notUploaded.add(sleepData);
            }
        }
        List<SleepData> nights = ServerDataSync.sync("sleep", "sleepDay", notUploaded, SleepData.class);
        // A failed sync changes nothing, so the same nights are picked next time.
        if (nights == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000L;
        for (SleepData sleepData : nights) {
            sleepData.setUserId(userId);
            sleepData.setUploadTime(now);
            sleepDataDao.save(sleepData);
        }
    }
}
