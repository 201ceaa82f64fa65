/*
 * Walks the password reset from the login screen, using the server that Host.server() returns.
 * Setup registers the account straight through LoginHttpService, and askForACode covers the shared
 * first leg: the forgot-password link, the email and the hop to the code screen. One test
 * completes the reset and logs in with the new password. The other enters a wrong code and follows
 * the resend countdown.
 */
package cn.ralravik.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.dradanor.view.activity.V2LoginActivity;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.Register.RegUserInfoActivity;
import cn.ralravik.data.remote.YDHttpHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** A forgotten password reset with the code the server stand-in "mails", from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FindPSDActivityTest {

    private static final String EMAIL = "ann@example.com";
    private StubServer server;
    private V2LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        server = Host.server();
        // blockingFirst waits for the server's reply, so the account exists before any screen asks
        // for a code.
        YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class).appRegister(EMAIL, "password1").blockingFirst();
        login = Robolectric.buildActivity(V2LoginActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** FindPSDActivity2, opened by asking for a code on FindPSDActivity. */
    private FindPSDActivity2 askForACode() {
        login.findViewById(R.id.tv_forgetpwd).performClick();
        // Host.next hands back the activity that the login screen started.
        FindPSDActivity find = Host.next(login, FindPSDActivity.class);
        ((EditText) find.findViewById(R.id.et_emailnumber)).setText(EMAIL);
        find.findViewById(R.id.btn_login).performClick();
        // The request for a code does not complete within the click, so the test waits until the
        // screen starts its successor; by then it must be finishing.
        Host.until(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertTrue(find.isFinishing());
        return Host.next(find, FindPSDActivity2.class);
    }

    @Test
    public void theMailedCodeLetsANewPasswordBeSetThatThenLogsIn() {
        FindPSDActivity2 check = askForACode();
        ((EditText) check.findViewById(R.id.et_smsverify)).setText(server.mailbox(EMAIL));
        check.findViewById(R.id.btn_next).performClick();
        Host.until(() -> shadowOf(check).peekNextStartedActivity() != null);
        FindPSDActivity3 reset = Host.next(check, FindPSDActivity3.class);
        ((EditText) reset.findViewById(R.id.et_new_password)).setText("password2");
        reset.findViewById(R.id.btn_complete).performClick();
        // Completing the reset finishes the last screen; the login screen's fields are then
        // expected to hold the email and the new password.
        Host.until(reset::isFinishing);

        assertEquals(EMAIL, ((EditText) login.findViewById(R.id.et_login_email)).getText().toString());
        assertEquals("password2", ((EditText) login.findViewById(R.id.et_login_pwd)).getText().toString());
        login.findViewById(R.id.bt_login).performClick();
        Host.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(RegUserInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedAndANewOneWaitsForTheCountdown() {
        FindPSDActivity2 check = askForACode();
        String code = server.mailbox(EMAIL);
        ((EditText) check.findViewById(R.id.et_smsverify)).setText(code.equals("000000") ? "000001" : "000000");
        check.findViewById(R.id.btn_next).performClick();
        Host.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(check.getString(R.string.yd_verifycode_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(check).getNextStartedActivity());

        TextView resend = check.findViewById(R.id.tv_smsverify);
        assertFalse(check.findViewById(R.id.ll_yzm).isClickable());
        // While the countdown runs, the ll_yzm row takes no clicks and the label ends with the
        // seconds unit and a closing bracket.
        assertTrue(resend.getText().toString().endsWith(check.getString(R.string.CE_unit_s) + ")"));
        // At 89 seconds the row is still locked, and at 91 the label reads CE_Code again, so the
        // countdown ends in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(89));
        assertFalse(check.findViewById(R.id.ll_yzm).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(check.getString(R.string.CE_Code), resend.getText().toString());
        check.findViewById(R.id.ll_yzm).performClick();
        // A new request replaces the mailed code, so the wait ends once the mailbox holds a
        // different one; the row then locks for a new countdown.
        Host.until(() -> !code.equals(server.mailbox(EMAIL)));
        assertFalse(check.findViewById(R.id.ll_yzm).isClickable());
    }
}
