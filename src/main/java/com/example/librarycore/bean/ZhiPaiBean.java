/*
 * Holds one vehicle's data, such as plate, audit status, car image value, load limit, and type and
 * length names. It is a plain holder whose getters return stored values and whose setters
 * overwrite them without checks.
 */
package com.example.librarycore.bean;

public class ZhiPaiBean {

    private String CarNo;
    /**
     * An int, so it reads 0 when never set; the meaning of each value is not defined in this
     * class.
     */
    private int AuditStatus;
    private String VehicleInfoid;
    private String cysVehicleRelation;

    private String CarImage;
    /**
     * Kept as a String, so comparing it against a cargo weight needs parsing first.
     */
    private String MaxLoad;

    private String CarttypeName;
    private String VehicleLenName;

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }
    public String getVehicleInfoid() {
        return VehicleInfoid;
    }

    public void setVehicleInfoid(String vehicleInfoid) {
        // Assigns without this. because the parameter differs from the field only in the case of
        // its first letter.
        VehicleInfoid = vehicleInfoid;
    }

    public String getCysVehicleRelation() {
        return cysVehicleRelation;
    }

    public void setCysVehicleRelation(String cysVehicleRelation) {
        this.cysVehicleRelation = cysVehicleRelation;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String CarNo) {
        this.CarNo = CarNo;
    }

    public String getVehicleLenName() {
        return VehicleLenName;
    }

    public void setVehicleLenName(String vehicleLenName) {
        VehicleLenName = vehicleLenName;
    }

    public String getCarImage() {
        return CarImage;
    }

    public void setCarImage(String carImage) {
        CarImage = carImage;
    }

    public String getCarttypeName() {
        return CarttypeName;
    }

    public void setCarttypeName(String carttypeName) {
        CarttypeName = carttypeName;
    }

    public String getMaxLoad() {
        return MaxLoad;
    }

    public void setMaxLoad(String maxLoad) {
        MaxLoad = maxLoad;
    }
}
