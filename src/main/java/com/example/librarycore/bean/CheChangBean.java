package com.example.librarycore.bean;

/**
 * One vehicle-length option: its id and its display name. Both are text.
 */
public class CheChangBean {

    private String VehicleLenId;
    private String VehicleLenName;

    public String getVehicleLenId() {
        return VehicleLenId;
    }

    public void setVehicleLenId(String vehicleLenId) {
        VehicleLenId = vehicleLenId;
    }

    public String getVehicleLenName() {
        return VehicleLenName;
    }

    public void setVehicleLenName(String vehicleLenName) {
        VehicleLenName = vehicleLenName;
    }
}
