// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): the token the
// service grants.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
