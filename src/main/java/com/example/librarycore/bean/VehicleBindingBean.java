/*
 * Wraps one page of vehicle results: four int paging counters alongside a list of nested
 * WehicleInfoBean entries, all set and read through plain accessors. The counters are not checked
 * against each other or against the list, so totalPages, pageSize and the list's actual size may
 * disagree. An unset list reads as null rather than empty, and unset counters read as 0.
 */
package com.example.librarycore.bean;

import java.util.List;

public class VehicleBindingBean {

    private int totalRecords;
    private int pageNo;
    private int pageSize;
    private int totalPages;
    /**
     * The list reference is stored and returned as given, with no copy, so changes made through
     * the caller's list show up here and the reverse.
     */
    private List<WehicleInfoBean> wehicleInfo;

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<WehicleInfoBean> getWehicleInfo() {
        return wehicleInfo;
    }

    public void setWehicleInfo(List<WehicleInfoBean> wehicleInfo) {
        this.wehicleInfo = wehicleInfo;
    }

    /**
     * A static nested class, so entries can be created without an enclosing VehicleBindingBean. It
     * carries the same fields as VehicleBean except MaxLoad, and prints with Object's default
     * toString.
     */
    public static class WehicleInfoBean {

        /**
         * Primitive int, so an entry whose audit status was never set reads as 0.
         */
        private int AuditStatus;
        private String VehicleInfoid;
        private String CarNo;
        private String VehicleLenName;
        private String CarImage;
        private String CarttypeName;

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            AuditStatus = auditStatus;
        }

        public String getVehicleInfoid() {
            return VehicleInfoid;
        }

        public void setVehicleInfoid(String vehicleInfoid) {
            VehicleInfoid = vehicleInfoid;
        }

        public String getCarNo() {
            return CarNo;
        }

        public void setCarNo(String carNo) {
            CarNo = carNo;
        }

        public String getVehicleLenName() {
            return VehicleLenName;
        }

        public void setVehicleLenName(String vehicleLenName) {
            VehicleLenName = vehicleLenName;
        }

        public String getCarImage() {
            return CarImage;
        }

        public void setCarImage(String carImage) {
            CarImage = carImage;
        }

        public String getCarttypeName() {
            return CarttypeName;
        }

        public void setCarttypeName(String carttypeName) {
            CarttypeName = carttypeName;
        }
    }
}
