/*
 * Holds seven fields, six Strings and one int, each with a plain getter and setter that stores
 * values unchecked. Strings read as null and the int as 0 until set.
 */
package com.example.librarycore.bean;

public class NewCarsBean {

    private String VehicleInfoid;
    private String CarNo;
    private String VehicleLenName;
    private String CarImage;
    private String CarttypeName;
    /**
     * MaxLoad is kept as text, so a numeric comparison of loads must parse it first and handle
     * null.
     */
    private String MaxLoad;
    /**
     * AuditStatus is an int, so an unset value reads as 0 and cannot be told apart from a status
     * explicitly set to 0.
     */
    private int AuditStatus;

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public String getVehicleInfoid() {
        return VehicleInfoid;
    }

    public void setVehicleInfoid(String VehicleInfoid) {
        this.VehicleInfoid = VehicleInfoid;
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

    public void setVehicleLenName(String VehicleLenName) {
        this.VehicleLenName = VehicleLenName;
    }

    public String getCarImage() {
        return CarImage;
    }

    public void setCarImage(String CarImage) {
        this.CarImage = CarImage;
    }

    public String getCarttypeName() {
        return CarttypeName;
    }

    public void setCarttypeName(String CarttypeName) {
        this.CarttypeName = CarttypeName;
    }

    public String getMaxLoad() {
        return MaxLoad;
    }

    public void setMaxLoad(String MaxLoad) {
        this.MaxLoad = MaxLoad;
    }
}
