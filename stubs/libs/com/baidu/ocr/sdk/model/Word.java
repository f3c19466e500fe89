// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): one recognised
// text field ("" when the field was not read).
package com.baidu.ocr.sdk.model;

public class Word {
    private final String words;

    public Word(String words) {
        this.words = words == null ? "" : words;
    }

    public String getWords() {
        return words;
    }
}
