/*
 * Holds seven String values, each set and read through its own getter and setter. No parsing,
 * range check or unit conversion is done, so numeric-looking values stay as the exact text
 * supplied, and unset ones read as null.
 */
package com.example.librarycore.bean;

public class UpMapBean {
    /**
     * All fields are lower-case, so each setter uses this. to tell the field from its parameter of
     * the same name.
     */
    private String gtm;
    private String hgt;
    private String spd;
    private String agl;
    private String mlg;
    private String lon;
    private String lat;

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
