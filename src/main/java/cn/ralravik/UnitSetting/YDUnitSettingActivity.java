/*
 * Lets the user pick length, weight and temperature units, stores each choice as an index through
 * SharedPreferenceUtils and sends the full set to the watch after every change. On create, the
 * stored indexes are read back and replayed through the same click handlers. Restoring the screen
 * and tapping a unit therefore share one path: toggle the selected state, save the index, then
 * call syncUnitSettings. When started with FROM_MARKER equal to FROM_MARKER_LOGIN, the screen also
 * shows the completion row. Clicking that row forwards a user profile to RegUserInfoActivity,
 * building a default profile when the intent carries none.
 */
package cn.ralravik.UnitSetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;

import cn.evdarex.apexbit.R;
import cn.ralravik.Register.RegUserInfoActivity;
import cn.ralravik.Register.RegisterActivity;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.entity.USerInfo;
import cn.ralravik.util.SharedPreferenceUtils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YDUnitSettingActivity extends BaseTitleBlueActivity {
    @BindView(R.id.ll_complete)
    RelativeLayout ll_complete ;

    @BindView(R.id.tv_km)
    TextView mKmTv;
    @BindView(R.id.tv_miles)
    TextView mMilesTv;
    @BindView(R.id.tv_kg)
    TextView mKgTv;
    @BindView(R.id.tv_pounds)
    TextView mPoundsTv;
    @BindView(R.id.tv_stones)
    TextView mStTv;
    @BindView(R.id.tv_Centigrade)
    TextView mCenTv;
    @BindView(R.id.tv_Fahrenheit)
    TextView mFaTv;

    /**
     * Intent extra key read in onCreate; the two constants below are its expected values.
     */
    public static String FROM_MARKER = "FROM_MARKER";
    public static String FROM_MARKER_LOGIN = "LOGIN";
    public static String FROM_MARKER_USER_SET = "USER_SET";


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.root_view).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydunit_setting);
        setTitle(getString(R.string.CE_UnitSet));
        // Binding must follow setContentView, because the generated binder searches the window's
        // decor view for each required id.
        ButterKnife.bind(this);
        // The completion row is made visible only here, when the caller marks the launch as coming
        // from login.
        if(getIntent().getStringExtra(FROM_MARKER).equals(FROM_MARKER_LOGIN))//来自登录
        {
            ll_complete.setVisibility(View.VISIBLE);

        }

        // Runs after binding because it passes the bound views to the click handlers.
        initData();
    }

    void initData() {
        // A stored index outside its list, such as a length value of 2, throws at that get and
        // skips that unit and every later one, leaving them unselected.
        try {
            // Stored values are list indexes matching the view order below: length 0 km, 1 miles;
            // weight 0 kg, 1 pounds, 2 stones; temperature 0 Celsius, 1 Fahrenheit.
            int lengthUnit = SharedPreferenceUtils.getInstance().isLengthUnit();
            int weightUnit = SharedPreferenceUtils.getInstance().isWeightUnit();
            int temperatureUnit = SharedPreferenceUtils.getInstance().isTemperatureUnit();


            List<TextView> lengthViews = new ArrayList<>();
            Collections.addAll(lengthViews, new TextView[]{mKmTv, mMilesTv});
            // Replaying the click selects the view and rewrites the same index. Each of the three
            // calls also sends the unit command, so opening the screen sends it three times.
            onLengthSettingClick(lengthViews.get(lengthUnit));

            List<TextView> weightViews = new ArrayList<>();
            Collections.addAll(weightViews, new TextView[]{mKgTv, mPoundsTv, mStTv});
            onWeightSettingClick(weightViews.get(weightUnit));

            List<TextView> temperatureViews = new ArrayList<>();
            Collections.addAll(temperatureViews, new TextView[]{mCenTv, mFaTv});
            onTemperatureSettingClick(temperatureViews.get(temperatureUnit));

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_km, R.id.tv_miles})
    public void onLengthSettingClick(View view) {
        // Any view whose id is not tv_km is treated as miles.
        if (view.getId() == R.id.tv_km) {
            // Tapping the already selected unit leaves the views and the stored value alone, but
            // syncUnitSettings below still runs.
            if (!mKmTv.isSelected()) {
                mKmTv.setSelected(true);
                mMilesTv.setSelected(false);
                SharedPreferenceUtils.getInstance().setLengthUnit(0);
            }
        } else {
            if (!mMilesTv.isSelected()) {
                mKmTv.setSelected(false);
                mMilesTv.setSelected(true);
                SharedPreferenceUtils.getInstance().setLengthUnit(1);
            }
        }
        syncUnitSettings();
    }

    @OnClick(R.id.ll_complete)
    public void oncompleteClick(View view) {

        USerInfo info = null;

        // The profile may come from the registration flow under RegisterActivity.USERINFO. Without
        // it, a fresh profile is filled with the fixed defaults below.
        if (getIntent().getSerializableExtra(RegisterActivity.USERINFO)!= null)
        {
            info = (USerInfo) getIntent().getSerializableExtra(RegisterActivity.USERINFO);

        }


        if (info == null)
        {
            info = new USerInfo();

            USerInfo.Info touristInfo =  new USerInfo.Info();

            touristInfo.setHeadIcon("");//头像
            touristInfo.setNickName(getString(com.example.ecg.R.string.app_name));// 昵称
            touristInfo.setBirthYear(1990);// 年
            touristInfo.setHeight(170.0f);// 身高
            touristInfo.setWeight(60.0f);// 体重
            touristInfo.setGoalStep(10000);// 目标步数
            touristInfo.setPassword("");// 密码
            touristInfo.setPhone("phone");// 手机号
            touristInfo.setQqId("");// QQ
            touristInfo.setRegistTime("");// 注册时间
            touristInfo.setThirdId("");
            touristInfo.setToken("");// 令牌
            touristInfo.setUserName("");// 用户名
            touristInfo.setWeiboId("");
            touristInfo.setWeixinId("");
            touristInfo.setUserId(-2);// 用户ID

            info.setResult(touristInfo);



        }


        // The unit choices are not put in this intent; they are already saved through
        // SharedPreferenceUtils.
        Intent intent = new Intent(this,RegUserInfoActivity.class);
        intent.putExtra(RegisterActivity.USERINFO,info);
        startActivity(intent);
    }


    @OnClick({R.id.tv_kg, R.id.tv_pounds, R.id.tv_stones})
    public void onWeightSettingClick(View view) {
        // A view with any other id changes nothing here but still triggers the sync below.
        switch (view.getId()) {
            case R.id.tv_kg:
                if (!mKgTv.isSelected()) {
                    mKgTv.setSelected(true);
                    mPoundsTv.setSelected(false);
                    mStTv.setSelected(false);
                    SharedPreferenceUtils.getInstance().setWeightUnit(0);
                }
                break;
            case R.id.tv_pounds:
                if (!mPoundsTv.isSelected()) {
                    mKgTv.setSelected(false);
                    mPoundsTv.setSelected(true);
                    mStTv.setSelected(false);
                    SharedPreferenceUtils.getInstance().setWeightUnit(1);

                }
                break;
            case R.id.tv_stones:
                if (!mStTv.isSelected()) {
                    mKgTv.setSelected(false);
                    mPoundsTv.setSelected(false);
                    mStTv.setSelected(true);
                    SharedPreferenceUtils.getInstance().setWeightUnit(2);
                }
                break;
        }
        syncUnitSettings();
    }


    @OnClick({R.id.tv_Centigrade, R.id.tv_Fahrenheit})
    public void onTemperatureSettingClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Centigrade:
                if (!mCenTv.isSelected()) {
                    mCenTv.setSelected(true);
                    mFaTv.setSelected(false);
                    SharedPreferenceUtils.getInstance().setTemperatureUnit(0);
                }
                break;
            case R.id.tv_Fahrenheit:
                if (!mFaTv.isSelected()) {
                    mCenTv.setSelected(false);
                    mFaTv.setSelected(true);
                    SharedPreferenceUtils.getInstance().setTemperatureUnit(1);
                }
                break;
            default:
                break;
        }
        syncUnitSettings();
    }

    /**
     * 向手表发送单位设置命令
     */
    private void syncUnitSettings() {
        // Reads all three stored values rather than taking the changed one as an argument, so
        // every command carries the complete set. The struct takes weight first, then length, then
        // temperature.
        int lengthUnit = SharedPreferenceUtils.getInstance().isLengthUnit();
        int weightUnit = SharedPreferenceUtils.getInstance().isWeightUnit();
        int temperatureUnit = SharedPreferenceUtils.getInstance().isTemperatureUnit();
        K6BlueTools.sendDevUnitSetting(new K6_UnitSettingStruct(weightUnit, lengthUnit, temperatureUnit));
    }
}
