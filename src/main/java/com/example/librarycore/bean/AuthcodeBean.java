package com.example.librarycore.bean;

/**
 * Holds the SMS verification code returned after a code is sent. It is null until set.
 */
public class AuthcodeBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
