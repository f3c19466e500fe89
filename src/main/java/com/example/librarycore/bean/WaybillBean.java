/*
 * Carries one waybill: route, goods, vehicle, weights and price, plus oil card and insurance
 * fields. Like the other beans it is a plain holder whose getters return the stored value and
 * whose setters overwrite it with no checks. Most values are Strings that callers must parse,
 * while insuranceState and Waybillstate are ints that read 0 when never set.
 */
package com.example.librarycore.bean;

public class WaybillBean {

    /**
     * An int state with no meaning defined in this class; an unset value reads 0, so here 0 cannot
     * be told apart from a value that was never provided.
     */
    private int insuranceState;//保险状态
    private String Distance;//公里数
    /**
     * Kept as a String while Waybillstate is an int; the two are set independently and nothing
     * here relates them.
     */
    private String Waybillstate2;
    private String ShippinglistId;//订单ID
    private String DCityname;//目的地
    private String WaybillTime;//运单时间
    private String PlatformFreight;//平台手续费
    private String Contractaddress;
    private String WaybillId;
    private String DFreightYardname;//货场名
    private String GoodsName;//货物名称
    private String CarNo;//车牌号
    private String UnitPrice;//单价
    private String SCityname;//装货城市
    private String TotalQuantity;//运量
    private String Actualweight;//实际重量
    private int Waybillstate;//订单状态
    private String UserMp;//电话号码
    /**
     * A String here, unlike the int of the same name in WailDetailOneBean, so values pass between
     * the two beans only through explicit parsing or formatting.
     */
    private String oilcardAment;//加油卡油仓
    private String oilcardid;//加油卡号
    /**
     * The premium is kept as a String, so an amount such as "12.50" must be parsed, for example
     * with BigDecimal, before any calculation.
     */
    private String insuranceAmount;//保费
    private String policyUrl;//保单链接
    private String insuranceNumber;//保单号
    private String pownloadUrl;//下载链接
    private String payURL;//保险支付链接

    public String getDCityname() {
        return DCityname;
    }

    public void setDCityname(String DCityname) {
        this.DCityname = DCityname;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String carNo) {
        // Assigns without this. because the parameter name differs from the field by the case of
        // its first letter; making the two identical would turn this line into a self-assignment.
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

    /**
     * These accessors spell URL in upper case, while policyUrl and pownloadUrl spell it Url, so
     * the getter names differ in the same way.
     */
    public String getPayURL() {
        return payURL;
    }

    public void setPayURL(String payURL) {
        this.payURL = payURL;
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

    public String getTotalQuantity() {
        return TotalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        TotalQuantity = totalQuantity;
    }

    public String getPownloadUrl() {
        return pownloadUrl;
    }

    public void setPownloadUrl(String pownloadUrl) {
        this.pownloadUrl = pownloadUrl;
    }

    public String getOilcardid() {
        return oilcardid;
    }

    public void setOilcardid(String oilcardid) {
        this.oilcardid = oilcardid;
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
     * Here the parameter has the same name as the field, so this. is required; dropping it would
     * leave PlatformFreight unchanged.
     */
    public void setPlatformFreight(String PlatformFreight) {

        this.PlatformFreight = PlatformFreight;
    }

    public String getContractaddress() {
        return Contractaddress;
    }

    public void setContractaddress(String Contractaddress) {
        this.Contractaddress = Contractaddress;
    }

    public String getWaybillTime() {
        return WaybillTime;
    }

    public void setWaybillTime(String waybillTime) {
        WaybillTime = waybillTime;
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

    public void setUnitPrice(String UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public String getSCityname() {
        return SCityname;
    }

    public void setSCityname(String SCityname) {
        this.SCityname = SCityname;
    }

    public int getInsuranceState() {
        return insuranceState;
    }

    public void setInsuranceState(int insuranceState) {
        this.insuranceState = insuranceState;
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

    public void setActualweight(String Actualweight) {
        this.Actualweight = Actualweight;
    }

    public int getWaybillstate() {
        return Waybillstate;
    }

    /**
     * Accepts any int with no range check; WailDetailOneBean holds the same field as a String, so
     * copying a value across needs Integer.toString or String.valueOf.
     */
    public void setWaybillstate(int Waybillstate) {
        this.Waybillstate = Waybillstate;
    }

    public String getUserMp() {
        return UserMp;
    }

    public void setUserMp(String userMp) {
        UserMp = userMp;
    }

}
