/*
 * Recognises a K6 device from its advertising data: parse accepts a scan record only when it lists
 * exactly one service UUID equal to the proxy's and carries a single two-byte manufacturer entry.
 * It returns that entry's key as pid and its payload as a four-digit uppercase hex name, or null
 * for any other record.
 */
package ce.com.cenewbluesdk.scan;

import android.os.ParcelUuid;
import android.util.SparseArray;

import ce.com.cenewbluesdk.proxy.CEDevK6Proxy;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.util.List;

public class K6ManufacturerInfo {
    public final int pid;
    public final String name;


    public static K6ManufacturerInfo parse(List<ParcelUuid> uuids, SparseArray<byte[]> manufacturerData) {
        int pid;
        byte[] data;

        if (uuids == null || uuids.size() != 1 || !CEDevK6Proxy.SERVICE_UUID.equals(uuids.get(0).toString())) {
            return null;
        }
        if (manufacturerData.size() != 1) {
            return null;
        }
        pid = manufacturerData.keyAt(0);
        data = manufacturerData.get(pid);
        if (data.length != 2) {
            return null;
        }

        int value = ByteUtil.byte2ToInt(data);
        String hex = Integer.toHexString(value);
        // Left-pads short hex to four digits; for example a value of 26 gives "1a", which becomes
        // "001A".
        if (hex.length() < 4) {
            StringBuilder sb = new StringBuilder(hex);
            for (int i = hex.length(); i < 4; i++) {
                sb.insert(0, "0");
                hex = sb.toString();
            }
        }
        return new K6ManufacturerInfo(pid, hex.toUpperCase());
    }

    K6ManufacturerInfo(int pid, String name) {
        this.pid = pid;
        this.name = name;
    }

}
