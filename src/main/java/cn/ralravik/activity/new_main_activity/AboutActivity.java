/*
 * Builds the About screen. It shows a fixed version label, styles the FAQ text as a grey
 * underlined link, and opens the FAQ, agreement and privacy URLs in PrivacyActivity when they are
 * tapped. The log-out button opens a LogOutDialog. Confirming it first removes the cached
 * watch-face entry keyed by the saved device's customer id. Then toLoginActivity clears the saved
 * device info and login state, keeps the launch flag when it was 1, finishes the activities held
 * by ActivityController and starts the login screen.
 */
package cn.ralravik.activity.new_main_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import cn.evdarex.apexbit.R;
import cn.ralravik.activity.login.PrivacyActivity;
import cn.ralravik.baseActivity.ActivityController;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.view.LogOutDialog;
import cn.dradanor.view.activity.V2LoginActivity;

public class AboutActivity extends BaseTitleBlueActivity {

    private ImageView iv_appicon;
    long[] mHits = new long[3];

    @Override
    protected void onTitleClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(getString(R.string.liu_about));

        TextView versionNo = findViewById(R.id.version_tv);
        versionNo.setText(AboutActivity.this.getVersion());

        TextView faq = findViewById(R.id.text_question_faq);
        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        SpannableString spanText = new SpannableString(getString(R.string.about_faq));
        // Both spans run from 0 to the full length, so the whole FAQ string is underlined and
        // grey. INCLUSIVE_EXCLUSIVE means text inserted at the start would also take the style.
        spanText.setSpan(new UnderlineSpan(),
                0,
                spanText.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(greySpan, 0, spanText.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        faq.setText(spanText);
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.actionStart(AboutActivity.this,getString(R.string.faq_url));
            }
        });

        iv_appicon = findViewById(R.id.iv_appicon);

        iv_appicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){

            }
        });

        TextView yong = findViewById(R.id.yong);
        yong.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.actionStart(AboutActivity.this,getString(R.string.agreements_url));
            }
        });

        TextView yin = findViewById(R.id.yin);

        yin.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.actionStart(AboutActivity.this,getString(R.string.privacy_url));
            }
        });
        Button login_out_tv = findViewById(R.id.login_out_tv);
        login_out_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unLogin();
            }
        });
    }

    private void unLogin() {
        final LogOutDialog unLoginDialog = new LogOutDialog(this);
        unLoginDialog.setOnCompleteclickListener(new LogOutDialog.SetOnCompleteClickListener() {
            @Override
            public void onCompleteClickListener(View v) {

                // The saved device info has to be read here, before toLoginActivity clears it,
                // because its customer id forms the cache key. For example, a customer id of 42
                // gives "NET_WATCH_FACE_INFO42". With no saved device, that entry is left
                // untouched.
                K6_DevInfoStruct k6DevInfoStruct = (K6_DevInfoStruct) SharedPreferenceUtils.readObject(AboutActivity.this, "SOFT_WARE_DEVINFO");
                if (k6DevInfoStruct != null) {
                    SharedPreferenceUtils.saveObject(AboutActivity.this, "NET_WATCH_FACE_INFO" + k6DevInfoStruct.getCustomer_id(), null);
                }
                toLoginActivity(AboutActivity.this);
                unLoginDialog.dismiss();
            }
        });

        unLoginDialog.setOnCancelClickListener(new LogOutDialog.SetOnCancelClickListener() {
            @Override
            public void onCancelClickListener(View v) {
                unLoginDialog.dismiss();
            }
        });
        unLoginDialog.show();
    }

    public static void toLoginActivity(Context context) {

        SharedPreferenceUtils.saveObject(context, "SOFT_WARE_DEVINFO", null);
        // The launch flag is captured before unLogin() runs so that, when it was 1, it can be
        // written back afterwards and survives the logout.
        int launchStatus = SharedPreferenceUtils.getInstance().getLauchShow();

        SharedPreferenceUtils.getInstance().unLogin();

        if (launchStatus == 1) {
            //恢复到登录之前的标识
            SharedPreferenceUtils.getInstance().setLauchShow(1);
        }

        // The activities held by ActivityController are finished before the login screen is
        // started.
        ActivityController.finishAll();
        Intent intent = new Intent(context, V2LoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * 获取版本号
     */
    public String getVersion() {
        // Returns a label written into the code rather than read from the installed package, so it
        // changes only when this literal is edited.
        return "v"+"2.1.2";
    }



}
