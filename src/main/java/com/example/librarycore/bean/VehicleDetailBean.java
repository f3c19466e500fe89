/*
 * Holds a vehicle's full detail record in thirty-eight fields, all Strings except the int Axlenum.
 * Each field is reached through its own getter and setter, with no validation, conversion or link
 * between fields. Dates such as registrationdate and the expiry fields, and measures such as
 * weights and dimensions, stay as the exact text supplied. Unset Strings read as null and an unset
 * Axlenum as 0.
 */
package com.example.librarycore.bean;

import java.io.Serializable;

/**
 * Serializable lets the whole object be written with Java serialization, since every field is a
 * String or an int, both of which are serializable.
 */
public class VehicleDetailBean implements Serializable {

    private String VehicleInfoid;
    private String CarNo;
    private String DrivingLicense;
    private String peopleandvehicles;
    /**
     * Dates are plain Strings, so no format or ordering is enforced; comparing an expiry with
     * another date needs parsing by the caller.
     */
    private String registrationdate;
    private String VehicleenergyType;
    private String Insurancedate;
    /**
     * MaxLoad, Vehicleladenweight and vehicleweight are three independent Strings; none is derived
     * from or checked against another.
     */
    private String MaxLoad;
    private String TaxiLicense;
    private String Createtime;
    /**
     * Licenseplatetypecode02 is a separate field from Licenseplatetypecode; setting one leaves the
     * other unchanged.
     */
    private String Licenseplatetypecode02;
    private String businesslicenseNo;
    private String VehicleLenId;
    private String vehicleHeight;
    private String PermitNumber;
    private String networkaccesstatusornot;
    private String expirationdateofbusinesslicense;
    private String EnergyCode;
    /**
     * The only int field, so it defaults to 0 and accepts any int, including negatives, through
     * setAxlenum.
     */
    private int Axlenum;
    /**
     * CarImage, daoluzhengImage and drivinglicenseFan are each stored as the String given, with no
     * check of content or format.
     */
    private String CarImage;
    private String Vehicleladenweight;
    private String CarttypeName;
    private String vehicleWidth;
    private String vehiclebrand;
    private String CartypeId;
    private String Licenseplatetypecode;
    private String VehicleLenName;
    private String expirationdateofroadtransportpermit;
    private String vehicleweight;
    private String territory;
    private String vehiclelicenseNumber;
    /**
     * Vehiclelicenseplatecolor and Vehiclelicenseplatecolors are distinct fields whose names
     * differ only by the trailing s; calling the wrong setter writes to the other field.
     */
    private String Vehiclelicenseplatecolor;
    /**
     * vehicleproperties and vehiclepropertiesGoods are stored separately, with independent
     * accessors.
     */
    private String vehicleproperties;
    private String affiliationagreement;
    private String daoluzhengImage;
    private String drivinglicenseFan;
    private String Vehiclelicenseplatecolors;
    private String vehiclepropertiesGoods;

    public String getVehiclepropertiesGoods() {
        return vehiclepropertiesGoods;
    }

    public void setVehiclepropertiesGoods(String vehiclepropertiesGoods) {
        this.vehiclepropertiesGoods = vehiclepropertiesGoods;
    }

    public String getVehiclelicenseplatecolors() {
        return Vehiclelicenseplatecolors;
    }

    /**
     * The setter assigns without this. because the lower-case parameter differs from the
     * upper-case field; giving the parameter the field's exact name would turn this into a
     * self-assignment that leaves the field unchanged.
     */
    public void setVehiclelicenseplatecolors(String vehiclelicenseplatecolors) {
        Vehiclelicenseplatecolors = vehiclelicenseplatecolors;
    }

    public String getDrivinglicenseFan() {
        return drivinglicenseFan;
    }

    public void setDrivinglicenseFan(String drivinglicenseFan) {
        this.drivinglicenseFan = drivinglicenseFan;
    }

    public String getDaoluzhengImage() {
        return daoluzhengImage;
    }

    public void setDaoluzhengImage(String daoluzhengImage) {
        this.daoluzhengImage = daoluzhengImage;
    }

    public String getAffiliationagreement() {
        return affiliationagreement;
    }

    public void setAffiliationagreement(String affiliationagreement) {
        this.affiliationagreement = affiliationagreement;
    }

    public String getVehicleproperties() {
        return vehicleproperties;
    }

    public void setVehicleproperties(String vehicleproperties) {
        this.vehicleproperties = vehicleproperties;
    }

    public String getVehiclelicenseNumber() {
        return vehiclelicenseNumber;
    }

    public void setVehiclelicenseNumber(String vehiclelicenseNumber) {
        this.vehiclelicenseNumber = vehiclelicenseNumber;
    }

    public String getVehiclelicenseplatecolor() {
        return Vehiclelicenseplatecolor;
    }

    public void setVehiclelicenseplatecolor(String vehiclelicenseplatecolor) {
        Vehiclelicenseplatecolor = vehiclelicenseplatecolor;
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

    public String getDrivingLicense() {
        return DrivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        DrivingLicense = drivingLicense;
    }

    public String getPeopleandvehicles() {
        return peopleandvehicles;
    }

    public void setPeopleandvehicles(String peopleandvehicles) {
        this.peopleandvehicles = peopleandvehicles;
    }

    public String getRegistrationdate() {
        return registrationdate;
    }

    public void setRegistrationdate(String registrationdate) {
        this.registrationdate = registrationdate;
    }

    public String getVehicleenergyType() {
        return VehicleenergyType;
    }

    /**
     * VehicleenergyType and EnergyCode are independent Strings; setting one does not update the
     * other.
     */
    public void setVehicleenergyType(String vehicleenergyType) {
        VehicleenergyType = vehicleenergyType;
    }

    public String getInsurancedate() {
        return Insurancedate;
    }

    public void setInsurancedate(String insurancedate) {
        Insurancedate = insurancedate;
    }

    public String getMaxLoad() {
        return MaxLoad;
    }

    public void setMaxLoad(String maxLoad) {
        MaxLoad = maxLoad;
    }

    public String getTaxiLicense() {
        return TaxiLicense;
    }

    public void setTaxiLicense(String taxiLicense) {
        TaxiLicense = taxiLicense;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    public String getLicenseplatetypecode02() {
        return Licenseplatetypecode02;
    }

    public void setLicenseplatetypecode02(String licenseplatetypecode02) {
        Licenseplatetypecode02 = licenseplatetypecode02;
    }

    public String getBusinesslicenseNo() {
        return businesslicenseNo;
    }

    public void setBusinesslicenseNo(String businesslicenseNo) {
        this.businesslicenseNo = businesslicenseNo;
    }

    public String getVehicleLenId() {
        return VehicleLenId;
    }

    public void setVehicleLenId(String vehicleLenId) {
        VehicleLenId = vehicleLenId;
    }

    /**
     * Height and width are text, so a value such as "3.5" is kept exactly and no unit is implied
     * or converted.
     */
    public String getVehicleHeight() {
        return vehicleHeight;
    }

    public void setVehicleHeight(String vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public String getPermitNumber() {
        return PermitNumber;
    }

    public void setPermitNumber(String permitNumber) {
        PermitNumber = permitNumber;
    }

    public String getNetworkaccesstatusornot() {
        return networkaccesstatusornot;
    }

    public void setNetworkaccesstatusornot(String networkaccesstatusornot) {
        this.networkaccesstatusornot = networkaccesstatusornot;
    }

    public String getExpirationdateofbusinesslicense() {
        return expirationdateofbusinesslicense;
    }

    public void setExpirationdateofbusinesslicense(String expirationdateofbusinesslicense) {
        this.expirationdateofbusinesslicense = expirationdateofbusinesslicense;
    }

    public String getEnergyCode() {
        return EnergyCode;
    }

    public void setEnergyCode(String energyCode) {
        EnergyCode = energyCode;
    }

    public int getAxlenum() {
        return Axlenum;
    }

    public void setAxlenum(int axlenum) {
        Axlenum = axlenum;
    }

    public String getCarImage() {
        return CarImage;
    }

    public void setCarImage(String carImage) {
        CarImage = carImage;
    }

    public String getVehicleladenweight() {
        return Vehicleladenweight;
    }

    public void setVehicleladenweight(String vehicleladenweight) {
        Vehicleladenweight = vehicleladenweight;
    }

    public String getCarttypeName() {
        return CarttypeName;
    }

    public void setCarttypeName(String carttypeName) {
        CarttypeName = carttypeName;
    }

    public String getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public String getVehiclebrand() {
        return vehiclebrand;
    }

    public void setVehiclebrand(String vehiclebrand) {
        this.vehiclebrand = vehiclebrand;
    }

    public String getCartypeId() {
        return CartypeId;
    }

    public void setCartypeId(String cartypeId) {
        CartypeId = cartypeId;
    }

    public String getLicenseplatetypecode() {
        return Licenseplatetypecode;
    }

    public void setLicenseplatetypecode(String licenseplatetypecode) {
        Licenseplatetypecode = licenseplatetypecode;
    }

    public String getVehicleLenName() {
        return VehicleLenName;
    }

    public void setVehicleLenName(String vehicleLenName) {
        VehicleLenName = vehicleLenName;
    }

    public String getExpirationdateofroadtransportpermit() {
        return expirationdateofroadtransportpermit;
    }

    public void setExpirationdateofroadtransportpermit(String expirationdateofroadtransportpermit) {
        this.expirationdateofroadtransportpermit = expirationdateofroadtransportpermit;
    }

    public String getVehicleweight() {
        return vehicleweight;
    }

    public void setVehicleweight(String vehicleweight) {
        this.vehicleweight = vehicleweight;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }
}
