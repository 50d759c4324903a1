/*
 * Installs EditText filters that drop inserted text containing punctuation, symbols or a lone
 * space, and checks usernames against a length and character rule.
 */
package com.melravel.melravel.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputEdiText {

    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter_space = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning empty drops the insertion and null keeps it; only a source of exactly
                // one space is caught.
                if (source.equals(" ")) return "";
                return null;
            }
        };

        InputFilter filter = new InputFilter() {
            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\pP‘’_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source.toString());
                // One match rejects the whole chunk, so pasting "ab!c" inserts nothing.
                if (matcher.find()) return "";
                return null;
            }
        };
        InputFilter[] filters = new InputFilter[]{filter, filter_space};
        // This replaces any filters already set on the view.
        editText.setFilters(filters);
    }

    /**
     * 验证用户名是否合法
     */
    public static boolean checkUsername(String userName) {
        //汉字、字母、数字，3到20位
        String regex = "([a-zA-Z0-9\\u4e00-\\u9fa5]{3,20})";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(userName);
        // matches() needs the whole string to fit, so "ab" and "abc_1" fail while "abc" passes.
        return matcher.matches();
    }
}
