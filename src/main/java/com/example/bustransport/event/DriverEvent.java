/*
 * Mutable holder pairing a realName string with a driversId string, both set by the constructor
 * and exposed through unchecked getters and setters.
 */
package com.example.bustransport.event;

public class DriverEvent {
    private String realName;
    private String driversId;

    /**
     * Both values are stored as passed, including null.
     */
    public DriverEvent(String realName, String driversId) {
        this.realName = realName;
        this.driversId = driversId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDriversId() {
        return driversId;
    }

    public void setDriversId(String driversId) {
        this.driversId = driversId;
    }
}
