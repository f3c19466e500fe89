/*
 * Models a three-level region tree: a top entry with an id and a name holds a list of ListBeanX
 * children, and each of those holds a list of ListBean leaves. Ids at every level are Strings.
 * Both nested classes are static, so they can be created without an outer instance.
 */
package com.example.librarycore.bean;

import java.util.List;

public class RegionBean {

    private String onePortCityid;
    private String onePortCityname;
    private List<ListBeanX> list;

    public String getOnePortCityid() {
        return onePortCityid;
    }

    public void setOnePortCityid(String onePortCityid) {
        this.onePortCityid = onePortCityid;
    }

    public String getOnePortCityname() {
        return onePortCityname;
    }

    public void setOnePortCityname(String onePortCityname) {
        this.onePortCityname = onePortCityname;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean; it is
     * null until setList runs.
     */
    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public static class ListBeanX {
        private String twoPortCityid;
        private String twoPortCityname;
        private List<ListBean> list;

        public String getTwoPortCityid() {
            return twoPortCityid;
        }

        public void setTwoPortCityid(String twoPortCityid) {
            this.twoPortCityid = twoPortCityid;
        }

        public String getTwoPortCityname() {
            return twoPortCityname;
        }

        public void setTwoPortCityname(String twoPortCityname) {
            this.twoPortCityname = twoPortCityname;
        }

        /**
         * The same sharing rule applies at the second level, and a leaf list left unset is null,
         * so anything walking the tree must check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String threePortCityid;
            private String threePortCityname;

            public String getThreePortCityname() {
                return threePortCityname;
            }

            public void setThreePortCityname(String threePortCityname) {
                this.threePortCityname = threePortCityname;
            }

            public String getThreePortCityid() {
                return threePortCityid;
            }

            public void setThreePortCityid(String threePortCityid) {
                this.threePortCityid = threePortCityid;
            }
        }
    }
}
