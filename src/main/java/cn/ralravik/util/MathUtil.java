package cn.ralravik.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {
    /**
     * Rounded to the nearest whole number, halves up: 2.5 gives 3.
     */
    public static int round(float value) {
        return Math.round(value);
    }

    /**
     * Rounded to scale decimals, halves up: round(2.15f, 1) gives 2.2.
     */
    public static float round(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
