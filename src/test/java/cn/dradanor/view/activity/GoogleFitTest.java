/*
 * Drives the Google Fit switch on the third-party access screen and checks what ends up in the Fit
 * history. signIn writes a static GoogleSignIn field by reflection, and signOut clears it after
 * every test, so each test starts with nobody signed in. The step test signs in, turns the switch
 * on and lets the StubWatch deliver a day's step records over a connection. It then reads the Fit
 * history back through fitSteps twice, to see that a later sync adds only the difference. The
 * other test leaves sign-in empty and expects the switch to fall back off with a message.
 */
package cn.dradanor.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;

import cn.dradanor.vm.V2ThreePartAccessVM;
import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.watch.StubWatch;

/** The Google Fit switch, and the day's steps written to Fit while it is on. */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitTest {

    /** The sign-in stand-in answers that nobody is signed in; the test signs the user in. */
    static void signIn(GoogleSignInAccount account) throws Exception {
        // Reflection reaches the non-public static field; passing null later empties it again.
        Field field = GoogleSignIn.class.getDeclaredField("account");
        field.setAccessible(true);
        field.set(null, account);
    }

    @After
    public void signOut() throws Exception {
        // Runs after every test, passing or failing, so an account set by one test never carries
        // into the next.
        signIn(null);
    }

    private static V2ThreePartAccessActivity switchOn() {
        // setup() runs create, start and resume, so the switch exists and has its listener before
        // the click.
        V2ThreePartAccessActivity access = Robolectric.buildActivity(V2ThreePartAccessActivity.class).setup().get();
        access.findViewById(R.id.switch_google_fit).performClick();
        return access;
    }

    private static K6_Sport steps(long startMillis, int steps) {
        K6_Sport sport = new K6_Sport();
        // The record keeps its start in whole seconds; dividing by 1000 and casting drops any
        // milliseconds.
        sport.setStarTime((int) (startMillis / 1000));
        sport.setWalkSteps(steps);
        return sport;
    }

    @Test
    public void withTheSwitchOnTheDaysStepsFromTheWatchAreWrittenToFitOnce() throws Exception {
        // The account must be set before the click, because the second test shows that turning the
        // switch on without one sets it back off.
        signIn(new GoogleSignInAccount());
        V2ThreePartAccessActivity access = switchOn();
        assertTrue(SharedPreferenceUtils.getInstance().getGoogleFitStepSwitch());

        // Midnight of the current day with every smaller field zeroed, so the record and the Fit
        // query share one exact start.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        StubWatch watch = StubWatch.start();
        Host.idle();
        SharedPreferenceUtils.getInstance().setUserId(1);
        watch.addRecord(steps(day.getTimeInMillis(), 3000));
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        Host.idle();
        // The main screen opens only once the watch is connected, and the idle after it lets the
        // sync and the Fit write settle before the read.
        Robolectric.buildActivity(V2MainActivity.class).setup();
        Host.idle();
        assertEquals(3000, fitSteps(access, day.getTimeInMillis()));

        // Later the watch has counted more: only what Fit lacks is written.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        // The new record starts 600000 ms (ten minutes) after midnight, matching the ten minutes
        // the looper was just advanced.
        watch.addRecord(steps(day.getTimeInMillis() + 600_000, 500));
        K6BlueTools.sendAsynInfo();
        Host.idle();
        // 3000 from the first sync plus the new 500 gives 3500; writing the day's total again on
        // top of the 3000 already in Fit would show more.
        assertEquals(3500, fitSteps(access, day.getTimeInMillis()));
    }

    private static int fitSteps(V2ThreePartAccessActivity access, long dayStart) {
        // Reads from dayStart up to the current time with a new account object; printData turns
        // the read result into the int the asserts compare.
        return V2ThreePartAccessVM.printData(Fitness.getHistoryClient(access, new GoogleSignInAccount())
                .readData(V2ThreePartAccessVM.queryFitnessData(dayStart, System.currentTimeMillis())).getResult());
    }

    @Test
    public void withoutASignedInUserTheSwitchGoesBackOffAndSaysSo() {
        V2ThreePartAccessActivity access = switchOn();
        // With no account set, the click leaves the stored switch off.
        assertFalse(SharedPreferenceUtils.getInstance().getGoogleFitStepSwitch());
        assertEquals(access.getString(R.string.google_fit_not_signed_in), ShadowToast.getTextOfLatestToast());
    }
}
