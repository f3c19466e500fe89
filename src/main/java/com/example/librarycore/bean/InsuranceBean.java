/*
 * Stores twenty-five values, twenty-three Strings and two ints, each reached only through its own
 * getter and setter. Many declarations sit after the accessors that use them, which Java permits.
 * Setters keep whatever they receive without checks, so every String starts as null and each int
 * as 0.
 */
package com.example.librarycore.bean;

public class InsuranceBean {
    private String DCityname;

    public String getDCityname() {
        return DCityname;
    }

    public void setDCityname(String DCityname) {
        this.DCityname = DCityname;
    }

    public String getCarNo() {
        return CarNo;
    }

    /**
     * Parameter and field differ only in the case of the first letter, so the bare assignment
     * writes the field; fourteen of the setters here rely on this. A parameter spelled exactly
     * like its field would shadow it and assign to itself instead.
     */
    public void setCarNo(String carNo) {
        CarNo = carNo;
    }

    private String CarNo;
    private String WaybillId;
    private String ShippinglistId;

    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    private String insuranceNumber;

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

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public String getPayURL() {
        return payURL;
    }

    public void setPayURL(String payURL) {
        this.payURL = payURL;
    }

    private String payURL;
    private String policyUrl;

    /**
     * TotalQuantity is a String here, although FindTShippinglistBean keeps its TotalQuantity as an
     * int. Copying between the two needs Integer.parseInt or String.valueOf.
     */
    public String getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    private String TotalQuantity;

    public String getPownloadUrl() {
        return pownloadUrl;
    }

    public void setPownloadUrl(String pownloadUrl) {
        this.pownloadUrl = pownloadUrl;
    }

    private String pownloadUrl;

    public String getOilcardid() {
        return oilcardid;
    }

    public void setOilcardid(String oilcardid) {
        this.oilcardid = oilcardid;
    }

    private String oilcardid;

    /**
     * Waybillstate2 is a String while Waybillstate below is an int, so they are read through
     * different types, and an unset Waybillstate reads as 0 rather than null.
     */
    public String getWaybillstate2() {
        return Waybillstate2;
    }

    public void setWaybillstate2(String waybillstate2) {
        Waybillstate2 = waybillstate2;
    }

    private String Waybillstate2;

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    private String Distance;
    private String UserMp;

    /**
     * Amounts and measures such as insuranceAmount, PlatformFreight, UnitPrice, Distance and
     * Actualweight are all Strings, and the class never compares or adds them. Any sum or
     * comparison must parse them first, and null means the setter was never called.
     */
    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    private String insuranceAmount;

    public String getPlatformFreight() {
        return PlatformFreight;
    }

    public void setPlatformFreight(String platformFreight) {
        PlatformFreight = platformFreight;
    }

    private String PlatformFreight;

    public String getContractaddress() {
        return Contractaddress;
    }

    public void setContractaddress(String contractaddress) {
        Contractaddress = contractaddress;
    }

    private String Contractaddress;

    public String getWaybillTime() {
        return WaybillTime;
    }

    public void setWaybillTime(String waybillTime) {
        WaybillTime = waybillTime;
    }

    private String WaybillTime;

    public String getDFreightYardname() {
        return DFreightYardname;
    }

    public void setDFreightYardname(String DFreightYardname) {
        this.DFreightYardname = DFreightYardname;
    }

    private String DFreightYardname;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    private String GoodsName;

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    private String UnitPrice;

    public String getSCityname() {
        return SCityname;
    }

    public void setSCityname(String SCityname) {
        this.SCityname = SCityname;
    }

    private String SCityname;

    /**
     * insuranceState is an int with no allowed range checked; it reads 0 until setInsuranceState
     * is called.
     */
    public int getInsuranceState() {
        return insuranceState;
    }

    public void setInsuranceState(int insuranceState) {
        this.insuranceState = insuranceState;
    }

    private int insuranceState;

    /**
     * oilcardAment is a String here but an int in MoneyListBean.DataBean.ListAllBean, so moving it
     * between the two types needs a conversion.
     */
    public String getOilcardAment() {
        return oilcardAment;
    }

    public void setOilcardAment(String oilcardAment) {
        this.oilcardAment = oilcardAment;
    }

    private String oilcardAment;

    public String getActualweight() {
        return Actualweight;
    }

    public void setActualweight(String actualweight) {
        Actualweight = actualweight;
    }

    private String Actualweight;

    public int getWaybillstate() {
        return Waybillstate;
    }

    public void setWaybillstate(int waybillstate) {
        Waybillstate = waybillstate;
    }

    private int Waybillstate;

    public String getUserMp() {
        return UserMp;
    }

    public void setUserMp(String userMp) {
        UserMp = userMp;
    }
}
