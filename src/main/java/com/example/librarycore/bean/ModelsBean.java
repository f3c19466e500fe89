/*
 * Holds four String fields with plain getters and setters and no checks, each null until set.
 */
package com.example.librarycore.bean;

public class ModelsBean {

    private String Createtime;
    private String CartypeId;
    private String CarttypeName;
    private String Vehicleclassificationcode;

    public String getVehicleclassificationcode() {
        return Vehicleclassificationcode;
    }

    /**
     * The parameter differs from the field only in its first letter's case, so the unqualified
     * assignment reaches the field. The other setters use this because their parameters match the
     * field names exactly.
     */
    public void setVehicleclassificationcode(String vehicleclassificationcode) {
        Vehicleclassificationcode = vehicleclassificationcode;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String Createtime) {
        this.Createtime = Createtime;
    }

    public String getCartypeId() {
        return CartypeId;
    }

    public void setCartypeId(String CartypeId) {
        this.CartypeId = CartypeId;
    }

    public String getCarttypeName() {
        return CarttypeName;
    }

    public void setCarttypeName(String CarttypeName) {
        this.CarttypeName = CarttypeName;
    }
}
