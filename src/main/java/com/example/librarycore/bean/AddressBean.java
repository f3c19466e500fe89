/*
 * Holds up to three empty-return ports, each as a code and a name, set and read through plain
 * getters and setters. Only the three name getters map null to "", so a port code can still come
 * back null.
 */
package com.example.librarycore.bean;

/**
 * Up to three empty-return ports, each as a code and a name. Callers call equals on the names, so
 * they must be "" rather than null.
 */
public class AddressBean {

    /**
     * The code fields get no null mapping, so check them for null before use.
     */
    private String emptyPort1;
    private String emptyPort1name;
    private String emptyPort2;
    private String emptyPort2name;
    private String emptyPort3;
    private String emptyPort3name;

    public String getEmptyPort1() {
        return emptyPort1;
    }

    public void setEmptyPort1(String emptyPort1) {
        this.emptyPort1 = emptyPort1;
    }

    public String getEmptyPort1name() {
        // A name that was never set, or was set to null, reads as "" here, but the stored field
        // itself stays null.
        return emptyPort1name == null ? "" : emptyPort1name;
    }

    public void setEmptyPort1name(String emptyPort1name) {
        this.emptyPort1name = emptyPort1name;
    }

    public String getEmptyPort2() {
        return emptyPort2;
    }

    public void setEmptyPort2(String emptyPort2) {
        this.emptyPort2 = emptyPort2;
    }

    public String getEmptyPort2name() {
        return emptyPort2name == null ? "" : emptyPort2name;
    }

    public void setEmptyPort2name(String emptyPort2name) {
        this.emptyPort2name = emptyPort2name;
    }

    public String getEmptyPort3() {
        return emptyPort3;
    }

    public void setEmptyPort3(String emptyPort3) {
        this.emptyPort3 = emptyPort3;
    }

    public String getEmptyPort3name() {
        return emptyPort3name == null ? "" : emptyPort3name;
    }

    public void setEmptyPort3name(String emptyPort3name) {
        this.emptyPort3name = emptyPort3name;
    }
}
