package com.example.librarycore.bean;

import java.util.List;

/**
 * Axle-count options. tvehicleBearingList is null until set.
 */
public class BearBean {

    private List<TvehicleBearingListBean> tvehicleBearingList;

    public List<TvehicleBearingListBean> getTvehicleBearingList() {
        return tvehicleBearingList;
    }

    public void setTvehicleBearingList(List<TvehicleBearingListBean> tvehicleBearingList) {
        this.tvehicleBearingList = tvehicleBearingList;
    }

    /**
     * One option. bearingNumber is text and is shown as is.
     */
    public static class TvehicleBearingListBean {

        private String bearingNumber;

        public String getBearingNumber() {
            return bearingNumber;
        }

        public void setBearingNumber(String bearingNumber) {
            this.bearingNumber = bearingNumber;
        }
    }
}
