/*
 * Mutable holder for three string values, vehicleInfoid, cysVehicleRelation and carNo, which the
 * one constructor sets together and plain getters and setters read or replace one at a time
 * without any checks.
 */
package com.example.bustransport.event;

public class DeriderEvent {

    private String vehicleInfoid;
    private String cysVehicleRelation;
    private String carNo;

    /**
     * Stores each argument as given, and null is accepted for any of them.
     */
    public DeriderEvent(String vehicleInfoid, String cysVehicleRelation, String carNo) {
        this.vehicleInfoid = vehicleInfoid;
        this.cysVehicleRelation = cysVehicleRelation;
        this.carNo = carNo;
    }

    public String getVehicleInfoid() {
        return vehicleInfoid;
    }

    public void setVehicleInfoid(String vehicleInfoid) {
        this.vehicleInfoid = vehicleInfoid;
    }

    public String getCysVehicleRelation() {
        return cysVehicleRelation;
    }

    public void setCysVehicleRelation(String cysVehicleRelation) {
        this.cysVehicleRelation = cysVehicleRelation;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }
}
