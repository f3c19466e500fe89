/*
 * Holds the full detail of one shipment record: weights, times, freight and payment amounts, load
 * and unload image references, party names and phones, and place fields. Every field has a plain
 * getter and setter with no conversion or checks. There is no toString, equals or hashCode, so two
 * beans with identical values compare unequal and print as class name and hash code. All amounts
 * and weights are Strings, and unset fields read as null.
 */
package com.example.librarycore.bean;

public class ShopDetailBean {
    /**
     * Weights and amounts here, including Actualweight, ConsumptionWeight, Loadingweight and
     * ActualPayAmt, are text; compared as strings, "9" sorts after "10", so numeric work must
     * parse first.
     */
    private String Actualweight;//实际装货重量(吨)
    private String ArrivalTime;//到达时间
    private String Loadingimage;//装车图片
    /**
     * Time fields are also text with no format enforced, and ArrivalTime, LoadTime, EarliestTime
     * and LatestTime are never checked against each other, so nothing stops EarliestTime being
     * later than LatestTime.
     */
    private String ActualweightTime;//实际装货时间
    private String ConsumptionWeight;//订单扣除的吨数
    private String destination;
    private String Distance;//距离
    private String PlatformFreight;//运费
    private String Loadingweight;//最大装载重量
    private String CarNo;
    private String WaybillId;
    private String ShippinglistId;
    private String Ming;//企业简称
    private String ConsumptionAmount;//订单需扣款项
    /**
     * FeeInfo is free text; the class does not derive ConsumptionAmount or ActualPayAmt from it or
     * from any other field.
     */
    private String FeeInfo;//收费区间
    private String ActualPayAmt;//实付金额
    private String SMp;//货主电话
    private String DLinkname;//司机
    /**
     * place, destination, mineral and subtract have lower-case names, so for these the field name
     * and the bean property name match; for capitalised ones such as CarNo they differ only in the
     * first letter.
     */
    private String place;
    private String mineral;
    private String subtract;
    private String DMp;//司机手机
    /**
     * Contractaddress is typed Object, unlike the String field of the same name in
     * ShipperWaybillBean, so readers must check its runtime type before casting; whatever was set
     * is returned as is.
     */
    private Object Contractaddress;
    private String Businesstypename;//类型
    private String LoadTime;//产生时间
    private String  UnitPrice;//货款单价(吨)
    private String   EnterpriseName;
    private String   EarliestTime;//最早到达时间
    private String   LatestTime;//最晚到达时间
    private String RealName;
    private String SLinkname;
    private String UserMp;
    /**
     * Landedimage pairs with Loadingimage; both are plain text references, and nothing links one
     * to the other.
     */
    private String Landedimage;//卸车图片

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

    /**
     * Uses this. because the parameter matches the field name DMp exactly; the same holds for SMp,
     * DLinkname and SLinkname.
     */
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

    public void setConsumptionAmount(String consumptionAmount) {
        ConsumptionAmount = consumptionAmount;
    }

    public String getFeeInfo() {
        return FeeInfo;
    }

    public void setFeeInfo(String feeInfo) {
        FeeInfo = feeInfo;
    }

    public String getActualPayAmt() {
        return ActualPayAmt;
    }

    public void setActualPayAmt(String actualPayAmt) {
        ActualPayAmt = actualPayAmt;
    }

    public String getMing() {
        return Ming;
    }

    public void setMing(String ming) {
        Ming = ming;
    }

    public String getSMp() {
        return SMp;
    }

    public void setSMp(String SMp) {
        this.SMp = SMp;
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

    public void setLoadingweight(String loadingweight) {
        Loadingweight = loadingweight;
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

    public String getPlatformFreight() {
        return PlatformFreight;
    }

    public void setPlatformFreight(String platformFreight) {
        PlatformFreight = platformFreight;
    }

    public String getSubtract() {
        return subtract;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    /**
     * Returns Object, so a caller expecting a String should test with instanceof, since a cast to
     * String throws ClassCastException for any other type.
     */
    public Object getContractaddress() {
        return Contractaddress;
    }

    /**
     * Accepts any object, including null or a non-string value, with no check.
     */
    public void setContractaddress(Object contractaddress) {
        Contractaddress = contractaddress;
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

    public void setBusinesstypename(String businesstypename) {
        Businesstypename = businesstypename;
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

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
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

    public String getActualweight() {
        return Actualweight;
    }

    public void setActualweight(String actualweight) {
        Actualweight = actualweight;
    }

    public String getLandedimage() {
        return Landedimage;
    }

    public void setLandedimage(String landedimage) {
        Landedimage = landedimage;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getSLinkname() {
        return SLinkname;
    }

    public void setSLinkname(String SLinkname) {
        this.SLinkname = SLinkname;
    }

    public String getUserMp() {
        return UserMp;
    }

    public void setUserMp(String userMp) {
        UserMp = userMp;
    }
}
