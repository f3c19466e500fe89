// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): the callback
// of every OCR request.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
