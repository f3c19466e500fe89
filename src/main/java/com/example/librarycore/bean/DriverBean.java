/*
 * Holds the same five fields, with the same accessor names, as CryListBean, so values can be
 * copied one-to-one between the two. Nothing links the types, each setter stores its argument as
 * given, and the Strings stay null and the state 0 until set.
 */
package com.example.librarycore.bean;

public class DriverBean {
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
