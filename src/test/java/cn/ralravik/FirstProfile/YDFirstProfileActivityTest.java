package cn.ralravik.FirstProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import cn.evdarex.apexbit.Host;
import cn.evdarex.apexbit.R;
import cn.ralravik.StepGoal.YDGoalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7: the profile wizard's Next and Back step through its five pages, one shown at a time; the goal follows. */
@RunWith(RobolectricTestRunner.class)
public class YDFirstProfileActivityTest {

    private static void shows(YDFirstProfileActivity wizard, Fragment page) {
        Fragment[] pages = {wizard.mSexFragment, wizard.mHeightFragment, wizard.mWeightFragment, wizard.mAgeFragment,
                wizard.mAllInfoFragment};
        for (Fragment each : pages) {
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
        click(wizard, R.id.bt_profile_down_next);
        shows(wizard, wizard.mAgeFragment);
        click(wizard, R.id.iv_nav_back);
        shows(wizard, wizard.mWeightFragment);
        click(wizard, R.id.bt_profile_down_next);
        click(wizard, R.id.bt_profile_down_next);
        shows(wizard, wizard.mAllInfoFragment);
        assertTrue(wizard.mProfileAgeIv.isSelected());
        click(wizard, R.id.bt_profile_down_next);
        Host.next(wizard, YDGoalActivity.class);

        for (int i = 0; i < 5; i++) {
            click(wizard, R.id.iv_nav_back);
        }
        assertTrue(wizard.isFinishing());
    }
}
