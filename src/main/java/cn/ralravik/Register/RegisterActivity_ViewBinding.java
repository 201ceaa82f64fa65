/*
 * Connects RegisterActivity's annotated fields and click handlers to the views of its layout. The
 * constructor finds each required view, assigns it to the activity field and attaches a debouncing
 * click listener that forwards to the matching method. Each clicked view is also kept in a field
 * so unbind can detach its listener. unbind clears the activity fields and the listeners, and it
 * may run only once.
 */
package cn.ralravik.Register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  private View regPolicyView;

  private View regAgreementsView;

  private View agreeImageView;

  private View registerView;

  private View registerExitView;

  private View openPwdView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding from an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type, and the error
    // message names the field or method.
    target.mEtPhonenumber = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'mEtPhonenumber'", EditText.class);
    target.mEtRegpsd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'mEtRegpsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_regwelcome_policy, "field 'mRegwelcomePolicyTv' and method 'onRegPolicyButtonClick'");
    target.mRegwelcomePolicyTv = Utils.castView(view, R.id.tv_regwelcome_policy, "field 'mRegwelcomePolicyTv'", TextView.class);
    regPolicyView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegPolicyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regwelcome_agreements, "field 'mRegwelcomeAgreementsTv' and method 'onRegAgreementsButtonClick'");
    target.mRegwelcomeAgreementsTv = Utils.castView(view, R.id.tv_regwelcome_agreements, "field 'mRegwelcomeAgreementsTv'", TextView.class);
    regAgreementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegAgreementsButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeImage, "field 'agreeImage' and method 'agreeClick'");
    target.agreeImage = Utils.castView(view, R.id.agreeImage, "field 'agreeImage'", ImageView.class);
    agreeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeClick();
      }
    });
    // The agreement sentence view has no click handler; its links work through the spans set in
    // onCreate.
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onRegisterButtonClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register_exit, "method 'onLoginExitButtonClick'");
    registerExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginExitButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_openclosepwd, "method 'onOpenPwdButtonClick'");
    openPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, which onOpenPwdButtonClick uses as its
        // selected-state toggle.
        target.onOpenPwdButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhonenumber = null;
    target.mEtRegpsd = null;
    target.mRegwelcomePolicyTv = null;
    target.mRegwelcomeAgreementsTv = null;
    target.agreeImage = null;
    target.text = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    regPolicyView.setOnClickListener(null);
    regPolicyView = null;
    regAgreementsView.setOnClickListener(null);
    regAgreementsView = null;
    agreeImageView.setOnClickListener(null);
    agreeImageView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    registerExitView.setOnClickListener(null);
    registerExitView = null;
    openPwdView.setOnClickListener(null);
    openPwdView = null;
  }
}
