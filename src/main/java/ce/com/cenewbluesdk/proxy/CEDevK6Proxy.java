package ce.com.cenewbluesdk.proxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ce.com.cenewbluesdk.bluetooth.CEBlueToothBase;
import ce.com.cenewbluesdk.bluetooth.CEBlueTooth_5;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.entity.k6.K6_Action;
import ce.com.cenewbluesdk.proxy.k6AnalysisDevData.K6AnalysiDevManager;
import ce.com.cenewbluesdk.queue.CEProtocolB;
import ce.com.cenewbluesdk.uitl.ByteUtil;
import ce.com.cenewbluesdk.uitl.Lg;

import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.LinkedList;

/**
 * The K6 watch: connects it, frames what the send helper gives through CEProtocolB, writes the
 * packets one at a time, and hands the frames received to the analysis manager. Everything the
 * app must hear goes to its handler as a Message whose what is the hashCode of a K6_Action name.
 */
public class CEDevK6Proxy implements CEBlueToothBase.BlueToothListener {

    /**
     * The GATT service of the watch: one notify characteristic for the watch's packets, the others
     * written.
     */
    public static final String SERVICE_UUID = "0000f618-0000-1000-8000-00805f9b34fb";

    /**
     * Data types of the frames that carry no K6 struct. A frame without data asks the watch for
     * the data of its type.
     */
    public static final int DATA_TYPE_PAIR = 170;
    public static final int DATA_TYPE_BATTERY = 171;
    public static final int DATA_TYPE_DEV_SYNC = 172;
    public static final int DATA_TYPE_DATA_SWITCH = 173;
    public static final int DATA_TYPE_PHOTO = 174;
    public static final int DATA_TYPE_RESTART = 175;
    public static final int DATA_TYPE_PHONE_CONTROL = 176;
    public static final int DATA_TYPE_CONTACTS = 177;
    public static final int DATA_TYPE_WATCH_FACE = 131;
    public static final int DATA_TYPE_OTA = 202;

    /** A file goes to the watch in chunks of this many bytes, each one answered. */
    public static final int FILE_CHUNK = 1024;

    private final CEBlueToothBase blueTooth;
    private final CEProtocolB protocolB = new CEProtocolB();
    private final K6SendDataManager sendHelper;
    private final K6AnalysiDevManager analysiDevManager;
    private final SharedPreferences preferences;
    private final Handler sendHandler = new Handler(Looper.getMainLooper());
    private Handler handler;

    /** Packets waiting to be written; a frame's last packet carries its send key. */
    private final LinkedList<byte[]> packets = new LinkedList<>();
    private final LinkedList<String> packetKeys = new LinkedList<>();
    private boolean writing;

    private int fileDataType;
    private String fileProgressAction;
    private byte[] file;
    private int fileProgress;

    public CEDevK6Proxy(Context context) {
        preferences = context.getSharedPreferences("ce_k6_proxy", Context.MODE_PRIVATE);
        blueTooth = new CEBlueTooth_5(context, SERVICE_UUID);
        blueTooth.setBlueToothListener(this);
        sendHelper = new K6SendDataManager(this);
        analysiDevManager = new K6AnalysiDevManager(this);
    }

    public static void lge(String msg) {
        Lg.e("k6", msg);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void sendMessage(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * what is action.hashCode(); an Integer also rides in arg1, anything Serializable in the data
     * bundle under "data".
     */
    public Message createMessage(String action, Object data) {
        Message msg = Message.obtain();
        msg.what = action.hashCode();
        if (data instanceof Integer) {
            msg.arg1 = (Integer) data;
        }
        if (data instanceof Serializable) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) data);
            msg.setData(bundle);
        }
        return msg;
    }

    public IK6SendDataManager getSendHelper() {
        return sendHelper;
    }

    public IK6AnalysiDevRcvDataManager getK6AnalysiDevManager() {
        return analysiDevManager;
    }

    public boolean isConnectOK() {
        return blueTooth.getBlueConnectState() == K6_Action.RCVD.BLUE_CONNECTED;
    }

    public void connectDev(String mac) {
        blueTooth.connect(mac);
    }

    public void disConnect() {
        blueTooth.disConnect();
    }

    /**
     * The address that reConnectDirect connects to; an empty one forgets the watch.
     */
    public void setBlueAddress(String address) {
        preferences.edit().putString("blue_address", address).apply();
    }

    public void reConnectDirect() {
        String address = preferences.getString("blue_address", "");
        if (!address.isEmpty()) {
            blueTooth.connect(address);
        }
    }

    /**
     * Asks the watch to pair; it answers with RCVD_dealPairFinish_k6.
     */
    public void startPair() {
        sendData(new CEDevData(1, DATA_TYPE_PAIR), K6_Action.SEND_R.SEND_PAIR_FINISH);
    }

    /**
     * Queues the packets of one frame. key, a K6_Action.SEND_R name or null, gets the send result.
     */
    void sendData(CEDevData devData, String key) {
        int count = 0;
        for (byte[] packet : CEProtocolB.getSendPackets(devData)) {
            packets.add(packet);
            packetKeys.add(null);
            count++;
        }
        packetKeys.set(packetKeys.size() - 1, key);
        lge("send data type " + devData.getDataType() + " in " + count + " packets");
        if (!writing) {
            writeNext();
        }
    }

    private void writeNext() {
        writing = !packets.isEmpty();
        if (writing) {
            blueTooth.sendData(packets.peek());
        }
    }

    /**
     * The link's callbacks come on its own thread; the proxy takes them on the main looper, where
     * the next packet is written once the last write has returned. A failed write drops the rest
     * of its frame.
     */
    @Override
    public void sendResult(boolean succeed) {
        sendHandler.post(() -> written(succeed));
    }

    private void written(boolean succeed) {
        if (packets.isEmpty()) return;
        packets.poll();
        String key = packetKeys.poll();
        while (!succeed && key == null && !packets.isEmpty()) {
            packets.poll();
            key = packetKeys.poll();
        }
        if (key != null) {
            sendHelper.sendResult(key, succeed);
        }
        writeNext();
    }

    @Override
    public void receiptData(byte[] data) {
        sendHandler.post(() -> {
            CEDevData devData = protocolB.receive(data);
            if (devData != null) {
                analysiDevManager.processCEDevData(devData);
            }
        });
    }

    /**
     * A dropped link fails the frames still queued and ends a file transfer.
     */
    @Override
    public void connectStateChange(int state) {
        sendHandler.post(() -> {
            if (state == K6_Action.RCVD.BLUE_DISCONNECT) {
                protocolB.reset();
                file = null;
                while (!packets.isEmpty()) {
                    written(false);
                }
            }
            sendMessage(createMessage(K6_Action.RCVD.RCVD_BLUE_CONNECT_STATE_CHANGE, state));
            analysiDevManager.dataResult(K6_Action.RCVD.RCVD_BLUE_CONNECT_STATE_CHANGE, state);
        });
    }

    /**
     * Sends a firmware file, named by "url" in the JSON, with progress in RCVD_OTA_PROGRESS_k6.
     */
    public void startOta(String json) {
        startFile(json, "url", DATA_TYPE_OTA, K6_Action.RCVD.RCVD_OTA_PROGRESS);
    }

    /**
     * Sends a watch face file, named by "filePath" in the JSON, with progress in
     * RCVD_BLE_FILE_DOWNLOAD_PROGRESS.
     */
    public void startFileTrans(String json) {
        startFile(json, "filePath", DATA_TYPE_WATCH_FACE, K6_Action.RCVD.RCVD_BLE_FILE_DOWNLOAD_PROGRESS);
    }

    /**
     * A file goes as a start frame [1, size] and chunk frames [2, offset, bytes]; the watch answers
     * each with the count of bytes it holds, and the next chunk starts there.
     */
    private void startFile(String json, String pathKey, int dataType, String progressAction) {
        try {
            file = Files.readAllBytes(new File(new JSONObject(json).getString(pathKey)).toPath());
        } catch (Exception e) {
            lge("file transfer not started: " + e);
            return;
        }
        fileDataType = dataType;
        fileProgressAction = progressAction;
        fileProgress = -1;
        byte[] start = new byte[5];
        start[0] = 1;
        System.arraycopy(ByteUtil.intToByte(file.length), 0, start, 1, 4);
        sendFileFrame(start);
    }

    public void dealOtaData(byte[] value) {
        dealFileAnswer(DATA_TYPE_OTA, value);
    }

    public void dealFileData(byte[] value) {
        dealFileAnswer(DATA_TYPE_WATCH_FACE, value);
    }

    private void dealFileAnswer(int dataType, byte[] value) {
        if (file == null || dataType != fileDataType || value.length < 4) {
            return;
        }
        int offset = ByteUtil.byteToInt(value);
        int progress = file.length == 0 ? 100 : (int) (offset * 100L / file.length);
        if (progress != fileProgress) {
            fileProgress = progress;
            sendMessage(createMessage(fileProgressAction, progress));
        }
        if (offset >= file.length) {
            file = null;
            return;
        }
        int length = Math.min(FILE_CHUNK, file.length - offset);
        byte[] chunk = new byte[5 + length];
        chunk[0] = 2;
        System.arraycopy(ByteUtil.intToByte(offset), 0, chunk, 1, 4);
        System.arraycopy(file, offset, chunk, 5, length);
        sendFileFrame(chunk);
    }

    private void sendFileFrame(byte[] data) {
        CEDevData devData = new CEDevData(1, fileDataType);
        devData.setData(data);
        devData.setItemL(data.length);
        devData.setItemNumber(1);
        sendData(devData, null);
    }
}
