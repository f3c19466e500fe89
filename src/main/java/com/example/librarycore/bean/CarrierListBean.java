package com.example.librarycore.bean;

/**
 * One carrier row: company name, contact name and phone. All three are null until set.
 */
public class CarrierListBean {

    private String EnterpriseName;
    private String RealName;
    private String UserMp;

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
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
