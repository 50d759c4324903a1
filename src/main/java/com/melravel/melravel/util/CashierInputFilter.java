package com.melravel.melravel.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a price field to an amount: digits with at most one point and two decimals, e.g.
 * "1280.50". A leading point becomes "0.".
 */
public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (input.length() == 0) {
            // deleting is always allowed
            return null;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (!Character.isDigit(c) && c != '.') {
                return "";
            }
        }
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        int point = result.indexOf(POINTER);
        if (point != result.lastIndexOf(POINTER)) {
            return "";
        }
        if (point >= 0 && result.length() - point - 1 > POINTER_LENGTH) {
            return "";
        }
        if (result.startsWith(POINTER) && dstart == 0 && input.startsWith(POINTER)) {
            return "0" + input;
        }
        return null;
    }
}
