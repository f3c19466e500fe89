/*
 * Holds one driver's profile as plain mutable state: identity text, contact, image references, and
 * region both as numeric ids and as display names. Each getter returns exactly what its setter
 * last stored, with no validation, copying or cross-field checks, so nothing keeps a region id in
 * step with its name. Unset String fields read as null and unset int fields as 0.
 */
package com.example.librarycore.bean;

public class NewDriverBean {

   private String address;
   private String userMp;
   private String cityname;
   private String idNumber;
   private String userid;
   /**
    * The field name is capitalised, but the accessor pair exposes it as the bean property areano,
    * so code that reads fields by name sees Areano while bean-style access sees areano. As an int
    * it cannot be absent: an unset value reads as 0.
    */
   private int Areano;
   private String practitionersImage;
   private String driversLicense;
   private String realName;
   private String userHead;
   private String idPositive;
   private String idOpposite;
   /**
    * Provinceid and Cityid follow the same capitalised pattern as Areano; they sit beside
    * provincename and cityname, but the class never ties an id to its name.
    */
   private int Provinceid;
   private int Cityid;
   private String provincename;
   private String practitionersNo;
   private String areanoname;

    public String getIdOpposite() {
        return idOpposite;
    }

    public void setIdOpposite(String idOpposite) {
        this.idOpposite = idOpposite;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserMp() {
        return userMp;
    }

    public void setUserMp(String userMp) {
        this.userMp = userMp;
    }


    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getAreano() {
        return Areano;
    }

    /**
     * Assigns without this. because the capitalised field name differs from the parameter;
     * renaming the field to areano would turn this line into a self-assignment and silently drop
     * the value.
     */
    public void setAreano(int areano) {
        Areano = areano;
    }

    public String getPractitionersImage() {
        return practitionersImage;
    }

    public void setPractitionersImage(String practitionersImage) {
        this.practitionersImage = practitionersImage;
    }

    public String getDriversLicense() {
        return driversLicense;
    }

    public void setDriversLicense(String driversLicense) {
        this.driversLicense = driversLicense;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getIdPositive() {
        return idPositive;
    }

    public void setIdPositive(String idPositive) {
        this.idPositive = idPositive;
    }

    public int getProvinceid() {
        return Provinceid;
    }

    public void setProvinceid(int provinceid) {
        Provinceid = provinceid;
    }

    public int getCityid() {
        return Cityid;
    }

    public void setCityid(int cityid) {
        Cityid = cityid;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getPractitionersNo() {
        return practitionersNo;
    }

    public void setPractitionersNo(String practitionersNo) {
        this.practitionersNo = practitionersNo;
    }

    public String getAreanoname() {
        return areanoname;
    }

    public void setAreanoname(String areanoname) {
        this.areanoname = areanoname;
    }
}
