/*
 * Stores and reads small string settings through a content provider. Each key becomes a path
 * segment on one fixed base URI. A setter sends the value with ContentResolver.update, in a
 * ContentValues entry named after the same key. A getter reads the value back as the string that
 * getType returns for that URI. Every call goes through the App singleton's ContentResolver, so
 * App.getInstance() must be ready first; the int getters return 0 when the stored string is null
 * or not a number.
 */
package cn.ralravik.util;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import cn.ralravik.App;

public class UriSharedPreferenceUtils
{
	private static String TAG = "UriSharedPreferenceUtils";

	/**
	 * Base URI for every key: a URI is this string plus a slash and the key name, and setters
	 * reuse that key name as the ContentValues column, so the provider sees the key both in the
	 * path and in the column.
	 */
	static String uripath = "content://cn.evdarex.kronosfit";

	// 读取设备信息
	public static String getKEY_DEVINFO()
	{
		try
		{
			// getType is used to read the stored value, not a MIME type; any exception raised here
			// makes the method return null.
			Uri uri = Uri.parse(uripath + "/KEY_DEVINFO");
			return App.getInstance().getContentResolver().getType(uri);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * @param pMacName
	 * @Description: 更新手表的名字
	 */
	public static void setKEY_DEVNAME(String pMacName)
	{
		// Failures are printed and dropped, so the caller cannot tell whether the new name was
		// written.
		try
		{
			Uri uri = Uri.parse(uripath + "/KEY_DEVNAME");
			ContentValues initialValues = new ContentValues();
			initialValues.put("KEY_DEVNAME", pMacName);
			App.getInstance().getContentResolver()
					.update(uri, initialValues, null, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// 保存设备信息
	public static void setKEY_DEVINFO(String devinfo)
	{
		// Unlike the name setter there is no try block, so any exception from update reaches the
		// caller.
		Uri uri = Uri.parse(uripath + "/KEY_DEVINFO");
		ContentValues initialValues = new ContentValues();
		initialValues.put("KEY_DEVINFO", devinfo);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	// 读取用户ID
	public static String getKEY_USERID()
	{
		try
		{
			Uri uri = Uri.parse(uripath + "/KEY_USERID");
			return App.getInstance().getContentResolver()
					.getType(uri);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static void setKEY_USERID(String pUserID)
	{
		Uri uri = Uri.parse(uripath + "/KEY_USERID");
		ContentValues initialValues = new ContentValues();
		initialValues.put("KEY_USERID", pUserID);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	// 读取设备电量
	public static String getKEY_DEVICEBATTERY()
	{
		// No try block here: an exception from the resolver propagates, and a null from getType is
		// returned as is.
		Uri uri = Uri.parse(uripath + "/KEY_DEVICEBATTERY");
		return App.getInstance().getContentResolver().getType(uri);
	}

	public static void setKEY_DEVICEBATTERY(String battery)
	{
		Uri uri = Uri.parse(uripath + "/KEY_DEVICEBATTERY");
		ContentValues initialValues = new ContentValues();
		initialValues.put("KEY_DEVICEBATTERY", battery);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	public static String getKEY_SLEEP_DATA()
	{
		Uri uri = Uri.parse(uripath + "/KEY_SLEEP_DATA");
		return App.getInstance().getContentResolver().getType(uri);
	}

	public static void setKEY_SLEEP_DATA(String sleep)
	{
		Uri uri = Uri.parse(uripath + "/KEY_SLEEP_DATA");
		ContentValues initialValues = new ContentValues();
		initialValues.put("KEY_SLEEP_DATA", sleep);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	// 保存设备连接状态
	public static void setkey_connect_states(String state)
	{
		// Catches Error as well as Exception, so neither kind escapes this setter.
		try
		{
			Uri uri = Uri
					.parse(uripath + "/key_connect_states");
			ContentValues initialValues = new ContentValues();
			initialValues.put("key_connect_states", state);
			App.getInstance().getContentResolver()
					.update(uri, initialValues, null, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Error e)
		{
			e.printStackTrace();
		}
	}

	// 获取设备连接状态，读取失败时为0
	public static int getkey_connect_states()
	{
		Uri uri = Uri.parse(uripath + "/key_connect_states");
		// getType runs outside the try, so a failing read still throws; only parsing is guarded,
		// and a null or non-numeric string such as "on" yields 0.
		String bt = App.getInstance().getContentResolver().getType(uri);
		try
		{
			return Integer.parseInt(bt);
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * @param value
	 * @Description:保存APP是否处于前台状态
	 */
	public static void setAppFrontState(String value)
	{
		Uri uri = Uri.parse(uripath + "/key_enterfront");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_enterfront", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	/**
	 * @param value
	 * @Description:保存APP配对结束状态
	 */
	public static void setAppPairFinish(String value)
	{
		Uri uri = Uri.parse(uripath + "/key_pairfinish");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_pairfinish", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	/**
	 * @Description:获取APP配对结束状态，读取失败时为0
	 */
	public static int getAppPairFinish()
	{
		Uri uri = Uri.parse(uripath + "/key_pairfinish");
		// Same pattern as the connection state: a stored "1" returns 1, while null or text that is
		// not a number returns 0.
		String bt = App.getInstance().getContentResolver().getType(uri);
		try
		{
			return Integer.parseInt(bt);
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * @param value
	 * @Description:设置表盘时间显示方式
	 */
	public static void setAppTimeDisplay(String value)
	{
		Uri uri = Uri.parse(uripath + "/key_timedisplay");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_timedisplay", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	/**
	 * @param value
	 * @Description:设置表盘日期显示
	 */
	public static void setAppDateDisplay(String value)
	{
		Uri uri = Uri.parse(uripath + "/key_datedisplay");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_datedisplay", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	/**
	 * @param value
	 * @Description:设置表盘右上-右下快捷显示信息
	 */
	public static void setAppRightScreen(String value)
	{
		Uri uri = Uri.parse(uripath + "/key_rrightScreen");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_rrightScreen", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	/**
	 * @param value
	 * @Description:设置APP 的来电推送状态
	 */
	public static void setAppDevicePushPhone(String value)
	{
		// Logs at error level only to trace the value being written; it does not signal a failure.
		Log.e(TAG, "setAppDevicePushPhone " + value);
		Uri uri = Uri.parse(uripath + "/key_pushphone");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_pushphone", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	/**
	 * @Description:获取APP 的来电推送状态
	 */
	public static int getAppDevicePushPhone()
	{
		Log.e(TAG, "getAppDevicePushPhone ");
		try
		{
			Uri uri = Uri.parse(uripath + "/key_pushphone");
			String tPushPhoneSwitch = App.getInstance().getContentResolver()
					.getType(uri);
			Log.e(TAG,
					"getAppDevicePushPhone tPushPhoneSwitch="
							+ tPushPhoneSwitch);
			// Integer.valueOf is unboxed to int; a null or non-numeric string throws
			// NumberFormatException, which is caught below so the method falls through to return
			// 0.
			return Integer.valueOf(tPushPhoneSwitch);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Error e)
		{
			e.printStackTrace();
		}

		// Reached only after an exception or error was caught, so 0 doubles as the failure value
		// and cannot be told apart from a stored "0".
		return 0;

	}

	/**
	 * @param value
	 * @Description:设置APP 的未接来电推送状态
	 */
	public static void setAppDevicePushMissPhone(String value)
	{
		Log.e(TAG, "setAppDevicePushMissPhone " + value);
		Uri uri = Uri.parse(uripath + "/key_pushmissphone");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_pushmissphone", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
		// Logged only if update returned without throwing, since nothing guards the call above.
		Log.e(TAG, "setAppDevicePushMissPhone success");
	}

	/**
	 * @Description:获取APP 的未接来电推送状态
	 */
	public static int getAppDevicePushMissPhone()
	{
		Log.e(TAG, "getAppDevicePushMissPhone ");
		try
		{
			Uri uri = Uri
					.parse(uripath + "/key_pushmissphone");
			String tPushPhoneSwitch = App.getInstance().getContentResolver()
					.getType(uri);
			Log.e(TAG, "getAppDevicePushMissPhone tPushPhoneSwitch="
					+ tPushPhoneSwitch);
			// Same conversion as the phone switch: for example "1" gives 1, and null or "" ends in
			// the catch and returns 0.
			return Integer.valueOf(tPushPhoneSwitch);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Error e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * @param value
	 * @Description:设置APP 的消息推送状态
	 */
	public static void setAppDevicePushMessage(String value)
	{
		Uri uri = Uri.parse(uripath + "/key_pushmessage");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_pushmessage", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	/**
	 * @Description:获取APP 的消息推送状态
	 */
	public static String getAppDevicePushMessage()
	{
		// Returns the raw string, possibly null, unlike the phone and missed-call getters, which
		// convert to int.
		Uri uri = Uri.parse(uripath + "/key_pushmessage");
		return App.getInstance().getContentResolver().getType(uri);
	}

	/**
	 * @param value
	 * @Description:设置APP 的设备设置的用户的信息
	 */
	public static void setAppDeviceUserInfo(String value)
	{
		Uri uri = Uri.parse(uripath + "/key_userinfo");
		ContentValues initialValues = new ContentValues();
		initialValues.put("key_userinfo", value);
		App.getInstance().getContentResolver()
				.update(uri, initialValues, null, null);
	}

	/**
	 * @Description:获取APP 设备的用户设置
	 */
	public static String getAppDeviceUserInfo()
	{
		Uri uri = Uri.parse(uripath + "/key_userinfo");
		// Raw string from getType with no exception handling, so callers must handle both null and
		// a thrown exception.
		return App.getInstance().getContentResolver().getType(uri);
	}
}
