// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry). The SDK is a
// client of Baidu's cloud recognition service, which cannot be had here, so every request answers
// its listener's onError (on the main thread) with an OCRError saying the service is not available.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        unavailable(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        unavailable(listener);
    }

    /** Nothing is held between requests, so there is nothing to free. */
    public void release() {
    }

    private static void unavailable(OnResultListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new OCRError("百度 OCR 服务不可用 (Baidu OCR service not available)")));
    }
}
