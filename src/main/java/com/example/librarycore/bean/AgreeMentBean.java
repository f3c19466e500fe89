/*
 * Carries one contract row as eleven text fields, each set and read through its own getter and
 * setter with no conversion or checks. Every value stays null until its setter runs, and that
 * includes the numeric ones.
 */
package com.example.librarycore.bean;

/**
 * One contract (waybill) row of the "my contract" list. It has the same shape as WaybillBean for
 * the fields it carries. Distance, quantity, weight and price are Strings, so parse them before
 * doing arithmetic.
 */
public class AgreeMentBean {

    private String Contractaddress;//合同地址
    private String SCityname;//装货城市
    private String DCityname;//目的地
    /**
     * ShippinglistId is text, so compare it with equals rather than ==.
     */
    private String ShippinglistId;//订单ID
    private String GoodsName;//货物名称
    private String TotalQuantity;//运量
    private String Actualweight;//实际重量
    private String DFreightYardname;//货场名
    /**
     * Distance and UnitPrice may be null or non-numeric text. For example,
     * Double.parseDouble("12.5") gives 12.5, null throws NullPointerException, and "" throws
     * NumberFormatException.
     */
    private String Distance;//公里数
    private String UnitPrice;//单价
    /**
     * WaybillTime is kept in whatever text form the server sends, and nothing here parses it as a
     * date.
     */
    private String WaybillTime;//运单时间

    public String getContractaddress() {
        return Contractaddress;
    }

    public void setContractaddress(String Contractaddress) {
        this.Contractaddress = Contractaddress;
    }

    public String getSCityname() {
        return SCityname;
    }

    public void setSCityname(String SCityname) {
        this.SCityname = SCityname;
    }

    public String getDCityname() {
        return DCityname;
    }

    public void setDCityname(String DCityname) {
        this.DCityname = DCityname;
    }

    public String getShippinglistId() {
        return ShippinglistId;
    }

    /**
     * The assignment works without this. because the lower-case parameter does not shadow the
     * capitalised field, and several setters below rely on the same case difference.
     */
    public void setShippinglistId(String shippinglistId) {
        ShippinglistId = shippinglistId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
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

    public String getDFreightYardname() {
        return DFreightYardname;
    }

    public void setDFreightYardname(String DFreightYardname) {
        this.DFreightYardname = DFreightYardname;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public String getWaybillTime() {
        return WaybillTime;
    }

    public void setWaybillTime(String waybillTime) {
        WaybillTime = waybillTime;
    }
}
