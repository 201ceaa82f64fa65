/*
 * handleBlueDevSport stores one counted period. It then rebuilds that period's whole local day
 * from every stored period of the user and replaces the day row, so a period sent again never
 * counts twice. checkServerData sends the day rows not yet uploaded and saves each day the server
 * returns, stamped with the current time.
 */
package cn.ralravik.data.manager;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import cn.ralravik.data.manager.sleepdataAnalysis.DateTimeUtil;
import cn.ralravik.data.sql.dao.DevDaySportDao;
import cn.ralravik.data.sql.dao.DevSportDao;
import cn.ralravik.data.sql.entity.DevDaySport;
import cn.ralravik.data.sql.entity.DevSport;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.Date;
import java.util.List;

/**
 * 计步数据: each period the watch counted is kept (DevSport), and so are its day's totals
 * (DevDaySport, the sum of the day's periods), which are what goes to the server.
 */
public class DevSportDataManager {

    private final DevSportDao devSportDao = new DevSportDao();
    private final DevDaySportDao devDaySportDao = new DevDaySportDao();

    public void handleBlueDevSport(K6_Sport sport) {
        String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
        String devId = SharedPreferenceUtils.getInstance().getBlueAddress();
        DevSport devSport = new DevSport();
        devSport.setStartSecs(sport.getStarTime());
        devSport.setUserId(userId);
        devSport.setWalkSteps(sport.getWalkSteps());
        devSport.setDistance(sport.getDistance());
        devSport.setCalories(sport.getCalories());
        // The watch's start time serves as both startSecs and devTime.
        devSport.setDevTime(sport.getStarTime());
        devSport.setDevId(devId);
        // The period is saved first so that the day query below includes it. A repeated period
        // replaces its own row by key.
        devSportDao.save(devSport);

        long dayStart = DataManagerFactory.getDayStart(sport.getStarTime());
        DevDaySport day = new DevDaySport();
        // sportDay is the local date string of the day start, in yyyy-MM-dd form.
        day.setSportDay(DateTimeUtil.getFormatDate(new Date(dayStart * 1000L)));
        day.setUserId(userId);
        day.setDevId(devId);
        // The end is inclusive, so a day starting at D covers D to D+86399. The query ignores
        // devId, so periods of every device of this user add up.
        for (DevSport period : devSportDao.getDataList(userId, dayStart, dayStart + 24 * 3600 - 1)) {
            day.setWalkSteps(day.getWalkSteps() + period.getWalkSteps());
            day.setDistance(day.getDistance() + period.getDistance());
            day.setCalories(day.getCalories() + period.getCalories());
            day.setDuration(day.getDuration() + period.getDuration());
        }
        devDaySportDao.save(day);
    }

    public void checkServerData() {
        String userId = "" + SharedPreferenceUtils.getInstance().getUserId();
        List<DevDaySport> days = ServerDataSync.sync("sport", "sportDay",
                devDaySportDao.getNotUploadDataList(userId), DevDaySport.class);
        // null means the request or the reply failed, and the local rows stay untouched.
        if (days == null) {
            return;
        }
        long now = System.currentTimeMillis() / 1000L;
        for (DevDaySport day : days) {
            // Each returned day is saved under the local user id, with the current time in seconds
            // as its uploadTime.
            day.setUserId(userId);
            day.setUploadTime(now);
            devDaySportDao.save(day);
        }
    }
}
