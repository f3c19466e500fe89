package com.example.librarycore.bean;

import java.util.List;

/**
 * One page of system messages. totalRecords and totalPages are ints that read 0 until set. The
 * nested WaybillBean is a message row, not librarycore.bean.WaybillBean.
 */
public class SystemMessageBean {

    private int totalRecords;
    private int totalPages;
    private List<WaybillBean> waybill;

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<WaybillBean> getWaybill() {
        return waybill;
    }

    public void setWaybill(List<WaybillBean> waybill) {
        this.waybill = waybill;
    }

    /**
     * One system message. systemMessageId is text because it is passed on as a String extra.
     */
    public static class WaybillBean {

        private String systemMessageId;
        private String createtime;
        private String content;

        public String getSystemMessageId() {
            return systemMessageId;
        }

        public void setSystemMessageId(String systemMessageId) {
            this.systemMessageId = systemMessageId;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
