/*
 * Holds two String fields with plain getters and setters. setVehicleInfoid assigns without this
 * because its parameter differs from the field only in the case of the first letter.
 */
package com.example.librarycore.bean;

public class NewBindCarsBean {
    private String VehicleInfoid;
    private String cysVehicleRelation;

    public String getVehicleInfoid() {
        return VehicleInfoid;
    }

    public void setVehicleInfoid(String vehicleInfoid) {
        VehicleInfoid = vehicleInfoid;
    }

    public String getCysVehicleRelation() {
        return cysVehicleRelation;
    }

    public void setCysVehicleRelation(String cysVehicleRelation) {
        this.cysVehicleRelation = cysVehicleRelation;
    }

}
