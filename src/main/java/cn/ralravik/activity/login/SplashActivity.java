package cn.ralravik.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.ralravik.Register.YDRegWelcomeActivity;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.dradanor.view.activity.V2MainActivity;

/**
 * 启动页: a user who has logged in (a stored user id) goes to the main screen, anyone else to the
 * privacy consent first.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean loggedIn = SharedPreferenceUtils.getInstance().getUserId() != -1;
        startActivity(new Intent(this, loggedIn ? V2MainActivity.class : YDRegWelcomeActivity.class));
        finish();
    }
}
