package com.example.librarycore.bean;

import java.util.List;

/**
 * Root of the two-level summary of cancelled waybills, the same shape as WaybilManagerBean.
 * listAll holds ListAllBean entries, and each entry holds its own listAll2 breakdown. Both lists
 * are null until they are set.
 */
public class CancelWailBean {

    private List<ListAllBean> listAll;

    public List<ListAllBean> getListAll() {
        return listAll;
    }

    public void setListAll(List<ListAllBean> listAll) {
        this.listAll = listAll;
    }


    /**
     * One summary row. CountNumber is text, so totals must be parsed before they are added or
     * compared.
     */
    public static class ListAllBean {

        private String CountNumber;
        private String time;
        private List<ListAll2Bean> listAll2;


        public String getCountNumber() {
            return CountNumber;
        }

        public void setCountNumber(String CountNumber) {
            this.CountNumber = CountNumber;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListAll2Bean> getListAll2() {
            return listAll2;
        }

        public void setListAll2(List<ListAll2Bean> listAll2) {
            this.listAll2 = listAll2;
        }

        /**
         * One row of the breakdown. SArean and DArean are ints that default to 0 when unset.
         * SAreanoname and DAreanoname are separate text fields, and nothing here keeps each code
         * and its name in step.
         */
        public static class ListAll2Bean {

            private String SAreanoname;
            private String CountNumber;
            private int SArean;
            private String DAreanoname;
            private int DArean;

            public String getSAreanoname() {
                return SAreanoname;
            }

            public void setSAreanoname(String SAreanoname) {
                this.SAreanoname = SAreanoname;
            }

            public String getCountNumber() {
                return CountNumber;
            }

            public void setCountNumber(String CountNumber) {
                this.CountNumber = CountNumber;
            }

            public int getSArean() {
                return SArean;
            }

            public void setSArean(int SArean) {
                this.SArean = SArean;
            }

            public String getDAreanoname() {
                return DAreanoname;
            }

            public void setDAreanoname(String DAreanoname) {
                this.DAreanoname = DAreanoname;
            }

            public int getDArean() {
                return DArean;
            }

            public void setDArean(int DArean) {
                this.DArean = DArean;
            }
        }
    }
}
