package com.example.librarycore.bean;

/**
 * Registration result: the new user's id, null until set.
 */
public class RegisterBean {

    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
