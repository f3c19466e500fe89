package com.example.bustransport.bean;

/**
 * One menu row of the "mine" page: an icon resource id and a name.
 */
public class PersonBean {

    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
