package com.example.librarycore.bean;

import java.util.List;

/**
 * Energy-type options. list is null until set.
 */
public class EnergBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One energy type: its display name and its code, both text.
     */
    public static class ListBean {

        private String energyname;
        private String energycode;

        public String getEnergyname() {
            return energyname;
        }

        public void setEnergyname(String energyname) {
            this.energyname = energyname;
        }

        public String getEnergycode() {
            return energycode;
        }

        public void setEnergycode(String energycode) {
            this.energycode = energycode;
        }
    }
}
