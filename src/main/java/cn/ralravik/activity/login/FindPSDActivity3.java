/*
 * Takes the email and verification code from the previous screen and checks the new password on
 * the device. It then sends all three in one request, and the reply decides which message is
 * shown. The click handler and the callback share the password field, which the success path puts
 * into the broadcast.
 */
package cn.ralravik.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseActivity;
import cn.ralravik.util.HTTPConstant;
import cn.ralravik.util.HttpUtils;
import cn.dradanor.view.activity.V2LoginActivity;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last step of password reset: the new password goes to the server with the email and the code
 * that FindPSDActivity2 checked. On code 0 the login screen gets both through its broadcast and
 * this screen closes.
 */
public class FindPSDActivity3 extends BaseActivity {

    EditText mPasswordEt;
    ProgressBar mLoadingPB;
    /**
     * Filled once in onCreate from the starting intent, and null when that intent lacks the extra.
     */
    private String email;
    private String code;
    /**
     * Set on each valid click and read later by resetCallback when the reply arrives.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpsd3);
        setTitle(getString(R.string.findpwd));
        mPasswordEt = findViewById(R.id.et_new_password);
        mLoadingPB = findViewById(R.id.pb_loading);
        findViewById(R.id.btn_complete).setOnClickListener(this);
        email = getIntent().getStringExtra(FindPSDActivity.INTENT_EMAIL);
        code = getIntent().getStringExtra(FindPSDActivity.INTENT_CODE);
    }

    @Override
    public void onSingleClick(View v) {
        // Trimmed, so surrounding spaces neither count toward the length nor get sent.
        password = mPasswordEt.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.CE_inputPassWord, Toast.LENGTH_SHORT).show();
            return;
        }
        // A password shorter than 8 characters, for example 7, stops here with a message and no
        // request is made.
        if (password.length() < 8) {
            Toast.makeText(this, R.string.CE_input8_16PassWord, Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner stays visible until onError or onResponse hides it.
        mLoadingPB.setVisibility(View.VISIBLE);
        HttpUtils.getGsonFromUrl(HTTPConstant.resetPassword(email, code, password), resetCallback);
    }

    /**
     * Reads the integer "code": 0 resets, 102 and 103 are the code's own messages, 106 an unknown
     * email; anything else, or a body that cannot be parsed, shows the network error.
     */
    StringCallback resetCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            mLoadingPB.setVisibility(View.INVISIBLE);
            Toast.makeText(FindPSDActivity3.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            mLoadingPB.setVisibility(View.INVISIBLE);
            // -1 stands for an unreadable reply: if parsing or the "code" lookup throws, the value
            // stays -1 and falls through to the network-error branch.
            int result = -1;
            try {
                result = new JSONObject(response).getInt("code");
            } catch (JSONException e) {
            }
            if (result == 0) {
                Toast.makeText(FindPSDActivity3.this, R.string.reset_password_ok, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(V2LoginActivity.RECEIVER_ACTION_FINDPSD);
                // Restricted to this app's own package, so only its receivers get the email and
                // the new password.
                intent.setPackage(getPackageName());
                intent.putExtra(FindPSDActivity.INTENT_EMAIL, email);
                // The new password, not the verification code, goes under the INTENT_CODE key.
                intent.putExtra(FindPSDActivity.INTENT_CODE, password);
                sendBroadcast(intent);
                // Only the success path closes the screen, so on every other result the user stays
                // here and can try again.
                finish();
            } else if (result == 102) {
                Toast.makeText(FindPSDActivity3.this, R.string.yd_verifycode_invalid, Toast.LENGTH_SHORT).show();
            } else if (result == 103) {
                Toast.makeText(FindPSDActivity3.this, R.string.yd_verifycode_error, Toast.LENGTH_SHORT).show();
            } else if (result == 106) {
                Toast.makeText(FindPSDActivity3.this, R.string.CE_noRegistCount, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(FindPSDActivity3.this, R.string.Comment_netWorkError, Toast.LENGTH_SHORT).show();
            }
        }
    };
}
