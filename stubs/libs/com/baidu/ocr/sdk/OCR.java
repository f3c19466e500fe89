// Stand-in for the Baidu OCR Android SDK (ocr-sdk.aar, not served by any registry), a client of Baidu's
// cloud recognition service, which cannot be had here. The access token is granted as a signed-in
// service grants it. Reading print off a photo would outgrow the callers, so a card's words are read
// from a QR code in the picture (zxing), one "label:words" line each, labelled as the service labels
// them: 姓名 性别 民族 出生 住址 公民身份号码 (ID card front), 签发机关 签发日期 失效日期 (back),
// 卡号 卡类型 (bank card). The direction is the code's turn in the picture. A picture without a code
// answers onError. Answers come on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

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
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(new AccessToken(token)));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        read(params.getImageFile(), listener, (words, direction) -> new IDCardResult(params.getIdCardSide(), words, direction));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        read(params.getImageFile(), listener, (words, direction) -> new BankCardResult(words.get("卡号"), words.get("卡类型")));
    }

    /** Nothing is held between requests, so there is nothing to free. */
    public void release() {
    }

    private interface Card<T> {
        T of(Map<String, String> words, int direction);
    }

    private static <T> void read(File picture, OnResultListener<T> listener, Card<T> card) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Result code = decode(picture);
            if (code == null) {
                listener.onError(new OCRError("未识别到卡片，请重新拍摄"));
                return;
            }
            Map<String, String> words = new HashMap<>();
            for (String line : code.getText().split("\n")) {
                String[] kv = line.split("[:：]", 2);
                if (kv.length == 2) {
                    words.put(kv[0].trim(), kv[1].trim());
                }
            }
            listener.onResult(card.of(words, direction(code.getResultPoints())));
        });
    }

    private static Result decode(File picture) {
        Bitmap bitmap = picture == null ? null : BitmapFactory.decodeFile(picture.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * The service's direction: 0 upright, 1, 2, 3 turned 90, 180, 270 degrees anticlockwise, read from the
     * code's top edge (zxing gives the finder patterns bottom-left, top-left, top-right).
     */
    private static int direction(ResultPoint[] p) {
        double degrees = Math.toDegrees(Math.atan2(p[2].getY() - p[1].getY(), p[2].getX() - p[1].getX()));
        return (int) Math.floorMod(Math.round(-degrees / 90), 4);
    }
}
