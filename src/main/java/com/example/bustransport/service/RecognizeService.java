package com.example.bustransport.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
     * 识别 filePath 处的银行卡照片
     * <p>
     * 所用的百度 OCR SDK（stubs/libs 中的替身）只提供身份证识别 recognizeIDCard，没有银行卡识别接口，
     * 因此这里只检查照片，然后在主线程提示“银行卡识别不可用”，请用户手动输入卡号；listener 不会被回调。
     */
    public static void recBankCard(Context context, String filePath, final ServiceListener listener) {
        final String message;
        if (filePath == null || !new File(filePath).isFile()) {
            message = "未找到银行卡照片，请重新拍摄";
        } else {
            message = "银行卡识别不可用，请手动输入卡号";
        }
        // 与 SDK 的回调一致，在主线程给出结果
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showToast(message);
            }
        });
    }
}
