package com.dorreno.yxq.utils;

import java.util.regex.Pattern;

/**
 * Checks a mainland China mobile number: 11 digits, starting with 1 and then 3-9.
 */
public class PhoneFormatCheckUtils {

    public static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneLegal(String phone) {
        return PHONE_PATTERN.matcher(phone).matches();
    }
}
