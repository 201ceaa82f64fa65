/*
 * Drives the app's main screen under Robolectric against StubWatch and, in one test, StubServer.
 * It covers binding a watch from the device tab's connect screen, a search that finds nothing, the
 * tab's entries and battery, unbinding, and reconnecting when the user returns. deviceTab opens
 * the main activity on its third tab with location granted and GPS on. bound first stores a watch
 * address as if it had been bound before, then waits for the stub to report a connection.
 */
package cn.dradanor.view.activity;

import static cn.evdarex.apexbit.Host.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;

import cn.dradanor.view.activity.base.ContainerActivity;
import cn.dradanor.view.fragment.V2EquipmentFragment;
import cn.dradanor.vm.V2MainVM;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2FragmentEquipmentBinding;
import cn.ralravik.App;
import cn.ralravik.activity.alarm.AlarmSettingActivity;
import cn.ralravik.activity.contacts.ContactsSettingActivity;
import cn.ralravik.activity.device.DeviceNoDisturbActivity;
import cn.ralravik.activity.device.YDDevSettingActivity;
import cn.ralravik.activity.new_device_set.SedentaryRemindActivity;
import cn.ralravik.activity.new_device_set.YDPushSettingActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.server.StubServer;
import stubs.watch.StubWatch;

/** Binding the watch from the device tab, the link, and the tab itself. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabTest {

    /** The main screen on its device tab, with location granted and on, as the connect screen needs. */
    static ActivityController<V2MainActivity> deviceTab() {
        App app = App.getInstance();
        // The connect screen needs location granted and the GPS provider on, so both are set
        // before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<V2MainActivity> main = Robolectric.buildActivity(V2MainActivity.class).setup();
        // Tab index 2, the third tab, is the device tab whose binding tab() returns.
        main.get().bindingView.tabs.getTabAt(2).select();
        idle();
        return main;
    }

    /** The watch that the user bound earlier, connected again as the app starts. */
    static ActivityController<V2MainActivity> bound(StubWatch watch) {
        // Stores the address and name where the main side reads them, and also gives the address
        // to K6BlueTools so that the link side reconnects to it.
        SharedPreferenceUtils.getInstance().setBlueAddress(StubWatch.ADDRESS);
        SharedPreferenceUtils.getInstance().setBlueDeviceName("K6 Watch");
        idle();
        K6BlueTools.setBlueAddress(StubWatch.ADDRESS);
        ActivityController<V2MainActivity> main = deviceTab();
        // Waits until the stub reports a connection, then idles so the callbacks it caused can
        // run.
        Host.until(watch::isConnected);
        idle();
        return main;
    }

    static V2FragmentEquipmentBinding tab(V2MainActivity main) {
        return main.equipmentFragment.bindingView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDeviceTabListsTheWatchByItsAdvertisingAndBindsIt() {
        // What log-in shares with the Bluetooth side.
        UriSharedPreferenceUtils.setAppDeviceUserInfo("{\"userId\":7,\"userSex\":1,\"userAge\":30,\"userHeight\":175,\"userWeight\":70}");
        StubWatch watch = StubWatch.start();
        ActivityController<V2MainActivity> controller = deviceTab();
        V2MainActivity main = controller.get();
        // With nothing bound, the tab shows the add-device text in place of a watch name.
        assertEquals(main.getString(R.string.equipment_add_device), tab(main).tvBindedDevicename.getText().toString());
        tab(main).flRootview.performClick();
        // The main screen is paused and stopped, as when the connect screen comes to the front.
        controller.pause().stop();
        ContainerActivity connect = Host.next(main, ContainerActivity.class);
        idle();
        assertEquals(connect.getString(R.string.connect_bt_scan_found_title), text(connect, R.id.base_title_tv));
        assertEquals("K6 Watch", text(connect, R.id.device_name1));
        // The address line shows "1A2B", the advertised name that K6LinkTest also decodes, and not
        // the Bluetooth address.
        assertEquals("1A2B", text(connect, R.id.device_address1));
        // Only one watch was found, so the second slot stays hidden.
        assertEquals(View.GONE, connect.findViewById(R.id.device_name2).getVisibility());

        connect.findViewById(R.id.device_icon1).performClick();
        idle();
        // Choosing the watch binds it and finishes the connect screen.
        assertTrue(connect.isFinishing());
        assertEquals(StubWatch.ADDRESS, SharedPreferenceUtils.getInstance().getBlueAddress());
        assertEquals("K6 Watch", SharedPreferenceUtils.getInstance().getBlueDeviceName());
        // Binding sends the pair command, then data types 101 and 102; the 102 data equals the
        // user info from the stored JSON.
        assertNotNull(watch.lastCommand(CEDevK6Proxy.DATA_TYPE_PAIR));
        assertNotNull(watch.lastCommand(101));
        assertArrayEquals(new K6_SendUserInfo(1, 30, 175, 70).getBytes(), watch.lastCommand(102).getData());
        // The main screen comes back to the front so the tab can show the connected watch.
        controller.restart().start().resume();
        idle();
        assertEquals(main.getString(R.string.CE_Connected), tab(main).tvState.getText().toString());
        assertEquals("K6 Watch", tab(main).tvBindedDevicename.getText().toString());
    }

    @Test
    public void withNoWatchAroundTheSearchFailsAndBackSearchesAgain() {
        // No stub is started and only the adapter is enabled, so the scan finds nothing.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        V2MainActivity main = deviceTab().get();
        tab(main).flRootview.performClick();
        ContainerActivity connect = Host.next(main, ContainerActivity.class);
        // Lets 21 seconds of main-looper time pass so that the search's delayed failure runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(connect.getString(R.string.connect_bt_scan_failed_title), text(connect, R.id.base_title_tv));
        assertEquals(connect.getString(R.string.search_again), text(connect, R.id.cancel_button));

        connect.findViewById(R.id.cancel_button).performClick();
        idle();
        // "Search again" keeps the screen open and returns it to the scanning title.
        assertFalse(connect.isFinishing());
        assertEquals(connect.getString(R.string.connect_bt_scan_title), text(connect, R.id.base_title_tv));
    }

    @Test
    public void theTabFollowsTheWatchOpensEachSettingAndUnbindForgetsIt() throws Exception {
        // The server is stopped in finally, even when an assertion fails.
        StubServer server = Host.server();
        try {
            StubWatch watch = StubWatch.start();
            V2MainActivity main = bound(watch).get();
            assertEquals(main.getString(R.string.CE_Connected), tab(main).tvState.getText().toString());
            assertEquals("80%", tab(main).tvBattery.getText().toString());
            // The device detail from the server: its preview picture, kept for the watch's customer id.
            Host.until(() -> !SharedPreferenceUtils.getInstance().getSAVE_WATCHFACEPREVIEWIMAGE(3).isEmpty());
            assertEquals("http://127.0.0.1:" + server.getPort() + "/files/device.png",
                    SharedPreferenceUtils.getInstance().getSAVE_WATCHFACEPREVIEWIMAGE(3));

            // A battery frame of 55 from the watch must update the tab to 55%.
            watch.send(CEDevK6Proxy.DATA_TYPE_BATTERY, new byte[]{55});
            idle();
            assertEquals("55%", tab(main).tvBattery.getText().toString());

            Map<View, Class<?>> entries = new LinkedHashMap<>();
            V2FragmentEquipmentBinding tab = tab(main);
            entries.put(tab.phoneCall, V2PhoneSwitchActivity.class);
            entries.put(tab.appNotification, YDPushSettingActivity.class);
            entries.put(tab.alarmSetting, AlarmSettingActivity.class);
            entries.put(tab.settingLong, SedentaryRemindActivity.class);
            entries.put(tab.markRemind, V2MarkRemindActivity.class);
            entries.put(tab.drinkRemind, V2DrinkRemindActivity.class);
            entries.put(tab.menstrualCycle, V2MenstrualCycleActivity.class);
            entries.put(tab.timeFormat, V2TimeFormatActivity.class);
            entries.put(tab.notDisturb, DeviceNoDisturbActivity.class);
            entries.put(tab.liftWristBright, V2LiftWristBrightActivity.class);
            entries.put(tab.automaticHeartMonitoring, V2AutomaticHeartMonitoringActivity.class);
            entries.put(tab.frequentContacts, ContactsSettingActivity.class);
            entries.put(tab.deviceUpdate, YDDevSettingActivity.class);
            entries.put(tab.musicControl, V2MusicControlActivity.class);
            entries.put(tab.watchFace, V2ChoiceClockdialActivity.class);
            entries.put(tab.backgroundPermission, V2BackGroundPermissionActivity.class);
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // start caused by that click.
            for (Map.Entry<View, Class<?>> entry : entries.entrySet()) {
                entry.getKey().performClick();
                assertEquals(entry.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }

            tab.btnUnbind.performClick();
            // tv_right is the dialog's confirming button.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            idle();
            assertFalse(watch.isConnected());
            assertEquals("", SharedPreferenceUtils.getInstance().getBlueAddress());
            assertEquals(main.getString(R.string.equipment_add_device), tab.tvBindedDevicename.getText().toString());
            assertEquals(View.VISIBLE, tab.addDevice.getVisibility());
            // Forgotten by the link too: coming back to the app connects to nothing.
            K6BlueTools.reconectDevDirect();
            idle();
            assertFalse(watch.isConnected());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aDroppedLinkReconnectsWhenTheUserComesBackAndTheBatteryIsShared() {
        StubWatch watch = StubWatch.start();
        ActivityController<V2MainActivity> controller = bound(watch);
        // The Bluetooth side keeps the battery where the main side reads it.
        assertEquals(80, SharedPreferenceUtils.getInstance().getDeviceBattery());

        controller.pause().stop();
        watch.disconnect();
        idle();
        assertFalse(K6BlueTools.isConnectOk());
        // Cleared so that the pair command checked below can only come from this reconnect.
        watch.getCommands().clear();
        controller.restart().start().resume();
        Host.until(watch::isConnected);
        idle();
        assertNotNull("the watch bound before is paired again", watch.lastCommand(CEDevK6Proxy.DATA_TYPE_PAIR));
        V2MainActivity main = controller.get();
        assertEquals(main.getString(R.string.CE_Connected), tab(main).tvState.getText().toString());
        assertEquals("80%", tab(main).tvBattery.getText().toString());

        // Each return adds no listener: the screen and its tab hear a change as often after one more return as before it.
        SharedPreferenceUtils.getInstance().setWeatherPermisstionTipsDialog(false);
        V2MainVM vm = ViewModelProviders.of(main).get(V2MainVM.class);
        int[] heard = new int[2];
        for (int i = 0; i < 2; i++) {
            // The log is cleared so that each round counts only its own lines.
            ShadowLog.clear();
            watch.send(CEDevK6Proxy.DATA_TYPE_BATTERY, new byte[]{(byte) (55 + i)});
            vm.gotoBackgroundPermission.setValue(true);
            idle();
            // Counts the log lines under both tags after one battery frame and one change to the
            // view model's flag.
            heard[i] = ShadowLog.getLogsForTag("getBattery").size() + ShadowLog.getLogsForTag("devtrace").size();
            // A full return between rounds; if each return added a listener, the second count
            // would be larger than the first.
            controller.pause().stop().restart().start().resume();
            idle();
        }
        // The second round sent 56, so the tab shows the latest frame.
        assertEquals("56%", tab(main).tvBattery.getText().toString());
        assertEquals(heard[0], heard[1]);
    }
}
