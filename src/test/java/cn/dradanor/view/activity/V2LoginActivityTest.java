package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.widget.EditText;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.Register.RegUserInfoActivity;
import cn.ralravik.Register.RegisterActivity;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.data.sql.dao.DevDaySportDao;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.SharedPreferenceUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Logging in on the server stand-in, and what is refused. */
@RunWith(RobolectricTestRunner.class)
public class V2LoginActivityTest {

    private StubServer server;
    /**
     * A new log-in screen for each test, built and set up before the test runs.
     */
    private V2LoginActivity activity;

    @Before
    public void open() throws Exception {
        server = Host.server();
        activity = Robolectric.buildActivity(V2LoginActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        // Passing null undoes the Google account the third test signs in, so it does not carry
        // into the next test.
        GoogleFitTest.signIn(null);
    }

    /**
     * Does not wait for the reply. Callers wait on a toast or a started activity themselves.
     */
    private void logIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.et_login_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void theUserIsStoredWithTheirServerDataAndTheMainScreenOpens() throws Exception {
        // The app's own Retrofit client sets up the account and its height. blockingFirst waits
        // for each reply, so the server holds both before the log-in.
        LoginHttpService service = YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class);
        // Registered as RegisterActivity sends it: the email lower-cased, the password as typed.
        USerInfo.Info user = service.appRegister("ann@example.com", "Password1").blockingFirst().getResult();
        // The numeric id as text, for the form fields and the DAO queries.
        String userId = "" + user.getUserId();
        service.appSetUserInfo(Collections.singletonMap("height", "170"), user.getToken(), userId).blockingFirst();
        // The day's steps another phone put on the server.
        FormBody day = new FormBody.Builder().add("userId", userId).add("token", user.getToken()).add("type", "sport")
                .add("key", "sportDay").add("data", "[{\"sportDay\":\"2024-05-01\",\"walkSteps\":4321}]").build();
        // The call is synchronous and the response closed, so the day's row is on the server
        // before the log-in starts.
        new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.getPort() + "/YueDongService/data/sync.do").post(day).build()).execute().close();

        // The email is typed with capitals, yet the log-in must still find the lower-case account.
        logIn("Ann@Example.com", "Password1");
        Host.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(V2MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored id must match the id the server gave at registration.
        assertEquals(user.getUserId(), SharedPreferenceUtils.getInstance().getUserId());
        DevDaySportDao days = new DevDaySportDao();
        // The day's row reaches the local table only after the app fetches the server's data
        // following the log-in.
        Host.until(() -> days.getDataList(userId, "2024-05-01", "2024-05-01", null).size() == 1);
        // CheckServerDataRunnable's thread goes on to the other kinds of data: it has done once it is gone.
        Host.until(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(call -> call.getClassName().equals(CheckServerDataRunnable.class.getName()))));
        // Checked only after the thread is gone, so a later write by that thread cannot change the
        // row unseen.
        assertEquals(4321, days.getDataList(userId, "2024-05-01", "2024-05-01", null).get(0).getWalkSteps());
    }

    @Test
    public void emptyFieldsAWrongPasswordAndAnotherServiceNotSignedInAreReported() {
        // Empty fields are refused before any request is sent: the toast asks for an email.
        logIn("", "");
        assertEquals(activity.getString(R.string.CE_inputEmail_tip), ShadowToast.getTextOfLatestToast());

        // Registered with password1, logged in with password2: the server refuses, and the wait is
        // on the password-error toast.
        YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class).appRegister("ann@example.com", "password1").blockingFirst();
        logIn("ann@example.com", "password2");
        Host.until(() -> activity.getString(R.string.CE_passWordError).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started by the refused log-in.
        assertNull(shadowOf(activity).getNextStartedActivity());

        EditText email = activity.findViewById(R.id.et_login_email);
        // No account is signed in for any of the three services. ShadowToast.reset runs first, so
        // each assertion sees the toast of its own button, and the email field must stay focusable
        // afterwards.
        for (int button : new int[]{R.id.bt_login_google, R.id.bt_login_facebook, R.id.bt_login_wechat}) {
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            Host.idle();
            assertEquals(activity.getString(R.string.login_not_signed_in), ShadowToast.getTextOfLatestToast());
            assertTrue(email.isFocusable());
        }
        // None of the three buttons started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNewGoogleAccountFillsInItsProfileThenLogsInAgainAsTheSameUser() throws Exception {
        // The stub overrides only getId, returning g-1, and is handed to GoogleFitTest.signIn as
        // the signed-in account.
        GoogleFitTest.signIn(new GoogleSignInAccount() {
            @Override
            public String getId() {
                return "g-1";
            }
        });
        activity.findViewById(R.id.bt_login_google).performClick();
        Host.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A new third-party account has no profile yet, so the profile screen opens before the
        // main screen.
        RegUserInfoActivity profile = Host.next(activity, RegUserInfoActivity.class);
        // The server made the account for thirdId g-1, thirdType 5 (Google).
        USerInfo.Info user = ((USerInfo) profile.getIntent().getSerializableExtra(RegisterActivity.USERINFO)).getResult();
        // Both fields are joined into one string, so one assertion checks them together.
        assertEquals("g-1 5", user.getThirdId() + " " + user.getThirdType());
        ((EditText) profile.findViewById(R.id.et_birth_year)).setText("1990");
        ((EditText) profile.findViewById(R.id.et_height)).setText("170");
        ((EditText) profile.findViewById(R.id.et_weight)).setText("60");
        profile.findViewById(R.id.btn_save).performClick();
        Host.until(() -> shadowOf(profile).peekNextStartedActivity() != null);
        // Turned on before the main screen starts, so it does not ask to turn Bluetooth on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        V2MainActivity main = Host.next(profile, V2MainActivity.class);

        // Logged out from the user tab, the user taps Google again: the same user, whose profile is done.
        main.mTabLayout.getTabAt(3).select();
        Host.idle();
        main.findViewById(R.id.login_out_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
        // The log-out leads to a new log-in screen, and the second Google tap is made there.
        V2LoginActivity login = Host.next(main, V2LoginActivity.class);
        login.findViewById(R.id.bt_login_google).performClick();
        Host.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The profile is already filled in, so this time the main screen follows directly.
        Host.next(login, V2MainActivity.class);
        assertEquals(user.getUserId(), SharedPreferenceUtils.getInstance().getUserId());
    }
}
