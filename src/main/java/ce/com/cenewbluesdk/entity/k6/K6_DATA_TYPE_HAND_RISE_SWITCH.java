package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 抬腕亮屏: the switch, the hand the watch is worn on (0 left, 1 right), how many seconds the screen stays lit,
 * and the hours the gesture works from and to, one byte each. Frame: cmd 1, dataType 126, one item of 5 bytes;
 * the app sets it and the watch reports it under RCVD_K6_DATA_TYPE_HAND_RISE_SWITCH.
 */
public class K6_DATA_TYPE_HAND_RISE_SWITCH extends BaseData implements Serializable {

    private int onoff;
    private int hand;
    private int bright_time;
    private int start_hour;
    private int end_hour;

    public K6_DATA_TYPE_HAND_RISE_SWITCH(int onoff, int hand, int bright_time, int start_hour, int end_hour) {
        this.onoff = onoff;
        this.hand = hand;
        this.bright_time = bright_time;
        this.start_hour = start_hour;
        this.end_hour = end_hour;
    }

    public K6_DATA_TYPE_HAND_RISE_SWITCH(byte[] data) {
        this(data[0] & 0xff, data[1] & 0xff, data[2] & 0xff, data[3] & 0xff, data[4] & 0xff);
    }

    public static int getItemSize() {
        return 5;
    }

    public byte[] getBytes() {
        return new byte[]{(byte) onoff, (byte) hand, (byte) bright_time, (byte) start_hour, (byte) end_hour};
    }

    public int getOnoff() {
        return onoff;
    }

    public void setOnoff(int onoff) {
        this.onoff = onoff;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getBright_time() {
        return bright_time;
    }

    public void setBright_time(int bright_time) {
        this.bright_time = bright_time;
    }

    public int getStart_hour() {
        return start_hour;
    }

    public void setStart_hour(int start_hour) {
        this.start_hour = start_hour;
    }

    public int getEnd_hour() {
        return end_hour;
    }

    public void setEnd_hour(int end_hour) {
        this.end_hour = end_hour;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 126);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
