package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.UnitSetting.YDUnitSettingActivity;
import cn.ralravik.activity.account.DailyGoalsActivity;
import cn.ralravik.activity.account.PersonalInfoActivity;
import cn.ralravik.activity.login.PrivacyActivity;
import cn.ralravik.activity.login.SplashActivity;
import cn.ralravik.activity.new_main_activity.AboutActivity;
import cn.ralravik.util.SharedPreferenceUtils;

import com.yuedong.v2.gps.map.GoogleMapWrapper;
import com.yuedong.v2.gps.map.MapFactory;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** The user tab's header, its entries, the map choice, logging out and being forced out. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    /**
     * Taken from Host.server before each test and stopped after it, so no test sees another's
     * accounts.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * With the adapter off, the main screen starts a request to turn Bluetooth on, so it is
     * switched on first. Index 3 is the user tab.
     */
    private V2MainActivity userTab() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        V2MainActivity main = MainScreen.open(server, null).get();
        // Android 14 refuses a receiver of the app's own broadcasts registered without an export flag.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        // The property is cleared in finally, even if selecting the tab throws, so the check holds
        // only while the user tab's receivers register.
        try {
            main.mTabLayout.getTabAt(3).select();
            Host.idle();
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        return main;
    }

    /**
     * Runs in one line: the header, every entry, the map choice and its restart, then logging out
     * from the restarted screen.
     */
    @Test
    public void theHeaderShowsAnnTheEntriesOpenTheMapChoiceRestartsAndLogOutLeadsToLogIn() throws Exception {
        V2MainActivity main = userTab();
        // Starting an activity the app does not declare now fails instead of passing unnoticed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals("Ann", ((TextView) main.findViewById(R.id.tv_usernickname)).getText().toString());
        // Each row pairs a view id with the activity its click must start. Host.next on the main
        // screen takes that started activity, so the entries are checked one after another.
        Object[][] entries = {{R.id.rv_unitsetting, YDUnitSettingActivity.class}, {R.id.rv_daytaget, DailyGoalsActivity.class},
                {R.id.edit_image, PersonalInfoActivity.class}, {R.id.rv_faq, PrivacyActivity.class},
                {R.id.rv_about, AboutActivity.class}, {R.id.ll_third, V2ThreePartAccessActivity.class}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            Host.next(main, (Class) entry[1]);
        }

        // Google instead of AMap: stored, the app starts again, and the map factory makes Google's map.
        main.findViewById(R.id.ll_setting_map).performClick();
        AlertDialog maps = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 is the second choice, stored as map type 1 once the positive button is pressed.
        shadowOf(maps).clickOnItem(1);
        maps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(1, SharedPreferenceUtils.getInstance().getMapType());
        assertTrue(main.isFinishing());
        // The restart finishes this main screen and starts SplashActivity, which starts a new
        // V2MainActivity.
        V2MainActivity again = Host.next(Host.next(main, SplashActivity.class), V2MainActivity.class);
        assertTrue(MapFactory.createMapWrapper(again) instanceof GoogleMapWrapper);

        // The restarted screen is a new activity, so the user tab is selected on it again.
        again.mTabLayout.getTabAt(3).select();
        Host.idle();
        assertEquals("google", ((TextView) again.findViewById(R.id.tv_setting_map)).getText().toString());
        // Logging out asks first; tv_complete confirms it, after which the user id reads -1 and
        // the log-in screen starts.
        again.findViewById(R.id.login_out_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
        assertEquals(-1, SharedPreferenceUtils.getInstance().getUserId());
        assertTrue(again.isFinishing());
        Host.next(again, V2LoginActivity.class);
    }

    @Test
    public void aSavedProfileRenamesTheHeaderAndALoginElsewhereForcesTheUserOut() throws Exception {
        V2MainActivity main = userTab();
        main.findViewById(R.id.edit_image).performClick();
        // The nickname is saved through PersonalInfoActivity. The header changes only after the
        // save comes back, so the test waits for "Bea" instead of checking at once.
        PersonalInfoActivity profile = Host.next(main, PersonalInfoActivity.class);
        ((EditText) profile.findViewById(R.id.et_nickname)).setText("Bea");
        profile.findViewById(R.id.btn_save).performClick();
        TextView nickname = main.findViewById(R.id.tv_usernickname);
        Host.until(() -> "Bea".equals(nickname.getText().toString()));

        // Ann logs in on another phone: this one's token is stale, and its next save is refused with 401.
        assertEquals(200, MainScreen.post(server, "user/login.do", "phone=ann%40example.com&password=" + MainScreen.PASSWORD));
        // Moves the main looper's clock on by one second and runs what falls due, before
        // edit_image is tapped a second time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.edit_image).performClick();
        PersonalInfoActivity again = Host.next(main, PersonalInfoActivity.class);
        again.findViewById(R.id.btn_save).performClick();
        // dialogText gives a message only while a CustomDialog is showing, so this wait ends once
        // the force-exit dialog is up.
        Host.until(() -> V2MainActivityTest.dialogText() != null);
        assertEquals(again.getString(R.string.forceExit), V2MainActivityTest.dialogText());
        // tv_right confirms the forced exit: the stored user id is cleared to -1 and the log-in
        // screen starts from the profile screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals(-1, SharedPreferenceUtils.getInstance().getUserId());
        Host.next(again, V2LoginActivity.class);
    }
}
