/*
 * Shows the stored alarm list in a ListView and keeps it in step with storage and the watch. Rows
 * are built from mAlarms, and a switch toggled on a row changes that alarm in place.
 * ConfigAlarmActivity results add, replace or remove entries by position. Every local change goes
 * through sync(), which saves, sends and refreshes. A list reported by the watch replaces mAlarms
 * and is only redrawn.
 */
package cn.ralravik.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

import cn.evdarex.apexbit.R;
import cn.ralravik.activity.contacts.ConfigAlarmActivity;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.data.blue.K6BlueTools;
import cn.ralravik.util.SharedPreferenceUtils;
import cn.ralravik.view.MySwitchButton;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 闹钟列表: the alarms stored under "ALARM" (where V2MainVM also keeps the watch's list). Adding
 * and editing go through ConfigAlarmActivity; every change stores the list and sends it whole.
 */
public class AlarmSettingActivity extends BaseTitleBlueActivity {

    /**
     * One request code serves both adding and editing; the result's CHANGE extra tells them apart.
     */
    private static final int REQUEST_ALARM = 1;
    /**
     * Set in onCreate before the adapter is first asked for its count; the adapter reads this list
     * directly, so it must never be null.
     */
    private ArrayList<K6_SendAlarmInfoStruct> mAlarms;
    private ListView mListView;
    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mAlarms.size();
        }

        @Override
        public Object getItem(int position) {
            return mAlarms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given and inflates item_alarm only otherwise, so
            // every field below must be set on each bind.
            View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, parent, false);
            K6_SendAlarmInfoStruct alarm = mAlarms.get(position);
            ((TextView) view.findViewById(R.id.tv_alarm_time)).setText(String.format(Locale.US, "%02d:%02d", alarm.getHour(), alarm.getMin()));
            // The name is zero-padded to 20 bytes; the text ends at the first zero.
            String name = new String(alarm.getName());
            ((TextView) view.findViewById(R.id.tv_alarm_name)).setText(name.indexOf(0) == -1 ? name : name.substring(0, name.indexOf(0)));
            MySwitchButton switchButton = view.findViewById(R.id.sw_alarm);
            // The state is a byte, so it is masked to compare it unsigned; only exactly 1 shows
            // the switch as open.
            switchButton.setOpen((alarm.getSwitchState() & 0xff) == 1);
            // The listener is replaced on each bind, so a recycled row always changes the alarm
            // now shown; it writes into the list's own object and then syncs the whole list.
            switchButton.setmOnSwithButonChangedListener(isChecked -> {
                alarm.setSwitchState((byte) (isChecked ? 1 : 0));
                sync();
            });
            return view;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_setting);
        setTitle(getString(R.string.CE_Alarm));
        // readObject returns a plain Object that is cast to the list type; when nothing is stored
        // under "ALARM" it is null and an empty list is used instead.
        mAlarms = (ArrayList<K6_SendAlarmInfoStruct>) SharedPreferenceUtils.readObject(this, "ALARM");
        if (mAlarms == null) {
            mAlarms = new ArrayList<>();
        }
        mListView = findViewById(R.id.lv_alarm);
        mListView.setAdapter(mAdapter);
        // The alarm and its index are both passed, so the result can replace or remove the same
        // entry.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ConfigAlarmActivity.class);
            intent.putExtra("FLAG_EDIT", true);
            intent.putExtra("ITEM", mAlarms.get(position));
            intent.putExtra("POSITION", position);
            startActivityForResult(intent, REQUEST_ALARM);
        });
        findViewById(R.id.btn_add_alarm).setOnClickListener(v ->
                startActivityForResult(new Intent(this, ConfigAlarmActivity.class), REQUEST_ALARM));
        showList();
    }

    /**
     * ConfigAlarmActivity answers CHANGE 2 for a deletion and 1 for an edit, both at POSITION, and
     * no CHANGE for a new alarm.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor, another request or an empty result leaves the list untouched.
        if (requestCode != REQUEST_ALARM || resultCode != RESULT_OK || data == null) {
            return;
        }
        int change = data.getIntExtra("CHANGE", 0);
        int position = data.getIntExtra("POSITION", -1);
        if (change == 2) {
            mAlarms.remove(position);
        } else if (change == 1) {
            mAlarms.set(position, (K6_SendAlarmInfoStruct) data.getSerializableExtra("ITEM"));
        } else {
            mAlarms.add((K6_SendAlarmInfoStruct) data.getSerializableExtra("ITEM"));
        }
        sync();
    }

    @Override
    public void OnDataReceived(Message msg) {
        // RCVD_ALARM: the watch's own list, which V2MainVM stores.
        if (msg.what == -548758119 && msg.getData().getSerializable("data") != null) {
            // The watch's list replaces the local one without sync(), so it is neither saved again
            // nor sent back.
            mAlarms.clear();
            mAlarms.addAll((ArrayList<K6_SendAlarmInfoStruct>) msg.getData().getSerializable("data"));
            showList();
        }
    }

    /**
     * Saves, sends the full list and redraws, in that order, after every local change.
     */
    private void sync() {
        SharedPreferenceUtils.saveObject(this, "ALARM", mAlarms);
        K6BlueTools.sendAlarmInfo(mAlarms);
        showList();
    }

    /**
     * Swaps the list for the empty-state text when there are no alarms.
     */
    private void showList() {
        mAdapter.notifyDataSetChanged();
        mListView.setVisibility(mAlarms.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_no_alarm).setVisibility(mAlarms.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
