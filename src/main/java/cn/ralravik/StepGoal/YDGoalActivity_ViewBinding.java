/*
 * Binds the goal activity's five views by id into its fields, checking each for presence and type.
 * It also attaches a debounced listener to the next button that calls onGoalFinishClick. unbind
 * clears those fields and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package cn.ralravik.StepGoal;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class YDGoalActivity_ViewBinding implements Unbinder {
  private YDGoalActivity target;

  private View view2131296429;

  public YDGoalActivity_ViewBinding(YDGoalActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public YDGoalActivity_ViewBinding(final YDGoalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or if the view is not of the given class.
    target.mStepValueTv = Utils.findRequiredViewAsType(source, R.id.tv_goal_stepvalue, "field 'mStepValueTv'", TextView.class);
    target.mStepSb = Utils.findRequiredViewAsType(source, R.id.sb_goal_step, "field 'mStepSb'", SeekBar.class);
    target.mWeightValueTv = Utils.findRequiredViewAsType(source, R.id.tv_goal_weightvalue, "field 'mWeightValueTv'", TextView.class);
    target.mWeightSb = Utils.findRequiredViewAsType(source, R.id.sb_goal_weight, "field 'mWeightSb'", SeekBar.class);
    target.mWeightTipTv = Utils.findRequiredViewAsType(source, R.id.tv_goal_weighttip, "field 'mWeightTipTv'", TextView.class);
    // The next button has no field in the activity; it is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.bt_goal_next, "method 'onGoalFinishClick'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoalFinishClick();
      }
    });
  }

  @Override
  public void unbind() {
    YDGoalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before cleanup so that a repeated unbind is caught by the check above.
    this.target = null;

    target.mStepValueTv = null;
    target.mStepSb = null;
    target.mWeightValueTv = null;
    target.mWeightSb = null;
    target.mWeightTipTv = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
