package ce.com.cenewbluesdk.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;

import ce.com.cenewbluesdk.entity.k6.K6_Action;

/**
 * The link to one watch. A subclass opens the connection and writes packets; this base keeps the
 * connection state (0 disconnected, 1 connected, 2 connecting) and hands every state change,
 * received packet and write result to its listener. It is a receiver so that a subclass can arm a
 * connect timeout broadcast.
 */
public abstract class CEBlueToothBase extends BroadcastReceiver {

    public interface BlueToothListener {
        void connectStateChange(int state);

        void receiptData(byte[] data);

        void sendResult(boolean succeed);
    }

    protected int blueConnectState = K6_Action.RCVD.BLUE_DISCONNECT;
    private BlueToothListener listener;

    public void setBlueToothListener(BlueToothListener listener) {
        this.listener = listener;
    }

    public int getBlueConnectState() {
        return blueConnectState;
    }

    /**
     * Nothing is kept here; a subclass opens the connection.
     */
    public void connect(BluetoothDevice device) {
    }

    public abstract void connect(String mac);

    public abstract void disConnect();

    public abstract void sendData(byte[] data);

    public abstract void sendData(int characteristicIndex, byte[] data);

    /**
     * Only a change of state is passed on.
     */
    protected void blueToothConnectStateChange(int state) {
        if (state == blueConnectState) return;
        blueConnectState = state;
        if (listener != null) listener.connectStateChange(state);
    }

    protected void blueToothReceiptData(byte[] data) {
        if (listener != null && data != null) listener.receiptData(data);
    }

    protected void dataSendSucceed(byte[] data) {
        if (listener != null) listener.sendResult(true);
    }

    protected void dataSendFailed(byte[] data) {
        if (listener != null) listener.sendResult(false);
    }
}
