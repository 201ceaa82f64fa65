/*
 * For each test, open starts a fresh StubServer and RegisterActivity, and stop shuts the server
 * down afterwards. register types an email and password, clicks Register and drains the main
 * looper. The first test ticks the agreement, registers, and follows the account through the units
 * screen to the profile screen. The second test walks through the refusals in order: a malformed
 * email, a short password, an unticked agreement, then an email that is already registered.
 */
package cn.ralravik.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.Login.LoginHttpService;
import cn.ralravik.UnitSetting.YDUnitSettingActivity;
import cn.ralravik.data.remote.YDHttpHelper;
import cn.ralravik.entity.USerInfo;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Registering on the server stand-in, and the checks before it; the units, then the profile, follow. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private StubServer server;
    private RegisterActivity activity;

    @Before
    public void open() throws Exception {
        server = Host.server();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Running in @After frees the port even when the test fails.
        server.stop();
    }

    private void register(String email, String password) {
        ((EditText) activity.findViewById(R.id.et_register_email)).setText(email);
        ((EditText) activity.findViewById(R.id.et_register_pwd)).setText(password);
        activity.findViewById(R.id.bt_register).performClick();
        Host.idle();
    }

    @Test
    public void aNewAccountIsRegisteredAndGoesOnToTheUnits() {
        // The agreement must be ticked first; unticked, a Register click shows the consent dialog
        // instead, as the second test shows.
        activity.findViewById(R.id.agreeImage).performClick();
        Host.idle();
        register("ann@example.com", "Password1");
        Host.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        YDUnitSettingActivity units = Host.next(activity, YDUnitSettingActivity.class);
        USerInfo.Info user = ((USerInfo) units.getIntent().getSerializableExtra(RegisterActivity.USERINFO)).getResult();
        // The email is carried in the user's phone field.
        assertEquals("ann@example.com", user.getPhone());
        assertEquals("Password1", user.getPassword());
        // A code of 0 is the answer expected for a successful login.
        assertEquals("the password as typed logs in", 0, YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class)
                .appLogin("ann@example.com", "Password1").blockingFirst().getCode());
        assertTrue(user.getUserId() > 0);
        units.findViewById(R.id.ll_complete).performClick();
        // The user id must be passed on from the units screen into the profile screen's mInfo.
        assertEquals(user.getUserId(), Host.next(units, RegUserInfoActivity.class).mInfo.getUserId());
    }

    @Test
    public void eachCheckAndAnEmailAlreadyRegisteredAreRefusedWithTheirMessage() {
        // An email without @ is refused with the email-format message.
        register("ann.example.com", "password1");
        assertEquals(activity.getString(R.string.CE_input11Count), ShadowToast.getTextOfLatestToast());
        // A four-character password is refused with the password-length message.
        register("ann@example.com", "pass");
        assertEquals(activity.getString(R.string.CE_input8_16PassWord), ShadowToast.getTextOfLatestToast());

        YDHttpHelper.getInstance().getmRetrofit().create(LoginHttpService.class).appRegister("ann@example.com", "password0").blockingFirst();
        // Clearing toasts lets the null check below prove that the unticked agreement led to a
        // dialog and not to a toast.
        ShadowToast.reset();
        register("ann@example.com", "password1");
        MaterialDialog consent = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNull(ShadowToast.getLatestToast());
        // Agreeing in the dialog lets the next Register click reach the server.
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        register("ann@example.com", "password1");
        // The server's refusal comes back on another thread, so the test waits for the toast with
        // until.
        Host.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.CE_didRegistCount), ShadowToast.getTextOfLatestToast());
        // A refused registration must not open any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
