/*
 * Overrides two hooks of RegUserInfoActivity so its profile form works on the account that is
 * already logged in. loadInfo fills a USerInfo.Info from the values SharedPreferenceUtils holds.
 * onUserInfoSaved then broadcasts to UserSetFragment, shows the save toast and closes.
 */
package cn.ralravik.activity.account;

import android.content.Intent;
import android.widget.Toast;

import cn.evdarex.apexbit.R;
import cn.ralravik.Register.RegUserInfoActivity;
import cn.ralravik.activity.new_main_activity.UserSetFragment;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.Calendar;

/**
 * The logged-in user's profile, edited and saved as on RegUserInfoActivity; once saved the user
 * tab shows the new nickname and this screen closes.
 */
public class PersonalInfoActivity extends RegUserInfoActivity {

    @Override
    protected USerInfo.Info loadInfo() {
        SharedPreferenceUtils sp = SharedPreferenceUtils.getInstance();
        USerInfo.Info info = new USerInfo.Info();
        info.setUserId(sp.getUserId());
        info.setToken(sp.getToken());
        info.setNickName(sp.getNickName());
        info.setHeadIcon(sp.getHeadIcon());
        info.setSex(sp.getSex());
        // Only the age is stored, so the birth year is derived from the current year; for example,
        // a current year Y and a stored age of 30 give Y − 30.
        info.setBirthYear(Calendar.getInstance().get(Calendar.YEAR) - sp.getUserAge());
        info.setHeight(sp.getHeight());
        info.setWeight(sp.getWeight());
        info.setGoalStep(sp.getGoalStep());
        info.setModifyFlag(1);
        return info;
    }

    @Override
    protected void onUserInfoSaved() {
        Intent intent = new Intent(UserSetFragment.ICO_CHANGED_RECEIVER);
        // Setting the package limits the broadcast to this app's own receivers.
        intent.setPackage(getPackageName());
        intent.putExtra(UserSetFragment.ICO_CHANGED, 0);
        sendBroadcast(intent);
        Toast.makeText(this, R.string.CE_SaveSuccess, Toast.LENGTH_SHORT).show();
        finish();
    }
}
