// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): the fields of
// a recognised ID card for the side asked for; each field of that side is there, "" when not read,
// and the count is that of the fields read.
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class IDCardResult {
    private final int direction;
    private final String idCardSide;
    private int wordsResultNumber;
    private Word name;
    private Word gender;
    private Word idNumber;
    private Word address;
    private Word birthday;
    private Word expiryDate;
    private Word signDate;
    private Word issueAuthority;

    /** words: the card's words by the service's labels (姓名, 性别, ... 失效日期). */
    public IDCardResult(String idCardSide, Map<String, String> words, int direction) {
        this.idCardSide = idCardSide;
        this.direction = direction;
        if (IDCardParams.ID_CARD_SIDE_BACK.equals(idCardSide)) {
            issueAuthority = word(words, "签发机关");
            signDate = word(words, "签发日期");
            expiryDate = word(words, "失效日期");
        } else {
            name = word(words, "姓名");
            gender = word(words, "性别");
            word(words, "民族"); // counted; no caller reads it
            birthday = word(words, "出生");
            address = word(words, "住址");
            idNumber = word(words, "公民身份号码");
        }
    }

    private Word word(Map<String, String> words, String label) {
        Word w = new Word(words.get(label));
        if (!w.getWords().isEmpty()) {
            wordsResultNumber++;
        }
        return w;
    }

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
