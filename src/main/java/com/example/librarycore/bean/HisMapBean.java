/*
 * Holds one sample of seven String readings, each with a plain getter and setter and no conversion
 * between them.
 */
package com.example.librarycore.bean;

public class HisMapBean {

    /**
     * Every reading is kept as text, so a caller doing arithmetic must parse it first. For
     * example, Double.parseDouble on lon or lat throws on null or non-numeric text.
     */
    private String gtm;       //接收时间
    private String hgt;       // 高度
    private String spd;       //瞬时速度
    private String agl;       // 方向
    private String mlg;       // 里程
    private String lon;       // 经度
    private String lat;       // 纬度

    public String getGtm() {
        return gtm;
    }

    public void setGtm(String gtm) {
        this.gtm = gtm;
    }

    public String getHgt() {
        return hgt;
    }

    public void setHgt(String hgt) {
        this.hgt = hgt;
    }

    public String getSpd() {
        return spd;
    }

    public void setSpd(String spd) {
        this.spd = spd;
    }

    public String getAgl() {
        return agl;
    }

    public void setAgl(String agl) {
        this.agl = agl;
    }

    public String getMlg() {
        return mlg;
    }

    public void setMlg(String mlg) {
        this.mlg = mlg;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
