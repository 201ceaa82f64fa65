/*
 * Login screen that checks an email and password, or starts a third-party login, and hands the
 * request to V2LoginVM. Two LiveData observers finish each attempt: a status change counts as a
 * failure, and a non-null USerInfo is routed by its code. On success the user goes either to
 * profile setup or to V2MainActivity, which also writes the profile to SharedPreferenceUtils and
 * starts a background data check. While a request is pending, setNoEdit locks both input fields
 * and setCanEdit unlocks them on every outcome. A receiver registered in onCreate and removed in
 * onDestroy fills the fields from the password recovery broadcast.
 */
package cn.dradanor.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityLoginBinding;
import cn.ralravik.Register.RegUserInfoActivity;
import cn.ralravik.Register.RegisterActivity;
import cn.ralravik.UnitSetting.YDUnitSettingActivity;
import cn.ralravik.activity.login.FindPSDActivity;
import cn.ralravik.activity.login.PrivacyActivity;
import cn.ralravik.baseActivity.ActivityController;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.ralravik.util.Utils;
import cn.dradanor.utils.V2SystemUtils;
import cn.dradanor.view.activity.base.BaseActivity;
import cn.dradanor.vm.V2LoginVM;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

public class V2LoginActivity extends BaseActivity<V2LoginVM, V2ActivityLoginBinding> implements View.OnClickListener {
    /**
     * 广播地址
     */
    public static String RECEIVER_ACTION_FINDPSD = "cn.ralravik.activity.login.FindPSDActivity3";
    /**
     * 登录方式
     */
    private int login_type = -1;
    /**
     * 微信1、QQ2、facebook3、google5
     */
    public static final int WEIXIN_CODE = 1, QQ_CODE = 2, FACEBOOK_CODE = 3, GOOGLE_CODE = 5;


    public static final String MODE_TOURISTS_BEAN = "MODE_TOURISTS_BEAN";
    public static final int MODE_TOURISTS_ID = -2;
    /**
     * 游客登录
     */
    public static final String TOURISTS_MODE = "TOURISTS_MODE";
    EditText mEtUsername, mEtPassword;
    TextView mJoinNowTv;
    Button bt_login_wechat, bt_login_facebook;
    private MyLoginReceiver myLoginReceiver;
    private String mThreeUserIconUrl;
    private String mThreeUserName;
    /**
     * Set only after input passes validation in sendDataToHttp. enterSetUserInfo copies them into
     * the profile it passes to registration.
     */
    private String username, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_login);
        initView();//各种视图
        regReceiver();//注册广播，主要是处理用户在登录界面忘记了密码，使得登录界面显示他的密码
        showThreeLoginButton();//是否显示第三方登录
        // Any emitted status is treated as a failure, whatever its value: the fields unlock, a
        // network error toast appears and the loading view closes.
        viewModel.mStatusViewStatusMutableLiveData.observe(this,
                new Observer<V2LoginVM.StatusViewStatus>() {
                    @Override
                    public void onChanged(V2LoginVM.StatusViewStatus statusViewStatus) {
                        showLoginError();
                        dismissLoading();
                    }
                });
        // A null value is ignored, so the loading view stays until a non-null result or a status
        // change arrives.
        viewModel.mUSerInfoMutableLiveData.observe(this, new Observer<USerInfo>() {
            @Override
            public void onChanged(USerInfo uSerInfo) {
                if (uSerInfo != null) {
                    showLoginOk(uSerInfo);
                    dismissLoading();
                }
            }
        });
        SpannableString sb_policy = new SpannableString(getString(R.string.pro_regwelcome_policy));
        // Both spans cover the whole string, so the policy link is fully underlined and white.
        sb_policy.setSpan(new UnderlineSpan(), 0, sb_policy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb_policy.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, sb_policy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bindingView.tvRegwelcomePolicy.setText(sb_policy);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showLoginError() {
        setCanEdit(mEtUsername, mEtPassword);
        Toast.makeText(this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onDestroy() {
        // Pairs with the registration done by regReceiver in onCreate; unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        unregisterReceiver(myLoginReceiver);
        super.onDestroy();
    }
    //初始化视图界面
    private void initView() {

        // Must run before showThreeLoginButton, which reads bt_login_wechat and bt_login_facebook,
        // assigned here.
        mEtUsername = bindingView.etLoginEmail;
        mEtPassword = bindingView.etLoginPwd;
        mJoinNowTv = bindingView.tvLoginJoinnow;
        bt_login_wechat = bindingView.btLoginWechat;
        bt_login_facebook = bindingView.btLoginFacebook;
        setOnclick();
        SpannableString sb_joinnow = new SpannableString(getString(R.string.pro_login_joinnow_2));
        sb_joinnow.setSpan(new UnderlineSpan(), 0, sb_joinnow.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        sb_joinnow.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, sb_joinnow.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mJoinNowTv.setText(sb_joinnow);
    }
    /**
     * 显示第三方登录按钮
     */
    private void showThreeLoginButton() {
        // When the resource flag is false, the whole third-party row is hidden, along with the "or
        // login with" separators and the policy link.
        boolean show_three_login = getResources().getBoolean(R.bool.show_three_login);
        if (show_three_login) {
            bindingView.llLoginThree.setVisibility(View.VISIBLE);
        } else {
            bindingView.llLoginThree.setVisibility(View.GONE);
            bindingView.viewOrloginwithLeft.setVisibility(View.GONE);
            bindingView.viewOrloginwithRight.setVisibility(View.GONE);
            bindingView.tvOrloginwith.setVisibility(View.GONE);
            bindingView.tvRegwelcomePolicy.setVisibility(View.GONE);
        }
        // WeChat is visible in both branches; only the Facebook and Google buttons depend on the
        // region check.
        if (V2SystemUtils.isChina()) {
            bt_login_wechat.setVisibility(View.VISIBLE);
            bt_login_facebook.setVisibility(View.GONE);
            bindingView.btLoginGoogle.setVisibility(View.GONE);
        } else
        {
            bt_login_wechat.setVisibility(View.VISIBLE);
            bt_login_facebook.setVisibility(View.VISIBLE);
            bindingView.btLoginGoogle.setVisibility(View.VISIBLE);
        }
    }
    //广播，主要是为直接登录忘记密码时候
    private void regReceiver() {
        myLoginReceiver = new MyLoginReceiver();
        IntentFilter filterFindPSD = new IntentFilter();
        filterFindPSD.addAction(RECEIVER_ACTION_FINDPSD);
        // From API 33 a flag is required, and RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering this action. Older versions register without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myLoginReceiver, filterFindPSD, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myLoginReceiver, filterFindPSD);
        }
    }
    private void setOnclick() {
        bindingView.btExit.setOnClickListener(this);
        bindingView.btOpenclosepwd.setOnClickListener(this);
        bindingView.btLogin.setOnClickListener(this);
        bindingView.btLoginWechat.setOnClickListener(this);
        bindingView.btLoginFacebook.setOnClickListener(this);
        bindingView.tvForgetpwd.setOnClickListener(this);
        bindingView.tvLoginJoinnow.setOnClickListener(this);
        bindingView.btLoginGoogle.setOnClickListener(this);
        bindingView.tvRegwelcomePolicy.setOnClickListener(this);
        bindingView.tvSkip.setOnClickListener(this);
    }

    /**
     * Opens unit settings tagged as coming from login. This activity is not finished, so Back
     * returns here.
     */
    private void skipLogin() {
        Intent intentMain = new Intent(this, YDUnitSettingActivity.class);
        intentMain.putExtra(YDUnitSettingActivity.FROM_MARKER, YDUnitSettingActivity.FROM_MARKER_LOGIN);
        startActivity(intentMain);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding, and every branch returns, so at most
        // one action runs per click.
        if (v == bindingView.tvSkip) {
            skipLogin();
            return;
        }
        if (v == bindingView.tvRegwelcomePolicy) {//隐私政策
            startActivity(new Intent(this, PrivacyActivity.class));
            return;
        }
        if (v == bindingView.tvLoginJoinnow) {//注册
            Intent regIntent = new Intent(V2LoginActivity.this,
                    RegisterActivity.class);
            startActivity(regIntent);
            return;
        }
        if (v == bindingView.tvForgetpwd) {//忘记密码
            Intent findPsdIntent = new Intent(V2LoginActivity.this,
                    FindPSDActivity.class);
            startActivity(findPsdIntent);
            return;
        }
        if (v == bindingView.btLoginGoogle) {//第三方登录
            // The fields are locked before sign-in. signInByThree unlocks them if no account is
            // found; otherwise an observer unlocks them when the result arrives.
            setNoEdit(mEtUsername, mEtPassword);
            login_type = GOOGLE_CODE;
            signInByThree();
            return;
        }
        if (v == bindingView.btLoginFacebook) {//第三方登录
            setNoEdit(mEtUsername, mEtPassword);
            login_type = FACEBOOK_CODE;
            signInByThree();
            return;
        }
        if (v == bindingView.btLoginWechat) {//微信登录
            setNoEdit(mEtUsername, mEtPassword);
            login_type = WEIXIN_CODE;
            signInByThree();
            return;
        }
        if (v == bindingView.btLogin) {//登录
            // Resetting to -1 keeps enterSetUserInfo from applying third-party icon and name
            // values to an email login.
            login_type = -1;
            sendDataToHttp(mEtUsername.getText().toString().trim(),
                    mEtPassword.getText().toString().trim());
            return;
        }
        if (v == bindingView.btExit) {//返回
            finish();
            return;
        }
        if (v == bindingView.btOpenclosepwd) {//设置是否能看到密码
            ImageView pwdToggle=(ImageView)v;
            // The toggle's selected state tracks visibility: selected means the password is shown
            // as plain text.
            if(pwdToggle.isSelected())
            {
                pwdToggle.setSelected(false);
                // 密码不可见
                mEtPassword
                        .setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else
            {
                pwdToggle.setSelected(true);
                // 密码可见
                mEtPassword
                        .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        }
    }

    public class MyLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing or empty extras leave the matching field unchanged, so a broadcast carrying
            // only the email keeps whatever password was typed.
            String intentEmail = intent.getStringExtra("intent_email");
            String intentPsd = intent.getStringExtra("intent_code");
            L.e("== 找回密码过来的广播 ==" + intentEmail);
            // Logs only whether a password arrived, never its value.
            L.e("== 找回密码过来的广播 ==" + (intentPsd != null && !"".equals(intentPsd)));
            if (intentEmail != null && !"".equals(intentEmail)) {
                mEtUsername.setText(intentEmail);
            }
            if (intentPsd != null && !"".equals(intentPsd)) {
                mEtPassword.setText(intentPsd);
            }
        }
    }

    /**
     * 处理登录结果
     */
    public void showLoginOk(USerInfo uSerInfo) {
        setCanEdit(mEtUsername, mEtPassword);
        // Codes handled: 106 for no such account, 107 for wrong password, -1 for a network error,
        // 0 for success. Any other code only unlocks the fields, with no message shown.
        if (uSerInfo.getCode()==106) {
            // 不存在的账户
            Toast.makeText(this, R.string.CE_noRegistCount,
                    Toast.LENGTH_SHORT).show();
        } else if (uSerInfo.getCode()==107) {
            // 密码错误
            Toast.makeText(this, R.string.CE_passWordError,
                    Toast.LENGTH_SHORT).show();
        } else if (uSerInfo.getCode()==-1) {
            Toast.makeText(this, R.string.Comment_netWorkError,
                    Toast.LENGTH_SHORT).show();
        } else if (uSerInfo.getCode()==0) {
            // A modify flag of 0 sends the user to profile setup; any other value goes to the main
            // screen.
            if (uSerInfo.getResult().getModifyFlag() == 0) {
                L.e("用户未设置资料-->进入设置个人信息界面");
                enterSetUserInfo(uSerInfo);
            } else {
                L.e("用户已经设置了资料-->进入主页");
                enterMain(uSerInfo.getResult());
            }
        }
    }

    /**
     * 第三方登录 asks the sign-in service for its account and logs in with its id; with none signed in,
     * the fields are free again and the user is told.
     */
    private void signInByThree() {
        if (GoogleSignIn.getLastSignedInAccount(this) == null) {
            setCanEdit(mEtUsername, mEtPassword);
            Toast.makeText(this, R.string.login_not_signed_in, Toast.LENGTH_SHORT).show();
        } else {
            // The account id becomes the login key, and the login_type set in onClick is passed on
            // as the type.
            loginByThree(GoogleSignIn.getLastSignedInAccount(this).getId(), login_type);
        }
    }

    private void loginByThree(String key, int type) {
        // The fields stay locked until one of the observers set up in onCreate calls setCanEdit.
        setNoEdit(mEtUsername, mEtPassword);
        viewModel.loginByThree(key, type);

    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(USerInfo.Info info) {
        L.e("服务器下载的数据:");
        L.e("" + info);
        L.e("--写入用户登录初始化数据--");
        SharedPreferenceUtils.getInstance().setUserId(info.getUserId());
        // Each goal read as 0 is treated as unset and replaced by a default: sleep 450, steps
        // 10000, duration 180 (3 * 60), calories 1200 (600 * 2). Distance is handled the same way
        // further down, with a default of 5.
        if (info.getGoalSleep() == 0) {
            SharedPreferenceUtils.getInstance().setGoalSleep(450);
        } else {
            SharedPreferenceUtils.getInstance().setGoalSleep(
                    info.getGoalSleep());
        }

        if (info.getGoalStep() == 0) {
            SharedPreferenceUtils.getInstance().setGoalStep(10000);
        } else {
            SharedPreferenceUtils.getInstance()
                    .setGoalStep(info.getGoalStep());
        }

        if (info.getGoalDuration() == 0) {
            SharedPreferenceUtils.getInstance().setGoalDuration(3 * 60);
        } else {
            SharedPreferenceUtils.getInstance().setGoalDuration(
                    info.getGoalDuration());
        }

        if (info.getGoalCalorie() == 0) {
            SharedPreferenceUtils.getInstance().setGoalCalorie(600 * 2);
        } else {
            SharedPreferenceUtils.getInstance().setGoalCalorie(
                    info.getGoalCalorie());
        }

        SharedPreferenceUtils.getInstance().setPhone(info.getPhone());
        SharedPreferenceUtils.getInstance().setSex(info.getSex());
        SharedPreferenceUtils.getInstance().setBirthYear(info.getBirthYear());
        SharedPreferenceUtils.getInstance().setPassword(info.getPassword());

        SharedPreferenceUtils.getInstance().setUserType(info.getUserType());
        SharedPreferenceUtils.getInstance().setQqId(info.getQqId());
        SharedPreferenceUtils.getInstance().setWeixinId(info.getWeixinId());
        SharedPreferenceUtils.getInstance().setHeadIcon(info.getHeadIcon());
        SharedPreferenceUtils.getInstance().setNickName(info.getNickName());
        SharedPreferenceUtils.getInstance().setModifyFlag(info.getModifyFlag());

        SharedPreferenceUtils.getInstance().setUserName(info.getUserName());
        Calendar calendar = Calendar.getInstance();// 当前日历
        // Age is the current calendar year minus the birth year. A result below 1, for example a
        // birth year equal to the current year, which gives 0, is stored as 20.
        int userAge = calendar.get(Calendar.YEAR) - info.getBirthYear();
        if (userAge < 1) userAge = 20;
        SharedPreferenceUtils.getInstance().setUserAge(userAge);
        SharedPreferenceUtils.getInstance()
                .setRegistTime(info.getRegistTime());

        SharedPreferenceUtils.getInstance().setWeixinId(info.getWeixinId());
        SharedPreferenceUtils.getInstance().setToken(info.getToken());
        SharedPreferenceUtils.getInstance().setThirdId(info.getThirdId());
        SharedPreferenceUtils.getInstance().setThirdType(info.getThirdType());

        SharedPreferenceUtils.getInstance().setHeight(info.getHeight());
        SharedPreferenceUtils.getInstance().setWeight(info.getWeight());

        // Values are read back from the preferences just written, so the JSON uses the corrected
        // age. The (int) casts truncate height and weight, so 170.9 becomes 170.
        HashMap<String, Object> userinfo=new HashMap<>();
        userinfo.put("userId",SharedPreferenceUtils.getInstance().getUserId());
        userinfo.put("userSex",SharedPreferenceUtils.getInstance().getSex());
        userinfo.put("userAge",SharedPreferenceUtils.getInstance().getUserAge());
        userinfo.put("userHeight",(int)SharedPreferenceUtils.getInstance().getHeight());
        userinfo.put("userWeight",(int)SharedPreferenceUtils.getInstance().getWeight());
        UriSharedPreferenceUtils.setAppDeviceUserInfo(new JSONObject(userinfo).toString());

        // Written after the JSON has been built, so the distance goal is not part of that payload.
        if (info.getGoalDistance() == 0) {
            SharedPreferenceUtils.getInstance().setGoalDistance(5);
        } else {
            SharedPreferenceUtils.getInstance().setGoalDistance(
                    info.getGoalDistance());
        }

    }

    /**
     * 发送数据到服务器
     */
    private void sendDataToHttp(String username, String password) {

        // 输入的非法性判断
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.CE_inputEmail_tip,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.CE_inputPassWord,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.checkEmail(username)) {
            Toast.makeText(this, R.string.CE_input11Count,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (password.length() < 8) {
            Toast.makeText(this, R.string.CE_input8_16PassWord,Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored only after every check passes, so a rejected attempt keeps the previous values
        // for enterSetUserInfo.
        this.username = username;
        this.password = password;
        // Dismissed by the status or user-info observer once the view model reports back.
        showLoading();
        setNoEdit(mEtUsername, mEtPassword);

        viewModel.appLogin(username, password);
    }


    /**
     * 让邮箱和密码的输入框可以再次获得焦点
     */
    private void setCanEdit(EditText emailEt, EditText PSDEt) {
        emailEt.setFocusableInTouchMode(true);
        emailEt.setFocusable(true);
        // Focus is requested for the email field and then the password field, so the password
        // field holds focus at the end.
        emailEt.requestFocus();
        PSDEt.setFocusableInTouchMode(true);
        PSDEt.setFocusable(true);
        PSDEt.requestFocus();
    }

    /**
     * 让邮箱和密码的输入框无法获得输入焦点
     */
    private void setNoEdit(EditText emailEt, EditText PSDEt) {

        // Both flags are cleared so the fields cannot take focus either by touch or by keyboard
        // navigation.
        emailEt.setFocusable(false);
        emailEt.setFocusableInTouchMode(false);
        PSDEt.setFocusable(false);
        PSDEt.setFocusableInTouchMode(false);
    }

    private void enterSetUserInfo(USerInfo uSerInfo) {
        // The login email is stored as the profile's phone, and the entered password goes along
        // with it to RegUserInfoActivity.
        uSerInfo.getResult().setPhone(username);
        uSerInfo.getResult().setPassword(password);
        if (login_type > 0) {
            uSerInfo.getResult().setHeadIcon(mThreeUserIconUrl);
            uSerInfo.getResult().setNickName(mThreeUserName);
        }
        // Runs before the next activity starts, so earlier screens tracked by ActivityController
        // are finished first.
        ActivityController.finishAll();
        Intent intent = new Intent(V2LoginActivity.this,
                RegUserInfoActivity.class);
        intent.putExtra(RegisterActivity.USERINFO, uSerInfo);
        startActivity(intent);
    }

    private void enterMain(USerInfo.Info info) {

        ActivityController.finishAll();

        Intent intent = new Intent(V2LoginActivity.this,
                V2MainActivity.class);
        startActivity(intent);
        // Runs after startActivity but within this same call, so the preferences are written
        // before the background check starts on the next line.
        saveUserInfo(info);
        // The sync runs on a new plain thread, so this method returns without waiting for the
        // server checks to finish.
        new Thread(new CheckServerDataRunnable(this)).start();
    }
}
