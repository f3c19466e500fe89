package com.example.bustransport.view;

/**
 * EventBus event that carries a time range as two strings. Despite the name it is not a JSON bean.
 * Neither value is checked, so null is kept as given.
 */
public class MessageBean {

    private String statTime;
    private String stopTime;

    public MessageBean(String statTime, String stopTime) {
        this.statTime = statTime;
        this.stopTime = stopTime;
    }

    public String getStatTime() {
        return statTime;
    }

    public String getStopTime() {
        return stopTime;
    }
}
