// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry): what a
// bank-card recognition request sends.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
