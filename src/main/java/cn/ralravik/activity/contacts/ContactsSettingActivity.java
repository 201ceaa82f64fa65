/*
 * Keeps the list of up to ten frequent contacts for the device, mirrored in shared preferences and
 * shown in a ListView. mContactsData is the one working list. It is loaded in initData, replaced
 * by lists the device sends in OnDataReceived, extended from the system contact picker in
 * onActivityResult, and pruned by syncContacts. syncContacts drops entries flagged isSelect, sends
 * the rest through K6BlueTools and saves them. The right title button toggles edit mode, in which
 * row taps flag contacts, and leaving edit mode runs the sync that removes them.
 */
package cn.ralravik.activity.contacts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import ce.com.cenewbluesdk.entity.k6.K6_SendContactsStruct;

import cn.evdarex.apexbit.R;
import cn.ralravik.adapter.ContactsItemAdapter;
import cn.ralravik.adapter.IContactsItemEventCallBack;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.L;
import cn.ralravik.util.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用联系人设置页面
 */

public class ContactsSettingActivity extends BaseTitleBlueActivity implements IContactsItemEventCallBack {
    /**
     * The cap is checked only before the picker is launched; onActivityResult appends without
     * checking it again.
     */
    private static final int MAX_CONTACTS_NUM = 10;// 联系人最大数量
    private List<K6_SendContactsStruct> mContactsData;
    private ListView mContactsListView;
    private Button rightBtn;
    private ContactsItemAdapter mContactsAdapter;
    private boolean isEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_setting);
        setTitle(this.getString(R.string.equipment_frequent_contacts));
        setRightBtnText(this.getString(R.string.app_edit));
        setRightBtnTextColor(this.getResources().getColor(R.color.apx_icon_image));
        rightBtn = getRightBtn();

        initData();
        initContactsList();
        findViewById(R.id.contactsAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At ten contacts a toast is shown and the picker is not opened.
                if (mContactsData.size() < MAX_CONTACTS_NUM) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int readContactsPermission = ContactsSettingActivity.this.checkSelfPermission(Manifest.permission.READ_CONTACTS);
                        if (readContactsPermission != PackageManager.PERMISSION_GRANTED) {
                            // This tap only asks for permission and does not open the picker, so
                            // the user taps again once access is granted.
                            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 4);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setData(ContactsContract.Contacts.CONTENT_URI);
                            // Request code 1 is the only code onActivityResult handles as a picked
                            // contact.
                            startActivityForResult(intent, 1);
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setData(ContactsContract.Contacts.CONTENT_URI);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    Toast.makeText(ContactsSettingActivity.this, getString(R.string.CE_AddRemindContactsInfo), Toast.LENGTH_SHORT).show();
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEdit = !isEdit;
                mContactsAdapter.setEdit(isEdit);
                // The label is read before it is updated below, so it reflects the previous state.
                // "Delete" here means edit mode is being left, which is when flagged contacts are
                // synced away. Example: isEdit was true, the label reads delete, the tap sets
                // isEdit false, syncs, then relabels the button edit.
                if (rightBtn.getText().toString().equals(ContactsSettingActivity.this.getString(R.string.app_delete))) {
                    syncContacts();
                    upContactsUi();
                }

                if (isEdit) {
                    setRightBtnText(ContactsSettingActivity.this.getString(R.string.app_delete));
                } else {
                    setRightBtnText(ContactsSettingActivity.this.getString(R.string.app_edit));
                }

            }
        });
    }

    private void initData() {
        // "CONTACTS" is the same key written by OnDataReceived and syncContacts; the three must
        // match.
        mContactsData = (List<K6_SendContactsStruct>) SharedPreferenceUtils.readObject(this, "CONTACTS");
        if (mContactsData == null) {
            mContactsData = new ArrayList<>();
        }
    }

    private void initContactsList() {
        mContactsListView = findViewById(R.id.lv_contacts_list);
        mContactsAdapter = new ContactsItemAdapter(this, R.layout.item_contacts, this);
        mContactsAdapter.setDatas(mContactsData);
        mContactsListView.setAdapter(mContactsAdapter);
        upContactsUi();
    }

    @Override
    public void OnDataReceived(Message message) {
        if (message.what == 1580437751) {
            // 收到设备的联系人列表
            ArrayList<K6_SendContactsStruct> dataList = (ArrayList<K6_SendContactsStruct>) message.getData().getSerializable("data");
            L.e("rd95", "OnDataReceived: + RCVD_ALARM = message.what=" + dataList.size() + " =====" + dataList.toString());
            // Saved before display, so the next initData starts from the device's list.
            SharedPreferenceUtils.saveObject(this, "CONTACTS", dataList);
            updateContacts(dataList);
        } else if (message.what == -460458400) {
            // 联系人发送完成
            L.e("rd95", "OnDataReceived: + message = message.what=SEND_CONTACTS_k6");
        }
    }

    private void updateContacts(ArrayList<K6_SendContactsStruct> list) {
        // clear and addAll keep the same list object that syncContacts and contactsItemOnClick
        // work on.
        mContactsData.clear();
        mContactsData.addAll(list);
        if (mContactsData != null) {
            for (K6_SendContactsStruct contact : mContactsData) {
            }
        } else {
            mContactsData = new ArrayList<>();
        }

        Log.e("qob", "updateAlarm " + mContactsData.size());
        mContactsAdapter.setDatas(mContactsData);
        mContactsListView.setAdapter(mContactsAdapter);
        upContactsUi();
    }


    /**
     * 同步联系人
     */
    private void syncContacts() {
        List<K6_SendContactsStruct> currentContactsData = new ArrayList<>();
        String arr = "";
        // Contacts not flagged are kept and joined as name$phone&. For example, A 123 unflagged
        // and B 456 flagged give "A$123&", and the list becomes just A.
        for (int i = 0; i < mContactsData.size(); i++) {
            if (!mContactsData.get(i).isSelect) {
                currentContactsData.add(mContactsData.get(i));
                arr = arr + mContactsData.get(i).name + "$" + mContactsData.get(i).phone + "&";
            }
        }

        Log.e("qob", "syncAlarm : " + arr);
        Log.e("qob", "currentAlarmData : " + currentContactsData.size());
        // Sent even when every contact was removed, in which case the string is empty.
        K6BlueTools.sendContacts(arr);
        mContactsData.clear();
        mContactsData.addAll(currentContactsData);
        mContactsAdapter.setDatas(mContactsData);
        SharedPreferenceUtils.saveObject(this, "CONTACTS", mContactsData);

    }

    /**
     * UI更新
     */
    private void upContactsUi() {
        // Switches between the empty-state layout and the list, so it must run after any change to
        // the list's size.
        if (mContactsData != null && mContactsData.size() > 0) {
            findViewById(R.id.not_contacts_ll).setVisibility(View.GONE);
            findViewById(R.id.lv_contacts_list).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.not_contacts_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.lv_contacts_list).setVisibility(View.GONE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result ends in syncContacts and a UI refresh, not only code 1. A null intent returns
        // before that.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Uri contactData = data.getData();
            // 获取联系人ID
            String contactID = contactData.getLastPathSegment();
            String phoneNum = "";
            String contactName = "";
            if (resultCode == RESULT_OK) {
                // 返回成功
                Cursor cursor = getContentResolver().query(contactData, null, null,
                        null, null);

                // The picked contact URI points at a single contact, so only the first row is
                // read.
                cursor.moveToFirst();
                phoneNum = getContactPhone(cursor);
                contactName = getContactName(cursor);
                cursor.close();
            }
            Log.e("qob", "name : " + contactName + ",phone : " + phoneNum);

            K6_SendContactsStruct contacts = new K6_SendContactsStruct();
            contacts.name = contactName;
            contacts.phone = phoneNum;
            contacts.isSelect = false;
            // Appended with isSelect false, so the sync that follows keeps it and sends it to the
            // device.
            mContactsData.add(contacts);
        }
        syncContacts();
        upContactsUi();
    }

    private String getContactPhone(Cursor cursor) {
        String phoneResult = "";
        // Contacts without a phone number skip the second query and return "".
        int ID = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (ID > 0) {
            // 取得联系人ID
            String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactID,
                    null, null);
            if (phone.moveToFirst()) {
                // Walks every number of the contact and keeps the last one. With rows 111 then
                // 222, the result is 222.
                for (; !phone.isAfterLast(); phone.moveToNext()) {
                    int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    phone.getInt(typeindex);
                    phoneResult = phone.getString(index);
                }
                if (!phone.isClosed()) {
                    phone.close();
                }
            }
        }

        return phoneResult;
    }

    private String getContactName(Cursor cursor) {
        // The name is "" when the cursor has no display-name column.
        int index = cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);
        if (index != -1)
            return cursor.getString(index);
        else
            return "";
    }

    public void onBackPressed() {
        // The sync still runs after the activity starts finishing, so contacts flagged in edit
        // mode are dropped and sent on exit.
        super.onBackPressed();
        syncContacts();
    }

    @Override
    public void contactsItemOnClick(int position, K6_SendContactsStruct contact, Boolean isOpen) {
        // Taps only flag or unflag a contact in edit mode; outside it they do nothing here.
        if (isEdit) {
            mContactsData.get(position).isSelect = !mContactsData.get(position).isSelect;
            mContactsAdapter.setDatas(mContactsData);
        }
    }

    @Override
    public void contactsItemDeleteOnClick() {
        mContactsData.clear();
        // Takes the adapter's list as the new working list, then syncs so the device and the saved
        // copy match it.
        mContactsData.addAll(mContactsAdapter.getDatas());
        syncContacts();
        upContactsUi();
    }

    @Override
    public void contactsItemOnSwithButonChanged() {

    }
}
