/*
 * Lists the watches found by a V2ConnectBtVM scan and pairs with the one that is tapped. The view
 * model's device-list LiveData feeds mDevices, which the adapter reads directly. Its state
 * LiveData drives the status text and closes the screen when pairing completes or fails. The back
 * button goes to the view model first, so a failed scan can be restarted instead of leaving.
 */
package cn.ralravik.activity.device.DeviceScan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import cn.evdarex.apexbit.R;
import cn.ralravik.baseActivity.BaseTitleBlueActivity;
import cn.ralravik.util.ToastUtil;
import cn.dradanor.vm.V2ConnectBtVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表: every watch the scan finds, strongest first, by name and address; tapping one pairs
 * and binds it. Scanning and pairing are V2ConnectBtVM's, as on the connect screen, which opens
 * this list from its title bar.
 */
public class ActivityConnectBT extends BaseTitleBlueActivity {

    private V2ConnectBtVM mViewModel;
    /**
     * Replaced, not filled, by the device-list observer; the adapter always reads this field, so
     * the new list takes effect on the next notify.
     */
    private List<V2ConnectBtVM.Device> mDevices = new ArrayList<>();

    /**
     * Starts the list from any context without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityConnectBT.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_bt);
        setTitle(getString(R.string.blue_scan_list));
        // No device type is handed to this screen: the connect screen's own fallback, 0x04.
        mViewModel = ViewModelProviders.of(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new V2ConnectBtVM(getApplication(), 0x04);
            }
        }).get(V2ConnectBtVM.class);
        TextView state = findViewById(R.id.tv_scan_state);
        ListView listView = findViewById(R.id.lv_devices);
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mDevices.size();
            }

            @Override
            public Object getItem(int position) {
                return mDevices.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Uses the platform two-line row, showing the name in the first line and the
                // address in the second.
                View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                V2ConnectBtVM.Device device = mDevices.get(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(device.getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(device.getAddress());
                return view;
            }
        };
        listView.setAdapter(adapter);
        // Pairing uses the device at the tapped index of the current list.
        listView.setOnItemClickListener((parent, view, position, id) -> mViewModel.startPair(mDevices.get(position)));
        mViewModel.getDeviceList().observe(this, devices -> {
            mDevices = devices;
            adapter.notifyDataSetChanged();
        });
        // Scanning, scan failure and pairing only change the status text; other states leave it as
        // it was.
        mViewModel.getState().observe(this, scanState -> {
            if (scanState == V2ConnectBtVM.State.Scanning.INSTANCE) {
                state.setText(R.string.connect_bt_scan_title);
            } else if (scanState == V2ConnectBtVM.State.ScanFailed.INSTANCE) {
                state.setText(R.string.connect_bt_scan_failed_title);
            } else if (scanState == V2ConnectBtVM.State.Pairing.INSTANCE) {
                state.setText(R.string.CE_Connecting);
            } else if (scanState == V2ConnectBtVM.State.PairCompleted.INSTANCE) {
                // After successful pairing the screen simply closes.
                finish();
            } else if (scanState == V2ConnectBtVM.State.PairFailed.INSTANCE) {
                ToastUtil.showToast(this, R.string.CE_TimeOutInfo);
                finish();
            }
        });
    }

    /**
     * After a failed scan, back searches again, as on the connect screen.
     */
    @Override
    public void onBackPressed() {
        // The view model decides whether it handles back; only when it does not does the screen
        // close.
        if (!mViewModel.handleOnBackPressed()) {
            super.onBackPressed();
        }
    }
}
