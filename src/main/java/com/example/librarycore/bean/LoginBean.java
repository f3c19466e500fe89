package com.example.librarycore.bean;

/**
 * Login result. bankPwb is the stored hash of the trade password, not the password itself. All
 * fields are null until set.
 */
public class LoginBean {

    private String userid;
    private String userid2;
    private String token;
    private String bankPwb;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid2() {
        return userid2;
    }

    public void setUserid2(String userid2) {
        this.userid2 = userid2;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBankPwb() {
        return bankPwb;
    }

    public void setBankPwb(String bankPwb) {
        this.bankPwb = bankPwb;
    }
}
