/*
 * Mutable holder for one person entry: four String fields and an int state, each read and written
 * only through a plain getter and setter. There is no validation, copying or derived value, so a
 * fresh instance reports null for every String and 0 for the state.
 */
package com.example.librarycore.bean;

public class CryListBean {
    private String DriversId ;
    private String UserHead ;
    private String RealName;
    private String UserMp;
    private int UserState;
    public int getUserState() {
        return UserState;
    }
    public void setUserState(int userState) {
        UserState = userState;
    }
    public String getDriversId() {
        return DriversId;
    }
    public void setDriversId(String driversId) {
        // Assigns without `this.` because the parameter differs from the field only in the case of
        // its first letter. Java is case-sensitive, so the bare name on the left means the field.
        DriversId = driversId;

    }
    public String getUserHead() {
        return UserHead;
    }
    public void setUserHead(String userHead) {
        UserHead = userHead;
    }
    public String getRealName() {
        return RealName;
    }
    public void setRealName(String realName) {
        RealName = realName;
    }
    public String getUserMp() {
        return UserMp;
    }
    public void setUserMp(String userMp) {
        UserMp = userMp;
    }

}
