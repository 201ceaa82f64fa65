/*
 * Shows a welcome screen with two underlined white links, one to the privacy policy and one to the
 * user agreement. It raises a consent dialog as soon as it is created, and the dialog cannot be
 * dismissed without a choice. The dialog text is one formatted string that names each document.
 * showAgreeDialog finds the first and last occurrence of each name and attaches a colour span and
 * a click span there, so tapping a name opens the matching page in PrivacyActivity. Refusing in
 * the dialog, or pressing exit or disagree, closes the activity; agree starts YDWelcomeActivity.
 */
package cn.ralravik.Register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evdarex.apexbit.R;
import cn.ralravik.Login.YDWelcomeActivity;
import cn.ralravik.activity.login.PrivacyActivity;
import cn.ralravik.baseActivity.BaseActivity;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public  class YDRegWelcomeActivity extends BaseActivity {
    @BindView(R.id.tv_regwelcome_policy)
    TextView mRegwelcomePolicyTv;
    @BindView(R.id.tv_regwelcome_agreements)
    TextView mRegwelcomeAgreementsTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //5.0 改变状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag and adding the draws-system-bar-backgrounds flag is
            // what lets setStatusBarColor take effect. The light-status-bar flag asks for dark
            // status icons.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        setContentView(R.layout.activity_ydreg_welcome);
        // ButterKnife.bind has to follow setContentView because it looks views up in the inflated
        // layout. The span code below writes to the bound fields.
        ButterKnife.bind(this);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));

        SpannableString policyString = new SpannableString(getString(R.string.pro_regwelcome_policy));
        // Both spans run from 0 to the full length, so the whole text is underlined and white. The
        // same colour span object is attached to both link strings.
        policyString.setSpan(new UnderlineSpan(),0,policyString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        policyString.setSpan(foregroundColorSpan,0,policyString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRegwelcomePolicyTv.setText(policyString);

        SpannableString agreementsString = new SpannableString(getString(R.string.pro_regwelcome_agreements));
        agreementsString.setSpan(new UnderlineSpan(),0,agreementsString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementsString.setSpan(foregroundColorSpan,0,agreementsString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mRegwelcomeAgreementsTv.setText(agreementsString);

        // Called from onCreate, so the dialog appears again every time the activity is created.
        showAgreeDialog();
    }

    /**
     *
     * 显示用户协议和隐私协议弹框
     */
    public void showAgreeDialog() {

        // The format string receives the app name, the agreement name, the policy name and the
        // agree label, then both names again. The span code below looks for those names by first
        // and last occurrence.
        String fullContent = getString(R.string.PrivacyPolicy_Dialog_Format,getString(com.example.ecg.R.string.app_name),
                getString(R.string.UserAgreement),getString(R.string.PrivacyPolicy),getString(R.string.PrivacyPolicy_Agree),
                getString(R.string.UserAgreement),getString(R.string.PrivacyPolicy));

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getString(R.string.PrivacyPolicy_Title))
                .content(fullContent)
                .positiveText(getString(R.string.PrivacyPolicy_Agree))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // Agreeing runs no extra code here, and the user stays on this welcome screen.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                })
                .negativeText(getString(R.string.PrivacyPolicy_UnAgree))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Refusing finishes the whole activity, not just the dialog.
                        YDRegWelcomeActivity.this.finish();
                    }
                });

        MaterialDialog dialog = builder.show();
        // Spans are added after show() because getContentView returns the dialog's content
        // TextView. Its text is then replaced with a styled copy of the same string.
        TextView contentTv = dialog.getContentView();
        // Without LinkMovementMethod, taps in this TextView would never reach
        // ClickableSpan.onClick.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(fullContent);
        // If the name appears at offsets 12 and 80 and is 4 characters long, the spans cover
        // [12,16) and [80,84). If it appears only once, first and last are equal and both span
        // pairs land on the same range. If it is absent, -1 is used as the start and setSpan
        // throws.
        int firstUserAgreementPosition = fullContent.indexOf(getString(R.string.UserAgreement));
        int lastUserAgreementPosition = fullContent.lastIndexOf(getString(R.string.UserAgreement));
        // Each occurrence gets a colour span and a click span over the same range, ending at start
        // plus name length. EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at
        // either edge.
        spBuilder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.force_ota_rocket_progress_text)), firstUserAgreementPosition, firstUserAgreementPosition + getString(R.string.UserAgreement).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.force_ota_rocket_progress_text)), lastUserAgreementPosition, lastUserAgreementPosition + getString(R.string.UserAgreement).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new UserServicesClick(), firstUserAgreementPosition, firstUserAgreementPosition + getString(R.string.UserAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new UserServicesClick(), lastUserAgreementPosition, lastUserAgreementPosition + getString(R.string.UserAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The privacy policy name gets the same first/last treatment, but its click spans open the
        // privacy URL instead.
        int firstPrivacyPolicyPosition = fullContent.indexOf(getString(R.string.PrivacyPolicy));
        int lastPrivacyPolicyPosition = fullContent.lastIndexOf(getString(R.string.PrivacyPolicy));
        spBuilder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.force_ota_rocket_progress_text)), firstPrivacyPolicyPosition, firstPrivacyPolicyPosition + getString(R.string.PrivacyPolicy).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.force_ota_rocket_progress_text)), lastPrivacyPolicyPosition, lastPrivacyPolicyPosition + getString(R.string.PrivacyPolicy).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new PrivacyPolicyClick(), firstPrivacyPolicyPosition, firstPrivacyPolicyPosition + getString(R.string.PrivacyPolicy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(new PrivacyPolicyClick(), lastPrivacyPolicyPosition, lastPrivacyPolicyPosition + getString(R.string.PrivacyPolicy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spBuilder);
}
    @OnClick(R.id.bt_regwelcome_exit)
    public void onExitButtonClick() {
        // Exit and disagree both only finish this activity.
        finish();
    }
    @OnClick(R.id.bt_regwelcome_agree)
    public void onAgreeButtonClick() {
        // This activity is not finished, so pressing back from YDWelcomeActivity returns here.
        Intent intent = new Intent(this,YDWelcomeActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.bt_regwelcome_disagree)
    public void onDisagreeButtonClick() {
        finish();
    }
    @OnClick(R.id.tv_regwelcome_policy)
    public void onRegPolicyButtonClick() {
        // The underlined texts open the same two pages as the clickable names in the dialog.
        PrivacyActivity.actionStart(this, getString(R.string.privacy_url));
    }
    @OnClick(R.id.tv_regwelcome_agreements)
    public void onRegAgreementsButtonClick() {
        PrivacyActivity.actionStart(this,getString(R.string.agreements_url));
    }

    /**
     * The empty updateDrawState replaces ClickableSpan's default underline and link colour. As a
     * result, only the ForegroundColorSpan set in showAgreeDialog decides how the linked name
     * looks.
     */
    private class PrivacyPolicyClick extends ClickableSpan {
        @Override
        public void updateDrawState (TextPaint ds) {

        }

        @Override
        public void onClick(View widget) {

            PrivacyActivity.actionStart(YDRegWelcomeActivity.this, getString(R.string.privacy_url));
        }
    }

    /**
     * Same as PrivacyPolicyClick, but opens the agreements URL.
     */
    private class UserServicesClick extends ClickableSpan {
        @Override
        public void updateDrawState (TextPaint ds) {

        }

        @Override
        public void onClick(View widget) {
            PrivacyActivity.actionStart(YDRegWelcomeActivity.this,getString(R.string.agreements_url));
        }
    }
}
