package com.example.bustransport.event;

/**
 * EventBus event for a picked vehicle: its id and its plate. Neither value is checked for null.
 */
public class SelectcarEvent {

    private String vehicleInfoid;
    private String carNo;

    public SelectcarEvent(String vehicleInfoid, String carNo) {
        this.vehicleInfoid = vehicleInfoid;
        this.carNo = carNo;
    }

    public String getVehicleInfoid() {
        return vehicleInfoid;
    }

    public String getCarNo() {
        return carNo;
    }
}
