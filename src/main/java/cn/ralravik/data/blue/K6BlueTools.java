/*
 * Turns app-side watch commands into android.os.Message objects and sends them to the Bluetooth
 * side through the Messenger held by App. Each public method pairs a fixed int code in what with
 * an optional payload stored under the "data" key of the message Bundle. The compiler picks the
 * createMessage overload from the payload's static type, and sendMessage then delivers the result.
 * When the Messenger is unavailable or fails, sendMessage hands a payload-free message with the
 * same code to App's K6 blue handler. The two connection-state queries skip messaging and read the
 * state straight from App's K6 device manager.
 */
package cn.ralravik.data.blue;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;

import ce.com.cenewbluesdk.entity.k6.K6_Action;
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
import ce.com.cenewbluesdk.uitl.Lg;

import cn.ralravik.App;

import java.io.Serializable;
import java.util.ArrayList;

public class K6BlueTools {

	/**
	 * Command codes for connection control; the receiving side must use the same values, so
	 * changing any of these or the literal codes below breaks that command.
	 */
	public static final int initDeviceSession = -10000;
	public static final int CONNECT_DEV = -100001;// 连接设备
	public static final int DISCONNECT_DEV = -100002;// 断开设备
	public static final int SET_BLUE_ADDRESS = -100003;// 存储设备地址
	public static final int CLEAR_BLUE_ADDRESS = -100007;// 清除保存的地址
	public static final int START_PAIR = -100008;
	public static final int RECONNECT_DEV_DIRECT = -100009;// 快速连接设备

	/**
	 * 快速连接
	 */
	public static void reconectDevDirect() {
		// Commands with no argument pass 0, which autoboxes to an Integer and still fills the
		// "data" entry.
		Message msg = createMessage(RECONNECT_DEV_DIRECT, 0);
		sendMessage(msg);
	}

	public static void connectDev(String address) {
		// The address String is Serializable, so it goes through the Serializable overload.
		Message msg = createMessage(CONNECT_DEV, address);
		sendMessage(msg);
	}

	/**
	 * 启动配对
	 */
	public static void startPair() {
		Message msg = createMessage(START_PAIR, 0);
		sendMessage(msg);
	}

	/**
	 * 断开连接
	 */
	public static void disConnectDev() {
		Message msg = createMessage(DISCONNECT_DEV, 0);
		sendMessage(msg);
	}

	/**
	 * 设置上次连接设备的地址
	 */
	public static void setBlueAddress(String address) {
		Message msg = createMessage(SET_BLUE_ADDRESS, address);
		sendMessage(msg);
	}

	/**
	 * 清除保存的地址
	 */
	public static void clearBlueAddress() {
		Message msg = createMessage(CLEAR_BLUE_ADDRESS, 0);
		sendMessage(msg);
	}

	/**
	 * 获取当前连接状态
	 */
	public static boolean isConnectOk() {
		// True only for the exact BLUE_CONNECTED value; any other state counts as not connected.
		return App.getInstance().getK6DevManager().getDevConnState() == K6_Action.RCVD.BLUE_CONNECTED;
	}

	public static int getCurrConnectState() {
		// Returns the raw state so callers can tell states apart beyond the connected check.
		return App.getInstance().getK6DevManager().getDevConnState();
	}

	/**
	 * 同步运动数据
	 */
	public static void sendAsynInfo() {
		Message msg = createMessage(-524105985, 0);
		sendMessage(msg);
	}

	public static void sendMusicInfoFromApp(K6_MusicInfo musicinfo) {
	}

	/**
	 * 手机控制音乐
	 */
	public static void sendREQUEST_SEND_MUSIC_CONTROL(String musiccontrolname) {
		Message msg = createMessage(505643100, musiccontrolname);
		sendMessage(msg);
	}

	/**
	 * 发送时间
	 */
	public static void sendTime() {
		Message msg = createMessage(-640319962, 0);
		sendMessage(msg);
	}

	/**
	 * 发送用户信息到设备端
	 */
	public static void sendUserInfo(K6_SendUserInfo info) {
		// Struct payloads take whichever createMessage overload matches their declared type.
		Message msg = createMessage(720395583, info);
		sendMessage(msg);
	}

	/**
	 * 发送久坐提醒等
	 */
	public static void sendSetting(K6_SittingRemind remind) {
		Message msg = createMessage(1908388315, remind);
		sendMessage(msg);
	}

	/**
	 * 设置目标提醒
	 */
	public static void setTargetAlarm(K6_DATA_TYPE_TARGET_ALARM alarm) {
		Message msg = createMessage(950135281, alarm);
		sendMessage(msg);
	}

	/**
	 * 设置未接电话提醒
	 */
	public static void setMissedCallAlarm(K6_DATA_TYPE_MISSED_CALL_ALARM alarm) {
		Message msg = createMessage(1006155732, alarm);
		sendMessage(msg);
	}

	/**
	 * 设置喝水提醒
	 */
	public static void setK6_DATA_TYPE_DRINK_ALARM(K6_DATA_TYPE_DRINK_ALARM alarm) {
		Message msg = createMessage(221573885, alarm);
		sendMessage(msg);
	}

	/**
	 * 发送女性生理周期提醒
	 */
	public static void setK6_DATA_TYPE_WOMAN_STAGE_INFO(
			K6_DATA_TYPE_WOMAN_STAGE_INFO info) {
		Message msg = createMessage(1796312825, info);
		sendMessage(msg);
	}

	/**
	 * 设置查找手机
	 */
	public static void setSEND_DATA_TYPE_FIND_PHONE(
			K6_DATA_TYPE_FIND_PHONE_OR_DEVICE info) {
		Message msg = createMessage(-2019029201, info);
		sendMessage(msg);
	}

	/**
	 * 设置抬手左右手和亮屏时间
	 */
	public static void setDATA_TYPE_HAND_RISE_SWITCH(
			K6_DATA_TYPE_HAND_RISE_SWITCH info) {
		Message msg = createMessage(198756417, info);
		sendMessage(msg);
	}

	/**
	 * 设置自动检测心率开关和间隔分钟
	 */
	public static void setK6_DATA_TYPE_HEART_AUTO_SWITCH(
			K6_DATA_TYPE_HEART_AUTO_SWITCH info) {
		Message msg = createMessage(-704984514, info);
		sendMessage(msg);
	}

	/**
	 * 设置闹钟
	 */
	public static void sendAlarmInfo(ArrayList<K6_SendAlarmInfoStruct> infos) {
		// ArrayList is Serializable, so the whole list is stored under "data" as a single value.
		Message msg = createMessage(906713296, infos);
		sendMessage(msg);
	}

	/**
	 * 发送联系人
	 */
	public static void sendContacts(String contacts) {
		Message msg = createMessage(-460458400, contacts);
		sendMessage(msg);
	}

	/**
	 * 信息推送
	 */
	public static void sendMessage_notice(K6_MessageNoticeStruct message_notice) {
		Message msg = createMessage(661768355, message_notice);
		sendMessage(msg);
	}

	/**
	 * 发送天气信息到设备端
	 */

	public static void sendWeatherInfo(K6_SendWeatherStruct weatherInfo) {
		Message msg = createMessage(2076461619, weatherInfo);
		sendMessage(msg);
	}

	/**
	 * 发送目标
	 */
	public static void sendGoal(K6_SendGoal goal) {
		Message msg = createMessage(1479885142, goal);
		sendMessage(msg);
	}

	/**
	 * 是否帮助手机GPS定位
	 */
	public static void setEnableGsDataTrans(boolean enable) {
		// The boolean autoboxes to Boolean and takes the Serializable overload.
		Message msg = createMessage(1738654581, enable);
		sendMessage(msg);
	}

	/**
	 * 发送表盘到设备
	 */
	public static void sendWatchFace(
			K6_Send_Watch_Face_And_Notification_Set set) {
		Message msg = createMessage(-1772418215, set);
		sendMessage(msg);
	}

	public static void sendNoDisturb(ArrayList<K6_NoDisturb> noDisturbs, int status) {
		// The only command here that also fills arg1, carrying status beside the list payload.
		Message msg = createMessage(457568294, noDisturbs, status);
		sendMessage(msg);
	}

	public static void sendDevUnitSetting(K6_UnitSettingStruct setting) {
		Message msg = createMessage(1960225005, setting);
		sendMessage(msg);
	}

	public static void sendDeviceRestart() {
		Message msg = createMessage(1240821807, 0);
		sendMessage(msg);
	}

	public static void startOTA(String otaFilePath) {
		// Only the path string goes into the message, not the file contents.
		Message msg = createMessage(-153358526, otaFilePath);
		sendMessage(msg);
	}

	public static void startFileDownload(String watchBinPath) {
		Message msg = createMessage(870558583, watchBinPath);
		sendMessage(msg);
	}

	public static void send_k6_data_type_watch_face_sync(int result) {
		Message msg = createMessage(1319382400, result);
		sendMessage(msg);
	}

	public static void SEND_DATA_TYPE_MUSIC_CONTROL(
			K6_DATA_TYPE_MUSIC_CONTROL musicControl) {
		Message msg = createMessage(-464718916, musicControl);
		sendMessage(msg);
	}

	public static void request_data_type_watch_face_info() {
		Message msg = createMessage(983704121, 0);
		sendMessage(msg);
	}

	public static void sendAppSportCmd(K6_SEND_APP_SPORT_STRUCT sport_struct) {
		Message msg = createMessage(-153896843, sport_struct);
		sendMessage(msg);
	}

	public static void send_k6_data_type_real_bp(int param) {
		// The int argument is boxed into the "data" entry, while arg1 keeps the 0 of a freshly
		// obtained message.
		Message msg = createMessage(-1778083998, param);
		sendMessage(msg);
	}

	public static void send_k6_data_type_real_o2(int param) {
		Message msg = createMessage(-1778083625, param);
		sendMessage(msg);
	}

	public static void send_k6_data_type_real_hr(int param) {
		Message msg = createMessage(-1778083810, param);
		sendMessage(msg);
	}

	public static void send_k6_data_type_real_ecg(int param) {
		Message msg = createMessage(713973461, param);
		sendMessage(msg);
	}

	public static void sendPhotoSwitch(boolean open) {
		Message msg = createMessage(851570421, open);
		sendMessage(msg);
	}

	protected static Message createMessage(int what, Serializable content) {
		// Message.obtain reuses a pooled instance; once sent, it belongs to the receiver and must
		// not be touched again.
		Message msg = Message.obtain();
		msg.what = what;
		Bundle bundle = new Bundle();
		// Every overload uses the key "data", so the receiver reads the payload the same way
		// whatever its type.
		bundle.putSerializable("data", content);
		msg.setData(bundle);
		return msg;
	}

	protected static Message createMessage(int what, Serializable content, int status) {
		Message msg = Message.obtain();
		msg.what = what;
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", content);
		msg.setData(bundle);
		msg.arg1 = status;
		return msg;
	}

	/**
	 * Chosen only when the payload's static type is Parcelable; a type that is both Parcelable and
	 * Serializable would make the call ambiguous at compile time.
	 */
	protected static Message createMessage(int what, Parcelable content) {
		Message msg = Message.obtain();
		msg.what = what;
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", content);
		msg.setData(bundle);
		return msg;
	}

	/**
	 * If the Messenger is null or send throws RemoteException, a bare message with the same what
	 * and arg1 0 goes to getK6BlueHandler() instead. If that is null too, the command is dropped without
	 * notice.
	 */
	private static void sendMessage(Message msg) {
		Lg.e("准备发送一个消息到蓝牙进程===>>" + msg.toString());
		if (App.getInstance().getDevMessenger() != null) {
			try {
				// Returning here keeps a successful send from also triggering the local fallback.
				App.getInstance().getDevMessenger().send(msg);
				return;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// 无法发送到蓝牙进程时，回传一个同类型的消息
		if (App.getInstance().getK6BlueHandler() != null) {
			Message msgBack = new Message();
			msgBack.what = msg.what;
			// No Bundle is copied, so the handler loses the payload, and sendNoDisturb loses its
			// status as well.
			msgBack.arg1 = 0;
			App.getInstance().getK6BlueHandler().send(msgBack);
		}

	}

}
