// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): a recognised
// bank card's number and its type as the card words it ("" when not read).
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private final String bankCardNumber;
    private final String bankCardType;

    public BankCardResult(String bankCardNumber, String bankCardType) {
        this.bankCardNumber = bankCardNumber == null ? "" : bankCardNumber;
        this.bankCardType = bankCardType == null ? "" : bankCardType;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankCardType() {
        return bankCardType;
    }
}
