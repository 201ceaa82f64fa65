/*
 * Runs two endings of registration. The first starts StubServer and StubWatch, registers an
 * account over LoginHttpService, logs in through V2LoginActivity, fills the profile and saves,
 * then reads the account back from the server and the last user-info command from the watch. The
 * second reaches the profile screen from the units screen in tourist mode, saves without typing
 * anything, and checks what SharedPreferenceUtils holds.
 */
package cn.ralravik.Register;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;

import cn.dradanor.view.activity.V2LoginActivity;
import cn.dradanor.view.activity.V2MainActivity;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.UnitSetting.YDUnitSettingActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import stubs.watch.StubWatch;

/** A new account's first log-in asks for the profile, which goes to the server and the watch; a tourist's stays. */
@RunWith(RobolectricTestRunner.class)
public class RegUserInfoActivityTest {

    @Test
    public void theProfileReachesTheServerAndTheWatchAndTheMainScreenOpens() throws Exception {
        StubServer server = Host.server();
        // The finally block stops the server even when an assertion fails, so it never outlives
        // the test.
        try {
            StubWatch watch = StubWatch.start();
            Host.idle();
            K6BlueTools.connectDev(StubWatch.ADDRESS);
            LoginHttpService service = YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);
            // Registering straight over HTTP makes this a new account, which is why the login
            // below must lead to the profile screen.
            service.appRegister("ann@example.com", "password1").blockingFirst();
            V2LoginActivity login = Robolectric.buildActivity(V2LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.et_login_email)).setText("ann@example.com");
            ((EditText) login.findViewById(R.id.et_login_pwd)).setText("password1");
            login.findViewById(R.id.bt_login).performClick();
            // The login answer arrives on another thread, so until keeps draining the main looper
            // until a start is recorded; peek leaves the intent for Host.next to consume.
            Host.until(() -> shadowOf(login).peekNextStartedActivity() != null);

            RegUserInfoActivity profile = Host.next(login, RegUserInfoActivity.class);
            ((EditText) profile.findViewById(R.id.et_nickname)).setText("Ann");
            profile.findViewById(R.id.rb_female).performClick();
            ((EditText) profile.findViewById(R.id.et_birth_year)).setText("1990");
            ((EditText) profile.findViewById(R.id.et_height)).setText("165");
            ((EditText) profile.findViewById(R.id.et_weight)).setText("55");
            profile.findViewById(R.id.btn_save).performClick();
            Host.until(() -> shadowOf(profile).peekNextStartedActivity() != null);
            assertEquals(V2MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

            USerInfo.Info saved = service.appLogin("ann@example.com", "password1").blockingFirst().getResult();
            // A modify flag of 1 shows the server stored the edited profile, and sex 1 matches the
            // female button clicked above.
            assertEquals(1, saved.getModifyFlag());
            assertEquals(1, saved.getSex());
            assertEquals(165, (int) saved.getHeight());
            // The user id the server returned must also be the one kept on the phone.
            assertEquals(saved.getUserId(), SharedPreferenceUtils.getInstance().getUserId());
            // The expected age is the current year minus the typed birth year of 1990.
            int age = Calendar.getInstance().get(Calendar.YEAR) - 1990;
            // K6_SendUserInfo built from sex 1, that age, height 165 and weight 55 must equal the
            // data of the watch's last command of type 102.
            assertArrayEquals(new K6_SendUserInfo(1, age, 165, 55).getBytes(), watch.lastCommand(102).getData());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTouristsProfileStaysOnThePhone() {
        // The FROM_MARKER_LOGIN extra is the one the welcome screen's skip path sends, so the
        // units screen behaves as if reached from there.
        Intent skip = new Intent(RuntimeEnvironment.getApplication(), YDUnitSettingActivity.class)
                .putExtra(YDUnitSettingActivity.FROM_MARKER, YDUnitSettingActivity.FROM_MARKER_LOGIN);
        YDUnitSettingActivity units = Robolectric.buildActivity(YDUnitSettingActivity.class, skip).setup().get();
        units.findViewById(R.id.ll_complete).performClick();
        RegUserInfoActivity profile = Host.next(units, RegUserInfoActivity.class);
        profile.findViewById(R.id.btn_save).performClick();
        Host.idle();
        // No server runs in this test, yet saving must still open the main screen.
        assertEquals(V2MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals(V2LoginActivity.MODE_TOURISTS_ID, SharedPreferenceUtils.getInstance().getUserId());
        // Nothing was typed, so 170 is the height the profile screen saves when left untouched.
        assertEquals(170, (int) SharedPreferenceUtils.getInstance().getHeight());
    }
}
