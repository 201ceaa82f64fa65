package ce.com.cenewbluesdk.scan;

import android.bluetooth.le.ScanResult;

/**
 * Scans for watches and reports each advertisement found.
 */
public abstract class CEScanDevBase {

    public interface FindBlueTooth5 {
        /**
         * code is 0 for a result, or the scan's error code with a null result.
         */
        void findDev(int code, ScanResult result);
    }

    protected final FindBlueTooth5 findBlueTooth;

    protected CEScanDevBase(FindBlueTooth5 findBlueTooth) {
        this.findBlueTooth = findBlueTooth;
    }

    public abstract void startScan();

    public abstract void stopScan();
}
