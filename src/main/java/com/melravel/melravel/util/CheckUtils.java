package com.melravel.melravel.util;

import java.util.regex.Pattern;

public class CheckUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern IDCARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * An 18-character resident ID number whose last character matches the check code computed
     * from the first 17 digits.
     */
    public static boolean isIdcard(String idcard) {
        if (idcard == null || !IDCARD.matcher(idcard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
