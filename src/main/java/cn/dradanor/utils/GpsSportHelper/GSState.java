/*
 * Turns a sport's sensor config into a bit set of phone features. It holds GPS_ACTION when the
 * config lists "gps" and nothing otherwise; hasSport tests one bit.
 */
package cn.dradanor.utils.GpsSportHelper;

import cn.dradanor.entity.GpsSportTypeConfigItem;

/**
 * 一种运动用到的手机功能，由它的传感器配置得来：配置了 "gps" 的运动用 GPS 定位记录轨迹和距离
 */
public class GSState {
    public static final int GPS_ACTION = 1;

    private final int actions;

    public GSState(GpsSportTypeConfigItem config) {
        actions = GpsSportTypeConfigItem.hasConfig("gps", config.getSensor()) ? GPS_ACTION : 0;
    }

    public boolean hasSport(int action) {
        return (actions & action) != 0;
    }
}
