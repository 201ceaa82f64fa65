package cn.dradanor.utils;

import android.content.Context;

import cn.dradanor.entity.InterfaceShowConfig;

/**
 * Which entries the home and device tabs show for a watch, by its customer id. Every watch gets
 * all entries; the watch's own function control then switches ECG, blood oxygen, blood pressure,
 * contacts and the woman stage off where it has none.
 */
public class HomePageShowBaseDevSystemIdUtils {
    /**
     * The longest notification text the watch takes, in bytes.
     */
    private static final int MSG_LENGTH = 120;

    public HomePageShowBaseDevSystemIdUtils(Context context) {
    }

    /**
     * A new config each call, so a caller may change its flags.
     */
    public InterfaceShowConfig getByCustomId(int customId) {
        InterfaceShowConfig config = new InterfaceShowConfig();
        config.setCustomId(customId);
        InterfaceShowConfig.HomeBean home = new InterfaceShowConfig.HomeBean();
        home.setLastWorkOut(true);
        home.setHeartTate(true);
        home.setSleep(true);
        home.setBloodPressure(true);
        home.setBloodOxygen(true);
        home.setEcg(true);
        home.setContacts(true);
        config.setHome(home);
        InterfaceShowConfig.EquipmentBean equipment = new InterfaceShowConfig.EquipmentBean();
        equipment.setUpdate(true);
        equipment.setMsgLength(MSG_LENGTH);
        equipment.setWatchFace(true);
        equipment.setWomanStage(true);
        config.setEquipment(equipment);
        return config;
    }
}
