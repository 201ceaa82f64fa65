/*
 * Runs real-time ECG tests. It tracks whether a test can start and forwards each received ECG
 * sample to observers. sendStartCmd starts or stops the test on the watch. Samples arrive in
 * batches as serialized lists in OnDataReceived, where an entry with time 0 switches the status
 * back to ready.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_ECG;

import cn.evdarex.apexbit.R;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.vm.base.BaseBlueToothVM;

import java.util.ArrayList;

/**
 * 心电检测
 *
 */
public class V2EcgVM extends BaseBlueToothVM {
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


    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();
    public MutableLiveData<K6_DATA_TYPE_REAL_ECG> mK6_data_type_real_ecgMutableLiveData = new MutableLiveData<>();

    public V2EcgVM(Application application) {
        super(application);
        testStatus.setValue(K6BlueTools.isConnectOk() ? STATUS_READY : STATUS_BLUE_FAILED);
        // Starting from null lets observers tell that no sample has arrived yet.
        mK6_data_type_real_ecgMutableLiveData.setValue(null);
    }

    @Override
    public void OnDataReceived(Message message) {
        if (message.what == -362897480) {
            // 连接状态变化
            testStatus.postValue(K6BlueTools.isConnectOk() ? STATUS_READY : STATUS_BLUE_FAILED);
        } else if (message.what == -1256431496) {
            // The payload is a list of samples. A missing or empty batch is ignored.
            ArrayList<K6_DATA_TYPE_REAL_ECG> k6_data_type_real_ecgs = (ArrayList<K6_DATA_TYPE_REAL_ECG>) message.getData().getSerializable("data");
            if (k6_data_type_real_ecgs == null || k6_data_type_real_ecgs.size() == 0) {
                return;
            }
            for (K6_DATA_TYPE_REAL_ECG r : k6_data_type_real_ecgs) {
                // A zero-time entry is not forwarded as a sample. The loop continues with the rest
                // of the batch.
                if (r.getTime() == 0) {
                    //测试结束
                    testStatus.postValue(STATUS_READY);
                }else{
                    // setValue (this runs on the main looper) hands each sample of the batch to
                    // the observers; postValue would keep only the last one.
                    mK6_data_type_real_ecgMutableLiveData.setValue(r);
                }
            }
        }
    }

    /**
     * 点击开始
     *
     * @param onoff
     */
    public void sendStartCmd(int onoff) {
        if (K6BlueTools.isConnectOk()) {
            K6BlueTools.send_k6_data_type_real_ecg(onoff);
            // onoff 1 starts the test; any other value counts as a stop.
            if (1 == onoff) {
                testStatus.postValue(STATUS_TESTING);
            } else {
                testStatus.postValue(STATUS_READY);
            }
        } else {
            // Unlike the blood-oxygen and blood-pressure screens, the toast is always shown when
            // there is no connection.
            ToastUtil.showToast(getApplication(), R.string.device_not_connected);
        }
    }
}
