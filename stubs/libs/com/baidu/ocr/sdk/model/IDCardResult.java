// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): the fields of
// a recognised ID card; the stand-in service recognises none.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private int direction;
    private String idCardSide;
    private int wordsResultNumber;
    private Word name;
    private Word gender;
    private Word idNumber;
    private Word address;
    private Word birthday;
    private Word expiryDate;
    private Word signDate;
    private Word issueAuthority;

    public int getDirection() {
        return direction;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }
}
