/*
 * Flat, mutable record of one shipment's details: forty-six private fields, all Strings except the
 * int insurance state. Each field has a getter that returns the stored reference and a setter that
 * overwrites it. No method reads another field, so there is no shared state and no required call
 * order. Related values, such as the two place and destination pairs or the several weight fields,
 * agree only as far as the caller who fills the object makes them agree. Unset Strings stay null
 * and the insurance state stays 0.
 */
package com.example.librarycore.bean;

/**
 * No equals, hashCode or toString is declared, so equals compares identity: two instances holding
 * identical values are still unequal, and printing one shows only the type name and hash.
 */
public class DetailsBean {
    /**
     * Prices, weights, amounts and times are all kept as text, so nothing here parses, rounds or
     * formats them. A caller doing arithmetic must parse them itself, and an empty or non-numeric
     * string is stored and returned unchanged.
     */
    private String UnitPrice;
    private String LoadTime;
    private String SLinkname;
    private String UserMp;
    private String RealName;
    private String Businesstypename;
    private String DLinkname;
    private String CarNo;
    private String destination;
    private String WaybillId;
    private String ShippinglistId;
    private String oilcardid;//加油卡号
    private String oilcardAment;//充值金额
    private String payURL ;
    private String Loadingimage;//装货图片
    private String Landedimage;
    private String ConsumptionAmount;
    private String FeeInfo ;
    private String ActualPayAmt ;
    private String Ming ;
    private String SMp;
    private String EnterpriseName;
    private String Contractaddress;
    private String LatestTime;
    private String Loadingweight;
    private String CenterpriseName;
    private String ConsumptionWeight;
    private String CrealName;
    private String CuserMp;
    private String place;
    private String place2;
    private String destination2;
    private String ActualweightTime;
    /**
     * The only primitive field. If it is never set it reads 0 rather than null, so a caller cannot
     * tell an unset state from an explicit 0.
     */
    private int insuranceState;
    private String insuranceAmount;
    private String insuranceNumber;
    private String policyUrl;
    private String pownloadUrl;
    private String DMp;
    private String ArrivalTime;
    private String Distance;
    private String Actualweight;
    private String EarliestTime;
    private String mineral;
    private String PlatformFreight;
    private String subtract;

    public String getCuserMp() {
        return CuserMp;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment targets the field. If the parameter were renamed to CuserMp, the same line would
     * assign the parameter to itself and the field would stay null.
     */
    public void setCuserMp(String cuserMp) {
        CuserMp = cuserMp;
    }

    public String getCrealName() {
        return CrealName;
    }

    public void setCrealName(String crealName) {
        CrealName = crealName;
    }

    public String getCenterpriseName() {
        return CenterpriseName;
    }

    public void setCenterpriseName(String centerpriseName) {
        CenterpriseName = centerpriseName;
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

    /**
     * Here the parameter has exactly the field's name and shadows it, so `this.` is required on
     * the left side for the value to reach the field.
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

    public String getPayURL() {
        return payURL;
    }

    /**
     * Stores the link text as given. No format or encoding check happens here, so null or an empty
     * string is accepted.
     */
    public void setPayURL(String payURL) {
        this.payURL = payURL;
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

    /**
     * The accessor names carry the field's spelling exactly, so callers depend on this spelling
     * and renaming the field means editing both accessors.
     */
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

    /**
     * Loadingweight, Actualweight and ConsumptionWeight are independent strings. No accessor
     * compares them or derives one from another.
     */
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

    /**
     * The weighing time is set separately from Actualweight, so updating one leaves the other at
     * its earlier value.
     */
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

    /**
     * Uses `this.` even though the parameter name differs in case from the field. Both forms write
     * the same field.
     */
    public void setPlatformFreight(String platformFreight) {
        this.PlatformFreight = platformFreight;
    }

    public String getDestination2() {
        return destination2;
    }

    /**
     * Separate from destination: setting one never changes the other, so a caller that needs both
     * must set both.
     */
    public void setDestination2(String destination2) {
        this.destination2 = destination2;
    }

    public String getSubtract() {
        return subtract;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    public String getContractaddress() {
        return Contractaddress;
    }

    public void setContractaddress(String contractaddress) {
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

    public int getInsuranceState() {
        return insuranceState;
    }

    /**
     * Accepts any int. Nothing limits the range to particular state codes.
     */
    public void setInsuranceState(int insuranceState) {
        this.insuranceState = insuranceState;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getPlace2() {
        return place2;
    }

    /**
     * Independent of place in the same way that destination2 is independent of destination.
     */
    public void setPlace2(String place2) {
        this.place2 = place2;
    }

    public String getEarliestTime() {
        return EarliestTime;
    }

    /**
     * EarliestTime and LatestTime are unrelated strings. Nothing enforces that one precedes the
     * other or that either parses as a time.
     */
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

    public void setOilcardAment(String oilcardAment) {
        this.oilcardAment = oilcardAment;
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

    /**
     * Set independently of Loadingimage, so either image reference may be null while the other is
     * filled.
     */
    public void setLandedimage(String landedimage) {
        Landedimage = landedimage;
    }

    public String getRealName() {
        return RealName;
    }

    /**
     * Shares the names RealName and UserMp with the person beans but has no link to them. Values
     * move between them only if a caller copies them.
     */
    public void setRealName(String realName) {
        this.RealName = realName;
    }

    public String getSLinkname() {
        return SLinkname;
    }

    public void setSLinkname(String SLinkname) {
        this.SLinkname = SLinkname;
    }

    /**
     * Like every getter here, returns the stored reference directly. Because String is immutable,
     * a caller cannot alter the bean through the returned value.
     */
    public String getUserMp() {
        return UserMp;
    }

    public void setUserMp(String userMp) {
        UserMp = userMp;
    }
}
