/*
 * Holds one shipping-list record as eleven private fields, each behind a plain getter and setter,
 * plus a toString that prints every field. Setters store whatever they are given with no checks,
 * so null Strings and negative or zero ints pass through unchanged. Until set, the String fields
 * read as null and the three int fields as 0. No method derives one field from another.
 */
package com.example.librarycore.bean;

public class FindTShippinglistBean {
        /**
         * Fields keep their capitalised names as written, but JavaBeans introspection takes the
         * property name from the accessor. So getAreanoname yields property areanoname, while
         * getSDistance yields SDistance, because a name whose first two letters are capitals is
         * left as is.
         */
        private String Areanoname;
        private String Cityname;
        private String Cityname2;
        private String FreightYardname;
        private String GoodsName;
        /**
         * Price and the two TotalQuantity fields are ints, while SDistance and PubTime are kept as
         * text, so any arithmetic on distance or time needs the caller to parse them.
         */
        private int Price;
        private String PubTime;
        private String SDistance;
        private String ShippinglistId;
        private int TotalQuantity;
        private int TotalQuantity2;

        public String getAreanoname() {
            return Areanoname;
        }

        public void setAreanoname(String Areanoname) {
            this.Areanoname = Areanoname;
        }

        public String getCityname() {
            return Cityname;
        }

        public void setCityname(String Cityname) {
            this.Cityname = Cityname;
        }

        public String getCityname2() {
            return Cityname2;
        }

        public void setCityname2(String Cityname2) {
            this.Cityname2 = Cityname2;
        }

        public String getFreightYardname() {
            return FreightYardname;
        }

        public void setFreightYardname(String FreightYardname) {
            this.FreightYardname = FreightYardname;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public String getPubTime() {
            return PubTime;
        }

        public void setPubTime(String PubTime) {
            this.PubTime = PubTime;
        }

        public String getSDistance() {
            return SDistance;
        }

        public void setSDistance(String SDistance) {
            this.SDistance = SDistance;
        }

        public String getShippinglistId() {
            return ShippinglistId;
        }

        public void setShippinglistId(String ShippinglistId) {
            this.ShippinglistId = ShippinglistId;
        }

        public int getTotalQuantity() {
            return TotalQuantity;
        }

        public void setTotalQuantity(int TotalQuantity) {
            this.TotalQuantity = TotalQuantity;
        }

        public int getTotalQuantity2() {
            return TotalQuantity2;
        }

        public void setTotalQuantity2(int TotalQuantity2) {
            this.TotalQuantity2 = TotalQuantity2;
        }

    /**
     * Concatenates the fields in declaration order, wrapping String values in single quotes but
     * not ints, and a null String prints as 'null'. For example, Price 5 with GoodsName unset
     * gives ..., GoodsName='null', Price=5, ...
     */
    @Override
    public String toString() {
        return "FindTShippinglistBean{" +
                "Areanoname='" + Areanoname + '\'' +
                ", Cityname='" + Cityname + '\'' +
                ", Cityname2='" + Cityname2 + '\'' +
                ", FreightYardname='" + FreightYardname + '\'' +
                ", GoodsName='" + GoodsName + '\'' +
                ", Price=" + Price +
                ", PubTime='" + PubTime + '\'' +
                ", SDistance='" + SDistance + '\'' +
                ", ShippinglistId='" + ShippinglistId + '\'' +
                ", TotalQuantity=" + TotalQuantity +
                ", TotalQuantity2=" + TotalQuantity2 +
                '}';
    }
}
