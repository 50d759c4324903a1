/*
 * Validates registration form fields: each login overload returns the message for the first failed
 * check, or null when every check passes. The matching registCheck shows that message as a short
 * toast and returns false, or returns true with no toast.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.widget.Toast;

public class RegisterUtils {

    /**
     * 注册验证工具类
     * @param code
     * @param pass
     * @param confirmPass
     * @param activity
     * @return
     */
    public static boolean registCheck(String code, String pass, String confirmPass, Activity activity) {
        String msg = login(code, pass, confirmPass);
        if (msg != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * 注册验证工具类
     * @param code
     * @param pass
     * @param confirmPass
     * @return
     */
    public static String login(String code, String pass, String confirmPass) {
        // Checks run in order and stop at the first failure: blank code, blank password, blank
        // confirmation (same message as the password), then mismatch. For example, code "1234",
        // pass "abc", confirm "abd" returns the same-password prompt.
        if (code == null || code.equals("")) {
            return "请输入验证码";
        } else if (pass == null || pass.equals("")) {
            return "请输入密码";
        } else if (confirmPass == null || confirmPass.equals("")) {
            return "请输入密码";
        } else if (!confirmPass.equals(pass)){
            return "请输入相同密码";
        }

        return null;
    }

    /**
     * 注册验证工具类
     *
     * @param pass
     * @param mnumber
     * @param activity
     * @return
     */
    public static boolean registCheck(String pass, String mnumber, Activity activity) {
        String msg = login(pass, mnumber);
        if (msg != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 注册验证工具类
     * @param pass
     * @param mnumber
     * @return
     */
    public static String login(String pass, String mnumber) {
        // A blank password is reported before a blank nickname, so when both are empty only the
        // password message is returned.
        if (pass == null || pass.equals("")) {
            return "请输入密码";
        } else if (mnumber == null || mnumber.equals("")) {
            return "昵称不能为空";
        }
        return null;
    }
}
