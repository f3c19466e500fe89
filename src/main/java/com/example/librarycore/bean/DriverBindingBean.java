package com.example.librarycore.bean;

import java.util.List;

/**
 * Drivers found for binding. hxDrivers is null until set.
 */
public class DriverBindingBean {

    private List<HxDriversBean> hxDrivers;

    public List<HxDriversBean> getHxDrivers() {
        return hxDrivers;
    }

    public void setHxDrivers(List<HxDriversBean> hxDrivers) {
        this.hxDrivers = hxDrivers;
    }

    /**
     * One driver: the same fields as DriverBean.
     */
    public static class HxDriversBean extends DriverBean {
    }
}
