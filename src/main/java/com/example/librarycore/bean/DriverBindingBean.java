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
     * One driver, the same fields as DriverBean without UserHead. UserState reads 0 until set.
     */
    public static class HxDriversBean {
        private String DriversId ;
        private String RealName;
        private String UserMp;
        private int UserState;
        public int getUserState() {
            return UserState;
        }
        public void setUserState(int userState) {
            UserState = userState;
        }
        public String getDriversId() {
            return DriversId;
        }
        public void setDriversId(String driversId) {
            DriversId = driversId;
        }
        public String getRealName() {
            return RealName;
        }
        public void setRealName(String realName) {
            RealName = realName;
        }
        public String getUserMp() {
            return UserMp;
        }
        public void setUserMp(String userMp) {
            UserMp = userMp;
        }
    }
}
