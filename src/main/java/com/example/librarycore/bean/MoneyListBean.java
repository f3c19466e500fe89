/*
 * Models a three-level result. The outer object holds status and msg Strings plus one DataBean;
 * the DataBean holds two sum Strings and a list of ListAllBean rows; each row holds sixteen
 * fields. Every level is reached only through plain getters and setters, so reaching a row goes
 * getData(), then getListAll(), then get(i). Any level may be null until set, so each step needs a
 * null check before the next.
 */
package com.example.librarycore.bean;

import java.util.List;

public class MoneyListBean {

    /**
     * status is a String rather than a number, so checks on it must compare text with equals, not
     * ==.
     */
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and ListAllBean are static nested classes, so each can be built alone as new
     * MoneyListBean.DataBean() or new MoneyListBean.DataBean.ListAllBean() without an outer
     * instance.
     */
    public static class DataBean {
        /**
         * The two sum fields are stored independently of listAll. No code here adds up the rows,
         * so nothing keeps the sums consistent with the list contents.
         */
        private String findTWaybillMoneySum;
        private String tWaybillSumMoney;
        private List<ListAllBean> listAll;

        /**
         * Introspection of getTWaybillSumMoney gives property TWaybillSumMoney, because its first
         * two letters are capitals, whereas the field is tWaybillSumMoney.
         */
        public String getTWaybillSumMoney() {
            return tWaybillSumMoney;
        }

        public void setTWaybillSumMoney(String tWaybillSumMoney) {
            this.tWaybillSumMoney = tWaybillSumMoney;
        }

        public String getFindTWaybillMoneySum() {
            return findTWaybillMoneySum;
        }

        public void setFindTWaybillMoneySum(String findTWaybillMoneySum) {
            this.findTWaybillMoneySum = findTWaybillMoneySum;
        }

        /**
         * Returns the stored List itself, so adding or removing rows through the result changes
         * this DataBean's list.
         */
        public List<ListAllBean> getListAll() {
            return listAll;
        }

        public void setListAll(List<ListAllBean> listAll) {
            this.listAll = listAll;
        }

        public static class ListAllBean {
            private String DCityname;
            private String Waybillstate2;
            private String ActualPayAm;
            private String Actualweight;
            private String CarNo;
            /**
             * oilcardAment is the only int in the row and defaults to 0. Waybillstate here is a
             * String, though InsuranceBean keeps its Waybillstate as an int.
             */
            private int oilcardAment;
            private String WaybillTime;
            private String Distance;
            private String Waybillstate;
            private String oilcardid;
            private String ShippinglistId;
            private String subtract;
            private String Contractaddress;
            private String WaybillId;
            private String SCityname;
            private String UserMp;

            public String getDCityname() {
                return DCityname;
            }

            public void setDCityname(String DCityname) {
                this.DCityname = DCityname;
            }

            public String getSubtract() {
                return subtract;
            }

            public void setSubtract(String subtract) {
                this.subtract = subtract;
            }

            public String getActualPayAm() {
                return ActualPayAm;
            }

            public void setActualPayAm(String ActualPayAm) {
                this.ActualPayAm = ActualPayAm;
            }

            public String getContractaddress() {
                return Contractaddress;
            }

            /**
             * Unlike its neighbours, this setter's parameter starts lowercase, so the assignment
             * without this reaches the field Contractaddress.
             */
            public void setContractaddress(String contractaddress) {
                Contractaddress = contractaddress;
            }

            public String getCarNo() {
                return CarNo;
            }

            public void setCarNo(String CarNo) {
                this.CarNo = CarNo;
            }

            public String getWaybillTime() {
                return WaybillTime;
            }

            public void setWaybillTime(String WaybillTime) {
                this.WaybillTime = WaybillTime;
            }

            public String getWaybillId() {
                return WaybillId;
            }

            public void setWaybillId(String WaybillId) {
                this.WaybillId = WaybillId;
            }

            public String getShippinglistId() {
                return ShippinglistId;
            }

            public void setShippinglistId(String ShippinglistId) {
                this.ShippinglistId = ShippinglistId;
            }

            public String getSCityname() {
                return SCityname;
            }

            public void setSCityname(String SCityname) {
                this.SCityname = SCityname;
            }

            public int getOilcardAment() {
                return oilcardAment;
            }

            public void setOilcardAment(int oilcardAment) {
                this.oilcardAment = oilcardAment;
            }

            public String getActualweight() {
                return Actualweight;
            }

            public void setActualweight(String Actualweight) {
                this.Actualweight = Actualweight;
            }

            public String getWaybillstate() {
                return Waybillstate;
            }

            public void setWaybillstate(String Waybillstate) {
                this.Waybillstate = Waybillstate;
            }

            public String getOilcardid() {
                return oilcardid;
            }

            public void setOilcardid(String oilcardid) {
                this.oilcardid = oilcardid;
            }

            public String getWaybillstate2() {
                return Waybillstate2;
            }

            public void setWaybillstate2(String Waybillstate2) {
                this.Waybillstate2 = Waybillstate2;
            }

            public String getDistance() {
                return Distance;
            }

            public void setDistance(String Distance) {
                this.Distance = Distance;
            }

            public String getUserMp() {
                return UserMp;
            }

            public void setUserMp(String UserMp) {
                this.UserMp = UserMp;
            }
        }
    }
}
