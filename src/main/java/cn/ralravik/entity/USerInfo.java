/*
 * Carries the server's reply to register and log in: a status code plus an Info bean with the
 * user's account, third-party ids, profile and goals. Both classes are serializable beans whose
 * getters and setters only return or assign fields, so any checks on the values happen elsewhere.
 * Because Info is Serializable too, the whole reply serializes with its nested user.
 */
package cn.ralravik.entity;

import java.io.Serializable;

/**
 * The server's reply to register and log in: code 0 is success, and result holds the user.
 */
public class USerInfo implements Serializable {
    private int code;
    /**
     * Null until set, so a reply without a user leaves getResult returning null; check code first.
     */
    private Info result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Info getResult() {
        return result;
    }

    public void setResult(Info result) {
        this.result = result;
    }

    /**
     * The user, field names as the server's JSON. modifyFlag 0 means the profile is not set yet.
     */
    public static class Info implements Serializable {
        /**
         * userId is an int here, while the database entities keep userId as a String, so it must
         * be converted before it is stored with them.
         */
        private int userId;
        private String userName;
        private String password;
        private String phone;
        private String token;
        private int userType;
        /**
         * qqId, weixinId and weiboId are kept apart from thirdId and thirdType, and this class
         * does not tie one to the others.
         */
        private String qqId;
        private String weixinId;
        private String weiboId;
        private String thirdId;
        private int thirdType;
        private String nickName;
        private String headIcon;
        /**
         * sex and birthYear are ints and height and weight are floats. All four are stored as
         * given, with no unit or range applied here.
         */
        private int sex;
        private int birthYear;
        private float height;
        private float weight;
        /**
         * The five goal fields are ints that stay 0 until set.
         */
        private int goalStep;
        private int goalSleep;
        private int goalDuration;
        private int goalCalorie;
        private int goalDistance;
        /**
         * Starts at the Java default of 0, so an Info built without this value reads as a profile
         * not yet set.
         */
        private int modifyFlag;
        /**
         * Held as text exactly as set, not as a number or date.
         */
        private String registTime;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getQqId() {
            return qqId;
        }

        public void setQqId(String qqId) {
            this.qqId = qqId;
        }

        public String getWeixinId() {
            return weixinId;
        }

        public void setWeixinId(String weixinId) {
            this.weixinId = weixinId;
        }

        public String getWeiboId() {
            return weiboId;
        }

        public void setWeiboId(String weiboId) {
            this.weiboId = weiboId;
        }

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public int getThirdType() {
            return thirdType;
        }

        public void setThirdType(int thirdType) {
            this.thirdType = thirdType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getBirthYear() {
            return birthYear;
        }

        public void setBirthYear(int birthYear) {
            this.birthYear = birthYear;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public int getGoalStep() {
            return goalStep;
        }

        public void setGoalStep(int goalStep) {
            this.goalStep = goalStep;
        }

        public int getGoalSleep() {
            return goalSleep;
        }

        public void setGoalSleep(int goalSleep) {
            this.goalSleep = goalSleep;
        }

        public int getGoalDuration() {
            return goalDuration;
        }

        public void setGoalDuration(int goalDuration) {
            this.goalDuration = goalDuration;
        }

        public int getGoalCalorie() {
            return goalCalorie;
        }

        public void setGoalCalorie(int goalCalorie) {
            this.goalCalorie = goalCalorie;
        }

        public int getGoalDistance() {
            return goalDistance;
        }

        public void setGoalDistance(int goalDistance) {
            this.goalDistance = goalDistance;
        }

        public int getModifyFlag() {
            return modifyFlag;
        }

        public void setModifyFlag(int modifyFlag) {
            this.modifyFlag = modifyFlag;
        }

        public String getRegistTime() {
            return registTime;
        }

        public void setRegistTime(String registTime) {
            this.registTime = registTime;
        }
    }
}
