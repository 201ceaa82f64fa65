package cn.ralravik.baseActivity;

import cn.evdarex.apexbit.R;

import com.gyf.barlibrary.ImmersionBar;

/**
 * BaseBlueActivity for layouts that include base_title_bar: the status bar is set up once the
 * layout is in place, with the title bar kept below it.
 */
public class BaseTitleBlueActivity extends BaseBlueActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initImmersionBar();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.base_titleView_top).init();
    }
}
