/*
 * Holds one supply item's details as plain mutable state. Each private field is read and written
 * only through its matching getter and setter, with no validation, conversion or derived value. No
 * field depends on another, so setters may be called in any order and any field may be left unset.
 * Unset String and Object fields read back as null, while the two long fields and the int field
 * read back as 0. Quantities, prices, distances and times are kept as the exact text given.
 */
package com.example.librarycore.bean;

public class SupplyItemInfoBean {

    /**
     * Primitive long, so an id that was never set reads as 0, and callers cannot tell that apart
     * from an explicit 0.
     */
    private long tShipperAddressId;
    private String linkman;
    /**
     * The upper-case fields are assigned in their setters without this., which works only because
     * each parameter name starts in lower case and so differs from the field name.
     */
    private String PackingId;
    private String PackingName;
    private String FeeInfo;
    private String destination;
    private String destinationId;
    /**
     * A second address id, kept apart from tShipperAddressId; neither setter touches the other,
     * and it too defaults to 0.
     */
    private long tShipperAddress2Id;
    private String linkman2;
    private String Ming;
    /**
     * The only field declared as Object: setContractaddress stores whatever reference it gets,
     * getContractaddress hands back that same reference, and callers must cast it themselves.
     */
    private Object Contractaddress;
    private String ContactTel;
    /**
     * Held as text, so no unit or number format is enforced; sorting or adding distances needs
     * parsing by the caller.
     */
    private String SDistance;
    private String TotalQuantity;
    private String Remarks;
    private String Userid;
    private String VehicleLenId;
    private String mineral;
    private String Thronheim;
    private String LinkmanMp;
    private String ContactTel2;
    private String ArrivalTime;
    /**
     * linkman, linkman2 and Linkman01 are three separate fields with their own setters; setting
     * one never changes the others.
     */
    private String Linkman01;
    private String CarttypeName;
    private String GoodsName;
    private String FreightQuotationId;
    private String PricingModeId;
    private String EnterpriseName;
    /**
     * Kept as a String with no rounding or parsing, so a value set as "12.50" reads back as
     * "12.50", not 12.5.
     */
    private String Price;
    /**
     * EarliestTime and LatestTime are not checked against each other; an earliest value later than
     * the latest one is stored as given.
     */
    private String EarliestTime;
    private String LatestTime;
    private String CartypeId;
    private String VehicleLenName;
    private String ThronheimId;
    /**
     * The only int field; unset it reads as 0, the same as an explicit 0.
     */
    private int FreightType;
    private String PlatformFreight;
    private String HrealName;
    private String HuserMp;
    private String ConsumptionWeight;
    private String Cargotypeclassificationcode;
    private String ConsumptionAmount;

    public String getHrealName() {
        return HrealName;
    }

    /**
     * If this parameter were renamed to HrealName it would shadow the field, the line would assign
     * the parameter to itself, and the field would stay unchanged; the other upper-case setters
     * share this rule.
     */
    public void setHrealName(String hrealName) {
        HrealName = hrealName;
    }

    public String getHuserMp() {
        return HuserMp;
    }

    public void setHuserMp(String huserMp) {
        HuserMp = huserMp;
    }

    public String getPlatformFreight() {
        return PlatformFreight;
    }

    public void setPlatformFreight(String platformFreight) {
        PlatformFreight = platformFreight;
    }

    public int getFreightType() {
        return FreightType;
    }

    public void setFreightType(int freightType) {
        FreightType = freightType;
    }

    public String getPricingModeId() {
        return PricingModeId;
    }

    public void setPricingModeId(String pricingModeId) {
        PricingModeId = pricingModeId;
    }

    public String getThronheim() {
        return Thronheim;
    }

    public void setThronheim(String thronheim) {
        Thronheim = thronheim;
    }

    public String getConsumptionWeight() {
        return ConsumptionWeight;
    }

    public void setConsumptionWeight(String consumptionWeight) {
        ConsumptionWeight = consumptionWeight;
    }

    public String getCargotypeclassificationcode() {
        return Cargotypeclassificationcode;
    }

    public void setCargotypeclassificationcode(String cargotypeclassificationcode) {
        Cargotypeclassificationcode = cargotypeclassificationcode;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * destination and destinationId are lower-case fields, so their setters need this. to reach
     * the field past the parameter of the same name.
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * The getter name capitalises the leading t of tShipperAddressId; the pair for
     * tShipperAddress2Id below follows the same pattern.
     */
    public long getTShipperAddressId() {
        return tShipperAddressId;
    }

    public void setTShipperAddressId(long tShipperAddressId) {
        this.tShipperAddressId = tShipperAddressId;
    }

    public String getConsumptionAmount() {
        return ConsumptionAmount;
    }

    public void setConsumptionAmount(String consumptionAmount) {
        ConsumptionAmount = consumptionAmount;
    }

    public String getPackingId() {
        return PackingId;
    }

    public void setPackingId(String packingId) {
        PackingId = packingId;
    }

    public String getFeeInfo() {
        return FeeInfo;
    }

    public void setFeeInfo(String feeInfo) {
        FeeInfo = feeInfo;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getContactTel2() {
        return ContactTel2;
    }

    public void setContactTel2(String contactTel2) {
        ContactTel2 = contactTel2;
    }

    public long getTShipperAddress2Id() {
        return tShipperAddress2Id;
    }

    public void setTShipperAddress2Id(long tShipperAddress2Id) {
        this.tShipperAddress2Id = tShipperAddress2Id;
    }

    public String getMing() {
        return Ming;
    }

    public void setMing(String ming) {
        Ming = ming;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public void setContactTel(String contactTel) {
        ContactTel = contactTel;
    }

    public String getSDistance() {
        return SDistance;
    }

    public void setSDistance(String sDistance) {
        SDistance = sDistance;
    }

    public String getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    public String getVehicleLenId() {
        return VehicleLenId;
    }

    public void setVehicleLenId(String vehicleLenId) {
        VehicleLenId = vehicleLenId;
    }

    public String getMineral() {
        return mineral;
    }

    public void setMineral(String mineral) {
        this.mineral = mineral;
    }

    public String getLinkmanMp() {
        return LinkmanMp;
    }

    public void setLinkmanMp(String linkmanMp) {
        LinkmanMp = linkmanMp;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getLinkman01() {
        return Linkman01;
    }

    public void setLinkman01(String linkman01) {
        Linkman01 = linkman01;
    }

    public String getPackingName() {
        return PackingName;
    }

    public void setPackingName(String packingName) {
        PackingName = packingName;
    }

    /**
     * Returns the stored Object unchanged, including null when nothing was set.
     */
    public Object getContractaddress() {
        return Contractaddress;
    }

    public void setContractaddress(Object contractaddress) {
        Contractaddress = contractaddress;
    }

    public String getLinkman2() {
        return linkman2;
    }

    public void setLinkman2(String linkman2) {
        this.linkman2 = linkman2;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getCarttypeName() {
        return CarttypeName;
    }

    public void setCarttypeName(String carttypeName) {
        CarttypeName = carttypeName;
    }

    public String getFreightQuotationId() {
        return FreightQuotationId;
    }

    public void setFreightQuotationId(String freightQuotationId) {
        FreightQuotationId = freightQuotationId;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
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

    public String getCartypeId() {
        return CartypeId;
    }

    public void setCartypeId(String cartypeId) {
        CartypeId = cartypeId;
    }

    public String getVehicleLenName() {
        return VehicleLenName;
    }

    public void setVehicleLenName(String vehicleLenName) {
        VehicleLenName = vehicleLenName;
    }

    public String getThronheimId() {
        return ThronheimId;
    }

    public void setThronheimId(String thronheimId) {
        ThronheimId = thronheimId;
    }
}
