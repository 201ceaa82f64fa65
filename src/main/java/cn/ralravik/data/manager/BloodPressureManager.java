/*
 * handleBlueData turns one watch reading into a BloodPressure row for the user signed in and
 * stores it through the DAO's static save. getDataList reads rows back through the instance DAO.
 */
package cn.ralravik.data.manager;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;

import cn.ralravik.data.sql.dao.BloodPressureDao;
import cn.ralravik.data.sql.entity.BloodPressure;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.List;

/**
 * 血压数据: the blood pressure readings of the watch's tests.
 */
public class BloodPressureManager {

    private final BloodPressureDao bloodPressureDao = new BloodPressureDao();

    public void handleBlueData(K6_DATA_TYPE_REAL_BP bp) {
        BloodPressure bloodPressure = new BloodPressure();
        bloodPressure.setUserId("" + SharedPreferenceUtils.getInstance().getUserId());
        bloodPressure.setTime(bp.getTime());
        bloodPressure.setSystolicPressure(bp.getSystolicPressure());
        bloodPressure.setDiastolicPressure(bp.getDiastolicPressure());
        BloodPressureDao.save(bloodPressure);
    }

    /**
     * args: user id, start and end (seconds, both included), device address.
     */
    public List<BloodPressure> getDataList(String[] args) {
        // args must hold at least four entries, in the DAO's parameter order; fewer throws
        // ArrayIndexOutOfBoundsException.
        return bloodPressureDao.getDataList(args[0], args[1], args[2], args[3]);
    }
}
