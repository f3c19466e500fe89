/*
 * Holds a single payURL String, which stays null until setPayURL runs.
 */
package com.example.librarycore.bean;

public class InsurBean {
    private String payURL;

    public String getPayURL() {
        return payURL;
    }

    public void setPayURL(String payURL) {
        this.payURL = payURL;
    }
}
