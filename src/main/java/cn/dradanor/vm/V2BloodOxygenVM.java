/*
 * Drives the blood-oxygen screen. It keeps a selected day and loads that day's stored readings for
 * the current user and paired device from the local database. It also tracks whether a test can
 * start. currentDay, nextDay and preDay move choiceTime in whole days and reload. sendStartCmd
 * starts or stops a real-time measurement and first jumps back to today, so new results land in
 * the visible list. Bluetooth messages recompute the status on connection changes, trigger reloads
 * and return the status to ready when the device reports the control state.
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
import cn.ralravik.data.sql.entity.BloodOxygen;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.TimeUtil;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.vm.base.BaseBlueToothVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧检测
 *
 */
public class V2BloodOxygenVM extends BaseBlueToothVM {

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
     * Start of the selected day in seconds. Queries use choiceTime and choiceTime + 86400 as their
     * bounds.
     */
    public long choiceTime;// 选中的日期
    private int oneDaySecond = 24 * 60 * 60;// 一天的秒数
    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();
    public MutableLiveData<List<BloodOxygen>> recordsLiveData = new MutableLiveData<>();
    public MutableLiveData<Long> choiceTimeLiveData = new MutableLiveData<>();


    public V2BloodOxygenVM(Application application) {
        super(application);
        currentDay();
        testStatus.setValue(K6BlueTools.isConnectOk() ? STATUS_READY : STATUS_BLUE_FAILED);
    }

    public void currentDay() {
        // Dividing by 1000 gives seconds, the unit used by oneDaySecond and by the query bounds.
        choiceTime = TimeUtil.getNowLongDayStart() / 1000;
        choiceTimeLiveData.setValue(choiceTime);
        loadDataFromDb();
    }

    public void nextDay() {
        // Adds exactly 86400 seconds, for example 1700000000 becomes 1700086400. There is no
        // clamp, so days after today can be selected.
        choiceTime += oneDaySecond;
        choiceTimeLiveData.setValue(choiceTime);
        loadDataFromDb();
    }

    public void preDay() {
        choiceTime -= oneDaySecond;
        choiceTimeLiveData.setValue(choiceTime);
        loadDataFromDb();
    }

    private void loadDataFromDb() {
        // The results are copied into a fresh list, so each post hands observers a new instance.
        List<BloodOxygen> temp = new ArrayList<>();

        // Query arguments, in order: user id, day start, day end, paired device address. The
        // manager's query must expect this order.
        String[] args = new String[]{
                SharedPreferenceUtils.getInstance().getUserId() + "",
                choiceTime + "",
                (choiceTime + oneDaySecond) + "",
                SharedPreferenceUtils.getInstance().getBlueAddress()
        };
        temp.addAll(DataManagerFactory.getInstance().getBloodOxygenManager().getDataList(args));
        // postValue lets this run off the main thread.
        recordsLiveData.postValue(temp);
    }

    @Override
    public void OnDataReceived(Message message) {
        if (message.what == -362897480) {
            // 连接状态变化
            testStatus.postValue(K6BlueTools.isConnectOk() ? STATUS_READY : STATUS_BLUE_FAILED);
        } else if (message.what == 1622038228) {
            loadDataFromDb();
        } else if (message.what == 296074808) {
            try {
                Bundle bundle = message.getData();
                K6_DATA_TYPE_HR_CONTROL heart = (K6_DATA_TYPE_HR_CONTROL) bundle.getSerializable("data");
                // Ready is restored only when controlState is 0 and controlType is 0 or 3. Other
                // types, such as 2, are left to the blood-pressure screen.
                if (heart.controlState == 0 && (heart.controlType == 0 || heart.controlType == 3)) {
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
            // Resetting to today first makes the reading produced by this test appear in the
            // loaded list.
            currentDay();
            //发送开始测试
            K6BlueTools.send_k6_data_type_real_o2(onoff);
            // Only onoff 1 counts as a start; any other value is treated as stop and sets ready.
            if (1 == onoff) {
                testStatus.postValue(STATUS_TESTING);
            } else {
                testStatus.postValue(STATUS_READY);
            }
        } else {
            // When isTip is false, a call without a connection does nothing visible.
            if (isTip) {
                ToastUtil.showToast(getApplication(), R.string.device_not_connected);
            }
        }
    }
}
