/*
 * Wraps a list of static nested ListBean entries, each holding four fields with plain accessors.
 * The outer list is null until setList runs, and getList returns that same List object rather than
 * a copy.
 */
package com.example.librarycore.bean;

import java.util.List;

public class LegendBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String legendid;
        /**
         * legendstate is the only int, so it defaults to 0; the other three fields are Strings and
         * default to null.
         */
        private int legendstate;
        private String legendpath;
        private String legendTime;

        public String getLegendid() {
            return legendid;
        }

        public void setLegendid(String legendid) {
            this.legendid = legendid;
        }

        public int getLegendstate() {
            return legendstate;
        }

        public void setLegendstate(int legendstate) {
            this.legendstate = legendstate;
        }

        public String getLegendpath() {
            return legendpath;
        }

        public void setLegendpath(String legendpath) {
            this.legendpath = legendpath;
        }

        public String getLegendTime() {
            return legendTime;
        }

        public void setLegendTime(String legendTime) {
            this.legendTime = legendTime;
        }
    }
}
