package com.example.librarycore.bean;

import java.util.List;

/**
 * Response wrapper for the bank list, returned without the Result envelope. status is a string,
 * so compare it as text. data is null until set.
 */
public class BankCardsBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One bank: its name and its id. The id is text even though it holds digits.
     */
    public static class DataBean {

        private String bankCardInfoid;
        private String bankName;

        public String getBankCardInfoid() {
            return bankCardInfoid;
        }

        public void setBankCardInfoid(String bankCardInfoid) {
            this.bankCardInfoid = bankCardInfoid;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
