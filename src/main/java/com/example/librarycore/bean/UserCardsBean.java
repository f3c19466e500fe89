/*
 * Holds card details as mutable fields with matching getters and setters and no validation. Every
 * field is a String except cardtype, which is an int.
 */
package com.example.librarycore.bean;

public class UserCardsBean {

    /**
     * Bankcardid and Servicetel start upper-case, and their setters assign without this. by
     * relying on the lower-case parameter; the remaining fields use this.
     */
    private String Bankcardid;
    private String Servicetel;
    /**
     * cardid2 is stored separately from cardid; neither setter touches the other.
     */
    private String cardid2;
    private String cardimage;
    private String cardid;
    private String bankName;
    /**
     * Primitive int, so an unset card type reads as 0 and cannot be told apart from an explicit 0.
     */
    private int cardtype;
    private String reservedMp;

    public String getBankcardid() {
        return Bankcardid;
    }

    public void setBankcardid(String bankcardid) {
        Bankcardid = bankcardid;
    }

    public String getServicetel() {
        return Servicetel;
    }

    public void setServicetel(String servicetel) {
        Servicetel = servicetel;
    }

    public String getCardid2() {
        return cardid2;
    }

    public void setCardid2(String cardid2) {
        this.cardid2 = cardid2;
    }

    public String getCardimage() {
        return cardimage;
    }

    public void setCardimage(String cardimage) {
        this.cardimage = cardimage;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getCardtype() {
        return cardtype;
    }

    public void setCardtype(int cardtype) {
        this.cardtype = cardtype;
    }

    public String getReservedMp() {
        return reservedMp;
    }

    public void setReservedMp(String reservedMp) {
        this.reservedMp = reservedMp;
    }
}
