/*
 * Holds one waybill row for a shipper as plain mutable fields, almost all Strings, with a getter
 * and setter per field and no logic between them. Quantities, prices, distance and times are kept
 * as text, so any arithmetic or sorting needs callers to parse them, and nothing checks their
 * format. Unset Strings read as null; the one int, Waybillstate, reads as 0.
 */
package com.example.librarycore.bean;

public class ShipperWaybillBean {
    //GoodsName货物名称，SCityname各地市名称，DCityname各地市名称，TotalQuantity货物数量，UserMp用户手机号
    private String GoodsName;
    private String SCityname;
    private String DCityname;
    private String TotalQuantity;
    private String UserMp;
    private String Contractaddress;
    /**
     * PlatformFreight and UnitPrice are text: a value such as "12.5" stays "12.5" until a caller
     * parses it, and parsing an empty or null value with Double.parseDouble throws.
     */
    private String PlatformFreight;
    private String Distance;
    private String UnitPrice;
    private String CarNo;
    private String WaybillTime;
    private String WaybillId;
    /**
     * Two state fields coexist, Waybillstate as an int and Waybillstate2 as text; the class keeps
     * no link between them, so setting one leaves the other as it was.
     */
    private int Waybillstate;
    private String Waybillstate2;
    private String ShippinglistId;
    private String DFreightYardname;

    public String getDCityname() {
        return DCityname;
    }

    /**
     * Uses this. because the parameter keeps the field's exact name DCityname; the setters below
     * whose parameter is lower-cased assign without it.
     */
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

    public String getDFreightYardname() {
        return DFreightYardname;
    }

    public void setDFreightYardname(String DFreightYardname) {
        this.DFreightYardname = DFreightYardname;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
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

    public String getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        TotalQuantity = totalQuantity;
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
