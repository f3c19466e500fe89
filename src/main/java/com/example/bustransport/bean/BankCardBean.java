package com.example.bustransport.bean;

/**
 * Bank-card OCR result. bank_card_number may contain spaces, which the caller strips.
 * bank_card_type is an int that reads 0 until set.
 */
public class BankCardBean {

    private String bank_card_number;
    private int bank_card_type;

    public String getBank_card_number() {
        return bank_card_number;
    }

    public void setBank_card_number(String bank_card_number) {
        this.bank_card_number = bank_card_number;
    }

    public int getBank_card_type() {
        return bank_card_type;
    }

    public void setBank_card_type(int bank_card_type) {
        this.bank_card_type = bank_card_type;
    }
}
