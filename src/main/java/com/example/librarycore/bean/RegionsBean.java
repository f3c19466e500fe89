/*
 * Holds one flat region record: a String areano and name, integer areacode, parentno and
 * arealevel, and a typename. The accessors store and return values unchanged, and unset ints read
 * as 0.
 */
package com.example.librarycore.bean;

public class RegionsBean {
    private String areano;
    private String areanoname;
    private int areacode;
    private String typename;
    private int parentno;

    public int getParentno() {
        return parentno;
    }

    public void setParentno(int parentno) {
        this.parentno = parentno;
    }

    public String getAreano() {
        return areano;
    }

    public void setAreano(String areano) {
        this.areano = areano;
    }

    public int getArealevel() {
        return arealevel;
    }

    public void setArealevel(int arealevel) {
        this.arealevel = arealevel;
    }

    /**
     * Declared after its accessors; field order does not matter in Java, so the getter above still
     * reads this field.
     */
    private int arealevel;
    public String getAreanoname() {
        return areanoname;
    }

    public void setAreanoname(String areanoname) {
        this.areanoname = areanoname;
    }

    public int getAreacode() {
        return areacode;
    }

    public void setAreacode(int areacode) {
        this.areacode = areacode;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
