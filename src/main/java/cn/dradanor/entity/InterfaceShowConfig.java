/*
 * Holds an id plus two groups of switches, HomeBean and EquipmentBean, with plain getters and
 * setters and no logic of its own. Each nested bean is null until set, and its primitive fields
 * default to false or 0 when never written.
 */
package cn.dradanor.entity;

/**
 * 功能:用来后台接口配置界面的操作入口显示
 */
public class InterfaceShowConfig {

    /**
     * Stored and returned as is; nothing here checks its range.
     */
    private int customId;
    private HomeBean home;
    private EquipmentBean equipment;



    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public EquipmentBean getEquipment() {
        return equipment;
    }

    public void setEquipment(EquipmentBean equipment) {
        this.equipment = equipment;
    }

    /**
     * Seven independent boolean switches, each exposed through an is-getter and a setter that
     * stores the value unchanged.
     */
    public static class HomeBean {
        private boolean lastWorkOut;
        private boolean heartTate;
        private boolean sleep;
        private boolean bloodPressure;
        private boolean bloodOxygen;
        private boolean ecg;
        private boolean contacts;

        public boolean isLastWorkOut() {
            return lastWorkOut;
        }

        public void setLastWorkOut(boolean lastWorkOut) {
            this.lastWorkOut = lastWorkOut;
        }

        public boolean isHeartTate() {
            return heartTate;
        }

        public void setHeartTate(boolean heartTate) {
            this.heartTate = heartTate;
        }

        public boolean isSleep() {
            return sleep;
        }

        public void setSleep(boolean sleep) {
            this.sleep = sleep;
        }

        public boolean isBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(boolean bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public boolean isBloodOxygen() {
            return bloodOxygen;
        }

        public void setBloodOxygen(boolean bloodOxygen) {
            this.bloodOxygen = bloodOxygen;
        }

        public boolean isEcg() {
            return ecg;
        }

        public void setEcg(boolean ecg) {
            this.ecg = ecg;
        }

        public boolean isContacts() {
            return contacts;
        }

        public void setContacts(boolean contacts) {
            this.contacts = contacts;
        }
    }

    /**
     * Mixes boolean switches (update, watchFace, womanStage) with int values (msgLength,
     * watchFaceType, watchFaceId); the setters accept any int, including negatives, without
     * checks.
     */
    public static class EquipmentBean {
        private boolean update;
        /**
         * No unit or limit is applied here; callers get back whatever was set, or 0.
         */
        private int msgLength;
        private boolean watchFace;
        /**
         * watchFaceType and watchFaceId are stored separately from the watchFace switch, so they
         * keep their values even when watchFace is false.
         */
        private int watchFaceType;
        private int watchFaceId;
        private boolean womanStage;

        public boolean isWomanStage() {
            return womanStage;
        }

        public void setWomanStage(boolean womanStage) {
            this.womanStage = womanStage;
        }

        public int getWatchFaceType() {
            return watchFaceType;
        }

        public void setWatchFaceType(int watchFaceType) {
            this.watchFaceType = watchFaceType;
        }

        public int getWatchFaceId() {
            return watchFaceId;
        }

        public void setWatchFaceId(int watchFaceId) {
            this.watchFaceId = watchFaceId;
        }

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public int getMsgLength() {
            return msgLength;
        }

        public void setMsgLength(int msgLength) {
            this.msgLength = msgLength;
        }

        public boolean isWatchFace() {
            return watchFace;
        }

        public void setWatchFace(boolean watchFace) {
            this.watchFace = watchFace;
        }
    }


}
