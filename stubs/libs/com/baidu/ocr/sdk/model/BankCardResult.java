// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): a recognised
// bank card's number ("" when not read).
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private final String bankCardNumber;

    public BankCardResult(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber == null ? "" : bankCardNumber;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
