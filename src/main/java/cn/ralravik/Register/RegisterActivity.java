/*
 * Runs the email/password registration screen: ButterKnife binds the fields and click handlers,
 * onCreate styles the policy links and builds the clickable agreement sentence, and the register
 * button checks the input before asking RegisterPresenter to register. Consent is held in isAgree,
 * which the check image toggles and the agreement dialog sets; the dialog appears when the user
 * registers without consent. The presenter calls back showRegisterOk or showRegisterError. On code
 * 0 the entered email and password are copied into the result and the unit settings screen opens
 * with the login marker. The presenter is disposed in onDestroy.
 */
package cn.ralravik.Register;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evdarex.apexbit.R;
import cn.ralravik.UnitSetting.YDUnitSettingActivity;
import cn.ralravik.activity.login.PrivacyActivity;
import cn.ralravik.baseActivity.BaseActivity;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.L;
import cn.ralravik.util.Utils;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class RegisterActivity extends BaseActivity implements RegisterContract.View {

    /**
     * Intent extra key under which nextActivity passes the registered user info.
     */
    public static String USERINFO = "info";
    @BindView(R.id.et_register_email)
    EditText mEtPhonenumber;
    @BindView(R.id.et_register_pwd)
    EditText mEtRegpsd;



    @BindView(R.id.tv_regwelcome_policy)
    TextView mRegwelcomePolicyTv;
    @BindView(R.id.tv_regwelcome_agreements)
    TextView mRegwelcomeAgreementsTv;
    @BindView(R.id.agreeImage)
    ImageView agreeImage;

    RegisterPresenter mRegPresenter;
    @BindView(butterknife.R.id.text)
    TextView text;



    /**
     * The email and password are stored only after every check passes, so nextActivity can copy
     * them into the server result.
     */
    private String phonenumber;
    private String password;


    /**
     * Consent flag; it starts false, so the first register attempt with valid input opens the
     * agreement dialog.
     */
    private Boolean isAgree = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mEtPhonenumber.setTypeface(Typeface.SANS_SERIF);
        mEtRegpsd.setTypeface(Typeface.SANS_SERIF);
        SpannableString ss1 = new SpannableString(getString(R.string.pro_register_policytext2));
        ss1.setSpan(new UnderlineSpan(), 0, ss1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRegPresenter = new RegisterPresenter(this);
        // One colour span instance is set on both the policy text and the agreement text.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        SpannableString ss = new SpannableString(getString(R.string.pro_regwelcome_policy));//定义需要显示的字符窜
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(foregroundColorSpan, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRegwelcomePolicyTv.setText(ss);//字符窜显示控件
        // UnderlineSpan表示为下划线SPAN_INCLUSIVE_EXCLUSIVE表示区间为左包括右不包括
        SpannableString ss2 = new SpannableString(getString(R.string.pro_regwelcome_agreements));
        ss2.setSpan(new UnderlineSpan(), 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(foregroundColorSpan, 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mRegwelcomeAgreementsTv.setText(ss2);

        //显示协议
        String startDesc = getString(R.string.PrivacyPolicy_Format, getString(com.example.ecg.R.string.app_name), getString(R.string.UserAgreement), getString(R.string.PrivacyPolicy));
        // Both labels are located in the formatted sentence with indexOf, so the format must
        // contain them; a missing label gives -1 and setSpan rejects that range. Each label gets a
        // colour span and a click span over the same range: a label at index 12 with length 14
        // covers 12 to 26.
        SpannableStringBuilder spb = new SpannableStringBuilder(startDesc);
        int userSerIndex = startDesc.indexOf(getString(R.string.UserAgreement));
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_ota_rocket_progress_text)), userSerIndex, userSerIndex + getString(R.string.UserAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        UserServicesClick userServicesClick = new UserServicesClick();

        spb.setSpan(userServicesClick, userSerIndex, userSerIndex + getString(R.string.UserAgreement).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        int privacyIndex = startDesc.indexOf(getString(R.string.PrivacyPolicy));
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_ota_rocket_progress_text)), privacyIndex, privacyIndex + getString(R.string.PrivacyPolicy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        PrivacyPolicyClick privacyPolicyClick = new PrivacyPolicyClick();
        spb.setSpan(privacyPolicyClick, privacyIndex, privacyIndex + getString(R.string.PrivacyPolicy).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        text.setText(spb);
        // A highlight colour of 0 (transparent) hides the tap highlight, and LinkMovementMethod is
        // what routes touches to the ClickableSpans.
        text.setHighlightColor(0);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Shows a consent dialog that back and outside taps cannot dismiss, so the user must agree or
     * decline. Agreeing only checks the image and sets isAgree; it does not register, so the user
     * taps register again. The text names each label twice, so the first and the last occurrence
     * both get colour and click spans. If a label appears only once, both indices are equal and
     * the two spans cover the same range.
     */
    public void showAgreeDialog() {
        String startDesc = getString(R.string.PrivacyPolicy_Dialog_Format, getString(com.example.ecg.R.string.app_name), getString(R.string.UserAgreement), getString(R.string.PrivacyPolicy), getString(R.string.PrivacyPolicy_Agree), getString(R.string.UserAgreement), getString(R.string.PrivacyPolicy));
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)

                .title(getString(R.string.PrivacyPolicy_Title))
                .content(startDesc)
                .positiveText(getString(R.string.PrivacyPolicy_Agree))
                .cancelable(false).canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        agreeImage.setImageResource(R.drawable.apx_icon_selected);
                        isAgree = true;
                    }
                })
                .negativeText(getString(R.string.PrivacyPolicy_UnAgree))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        isAgree = false;
                    }
                })
                .show();
        // The content view is fetched after show() and its text is replaced with the styled copy;
        // it needs LinkMovementMethod for the spans to respond.
        TextView tv = materialDialog.getContentView();
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spb = new SpannableStringBuilder(startDesc);
        int firstUserSerIndex = startDesc.indexOf(getString(R.string.UserAgreement));
        int lastUserSerIndex = startDesc.lastIndexOf(getString(R.string.UserAgreement));
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_ota_rocket_progress_text)), firstUserSerIndex, firstUserSerIndex + getString(R.string.UserAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_ota_rocket_progress_text)), lastUserSerIndex, lastUserSerIndex + getString(R.string.UserAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.setSpan(new UserServicesClick(), firstUserSerIndex, firstUserSerIndex + getString(R.string.UserAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.setSpan(new UserServicesClick(), lastUserSerIndex, lastUserSerIndex + getString(R.string.UserAgreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int firstPrivacyIndex = startDesc.indexOf(getString(R.string.PrivacyPolicy));
        int lastPrivacyIndex = startDesc.lastIndexOf(getString(R.string.PrivacyPolicy));
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_ota_rocket_progress_text)), firstPrivacyIndex, firstPrivacyIndex + getString(R.string.PrivacyPolicy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.force_ota_rocket_progress_text)), lastPrivacyIndex, lastPrivacyIndex + getString(R.string.PrivacyPolicy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.setSpan(new PrivacyPolicyClick(), firstPrivacyIndex, firstPrivacyIndex + getString(R.string.PrivacyPolicy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.setSpan(new PrivacyPolicyClick(), lastPrivacyIndex, lastPrivacyIndex + getString(R.string.PrivacyPolicy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spb);
    }

    /**
     * Link span that opens the privacy policy URL. The empty updateDrawState stops ClickableSpan
     * from applying its default link colour and underline, which leaves the colour to the
     * ForegroundColorSpan.
     */
    private class PrivacyPolicyClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            PrivacyActivity.actionStart(RegisterActivity.this, getString(R.string.privacy_url));
        }
    }

    /**
     * Works like PrivacyPolicyClick but opens the user agreement URL.
     */
    private class UserServicesClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
        }

        @Override
        public void onClick(View widget) {
            PrivacyActivity.actionStart(RegisterActivity.this, getString(R.string.agreements_url));
        }
    }


    /**
     * 注册
     */
    @OnClick(R.id.bt_register)
    public void onRegisterButtonClick() {
        /*非空校验*/
        String phonenumber = mEtPhonenumber.getText().toString().trim().toLowerCase();
        String psd = mEtRegpsd.getText().toString().trim();

        // Checks run in this order and stop at the first failure with a toast: empty email, empty
        // password, bad email format, password under 8 characters, then missing consent.
        if (TextUtils.isEmpty(phonenumber)) {
            Toast.makeText(this, R.string.CE_inputEmail_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            Toast.makeText(this, R.string.CE_inputPassWord, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Utils.checkEmail(phonenumber)) {
            Toast.makeText(this, R.string.CE_input11Count, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a minimum length is enforced here: a 7-character password is refused and a
        // 20-character one passes.
        if (psd.length() < 8) {
            Toast.makeText(this, R.string.CE_input8_16PassWord, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isAgree) {
            showAgreeDialog();
            return;
        }
        this.phonenumber = phonenumber;
        this.password = psd;
        /*验证成功，去注册*/
        mRegPresenter.appRegister(phonenumber, psd);

    }


    /**
     * 退出注册
     */
    @OnClick(R.id.bt_register_exit)
    public void onLoginExitButtonClick() {

        finish();
    }

    /**
     * 显示/隐藏密码
     */
    @OnClick(R.id.bt_openclosepwd)
    public void onOpenPwdButtonClick(View view) {
        // The button's selected state doubles as the visibility flag: selected means the password
        // is shown.
        if (view.isSelected()) {
            view.setSelected(false);
            mEtRegpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            view.setSelected(true);
            // Showing keeps the text class with the visible-password variation.
            mEtRegpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * 注册-隐私权政策
     */
    @OnClick(R.id.tv_regwelcome_policy)
    public void onRegPolicyButtonClick() {
        PrivacyActivity.actionStart(this, getString(R.string.privacy_url));
    }

    /**
     * 注册-用户协议
     */
    @OnClick(R.id.tv_regwelcome_agreements)
    public void onRegAgreementsButtonClick() {
        PrivacyActivity.actionStart(this, getString(R.string.agreements_url));
    }


    @OnClick(R.id.agreeImage)
    public void agreeClick() {
        // Flips consent and swaps the check image to match the new value.
        if (isAgree) {
            agreeImage.setImageResource(R.drawable.apx_icon_unselected);
        } else {
            agreeImage.setImageResource(R.drawable.apx_icon_selected);
        }
        isAgree = !isAgree;
    }


    /**
     * Writes the entered password and email into the server's result object, which must be
     * non-null. It then opens unit settings with the login marker and passes the whole info as an
     * extra.
     */
    private void nextActivity(USerInfo uSerInfo) {
        uSerInfo.getResult().setPassword(password);
        uSerInfo.getResult().setPhone(phonenumber);
        Intent intent = new Intent(RegisterActivity.this, YDUnitSettingActivity.class);
        intent.putExtra(YDUnitSettingActivity.FROM_MARKER, YDUnitSettingActivity.FROM_MARKER_LOGIN);
        intent.putExtra(USERINFO, uSerInfo);
        startActivity(intent);
    }

    /**
     * 注册成功
     * 这个接口类似过度，这里只有登录成功的时候才牵扯单位设置的跳转
     * @param uSerInfo
     */
    @Override
    public void showRegisterOk(USerInfo uSerInfo) {
        // Server codes 102, 103, 108 and -1 each show their own toast, and 0 continues to unit
        // settings through nextActivity; any other code gives no feedback.
        int code = uSerInfo.getCode();
        if (code == 102) {
            Toast.makeText(this, R.string.CE_CodeOverdue, Toast.LENGTH_SHORT).show();
        } else if (code == 103) {
            Toast.makeText(this, R.string.Comment_SMSCodeError, Toast.LENGTH_SHORT).show();
        } else if (code == 108) {
            Toast.makeText(this, R.string.CE_didRegistCount, Toast.LENGTH_SHORT).show();
        } else if (code == -1) {
            Toast.makeText(this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
        } else if (code == 0) {
            nextActivity(uSerInfo);//传用户信息
        }
    }

    /**
     * 注册失败
     */
    @Override
    public void showRegisterError() {
        // A failed request is logged and shown with the same network error message used for code
        // -1.
        L.e("链接异常信息: showRegisterError");
        Toast.makeText(this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        // Releases the presenter's work before the base class tears the activity down.
        mRegPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showProgressDialog() {
        // Progress dialog hooks required by the view contract; they delegate to BaseActivity,
        // showing the loading text.
        showProgressDialog(getString(R.string.yd_loading));
    }

    @Override
    public void hideProgressDialog() {
        dismissProgressDialog();
    }
}
