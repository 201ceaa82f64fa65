/*
 * Keeps user, goal, unit, device and app settings as typed key-value pairs, each with a getter
 * that supplies a default when its key is missing. The singleton holds no data of its own: every
 * call fetches the file's SharedPreferences through sp(), with App's context for instance methods
 * and a caller's context for the static object methods. Typed setters write with apply, while
 * unLogin, saveObject and its null removal use commit, which finishes writing before it returns.
 * saveObject and readObject form a pair: an object goes in as serialized bytes encoded to one
 * Base64 string and comes back the same way.
 */
package cn.ralravik.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import cn.ralravik.App;

/**
 * The app's settings in one SharedPreferences file. Settings that the Bluetooth process must see
 * at once go through the provider (the static methods inherited from UriSharedPreferenceUtils).
 * unLogin clears the whole file, objects stored with saveObject included.
 */
public class SharedPreferenceUtils extends UriSharedPreferenceUtils {
    /**
     * The one file name both sp overloads open, so static and instance methods read and write the
     * same keys.
     */
    private static final String NAME = "SharedPreferenceUtils";
    /**
     * Created eagerly at class load; it has no fields, so every caller shares the same stateless
     * object.
     */
    private static final SharedPreferenceUtils instance = new SharedPreferenceUtils();

    /**
     * Private, so getInstance is the only way to reach an instance.
     */
    private SharedPreferenceUtils() {
    }

    /**
     * Reads and writes the preferences of App.getInstance(), so it works from attachBaseContext on.
     */
    public static SharedPreferenceUtils getInstance() {
        return instance;
    }

    // Read again on each call, so the Bluetooth process sees what the main process wrote.
    @SuppressWarnings("deprecation")
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Instance methods need no Context from the caller, but App.getInstance() must already return
     * one when they run.
     */
    private SharedPreferences sp() {
        return sp(App.getInstance());
    }

    /**
     * Stores a Serializable as Base64 of its Java serialization; null removes the key.
     */
    public static void saveObject(Context context, String key, Object object) {
        // Removing the key, rather than storing something, makes a later readObject return null
        // through its missing-value branch.
        if (object == null) {
            sp(context).edit().remove(key).commit();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // An object that isn't Serializable, or holds a field that isn't, throws here, and the
            // catch below leaves the earlier stored value in place.
            out.writeObject((Serializable) object);
            // Closing flushes the object stream so the byte array holds the whole serialized
            // object before it is encoded.
            out.close();
            // NO_WRAP keeps the Base64 on one line and must match the flag readObject decodes
            // with; commit writes before returning, unlike the typed setters.
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            // After a failure the method still returns normally, only printing the trace.
            e.printStackTrace();
        }
    }

    /**
     * The object saveObject stored under key, or null when there is none or it can't be read.
     */
    public static Object readObject(Context context, String key) {
        // A null default tells a missing key apart from any stored text.
        String value = sp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // Decodes with the same NO_WRAP flag saveObject used; the stored object's class must
            // still be loadable with a compatible form, or readObject throws.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // Bad Base64, damaged bytes or an incompatible class all end here as null, just like a
            // missing key.
            return null;
        }
    }

    /**
     * The typed put overloads use apply, which returns before the value reaches disk, unlike the
     * commit calls in this class.
     */
    private void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    private void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    private void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    private String getString(String key) {
        // Every string getter built on this returns "" rather than null for a missing key, so
        // callers can test length or compare directly.
        String value = sp().getString(key, "");
        return value == null ? "" : value;
    }

    /**
     * Logged out: clears every setting; the user id reads -1 again.
     */
    public void unLogin() {
        // commit empties the file before returning, after which every getter falls back to its
        // default, e.g. getGoalStep gives 10000 and getHeight 170.0.
        sp().edit().clear().commit();
    }

    // 用户
    public int getUserId() {
        return sp().getInt("USER_ID", -1);
    }

    public void setUserId(int userId) {
        put("USER_ID", userId);
    }

    public String getToken() {
        return getString("TOKEN");
    }

    public void setToken(String token) {
        put("TOKEN", token);
    }

    public void setUserName(String userName) {
        put("USER_NAME", userName);
    }

    public void setPassword(String password) {
        put("PASSWORD", password);
    }

    public void setPhone(String phone) {
        put("PHONE", phone);
    }

    public void setUserType(int userType) {
        put("USER_TYPE", userType);
    }

    public void setQqId(String qqId) {
        put("QQ_ID", qqId);
    }

    public void setWeixinId(String weixinId) {
        put("WEIXIN_ID", weixinId);
    }

    public void setThirdId(String thirdId) {
        put("THIRD_ID", thirdId);
    }

    public void setThirdType(int thirdType) {
        put("THIRD_TYPE", thirdType);
    }

    public void setRegistTime(String registTime) {
        put("REGIST_TIME", registTime);
    }

    public void setModifyFlag(int modifyFlag) {
        put("MODIFY_FLAG", modifyFlag);
    }

    public String getHeadIcon() {
        return getString("HEAD_ICON");
    }

    public void setHeadIcon(String headIcon) {
        put("HEAD_ICON", headIcon);
    }

    public String getNickName() {
        return getString("NICK_NAME");
    }

    public void setNickName(String nickName) {
        put("NICK_NAME", nickName);
    }

    public int getSex() {
        return sp().getInt("SEX", 0);
    }

    public void setSex(int sex) {
        put("SEX", sex);
    }

    public void setBirthYear(int birthYear) {
        put("BIRTH_YEAR", birthYear);
    }

    /**
     * Until values are stored, age reads 20, height 170.0 and weight 60.0; height and weight are
     * floats, so a stored 172.5 keeps its decimal.
     */
    public int getUserAge() {
        return sp().getInt("USER_AGE", 20);
    }

    public void setUserAge(int userAge) {
        put("USER_AGE", userAge);
    }

    public float getHeight() {
        return sp().getFloat("HEIGHT", 170.0f);
    }

    public void setHeight(float height) {
        put("HEIGHT", height);
    }

    public float getWeight() {
        return sp().getFloat("WEIGHT", 60.0f);
    }

    public void setWeight(float weight) {
        put("WEIGHT", weight);
    }

    // 目标
    public int getGoalStep() {
        // Goal defaults until set: 10000 steps, 450 sleep, 180 duration, 1200 calorie and 5
        // distance.
        return sp().getInt("GOAL_STEP", 10000);
    }

    public void setGoalStep(int goalStep) {
        put("GOAL_STEP", goalStep);
    }

    public int getGoalSleep() {
        return sp().getInt("GOAL_SLEEP", 450);
    }

    public void setGoalSleep(int goalSleep) {
        put("GOAL_SLEEP", goalSleep);
    }

    public int getGoalDuration() {
        return sp().getInt("GOAL_DURATION", 180);
    }

    public void setGoalDuration(int goalDuration) {
        put("GOAL_DURATION", goalDuration);
    }

    public int getGoalCalorie() {
        return sp().getInt("GOAL_CALORIE", 1200);
    }

    public void setGoalCalorie(int goalCalorie) {
        put("GOAL_CALORIE", goalCalorie);
    }

    public int getGoalDistance() {
        return sp().getInt("GOAL_DISTANCE", 5);
    }

    public void setGoalDistance(int goalDistance) {
        put("GOAL_DISTANCE", goalDistance);
    }

    // 单位: 0 公制 (km, kg, ℃), 1 英制 (mi, lb, ℉), 体重 2 为英石
    public int isLengthUnit() {
        // Each unit getter returns an int code with the meanings listed above, 0 until a unit is
        // stored.
        return sp().getInt("LENGTH_UNIT", 0);
    }

    public void setLengthUnit(int unit) {
        put("LENGTH_UNIT", unit);
    }

    public int isWeightUnit() {
        return sp().getInt("WEIGHT_UNIT", 0);
    }

    public void setWeightUnit(int unit) {
        put("WEIGHT_UNIT", unit);
    }

    public int isTemperatureUnit() {
        return sp().getInt("TEMPERATURE_UNIT", 0);
    }

    public void setTemperatureUnit(int unit) {
        put("TEMPERATURE_UNIT", unit);
    }

    // 设备
    public String getBlueAddress() {
        // "" until setBlueAddress stores an address.
        return getString("BLUE_ADDRESS");
    }

    public void setBlueAddress(String address) {
        put("BLUE_ADDRESS", address);
    }

    /**
     * Removes only OLD_BLUE_ADDRESS; BLUE_ADDRESS and the device name stay.
     */
    public void clearOldBlueAddress() {
        sp().edit().remove("OLD_BLUE_ADDRESS").apply();
    }

    public String getBlueDeviceName() {
        return getString("BLUE_DEVICE_NAME");
    }

    public void setBlueDeviceName(String name) {
        put("BLUE_DEVICE_NAME", name);
    }

    /**
     * 0 until saveBindDeviceType stores a type.
     */
    public int getBindDeviceType() {
        return sp().getInt("BIND_DEVICE_TYPE", 0);
    }

    public void saveBindDeviceType(int type) {
        put("BIND_DEVICE_TYPE", type);
    }

    /**
     * The battery level the Bluetooth process shares as KEY_DEVICEBATTERY, 0 when unknown.
     */
    public int getDeviceBattery() {
        try {
            // The inherited getter gives the level as text: "85" gives 85, while "", null or any
            // other text that isn't an int throws and is caught as 0.
            return Integer.parseInt(getKEY_DEVICEBATTERY());
        } catch (Exception e) {
            return 0;
        }
    }

    public String getMusicPackageName() {
        return getString("MUSIC_PACKAGE_NAME");
    }

    public void setMusicPackageName(String packageName) {
        put("MUSIC_PACKAGE_NAME", packageName);
    }

    public boolean getNoDisturbSwitch() {
        return sp().getBoolean("NO_DISTURB_SWITCH", false);
    }

    public void setNoDisturbSwitch(boolean on) {
        put("NO_DISTURB_SWITCH", on);
    }

    public String getModifyWatchFaceInfo() {
        return getString("MODIFY_WATCH_FACE_INFO");
    }

    public void setModifyWatchFaceInfo(String json) {
        put("MODIFY_WATCH_FACE_INFO", json);
    }

    public String getSAVE_WATCHFACEPREVIEWIMAGE(int deviceId) {
        // One key per device: deviceId 3 reads "SAVE_WATCHFACEPREVIEWIMAGE3", so each device keeps
        // its own preview URL.
        return getString("SAVE_WATCHFACEPREVIEWIMAGE" + deviceId);
    }

    public void setSAVE_WATCHFACEPREVIEWIMAGE(int deviceId, String url) {
        put("SAVE_WATCHFACEPREVIEWIMAGE" + deviceId, url);
    }

    // 应用
    public int getLauchShow() {
        return sp().getInt("LAUCH_SHOW", 0);
    }

    public void setLauchShow(int show) {
        put("LAUCH_SHOW", show);
    }

    public int getMapType() {
        // App.MAP_GAODE until settingMapType stores another value.
        return sp().getInt("MAP_TYPE", App.MAP_GAODE);
    }

    public void settingMapType(int mapType) {
        put("MAP_TYPE", mapType);
    }

    public boolean getGoogleFitStepSwitch() {
        return sp().getBoolean("GOOGLE_FIT_STEP_SWITCH", false);
    }

    public void setGoogleFitStepSwitch(boolean on) {
        put("GOOGLE_FIT_STEP_SWITCH", on);
    }

    public boolean getGPSSettingScreenOn() {
        return sp().getBoolean("GPS_SETTING_SCREEN_ON", false);
    }

    public void setGPSSettingScreenOn(boolean on) {
        put("GPS_SETTING_SCREEN_ON", on);
    }

    public void setShowOpenGpsSwitchDialog(boolean show) {
        put("SHOW_OPEN_GPS_SWITCH_DIALOG", show);
    }

    public void setAppIsForeground(boolean foreground) {
        put("APP_IS_FOREGROUND", foreground);
    }

    public boolean getBLueToothShowSettingBackgroundPermissionShow() {
        return sp().getBoolean("BLUETOOTH_BACKGROUND_PERMISSION_SHOW", false);
    }

    public void setBLueToothShowSettingBackgroundPermissionShow(boolean show) {
        put("BLUETOOTH_BACKGROUND_PERMISSION_SHOW", show);
    }

    /**
     * The background-permission screen opens once, after the first sync, until it is set false.
     */
    public boolean getBLueToothShowSettingBackgroundPermission() {
        return sp().getBoolean("BLUETOOTH_BACKGROUND_PERMISSION", true);
    }

    public void setBLueToothShowSettingBackgroundPermission(boolean show) {
        put("BLUETOOTH_BACKGROUND_PERMISSION", show);
    }

    /**
     * The weather permission tip shows once, until it is set false.
     */
    public boolean getWeatherPermisstionTipsDialog() {
        return sp().getBoolean("WEATHER_PERMISSION_TIPS_DIALOG", true);
    }

    public void setWeatherPermisstionTipsDialog(boolean show) {
        put("WEATHER_PERMISSION_TIPS_DIALOG", show);
    }

    /**
     * The app update prompt shows at most once a day: true unless setUpdateDate ran today.
     */
    public boolean needUpdate() {
        // An empty stored value never equals today's text, so the first call ever returns true;
        // after setUpdateDate it is false until the local date changes.
        return !today().equals(getString("UPDATE_DATE"));
    }

    public void setUpdateDate() {
        put("UPDATE_DATE", today());
    }

    private static String today() {
        // setUpdateDate and needUpdate both go through this, so the stored and compared strings
        // share the yyyy-MM-dd format and the device's time zone.
        return DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
    }
}
