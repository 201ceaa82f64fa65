/*
 * Wraps each page layout in a shared frame. setContentView inflates the frame and inflates the
 * page into its container. It then hands the frame to the parent activity, hides the title bar and
 * obtains the view model. setTitle and refreshWhiteBg rely on views and the frame binding that
 * exist only after setContentView. Back presses go through the registered callbacks before the
 * default behaviour.
 */
package cn.dradanor.view.activity.base;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.evdarex.apexbit.R;
import cn.evdarex.apexbit.databinding.V2ActivityBaseBinding;
import cn.dradanor.utils.ClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类：setContentView 把页面布局用 data binding 填进 v2_activity_base 的 container，
 * 上方是标题栏（设置标题后才显示），并按 VM 类型取得 ViewModel。
 */
public class BaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding> extends cn.ralravik.baseActivity.BaseActivity {

    protected VM viewModel;
    public SV bindingView;
    private V2ActivityBaseBinding mBaseBinding;
    /**
     * Kept in registration order; onBackPressed walks it from the end, so the newest callback is
     * asked first.
     */
    private final List<OnBackPressedCallback> mOnBackPressedCallbacks = new ArrayList<>();

    @Override
    public void setContentView(int layoutResID) {
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.v2_activity_base, null, false);
        // Passing the container as parent with attachToRoot false lets the page's layout params
        // resolve against the container. The addView on the next line does the attaching.
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, mBaseBinding.container, false);
        mBaseBinding.container.addView(bindingView.getRoot());
        super.setContentView(mBaseBinding.getRoot());
        // The bar starts hidden each time; only a later setTitle call shows it.
        findViewById(R.id.base_titleView_top).setVisibility(View.GONE);
        // Runs after the views exist, so bindingView and viewModel are both ready once
        // setContentView returns and subclasses can use them right after.
        initViewModel();
    }

    private void initViewModel() {
        // viewModel stays null when ClassUtil finds no ViewModel class.
        Class viewModelClass = ClassUtil.getViewModel(this);
        if (viewModelClass != null) {
            this.viewModel = (VM) ViewModelProviders.of(this).get(viewModelClass);
        }
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * 设置标题，同时显示标题栏
     */
    @Override
    public void setTitle(CharSequence title) {
        findViewById(R.id.base_titleView_top).setVisibility(View.VISIBLE);
        super.setTitle(title);
    }

    /**
     * 页面背景改为白色
     */
    public void refreshWhiteBg() {
        // Both the frame and the title bar are repainted, so the page shows no seam between them.
        mBaseBinding.getRoot().setBackgroundColor(Color.WHITE);
        setTitleBarBg(Color.WHITE);
    }

    public void showLoading() {
        showProgressDialog(getString(R.string.loading_text));
    }

    public void dismissLoading() {
        dismissProgressDialog();
    }

    public void addOnBackPressedCallback(OnBackPressedCallback callback) {
        mOnBackPressedCallbacks.add(callback);
    }

    public void removeOnBackPressedCallback(OnBackPressedCallback callback) {
        mOnBackPressedCallbacks.remove(callback);
    }

    /**
     * The callbacks are asked from the last added; the first that handles the press stops it.
     */
    @Override
    public void onBackPressed() {
        for (int i = mOnBackPressedCallbacks.size() - 1; i >= 0; i--) {
            if (mOnBackPressedCallbacks.get(i).handleOnBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
