/*
 * onCreate fills the form from loadInfo. The save click checks the form, copies it into mInfo and
 * hands it to RegInfoPresenter, which answers through the RegInfoContract.View callbacks. Each
 * success path runs saveUserInfo and then onUserInfoSaved, while a failure leaves the screen open
 * with a toast. loadInfo and onUserInfoSaved are protected and not final, so a subclass can
 * override where the user comes from and what follows the save.
 */
package cn.ralravik.Register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import ce.com.cenewbluesdk.entity.k6.K6_SendUserInfo;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.ActivityController;
import cn.ralravik.baseActivity.BaseActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.util.UriSharedPreferenceUtils;
import cn.dradanor.view.activity.V2MainActivity;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 个人信息: nickname, sex (0 male, 1 female), year of birth, height (cm) and weight (kg) of the user
 * it is started with (RegisterActivity.USERINFO), sent to the server through RegInfoPresenter; a
 * tourist's (user id -2) stay on the phone. Once saved, the profile is stored and sent to the watch,
 * and the main screen opens.
 */
public class RegUserInfoActivity extends BaseActivity implements RegInfoContract.View {

    EditText mNickNameEt, mBirthYearEt, mHeightEt, mWeightEt;
    RadioGroup mSexRg;
    RegInfoPresenter mRegInfoPresenter;
    protected USerInfo.Info mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_user_info);
        setTitle(R.string.personal_info);
        mNickNameEt = findViewById(R.id.et_nickname);
        mSexRg = findViewById(R.id.rg_sex);
        mBirthYearEt = findViewById(R.id.et_birth_year);
        mHeightEt = findViewById(R.id.et_height);
        mWeightEt = findViewById(R.id.et_weight);
        findViewById(R.id.btn_save).setOnClickListener(this);
        mRegInfoPresenter = new RegInfoPresenter(this);
        // mInfo is the object that is edited and sent; it is loaded once here.
        mInfo = loadInfo();
        mNickNameEt.setText(mInfo.getNickName());
        // Any sex value other than 1 shows as male.
        mSexRg.check(mInfo.getSex() == 1 ? R.id.rb_female : R.id.rb_male);
        // Zero or negative values show as empty fields, so a new profile starts blank.
        mBirthYearEt.setText(mInfo.getBirthYear() > 0 ? "" + mInfo.getBirthYear() : "");
        // Height and weight are cut to whole numbers for display, so 172.6 shows as 172.
        mHeightEt.setText(mInfo.getHeight() > 0 ? "" + (int) mInfo.getHeight() : "");
        mWeightEt.setText(mInfo.getWeight() > 0 ? "" + (int) mInfo.getWeight() : "");
    }

    /**
     * The user to edit: the one this screen was started with.
     */
    protected USerInfo.Info loadInfo() {
        // Requires the extra to be present, because getResult is called on it directly.
        return ((USerInfo) getIntent().getSerializableExtra(RegisterActivity.USERINFO)).getResult();
    }

    @Override
    public void onSingleClick(View v) {
        // Non-numbers and empty fields parse as 0, which the check below rejects.
        int birthYear = number(mBirthYearEt), height = number(mHeightEt), weight = number(mWeightEt);
        if (birthYear <= 0 || height <= 0 || weight <= 0) {
            Toast.makeText(this, R.string.fill_in_all, Toast.LENGTH_SHORT).show();
            return;
        }
        // The nickname is only trimmed and may be left empty.
        mInfo.setNickName(mNickNameEt.getText().toString().trim());
        mInfo.setSex(mSexRg.getCheckedRadioButtonId() == R.id.rb_female ? 1 : 0);
        mInfo.setBirthYear(birthYear);
        mInfo.setHeight(height);
        mInfo.setWeight(weight);
        // The head image is passed as null, so only the fields are sent.
        mRegInfoPresenter.appSetUserInfoWithHeadImage(null, mInfo);
    }

    private static int number(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores the profile the server (or, for a tourist, this screen) gave back, and sends it to the
     * watch.
     */
    private void saveUserInfo(USerInfo.Info info) {
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance();
        sp.setUserId(info.getUserId());
        sp.setToken(info.getToken());
        sp.setPhone(info.getPhone());
        sp.setUserName(info.getUserName());
        sp.setNickName(info.getNickName());
        sp.setHeadIcon(info.getHeadIcon());
        sp.setModifyFlag(info.getModifyFlag());
        sp.setSex(info.getSex());
        sp.setBirthYear(info.getBirthYear());
        // Age counts whole calendar years and ignores whether the birthday has passed this year.
        sp.setUserAge(Calendar.getInstance().get(Calendar.YEAR) - info.getBirthYear());
        sp.setHeight(info.getHeight());
        sp.setWeight(info.getWeight());
        // A goal of 0 or less keeps the stored goal.
        if (info.getGoalStep() > 0) {
            sp.setGoalStep(info.getGoalStep());
        }
        // The values are read back from SharedPreferenceUtils after being written, so the JSON and
        // the watch both get the stored values, with height and weight cut to whole numbers.
        HashMap<String, Object> userinfo = new HashMap<>();
        userinfo.put("userId", sp.getUserId());
        userinfo.put("userSex", sp.getSex());
        userinfo.put("userAge", sp.getUserAge());
        userinfo.put("userHeight", (int) sp.getHeight());
        userinfo.put("userWeight", (int) sp.getWeight());
        UriSharedPreferenceUtils.setAppDeviceUserInfo(new JSONObject(userinfo).toString());
        K6BlueTools.sendUserInfo(new K6_SendUserInfo(sp.getSex(), sp.getUserAge(), (int) sp.getHeight(), (int) sp.getWeight()));
    }

    /**
     * After the profile is saved: the main screen, in place of every screen of the log-in.
     */
    protected void onUserInfoSaved() {
        // Finishes the activities ActivityController tracks before the main screen starts.
        ActivityController.finishAll();
        startActivity(new Intent(this, V2MainActivity.class));
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(getString(R.string.yd_loading));
    }

    @Override
    public void showModeTourists(USerInfo uSerInfo) {
        // The tourist profile is saved as given, with no server reply to check.
        saveUserInfo(uSerInfo.getResult());
        onUserInfoSaved();
    }

    @Override
    public void showUserInfoOk(USerInfo uSerInfo) {
        dismissProgressDialog();
        // A reply counts only with code 0 and a result. Any other code, such as 106, 107 or 108,
        // goes to the error toast.
        if (uSerInfo.getCode() == 0 && uSerInfo.getResult() != null) {
            saveUserInfo(uSerInfo.getResult());
            onUserInfoSaved();
        } else {
            showUserInfoError();
        }
    }

    @Override
    public void showUserInfoError() {
        dismissProgressDialog();
        // Every failure shows the same network error message, including server refusals passed on
        // from showUserInfoOk.
        Toast.makeText(this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginOk(USerInfo uSerInfo) {
        // A login reply is handled exactly like a profile reply: on success it is saved and the
        // main screen opens.
        showUserInfoOk(uSerInfo);
    }

    @Override
    public void showLoginError() {
        showUserInfoError();
    }
}
