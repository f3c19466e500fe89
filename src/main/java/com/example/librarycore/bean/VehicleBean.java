/*
 * Holds a vehicle's summary as seven fields with plain getters and setters, plus a toString that
 * prints all of them on one line. Nothing is validated or derived, and MaxLoad is kept as text
 * rather than a number.
 */
package com.example.librarycore.bean;

public class VehicleBean {

    /**
     * Primitive int, so an unset audit status reads as 0, the same as an explicit 0.
     */
    private int AuditStatus;
    private String VehicleInfoid;
    private String CarNo;
    private String VehicleLenName;
    private String CarImage;
    private String CarttypeName;
    /**
     * MaxLoad is a String with no unit or format check; comparing loads needs parsing by the
     * caller.
     */
    private String MaxLoad;

    public int getAuditStatus() {
        return AuditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        AuditStatus = auditStatus;
    }

    public String getVehicleInfoid() {
        return VehicleInfoid;
    }

    public void setVehicleInfoid(String vehicleInfoid) {
        VehicleInfoid = vehicleInfoid;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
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

    /**
     * Concatenates every field: AuditStatus appears bare as a number and the six String fields
     * appear in single quotes. A null prints inside the quotes, so an unset CarNo shows as
     * CarNo='null'.
     */
    @Override
    public String toString() {
        return "VehicleBean{" +
                "AuditStatus=" + AuditStatus +
                ", VehicleInfoid='" + VehicleInfoid + '\'' +
                ", CarNo='" + CarNo + '\'' +
                ", VehicleLenName='" + VehicleLenName + '\'' +
                ", CarImage='" + CarImage + '\'' +
                ", CarttypeName='" + CarttypeName + '\'' +
                ", MaxLoad='" + MaxLoad + '\'' +
                '}';
    }
}
