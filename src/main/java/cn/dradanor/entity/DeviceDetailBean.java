package cn.dradanor.entity;

/**
 * The server's detail of a device model.
 */
public class DeviceDetailBean {
    private int deviceId;
    private String previewUrl;

    public int getDeviceId() {
        return deviceId;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
