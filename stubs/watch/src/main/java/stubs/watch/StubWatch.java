package stubs.watch;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FIND_PHONE_OR_DEVICE;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HR_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_MUSIC_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_BP;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_ECG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WATCH_FACE_INFO_CMD2;
import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.queue.CEProtocolB;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the watch, on the test class path only: not the real device. Behind Robolectric's
 * Bluetooth shadows it advertises (service 0xF618, manufacturer data that K6ManufacturerInfo reads),
 * accepts the GATT connection, decodes each frame the app writes with the project's CEProtocolB,
 * records it, and answers: pairing, device info and battery, the settings it was last sent, the
 * records a test gives it, measurements, its custom face's settings, file transfers (firmware, which
 * it then reports as its version, and watch faces); its own commands
 * (music, camera, find-phone, or any frame) go out when a test calls them. Answers are posted to the main looper, so a
 * test idles the looper to let them arrive.
 */
public class StubWatch {

    public static final String ADDRESS = "C0:00:00:00:F6:18";
    private static final UUID WRITE_UUID = UUID.fromString("0000f619-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY_UUID = UUID.fromString("0000f61a-0000-1000-8000-00805f9b34fb");
    private static final UUID CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CEProtocolB protocolB = new CEProtocolB();
    private final List<CEDevData> commands = new ArrayList<>();
    private final Map<Integer, CEDevData> settings = new LinkedHashMap<>();
    private final List<CEDevData> records = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private ByteArrayOutputStream file;
    private int fileSize;
    private byte[] receivedFile;

    private static final String FIRMWARE = "STAND-IN FIRMWARE ";
    /** The settings the watch reports on sync: time format, units, alarms, reminders, switches, contacts. */
    private static final List<Integer> REPORTED = Arrays.asList(101, 103, 104, 106, 107, 109, 126, 127,
            128, 129, 130, 136, CEDevK6Proxy.DATA_TYPE_CONTACTS);
    /** The data type of the records of each measurement: heart rate, ECG, blood pressure, blood oxygen. */
    private static final int[] MEASURED = {114, 125, 124, 123};

    /**
     * What the watch reports when asked for its device info, which the app asks on each connection:
     * K6_DevInfoStruct's bytes (customer 3, hardware 26, firmware 6.3.0, which needs no forced
     * update), battery, features.
     */
    public byte[] devInfo = {3, 0, 0x1A, 0, 6, 3, 0};
    public int battery = 80;
    public int functions = 0x1F;
    /**
     * How the watch draws its custom face (K6_DATA_TYPE_WATCH_FACE_INFO_CMD2's bytes): time above,
     * the date above it, the steps below it, white; a custom face file it takes sets it anew.
     */
    public byte[] faceInfo = {0, 1, 8, -1, -1};

    /**
     * Turns Bluetooth on and makes the watch visible at address, named name, with manufacturer id
     * pid and the two bytes of model (which K6ManufacturerInfo shows as four hex digits).
     */
    public static StubWatch start(String address, String name, int pid, int model) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        StubWatch watch = new StubWatch(adapter.getRemoteDevice(address), name);
        byte[] nameBytes = name.getBytes();
        byte[] ad = new byte[3 + 4 + 6 + 2 + nameBytes.length];
        int i = 0;
        ad[i++] = 2; ad[i++] = 0x01; ad[i++] = 0x06;
        ad[i++] = 3; ad[i++] = 0x03; ad[i++] = 0x18; ad[i++] = (byte) 0xF6;
        ad[i++] = 5; ad[i++] = (byte) 0xFF; ad[i++] = (byte) pid; ad[i++] = (byte) (pid >> 8);
        ad[i++] = (byte) model; ad[i++] = (byte) (model >> 8);
        ad[i++] = (byte) (nameBytes.length + 1); ad[i++] = 0x09;
        System.arraycopy(nameBytes, 0, ad, i, nameBytes.length);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(watch.device, ScanRecord.parseFromBytes(ad), -50, System.nanoTime()));
        return watch;
    }

    public static StubWatch start() {
        return start(ADDRESS, "K6 Watch", 5, 0x1A2B);
    }

    private StubWatch(BluetoothDevice device, String name) {
        this.device = device;
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /**
     * Every frame the app wrote, in order.
     */
    public List<CEDevData> getCommands() {
        return commands;
    }

    /**
     * The last frame of dataType the app wrote, or null.
     */
    public CEDevData lastCommand(int dataType) {
        for (int i = commands.size() - 1; i >= 0; i--) {
            if (commands.get(i).getDataType() == dataType) return commands.get(i);
        }
        return null;
    }

    /**
     * The bytes of the last file (firmware or watch face) sent whole.
     */
    public byte[] getReceivedFile() {
        return receivedFile;
    }

    /**
     * A record the watch sends on the next sync, or on the next measurement of its kind. A
     * K6_HeartStruct goes as the day's reading; a workout's reading is a frame with data type 115.
     */
    public void addRecord(BaseData record) {
        records.add(record.toCEDevData());
    }

    public void addRecord(CEDevData record) {
        records.add(record);
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /**
     * The watch drops the link.
     */
    public void disconnect() {
        shadowOf(gatt).notifyDisconnection(device.getAddress());
    }

    /**
     * Sends a frame of the watch's own to the app.
     */
    public void send(CEDevData devData) {
        handler.post(() -> {
            if (!isConnected()) return;
            for (byte[] packet : CEProtocolB.getSendPackets(devData)) {
                notify.setValue(packet);
                app.onCharacteristicChanged(gatt, notify);
            }
        });
    }

    public void send(BaseData data) {
        send(data.toCEDevData());
    }

    /**
     * The shutter of the watch's camera screen.
     */
    public void takePhoto() {
        send(CEDevK6Proxy.DATA_TYPE_PHOTO, new byte[]{1});
    }

    /**
     * Starts (1) or stops (0) the phone's ringing.
     */
    public void findPhone(int onoff) {
        send(new K6_DATA_TYPE_FIND_PHONE_OR_DEVICE(onoff));
    }

    /**
     * A music command: 7 asks for the track name, 8 and 9 turn the volume up and down, 10 asks for
     * the volume, the others are player keys.
     */
    public void musicControl(int cmd) {
        send(new K6_DATA_TYPE_MUSIC_CONTROL(cmd, null));
    }

    public void send(int dataType, byte[] data) {
        CEDevData devData = new CEDevData(1, dataType);
        devData.setData(data);
        devData.setItemL(data.length);
        devData.setItemNumber(1);
        send(devData);
    }

    private void accept(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString(CEDevK6Proxy.SERVICE_UUID), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                CEDevData frame = protocolB.receive(characteristic.getValue());
                app.onCharacteristicWrite(g, characteristic, status);
                if (frame != null) {
                    commands.add(frame);
                    handler.post(() -> answer(frame));
                }
            }
        });
        handler.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /**
     * A frame without data asks; one with data sets, and the watch keeps it to report on sync.
     */
    private void answer(CEDevData frame) {
        int dataType = frame.getDataType();
        byte[] data = frame.getData();
        if (dataType == CEDevK6Proxy.DATA_TYPE_OTA || dataType == CEDevK6Proxy.DATA_TYPE_WATCH_FACE) {
            receiveFile(dataType, data);
        } else if (data.length == 0) {
            answerRequest(dataType);
        } else if (dataType == 122) {
            measure(new K6_DATA_TYPE_HR_CONTROL(data));
        } else if (REPORTED.contains(dataType)) {
            settings.put(dataType, frame);
        }
    }

    private void answerRequest(int dataType) {
        if (dataType == CEDevK6Proxy.DATA_TYPE_PAIR) {
            send(dataType, new byte[]{1});
        } else if (dataType == 110) {
            send(dataType, devInfo);
            send(CEDevK6Proxy.DATA_TYPE_BATTERY, new byte[]{(byte) battery});
            send(22, ByteUtil.intToByte(functions));
        } else if (dataType == 132) {
            send(new K6_DATA_TYPE_WATCH_FACE_INFO_CMD2(faceInfo));
        } else if (dataType == CEDevK6Proxy.DATA_TYPE_DEV_SYNC) {
            for (CEDevData setting : settings.values()) send(setting);
            for (CEDevData record : records) send(record);
            records.clear();
            send(dataType, new byte[]{1});
        }
    }

    /**
     * A started measurement sends the records of its kind, then its end (a reading with time 0,
     * and the control with state 0); a stopped one only the control.
     */
    private void measure(K6_DATA_TYPE_HR_CONTROL control) {
        if (control.controlState == 1) {
            int dataType = MEASURED[control.controlType];
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getDataType() == dataType) send(records.remove(i--));
            }
            if (control.controlType == 1) send(new K6_DATA_TYPE_REAL_ECG(0, 0, 0).toCEDevData());
            if (control.controlType == 2) send(new K6_DATA_TYPE_REAL_BP(0, 0, 0).toCEDevData());
            if (control.controlType == 3) send(new K6_DATA_TYPE_REAL_O2(0, 0).toCEDevData());
        }
        send(new K6_DATA_TYPE_HR_CONTROL(0, control.controlType).toCEDevData());
    }

    /**
     * The watch runs what it took: stand-in firmware names its version ("STAND-IN FIRMWARE
     * customer.hardware.code.picture.font"), which the device info reports from then on; a custom
     * face starts with its settings (time position, above, below, colour), which the face info
     * reports; a face of the server's list is shown as it is.
     */
    private void install(int dataType) {
        String text = new String(receivedFile, StandardCharsets.ISO_8859_1);
        if (dataType == CEDevK6Proxy.DATA_TYPE_OTA && text.startsWith(FIRMWARE)) {
            String[] v = text.substring(FIRMWARE.length()).trim().split("\\.");
            int customer = Integer.parseInt(v[0]);
            int hardware = Integer.parseInt(v[1]);
            devInfo = new byte[]{(byte) customer, (byte) (customer >> 8), (byte) hardware, (byte) (hardware >> 8),
                    (byte) Integer.parseInt(v[2]), (byte) Integer.parseInt(v[3]), (byte) Integer.parseInt(v[4])};
        } else if (dataType == CEDevK6Proxy.DATA_TYPE_WATCH_FACE && !text.startsWith("STAND-IN WATCH FACE")
                && receivedFile.length >= faceInfo.length) {
            faceInfo = Arrays.copyOf(receivedFile, faceInfo.length);
        }
    }

    /**
     * [1, size] starts a file, [2, offset, bytes] adds to it; each is answered with the count of
     * bytes held.
     */
    private void receiveFile(int dataType, byte[] data) {
        if (data.length >= 5 && data[0] == 1) {
            file = new ByteArrayOutputStream();
            fileSize = ByteUtil.byteToInt(new byte[]{data[1], data[2], data[3], data[4]});
        } else if (file != null && data.length >= 5 && data[0] == 2) {
            file.write(data, 5, data.length - 5);
        } else {
            return;
        }
        if (file.size() >= fileSize) {
            receivedFile = file.toByteArray();
            install(dataType);
        }
        send(dataType, ByteUtil.intToByte(file.size()));
    }
}
