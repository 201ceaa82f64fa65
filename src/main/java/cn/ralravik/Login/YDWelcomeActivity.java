/*
 * Shows the welcome screen with three ways forward: log in, register, or skip straight to unit
 * selection through an underlined grey text link. onCreate points every clickable view at the
 * activity itself, and onClick picks the next screen by comparing the clicked view's id.
 */
package cn.ralravik.Login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import cn.evdarex.apexbit.R;
import cn.ralravik.Register.RegisterActivity;
import cn.ralravik.UnitSetting.YDUnitSettingActivity;
import cn.ralravik.baseActivity.BaseActivity;
import cn.dradanor.view.activity.V2LoginActivity;

/**
 *欢迎页面
 */
public class YDWelcomeActivity extends BaseActivity implements View.OnClickListener{
    TextView tv_regwelcome_policy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydwelcome);
        findViewById(R.id.welcome_joinnow).setOnClickListener(this);
        findViewById(R.id.welcome_login).setOnClickListener(this);
        tv_regwelcome_policy = findViewById(R.id.tv_regwelcome_policy);
        tv_regwelcome_policy.setOnClickListener(this);
        // The whole skip text is underlined and coloured grey, because both spans run from 0 to
        // its length; an empty string simply shows nothing.
        SpannableString ss = new SpannableString(getString(R.string.login_skip_direct_access));//定义需要显示的字符窜
        ss.setSpan(new UnderlineSpan(), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_regwelcome_policy.setText(ss);
    }
    @Override
    public void onClick(View v) {
        // The three id checks are separate ifs, but a view has only one id, so each click starts
        // at most one activity.
        if(v.getId()==R.id.welcome_login){
            Intent login =new Intent(YDWelcomeActivity.this, V2LoginActivity.class);
            startActivity(login);
        }
        if (v.getId()==R.id.welcome_joinnow){
            startActivity(new Intent(YDWelcomeActivity.this, RegisterActivity.class));
        }
        if (v.getId()==R.id.tv_regwelcome_policy){
            //选择单位的界面，需要把从登录界面打开的标记传过去，用于判断跳转到主界面
            Intent intent = new Intent(YDWelcomeActivity.this, YDUnitSettingActivity.class);
            intent.putExtra(YDUnitSettingActivity.FROM_MARKER, YDUnitSettingActivity.FROM_MARKER_LOGIN);
            startActivity(intent);
        }
    }
}
