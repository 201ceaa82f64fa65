/*
 * Drives YDFirstProfileActivity through its buttons and checks which page fragment is visible
 * after each click. shows asserts that exactly the given page is not hidden, and click drains the
 * main looper so fragment transactions commit before the next check. The first test walks forward
 * and back, goes on to the goal screen with a connected StubWatch, and checks the goal command's
 * bytes. The second recreates the activity part-way through.
 */
package cn.ralravik.FirstProfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import ce.com.cenewbluesdk.entity.k6.K6_SendGoal;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.StepGoal.YDGoalActivity;
import cn.ralravik.data.blue.K6BlueTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.watch.StubWatch;

/** The profile wizard's Next and Back step through its five pages, one shown at a time; the goal follows and reaches the watch. */
@RunWith(RobolectricTestRunner.class)
public class YDFirstProfileActivityTest {

    private static void shows(YDFirstProfileActivity wizard, Fragment page) {
        Fragment[] pages = {wizard.mSexFragment, wizard.mHeightFragment, wizard.mWeightFragment, wizard.mAgeFragment,
                wizard.mAllInfoFragment};
        for (Fragment each : pages) {
            // For the given page isHidden must be false, and for each of the other four it must be
            // true, so two visible pages fail.
            assertEquals(each != page, each.isHidden());
        }
    }

    private static void click(YDFirstProfileActivity wizard, int id) {
        wizard.findViewById(id).performClick();
        Host.idle();
    }

    @Test
    public void nextAndBackStepThroughThePagesAndTheGoalFollows() {
        YDFirstProfileActivity wizard = Robolectric.buildActivity(YDFirstProfileActivity.class).setup().get();
        Host.idle();
        shows(wizard, wizard.mSexFragment);
        click(wizard, R.id.bt_profile_down_next);
        shows(wizard, wizard.mHeightFragment);
        click(wizard, R.id.bt_profile_down_next);
        // Two more Next clicks go from height to weight to age, so one Back from age must land on
        // weight.
        click(wizard, R.id.bt_profile_down_next);
        shows(wizard, wizard.mAgeFragment);
        click(wizard, R.id.iv_nav_back);
        shows(wizard, wizard.mWeightFragment);
        click(wizard, R.id.bt_profile_down_next);
        click(wizard, R.id.bt_profile_down_next);
        shows(wizard, wizard.mAllInfoFragment);
        // By the summary page the age step's indicator must be selected.
        assertTrue(wizard.mProfileAgeIv.isSelected());
        click(wizard, R.id.bt_profile_down_next);
        YDGoalActivity goal = Host.next(wizard, YDGoalActivity.class);
        StubWatch watch = StubWatch.start();
        K6BlueTools.connectDev(StubWatch.ADDRESS);
        Host.idle();
        goal.findViewById(R.id.bt_goal_next).performClick();
        Host.idle();
        // The expected bytes are K6_SendGoal built from the same five values, so the data of the
        // watch's last command of type 111 must match the encoding byte for byte.
        assertArrayEquals(new K6_SendGoal(10000, 5, 1200, 450, 180).getBytes(), watch.lastCommand(111).getData());
        assertTrue(goal.isFinishing());

        // From the summary page, four Back clicks return through age, weight, height and sex, and
        // the fifth closes the wizard.
        for (int i = 0; i < 5; i++) {
            click(wizard, R.id.iv_nav_back);
        }
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void aRecreatedWizardKeepsItsPagesAndStartsOver() {
        ActivityController<YDFirstProfileActivity> controller = Robolectric.buildActivity(YDFirstProfileActivity.class).setup();
        Host.idle();
        click(controller.get(), R.id.bt_profile_down_next);
        // recreate destroys and rebuilds the activity, and the check below expects the first page
        // again rather than the height page shown before.
        controller.recreate();
        Host.idle();
        shows(controller.get(), controller.get().mSexFragment);
        click(controller.get(), R.id.bt_profile_down_next);
        shows(controller.get(), controller.get().mHeightFragment);
    }
}
