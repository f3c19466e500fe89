/*
 * Carries one row of a supply listing as twelve String fields with plain getters and setters, plus
 * a toString that joins most of them into one readable line. No field is parsed or checked, so
 * prices, quantities, distances and the publish time stay as the text they were set to. Any field
 * left unset reads as null.
 */
package com.example.librarycore.bean;

public class SupplyListBean {

    /**
     * Fields start upper-case, and their setters assign without this., relying on the lower-case
     * parameter name to reach the field.
     */
    private String Areanoname;
    private String Cityname;
    private String Cityname2;
    private String FreightYardname;
    private String GoodsName;
    private String Price;
    private String PubTime;
    private String SDistance;
    private String ShippinglistId;
    /**
     * TotalQuantity, TotalQuantity2 and TotalQuantity3 are independent values; none is computed
     * from the others.
     */
    private String TotalQuantity;
    private String TotalQuantity2;
    private String TotalQuantity3;

    public String getTotalQuantity3() {
        return TotalQuantity3;
    }

    public void setTotalQuantity3(String totalQuantity3) {
        TotalQuantity3 = totalQuantity3;
    }

    public String getAreanoname() {
        return Areanoname;
    }

    public void setAreanoname(String areanoname) {
        Areanoname = areanoname;
    }

    public String getCityname() {
        return Cityname;
    }

    public void setCityname(String cityname) {
        Cityname = cityname;
    }

    public String getCityname2() {
        return Cityname2;
    }

    public void setCityname2(String cityname2) {
        Cityname2 = cityname2;
    }

    public String getFreightYardname() {
        return FreightYardname;
    }

    public void setFreightYardname(String freightYardname) {
        FreightYardname = freightYardname;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPubTime() {
        return PubTime;
    }

    public void setPubTime(String pubTime) {
        PubTime = pubTime;
    }

    public String getSDistance() {
        return SDistance;
    }

    public void setSDistance(String sDistance) {
        SDistance = sDistance;
    }

    public String getShippinglistId() {
        return ShippinglistId;
    }

    public void setShippinglistId(String shippinglistId) {
        ShippinglistId = shippinglistId;
    }

    public String getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    public String getTotalQuantity2() {
        return TotalQuantity2;
    }

    public void setTotalQuantity2(String totalQuantity2) {
        TotalQuantity2 = totalQuantity2;
    }

    /**
     * Built by string concatenation, so a null field prints as null instead of throwing. Price,
     * TotalQuantity and TotalQuantity2 are printed bare while the other listed fields are wrapped
     * in single quotes; for example Price "30" and GoodsName "coal" give Price=30 and
     * GoodsName='coal'.
     */
    @Override
    public String toString() {
        return "FindTShippinglistBean{" +
                "Areanoname='" + Areanoname + '\'' +
                ", Cityname='" + Cityname + '\'' +
                ", Cityname2='" + Cityname2 + '\'' +
                ", FreightYardname='" + FreightYardname + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", Price=" + Price +
                ", PubTime='" + PubTime + '\'' +
                ", SDistance='" + SDistance + '\'' +
                ", ShippinglistId='" + ShippinglistId + '\'' +
                ", TotalQuantity=" + TotalQuantity +
                ", TotalQuantity2=" + TotalQuantity2 +
                '}';
    }
}
