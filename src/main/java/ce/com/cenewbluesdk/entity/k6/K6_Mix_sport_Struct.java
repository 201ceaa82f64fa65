package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 混合运动: one workout recorded on the watch. Layout: the sport type of K6_MixSportType (1 byte), the start and
 * the end in seconds since 1970, the steps, the distance in metres and the calories (4 bytes each), the average
 * and the highest heart rate (1 byte each), the average and the highest speed in cm/s (2 bytes each).
 * The getters give the times in milliseconds and the speeds in m/s.
 * Frame: cmd 1, dataType 116, itemNumber workouts of 27 bytes, watch to app under RCVD_MIX_SPORT_DATA as an
 * ArrayList.
 */
public class K6_Mix_sport_Struct extends BaseData implements Serializable {

    private int sport_type;
    private int startTime;
    private int endTime;
    private int step;
    private int distance;
    private int calories;
    private int avgHr;
    private int maxHr;
    private int avgSpeed;
    private int maxSpeed;

    public K6_Mix_sport_Struct(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        sport_type = buffer.get() & 0xff;
        startTime = buffer.getInt();
        endTime = buffer.getInt();
        step = buffer.getInt();
        distance = buffer.getInt();
        calories = buffer.getInt();
        avgHr = buffer.get() & 0xff;
        maxHr = buffer.get() & 0xff;
        avgSpeed = buffer.getShort() & 0xffff;
        maxSpeed = buffer.getShort() & 0xffff;
    }

    /**
     * The workouts of a frame, one per 27 bytes.
     */
    public static ArrayList<K6_Mix_sport_Struct> parse(byte[] data) {
        ArrayList<K6_Mix_sport_Struct> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_Mix_sport_Struct(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    public static int getItemSize() {
        return 27;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).put((byte) sport_type)
                .putInt(startTime).putInt(endTime).putInt(step).putInt(distance).putInt(calories)
                .put((byte) avgHr).put((byte) maxHr).putShort((short) avgSpeed).putShort((short) maxSpeed).array();
    }

    public int getSport_type() {
        return sport_type;
    }

    public long getStartTime() {
        return startTime * 1000L;
    }

    public long getEndTime() {
        return endTime * 1000L;
    }

    public int getStep() {
        return step;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public float getAvgSpeed() {
        return avgSpeed / 100f;
    }

    public float getMaxSpeed() {
        return maxSpeed / 100f;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 116);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
