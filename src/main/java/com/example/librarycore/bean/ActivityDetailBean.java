package com.example.librarycore.bean;

/**
 * One activity message's time and text. Both are null until set.
 */
public class ActivityDetailBean {

    private String actTime;
    private String actText;

    public String getActTime() {
        return actTime;
    }

    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    public String getActText() {
        return actText;
    }

    public void setActText(String actText) {
        this.actText = actText;
    }
}
