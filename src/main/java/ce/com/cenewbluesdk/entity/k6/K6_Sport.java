package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 计步: the steps of one period of the day, its start in seconds since 1970, the steps, the distance in metres
 * and the calories, 4 bytes each. Frame: cmd 1, dataType 112, itemNumber records of 16 bytes, watch to app
 * under RCVD_SPORT_DATA as an ArrayList.
 */
public class K6_Sport extends BaseData implements Serializable {

    private int starTime;
    private int walkSteps;
    private int distance;
    private int calories;

    public K6_Sport() {
    }

    public K6_Sport(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        starTime = buffer.getInt();
        walkSteps = buffer.getInt();
        distance = buffer.getInt();
        calories = buffer.getInt();
    }

    /**
     * The records of a frame, one per 16 bytes.
     */
    public static ArrayList<K6_Sport> parse(byte[] data) {
        ArrayList<K6_Sport> list = new ArrayList<>();
        for (int i = 0; i + getItemSize() <= data.length; i += getItemSize()) {
            list.add(new K6_Sport(Arrays.copyOfRange(data, i, i + getItemSize())));
        }
        return list;
    }

    public static int getItemSize() {
        return 16;
    }

    public byte[] getBytes() {
        return ByteBuffer.allocate(getItemSize()).order(ByteOrder.LITTLE_ENDIAN).putInt(starTime).putInt(walkSteps)
                .putInt(distance).putInt(calories).array();
    }

    public int getStarTime() {
        return starTime;
    }

    public void setStarTime(int starTime) {
        this.starTime = starTime;
    }

    public int getWalkSteps() {
        return walkSteps;
    }

    public void setWalkSteps(int walkSteps) {
        this.walkSteps = walkSteps;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 112);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
