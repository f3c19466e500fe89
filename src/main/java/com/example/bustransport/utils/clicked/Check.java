/*
 * Throttles clicks across the whole app with one shared timestamp. A click anywhere within one
 * second of the last accepted click is rejected.
 */
package com.example.bustransport.utils.clicked;

/**
 * 防止连续点击
 */
public class Check {

    /**
     * 两次点击的最短间隔（毫秒）
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;

    /**
     * 距上一次放行的点击已满 1 秒时返回 true 并记下本次时间；不足 1 秒（连点）返回 false
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
