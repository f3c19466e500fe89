package com.example.librarycore.bean;

/**
 * One vehicle-type option, the same id and name fields as ModelsBean.
 */
public class CheXingBean {

    private String CartypeId;
    /**
     * The spelling CarttypeName is shared by the field and its accessors, as in ModelsBean. Keep
     * them identical if one is renamed.
     */
    private String CarttypeName;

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
