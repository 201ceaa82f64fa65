/*
 * Builds the home page's summary values from the local database for the current user. initData
 * sums today's step periods into one DevSport. It takes the last heart record of today and the
 * last sleep and workout records of all time, and asks the DAOs for the latest blood pressure and
 * oxygen. Each result is posted through its LiveData. Because postValue is used, initData may run
 * off the main thread. OnDataReceived reruns initData for the listed message kinds.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import cn.ralravik.data.sql.dao.BloodOxygenDao;
import cn.ralravik.data.sql.dao.BloodPressureDao;
import cn.ralravik.data.sql.dao.DevMixSportDao;
import cn.ralravik.data.sql.dao.DevSportDao;
import cn.ralravik.data.sql.dao.HeartDataDao;
import cn.ralravik.data.sql.dao.SleepDataDao;
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.data.sql.entity.BloodPressure;
import cn.ralravik.data.sql.entity.DevMixSport;
import cn.ralravik.data.sql.entity.DevSport;
import cn.ralravik.data.sql.entity.HeartData;
import cn.ralravik.data.sql.entity.SleepData;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.TimeUtil;
import cn.dradanor.vm.base.BaseBlueToothVM;

import java.util.List;

/**
 * 首页: today's steps (the sum of the watch's periods since midnight) and latest heart rate, and the
 * latest night, blood pressure, blood oxygen and workout, read from the database; null where there
 * is none. Read again whenever the watch has sent records of these kinds.
 */
public class HomeVM extends BaseBlueToothVM {

    public MutableLiveData<DevSport> devSportLivedata = new MutableLiveData<>();
    public MutableLiveData<SleepData> sleepDataLivedata = new MutableLiveData<>();
    public MutableLiveData<HeartData> heartDataLivedata = new MutableLiveData<>();
    public MutableLiveData<BloodPressure> devBloodPressureLiveData = new MutableLiveData<>();
    public MutableLiveData<BloodOxygen> devBloodOxygenLiveData = new MutableLiveData<>();
    public MutableLiveData<DevMixSport> devMixSportLiveData = new MutableLiveData<>();

    public HomeVM(Application application) {
        super(application);
    }

    public void initData() {
        String userId = SharedPreferenceUtils.getInstance().getUserId() + "";
        // Seconds, as the watch's records keep them.
        long dayStart = TimeUtil.getNowLongDayStart() / 1000;
        // dayEnd is 86,399 seconds after dayStart, the last second of the same day.
        long dayEnd = dayStart + 24 * 60 * 60 - 1;
        DevSport today = null;
        for (DevSport period : new DevSportDao().getDataList(userId, dayStart, dayEnd)) {
            // The first period fixes the summary's start time and later periods only add to the
            // totals. With no periods today, null is posted.
            if (today == null) {
                today = new DevSport();
                today.setStartSecs(period.getStartSecs());
            }
            // Periods of 1,200 and 800 steps give 2,000 walk steps; distance, calories and
            // duration add up the same way.
            today.setWalkSteps(today.getWalkSteps() + period.getWalkSteps());
            today.setDistance(today.getDistance() + period.getDistance());
            today.setCalories(today.getCalories() + period.getCalories());
            today.setDuration(today.getDuration() + period.getDuration());
        }
        devSportLivedata.postValue(today);
        // Heart records come from today only, while the sleep and workout queries span every
        // stored time from 0 to Long.MAX_VALUE.
        heartDataLivedata.postValue(last(new HeartDataDao().getDataList(userId, dayStart, dayEnd)));
        sleepDataLivedata.postValue(last(new SleepDataDao().getDataList(userId, 0, Long.MAX_VALUE)));
        devMixSportLiveData.postValue(last(new DevMixSportDao().getDataList(userId, 0, Long.MAX_VALUE)));
        devBloodPressureLiveData.postValue(BloodPressureDao.getBloodPressureLatest(userId));
        devBloodOxygenLiveData.postValue(BloodOxygenDao.getBloodOxygenLatest(userId));
    }

    private static <T> T last(List<T> list) {
        // An empty list gives null; a null list is not accepted.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Override
    public void OnDataReceived(Message message) {
        int what = message.what;
        // RCVD_SPORT_DATA_k6, RCVD_SLEEP_DATA_k6, RCVD_Daily_Heart_k6, RCVD_MIX_SPORT_DATA_k6,
        // RCVD_DATA_TYPE_REAL_BP, RCVD_DATA_TYPE_REAL_O2: stored by now, so read again.
        if (what == 733204565 || what == -2093890376 || what == 1143804682 || what == -1292303470
                || what == 1622037855 || what == 1622038228) {
            // Rereading everything keeps all six values consistent even when only one record kind
            // arrived.
            initData();
        }
    }
}
