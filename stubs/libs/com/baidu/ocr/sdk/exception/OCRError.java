// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): the error an
// OCR request fails with.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
