/*
 * Wraps a list of nested ListBean records behind one getter and setter, and each ListBean holds
 * nine fields with their own plain accessors. The list is null until setList is called. getList
 * hands back the same List object it was given, so changes made through either reference are seen
 * by both.
 */
package com.example.librarycore.bean;

import java.util.List;

public class HaveBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being static, ListBean needs no HaveBean instance and is created as new HaveBean.ListBean().
     * It holds no link back to any enclosing list.
     */
    public static class ListBean {
        private String Areanoname;
        private String Cityname;
        private String Createtime;
        private String evaluationContent;
        private int ident;
        /**
         * ident and ratingStar are ints, so an unset value reads as 0 and cannot be told apart
         * from an explicit 0. No range is enforced on the star value.
         */
        private int ratingStar;
        private String releaseSourceId;

        public String getReleaseSourceId2() {
            return releaseSourceId2;
        }

        public void setReleaseSourceId2(String releaseSourceId2) {
            this.releaseSourceId2 = releaseSourceId2;
        }

        private String releaseSourceId2;

        public String getCityname2() {
            return Cityname2;
        }

        public void setCityname2(String cityname2) {
            Cityname2 = cityname2;
        }

        private String Cityname2;

        public String getReleaseSourceId() {
            return releaseSourceId;
        }

        public void setReleaseSourceId(String releaseSourceId) {
            this.releaseSourceId = releaseSourceId;
        }

        public String getCreatetime() {
            return Createtime;
        }

        public void setCreatetime(String Createtime) {
            this.Createtime = Createtime;
        }

        public int getIdent() {
            return ident;
        }

        public void setIdent(int ident) {
            this.ident = ident;
        }

        public String getEvaluationContent() {
            return evaluationContent;
        }

        public void setEvaluationContent(String evaluationContent) {
            this.evaluationContent = evaluationContent;
        }

        public String getCityname() {
            return Cityname;
        }

        public void setCityname(String Cityname) {
            this.Cityname = Cityname;
        }

        public int getRatingStar() {
            return ratingStar;
        }

        public void setRatingStar(int ratingStar) {
            this.ratingStar = ratingStar;
        }

        public String getAreanoname() {
            return Areanoname;
        }

        public void setAreanoname(String Areanoname) {
            this.Areanoname = Areanoname;
        }
    }
}
