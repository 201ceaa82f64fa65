/*
 * Base for fragments that inflate a data-binding layout and obtain a view model of type VM. The
 * order matters: onCreateView sets bindingView from setContent, then onActivityCreated finds the
 * optional stateful layout and creates viewModel, so subclasses can use viewModel only after that
 * point. The show methods switch the stateful layout between content, empty and error, and
 * setUserVisibleHint routes visibility to the loadData and onInvisible hooks.
 */
package cn.dradanor.view.fragment.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProviders;

import cn.evdarex.apexbit.R;
import cn.dradanor.utils.ClassUtil;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionFragment;
import com.xuexiang.xui.widget.statelayout.StatefulLayout;

/**
 * Fragment基类
 */
public abstract class BaseFragment<VM extends AndroidViewModel,SV extends ViewDataBinding> extends SimpleImmersionFragment {

    public SV bindingView;
    protected VM viewModel;
    StatefulLayout mLlStateful;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        bindingView = DataBindingUtil.inflate(inflater,setContent(),container,false);
        Log.d("devlog", "onCreateView");
        return bindingView.getRoot();
    }

    protected boolean mIsVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from super instead of using the argument, and mirrors it into
        // mIsVisible before calling the matching hook.
        if (this.getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    protected void onVisible(){
        loadData();
    }
    protected void onInvisible(){

    }
    protected void loadData(){
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A layout may lack this id; mLlStateful then stays null and every show method returns
        // without doing anything.
        mLlStateful = bindingView.getRoot().findViewById(R.id.mLlStateful);
        initViewModel();
    }

    private void initViewModel(){
        this.viewModel = onObtainVM();
    }

    protected VM onObtainVM(){
        // When ClassUtil yields no class, viewModel stays null; otherwise
        // ViewModelProviders.of(this) scopes the instance to this fragment, so it survives
        // configuration changes.
        Class vmClass = ClassUtil.getViewModel(this);
        if (vmClass != null) {
            return (VM) ViewModelProviders.of(this).get(vmClass);
        }
        return null;
    }
    /**
     * 获取Fragment视图内的控件（查找视图）
     */
    protected <T extends View>  T getView(int resId){
        // Valid only while the fragment's view exists; the cast is unchecked, so asking for the
        // wrong T fails at the call site with a ClassCastException.
        return (T) getView().findViewById(resId);
    }

    /**
     * 显示内容视图
     */
    protected void showContentView() {
        if (mLlStateful == null) {
            return;
        }
        mLlStateful.showContent();
    }

    /**
     * 显示空重试视图
     */
    protected void showEmptytView() {
        if (mLlStateful == null) {
            return;
        }
        mLlStateful.showEmpty();
    }

    /**
     * 显示出错重试视图
     */
    protected void showError() {
        if (mLlStateful == null) {
            return;
        }
        // The retry tap calls onRefresh, which does nothing unless a subclass overrides it.
        mLlStateful.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    protected void showLoading() {
    }

    protected void onRefresh() {
    }

    /**
     * 获取布局ID，onCreateView将使用这里返回的ID来填充视图
     *
     * @return 布局ID
     */
    public abstract int setContent();


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        // Plain default bar setup; V2SportFragment replaces it with its own dark-font title-bar
        // variant.
        ImmersionBar.with(this).init();
    }

    public void removeSubscription(){
    }

}
