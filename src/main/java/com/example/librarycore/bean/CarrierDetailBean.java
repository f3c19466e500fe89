/*
 * Holds one carrier's profile as seven text fields, three int fields and a list, each moved in and
 * out by a plain getter and setter with no checks or conversion.
 */
package com.example.librarycore.bean;

import java.util.List;

/**
 * One carrier's profile as shown on the carrier screens. userAuth, identityType and size are ints
 * that read 0 until set. list holds vehicle-type names and is null until set.
 */
public class CarrierDetailBean {

    private String realName;
    private String userMp;
    private String enterpriseName;
    /**
     * provincename, cityname, areanoname and address are stored separately, so a caller that shows
     * a full address has to join them itself.
     */
    private String provincename;
    private String cityname;
    private String areanoname;
    private String address;
    /**
     * userAuth and identityType are raw codes that this class gives no meaning to, so a value of 0
     * cannot be told apart from a field that was never set.
     */
    private int userAuth;
    private int identityType;
    /**
     * size is stored separately from list, so it need not equal list.size().
     */
    private int size;
    private List<String> list;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserMp() {
        return userMp;
    }

    public void setUserMp(String userMp) {
        this.userMp = userMp;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAreanoname() {
        return areanoname;
    }

    public void setAreanoname(String areanoname) {
        this.areanoname = areanoname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUserAuth() {
        return userAuth;
    }

    public void setUserAuth(int userAuth) {
        this.userAuth = userAuth;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    /**
     * The number of vehicles. Callers only append it to text.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<String> getList() {
        return list;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show through getList.
     */
    public void setList(List<String> list) {
        this.list = list;
    }
}
