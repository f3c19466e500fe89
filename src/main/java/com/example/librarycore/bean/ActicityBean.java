package com.example.librarycore.bean;

import java.util.List;

/**
 * One page of activity messages. number is the total page count and totalRecords the total number
 * of activities; both are ints that read 0 until set. listAll is null until set.
 */
public class ActicityBean {

    private int number;
    private int totalRecords;
    private List<ListAllBean> listAll;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public List<ListAllBean> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAllBean> listAll) {
        this.listAll = listAll;
    }

    /**
     * One activity row. activityid is text because it is passed on as a String extra.
     */
    public static class ListAllBean {

        private String activityid;
        private String actName;
        private String actTime;
        private String actText;

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getActName() {
            return actName;
        }

        public void setActName(String actName) {
            this.actName = actName;
        }

        public String getActTime() {
            return actTime;
        }

        public void setActTime(String actTime) {
            this.actTime = actTime;
        }

        public String getActText() {
            return actText;
        }

        public void setActText(String actText) {
            this.actText = actText;
        }
    }
}
