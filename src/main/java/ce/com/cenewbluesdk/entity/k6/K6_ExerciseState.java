package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 运动状态: the workout running on the watch, for the phone to take over: its start in seconds since 1970, the
 * seconds so far and its value (distance in metres), 4 bytes each. Frame: cmd 1, dataType 121, one item of
 * 12 bytes, watch to app under RCVD_APP_SPORT.
 */
public class K6_ExerciseState extends BaseData implements Serializable {

    private int startTime;
    private int totalTime;
    private int value;

    public K6_ExerciseState(int startTime, int totalTime, int value) {
        this.startTime = startTime;
        this.totalTime = totalTime;
        this.value = value;
    }

    public K6_ExerciseState(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        startTime = buffer.getInt();
        totalTime = buffer.getInt();
        value = buffer.getInt();
    }

    public static int getItemSize() {
        return 12;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putInt(startTime).putInt(totalTime).putInt(value).array();
    }

    public int getStartTime() {
        return startTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getValue() {
        return value;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 121);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
