/*
 * Holds one waybill's record: ids, car number, name, two address strings, two area codes, and two
 * coordinate holders, MapsBean and MapdBean, each with a lat and lng. Accessors store and return
 * references unchanged, so a MapsBean that is shared and edited elsewhere changes what getMaps
 * returns.
 */
package com.example.librarycore.bean;

public class SdkInfo {

    private String saddress;
    private String dareano;
    private String sareano;
    private String waybillId;
    private String carNo;
    private String realName;
    private MapdBean mapd;
    private MapsBean maps;
    private String faddress;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getFaddress() {
        return faddress;
    }

    public void setFaddress(String faddress) {
        this.faddress = faddress;
    }

    public MapsBean getMaps() {
        return maps;
    }

    public void setMaps(MapsBean maps) {
        this.maps = maps;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }

    public String getSareano() {
        return sareano;
    }

    public void setSareano(String sareano) {
        this.sareano = sareano;
    }

    public String getDareano() {
        return dareano;
    }

    public void setDareano(String dareano) {
        this.dareano = dareano;
    }

    public MapdBean getMapd() {
        return mapd;
    }

    public void setMapd(MapdBean mapd) {
        this.mapd = mapd;
    }

    public String getSaddress() {
        return saddress;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    /**
     * A non-static inner class: creating one needs an enclosing SdkInfo, as in info.new
     * MapsBean(), and each instance keeps a hidden reference to that outer object. Unset lat and
     * lng read as 0.0.
     */
    public class MapsBean {

        private double lat;
        private double lng;

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    /**
     * Same shape and inner-class rule as MapsBean, but the two are distinct types, so a MapsBean
     * cannot be passed to setMapd.
     */
    public class MapdBean {

        private double lat;
        private double lng;

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }
}
