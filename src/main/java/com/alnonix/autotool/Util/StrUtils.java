/*
 * Builds random strings from the 62 ASCII letters and digits.
 */
package com.alnonix.autotool.Util;

import java.util.Random;

public class StrUtils {
    /**
     * 生成指定长度的随机字母数字字符串。
     */
    public static String getRandomString(int length){
        //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        // Each character is an index from 0 to 61 picked by nextInt, and a length of zero or less
        // returns an empty string.
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
