/*
 * Pairs a FreightYardId with its FreightYardname as two Strings, stored and returned unchanged by
 * the accessors; both read as null until set.
 */
package com.example.librarycore.bean;

public class ShippingAdressBean {
    private String FreightYardId;
    private String FreightYardname;

    public String getFreightYardId() {
        return FreightYardId;
    }

    public void setFreightYardId(String freightYardId) {
        FreightYardId = freightYardId;
    }

    public String getFreightYardname() {
        return FreightYardname;
    }

    public void setFreightYardname(String freightYardname) {
        FreightYardname = freightYardname;
    }
}
