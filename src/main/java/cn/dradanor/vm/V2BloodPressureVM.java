/*
 * Drives the blood-pressure screen in the same way as the blood-oxygen one. It keeps a selected
 * day, posts that day's stored records for the current user and device, and tracks test status.
 * Day navigation changes choiceTime and reloads. sendStartCmd resets to today, then starts or
 * stops a real-time measurement. Bluetooth messages refresh the status, reload records, or set
 * ready when the device reports the control state for type 0 or 2.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HR_CONTROL;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.manager.DataManagerFactory;
import cn.ralravik.data.sql.entity.BloodPressure;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.TimeUtil;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.vm.base.BaseBlueToothVM;

import java.util.List;

/**
 * 血压检测
 *
 */
public class V2BloodPressureVM extends BaseBlueToothVM {
    /**
     * 没有连接到设备
     */
    public static final int STATUS_BLUE_FAILED = 0;
    /**
     * 准备就绪 可以发送开始测试命令
     */
    public static final int STATUS_READY = 1;
    /**
     * 正在测试中
     */
    public static final int STATUS_TESTING = 2;

    /**
     * Start of the selected day in seconds, used as the lower query bound; the upper bound is one
     * day later.
     */
    public long choiceTime;// 当前选择的时间日期

    private int oneDaySecond = 24 * 60 * 60;// 一天的秒数

    public MutableLiveData<List<BloodPressure>> recordsLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();
    public MutableLiveData<Long> choiceTimeLiveData = new MutableLiveData<>();

    public V2BloodPressureVM(Application application) {
        super(application);

        // Loads today's records before the status is set, so both LiveData have values from the
        // start.
        currentDay();
        testStatus.setValue(K6BlueTools.isConnectOk() ? STATUS_READY : STATUS_BLUE_FAILED);


    }

    public void currentDay() {
        // Milliseconds are divided by 1000 so the value matches the seconds-based bounds used in
        // the query.
        choiceTime = TimeUtil.getNowLongDayStart() / 1000;
        choiceTimeLiveData.setValue(choiceTime);
        loadDataFromDb();
    }

    public void nextDay() {
        // Steps forward 86400 seconds with no upper limit.
        choiceTime += oneDaySecond;
        choiceTimeLiveData.setValue(choiceTime);
        loadDataFromDb();
    }

    public void preDay() {
        // Steps back 86400 seconds with no lower limit.
        choiceTime -= oneDaySecond;
        choiceTimeLiveData.setValue(choiceTime);
        loadDataFromDb();
    }

    private void loadDataFromDb() {
        // Arguments are user id, day start, day end and device address, in the order the manager's
        // query expects.
        String[] args = new String[]{
                SharedPreferenceUtils.getInstance().getUserId() + "",
                choiceTime + "",
                (choiceTime + oneDaySecond) + "",
                SharedPreferenceUtils.getInstance().getBlueAddress()
        };

        // The manager's list is posted directly, without a copy, unlike the blood-oxygen screen.
        recordsLiveData.postValue(DataManagerFactory.getInstance().getBloodPressureManager().getDataList(args));
    }

    @Override
    public void OnDataReceived(Message message) {
        if (message.what == -362897480) {
            // 连接状态变化
            testStatus.postValue(K6BlueTools.isConnectOk() ? STATUS_READY : STATUS_BLUE_FAILED);
        } else if (message.what == 1622037855) {
            // This message only triggers a reload of the selected day.
            loadDataFromDb();
        } else if (message.what == 296074808) {
            try {
                Bundle bundle = message.getData();
                K6_DATA_TYPE_HR_CONTROL heart = (K6_DATA_TYPE_HR_CONTROL) bundle.getSerializable("data");
                // Only controlState 0 with controlType 0 or 2 returns to ready. Type 3 belongs to
                // the blood-oxygen screen and is ignored here.
                if (heart.controlState == 0 && (heart.controlType == 0 || heart.controlType == 2)) {
                    testStatus.postValue(STATUS_READY);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 点击开始
     *
     * @param onoff
     */
    public void sendStartCmd(int onoff, boolean isTip) {
        if (K6BlueTools.isConnectOk()) {
            // Jumping back to today keeps the new measurement in the displayed day.
            currentDay();
            //发送开始测试
            K6BlueTools.send_k6_data_type_real_bp(onoff);
            // onoff 1 starts the test; every other value is treated as stop.
            if (1 == onoff) {
                testStatus.postValue(STATUS_TESTING);
            } else {
                testStatus.postValue(STATUS_READY);
            }
        } else {
            // The toast is shown only when isTip is true.
            if (isTip) {
                ToastUtil.showToast(getApplication(), R.string.device_not_connected);
            }
        }
    }
}
