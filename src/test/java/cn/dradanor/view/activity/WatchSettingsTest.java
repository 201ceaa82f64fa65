/*
 * Robolectric tests for the watch's settings screens, each opened from the device tab of a main
 * activity that DeviceTabTest.bound connects to a StubWatch. open clicks a tab entry and takes the
 * screen it started. sent and count read what the watch received, so a test can compare before and
 * after. The alarm helpers hand ConfigAlarmActivity's result back to the alarm list, because
 * Robolectric does not deliver results on its own. PhoneContacts answers the contact picker's
 * queries. The last test first has the watch report each setting, then checks that each screen
 * shows it and that a switch change sends a matching struct.
 */
package cn.dradanor.view.activity;

import static cn.evdarex.apexbit.Host.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ce.com.cenewbluesdk.entity.k6.K6_CESyncTime;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_DRINK_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HAND_RISE_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_TARGET_ALARM;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_NoDisturb;
import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SendContactsStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SittingRemind;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2FragmentEquipmentBinding;
import cn.ralravik.App;
import cn.ralravik.NtfCollector;
import cn.ralravik.activity.alarm.AlarmSettingActivity;
import cn.ralravik.activity.contacts.ConfigAlarmActivity;
import cn.ralravik.activity.contacts.ContactsSettingActivity;
import cn.ralravik.activity.device.DeviceNoDisturbActivity;
import cn.ralravik.activity.new_device_set.SedentaryRemindActivity;
import cn.ralravik.activity.new_device_set.YDPushSettingActivity;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.watch.StubWatch;

/** The watch's settings screens, each opened from the device tab. */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsTest {

    private StubWatch watch;
    /**
     * Kept so the last test can pause and resume the main activity and have the tab reread what
     * the screens stored.
     */
    private ActivityController<V2MainActivity> controller;
    private V2MainActivity main;
    private V2FragmentEquipmentBinding tab;

    @Before
    public void connect() {
        watch = StubWatch.start();
        // Uses DeviceTabTest's setup, which returns the main activity already connected to this
        // watch.
        controller = DeviceTabTest.bound(watch);
        main = controller.get();
        tab = DeviceTabTest.tab(main);
    }

    /**
     * idle() after Host.next lets the screen finish loading before the test reads its views.
     */
    private <T extends Activity> T open(View entry, Class<T> screen) {
        entry.performClick();
        T activity = Host.next(main, screen);
        idle();
        return activity;
    }

    /**
     * Each settings row is an included layout whose value sits in a TextView with id content.
     */
    private static String content(Activity activity, int itemId) {
        return ((TextView) activity.findViewById(itemId).findViewById(R.id.content)).getText().toString();
    }

    private byte[] sent(int dataType) {
        return watch.lastCommand(dataType).getData();
    }

    /**
     * Counts every command of that type so far, so tests compare a count taken before an action
     * with one taken after.
     */
    private long count(int dataType) {
        return watch.getCommands().stream().filter(c -> c.getDataType() == dataType).count();
    }

    /**
     * A call that rings and then goes idle from the same number, each state followed by idle();
     * the last test shows it yields a call notice, plus a missed-call notice when that switch is
     * on.
     */
    private static void ring() {
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE}) {
            App.getInstance().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"));
            idle();
        }
    }

    @Test
    public void theAppSwitchesAreStoredAndTheMissedCallSwitchIsRespected() {
        // Both packages become launcher apps, so the push screen lists them.
        for (String app : new String[]{"com.whatsapp", "com.example.game"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            info.activityInfo.name = app + ".Main";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = app;
            info.nonLocalizedLabel = app;
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        // Naming NtfCollector in this secure setting counts as notification access; with an empty
        // value the screen lists nothing.
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners",
                main.getPackageName() + "/" + NtfCollector.class.getName());
        YDPushSettingActivity push = open(tab.appNotification, YDPushSettingActivity.class);
        ListView list = push.findViewById(R.id.lv_pushSetting);
        // The list fills asynchronously, so the test waits for the first row.
        Host.until(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows store the package without its first segment, as example.game for
            // com.example.game, and the saved choice uses the same form.
            if ("example.game".equals(((HashMap) list.getAdapter().getItem(i)).get("keyAppPackageName"))) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.sw_app).performClick();
            }
        }
        // Back saves the enabled apps as one '|'-separated string.
        push.onBackPressed();
        List<String> chosen = Arrays.asList(UriSharedPreferenceUtils.getAppDevicePushMessage().split("\\|"));
        assertTrue(chosen.contains("whatsapp"));
        assertFalse(chosen.contains("example.game"));
        assertFalse("the app itself is not offered", chosen.contains(main.getPackageName().substring(3)));
        // The host's part: the system binds the listener and posts each app's notification to it.
        ServiceController<NtfCollector> listener = Robolectric.buildService(NtfCollector.class).create();
        // Three notifications arrive (from the switched-off app, from the app itself and from an
        // enabled app), and only the enabled one adds a command of type 105.
        long before = count(105);
        for (String app : new String[]{"com.example.game", main.getPackageName(), "com.whatsapp"}) {
            listener.get().onNotificationPosted(new StatusBarNotification(app, app, 1, null, Process.myUid(), 0,
                    new Notification.Builder(main, "chat").setContentTitle("Ann").setContentText("Hi").build(),
                    Process.myUserHandle(), null, 0));
        }
        idle();
        listener.destroy();
        assertEquals("what the screen chose is what the listener sends", before + 1, count(105));

        // Without notification access the list is empty, and Back keeps the choice.
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners", "");
        open(tab.appNotification, YDPushSettingActivity.class).onBackPressed();
        assertTrue(Arrays.asList(UriSharedPreferenceUtils.getAppDevicePushMessage().split("\\|")).contains("whatsapp"));
        // Every app switched off stays off when the screen opens again.
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners",
                main.getPackageName() + "/" + NtfCollector.class.getName());
        push = open(tab.appNotification, YDPushSettingActivity.class);
        ListView apps = push.findViewById(R.id.lv_pushSetting);
        Host.until(() -> apps.getAdapter().getCount() > 0);
        // Every app that is on is switched off; reopening must show all of them off, so an empty
        // choice is kept.
        for (int i = 0; i < apps.getAdapter().getCount(); i++) {
            if ((boolean) ((HashMap) apps.getAdapter().getItem(i)).get("keyAppIsOpen")) {
                apps.getAdapter().getView(i, null, apps).findViewById(R.id.sw_app).performClick();
            }
        }
        push.onBackPressed();
        ListView reopened = open(tab.appNotification, YDPushSettingActivity.class).findViewById(R.id.lv_pushSetting);
        Host.until(() -> reopened.getAdapter().getCount() > 0);
        for (int i = 0; i < reopened.getAdapter().getCount(); i++) {
            assertFalse((boolean) ((HashMap) reopened.getAdapter().getItem(i)).get("keyAppIsOpen"));
        }

        V2PhoneSwitchActivity phone = open(tab.phoneCall, V2PhoneSwitchActivity.class);
        // If the call switch is already on, one click turns it off, so the next click always turns
        // it on and triggers the permission request.
        if (UriSharedPreferenceUtils.getAppDevicePushPhone() == 1) phone.bindingView.swPhoneCall.performClick();
        phone.bindingView.swPhoneCall.performClick();
        assertTrue("the watch's hang-up key needs it", Arrays.asList(
                shadowOf(phone).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ANSWER_PHONE_CALLS));
        // Switching missed calls off sends 0 on type 136 and stores 0.
        phone.bindingView.swMissedCall.performClick();
        idle();
        assertArrayEquals(new byte[]{0}, sent(136));
        assertEquals(0, UriSharedPreferenceUtils.getAppDevicePushMissPhone());
        long notices = count(105);
        // One ring gives one notice with missed calls off; after switching them back on, a ring
        // gives two more, three in total.
        ring();
        assertEquals("the call only", notices + 1, count(105));
        phone.bindingView.swMissedCall.performClick();
        ring();
        assertEquals("the call and the missed call", notices + 3, count(105));
    }

    /** The phone's contacts, as the contacts provider answers the picker's uri and the phone query. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Each row holds id, name and number; ids are 1-based indexes into this array.
         */
        private static final String[][] PEOPLE = {{"1", "Ann", "5550101"}, {"2", "Bob", "5550102"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The picker's result is a /contacts/<id> uri and gets one row with the id, name and a
            // has-phone flag of 1; any other query is the phone lookup, whose selection ends in
            // "=<id>", and it gets that person's number with type 2.
            if (uri.getPath().startsWith("/contacts/")) {
                String[] person = PEOPLE[Integer.parseInt(uri.getLastPathSegment()) - 1];
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                cursor.addRow(new Object[]{person[0], person[1], 1});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE});
            String id = selection.substring(selection.indexOf('=') + 1);
            cursor.addRow(new Object[]{PEOPLE[Integer.parseInt(id) - 1][2], 2});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void contactsArePickedListedDeletedAndSentUpToTen() {
        // Registered under the contacts authority, so the screen's queries reach PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsSettingActivity contacts = open(tab.frequentContacts, ContactsSettingActivity.class);
        ListView list = contacts.findViewById(R.id.lv_contacts_list);
        // Each add click starts ACTION_PICK for a result; the test answers with contact 1, then
        // contact 2.
        for (int id = 1; id <= 2; id++) {
            contacts.findViewById(R.id.contactsAdd).performClick();
            Intent pick = shadowOf(contacts).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(contacts).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + id)));
            idle();
        }
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bob", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name)).getText().toString());
        // Contacts go to the watch as name$number&, one after another, in UTF-8.
        assertEquals("Ann$5550101&Bob$5550102&", new String(sent(CEDevK6Proxy.DATA_TYPE_CONTACTS), StandardCharsets.UTF_8));

        // Edit: pick Ann, then delete what is picked.
        contacts.getRightBtn().performClick();
        // In edit mode, tapping row 0 selects Ann; the second right-button click deletes her and
        // sends the rest.
        list.getAdapter().getView(0, null, list).performClick();
        contacts.getRightBtn().performClick();
        idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bob$5550102&", new String(sent(CEDevK6Proxy.DATA_TYPE_CONTACTS), StandardCharsets.UTF_8));

        // Ten contacts fill the list: adding opens no picker.
        ArrayList<K6_SendContactsStruct> ten = new ArrayList<>();
        // Ten empty entries saved under the CONTACTS key fill the list the screen loads when it
        // opens.
        for (int i = 0; i < 10; i++) ten.add(new K6_SendContactsStruct());
        SharedPreferenceUtils.saveObject(main, "CONTACTS", ten);
        contacts = open(tab.frequentContacts, ContactsSettingActivity.class);
        // Empties the started-activity queue, so the null check below sees only what the add click
        // started.
        while (shadowOf(contacts).getNextStartedActivity() != null) {
            // forget the screens started before
        }
        contacts.findViewById(R.id.contactsAdd).performClick();
        assertNull(shadowOf(contacts).getNextStartedActivity());
        assertEquals(main.getString(R.string.CE_AddRemindContactsInfo), ShadowToast.getTextOfLatestToast());
    }

    /** Saves the alarm screen that alarms started and hands its answer back. */
    private static void save(AlarmSettingActivity alarms, ConfigAlarmActivity config) {
        // Takes the request that the alarm list started and delivers the config screen's result to
        // it, as the system would.
        config.findViewById(R.id.btn_save).performClick();
        Intent request = shadowOf(alarms).getNextStartedActivityForResult().intent;
        shadowOf(alarms).receiveResult(request, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
        idle();
    }

    private static ConfigAlarmActivity config(AlarmSettingActivity alarms) {
        // Peeked, not taken, so that save can later consume the same request.
        Intent request = shadowOf(alarms).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ConfigAlarmActivity.class, request).setup().visible().get();
    }

    /** Turns a wheel by rows (one row is its height over the five it shows). */
    private static void turn(View wheel, int rows) {
        // Example: a 500-pixel wheel gives 100-pixel rows, so rows 2 drags the finger from y 500
        // up to 300; the test expects a positive count to raise the wheel's value by that many
        // rows.
        float row = wheel.getHeight() / 5f;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 500 - rows * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 500 - rows * row, 0));
    }

    @Test
    public void alarmsAreAddedEditedAndDeletedAndTheListReachesTheWatch() {
        AlarmSettingActivity alarms = open(tab.alarmSetting, AlarmSettingActivity.class);
        // With no alarms, the empty-state text is shown.
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.tv_no_alarm).getVisibility());
        alarms.findViewById(R.id.btn_add_alarm).performClick();
        ConfigAlarmActivity config = config(alarms);
        // The name dialog's EditText is the first child of fl_content; tv_right confirms it.
        config.findViewById(R.id.ll_remind_name).performClick();
        ((EditText) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fl_content)).getChildAt(0)).setText("Gym");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        config.findViewById(R.id.ll_remind_repeat).performClick();
        // In the repeat dialog, children 1 and 3 are picked and shown as "Mon Wed ".
        ViewGroup days = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fl_content)).getChildAt(0);
        days.getChildAt(1).performClick();
        days.getChildAt(3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals("Mon Wed ", ((TextView) config.findViewById(R.id.tv_remind_repeat)).getText().toString());
        save(alarms, config);
        // The alarm list is parsed from type 104; the name bytes are padded, hence the trim(); a
        // new alarm is switched on.
        K6_SendAlarmInfoStruct alarm = K6_SendAlarmInfoStruct.parse(sent(104)).get(0);
        assertEquals("Gym", new String(alarm.getName(), StandardCharsets.UTF_8).trim());
        assertEquals((byte) 0x8A, alarm.getWeek_repeat());
        assertEquals(1, alarm.getSwitchState());
        ListView list = alarms.findViewById(R.id.lv_alarm);
        assertEquals("Gym", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_alarm_name)).getText().toString());

        // Edit its time: the wheels start at the alarm's own hour and minute.
        list.performItemClick(null, 0, 0);
        // Tapping row 0 opens the config screen for that alarm, with the wheels on its own time.
        config = config(alarms);
        // Two hours ahead with wraparound, e.g. 23 becomes 1 and the left wheel turns by -22; the
        // right wheel turns back by the minute count, to 0.
        int hour = (alarm.getHour() + 2) % 24;
        turn(config.findViewById(R.id.npv_select_left), hour - alarm.getHour());
        turn(config.findViewById(R.id.npv_select_right), -alarm.getMin());
        save(alarms, config);
        // Editing replaces the alarm, so the watch still gets exactly one.
        assertEquals(1, K6_SendAlarmInfoStruct.parse(sent(104)).size());
        alarm = K6_SendAlarmInfoStruct.parse(sent(104)).get(0);
        assertEquals(hour, alarm.getHour());
        assertEquals(0, alarm.getMin());
        assertEquals("Gym", new String(alarm.getName(), StandardCharsets.UTF_8).trim());
        assertEquals(String.format("%02d:00", hour),
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_alarm_time)).getText().toString());

        list.performItemClick(null, 0, 0);
        config = config(alarms);
        // Delete, confirmed in the dialog, returns a result that leaves the sent list empty and
        // the empty-state text showing.
        config.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent request = shadowOf(alarms).getNextStartedActivityForResult().intent;
        shadowOf(alarms).receiveResult(request, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
        idle();
        assertEquals(0, sent(104).length);
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.tv_no_alarm).getVisibility());
    }

    @Test
    public void eachReminderScreenShowsWhatTheWatchReportedAndSendsAChange() {
        // The watch reports every setting first; each screen below must show the reported values,
        // not defaults.
        ArrayList<K6_NoDisturb> quiet = new ArrayList<>();
        quiet.add(new K6_NoDisturb(23, 0, 6, 30));
        watch.send(K6_NoDisturb.toCEDevData(quiet, 1));
        watch.send(new K6_SittingRemind(1, 1, 90, 8, 30, 20, 0));
        watch.send(new K6_DATA_TYPE_DRINK_ALARM(1, 9, 0, 21, 0, 60));
        watch.send(new K6_DATA_TYPE_HEART_AUTO_SWITCH(1, 0, 30));
        watch.send(new K6_DATA_TYPE_HAND_RISE_SWITCH(1, 1, 5, 0, 0));
        watch.send(new K6_CESyncTime(0, 0, 1));
        watch.send(new K6_DATA_TYPE_TARGET_ALARM(1));
        K6_DATA_TYPE_WOMAN_STAGE_INFO woman = new K6_DATA_TYPE_WOMAN_STAGE_INFO(1, 1700000000000L, 6, 30, 1, new byte[]{0, 9}, 0, 0, 0, 0);
        watch.send(woman);
        idle();

        DeviceNoDisturbActivity noDisturb = open(tab.notDisturb, DeviceNoDisturbActivity.class);
        assertEquals("23:00", content(noDisturb, R.id.item_start));
        assertEquals("06:30", content(noDisturb, R.id.item_end));
        // Switching quiet hours off stores false and sends the same period with the last argument
        // changed from 1 to 0.
        noDisturb.findViewById(R.id.sw_remind).performClick();
        idle();
        assertFalse(SharedPreferenceUtils.getInstance().getNoDisturbSwitch());
        assertArrayEquals(K6_NoDisturb.toCEDevData(quiet, 0).getData(), sent(107));

        SedentaryRemindActivity sitting = open(tab.settingLong, SedentaryRemindActivity.class);
        assertEquals("08:30", content(sitting, R.id.item_start));
        assertEquals("90" + main.getString(R.string.Comment_Minute), content(sitting, R.id.item_interval));
        sitting.findViewById(R.id.sw_remind).performClick();
        idle();
        // Matches the reported struct except the first argument, which goes from 1 to 0.
        assertArrayEquals(new K6_SittingRemind(0, 1, 90, 8, 30, 20, 0).getBytes(), sent(106));

        V2DrinkRemindActivity drink = open(tab.drinkRemind, V2DrinkRemindActivity.class);
        assertEquals("21:00", content(drink, R.id.item_drink_end));
        drink.bindingView.swDrinkRemind.performClick();
        idle();
        assertArrayEquals(new K6_DATA_TYPE_DRINK_ALARM(0, 9, 0, 21, 0, 60).getBytes(), sent(128));

        V2AutomaticHeartMonitoringActivity heart = open(tab.automaticHeartMonitoring, V2AutomaticHeartMonitoringActivity.class);
        assertEquals("30" + main.getString(R.string.Comment_Minute), content(heart, R.id.item_heart_interval));
        heart.bindingView.swHeart24h.performClick();
        idle();
        // Turning on 24-hour monitoring changes the second argument from 0 to 1 and keeps the
        // 30-minute interval.
        assertArrayEquals(new K6_DATA_TYPE_HEART_AUTO_SWITCH(1, 1, 30).getBytes(), sent(127));

        V2LiftWristBrightActivity wrist = open(tab.liftWristBright, V2LiftWristBrightActivity.class);
        assertEquals(main.getString(R.string.hand_right), content(wrist, R.id.item_wear_hand));
        assertEquals("5" + main.getString(R.string.CE_unit_s), content(wrist, R.id.item_bright_time));
        wrist.bindingView.swLiftWrist.performClick();
        idle();
        assertArrayEquals(new K6_DATA_TYPE_HAND_RISE_SWITCH(0, 1, 5, 0, 0).getBytes(), sent(126));

        V2TimeFormatActivity time = open(tab.timeFormat, V2TimeFormatActivity.class);
        // The reported sync time selects the 24-hour button; picking 12-hour sends a sync time
        // whose format is 0.
        assertEquals(R.id.rb_time_24, time.bindingView.rgTimeFormat.getCheckedRadioButtonId());
        time.findViewById(R.id.rb_time_12).performClick();
        idle();
        assertEquals(0, new K6_CESyncTime(sent(101)).getTimeFormat());

        V2MarkRemindActivity mark = open(tab.markRemind, V2MarkRemindActivity.class);
        mark.bindingView.swMarkRemind.performClick();
        idle();
        // Switching the mark reminder off sends 0 on type 130.
        assertArrayEquals(new byte[]{0}, sent(130));

        V2MenstrualCycleActivity cycle = open(tab.menstrualCycle, V2MenstrualCycleActivity.class);
        assertEquals("30" + main.getString(R.string.Day), content(cycle, R.id.item_cycle_days));
        cycle.bindingView.swMenstrualRemind.performClick();
        idle();
        // Only the fifth argument changes, from 1 to 0; the cycle length of 30 shown above is
        // kept.
        assertArrayEquals(new K6_DATA_TYPE_WOMAN_STAGE_INFO(1, 1700000000000L, 6, 30, 0, new byte[]{0, 9}, 0, 0, 0, 0).getBytes(), sent(129));

        // What each screen stored is what the device tab sums up after it.
        controller.pause().resume();
        // After the pause and resume, the tab shows equipment_close for each entry switched off
        // above; heart monitoring and time format are not checked here.
        idle();
        String off = main.getString(R.string.equipment_close);
        for (View entry : new View[]{tab.notDisturb, tab.settingLong, tab.drinkRemind, tab.liftWristBright, tab.markRemind, tab.menstrualCycle}) {
            assertEquals(off, ((TextView) entry.findViewById(R.id.content)).getText().toString());
        }
    }
}
