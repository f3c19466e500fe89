package com.example.bustransport.bean;

/**
 * Licence OCR reply, parsed with Gson, so the field names are the JSON keys. status is text and
 * "1" means success. data is null until set.
 */
public class ResultBean {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The recognised name and number, both text.
     */
    public static class DataBean {

        private String name;
        private String num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
