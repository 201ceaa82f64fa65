package ce.com.cenewbluesdk.entity.k6;

import ce.com.cenewbluesdk.entity.BaseData;
import ce.com.cenewbluesdk.entity.CEDevData;

import java.io.Serializable;

/**
 * 单位设置: the weight, distance and temperature units as the app stores them (0 metric / Celsius, 1 imperial /
 * Fahrenheit), one byte each in that order. Frame: cmd 1, dataType 103, one item of 3 bytes; the app sets it
 * and the watch reports it under RCVD_DEV_UNITSET.
 */
public class K6_UnitSettingStruct extends BaseData implements Serializable {

    private int mWeightUnit;
    private int mDistanceUnit;
    private int mWeatherUnit;

    public K6_UnitSettingStruct(int weightUnit, int distanceUnit, int weatherUnit) {
        this.mWeightUnit = weightUnit;
        this.mDistanceUnit = distanceUnit;
        this.mWeatherUnit = weatherUnit;
    }

    public K6_UnitSettingStruct(byte[] data) {
        this(data[0] & 0xff, data[1] & 0xff, data[2] & 0xff);
    }

    public static int getItemSize() {
        return 3;
    }

    public byte[] getBytes() {
        return new byte[]{(byte) mWeightUnit, (byte) mDistanceUnit, (byte) mWeatherUnit};
    }

    public int getmWeightUnit() {
        return mWeightUnit;
    }

    public int getmDistanceUnit() {
        return mDistanceUnit;
    }

    public int getmWeatherUnit() {
        return mWeatherUnit;
    }

    @Override
    public CEDevData toCEDevData() {
        CEDevData data = new CEDevData(1, 103);
        data.setItemL(getItemSize());
        data.setItemNumber(1);
        data.setData(getBytes());
        return data;
    }
}
