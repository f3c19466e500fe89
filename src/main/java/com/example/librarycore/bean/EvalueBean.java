/*
 * Serializable summary of one listing: ten fields, mostly text, plus one int count and one double
 * value. Each field is set and read through plain accessors, with no validation or derived values.
 */
package com.example.librarycore.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding,
 * removing or retyping a field changes that id, and instances serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class EvalueBean  implements Serializable {
    private String ShippinglistId;
    /**
     * Total is an int while TotalQuantity is a String, and the code relates the two in no way.
     */
    private int Total;
    private String Price;
    private String FreightYardname;
    private String PubTime;
    private String TotalQuantity;
    private String Cityname;
    private String Cityname2;
    private String GoodsName;
    /**
     * A double, so it holds fractional values directly and reads 0.0 when never set. Any rounding
     * for display is left to the caller.
     */
    private double SDistance;

    public String getCityname2() {
        return Cityname2;
    }

    public void setCityname2(String cityname2) {
        Cityname2 = cityname2;
    }

    public double getSDistance() {
        return SDistance;
    }

    public void setSDistance(double SDistance) {
        this.SDistance = SDistance;
    }

    public String getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public String getFreightYardname() {
        return FreightYardname;
    }

    public void setFreightYardname(String freightYardname) {
        FreightYardname = freightYardname;
    }

    public String getShippinglistId() {
        return ShippinglistId;
    }

    public void setShippinglistId(String shippinglistId) {
        ShippinglistId = shippinglistId;
    }

    public String getPubTime() {
        return PubTime;
    }

    public void setPubTime(String pubTime) {
        PubTime = pubTime;
    }

    public String getCityname() {
        return Cityname;
    }

    public void setCityname(String cityname) {
        Cityname = cityname;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }
}
