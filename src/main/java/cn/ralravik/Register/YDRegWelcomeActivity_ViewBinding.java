/*
 * Connects the welcome activity to its layout. The constructor looks up the two link texts and the
 * three buttons in the source view and stores the texts in the activity's fields. It routes each
 * view's clicks to the matching activity method through debouncing listeners. Every clickable view
 * is also kept in a field so that unbind can detach its listener. unbind works once; a second call
 * throws, because the cleared target marks the bindings as already released.
 */
package cn.ralravik.Register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class YDRegWelcomeActivity_ViewBinding implements Unbinder {
  private YDRegWelcomeActivity target;

  /**
   * Each of these view fields holds one clickable view, and they are read only by unbind.
   */
  private View view2131297556;

  private View view2131297555;

  private View view2131296441;

  private View view2131296439;

  private View view2131296440;

  public YDRegWelcomeActivity_ViewBinding(YDRegWelcomeActivity target) {
    // Without an explicit source, all lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YDRegWelcomeActivity_ViewBinding(final YDRegWelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time, with this description in the message, if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_regwelcome_policy, "field 'mRegwelcomePolicyTv' and method 'onRegPolicyButtonClick'");
    target.mRegwelcomePolicyTv = Utils.castView(view, R.id.tv_regwelcome_policy, "field 'mRegwelcomePolicyTv'", TextView.class);
    view2131297556 = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegPolicyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regwelcome_agreements, "field 'mRegwelcomeAgreementsTv' and method 'onRegAgreementsButtonClick'");
    target.mRegwelcomeAgreementsTv = Utils.castView(view, R.id.tv_regwelcome_agreements, "field 'mRegwelcomeAgreementsTv'", TextView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegAgreementsButtonClick();
      }
    });
    // The three buttons have no fields in the activity, so they are looked up only to receive
    // listeners.
    view = Utils.findRequiredView(source, R.id.bt_regwelcome_exit, "method 'onExitButtonClick'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_regwelcome_agree, "method 'onAgreeButtonClick'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_regwelcome_disagree, "method 'onDisagreeButtonClick'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisagreeButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    YDRegWelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup means any later unbind call hits the check above.
    this.target = null;

    target.mRegwelcomePolicyTv = null;
    target.mRegwelcomeAgreementsTv = null;

    // Detaching each listener drops its reference to the activity before the view field itself is
    // cleared.
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
