package cn.ralravik;

import cn.ralravik.util.UriSharedPreferenceUtils;

/**
 * The watch as the main process sees it: the link's state, as the Bluetooth process's
 * BlueToothHandler last shared it (K6_Action.RCVD.BLUE_DISCONNECT, BLUE_CONNECTED or
 * BLUE_CONNECTING).
 */
public class K6DevManager {

    public int getDevConnState() {
        return UriSharedPreferenceUtils.getkey_connect_states();
    }
}
