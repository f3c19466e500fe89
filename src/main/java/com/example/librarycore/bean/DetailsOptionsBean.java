/*
 * Mutable holder for one vehicle or route option: fifteen String fields and an int state. All are
 * written by the setters grouped first and read by the getters grouped after, with no logic
 * between them. Ids and their matching names (car type, vehicle length, place) stay consistent
 * only if the caller sets both halves from the same source.
 */
package com.example.librarycore.bean;

public class DetailsOptionsBean {

    private String placeId;
    private String place;//始发地
    private String Destination;
    private String EndTime;
    private String Linkman;
    private String CarNo;
    private String VehicleInfoid;
    /**
     * StartTime and EndTime are separate strings. No ordering between them is enforced, and
     * neither is parsed as a time.
     */
    private String StartTime;
    private String CarttypeName;
    private String MaxLoad;
    /**
     * Both loads are text and unrelated in the code. Nothing checks that AvailableLoad stays
     * within MaxLoad or that either value is numeric.
     */
    private String AvailableLoad;
    /**
     * Reads 0 until setVstate is called.
     */
    private int Vstate;
    private String CartypeId;
    private String VehicleLenId;
    private String VehicleLenName;
    private String LinkmanMp;

    /**
     * Every setter here names its parameter exactly like the field, so `this.` is what makes each
     * assignment reach the field rather than the parameter.
     */
    public void setDestination(String Destination) {
        this.Destination = Destination;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setLinkman(String Linkman) {
        this.Linkman = Linkman;
    }

    public void setCarNo(String CarNo) {
        this.CarNo = CarNo;
    }

    public void setVehicleInfoid(String VehicleInfoid) {
        this.VehicleInfoid = VehicleInfoid;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setCarttypeName(String CarttypeName) {
        this.CarttypeName = CarttypeName;
    }

    public void setMaxLoad(String MaxLoad) {
        this.MaxLoad = MaxLoad;
    }

    public void setAvailableLoad(String AvailableLoad) {
        this.AvailableLoad = AvailableLoad;
    }

    public void setVstate(int Vstate) {
        this.Vstate = Vstate;
    }

    /**
     * Sets only the id. CarttypeName keeps whatever it held before, so an id changed alone leaves
     * a stale name.
     */
    public void setCartypeId(String CartypeId) {
        this.CartypeId = CartypeId;
    }

    public void setVehicleLenId(String VehicleLenId) {
        this.VehicleLenId = VehicleLenId;
    }

    public void setVehicleLenName(String VehicleLenName) {
        this.VehicleLenName = VehicleLenName;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setLinkmanMp(String LinkmanMp) {
        this.LinkmanMp = LinkmanMp;
    }

    public String getDestination() {
        return Destination;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getLinkman() {
        return Linkman;
    }

    public String getCarNo() {
        return CarNo;
    }

    public String getVehicleInfoid() {
        return VehicleInfoid;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getCarttypeName() {
        return CarttypeName;
    }

    public String getMaxLoad() {
        return MaxLoad;
    }

    public String getAvailableLoad() {
        return AvailableLoad;
    }

    public int getVstate() {
        return Vstate;
    }

    public String getCartypeId() {
        return CartypeId;
    }

    public String getVehicleLenId() {
        return VehicleLenId;
    }

    public String getVehicleLenName() {
        return VehicleLenName;
    }

    public String getPlace() {
        return place;
    }

    /**
     * Returned as stored, and null if setLinkmanMp was never called.
     */
    public String getLinkmanMp() {
        return LinkmanMp;
    }
}
