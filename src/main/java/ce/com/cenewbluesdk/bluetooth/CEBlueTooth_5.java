/*
 * Manages one Bluetooth LE GATT link and moves byte packets over the characteristics of a single
 * configured service. A connect runs as a chain of callbacks: the link comes up, a 500-byte MTU is
 * requested, the granted size sets the packet size, services are discovered, the service's
 * characteristics are sorted into notify and write lists, and the notification descriptor write
 * reports the connected state. Two timers guard the chain: a 35 second alarm for the link and a 15
 * second handler timer for discovery, and either one tears the link down. Outgoing packets rotate
 * across the write characteristics, and notifications or reads are passed up as raw bytes.
 */
package ce.com.cenewbluesdk.bluetooth;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import ce.com.cenewbluesdk.CEBC;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.queue.CEProtocolB;
import ce.com.cenewbluesdk.uitl.Lg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class CEBlueTooth_5 extends CEBlueToothBase {

    /**
     * Milliseconds from the start of a connect until the alarm broadcast. onReceive uses
     * mConnected to decide whether the alarm still matters.
     */
    private static final int CONNECT_TIMEOUT = 35000;

    private BluetoothAdapter adapter;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Index of the write characteristic used by the last rotating send. It starts at 1, so the
     * first rotating send moves to 2, which wraps to 0 when there are two or fewer write
     * characteristics.
     */
    public int curWriteCharasIndex = 1;
    private String receivedData;
    /**
     * Becomes true as soon as the GATT link reports connected with a usable status, which is
     * before discovery and before the connected state is reported. sendData writes only while it
     * is true.
     */
    private boolean mConnected = false;
    private List<BluetoothGattService> mBluetoothGattServices = null;
    private String serviceUuid;
    private Context mContext;
    /**
     * Packet of the latest send. onCharacteristicWrite reports its success or failure against this
     * field, so a result is matched to whatever was sent last.
     */
    private byte[] currentBytes;

    /**
     * Characteristics of the configured service that are not pure notify ones, rebuilt on each
     * discovery. sendData indexes into this list.
     */
    private List<BluetoothGattCharacteristic> writeCharas = new ArrayList<>();
    private List<BluetoothGattCharacteristic> readCharas = new ArrayList<>();

    public CEBlueTooth_5(Context context, String serviceUuid) {
        this.serviceUuid = serviceUuid;
        mContext = context;
        // With no context the adapter stays null, and both connect methods then return without
        // opening a gatt.
        if(mContext==null) return;
        adapter = ((BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }


    private Handler handler = new Handler();
    private DiscoveryTimeout discoveryTimeout = new DiscoveryTimeout();

    private static final int FIND_SERVICE_TIMEOUT = 15000;
    /**
     * Removing the pending runnable first keeps only one 15 second deadline alive when discovery
     * is started more than once.
     */
    private void startDiscoveryTimeout(){
        handler.removeCallbacks(discoveryTimeout);
        handler.postDelayed(discoveryTimeout,FIND_SERVICE_TIMEOUT);
    }

    private void clearDiscoveryTimeout(){
        handler.removeCallbacks(discoveryTimeout);
    }

    /**
     * Fires when discovery and the notification descriptor write have not finished within 15
     * seconds. Only onDescriptorWrite and one discovery failure branch clear it.
     */
    private class DiscoveryTimeout implements Runnable{
        @Override
        public void run() {
            Lg.e("Ce blue_4","Found service timeout");
            internalDisConnect();
        }
    }

    // SDK connection states: 0 = disconnected, 1 = connected, 2 = connecting
    @Override
    public void connect(BluetoothDevice device) {
        super.connect(device);
        // The guard skips the call while a connect is in progress or the link is up, so a repeated
        // connect neither drops the current link nor opens a second gatt.
        if(device!=null && blueConnectState != K6_Action.RCVD.BLUE_CONNECTING &&
                blueConnectState != K6_Action.RCVD.BLUE_CONNECTED){
            Lg.e("BluetoothDevice connect:" + device);
            // Any earlier gatt is disconnected and closed first, so its late callbacks fail the
            // identity check in onConnectionStateChange.
            internalDisConnect();
			if(adapter == null){
				Lg.e("YAN_NULL_M","adapter_NULL can not connect!!");
				return ;
			}
            blueToothConnectStateChange(K6_Action.RCVD.BLUE_CONNECTING);
            // The alarm is armed before connectGatt, so a connect that never calls back still ends
            // in a disconnect.
            outTime();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // autoConnect false asks for a direct connection. On M and later the LE transport
                // is forced, which the mac path does not do.
                mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mBluetoothGatt = device.connectGatt(mContext, false, mGattCallback);
            }
        }else{
            Lg.e("This connection will not be executed, the current connection status："
                    +blueConnectState+"  The address of the connection Device address ："+device);

        }

    }

    @Override
    public void connect(String mac) {
        Lg.e("connect mac:" + mac);
        if(mac!=null && blueConnectState != K6_Action.RCVD.BLUE_CONNECTING &&
                blueConnectState != K6_Action.RCVD.BLUE_CONNECTED){
            internalDisConnect();
            Lg.e("liu", "Start the connection");
            if (adapter != null && mac != null) {

                blueToothConnectStateChange(K6_Action.RCVD.BLUE_CONNECTING);
                outTime();

                Lg.e("YAN_GATT","GATT第一次连接！！！");
                BluetoothDevice mBluetoothDevice = adapter.getRemoteDevice(mac);
                // The state was already set to connecting above, so it is reset to disconnected
                // before returning.
                if(mBluetoothDevice == null){
                    blueToothConnectStateChange(K6_Action.RCVD.BLUE_DISCONNECT);
                    Lg.e("YAN_GATT"," mBluetoothDevice is null ");
                    return;
                }

                // This path connects without choosing a transport.
                mBluetoothGatt = mBluetoothDevice.connectGatt(mContext, false, mGattCallback);
                Lg.e("YAN_GATT","connectGatt！！！");
                if(mBluetoothGatt == null){
                    Lg.e("YAN_GATT","mBluetoothGatt是空的！！！");
                }
            }else{
                Lg.e("YAN_NULL_M","adapter_NULL or mac_NULL");
            }
        }else{
            Lg.e("This connection will not be executed, the current connection status："
                    +blueConnectState+"  mac:"+mac);

        }

    }

    private boolean outTimeRegistered;

    /**
     * Arms an exact elapsed-time wakeup alarm that broadcasts connect_out_time to this object
     * after CONNECT_TIMEOUT. The same request code and an equal intent give the same
     * PendingIntent, so a new connect replaces the earlier alarm instead of adding one.
     */
    private void outTime() {
        Intent intent = new Intent("connect_out_time");
        AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        }
        // Before KitKat, set is already exact. From KitKat on, set may be batched, so setExact
        // keeps the timeout on time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+CONNECT_TIMEOUT, pendingIntent);
        }else{
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+CONNECT_TIMEOUT, pendingIntent);
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("connect_out_time");
            // The receiver is registered on the first connect only, and any exception it raises is
            // only printed.
            if (!outTimeRegistered) {
                mContext.registerReceiver(this, filter);
                outTimeRegistered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the connect_out_time broadcast sent by the alarm that outTime arms.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Lg.e("onReceive 连接超时 "+!mConnected);
        // The timeout does nothing once the link has connected. Otherwise the pending gatt is
        // disconnected and closed.
        if(!mConnected){
            internalDisConnect();
        }
    }

    /**
     * Disconnect requested by the caller. It drops and closes the gatt, then reports the
     * disconnected state even when no gatt existed.
     */
    @Override
    public void disConnect() {
        Lg.e("liu", "Disconnect");
        mConnected = false;
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            close();
        }
        blueToothConnectStateChange(K6_Action.RCVD.BLUE_DISCONNECT);
    }

    /**
     * Used on timeouts and failures. It reports disconnected before touching the gatt, and if a
     * gatt call throws it drops the reference so the next connect starts fresh.
     */
    public void internalDisConnect(){
        Lg.e("liu", "internalDisConnect");
        mConnected = false;
        blueToothConnectStateChange(K6_Action.RCVD.BLUE_DISCONNECT);
        if (adapter != null && mBluetoothGatt != null) {
            try {
                mBluetoothGatt.disconnect();
                close();
            } catch (Exception e) {
                e.printStackTrace();
                mBluetoothGatt = null;
            }
        }

    }

    @Override
    public void sendData(byte[] data) {
        // Rotating send. With three write characteristics and the index at 1, successive calls use
        // 2, 0, 1, 2.
        curWriteCharasIndex++;
        if(curWriteCharasIndex>=writeCharas.size()){
            curWriteCharasIndex =0;
        }
        sendData(curWriteCharasIndex,data);
    }
    @Override
    public void sendData(int characteristicIndex, byte[] data) {
        if(mConnected&& writeCharas.size()!=0 ){
            // An out-of-range index, such as -1, falls back to the rotating send instead of
            // failing. While the list is non-empty the rotation always yields a valid index, so
            // this does not loop.
            if(characteristicIndex<0 || characteristicIndex>=writeCharas.size()){
                sendData(data);
                return;
            }
            BluetoothGattCharacteristic chara = writeCharas.get(characteristicIndex);
            currentBytes = data;
            try
            {
                // Logging reads byte 5 as the packet type. A packet shorter than six bytes throws
                // here, and that exception is only printed, so the send still goes ahead.
                Lg.e("Sent data5："+ CEBC.byte2hex(currentBytes));
                Lg.e("Sent data5 type："+ currentBytes[5]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty packet is dropped without a success or failure report.
            if (currentBytes.length <= 0) {
                return;
            }
            writeDataToCharacteristic(chara, data);
        }else{
            Lg.e("CEBlueTooth4 SendFailed mConnected =" + mConnected + " writeCharas.size() =" + writeCharas.size() + " index =" + characteristicIndex + " bytes=" + Arrays.toString(data));
            // Before the link is up, or before any write characteristic is found, the packet is
            // reported as failed at once.
            dataSendFailed(data);
        }

    }

    /**
     * Releases the gatt client and clears the reference even when close throws, so later calls see
     * no gatt.
     */
    public void close() {
        Log.d("liu","close(), mBluetoothGatt = "+mBluetoothGatt);
        try
        {
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
            }
            mBluetoothGatt = null;

        } catch (Exception e) {
            e.printStackTrace();
            mBluetoothGatt = null;
        }
    }

    /**
     * Called from onMtuChanged, or directly from the connect callback when requestMtu throws. With
     * no gatt there is nothing to discover, so the link is torn down.
     */
    public void startServicesDiscovery() {
        Lg.e("liu", "Began to find services");
        if (mBluetoothGatt != null) {
            startDiscoveryTimeout();
            mBluetoothGatt.discoverServices();
        } else {
            internalDisConnect();
        }
    }

    /**
     * Refreshes the cached service list after a successful discovery.
     */
    public void getSupportedServices() {

        if (mBluetoothGattServices != null && mBluetoothGattServices.size() > 0) mBluetoothGattServices.clear();
        if (mBluetoothGatt != null)
            mBluetoothGattServices = mBluetoothGatt.getServices();
    }

    /**
     * Reads and notifications both end here. The current value is logged as hex and passed up
     * unchanged.
     */
    public void getCharacteristicValue(BluetoothGattCharacteristic characteristics) {
        if (adapter == null || mBluetoothGatt == null || characteristics == null) {
            return;
        }
        byte[] data = characteristics.getValue();
        characteristics.getUuid();
        receivedData = CEBC.byte2hex(data);
        Lg.e("Received data5: " + receivedData);
        blueToothReceiptData(data);
    }

    /**
     * Only queues the write. The outcome arrives later in onCharacteristicWrite.
     */
    public void writeDataToCharacteristic(final BluetoothGattCharacteristic characteristic, byte[] data) {

        if (adapter == null || mBluetoothGatt == null || characteristic == null) {
            return;
        }
        characteristic.setValue(data);

        mBluetoothGatt.writeCharacteristic(characteristic);
    }

    /**
     * setCharacteristicNotification only enables delivery inside Android. The descriptor write
     * below makes the device send notifications, and its completion in onDescriptorWrite finishes
     * the connect.
     */
    public void setNotificationForCharacteristic(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (adapter == null || mBluetoothGatt == null) {
            return;
        }

        if (!mBluetoothGatt.setCharacteristicNotification(characteristic, enabled)) {
            Log.e("------", "Setting proper notification status for characteristic failed!");
        }

        // Write the client characteristic configuration descriptor to enable or disable notifications
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (descriptor != null) {
            byte[] val = enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
            descriptor.setValue(val);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Each callback starts the next step, in this order: connection state, MTU changed, services
     * discovered, descriptor written.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Lg.e("外部："+String.format("%s != %s", gatt ==null?"null":gatt.getDevice(),mBluetoothGatt==null?"null":mBluetoothGatt.getDevice()));
            // Callbacks from a gatt other than the current one, such as one replaced by a newer
            // connect, are ignored.
            if (gatt != mBluetoothGatt) {
                Lg.e(String.format("%s != %s", gatt ==null?"null":gatt.getDevice(),mBluetoothGatt==null?"null":mBluetoothGatt.getDevice()));
                Lg.e("New_First!!!");
                return;
            }
            try
            {
                Lg.e("onConnectionStateChange： newState = " + newState + " status " + status);

                if (newState == BluetoothProfile.STATE_CONNECTED)
                {
                    // These two statuses on a connected state count as a failed connect. The gatt
                    // is not closed here, which leaves it to the next connect or to the timeout
                    // alarm.
                    if (status == 129 || status == 133)
                    {
                        mConnected = false;
                        blueToothConnectStateChange(K6_Action.RCVD.BLUE_DISCONNECT);
                    } else
                    {
                        mConnected = true;
                        try
                        {
                            // The result arrives in onMtuChanged, which starts discovery whether
                            // or not the request succeeded. The catch blocks start discovery
                            // directly if the call itself throws.
                            mBluetoothGatt.requestMtu(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Lg.e("blue_5", "requestMtu Exception");
                            startServicesDiscovery();
                        } catch (Error e) {
                            e.printStackTrace();
                            Lg.e("blue_5", "requestMtu Error:");
                            startServicesDiscovery();
                        }
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    blueToothConnectStateChange(K6_Action.RCVD.BLUE_DISCONNECT);
                    mConnected = false;
                    // On a nonzero status the gatt is closed here. A zero status leaves closing to
                    // disConnect or internalDisConnect, which close it themselves.
                    if ((status > 0) && (mBluetoothGatt != null))
                    {
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }
                } else {
                    mConnected = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Lg.e("blue_4","status="+status);
            // On success the characteristic lists are rebuilt and the notification descriptor is
            // written. The discovery timer keeps running until that write completes.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                getSupportedServices();
                processOldRWCharacteristic(mBluetoothGattServices);
            } else if((status==129 || status== 133)) {
                clearDiscoveryTimeout();
                internalDisConnect();
            } else {
                internalDisConnect();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                getCharacteristicValue(characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                // The result is reported for currentBytes, the last packet passed to sendData.
                dataSendSucceed(currentBytes);
            } else{
                dataSendFailed(currentBytes);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            getCharacteristicValue(characteristic);
        }

		@Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.e("qob", "onDescriptorWrite " + status);
            // The completion of any descriptor write, whatever its status, ends the connect
            // sequence and stops the discovery timer.
            clearDiscoveryTimeout();
            blueToothConnectStateChange(K6_Action.RCVD.BLUE_CONNECTED);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.e("qob", "onMtuChanged " + mtu);
            try {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Log.e("qob", "onMtuChanged SUCCESS" + mtu);
                    // The 3-byte ATT header is removed and the result is rounded down to a
                    // multiple of 20. A grant of 247 gives 244, then 240. A grant of 103 gives
                    // 100, which is at or below 100 and so falls back to 20. The result becomes
                    // the packet size in CEProtocolB.
                    MTU = mtu - 3;
                    MTU = MTU/20*20;
                    if(MTU<=100){
                        MTU = 20;
                    }
                    CEProtocolB.MTU = MTU;
                    Log.e("qob", "onMtuChanged CEProtocolB.MTU=" + CEProtocolB.MTU);
                } else{
                    Log.e("qob", "onMtuChanged fail" + mtu);

                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }


            startServicesDiscovery();
        }
    };

    /**
     * Static, so it is shared by all instances. A failed MTU exchange leaves both this value and
     * CEProtocolB.MTU at the last negotiated size.
     */
    private static int MTU = 23;

    /**
     * Only characteristics of the service whose UUID matches serviceUuid are kept. The write list
     * is rebuilt on every discovery, and the contains check skips duplicates.
     */
    private void processOldRWCharacteristic(List<BluetoothGattService> gattServices) {
        writeCharas.clear();
        if (gattServices == null) return;
        for (BluetoothGattService gattService : gattServices) {
            Log.i("YAN_UID",gattService.getUuid().toString());
            // Service UUIDs are compared case-insensitively. UUID.fromString throws if serviceUuid is
            // malformed.
            if (gattService.getUuid().toString().toUpperCase().equals(UUID.fromString(serviceUuid).toString().toUpperCase())) {
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    int charaProp = gattCharacteristic.getProperties();
                    Lg.e("charaProp = " + charaProp);
                    // This is exact equality, not a bit test. Only a characteristic whose sole
                    // property is notify goes to the read list, and one with notify plus write
                    // goes to the write list.
                    if (charaProp == BluetoothGattCharacteristic.PROPERTY_NOTIFY) {
                        setNotificationForCharacteristic(gattCharacteristic, true);
                        readCharas.add(gattCharacteristic);
                        Lg.e("发现的读特特征："+gattCharacteristic.getUuid().toString());
                    } else {
                        if(!writeCharas.contains(gattCharacteristic)){
                            writeCharas.add(gattCharacteristic);
                            Lg.e("发现的写特征："+gattCharacteristic.getUuid().toString());
                        }
                    }
                }
            }
        }
    }

}
