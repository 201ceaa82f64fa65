/*
 * Starts a watch-face file transfer over Bluetooth and exposes its state to the screen: connection
 * status, transfer progress, face type and the parsed custom-face details. downloadBle hands the
 * raw JSON to K6BlueTools first and only then parses it for the UI. OnDataReceived updates
 * connection status and progress from Bluetooth messages.
 */
package cn.dradanor.vm;

import android.app.Application;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.ralravik.data.blue.K6BlueTools;
import cn.dradanor.entity.ModifyWatchInfo;
import cn.dradanor.vm.base.BaseBlueToothVM;

import org.json.JSONException;
import org.json.JSONObject;

public class V2BleFileDownLoadVM extends BaseBlueToothVM {
    public MutableLiveData<Boolean> bleStatus = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public MutableLiveData<Integer> faceType = new MutableLiveData<>();
    public MutableLiveData<ModifyWatchInfo> modifyWatchInfoMutableLiveData = new MutableLiveData<>();
    public V2BleFileDownLoadVM(Application application) {
        super(application);
        // The connection state is read once here; later changes arrive through OnDataReceived.
        bleStatus.setValue(K6BlueTools.isConnectOk());
    }
    /**
     * 添加自定义编辑表盘数据
     *
     * @param jsonData
     */
    public void downloadBle(String jsonData) {
        Log.d("zhou", "jsonData=" + jsonData);
        // The transfer starts before parsing, so malformed JSON still reaches the device; only the
        // UI fields are affected by a parse error.
        K6BlueTools.startFileDownload(jsonData);
        ModifyWatchInfo watchInfo=null;
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // faceType is posted before the other keys are read, so it is published even if a
            // later key is missing.
            faceType.postValue(jsonObject.getInt("faceType"));

             watchInfo=new ModifyWatchInfo();
            watchInfo.setFilePath(jsonObject.getString("imgPath"));
            watchInfo.setTime_pos(jsonObject.getInt("time_pos"));
            watchInfo.setTime_up(jsonObject.getInt("time_up"));
            watchInfo.setTime_down(jsonObject.getInt("time_down"));
            watchInfo.setColor(jsonObject.getInt("color"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts null when parsing fails before the ModifyWatchInfo is created (bad JSON, or a
        // missing or invalid faceType). Posts a partly filled object when a later key is missing.
        modifyWatchInfoMutableLiveData.postValue(watchInfo);
    }
    @Override
    public void OnDataReceived(Message message) {
        // 连接状态变化
        if (message.what == -362897480) {
            // Any arg1 other than 0 or 1 leaves bleStatus unchanged.
            switch (message.arg1) {
                case 0:// 连接状态 连接断开
                    bleStatus.setValue(false);
                    break;
                case 1:
                    bleStatus.setValue(true);// 已连接
                    break;

            }

        }
        if(message.what==-325001435){
            // The progress value is taken straight from arg1 without scaling.
            progress.setValue(message.arg1);
        }
    }
}
