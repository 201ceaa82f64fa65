package cn.dradanor.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import cn.dradanor.utils.V2SystemUtils;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.K6BlueHandler;
import cn.ralravik.Register.RegUserInfoActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;
import stubs.watch.StubWatch;

/** Tests' way to the main screen as its user gets there: an account, the log-in and profile screens, the bound watch. */
public final class MainScreen {

    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "12345678";

    private MainScreen() {
    }

    /** Posts a form to the server stand-in, as another phone would; the reply code. */
    public static int post(StubServer server, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/YueDongService/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        int code = c.getResponseCode();
        c.disconnect();
        return code;
    }

    /**
     * Robolectric keeps the app's statics from one test to the next, where a phone starts a new process: the
     * Bluetooth listeners of earlier tests' screens and the last tap time of the double-tap guard go.
     */
    private static void newProcess() throws Exception {
        Field listeners = K6BlueHandler.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        Field lastTap = V2SystemUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
    }

    /** Ann, with the watch (if not null) bound and connected, on the main screen: see logIn. */
    public static ActivityController<V2MainActivity> open(StubServer server, StubWatch watch) throws Exception {
        ActivityController<V2MainActivity> main = Robolectric.buildActivity(V2MainActivity.class, logIn(server, watch)).setup();
        Host.idle();
        return main;
    }

    /**
     * Ann registered, allowed storage and location, logs in, fills in her profile (nickname Ann) and has
     * the watch (if not null) bound and connected: the main screen the app starts.
     */
    public static Intent logIn(StubServer server, StubWatch watch) throws Exception {
        newProcess();
        post(server, "user/register.do", "phone=" + EMAIL.replace("@", "%40") + "&password=" + PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        V2LoginActivity login = Robolectric.buildActivity(V2LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        Host.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        RegUserInfoActivity profile = Host.next(login, RegUserInfoActivity.class);
        ((EditText) profile.findViewById(R.id.et_nickname)).setText("Ann");
        ((EditText) profile.findViewById(R.id.et_birth_year)).setText("1990");
        ((EditText) profile.findViewById(R.id.et_height)).setText("170");
        ((EditText) profile.findViewById(R.id.et_weight)).setText("60");
        profile.findViewById(R.id.btn_save).performClick();
        Host.until(() -> shadowOf(profile).peekNextStartedActivity() != null);
        if (watch != null) {
            SharedPreferenceUtils.getInstance().setBlueAddress(StubWatch.ADDRESS);
            SharedPreferenceUtils.getInstance().setBlueDeviceName("K6 Watch");
            K6BlueTools.setBlueAddress(StubWatch.ADDRESS);
            K6BlueTools.connectDev(StubWatch.ADDRESS);
            Host.until(K6BlueTools::isConnectOk);
        }
        assertTrue(SharedPreferenceUtils.getInstance().getUserId() > 0);
        return shadowOf(profile).getNextStartedActivity();
    }
}
