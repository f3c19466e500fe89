/*
 * Static input checks. The phone, card and email checks match the whole string and return false
 * for null. stringFilter expects a non-null string and returns a copy that keeps only ASCII
 * letters, digits and characters in the basic CJK range.
 */
package com.example.bustransport.utils;

/**
 * 输入校验：手机号、银行卡号、邮箱，以及过滤特殊字符
 */
public class RegexUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 银行卡号：15-19 位数字，并通过 Luhn 校验
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("^\\d{15,19}$")) {
            return false;
        }
        // Digits are read from the right, and every second one is doubled, with 9 subtracted if
        // the result exceeds 9. For example, a 7 doubles to 14 and counts as 5. The card passes
        // when the total is a multiple of 10.
        int sum = 0;
        for (int i = 0; i < cardId.length(); i++) {
            int digit = cardId.charAt(cardId.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public static boolean checkEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * 只保留汉字、字母和数字
     */
    public static String stringFilter(String str) {
        return str.replaceAll("[^a-zA-Z0-9\\u4e00-\\u9fa5]", "");
    }
}
