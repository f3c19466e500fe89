/*
 * Mutable record of a user's identity and account data: fifteen String fields and an int state,
 * with plain accessors and no logic. The int userState and the String userState2 sit side by side
 * but are set separately. A reason string can therefore remain after the state changes, unless the
 * caller clears it.
 */
package com.example.librarycore.bean;

public class FindInfosBean {
    private String address;//住址
    /**
     * Only names are kept here for province, city and area, with no matching int ids as in
     * DriverDetailsBean.
     */
    private String cityname;//身份证户籍城市
    private String idNumber;//身份证号码
    private String userMp;//手机号
    private String realName;//姓名
    private String userid;//用户id
    /**
     * An object never passed to setUserState reads 0, which is neither of the values the note
     * lists.
     */
    private int userState;//用户状态1已禁用2已拒绝以上状态文字提示
    /**
     * Held as a String even though its name echoes the int state. setUserState never touches it.
     */
    private String userState2;//当用户状态是被禁用或者被拒绝时拒绝原因
    private String userHead;//用户头像
    private String practitionersImage;//文件名
    private String provincename;//身份证户籍省份
    private String driversLicense;//驾驶证
    private String idPositive;//身份证正面
    private String idOpposite;//身份证反面
    private String areanoname;//身份证户籍区域
    private String practitionersNo;//从业资格证号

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

    public String getUserState2() {
        return userState2;
    }

    public void setUserState2(String userState2) {
        this.userState2 = userState2;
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

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public int getUserState() {
        return userState;
    }

    /**
     * Overwrites the state only; userState2 keeps its old value.
     */
    public void setUserState(int userState) {
        this.userState = userState;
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

    /**
     * Many field and accessor names match those in DriverDetailsBean, so values can be copied
     * across by pairing getters and setters, though nothing here does so.
     */
    public void setAreanoname(String areanoname) {
        this.areanoname = areanoname;
    }
}
