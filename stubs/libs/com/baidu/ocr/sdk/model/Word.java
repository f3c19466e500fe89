// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): one recognised
// text field; the stand-in service recognises none.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }
}
