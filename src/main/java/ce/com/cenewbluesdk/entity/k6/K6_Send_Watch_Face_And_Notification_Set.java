package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 表盘和通知显示: the index of the watch face shown and the switch of notifications on the watch, one byte each.
 * Frame: cmd 1, dataType 109, one item of 2 bytes; the app sets it and the watch reports it under
 * RCVD_WATCH_FACE_AND_NOTIFICATION_SET.
 */
public class K6_Send_Watch_Face_And_Notification_Set extends BaseData implements Serializable {

    private int watch_face;
    private int notification;

    public K6_Send_Watch_Face_And_Notification_Set(int watch_face, int notification) {
        this.watch_face = watch_face;
        this.notification = notification;
    }

    public K6_Send_Watch_Face_And_Notification_Set(byte[] data) {
        this(data[0] & 0xff, data[1] & 0xff);
    }

    public static int getItemSize() {
        return 2;
    }

    public byte[] getBytes() {
        return new byte[]{(byte) watch_face, (byte) notification};
    }

    public int getWatch_face() {
        return watch_face;
    }

    public int getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "watch_face=" + watch_face + " notification=" + notification;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 109);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
