package com.example.librarycore.bean;

/**
 * One waybill row of a carrier's own list, the same fields as ShipperWaybillBean. Freight,
 * distance and unit price are Strings, so parse them before doing arithmetic, and expect parse
 * failures on empty text.
 */
public class CarrierPersonBean {
    //SCityname各地市名称，DCityname各地市名称，UserMp用户手机号
    private String SCityname;
    private String DCityname;
    private String UserMp;
    private String Contractaddress;
    private String PlatformFreight;
    private String Distance;
    private String UnitPrice;
    private String CarNo;
    private String WaybillTime;
    private String WaybillId;
    /**
     * State is held twice, as the int Waybillstate and the String Waybillstate2. Nothing here
     * keeps the two in step.
     */
    private int Waybillstate;
    private String Waybillstate2;
    private String ShippinglistId;

    public String getDCityname() {
        return DCityname;
    }

    public void setDCityname(String DCityname) {
        this.DCityname = DCityname;
    }

    public String getPlatformFreight() {
        return PlatformFreight;
    }

    public void setPlatformFreight(String platformFreight) {
        PlatformFreight = platformFreight;
    }

    public String getContractaddress() {
        return Contractaddress;
    }

    public void setContractaddress(String contractaddress) {
        Contractaddress = contractaddress;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
    }

    public String getWaybillTime() {
        return WaybillTime;
    }

    public void setWaybillTime(String waybillTime) {
        WaybillTime = waybillTime;
    }

    public String getWaybillId() {
        return WaybillId;
    }

    public void setWaybillId(String waybillId) {
        WaybillId = waybillId;
    }

    public String getShippinglistId() {
        return ShippinglistId;
    }

    public void setShippinglistId(String shippinglistId) {
        ShippinglistId = shippinglistId;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getSCityname() {
        return SCityname;
    }

    public void setSCityname(String SCityname) {
        this.SCityname = SCityname;
    }

    public int getWaybillstate() {
        return Waybillstate;
    }

    public void setWaybillstate(int waybillstate) {
        Waybillstate = waybillstate;
    }

    public String getWaybillstate2() {
        return Waybillstate2;
    }

    public void setWaybillstate2(String waybillstate2) {
        Waybillstate2 = waybillstate2;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getUserMp() {
        return UserMp;
    }

    public void setUserMp(String userMp) {
        UserMp = userMp;
    }
}
