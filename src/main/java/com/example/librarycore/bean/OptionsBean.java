/*
 * Holds one listing's fields as text plus an integer Vstate, with accessors that store and return
 * values unchanged and a toString for readable dumps. Nothing validates or converts: MaxLoad and
 * Createtime stay strings, so callers must parse them themselves.
 */
package com.example.librarycore.bean;

public class OptionsBean {
    /**
     * Vstate is an int, so an unset state reads as 0 rather than null, and whatever 0 means to
     * callers also covers never-set.
     */
    private int    Vstate;//审核状态
    private String Destination;//终点
    private String VehicleSourceInfoid;//车辆货源信息Id
    private String Createtime;//发布时间
    private String VehicleLenName;//支持车长
    private String place;//起点
    private String LinkmanMp;//联系电话
    private String CarttypeName;//支持车型
    private String MaxLoad;//最大载重

    public int getVstate() {
        return Vstate;
    }

    public void setVstate(int vstate) {
        Vstate = vstate;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public String getVehicleSourceInfoid() {
        return VehicleSourceInfoid;
    }

    public void setVehicleSourceInfoid(String vehicleSourceInfoid) {
        VehicleSourceInfoid = vehicleSourceInfoid;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    public String getVehicleLenName() {
        return VehicleLenName;
    }

    public void setVehicleLenName(String vehicleLenName) {
        VehicleLenName = vehicleLenName;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getLinkmanMp() {
        return LinkmanMp;
    }

    public void setLinkmanMp(String linkmanMp) {
        LinkmanMp = linkmanMp;
    }

    public String getCarttypeName() {
        return CarttypeName;
    }

    public void setCarttypeName(String carttypeName) {
        CarttypeName = carttypeName;
    }

    public String getMaxLoad() {
        return MaxLoad;
    }

    public void setMaxLoad(String maxLoad) {
        MaxLoad = maxLoad;
    }

    @Override
    public String toString() {
        // Every String field is quoted but Vstate is not, and a null String prints as 'null'
        // inside quotes. Example: Vstate 2, Destination "A", rest unset gives
        // OptionsBean{Vstate=2, Destination='A', VehicleSourceInfoid='null', ...}.
        return "OptionsBean{" +
                "Vstate=" + Vstate +
                ", Destination='" + Destination + '\'' +
                ", VehicleSourceInfoid='" + VehicleSourceInfoid + '\'' +
                ", Createtime='" + Createtime + '\'' +
                ", VehicleLenName='" + VehicleLenName + '\'' +
                ", place='" + place + '\'' +
                ", LinkmanMp='" + LinkmanMp + '\'' +
                ", CarttypeName='" + CarttypeName + '\'' +
                ", MaxLoad='" + MaxLoad + '\'' +
                '}';
    }
}
