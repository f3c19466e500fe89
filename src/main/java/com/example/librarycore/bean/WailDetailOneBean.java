/*
 * Holds one waybill's detail fields as plain values with no logic: each getter returns the stored
 * field and each setter overwrites it without checks, conversion or copying. Almost every value,
 * including prices, weights, distance and times, is kept as a String, so any arithmetic or date
 * handling must parse it first. A field that is never set stays null, except the one int field,
 * which stays 0.
 */
package com.example.librarycore.bean;

public class WailDetailOneBean {

    private String Contractaddress;
    private String PlatformFreight;
    private String CarNo;
    private String DCityname;//目的地
    private String WaybillTime;//运单时间
    private String WaybillId;
    private String ShippinglistId;
    private String DFreightYardname;//货场名
    private String GoodsName;
    private String UnitPrice;//单价
    private String SCityname;//装货城市
    private String TotalQuantity;//运量
    private String Actualweight;//实际重量
    /**
     * The state is a String here, whereas WaybillBean keeps Waybillstate as an int, so copying
     * between the two needs an explicit conversion. For example, Integer.parseInt on a value such
     * as "2" works, but it throws NumberFormatException on null or non-numeric text.
     */
    private String Waybillstate;
    private String Waybillstate2;

    private String Distance;//公里数
    private String UserMp;//电话号码
    private String oilcardid;
    /**
     * The only int field in the class, so it reads 0 rather than null when never set; WaybillBean
     * and WaybillDetailBean hold oilcardAment as a String.
     */
    private int oilcardAment;

    public String getOilcardid() {
        return oilcardid;
    }

    public void setOilcardid(String oilcardid) {
        this.oilcardid = oilcardid;
    }

    public int getOilcardAment() {
        return oilcardAment;
    }

    public void setOilcardAment(int oilcardAment) {
        this.oilcardAment = oilcardAment;
    }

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
        // The field and the parameter differ only in the case of the first letter, which is what
        // makes this plain assignment reach the field; renaming the parameter to PlatformFreight
        // without adding this. would assign the parameter to itself and leave the field unchanged.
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

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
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

    public String getActualweight() {
        return Actualweight;
    }

    public void setActualweight(String Actualweight) {
        this.Actualweight = Actualweight;
    }

    public String getWaybillstate() {
        return Waybillstate;
    }

    public void setWaybillstate(String Waybillstate) {
        this.Waybillstate = Waybillstate;
    }

    public String getWaybillstate2() {
        return Waybillstate2;
    }

    public void setWaybillstate2(String Waybillstate2) {
        this.Waybillstate2 = Waybillstate2;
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
