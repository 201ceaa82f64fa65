/*
 * Collects an email address, checks it and asks the server to send a verification code to it, then
 * hands the address to FindPSDActivity2 as the second step of password recovery. A button click
 * runs sendEmail, which checks for an empty address, then its format, then the network, in that
 * order; each failed check shows a toast and returns. getEmailVerify locks the input field and
 * shows the spinner before posting, and jsonCallback unlocks it on both failure and response. The
 * email field is written by sendEmail and read later by the callback when it builds the intent.
 */
package cn.ralravik.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.entity.SMSVerify;
import cn.ralravik.entity.SMSVerifyReturn;
import cn.ralravik.util.HTTPConstant;
import cn.ralravik.util.HttpUtils;
import cn.ralravik.util.JsonCallback;
import cn.ralravik.util.L;
import cn.ralravik.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPSDActivity extends BaseTitleBlueActivity {

    @BindView(R.id.et_emailnumber)
    EditText etemailnumber;
    @BindView(R.id.pb_loading)
    ProgressBar mLoadingPB;
    private String email;
    /**
     * Intent extra keys shared by the recovery steps: FindPSDActivity2 reads the email with
     * INTENT_EMAIL and forwards the code under INTENT_CODE.
     */
    public static final String INTENT_CODE = "intent_code";
    public static final String INTENT_EMAIL = "intent_email";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpsd);
        // Binding must follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        setTitleTextColor(getResources().getColor(R.color.apx_text_color));
        setLeftImageBtnBg(R.mipmap.apx_nav_back);
        setTitle(getString(R.string.YD_forgetPwd_title));

        setNavBarLineGone();

    }


    @OnClick(R.id.btn_login)
    public void onForgetPwdButtonClick() {
        // The keyboard is closed before validation, so any toast that follows is shown with the
        // keyboard already down.
        Utils.hideKeyboard(this);
        sendEmail();
    }

    /**
     * Clearing both focus flags stops the field from taking input while a request is in flight;
     * setCanEdit reverses it.
     */
    private void setNoEdit(EditText editText, ProgressBar loadingProgressBar) {
        loadingProgressBar.setVisibility(View.VISIBLE);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Restores both focus flags and refocuses the field, so after any outcome the cursor is back
     * in the email box.
     */
    private void setCanEdit(EditText editText, ProgressBar loadingProgressBar) {
        loadingProgressBar.setVisibility(View.INVISIBLE);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
    }


    /**
     * 发送验证码
     */
    private void sendEmail() {
        // Trimmed before checking, so an input of only spaces counts as empty; kept in a field
        // because the async callback reads it later.
        email = etemailnumber.getText().toString().trim();


        if (TextUtils.isEmpty(email)) {
            Toast.makeText(FindPSDActivity.this, R.string.CE_inputEmail_tip, Toast.LENGTH_SHORT).show();
            // The field has not been locked at this point, so this call only hides the spinner and
            // refocuses.
            setCanEdit(etemailnumber, mLoadingPB);
            return;
        }

        if (!Utils.checkEmail(email)) {
            Toast.makeText(FindPSDActivity.this, R.string.CE_inputEmail_format_error, Toast.LENGTH_SHORT).show();
            setCanEdit(etemailnumber, mLoadingPB);
            return;
        }

        // Runs last, so a bad address is reported ahead of a network problem.
        if (!Utils.isNetworkConnected(FindPSDActivity.this)) {
            Toast.makeText(FindPSDActivity.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
            setCanEdit(etemailnumber, mLoadingPB);
            return;
        }

        getEmailVerify(email);


    }


    /**
     * 用户通过邮箱获取验证码
     *
     */
    private void getEmailVerify(String email) {

        // The address goes into the URL and is also repeated in the JSON body.
        String url = HTTPConstant.sendEmailCode(email);
        L.e("-- 开始发送验证码邮件 --");
        L.e("请求地址:" + url);

        // Locks before sending; every jsonCallback path calls setCanEdit to undo this.
        setNoEdit(etemailnumber, mLoadingPB);
        JSONObject json = new JSONObject();
        try {
            json.put("email", email);
            json.put("sourceType", "1");
        } catch (JSONException e) {
        }
        HttpUtils.smsPost(url, json, jsonCallback);
    }


    JsonCallback jsonCallback = new JsonCallback<SMSVerifyReturn>() {

        @Override
        public void onFail(Call call, Exception e, int i) {
            // Network or parse failure: reports a network error and unlocks the field so the user
            // can retry.
            L.e("链接异常信息:" + e.toString());
            Toast.makeText(FindPSDActivity.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
            setCanEdit(etemailnumber, mLoadingPB);
        }

        @Override
        public void onResponse(SMSVerifyReturn smsVerifyReturn, int i) {
            Gson gson = new Gson();
            // The parsed object is turned back into JSON only to log it.
            String data = gson.toJson(smsVerifyReturn);
            L.e("请求邮件验证码返回的数据:" + data);
            // State 0 means the code was sent; any other value shows the server's Message text as
            // it is.
            int code = smsVerifyReturn.State;
            // Unlocked before branching so the field is usable if the user stays on this screen.
            setCanEdit(etemailnumber, mLoadingPB);
            if (code == 0) {
                Intent intent = new Intent(getApplicationContext(), FindPSDActivity2.class);
                intent.putExtra(INTENT_EMAIL, email);
                startActivity(intent);
                // Finishing this screen means Back from the code step does not return to the email
                // form.
                finish();
            } else {
                Toast.makeText(FindPSDActivity.this, smsVerifyReturn.Message, Toast.LENGTH_SHORT).show();
            }
        }

    };


    /**
     * Parses a raw string response into SMSVerify and switches on its code: 0 moves to the code
     * step like jsonCallback, -1 shows the network error, 106 shows the unregistered-account
     * message, and other codes only unlock the field.
     */
    StringCallback emailCodeCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            L.e("链接异常信息:" + e.toString());
            Toast.makeText(FindPSDActivity.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
            setCanEdit(etemailnumber, mLoadingPB);
        }

        @Override
        public void onResponse(String response, int id) {
            try {
                Gson gson = new Gson();
                SMSVerify smsVerify = gson.fromJson(response, SMSVerify.class);
                L.e("请求邮件验证码返回的数据:" + smsVerify.toString());
                int code = smsVerify.getCode();
                setCanEdit(etemailnumber, mLoadingPB);
                switch (code) {
                    case 0:
                        Intent intent = new Intent(getApplicationContext(), FindPSDActivity2.class);
                        intent.putExtra(INTENT_EMAIL, email);
                        startActivity(intent);
                        finish();
                        break;

                    case -1:
                        Toast.makeText(FindPSDActivity.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
                        break;

                    case 106:
                        Toast.makeText(FindPSDActivity.this, R.string.CE_noRegistCount, Toast.LENGTH_SHORT).show();
                        break;
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();

                L.e("json解析错误:");
            }

        }
    };

}
