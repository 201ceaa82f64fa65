/*
 * Packs five goal values into a fixed 16-byte payload and wraps it as a one-item CEDevData for
 * sending. The constructor converts each int once, and getBytes and toCEDevData then read those
 * arrays.
 */
package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;
import ce.com.cenewbluesdk.uitl.ByteUtil;

import java.io.Serializable;

public class K6_SendGoal extends BaseData implements Serializable {

    private byte[] step;//步数目标
    private byte[] distance;
    private byte[] calories;
    private byte[] sleep;//睡眠目标
    private byte[] duration;

    /**
     * getBytes copies four bytes each for step, distance and calories but only two bytes each for
     * sleep and duration.
     */
    public K6_SendGoal(int step, int distance, int calories, int sleep, int duration) {
        this.step = ByteUtil.intToByte(step);
        this.distance = ByteUtil.intToByte(distance);
        this.calories = ByteUtil.intToByte(calories);
        this.sleep = ByteUtil.int2bytes2(sleep);
        this.duration= ByteUtil.int2bytes2(duration);
    }

    /**
     * The layout is step at 0-3, distance at 4-7, calories at 8-11, sleep at 12-13 and duration at
     * 14-15, which fills all 16 bytes from getItemSize.
     */
    public byte[] getBytes() {
        byte[] bytes = new byte[getItemSize()];
        System.arraycopy(step, 0, bytes, 0, 4);
        System.arraycopy(distance, 0, bytes, 4, 4);
        System.arraycopy(calories, 0, bytes, 8, 4);
        System.arraycopy(sleep, 0, bytes, 12, 2);
        System.arraycopy(duration, 0, bytes, 14 , 2);
        return bytes;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 111);
        // The item length matches the 16 bytes that getBytes fills, because the payload is one
        // item.
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }

    public static int getItemSize() {
        return 16;
    }
}
