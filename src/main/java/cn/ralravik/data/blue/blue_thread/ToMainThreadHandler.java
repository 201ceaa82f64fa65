/*
 * Dispatches incoming Messages by their what code to calls on the K6 proxy that BleFactory
 * returns, covering connection control, watch settings, reminders, real-time measurements, file
 * transfer and OTA. Its only state is the BlueToothService it is built with. Through that service
 * it stores the requester's replyTo, reads a stored time format and posts failure replies. Most
 * data branches follow one path: read the payload from the Bundle under "data" with getData, check
 * its type or non-null and that the proxy reports isConnectOK, then call one send method,
 * otherwise post a fail reply that copies the request's what. Connection-control branches call the
 * proxy directly, with no connection check and no reply.
 */
package cn.ralravik.data.blue.blue_thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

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
import ce.com.cenewbluesdk.entity.k6.K6_SEND_APP_SPORT_STRUCT;
import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;
import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;
import ce.com.cenewbluesdk.entity.k6.K6_SendWeatherStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Send_Watch_Face_And_Notification_Set;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;
import ce.com.cenewbluesdk.proxy.BleFactory;
import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.ArrayList;

/**
 * Built with the no-argument Handler constructor, so it handles messages on the Looper of the
 * thread that creates it, and every branch runs one at a time on that thread.
 */
public class ToMainThreadHandler extends Handler {

    /**
     * Set once in the constructor and never replaced. It is used as the sink for fail replies, as
     * the holder of the requester's Messenger, and as the Context for reading the stored time
     * format.
     */
    private BlueToothService service;

    public ToMainThreadHandler(BlueToothService service) {
        this.service = service;
    }

    /**
     * Sets this class's loader on the Bundle before reading, so that custom payload classes such
     * as the K6 entity types can be unparceled. Without it, reading a custom Parcelable or
     * Serializable value can fail to find the class. Returns null when the Bundle has no "data"
     * entry, which is how the null checks below treat a missing payload.
     */
    public Object getData(Message msg) {
        msg.getData().setClassLoader(this.getClass().getClassLoader());
        return msg.getData().get("data");
    }

    /**
     * One if/else chain keyed on msg.what; a code that matches no branch is dropped silently, with
     * no reply. Branches that end in an else post a fail reply; the others never reply, whatever
     * happens.
     */
    @Override
    public void handleMessage(Message msg) {
        Log.i("YAN_RecData_TO..1:", "");

        if (msg.what == K6BlueTools.initDeviceSession) {
            // 接到绑定服务的命令
            L.e("liu", "接到绑定服务的命令");
            // The replyTo of this session message is handed to the service, which holds the
            // Messenger for this session.
            service.setMessenger(msg.replyTo);

            // 连接ok之后,发送看是否设置了允许传数据.还有就是发送version命令
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                // Only when the link is already up are the device-info request and the
                // data-transfer enable sent right away; if it is not connected, this branch stores
                // the Messenger and sends nothing.
                BleFactory.getInstance().getK6Proxy().getSendHelper().getDevInfo();
                BleFactory.getInstance().getK6Proxy().getSendHelper().setEnableGsDataTrans();
            }

        } else if (msg.what == K6BlueTools.CONNECT_DEV) {// 接到MAc地址,需要去连接设备
            // A payload that is not a String is ignored, with no fail reply. The same applies to
            // SET_BLUE_ADDRESS.
            Object o = getData(msg);
            if (o instanceof String) {
                BleFactory.getInstance().getK6Proxy().connectDev((String) o);
            }
        } else if (msg.what == K6BlueTools.DISCONNECT_DEV) {
            // Disconnects without checking the connection state first and sends no reply.
            BleFactory.getInstance().getK6Proxy().disConnect();
        } else if (msg.what == K6BlueTools.SET_BLUE_ADDRESS) {
            Object o = getData(msg);
            if (o instanceof String) {
                BleFactory.getInstance().getK6Proxy().setBlueAddress(String.valueOf(o));
            }
        } else if (msg.what == K6BlueTools.CLEAR_BLUE_ADDRESS) {
            // Makes the same proxy call as DISCONNECT_DEV; this handler changes no stored address
            // itself.
            BleFactory.getInstance().getK6Proxy().disConnect();
        } else if (msg.what == K6BlueTools.START_PAIR) {
            BleFactory.getInstance().getK6Proxy().startPair();
        } else if (msg.what == K6BlueTools.RECONNECT_DEV_DIRECT) {// 进行连接手表
            BleFactory.getInstance().getK6Proxy().reConnectDirect();
        } else if (msg.what == -524105985) {
            // Sent with no connection check and no fail reply, unlike the settings branches
            // further down.
            BleFactory.getInstance().getK6Proxy().getSendHelper().sendAsynInfo();
        } else if (msg.what == 505643100) {
            Object o = getData(msg);
            // Purely local: the payload's string form is saved as the music package name, and
            // nothing goes to the watch.
            SharedPreferenceUtils.getInstance().setMusicPackageName(o.toString());
        }
        // 部分数据的同步
        else if (msg.what == -640319962) {

            // The time is taken when this message is handled, not when it was posted, so the watch
            // gets the moment of sending.
            K6_CESyncTime syncTime = K6_CESyncTime.getCurrentTime();
            // The 12/24-hour choice that V2MainVM.sysTimeFormat stores travels with the time.
            Object timeType = SharedPreferenceUtils.readObject(service, "EQUIPMENT_TIME_TYPE2");
            // A missing preference gives format 0; a stored value is unboxed as an int.
            syncTime.setTimeFormat(timeType == null ? 0 : (int) timeType);

            // The time goes out without an isConnectOK check, and no fail reply is possible here.
            BleFactory.getInstance().getK6Proxy().getSendHelper().sendTime(syncTime);

        } else if (msg.what == 720395583) {
            Object o = getData(msg);

            // instanceof is false for null, so one test covers both a missing payload and a wrong
            // type. For example, a message with what 720395583 and no "data" entry, or any request
            // made while disconnected, goes to the else and yields a reply with what 720395583 and
            // arg1 0.
            if (o instanceof K6_SendUserInfo
                    && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                K6_SendUserInfo k6SendUserInfo = (K6_SendUserInfo) o;
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendUserInfo(k6SendUserInfo);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 1960225005) {

            Object o = getData(msg);

            // Same pattern as the user-info branch: the payload must be a K6_UnitSettingStruct and
            // the link must be up.
            if (o instanceof K6_UnitSettingStruct
                    && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                K6_UnitSettingStruct unitSetting = (K6_UnitSettingStruct) o;
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendUnitSetting(unitSetting);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }

        } else if (msg.what == 906713296) {
            // The list is passed on as a raw ArrayList, so its element type is not checked here;
            // only a null list or a down link gives the fail reply.
            ArrayList alarms = (ArrayList) getData(msg);

            if (alarms != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendAlarmInfo(alarms);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }

        } else if (msg.what == -460458400) {
            // Contacts arrive as one String; a null String or a down link gives the fail reply.
            String contacts = (String) getData(msg);

            if (contacts != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendContactsInfo(contacts);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }

        } else if (msg.what == 661768355) {
            Object o = getData(msg);
            // Notice, weather and goal below all use the instanceof-and-connected test, so a null
            // payload gets the fail reply too.
            if (o instanceof K6_MessageNoticeStruct
                    && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper()
                        .sendMessage_notice((K6_MessageNoticeStruct) o);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }

        } else if (msg.what == 2076461619) {
            Object o = getData(msg);

            if (o instanceof K6_SendWeatherStruct
                    && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                K6_SendWeatherStruct weather = (K6_SendWeatherStruct) o;
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendWeatherInfo(weather);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        }
        else if (msg.what == 1479885142) {
            Object o = getData(msg);

            if (o instanceof K6_SendGoal && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                K6_SendGoal goal = (K6_SendGoal) o;
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendGoal(goal);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }

        }
        else if (msg.what == 1738654581) {
            Object o = getData(msg);

            // Passes the Boolean to the one-argument setEnableGsDataTrans, unlike the no-argument
            // call made when the session starts.
            if (o instanceof Boolean && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper()
                        .setEnableGsDataTrans((Boolean) o);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == -1772418215) {
            Object object = getData(msg);

            // The watch face and the notification setting travel in one struct to sendWatchFace.
            if (object instanceof K6_Send_Watch_Face_And_Notification_Set && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                K6_Send_Watch_Face_And_Notification_Set set = (K6_Send_Watch_Face_And_Notification_Set) object;

                BleFactory.getInstance().getK6Proxy().getSendHelper().sendWatchFace(set);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }

        } else if (msg.what == 457568294) {
            ArrayList k6_noDisturbStructs = (ArrayList) getData(msg);
            // arg1 carries a type value that is sent with the list; it is passed on unchanged and
            // not validated here.
            int type = msg.arg1;

            if (k6_noDisturbStructs != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendNoDisturb(k6_noDisturbStructs, type);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 1908388315) {
            // From here to the heart-switch branch, the payload is cast first and then
            // null-checked. A missing payload and a down link give the same fail reply.
            K6_SittingRemind k6_sittingRemind = (K6_SittingRemind) getData(msg);


            if (k6_sittingRemind != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendSittingRemind(k6_sittingRemind);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 950135281) {
            K6_DATA_TYPE_TARGET_ALARM target_alarm = (K6_DATA_TYPE_TARGET_ALARM) getData(msg);

            if (target_alarm != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendDATA_TARGET_ALARM(target_alarm);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 1006155732) {
            K6_DATA_TYPE_MISSED_CALL_ALARM data = (K6_DATA_TYPE_MISSED_CALL_ALARM) getData(msg);

            if (data != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendDATA_MISSED_CALL(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 221573885) {
            K6_DATA_TYPE_DRINK_ALARM data = (K6_DATA_TYPE_DRINK_ALARM) getData(msg);

            if (data != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_DRINK_ALARM(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 1796312825) {
            K6_DATA_TYPE_WOMAN_STAGE_INFO data = (K6_DATA_TYPE_WOMAN_STAGE_INFO) getData(msg);

            if (data != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_WOMAN_STAGE_INFO(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == -2019029201) {
            K6_DATA_TYPE_FIND_PHONE_OR_DEVICE data = (K6_DATA_TYPE_FIND_PHONE_OR_DEVICE) getData(msg);

            if (data != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_SEND_DATA_TYPE_FIND_PHONE(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 198756417) {
            K6_DATA_TYPE_HAND_RISE_SWITCH data = (K6_DATA_TYPE_HAND_RISE_SWITCH) getData(msg);

            if (data != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_HAND_RISE_SWITCH(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == -704984514) {
            K6_DATA_TYPE_HEART_AUTO_SWITCH data = (K6_DATA_TYPE_HEART_AUTO_SWITCH) getData(msg);
            if (data != null && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_HEART_AUTO_SWITCH(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 720700847) {
            L.e("rd95", "接收到设备侧电话控制命令 ");
            // Besides the log, the only effect is a fail reply when the link is down.
            if (!BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 870558583) {
            String data = (String) getData(msg);
            // An empty string counts as missing and is checked before the link state, so both
            // cases give the same fail reply.
            if (data == null || data.isEmpty()) {
                service.sendMsgToMain(createSendFailMessage(msg));
            } else {
                if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                    Lg.d("FileTransControl ToMainTreadHandler");
                    // File transfer is started on the proxy itself rather than through the send
                    // helper.
                    BleFactory.getInstance().getK6Proxy().startFileTrans(data);
                } else {
                    service.sendMsgToMain(createSendFailMessage(msg));
                }
            }
        } else if (msg.what == -153358526) {
            String path = (String) getData(msg);
            // The OTA path follows the same rules: null or empty gives a fail reply before the
            // connection is checked, and only a non-empty path with the link up starts the update.
            if (path == null || path.isEmpty()) {
                service.sendMsgToMain(createSendFailMessage(msg));
            } else {
                if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                    BleFactory.getInstance().getK6Proxy().startOta(path);
                } else {
                    service.sendMsgToMain(createSendFailMessage(msg));
                }
            }
        } else if (msg.what == 851570421) {
            Object data = getData(msg);
            if (data instanceof Boolean && BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendPhotoSwitch((Boolean) data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 1240821807) {// 发送重启手表
            // Takes no payload, so only the connection state decides between sending the restart
            // and the fail reply.
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendDeviceRestart();
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 1880930855) {// 发送音乐信息
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                // The payload is read only after the connection check, and it is passed on with no
                // null check.
                K6_MusicInfo data = (K6_MusicInfo) getData(msg);
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendMusicInfo(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == -153896843) {
            K6_SEND_APP_SPORT_STRUCT data = (K6_SEND_APP_SPORT_STRUCT) getData(msg);
            // From here on, each branch checks only the connection and passes the payload as it
            // was read.
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendAppSport(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == -1778083998) {
            Integer data = (Integer) getData(msg);
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                // Each of the following Integer branches hands its value unchanged to a different
                // real-time send method.
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_BP(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }

        } else if (msg.what == -1778083625) {
            Integer data = (Integer) getData(msg);
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_O2(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == -1778083810) {
            Integer data = (Integer) getData(msg);
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_HR(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 713973461) {
            Integer data = (Integer) getData(msg);
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_REAL_ECG(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 1319382400) {
            Integer data = (Integer) getData(msg);
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_WATCH_FACE_SYNC(data);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == -464718916) {
            K6_DATA_TYPE_MUSIC_CONTROL musicControl = (K6_DATA_TYPE_MUSIC_CONTROL) getData(msg);

            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                // The music-control struct goes out with no null check; only a down link gives the
                // fail reply.
                BleFactory.getInstance().getK6Proxy().getSendHelper().sendK6_DATA_TYPE_MUSIC_CONTROL(musicControl);
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        } else if (msg.what == 983704121) {
            Integer type = (Integer) getData(msg);
            if (BleFactory.getInstance().getK6Proxy().isConnectOK()) {
                // Takes no argument from the message; the value read above is not passed on.
                BleFactory.getInstance().getK6Proxy().getSendHelper().getFileDownloadInfo();
            } else {
                service.sendMsgToMain(createSendFailMessage(msg));
            }
        }

    }

    /**
     * Builds a fresh Message that copies only the request's what, so the receiver can tell which
     * request failed. arg2, obj and the data Bundle keep their defaults. For example, a request
     * with what 1240821807 made while disconnected produces a reply with what 1240821807 and arg1
     * 0.
     */
    private Message createSendFailMessage(Message msgFrom) {
        Message sendFailMsg = new Message();
        // arg1 = 0 marks the send as failed
        sendFailMsg.arg1 = 0;
        sendFailMsg.what = msgFrom.what;
        return sendFailMsg;
    }
}
