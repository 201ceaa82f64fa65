package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 手机运动: a workout the phone leads, for the watch to show: the state (1 start, 2 pause, 3 resume, 4 stop) and
 * the sport type, one byte each, then the seconds so far, the distance in metres and the calories, 4 bytes
 * each. Frame: cmd 1, dataType 120, one item of 14 bytes, app to watch; the watch answers with
 * K6_ExerciseState.
 */
public class K6_SEND_APP_SPORT_STRUCT extends BaseData implements Serializable {

    private int state;
    private int sportType;
    private int duration;
    private int distance;
    private int calories;

    public K6_SEND_APP_SPORT_STRUCT(int state, int sportType, int duration, int distance, int calories) {
        this.state = state;
        this.sportType = sportType;
        this.duration = duration;
        this.distance = distance;
        this.calories = calories;
    }

    public K6_SEND_APP_SPORT_STRUCT(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        state = buffer.get() & 0xff;
        sportType = buffer.get() & 0xff;
        duration = buffer.getInt();
        distance = buffer.getInt();
        calories = buffer.getInt();
    }

    public static int getItemSize() {
        return 14;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).put((byte) state).put((byte) sportType)
                .putInt(duration).putInt(distance).putInt(calories).array();
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 120);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
