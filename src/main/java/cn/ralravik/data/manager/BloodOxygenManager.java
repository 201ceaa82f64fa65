package cn.ralravik.data.manager;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;

import cn.ralravik.data.sql.dao.BloodOxygenDao;
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.List;

/**
 * 血氧数据: the blood oxygen readings of the watch's tests.
 */
public class BloodOxygenManager {

    private final BloodOxygenDao bloodOxygenDao = new BloodOxygenDao();

    public void handleBlueData(K6_DATA_TYPE_REAL_O2 o2) {
        BloodOxygen bloodOxygen = new BloodOxygen();
        bloodOxygen.setUserId("" + SharedPreferenceUtils.getInstance().getUserId());
        bloodOxygen.setTime(o2.getTime());
        bloodOxygen.setOvalue(o2.getO2());
        BloodOxygenDao.save(bloodOxygen);
    }

    /**
     * args: user id, start and end (seconds, both included), device address.
     */
    public List<BloodOxygen> getDataList(String[] args) {
        return bloodOxygenDao.getDataList(args[0], args[1], args[2], args[3]);
    }
}
