/*
 * Declares the commands the app sends to the watch and a way to register one send-result listener
 * per key. In K6SendDataManager, each call builds one CEDevData frame and queues it on
 * CEDevK6Proxy. The frame comes either from a K6 struct's toCEDevData or from raw bytes under one
 * of the proxy's data types. Most calls pass a K6_Action.SEND_R key, whose result arrives only
 * after the frame's last packet has been written or dropped.
 */
package ce.com.cenewbluesdk.proxy;

import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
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

import java.util.ArrayList;

/**
 * Sends the app's commands to the watch, each as its frame.
 */
public interface IK6SendDataManager {

    /**
     * The listener takes DATA_SEND_SUCCESS or DATA_SEND_FAIL for each frame sent under key, a
     * K6_Action.SEND_R name; a later listener for the same key replaces the earlier one.
     */
    void addSendDataResultListner(String key, K6BleDataResult<Integer> result);

    /**
     * The implementation sends an empty frame of data type 110 with a null key, so no listener or
     * handler message ever gets its send result.
     */
    void getDevInfo();

    void setEnableGsDataTrans();

    /**
     * The flag goes to the watch as one byte, 1 or 0, under DATA_TYPE_DATA_SWITCH, and is
     * remembered for the no-argument form.
     */
    void setEnableGsDataTrans(boolean enable);

    void sendAsynInfo();

    void sendTime(K6_CESyncTime time);

    void sendUserInfo(K6_SendUserInfo userInfo);

    void sendUnitSetting(K6_UnitSettingStruct setting);

    /**
     * The whole list goes as one frame with one send result under SEND_ALARM, built by
     * K6_SendAlarmInfoStruct.toCEDevData.
     */
    void sendAlarmInfo(ArrayList<K6_SendAlarmInfoStruct> alarms);

    void sendContactsInfo(String contacts);

    void sendMessage_notice(K6_MessageNoticeStruct notice);

    void sendWeatherInfo(K6_SendWeatherStruct weather);

    void sendGoal(K6_SendGoal goal);

    void sendWatchFace(K6_Send_Watch_Face_And_Notification_Set set);

    /**
     * type is passed unchanged to K6_NoDisturb.toCEDevData together with the list, and the result
     * comes under SEND_FORGET_DISTURB.
     */
    void sendNoDisturb(ArrayList<K6_NoDisturb> noDisturbs, int type);

    void sendSittingRemind(K6_SittingRemind remind);

    void sendDATA_TARGET_ALARM(K6_DATA_TYPE_TARGET_ALARM alarm);

    void sendDATA_MISSED_CALL(K6_DATA_TYPE_MISSED_CALL_ALARM alarm);

    void sendK6_DATA_TYPE_DRINK_ALARM(K6_DATA_TYPE_DRINK_ALARM alarm);

    void sendK6_DATA_TYPE_WOMAN_STAGE_INFO(K6_DATA_TYPE_WOMAN_STAGE_INFO info);

    void sendK6_SEND_DATA_TYPE_FIND_PHONE(K6_DATA_TYPE_FIND_PHONE_OR_DEVICE find);

    void sendK6_DATA_TYPE_HAND_RISE_SWITCH(K6_DATA_TYPE_HAND_RISE_SWITCH handRise);

    void sendK6_DATA_TYPE_HEART_AUTO_SWITCH(K6_DATA_TYPE_HEART_AUTO_SWITCH heartAuto);

    void sendPhotoSwitch(boolean open);

    void sendDeviceRestart();

    void sendMusicInfo(K6_MusicInfo musicInfo);

    void sendAppSport(K6_SEND_APP_SPORT_STRUCT sport);

    /**
     * Each of these four real-time switches sends onoff in a K6_DATA_TYPE_HR_CONTROL, differing
     * only in its control type and key.
     */
    void sendK6_DATA_TYPE_REAL_BP(int onoff);

    void sendK6_DATA_TYPE_REAL_O2(int onoff);

    void sendK6_DATA_TYPE_REAL_HR(int onoff);

    void sendK6_DATA_TYPE_REAL_ECG(int onoff);

    /**
     * result is sent as a single byte under data type 131, the same type the proxy uses for watch
     * face file frames.
     */
    void sendK6_DATA_TYPE_WATCH_FACE_SYNC(int result);

    void sendK6_DATA_TYPE_MUSIC_CONTROL(K6_DATA_TYPE_MUSIC_CONTROL control);

    void getFileDownloadInfo();
}
