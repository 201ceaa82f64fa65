/*
 * Holds the contacts in its own list, binds each one to a recycled row, and in edit mode shows the
 * checkbox and delete button. Deleting changes that list in place and then tells the callback, so
 * a screen that reads getDatas afterwards sees the contact gone.
 */
package cn.ralravik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.evdarex.apexbit.R;

import ce.com.cenewbluesdk.entity.k6.K6_SendContactsStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表: name and number per row; in edit mode each row shows whether it is selected and a
 * delete button. The adapter keeps its own copy of the list, which getDatas hands back.
 */
public class ContactsItemAdapter extends BaseAdapter {

    private final Context mContext;
    private final int mLayoutId;
    private final IContactsItemEventCallBack mCallBack;
    /**
     * getDatas returns this same object, so a caller that changes it changes the rows at the next
     * notify.
     */
    private final List<K6_SendContactsStruct> mDatas = new ArrayList<>();
    private boolean mEdit;

    public ContactsItemAdapter(Context context, int layoutId, IContactsItemEventCallBack callBack) {
        mContext = context;
        mLayoutId = layoutId;
        mCallBack = callBack;
    }

    public void setDatas(List<K6_SendContactsStruct> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<K6_SendContactsStruct> getDatas() {
        return mDatas;
    }

    public void setEdit(boolean edit) {
        mEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every view and listener below is set again on
        // each bind.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        K6_SendContactsStruct contact = mDatas.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(contact.name);
        ((TextView) view.findViewById(R.id.tv_number)).setText(contact.phone);
        CheckBox select = view.findViewById(R.id.cb_select);
        // The checked state comes from the contact, not the row, so a recycled row shows its new
        // contact's selection.
        select.setChecked(contact.isSelect);
        select.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        View delete = view.findViewById(R.id.tv_delete);
        delete.setVisibility(mEdit ? View.VISIBLE : View.GONE);
        // The listener is built on each bind and captures this contact; remove(Object) takes out
        // the first equal element, and the rows after it move up.
        delete.setOnClickListener(v -> {
            mDatas.remove(contact);
            notifyDataSetChanged();
            // Called after the list and views are updated, so the callback already sees the
            // shorter list.
            mCallBack.contactsItemDeleteOnClick();
        });
        // position is captured at bind time, and the redraw after a delete binds each row again
        // with its new position. isSelect is passed as it stood before the tap, because the
        // adapter does not toggle it.
        view.setOnClickListener(v -> mCallBack.contactsItemOnClick(position, contact, contact.isSelect));
        return view;
    }
}
