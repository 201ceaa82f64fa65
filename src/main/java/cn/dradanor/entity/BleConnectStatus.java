package cn.dradanor.entity;

/**
 * The header of the home and device tabs: bound device, connection, battery.
 */
public class BleConnectStatus {
    public boolean hasDevice;
    public String title;
    /**
     * 1 connected, anything else not.
     */
    public int status;
    public int battNum;
    public boolean isBleSwitchOpen;
    public int customerID;
}
