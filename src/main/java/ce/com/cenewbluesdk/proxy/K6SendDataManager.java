/*
 * Turns each app command into one frame and queues it on the proxy under the SEND_R key that names
 * its result. Struct commands let the struct lay out the frame, and list commands let the struct
 * class build one frame for the whole list. Raw commands build a cmd-1 frame whose single item is
 * the given byte array, and the four real-time switches share one struct that differs only by
 * control type. When a keyed frame's last packet has been written or dropped, the proxy calls
 * sendResult, which passes the result to that key's listener and then to the app's handler.
 */
package ce.com.cenewbluesdk.proxy;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HR_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MISSED_CALL_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_MessageNoticeStruct;
import ce.com.cenewbluesdk.entity.k6.K6_MusicInfo;
import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;
import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Send_Watch_Face_And_Notification_Set;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends each command as its frame through the proxy, under the K6_Action.SEND_R name whose
 * listener and handler message get the send result.
 */
public class K6SendDataManager implements IK6SendDataManager {

    /**
     * The proxy that builds this manager; frames go to its packet queue and results to its
     * handler.
     */
    private final CEDevK6Proxy proxy;
    /**
     * Holds one listener per SEND_R key; a key with no listener still reaches the handler.
     */
    private final Map<String, K6BleDataResult<Integer>> listeners = new HashMap<>();
    /**
     * Starts true so the no-argument setEnableGsDataTrans enables the transfer before any flag has
     * been given.
     */
    private boolean enableGsDataTrans = true;

    K6SendDataManager(CEDevK6Proxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void addSendDataResultListner(String key, K6BleDataResult<Integer> result) {
        listeners.put(key, result);
    }

    /**
     * The result goes to the key's listener, and to the handler with what = key.hashCode() and
     * the result in arg1.
     */
    void sendResult(String key, boolean succeed) {
        // The proxy calls this only for a non-null key, so the lookup and hashCode below never see
        // null.
        int result = succeed ? K6_Action.SEND_R.DATA_SEND_SUCCESS : K6_Action.SEND_R.DATA_SEND_FAIL;
        K6BleDataResult<Integer> listener = listeners.get(key);
        if (listener != null) {
            // The listener's boolean return is ignored here, so the handler message below goes out
            // whether or not the listener used the result up.
            listener.bleDataResult(result);
        }
        // createMessage puts the Integer both in arg1 and, as Integer is Serializable, in the
        // bundle under "data"; a failed write, for example, arrives as DATA_SEND_FAIL in both.
        proxy.sendMessage(proxy.createMessage(key, result));
    }

    private void send(BaseData data, String key) {
        // The struct decides the cmd, data type, item length and item count.
        proxy.sendData(data.toCEDevData(), key);
    }

    private void send(int dataType, byte[] data, String key) {
        CEDevData devData = new CEDevData(1, dataType);
        devData.setData(data);
        devData.setItemL(data.length);
        // The whole array is one item of its own length, so the photo switch gives itemL 1 and
        // itemNumber 1; an empty array gives itemL 0 and itemNumber 0, the request form with no
        // data.
        devData.setItemNumber(data.length == 0 ? 0 : 1);
        proxy.sendData(devData, key);
    }

    private void sendRealControl(int onoff, int controlType, String key) {
        // controlType selects the measurement, as the callers below pass it: 0 heart rate, 1 ECG,
        // 2 blood pressure, 3 oxygen.
        send(new K6_DATA_TYPE_HR_CONTROL(onoff, controlType), key);
    }

    @Override
    public void getDevInfo() {
        send(110, new byte[0], null);
    }

    /**
     * Sends the last flag given, true until one is.
     */
    @Override
    public void setEnableGsDataTrans() {
        setEnableGsDataTrans(enableGsDataTrans);
    }

    @Override
    public void setEnableGsDataTrans(boolean enable) {
        // The flag is stored before the frame is queued, so it stays as given even when the send
        // fails.
        enableGsDataTrans = enable;
        send(CEDevK6Proxy.DATA_TYPE_DATA_SWITCH, new byte[]{(byte) (enable ? 1 : 0)}, K6_Action.SEND_R.SEND_SET_DATA_SWITCH);
    }

    @Override
    public void sendAsynInfo() {
        // With no data under DATA_TYPE_DEV_SYNC, this frame asks the watch rather than setting
        // anything.
        send(CEDevK6Proxy.DATA_TYPE_DEV_SYNC, new byte[0], K6_Action.SEND_R.REQUEST_SEND_ASYN_INFO);
    }

    @Override
    public void sendTime(K6_CESyncTime time) {
        send(time, K6_Action.SEND_R.SEND_TIME);
    }

    @Override
    public void sendUserInfo(K6_SendUserInfo userInfo) {
        send(userInfo, K6_Action.SEND_R.SEND_USER_INFO);
    }

    @Override
    public void sendUnitSetting(K6_UnitSettingStruct setting) {
        send(setting, K6_Action.SEND_R.SEND_DEV_UNITSET);
    }

    @Override
    public void sendAlarmInfo(ArrayList<K6_SendAlarmInfoStruct> alarms) {
        // The struct class builds a single frame for all the alarms, so one send result covers the
        // whole list.
        proxy.sendData(K6_SendAlarmInfoStruct.toCEDevData(alarms), K6_Action.SEND_R.SEND_ALARM);
    }

    /**
     * The contacts as "name$phone&" each, in UTF-8.
     */
    @Override
    public void sendContactsInfo(String contacts) {
        // Each character can take more than one byte in UTF-8; for example "a$1&" is 4 bytes and
        // goes as one item of 4, while an empty string gives an empty frame with itemNumber 0.
        send(CEDevK6Proxy.DATA_TYPE_CONTACTS, contacts.getBytes(StandardCharsets.UTF_8), K6_Action.SEND_R.SEND_CONTACTS);
    }

    @Override
    public void sendMessage_notice(K6_MessageNoticeStruct notice) {
        send(notice, K6_Action.SEND_R.SEND_MESSAGE_NOTICE);
    }

    @Override
    public void sendWeatherInfo(K6_SendWeatherStruct weather) {
        send(weather, K6_Action.SEND_R.SEND_WEATHER_STRUCT);
    }

    @Override
    public void sendGoal(K6_SendGoal goal) {
        send(goal, K6_Action.SEND_R.SEND_DEV_GOAL);
    }

    @Override
    public void sendWatchFace(K6_Send_Watch_Face_And_Notification_Set set) {
        send(set, K6_Action.SEND_R.SEND_WATCH_FACE_AND_NOTIFICATION_SET);
    }

    @Override
    public void sendNoDisturb(ArrayList<K6_NoDisturb> noDisturbs, int type) {
        // type is handed to the struct class unchanged; the whole list goes as one frame with one
        // result.
        proxy.sendData(K6_NoDisturb.toCEDevData(noDisturbs, type), K6_Action.SEND_R.SEND_FORGET_DISTURB);
    }

    @Override
    public void sendSittingRemind(K6_SittingRemind remind) {
        send(remind, K6_Action.SEND_R.SEND_SITTING_REMIND);
    }

    @Override
    public void sendDATA_TARGET_ALARM(K6_DATA_TYPE_TARGET_ALARM alarm) {
        send(alarm, K6_Action.SEND_R.SEND_TYPE_TARGET_ALARM);
    }

    @Override
    public void sendDATA_MISSED_CALL(K6_DATA_TYPE_MISSED_CALL_ALARM alarm) {
        send(alarm, K6_Action.SEND_R.SEND_TYPE_MISSED_CALL);
    }

    @Override
    public void sendK6_DATA_TYPE_DRINK_ALARM(K6_DATA_TYPE_DRINK_ALARM alarm) {
        send(alarm, K6_Action.SEND_R.SEND_K6_DATA_TYPE_DRINK_ALARM);
    }

    @Override
    public void sendK6_DATA_TYPE_WOMAN_STAGE_INFO(K6_DATA_TYPE_WOMAN_STAGE_INFO info) {
        send(info, K6_Action.SEND_R.SEND_K6_DATA_TYPE_WOMAN_STAGE_INFO);
    }

    @Override
    public void sendK6_SEND_DATA_TYPE_FIND_PHONE(K6_DATA_TYPE_FIND_PHONE_OR_DEVICE find) {
        send(find, K6_Action.SEND_R.SEND_DATA_TYPE_FIND_PHONE);
    }

    @Override
    public void sendK6_DATA_TYPE_HAND_RISE_SWITCH(K6_DATA_TYPE_HAND_RISE_SWITCH handRise) {
        send(handRise, K6_Action.SEND_R.SEND_DATA_TYPE_HAND_RISE_SWITCH);
    }

    @Override
    public void sendK6_DATA_TYPE_HEART_AUTO_SWITCH(K6_DATA_TYPE_HEART_AUTO_SWITCH heartAuto) {
        send(heartAuto, K6_Action.SEND_R.SEND_K6_DATA_TYPE_HEART_AUTO_SWITCH);
    }

    /**
     * Tells the watch that the camera is open (its shutter then sends RCVD_TAKE_PHOTOS_k6) or
     * closed.
     */
    @Override
    public void sendPhotoSwitch(boolean open) {
        // true sends byte 1 and false byte 0, under DATA_TYPE_PHOTO.
        send(CEDevK6Proxy.DATA_TYPE_PHOTO, new byte[]{(byte) (open ? 1 : 0)}, K6_Action.SEND_R.SEND_SET_PHOTO_SWITCH);
    }

    @Override
    public void sendDeviceRestart() {
        // The payload is always the single byte 1; there is nothing to choose.
        send(CEDevK6Proxy.DATA_TYPE_RESTART, new byte[]{1}, K6_Action.SEND_R.SEND_RESTART_SET);
    }

    @Override
    public void sendMusicInfo(K6_MusicInfo musicInfo) {
        send(musicInfo, K6_Action.SEND_R.SEND_MUSIC_CONTROLL_SET);
    }

    @Override
    public void sendAppSport(K6_SEND_APP_SPORT_STRUCT sport) {
        send(sport, K6_Action.SEND_R.SEND_APP_SPORT_STRUCT);
    }

    @Override
    public void sendK6_DATA_TYPE_REAL_BP(int onoff) {
        sendRealControl(onoff, 2, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_BP);
    }

    @Override
    public void sendK6_DATA_TYPE_REAL_O2(int onoff) {
        sendRealControl(onoff, 3, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_O2);
    }

    @Override
    public void sendK6_DATA_TYPE_REAL_HR(int onoff) {
        // Heart rate is control type 0; the other three switches differ only in this number and
        // their key.
        sendRealControl(onoff, 0, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_HR);
    }

    @Override
    public void sendK6_DATA_TYPE_REAL_ECG(int onoff) {
        sendRealControl(onoff, 1, K6_Action.SEND_R.SEND_K6_DATA_TYPE_REAL_ECG);
    }

    @Override
    public void sendK6_DATA_TYPE_WATCH_FACE_SYNC(int result) {
        // The cast keeps only the low 8 bits, so 256 would send 0; the frame shares data type 131
        // with the file transfer frames.
        send(CEDevK6Proxy.DATA_TYPE_WATCH_FACE, new byte[]{(byte) result}, K6_Action.SEND_R.SEND_K6_DATA_TYPE_WATCH_FACE_SYNC);
    }

    @Override
    public void sendK6_DATA_TYPE_MUSIC_CONTROL(K6_DATA_TYPE_MUSIC_CONTROL control) {
        send(control, K6_Action.SEND_R.SEND_DATA_TYPE_MUSIC_CONTROL);
    }

    /**
     * Asks the watch how it draws its custom face (K6_DATA_TYPE_WATCH_FACE_INFO_CMD2).
     */
    @Override
    public void getFileDownloadInfo() {
        // An empty frame of data type 132 asks for the information, and unlike getDevInfo it
        // carries a key, so its send result is reported.
        send(132, new byte[0], K6_Action.SEND_R.SEND_DATA_TYPE_WATCH_FACE_INFO);
    }
}
