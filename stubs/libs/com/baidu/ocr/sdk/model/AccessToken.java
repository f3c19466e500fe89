// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): the token the
// service grants; the stand-in service grants none.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
