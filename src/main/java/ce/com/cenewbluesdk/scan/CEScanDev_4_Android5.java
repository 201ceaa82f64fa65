/*
 * Runs an unfiltered, low-latency BLE scan through the adapter's BluetoothLeScanner and passes
 * every result, single or batched, to the base class's listener with code 0. A failed scan is
 * logged and reported as its error code with a null result. stopScan only has an effect after a
 * startScan that found Bluetooth on, because it stops the scanner kept from that start.
 */
package ce.com.cenewbluesdk.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import ce.com.cenewbluesdk.uitl.Lg;

import java.util.List;

/**
 * BLE scan through BluetoothLeScanner (Android 5 and later).
 */
public class CEScanDev_4_Android5 extends CEScanDevBase {

    private final BluetoothAdapter adapter;
    private BluetoothLeScanner scanner;

    /**
     * One callback instance serves both start and stop, because stopScan has to pass the same
     * object the scan was started with.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            findBlueTooth.findDev(0, result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                findBlueTooth.findDev(0, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Lg.e("scan failed " + errorCode);
            findBlueTooth.findDev(errorCode, null);
        }
    };

    public CEScanDev_4_Android5(Context context, FindBlueTooth5 findBlueTooth) {
        super(findBlueTooth);
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * Does nothing while Bluetooth is off.
     */
    @Override
    public void startScan() {
        if (adapter == null || !adapter.isEnabled()) {
            Lg.e("scan not started: Bluetooth is off");
            return;
        }
        // The scanner is fetched again on each start rather than once in the constructor.
        scanner = adapter.getBluetoothLeScanner();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(null, settings, scanCallback);
    }

    @Override
    public void stopScan() {
        // scanner is only set once adapter has passed the null check, so adapter is not null here;
        // the stop call is skipped while Bluetooth is off.
        if (scanner != null && adapter.isEnabled()) {
            scanner.stopScan(scanCallback);
        }
        // The scanner is cleared in either case, so a second stopScan does nothing until the next
        // start.
        scanner = null;
    }
}
