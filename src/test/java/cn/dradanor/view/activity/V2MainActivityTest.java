package cn.dradanor.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import cn.dradanor.dialog.CustomDialog;
import cn.dradanor.vm.V2MainVM;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.App;
import cn.ralravik.util.SharedPreferenceUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;
import stubs.watch.StubWatch;

/** The main screen's tabs, the app-update offer, the weather for the watch, the background and Bluetooth prompts. */
@RunWith(RobolectricTestRunner.class)
public class V2MainActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static long weatherSent(StubWatch watch) {
        return watch.getCommands().stream().filter(c -> c.getDataType() == 108).count();
    }

    /** The message of the dialog on top, if it is the app's CustomDialog. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof CustomDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString() : null;
    }

    @Test
    public void tabsSwitchTheUpdateIsOfferedAndInstalledAndTheWeatherReachesTheWatch() throws Exception {
        StubWatch watch = StubWatch.start();
        // The phone is in London.
        LocationManager locations = App.getInstance().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5);
        london.setLongitude(-0.1);
        london.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(london);

        V2MainActivity main = MainScreen.open(server, watch).get();
        // The server offers 1.0.0.0.33, newer than the app's 32: a dot on the user tab and the update dialog.
        Host.until(() -> main.redUser.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.app_update_dialog_content), dialogText());
        // Update: once the APK is downloaded the install prompt shows; its confirm opens the package installer on it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Host.until(() -> main.getString(R.string.download_apk_ok_is_install).equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent installer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", installer.getAction() + " " + installer.getType());
        assertEquals(new File("stubs/server/data/app.apk").length(), new File(installer.getData().getPath()).length());
        assertNull(dialogText());
        // The watch's first sync is done: the background-permission screen, once.
        Host.next(main, V2BackGroundPermissionActivity.class);
        assertFalse(SharedPreferenceUtils.getInstance().getBLueToothShowSettingBackgroundPermission());

        // Three seconds later the weather for London goes to the watch (old-type codes: cloudy, rain, cloudy)
        // and to the home tab (now: overcast, 12 degrees).
        Thread.sleep(3000);
        Host.until(() -> weatherSent(watch) == 1 && main.homeFragment.bindingView.tvWeather.getVisibility() == View.VISIBLE);
        byte[] days = watch.lastCommand(108).getData();
        assertArrayEquals(new byte[]{3, 2, 8, 14, 0, 3, 7, 11, 0, 2, 6, 13, 0}, Arrays.copyOfRange(days, 4, days.length));
        assertEquals("12°C", main.homeFragment.bindingView.tvWeather.getText().toString());
        assertEquals(R.mipmap.weather12, shadowOf(main.homeFragment.bindingView.ivWeather.getDrawable()).getCreatedFromResId());
        // The watch reports its device info (as it does when it wants the weather): sent again.
        watch.send(110, watch.devInfo);
        Host.until(() -> weatherSent(watch) > 1);

        // Each tab's fragment is added once, then shown or hidden.
        ViewGroup container = main.findViewById(R.id.fragment_container);
        for (int tab : new int[]{1, 2, 3, 0, 3}) {
            main.mTabLayout.getTabAt(tab).select();
            Host.idle();
        }
        assertEquals(4, container.getChildCount());
        assertEquals(View.VISIBLE, main.userSetFragment.getView().getVisibility());
        assertEquals(View.GONE, main.homeFragment.getView().getVisibility());
        assertEquals(View.GONE, main.sportFragment.getView().getVisibility());
        assertEquals(View.GONE, main.equipmentFragment.getView().getVisibility());
    }

    @Test
    public void bluetoothOffIsAskedForNoWatchLeadsToTheDeviceTabAndAFailedCheckOffersNoUpdate() throws Exception {
        Intent toMain = MainScreen.logIn(server, null);
        server.stop();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        ActivityController<V2MainActivity> screen = Robolectric.buildActivity(V2MainActivity.class, toMain).setup();
        V2MainActivity main = screen.get();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivity().getAction());
        V2MainVM vm = ViewModelProviders.of(main).get(V2MainVM.class);
        Host.until(() -> vm.showEquipUpdateTabbarDot.getValue() != null);
        assertEquals(View.GONE, main.redUser.getVisibility());
        assertNull(dialogText());

        // Bluetooth is turned on; no watch is bound: the home tab's status line leads to the device tab.
        shadowOf(adapter).setEnabled(true);
        App.getInstance().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        Host.idle();
        TextView status = main.homeFragment.bindingView.tvBluetoothStatus;
        assertEquals(main.getString(R.string.home_connect_status_disconnect), status.getText().toString());
        status.performClick();
        Host.idle();
        assertEquals(View.VISIBLE, main.equipmentFragment.getView().getVisibility());
        assertEquals(View.GONE, main.homeFragment.getView().getVisibility());

        // The screen is closed: its view model no longer hears Bluetooth turned on or off.
        screen.pause().stop().destroy();
        assertFalse(shadowOf(App.getInstance()).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver == vm.mReceiver));
    }
}
