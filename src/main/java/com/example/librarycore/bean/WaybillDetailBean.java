/*
 * Gathers the full record of one waybill: the route with its places, contacts and names, goods and
 * weights, loading and arrival times, image values, fees, amounts paid, oil card use and insurance
 * details. It implements Serializable so that an instance can be written as a whole, for example
 * to an ObjectOutputStream. Every field is a String or an int, and both are serializable. There is
 * no logic: getters return the stored value and setters overwrite it unchecked, so parsing and
 * keeping related fields consistent are left to the caller.
 */
package com.example.librarycore.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes that value, and instances serialized before such a change then fail
 * to deserialize with InvalidClassException.
 */
public class WaybillDetailBean implements Serializable {

    private String Distance;
    private String UnitPrice;
    /**
     * Stored and returned as-is through setSubtract and getSubtract; this class never computes it
     * from the other amounts.
     */
    private String subtract;
    /**
     * destination and destination2 are separate fields with separate accessors; nothing here fills
     * one from the other.
     */
    private String destination;
    private String destination2;
    private String ConsumptionAmount;//消耗的油费金额
    private String ConsumptionWeight;//消耗油的重量
    /**
     * ActualPayAmt, ConsumptionAmount and ConsumptionWeight are all Strings with no derived
     * relation in this class, so any check that the amounts add up must parse them first.
     */
    private String ActualPayAmt;//实际支付的金额
    private String WaybillId;
    private String DMp;
    private String mineral;//矿产
    private String Loadingweight;//装箱重量
    /**
     * place and place2 follow the same pattern as destination and destination2: they are two
     * independent fields, each set on its own.
     */
    private String place;//装箱点
    private String place2;
    private String RealName;
    /**
     * The only int field, so it reads 0 when never set, while every other field reads null.
     */
    private int insuranceState;//保险状态
    private String CarNo;
    private String ShippinglistId;
    private String insuranceNumber;//保单号
    private String policyUrl;//保单链接
    private String DLinkname;
    private String SLinkname;
    private String pownloadUrl;//下载链接
    private String SMp;
    private String oilcardid;
    private String oilcardAment;
    private String payURL;//保险支付链接
    private String FeeInfo;//费用信息
    private String PlatformFreight;
    private String Businesstypename;//业务类型名
    /**
     * LoadTime, LatestTime and EarliestTime are plain Strings; the class does not parse them or
     * check that the earliest time comes before the latest.
     */
    private String LoadTime;//装车时间
    private String LatestTime;//最晚装车时间
    private String EarliestTime;//最早装车时间
    private String CenterpriseName;//承运企业名称
    private String EnterpriseName;//开单企业名称
    private String Contractaddress;
    private String UserMp;//电话号码
    private String insuranceAmount;//保费
    private String Actualweight;//实际重量
    /**
     * ArrivalTime and ActualweightTime are stored as Strings like the other times, so sorting or
     * comparing them needs parsing into a date type first.
     */
    private String ArrivalTime;//到站时间
    /**
     * Landedimage and Loadingimage hold String values only; this class neither loads nor decodes
     * any image.
     */
    private String Landedimage;//卸货照片
    private String Loadingimage;//装货照片
    private String ActualweightTime;//磅重提货时间
    /**
     * CuserMp and CrealName have their own accessor pairs next to UserMp and RealName, and the
     * class keeps them unrelated.
     */
    private String CuserMp;
    private String CrealName;
    private String Ming;

    public String getCenterpriseName() {
        return CenterpriseName;
    }

    public void setCenterpriseName(String centerpriseName) {
        // Assigns without this. because the parameter differs from the field only by the case of
        // its first letter; giving both the same name would make this line a self-assignment.
        CenterpriseName = centerpriseName;
    }

    public String getCuserMp() {
        return CuserMp;
    }

    public void setCuserMp(String cuserMp) {
        CuserMp = cuserMp;
    }

    public String getCrealName() {
        return CrealName;
    }

    public void setCrealName(String crealName) {
        CrealName = crealName;
    }

    public String getLoadingimage() {
        return Loadingimage;
    }

    public void setLoadingimage(String loadingimage) {
        Loadingimage = loadingimage;
    }

    public String getConsumptionWeight() {
        return ConsumptionWeight;
    }

    public void setConsumptionWeight(String consumptionWeight) {
        ConsumptionWeight = consumptionWeight;
    }

    public String getDMp() {
        return DMp;
    }

    public void setDMp(String DMp) {
        this.DMp = DMp;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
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

    public String getConsumptionAmount() {
        return ConsumptionAmount;
    }

    /**
     * Uses this. because the parameter shares the field's exact name; without it the parameter
     * would be assigned to itself.
     */
    public void setConsumptionAmount(String ConsumptionAmount) {
        this.ConsumptionAmount = ConsumptionAmount;
    }

    public String getPayURL() {
        return payURL;
    }

    public void setPayURL(String payURL) {
        this.payURL = payURL;
    }

    public String getFeeInfo() {
        return FeeInfo;
    }

    public void setFeeInfo(String FeeInfo) {
        this.FeeInfo = FeeInfo;
    }

    public String getActualPayAmt() {
        return ActualPayAmt;
    }

    public void setActualPayAmt(String ActualPayAmt) {
        this.ActualPayAmt = ActualPayAmt;
    }

    public String getMing() {
        return Ming;
    }

    public void setMing(String ming) {
        Ming = ming;
    }


    public String getInsuranceNumber() {
        return insuranceNumber;
    }

    public void setInsuranceNumber(String insuranceNumber) {
        this.insuranceNumber = insuranceNumber;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public String getPownloadUrl() {
        return pownloadUrl;
    }

    public void setPownloadUrl(String pownloadUrl) {
        this.pownloadUrl = pownloadUrl;
    }

    public String getSMp() {
        return SMp;
    }

    public void setSMp(String SMp) {
        this.SMp = SMp;
    }

    public String getOilcardid() {
        return oilcardid;
    }

    public void setOilcardid(String oilcardid) {
        this.oilcardid = oilcardid;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getMineral() {
        return mineral;
    }

    public void setMineral(String mineral) {
        this.mineral = mineral;
    }

    public String getLoadingweight() {
        return Loadingweight;
    }

    public void setLoadingweight(String Loadingweight) {
        this.Loadingweight = Loadingweight;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getActualweightTime() {
        return ActualweightTime;
    }

    public void setActualweightTime(String actualweightTime) {
        ActualweightTime = actualweightTime;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getPlatformFreight() {
        return PlatformFreight;
    }

    public void setPlatformFreight(String PlatformFreight) {
        this.PlatformFreight = PlatformFreight;
    }

    public String getDestination2() {
        return destination2;
    }

    public void setDestination2(String destination2) {
        this.destination2 = destination2;
    }

    public String getSubtract() {
        return subtract;
    }

    /**
     * The parameter is named amount but its value is stored in subtract, so getSubtract is the
     * matching getter.
     */
    public void setSubtract(String amount) {
        this.subtract = amount;
    }

    public String getContractaddress() {
        return Contractaddress;
    }

    public void setContractaddress(String Contractaddress) {
        this.Contractaddress = Contractaddress;
    }

    public String getDLinkname() {
        return DLinkname;
    }

    public void setDLinkname(String DLinkname) {
        this.DLinkname = DLinkname;
    }

    public String getBusinesstypename() {
        return Businesstypename;
    }

    public void setBusinesstypename(String Businesstypename) {
        this.Businesstypename = Businesstypename;
    }

    public String getLoadTime() {
        return LoadTime;
    }

    public void setLoadTime(String loadTime) {
        LoadTime = loadTime;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public int getInsuranceState() {
        return insuranceState;
    }

    /**
     * Takes any int without a range check; what each value means is not defined here.
     */
    public void setInsuranceState(int insuranceState) {
        this.insuranceState = insuranceState;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String EnterpriseName) {
        this.EnterpriseName = EnterpriseName;
    }

    public String getPlace2() {
        return place2;
    }

    public void setPlace2(String place2) {
        this.place2 = place2;
    }

    public String getEarliestTime() {
        return EarliestTime;
    }

    public void setEarliestTime(String earliestTime) {
        EarliestTime = earliestTime;
    }

    public String getLatestTime() {
        return LatestTime;
    }

    public void setLatestTime(String latestTime) {
        LatestTime = latestTime;
    }

    public String getOilcardAment() {
        return oilcardAment;
    }

    /**
     * Takes a String, matching WaybillBean and unlike the int setter in WailDetailOneBean.
     */
    public void setOilcardAment(String oilcardAment) {
        this.oilcardAment = oilcardAment;
    }

    public String getActualweight() {
        return Actualweight;
    }

    public void setActualweight(String Actualweight) {
        this.Actualweight = Actualweight;
    }

    public String getLandedimage() {
        return Landedimage;
    }

    public void setLandedimage(String Landedimage) {
        this.Landedimage = Landedimage;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getSLinkname() {
        return SLinkname;
    }

    public void setSLinkname(String SLinkname) {
        this.SLinkname = SLinkname;
    }

    public String getUserMp() {
        // Returns null until setUserMp is called, as every String getter here does.
        return UserMp;
    }

    public void setUserMp(String userMp) {
        UserMp = userMp;
    }
}
