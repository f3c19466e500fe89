/*
 * Sends a bank-card photo to the Baidu OCR SDK and turns its reply into a BankCardBean for the
 * caller's ServiceListener; a failure only shows a toast.
 */
package com.example.bustransport.service;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.example.bustransport.bean.BankCardBean;
import com.example.bustransport.utils.CommonUtils;

import java.io.File;

/**
 * 百度 OCR 识别服务：银行卡识别
 * <p>
 * 识别成功时回调 ServiceListener.onResult；失败时只提示原因、不回调，调用方不用处理空结果。
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(BankCardBean bean);
    }

    /**
     * 识别 filePath 处的银行卡照片，结果在主线程给出；卡类型按 AddBankActivity 的选项编码：储蓄卡 0，信用卡 1
     */
    public static void recBankCard(Context context, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        // The SDK reads the photo straight from the file at filePath.
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                BankCardBean bean = new BankCardBean();
                bean.setBank_card_number(result.getBankCardNumber());
                String type = result.getBankCardType();
                // Only the two credit-type strings give 1; any other type text gives 0, the
                // savings-card code.
                bean.setBank_card_type(type.equals("信用卡") || type.equals("贷记卡") ? 1 : 0);
                listener.onResult(bean);
            }

            @Override
            public void onError(OCRError error) {
                // The listener is not called on failure, so a caller waiting for a result simply
                // never hears back.
                CommonUtils.showToast(error.getMessage());
            }
        });
    }
}
