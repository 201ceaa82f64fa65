/*
 * Hosts the first-profile wizard: five fragments for sex, height, weight, age and a summary share
 * one container, and only one of them is shown at a time. mCurProfilePage records the visible
 * step. The next button moves forward from 1 to 5 and then opens the goal screen, while the back
 * control moves backward and closes the activity from step 1. Each show method sets the step and
 * hides the other four fragments, so the step number matches the visible fragment as long as pages
 * change only through these methods.
 */
package cn.ralravik.FirstProfile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evdarex.apexbit.R;
import cn.ralravik.FirstProfile.Fragment.AgeFragment;
import cn.ralravik.FirstProfile.Fragment.AllProfileFragment;
import cn.ralravik.FirstProfile.Fragment.HeightFragment;
import cn.ralravik.FirstProfile.Fragment.SexFragment;
import cn.ralravik.FirstProfile.Fragment.WeightFragment;
import cn.ralravik.StepGoal.YDGoalActivity;

public class YDFirstProfileActivity extends Activity {

    Fragment mSexFragment;
    Fragment mHeightFragment;
    Fragment mWeightFragment;
    Fragment mAgeFragment;
    Fragment mAllInfoFragment;

    @BindView(R.id.iv_profile_down_height)
    ImageView mProfileHeightIv;
    @BindView(R.id.iv_profile_down_weight)
    ImageView mProfileWeightIv;
    @BindView(R.id.iv_profile_down_age)
    ImageView mProfileAgeIv;


    /**
     * Starts at 1 and is not saved with instance state; after a recreation initFragment sets it
     * back to 1 by showing the sex page.
     */
    int mCurProfilePage = 1;//1：性别页面；2：身高页面；3：体重页面；4：年龄页面；5：所有信息页面；

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // On Lollipop and later the status bar becomes transparent with dark icons. The
        // translucent flag is cleared so setStatusBarColor takes effect, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            //透明状态栏
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_ydfirst_profile);

        // Views must be bound before any show method runs, because the show methods set the
        // progress icons bound here.
        ButterKnife.bind(this);
        initFragment();
    }

    private void initFragment()
    {

        // After a configuration change the fragment manager restores fragments under these tags,
        // so these lookups reuse them instead of stacking new copies in the container.
        mSexFragment = getFragmentManager().findFragmentByTag("ProProfileSexFragment");
        mHeightFragment = getFragmentManager().findFragmentByTag("ProProfileHeightFragment");
        mWeightFragment   = getFragmentManager().findFragmentByTag("ProProfileWeightFragment");
        mAgeFragment  = getFragmentManager().findFragmentByTag("ProProfileAgeFragment");
        mAllInfoFragment    = getFragmentManager().findFragmentByTag("ProProfileAllInfoFragment");

        // Only fragments that the manager did not return are created fresh.
        if (mSexFragment == null){
            mSexFragment = new SexFragment();
        }
        if (mHeightFragment == null){
            mHeightFragment = new HeightFragment();
        }
        if (mWeightFragment == null){
            mWeightFragment = new WeightFragment();
        }
        if (mAgeFragment == null){
            mAgeFragment = new AgeFragment();
        }
        if (mAllInfoFragment == null){
            mAllInfoFragment = new AllProfileFragment();
        }

        // All five fragments go into the same container in one transaction, unless a recreated
        // activity got them back already added. The tags here must match the ones used in the
        // lookups above.
        if (!mSexFragment.isAdded()) {
            getFragmentManager().beginTransaction().add(R.id.pro_fragment_fl, mSexFragment, "ProProfileSexFragment")
                    .add(R.id.pro_fragment_fl,mHeightFragment,"ProProfileHeightFragment")
                    .add(R.id.pro_fragment_fl,mWeightFragment,"ProProfileWeightFragment")
                    .add(R.id.pro_fragment_fl,mAgeFragment,"ProProfileAgeFragment")
                    .add(R.id.pro_fragment_fl,mAllInfoFragment,"ProProfileAllInfoFragment")
                    .commit();
        }

        // Every start, including a recreation, lands on the sex page whichever step was showing
        // before.
        showSexFragment();

    }


    // -----------------------------------------------------
    // 功能函数
    // -----------------------------------------------------

    private void showSexFragment()
    {
        // The sex page marks no progress icon; only the height, weight and age steps set one.
        mCurProfilePage = 1;

        getFragmentManager().beginTransaction()
                .show(mSexFragment)
                .hide(mHeightFragment)
                .hide(mWeightFragment)
                .hide(mAgeFragment)
                .hide(mAllInfoFragment)
                .commit();
    }

    private void showHeightFragment()
    {
        mCurProfilePage = 2;

        // Only ever set to true; nothing in this class clears it, so the icon stays selected after
        // the user moves back past this step.
        mProfileHeightIv.setSelected(true);

        getFragmentManager().beginTransaction()
                .show(mHeightFragment)
                .hide(mSexFragment)
                .hide(mWeightFragment)
                .hide(mAgeFragment)
                .hide(mAllInfoFragment)
                .commit();
    }

    private void showWeightFragment()
    {
        mCurProfilePage = 3;

        mProfileWeightIv.setSelected(true);

        getFragmentManager().beginTransaction()
                .show(mWeightFragment)
                .hide(mSexFragment)
                .hide(mHeightFragment)
                .hide(mAgeFragment)
                .hide(mAllInfoFragment)
                .commit();
    }

    private void showAgeFragment()
    {
        mCurProfilePage = 4;

        mProfileAgeIv.setSelected(true);

        getFragmentManager().beginTransaction()
                .show(mAgeFragment)
                .hide(mSexFragment)
                .hide(mHeightFragment)
                .hide(mWeightFragment)
                .hide(mAllInfoFragment)
                .commit();
    }

    private void showAllInfoFragment()
    {
        // The summary page selects no icon and leaves in place the ones set on the way.
        mCurProfilePage = 5;

        getFragmentManager().beginTransaction()
                .show(mAllInfoFragment)
                .hide(mSexFragment)
                .hide(mHeightFragment)
                .hide(mWeightFragment)
                .hide(mAgeFragment)
                .commit();
    }

    // -----------------------------------------------------
    // Control Event
    // -----------------------------------------------------

    @OnClick(R.id.bt_profile_down_next)
    public void onProfileNextButtonClick()
    {
        // Forward navigation: pages 1 through 4 show the next page. On page 5 the goal screen
        // opens on top and this activity stays on page 5, so returning to it shows the summary
        // again.
        if (mCurProfilePage == 1){
            showHeightFragment();
        }else  if (mCurProfilePage == 2){
            showWeightFragment();
        }else if (mCurProfilePage == 3){
            showAgeFragment();
        }
        else if (mCurProfilePage == 4){
            showAllInfoFragment();
        }
        else if (mCurProfilePage == 5){
            startActivity(new Intent(this, YDGoalActivity.class));
        }
    }

   /**
    * Back navigation mirrors the next button: pages 5 through 2 show the previous page, and page 1
    * finishes the activity.
    */
   @OnClick(R.id.iv_nav_back)
    public void onNavBackClick(){
        if (mCurProfilePage == 5){
            showAgeFragment();
        }else  if (mCurProfilePage == 4){
            showWeightFragment();
        }else if (mCurProfilePage == 3){
            showHeightFragment();
        }
        else if (mCurProfilePage == 2){
            showSexFragment();
        }
        else if (mCurProfilePage == 1){
            finish();
        }
    }
}
