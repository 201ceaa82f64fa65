/*
 * Runs SplashActivity with and without a stored user id and checks which screen it starts after
 * finishing itself.
 */
package cn.ralravik.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.dradanor.view.activity.V2MainActivity;
import cn.ralravik.Register.YDRegWelcomeActivity;
import cn.ralravik.util.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher sends a new user to the privacy consent and a logged-in one to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Builds and resumes the splash screen, requires it to be finishing, and returns the class
     * name of the activity it started.
     */
    private static String nextScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void newUserGoesToConsent() {
        assertEquals(YDRegWelcomeActivity.class.getName(), nextScreen());
    }

    @Test
    public void loggedInUserGoesToMain() {
        // With user id 7 stored, the splash treats the user as logged in.
        SharedPreferenceUtils.getInstance().setUserId(7);
        assertEquals(V2MainActivity.class.getName(), nextScreen());
    }
}
