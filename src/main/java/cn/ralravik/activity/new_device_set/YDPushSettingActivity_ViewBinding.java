/*
 * Butter Knife view binding for YDPushSettingActivity: the constructors look up seven views by
 * resource ID and write them into the activity's fields, and unbind() sets those same fields back
 * to null. Binding has to happen before unbind, and unbind can run only once, because a second
 * call finds the target already null and throws.
 */
package cn.ralravik.activity.new_device_set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.MyItemView;
import cn.ralravik.view.MySwitchButton;

public class YDPushSettingActivity_ViewBinding implements Unbinder {
    private YDPushSettingActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Otherwise the required-view lookups below find nothing and throw.
     */
    public YDPushSettingActivity_ViewBinding(YDPushSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YDPushSettingActivity_ViewBinding(YDPushSettingActivity target, View source) {
        this.target = target;

        target.mPushSettingLv = Utils.findRequiredViewAsType(source, R.id.lv_pushSetting, "field 'mPushSettingLv'", ListView.class);
        target.mPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.sw_phone, "field 'mPhoneSwitch'", MySwitchButton.class);
        target.mAllMsgSwitch = Utils.findRequiredViewAsType(source, R.id.sw_AllMsg, "field 'mAllMsgSwitch'", MySwitchButton.class);
        target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
        // settingMark is bound as a plain View, so no type cast is checked for it, unlike the
        // other fields.
        target.settingMark = Utils.findRequiredView(source, R.id.settingMark, "field 'settingMark'");
        target.background_permission = Utils.findRequiredViewAsType(source, R.id.background_permission, "field 'background_permission'", MyItemView.class);
    }

    @Override
    public void unbind() {
        YDPushSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled makes any repeat call hit the exception
        // above.
        this.target = null;

        target.mPushSettingLv = null;
        target.mPhoneSwitch = null;
        target.mAllMsgSwitch = null;
        target.ll_phone = null;
        target.ll_msg = null;
        target.settingMark = null;
        target.background_permission = null;
    }
}
