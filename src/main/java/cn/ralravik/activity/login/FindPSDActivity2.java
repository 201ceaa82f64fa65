/*
 * Second recovery step: takes the email from FindPSDActivity.INTENT_EMAIL, runs a 90-second
 * countdown that keeps the resend control disabled, checks the code the user types with the server
 * and, on success, forwards email and code to FindPSDActivity3. The Next path runs
 * onNextButtonClick, then verifyCode, then verification, which issues a GET answered by
 * verificationUrlCallback, which calls button(). The resend path runs onYzmLLClick, which posts
 * the same send-code request as step one through getEmailVerify and restarts the countdown. email
 * is set once in initDatas; code is rewritten on each Next and read by button(); timer is kept so
 * onDestroy can stop the current countdown.
 */
package cn.ralravik.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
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

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPSDActivity2 extends BaseTitleBlueActivity implements View.OnClickListener{


    @BindView(R.id.et_smsverify)
    EditText etsmsverify;
    @BindView(R.id.tv_smsverify)
    TextView tvsmsverify;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.ll_yzm)
    LinearLayout llyzm;
    private String email;
    private String code;
    /**
     * Replaced by each setSMSTime call; onDestroy cancels whichever instance is current.
     */
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpsd2);
        setTitle(getString(R.string.findpwd));
        setTitleTextColor(getResources().getColor(R.color.apx_text_color));
        setLeftImageBtnBg(R.mipmap.apx_nav_back);
        setNavBarLineGone();
        // Views are bound before the timer starts because its ticks write to llyzm and
        // tvsmsverify.
        ButterKnife.bind(this);
        initDatas();
        setSMSTime();
    }


    @OnClick(R.id.btn_next)
    public void onNextButtonClick(){
        code = etsmsverify.getText().toString().trim();
        // A null or empty email makes this whole click do nothing, with no message; the order of
        // the two tests still evaluates safely when email is null.
        if (!"".equals(email) && email != null) {
            if ("".equals(code)) {
                Toast.makeText(FindPSDActivity2.this, R.string.yd_pls_inputcode, Toast.LENGTH_SHORT).show();
                return;
            }
            // Locks the field and shows the spinner; the checks in verifyCode have already passed
            // here, so the request is always sent and verificationUrlCallback unlocks.
            setNoEdit(etsmsverify, mPbLoading);
            verifyCode();
        }
    }

    @OnClick(R.id.ll_yzm)
    public void onYzmLLClick() {
        // Locks while resending; jsonCallback unlocks on both outcomes.
        setNoEdit(etsmsverify, mPbLoading);
        getEmailVerify(email);
        // Starts a new 90-second countdown, which makes the resend control unclickable again from
        // its first tick.
        setSMSTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so ticks no longer touch this screen's views after it is destroyed;
        // timer is always set in onCreate.
        timer.cancel();
    }

    private void initDatas() {
        Intent intent = getIntent();
        // Stays null when the extra is missing, which makes Next a no-op.
        email =  intent.getStringExtra(FindPSDActivity.INTENT_EMAIL);
    }

    /*
    再次发送验证码
     */
    private void setSMSTime() {
        // 90000 ms total with a tick every 1000 ms; each tick disables the resend control and
        // shows whole seconds left by integer division, so 45300 ms remaining shows 45 followed by
        // the unit string.
        timer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                llyzm.setClickable(false);
                tvsmsverify.setText("("+millisUntilFinished / 1000 + getResources().getString(R.string.CE_unit_s)+")");
                llyzm.setBackgroundResource(R.drawable.shape_yzm_white5);
            }
            @Override
            public void onFinish() {
                // At the end the label reverts to the send-code text and the control becomes
                // clickable with its normal background.
                tvsmsverify.setText(getResources().getString(R.string.CE_Code));
                llyzm.setClickable(true);
                llyzm.setBackgroundResource(R.drawable.shape_yzm_white);
            }
        };
        timer.start();
    }

    /**
     * 验证验证码的正确性
     */
    private void verifyCode() {
        code = etsmsverify.getText().toString().trim();
        if ("".equals(email) || email == null) {
            //邮箱为空时
            return;
        }
        if ("".equals(code)) {
            Toast.makeText(FindPSDActivity2.this, R.string.yd_pls_inputcode, Toast.LENGTH_SHORT).show();
            return;
        }

        verification(code);
    }

    /*
    向服务器提交验证码
     */
    private void verification(String code) {
        // Email and code both go in the query URL of a GET request.
        String url = HTTPConstant.verifyCode(email,code);
        L.e("-- 开始验证码验证码 --");
        L.e("请求地址:" + url);
        HttpUtils.getGsonFromUrl(url, verificationUrlCallback);
    }
    StringCallback verificationUrlCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            Toast.makeText(FindPSDActivity2.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
            setCanEdit(etsmsverify,mPbLoading);
        }

        @Override
        public void onResponse(String response, int id){
            try{
                L.e(response);
                JSONObject jsonObject=new JSONObject(response);
                // getInt throws JSONException when "code" is absent or not a number, so a
                // malformed body lands in the catch below.
                int code=jsonObject.getInt("code");
                setCanEdit(etsmsverify,mPbLoading);
                // 0 accepts the code, 102 and 103 show the two code-rejection messages, and any
                // other value is reported as a network error.
                switch(code){
                    case 0:
                        button();
                        break;
                    case 102:
                        Toast.makeText(FindPSDActivity2.this, R.string.yd_verifycode_invalid, Toast.LENGTH_SHORT).show();
                        break;
                    case 103:
                        Toast.makeText(FindPSDActivity2.this, R.string.yd_verifycode_error, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(FindPSDActivity2.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
                        break;
                }

            }catch (JSONException e){
                // Unlocks on parse failure as well, so the user is never left with a spinning,
                // locked field.
                setCanEdit(etsmsverify,mPbLoading);
                Toast.makeText(FindPSDActivity2.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Passes email and the code last read on Next to step three, then finishes so Back skips this
     * screen.
     */
    private void button() {
        Intent intent = new Intent(getApplicationContext(), FindPSDActivity3.class);
        intent.putExtra(FindPSDActivity.INTENT_EMAIL,email);
        intent.putExtra(FindPSDActivity.INTENT_CODE,code);
        startActivity(intent);
        finish();
    }


    private void setNoEdit(EditText editText, ProgressBar loadingProgressBar) {
        loadingProgressBar.setVisibility(View.VISIBLE);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }
    private void setCanEdit(EditText editText, ProgressBar loadingProgressBar) {
        loadingProgressBar.setVisibility(View.INVISIBLE);
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.requestFocus();
    }


    /**
     * 用户通过邮箱获取验证码
     *
     */
    private void getEmailVerify(String email) {

        String url = HTTPConstant.sendEmailCode(email);
        L.e("-- 开始发送验证码邮件 --");
        L.e("请求地址:" + url);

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
            Toast.makeText(FindPSDActivity2.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
            L.e("链接异常信息:" + e.toString());
            setCanEdit(etsmsverify, mPbLoading);
        }

        @Override
        public void onResponse(SMSVerifyReturn smsVerifyReturn, int i) {


            // Every response, success or not, unlocks the field and shows the server's Message,
            // since no State value is checked here.
            setCanEdit(etsmsverify, mPbLoading);
            Toast.makeText(FindPSDActivity2.this, smsVerifyReturn.Message, Toast.LENGTH_SHORT).show();


        }

    };

    StringCallback emailCodeCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int i) {
            L.e("链接异常信息:" + e.toString());
            setCanEdit(etsmsverify, mPbLoading);
        }

        @Override
        public void onResponse(String response, int id) {

            SMSVerify smsVerify = null;
            try {

                Gson gson = new Gson();
                smsVerify = gson.fromJson(response, SMSVerify.class);
                L.e("请求邮件验证码返回的数据:" + smsVerify.toString());
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }

            // Starts at 1, so when parsing yields nothing the switch matches no case and only the
            // unlock runs.
            int code = 1;

            if (smsVerify != null) {
                code = smsVerify.getCode();
            }

            setCanEdit(etsmsverify, mPbLoading);

            switch (code) {
                case 0:
                    Toast.makeText(FindPSDActivity2.this, R.string.yd_mail_send_ok, Toast.LENGTH_SHORT).show();
                    break;

                case -1:
                    Toast.makeText(FindPSDActivity2.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
                    break;
            }


        }
    };

}
