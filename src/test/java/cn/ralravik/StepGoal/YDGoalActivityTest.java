/*
 * Starts YDGoalActivity through Robolectric's full setup and checks two of its view fields by
 * identity against the views found by id.
 */
package cn.ralravik.StepGoal;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evdarex.apexbit.R;

/** A ButterKnife screen: ButterKnife.bind runs its YDGoalActivity_ViewBinding over the content view. */
@RunWith(RobolectricTestRunner.class)
public class YDGoalActivityTest {

    @Test
    public void viewsAreBoundThroughTheGeneratedBinding() {
        YDGoalActivity activity = Robolectric.buildActivity(YDGoalActivity.class).setup().get();
        // assertSame, not assertEquals: the field must hold the very view the layout inflated
        // under that id.
        assertSame(activity.findViewById(R.id.sb_goal_step), activity.mStepSb);
        assertSame(activity.findViewById(R.id.tv_goal_weighttip), activity.mWeightTipTv);
    }
}
