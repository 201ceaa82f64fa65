/*
 * Base screen that ties each activity into ActivityController, sets a dark-font status bar, and
 * lazily binds a shared title bar with a left image button, title text, and a right slot holding
 * either a text button or an image button. onCreate registers the activity and marks it current,
 * onResume marks it current again, and onDestroy unregisters it. Title-bar clicks arrive through
 * onBaseClick and are dispatched by view id to overridable hooks, while other clicks pass through
 * a helper to onSingleClick. One reusable progress dialog is shown and dismissed through the last
 * two methods.
 */
package cn.ralravik.baseActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.evdarex.apexbit.R;
import cn.ralravik.util.LanguageUtil;

import com.gyf.barlibrary.ImmersionBar;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected TextView titleText;
    protected Button rightBtn;
    protected ImageView titleImage;
    protected ImageButton leftImgBtn;
    protected ImageButton rightImgBtn;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Paired with the ImmersionBar destroy call in onDestroy.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ActivityController.addActivity(this);
        ActivityController.setCurrentActivity(this);
        // A non-null bundle means the system is recreating this activity from saved state, and in
        // that case LanguageUtil.restartApp is run.
        if (savedInstanceState != null) {

            LanguageUtil.restartApp(this);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Setting the slot again here makes this screen current when the user returns to it after
        // a later screen took the slot.
        ActivityController.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityController.removeActivity(this);
        // Cleared only when this activity still holds the slot, so a newer activity that already
        // set itself current in its own onCreate or onResume keeps it.
        if (ActivityController.getCurrentActivity() == this) {
            ActivityController.removeCurrentActivity();
        }
        // Dismisses a dialog still showing so it is not left on the destroyed screen.
        dismissProgressDialog();
        ImmersionBar.with(this).destroy();

    }


    /**
     * 改变顶部标题栏背景色
     *
     * @param color
     */
    public void setTitleBarBg(int color) {
        // Requires the content view to contain the shared title bar; otherwise findViewById
        // returns null and this throws.
        this.findViewById(R.id.base_titleView_top).setBackgroundColor(color);
    }

    /**
     * 设置标题内容
     *
     * @param title
     */
    @Override
    public void setTitle(CharSequence title) {
        // The title view is looked up once and cached; without the base title layout the lookup
        // yields null and setText throws.
        if (null == titleText) {
            titleText = findViewById(R.id.base_title_tv);
        }
        titleText.setText(title);
    }

    @Override
    public void setTitle(int resourceId) {
        // Resolves the string resource and goes through the CharSequence overload, so the same
        // cached view is used.
        setTitle(getString(resourceId));
    }

    /**
     * 设置标题内容的颜色
     *
     * @param color
     */
    public void setTitleTextColor(int color) {
        if (null == titleText) {
            titleText = findViewById(R.id.base_title_tv);
        }
        titleText.setTextColor(color);
    }

    public void setNavBarLineGone() {
        findViewById(R.id.navbar_line).setVisibility(View.GONE);
    }

    protected void setRightImageBtnBg(int resid) {
        if (null == rightImgBtn) {
            rightImgBtn = findViewById(R.id.base_right_imgBtn);
        }

        rightImgBtn.setImageDrawable(getResources().getDrawable(resid));
    }

    /**
     * The text button and the image button share the right slot: showing one hides the other, but
     * only if the other was already looked up.
     */
    public void showRightImageButton() {
        if (null == rightImgBtn) {
            rightImgBtn = findViewById(R.id.base_right_imgBtn);
        }
        rightImgBtn.setVisibility(View.VISIBLE);
        if (null != rightBtn) {
            rightBtn.setVisibility(View.GONE);
        }
    }

    protected void setLeftImageBtnBg(int resid) {
        if (null == leftImgBtn) {
            leftImgBtn = findViewById(R.id.base_left_imgBtn);
        }
        leftImgBtn.setImageDrawable(getResources().getDrawable(resid));
    }

    protected void setLeftImageBtnGone() {
        if (null == leftImgBtn) {
            leftImgBtn = findViewById(R.id.base_left_imgBtn);
        }
        leftImgBtn.setVisibility(View.GONE);
    }

    /**
     * 设置右边按钮
     *
     * @param text
     */
    public void setRightBtnText(String text) {
        if (null == rightBtn) {
            rightBtn = findViewById(R.id.base_right_btn);
        }
        rightBtn.setText(text);
        // Setting text also makes the right text button visible and hides the right image button.
        showRightBtn();
    }

    /**
     * Returns null until a right-button setter or showRightBtn has done the lookup.
     */
    public Button getRightBtn() {
        return rightBtn;
    }

    /**
     * 设置右边按钮
     *
     * @param textSize
     */
    public void setRightBtnTextSize(float textSize) {
        if (null == rightBtn) {
            rightBtn = findViewById(R.id.base_right_btn);
        }
        rightBtn.setTextSize(textSize);
        showRightBtn();
    }

    /**
     * 设置右边按钮
     *
     * @param color
     */
    public void setRightBtnTextColor(int color) {
        if (null == rightBtn) {
            rightBtn = findViewById(R.id.base_right_btn);
        }
        rightBtn.setTextColor(color);
        showRightBtn();
    }

    public void showRightBtn() {
        if (null == rightBtn) {
            rightBtn = findViewById(R.id.base_right_btn);
        }
        rightBtn.setVisibility(View.VISIBLE);
        if (null != rightImgBtn) {
            rightImgBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Final, so subclasses customize title-bar clicks through the hooks below; ids outside the
     * title bar fall through with no effect.
     */
    public final void onBaseClick(View v) {
        processBaseClick(v);
    }

    private boolean processBaseClick(View v) {
        if (v.getId() == R.id.base_left_imgBtn) {
            // The left image button behaves like the system back action.
            onBackPressed();
            return true;
        } else if (v.getId() == R.id.base_right_btn) {
            onRightBtnClick();
            return true;
        } else if (v.getId() == R.id.base_right_imgBtn) {
            onRightImageBtnClick();
            return true;
        } else if (v.getId() == R.id.base_title_tv) {
            onTitleClick();
            return true;
        }
        return false;
    }

    protected void onRightImageBtnClick() {

    }

    /**
     * 标题点击
     */
    protected void onTitleClick() {


    }

    protected void onRightBtnClick() {

    }

    /**
     * 系統點擊事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Clicks for which this activity is the listener go through the helper, which calls back
        // onSingleClick below.
        mSingleClickHelper.onClick(v);
    }

    /**
     * 实现这个方法处理点击按钮事件
     *
     * @param v
     */
    public void onSingleClick(View v) {

    }

    /**
     * Created with each activity instance; the anonymous class forwards to this activity's
     * onSingleClick, so subclasses only override that method.
     */
    private OnSingleClickHelper mSingleClickHelper = new OnSingleClickHelper() {
        @Override
        public void onSingleClick(View v) {
            BaseActivity.this.onSingleClick(v);
        }

    };

    public void showProgressDialog(String str) {
        // The dialog is built once and reused; later calls only replace the message and show it
        // again.
        if (progressDialog == null) {

            progressDialog = new ProgressDialog(
                    this,
                    ProgressDialog.THEME_DEVICE_DEFAULT_DARK);

            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(str);
        // Back press and outside touches cannot close it, so the caller must call
        // dismissProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Returns true only when a showing dialog was dismissed; false when none exists, it is hidden,
     * or dismiss throws, since any exception is swallowed.
     */
    public Boolean dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

}
