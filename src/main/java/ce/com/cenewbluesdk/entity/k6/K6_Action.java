/*
 * Declares, as constants, the string keys for K6 actions, grouped in two nested classes: RCVD keys
 * name data and events coming from the device, and SEND_R keys name requests going to it. Each
 * group also carries a few int codes, for connection state in RCVD and for send outcome in SEND_R.
 * The classes hold no state and run no logic. Every string value here differs from every other in
 * both groups, so a new key needs a value distinct from all of them, or two keys would match the
 * same string.
 */
package ce.com.cenewbluesdk.entity.k6;

public class K6_Action {

    /**
     * Keys for incoming data. Most values repeat the constant name, but several add a _k6 suffix
     * or change case, so any code that matches on text sees the value and not the name.
     */
    public static class RCVD {
        public static final String RCVD_TIME_TYPE = "RCVD_TIME_TYPE";
        public static final String RCVD_BLUE_CONNECT_STATE_CHANGE = "RCVD_BLUE_CONNECT_STATE_CHANGE";
        public static final String RCVD_APP_SPORT = "RCVD_APP_SPORT";

        public static final String RCVD_BLE_FILE_DOWNLOAD_PROGRESS = "RCVD_BLE_FILE_DOWNLOAD_PROGRESS";//文件下载进度
        public static final String RCVD_SPORT_HEART_FOR_SHOW = "RCVD_SPORT_HEART_FOR_SHOW";
        public static final String RCVD_MIX_SPORT_DATA = "RCVD_MIX_SPORT_DATA_k6";
        /**
         * The value uses mixed case plus a _k6 suffix, so a case-sensitive compare against the
         * constant's own name, spelled out, would not match it.
         */
        public static final String RCVD_WATCH_FACE_AND_NOTIFICATION_SET = "RCVD_Watch_Face_And_Notification_Set_k6";

        public static final String RCVD_TYPE_MISSED_CALL = "RCVD_TYPE_MISSED_CALL";
        public static final String RCVD_TYPE_TARGET_ALARM = "RCVD_TYPE_TARGET_ALARM";

        /**
         * 获取连接状态 (0 断开 1 已连接 2 正在连接)
         */

        public static final int BLUE_DISCONNECT = 0;
        public static final int BLUE_CONNECTED = 1;
        public static final int BLUE_CONNECTING = 2;
        /**
         * From here the members are strings again; the RCVD_DATA_TYPE_REAL_* keys keep their full
         * name as the value and have no _k6 suffix.
         */
        public static final String RCVD_DATA_TYPE_REAL_ECG = "RCVD_DATA_TYPE_REAL_ECG";
        public static final String RCVD_DATA_TYPE_REAL_BP = "RCVD_DATA_TYPE_REAL_BP";
        public static final String RCVD_DATA_TYPE_REAL_O2 = "RCVD_DATA_TYPE_REAL_O2";
        public static final String RCVD_DATA_TYPE_FUNCTION_CONTROL = "RCVD_DATA_TYPE_FUNCTION_CONTROL";
        public static final String RCVD_DATA_TYPE_WATCH_FACE_SYNC = "RCVD_DATA_TYPE_WATCH_FACE_SYNC";
        public static final String RCVD_DATA_TYPE_WATCH_FACE_INFO = "RCVD_DATA_TYPE_WATCH_FACE_INFO";
        public static final String RCVD_K6_DATA_TYPE_WOMAN_STAGE_INFO = "RCVD_K6_DATA_TYPE_WOMAN_STAGE_INFO";
        public static final String RCVD_MUSIC_CONTROL = "RCVD_MUSIC_CONTROL_k6";
        /**
         * The value is spelled devInfo in camel case, which differs from the name RCVD_DEVINFO.
         */
        public static final String RCVD_DEVINFO = "RCVD_devInfo_k6";
        /**
         * This value and RCVD_PAIR_FINISH insert deal and switch to camel case, so neither can be
         * rebuilt from its constant name.
         */
        public static final String RCVD_PHONE_CONTROL = "RCVD_dealPhoneControl_k6";
        public static final String RCVD_DAILY_HEART = "RCVD_Daily_Heart_k6";
        public static final String RCVD_PAIR_FINISH = "RCVD_dealPairFinish_k6";
        public static final String RCVD_SPORT_HEART = "RCVD_Sport_Heart_k6";
        public static final String RCVD_DEV_UNITSET = "RCVD_DEV_UNITSET_k6";
        public static final String RCVD_CONTACTS = "RCVD_CONTACTS_k6";
        public static final String RCVD_NO_DISTURB = "RCVD_NO_DISTURB_k6";
        public static final String RCVD_ALARM = "RCVD_ALARM_k6";
        public static final String RCVD_BATTERY = "RCVD_battery_k6";
        public static final String RCVD_SPORT_DATA = "RCVD_SPORT_DATA_k6";
        public static final String RCVD_SLEEP_DATA = "RCVD_SLEEP_DATA_k6";
        public static final String RCVD_DATA_TYPE_DEV_SYNC = "RCVD_DATA_TYPE_DEV_SYNC";
        public static final String RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH = "RCVD_K6_DATA_TYPE_HEART_AUTO_SWITCH";
        public static final String RCVD_SITTING_REMIND = "RCVD_SITTING_REMIND_k6";
        public static final String RCVD_TAKE_PHOTOS = "RCVD_TAKE_PHOTOS_k6";
        public static final String RCVD_FIND_PHONE = "RCVD_FIND_PHONE_k6";
        public static final String RCVD_OTA_INFO = "RCVD_OTA_INFO_k6";
        public static final String RCVD_OTA_PROGRESS = "RCVD_OTA_PROGRESS_k6";
        public static final String RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH = "RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH";
        public static final String RCVD_K6_DATA_TYPE_DRINK_ALARM = "RCVD_K6_DATA_TYPE_DRINK_ALARM";

        /**
         * These last two keys have no _k6 suffix, and RCVD_SEND_MUSIC_CONTROL is a different value
         * from RCVD_MUSIC_CONTROL, so the two are not interchangeable.
         */
        public static final String RCVD_DATA_TYPE_HR_CONTROL = "RCVD_DATA_TYPE_HR_CONTROL";
        public static final String RCVD_SEND_MUSIC_CONTROL = "RCVD_SEND_MUSIC_CONTROL";
    }

    /**
     * Keys for outgoing requests. As in RCVD, only some values carry the _k6 suffix, and two keys
     * use a REQUEST_ prefix in place of SEND_.
     */
    public static class SEND_R {
        public static final String SEND_TIME = "SEND_TIME_k6";
        public static final String SEND_USER_INFO = "SEND_USER_INFO_k6";
        public static final String SEND_DEV_UNITSET = "SEND_DEV_UNITSET_k6";
        public static final String SEND_DEV_GOAL = "SEND_DEV_GOAL_k6";
        public static final String SEND_WEATHER_STRUCT = "SEND_WEATHER_STRUCT_k6";
        public static final String SEND_WATCH_FACE_AND_NOTIFICATION_SET = "SEND_WATCH_FACE_AND_NOTIFICATION_SET_k6";

        /**
         *运动控制相关字段
         */
        public static final String SEND_APP_SPORT_STRUCT = "SEND_APP_SPORT_STRUCT";
        public static final String SEND_TYPE_MISSED_CALL = "SEND_TYPE_MISSED_CALL";
        public static final String SEND_TYPE_TARGET_ALARM = "SEND_TYPE_TARGET_ALARM";
        /**
         * The value differs from SEND_DATA_TYPE_MUSIC_CONTROL and REQUEST_SEND_MUSIC_CONTROL, so
         * the three music-related entries are three separate keys.
         */
        public static final String SEND_MUSIC_CONTROLL_SET = "SEND_MUSIC_CONTROLL_SET_k6";

        public static final String SEND_SET_DATA_SWITCH = "SEND_SET_DATA_SWITCH_k6";
        public static final String SEND_ALARM = "SEND_ALARM_k6";
        public static final String SEND_MESSAGE_NOTICE = "SEND_MESSAGE_NOTICE_k6";
        public static final String SEND_SITTING_REMIND = "SEND_SITTING_REMIND_k6";

        public static final String SEND_FORGET_DISTURB = "SEND_FORGET_DISTURB_k6";

        public static final String SEND_SET_PHOTO_SWITCH = "SEND_SET_PHOTO_SWITCH_k6";

        public static final String SEND_PAIR_FINISH = "SEND_PAIR_FINISH_k6";
        public static final String SEND_OTA_DATA = "SEND_OTA_DATA_k6";
        public static final String SEND_START_FILE_DOWNLOAD = "SEND_START_FILE_DOWNLOAD";
        /**
         * SEND_START_OTA and SEND_START_OTA_FORCE, further down, have different values and so are
         * two separate keys; only this one carries the _k6 suffix.
         */
        public static final String SEND_START_OTA = "SEND_START_OTA_k6";
        public static final String SEND_RESTART_SET = "SEND_RESTART_SET_k6";
        public static final String REQUEST_SEND_ASYN_INFO = "REQUEST_SEND_ASYN_INFO";
        public static final String REQUEST_SEND_MUSIC_CONTROL = "REQUEST_SEND_MUSIC_CONTROL";
        public static final String SEND_DATA_TYPE_FIND_PHONE = "SEND_DATA_TYPE_FIND_PHONE";
        public static final String SEND_MIX_INFO = "SEND_MIX_INFO_k6";
        public static final String SEND_CONTACTS = "SEND_CONTACTS_k6";

        public static final String SEND_K6_DATA_TYPE_REAL_ECG = "SEND_K6_DATA_TYPE_REAL_ECG";
        public static final String SEND_K6_DATA_TYPE_REAL_HR = "SEND_K6_DATA_TYPE_REAL_HR";
        public static final String SEND_K6_DATA_TYPE_REAL_BP = "SEND_K6_DATA_TYPE_REAL_BP";

        public static final String SEND_K6_DATA_TYPE_REAL_O2 = "SEND_K6_DATA_TYPE_REAL_O2";

        public static final String SEND_K6_DATA_TYPE_DRINK_ALARM = "SEND_K6_DATA_TYPE_DRINK_ALARM";
        public static final String SEND_DATA_TYPE_MUSIC_CONTROL = "SEND_DATA_TYPE_MUSIC_CONTROL";
        public static final String SEND_K6_DATA_TYPE_WOMAN_STAGE_INFO = "SEND_K6_DATA_TYPE_WOMAN_STAGE_INFO";
        public static final String SEND_K6_DATA_TYPE_LANGUAGE_SETTING = "SEND_K6_DATA_TYPE_LANGUAGE_SETTING";
        public static final String SEND_K6_DATA_TYPE_HEART_AUTO_SWITCH = "SEND_K6_DATA_TYPE_HEART_AUTO_SWITCH";

        /**
         * The two watch-face keys use different prefixes: this value contains K6_ and the info
         * key's value does not, and neither has the _k6 suffix.
         */
        public static final String SEND_K6_DATA_TYPE_WATCH_FACE_SYNC = "SEND_K6_DATA_TYPE_WATCH_FACE_SYNC";
        public static final String SEND_DATA_TYPE_WATCH_FACE_INFO = "SEND_DATA_TYPE_WATCH_FACE_INFO";
        public static final String SEND_START_OTA_FORCE = "SEND_START_OTA_FORCE";

        /**
         * The two outcome codes are the only ints in SEND_R; 0 and 1 must stay distinct because
         * the single int is all that tells them apart.
         */
        public final static int DATA_SEND_FAIL = 0;
        public final static int DATA_SEND_SUCCESS = 1;


        public static final String SEND_DATA_TYPE_HAND_RISE_SWITCH = "SEND_DATA_TYPE_HAND_RISE_SWITCH";


    }


}
