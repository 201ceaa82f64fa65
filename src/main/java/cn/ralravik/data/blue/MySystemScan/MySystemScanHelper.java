package cn.ralravik.data.blue.MySystemScan;

/**
 * Helper for the system's Bluetooth scan, whose results BlueToothService.onStartCommand takes. The
 * service holds one field of this type and calls none of its members.
 */
public class MySystemScanHelper {
}
