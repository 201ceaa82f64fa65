package cn.ralravik.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evdarex.apexbit.R;
import cn.ralravik.view.MySwitchButton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息推送的应用列表: one row per app map of YDPushSettingActivity (keyAppIcon, keyAppName,
 * keyAppIsOpen). A switch writes keyAppIsOpen back into its map, where the screen reads it on back.
 */
public class YDPushSettingAdapter extends BaseAdapter {

    private final Context mContext;
    private ArrayList<HashMap> mInstallApps;

    public YDPushSettingAdapter(Context context, ArrayList<HashMap> installApps) {
        mContext = context;
        mInstallApps = installApps;
    }

    public ArrayList<HashMap> getmInstallApps() {
        return mInstallApps;
    }

    /**
     * Takes the list itself: the screen hands back the same list it built the adapter with.
     */
    public void setmInstallApps(ArrayList<HashMap> installApps) {
        mInstallApps = installApps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mInstallApps.size();
    }

    @Override
    public Object getItem(int position) {
        return mInstallApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.item_push_setting, parent, false);
        HashMap app = mInstallApps.get(position);
        ((ImageView) view.findViewById(R.id.iv_app_icon)).setImageDrawable((Drawable) app.get("keyAppIcon"));
        ((TextView) view.findViewById(R.id.tv_app_name)).setText((String) app.get("keyAppName"));
        MySwitchButton switchButton = view.findViewById(R.id.sw_app);
        switchButton.setOpen((boolean) app.get("keyAppIsOpen"));
        switchButton.setmOnSwithButonChangedListener(isChecked -> app.put("keyAppIsOpen", isChecked));
        return view;
    }
}
