/*
 * Builds YDRegWelcomeActivity, which shows a MaterialDialog during setup, and drives it through
 * Robolectric shadows. The first test clicks each clickable span in the dialog's text and checks
 * that the PrivacyActivity it opens loads the URL matching the span's text. It then agrees and
 * follows the welcome screen's login, join and skip buttons. The second test disagrees and expects
 * the activity to finish.
 */
package cn.ralravik.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.dradanor.view.activity.V2LoginActivity;
import cn.ralravik.Login.YDWelcomeActivity;
import cn.ralravik.UnitSetting.YDUnitSettingActivity;
import cn.ralravik.activity.login.PrivacyActivity;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The consent dialog's links, agree and disagree, and the welcome screen's three ways on. */
@RunWith(RobolectricTestRunner.class)
public class YDRegWelcomeActivityTest {

    @Test
    public void linksOpenTheirPagesAndAgreeLeadsToTheWelcomeChoices() {
        YDRegWelcomeActivity consent = Robolectric.buildActivity(YDRegWelcomeActivity.class).setup().get();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextView content = dialog.getContentView();
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly four links are expected. Each loop round consumes the PrivacyActivity start it
        // caused, so the next round sees only its own.
        assertEquals(4, links.length);
        for (ClickableSpan link : links) {
            String name = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(content);
            PrivacyActivity page = Host.next(consent, PrivacyActivity.class);
            // Only a link whose text equals the PrivacyPolicy string expects the privacy URL;
            // every other link expects the agreements URL.
            String url = consent.getString(name.equals(consent.getString(R.string.PrivacyPolicy))
                    ? R.string.privacy_url : R.string.agreements_url);
            // The WebView shadow records the last loadUrl call, so the page must have loaded its
            // URL during setup.
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        // Agree dismisses the dialog but keeps the consent screen open.
        assertFalse(dialog.isShowing());
        assertFalse(consent.isFinishing());
        consent.findViewById(R.id.bt_regwelcome_agree).performClick();
        YDWelcomeActivity welcome = Host.next(consent, YDWelcomeActivity.class);

        welcome.findViewById(R.id.welcome_login).performClick();
        // getNextStartedActivity removes the intent it returns, so each later click is checked
        // only against its own start.
        assertEquals(V2LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.welcome_joinnow).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.tv_regwelcome_policy).performClick();
        Intent skip = shadowOf(welcome).getNextStartedActivity();
        assertEquals(YDUnitSettingActivity.class.getName(), skip.getComponent().getClassName());
        // The skip path carries FROM_MARKER_LOGIN, the same extra the tourist test in
        // RegUserInfoActivityTest passes by hand.
        assertEquals(YDUnitSettingActivity.FROM_MARKER_LOGIN, skip.getStringExtra(YDUnitSettingActivity.FROM_MARKER));
    }

    @Test
    public void disagreeLeaves() {
        YDRegWelcomeActivity consent = Robolectric.buildActivity(YDRegWelcomeActivity.class).setup().get();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        // isFinishing turns true as soon as finish is called, without waiting for destroy.
        assertTrue(consent.isFinishing());
    }
}
