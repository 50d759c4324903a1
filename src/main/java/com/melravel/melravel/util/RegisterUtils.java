package com.melravel.melravel.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Input checks for the register forms, each returning the first message to show.
 */
public class RegisterUtils {

    /**
     * 注册验证工具类
     * @param mobile
     * @param pass
     * @param code
     * @param activity
     * @return
     */
    public static boolean registCheck(String mobile, String pass, String code, Activity activity) {
        // Shows a toast and returns false on the first failed check. Returns true only when every
        // check passes.
        String msg = login(mobile, pass, code);
        if (msg != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**
     * 注册验证工具类
     * @param mobile
     * @param pass
     * @param code
     * @return
     */
    public static String login(String mobile, String pass, String code) {
        // Checks run in this order and only the first failure is reported. Null and "" are treated
        // alike.
        if (mobile == null || mobile.equals("")) {
            return "请输入验证码";
        } else if (pass == null || pass.equals("")) {
            return "请输入密码";
        } else if (code == null || code.equals("")) {
            return "请输入密码";
        } else if (!code.equals(pass)){
            return "请输入相同密码";
        }

        return null;
    }

    /**
     * 注册验证工具类
     *
     * @param mnumber
     * @param pass
     * @param activity
     * @return
     */
    public static boolean registCheck(String mnumber, String pass, Activity activity) {
        // Same flow as the three-argument form, using the two-field checks.
        String msg = login(mnumber, pass);
        if (msg != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 注册验证工具类
     * @param mnumber
     * @param pass
     * @return
     */
    public static String login(String mnumber, String pass) {
        // Only emptiness is checked; length and format are not.
        if (mnumber == null || mnumber.equals("")) {
            return "请输入密码";
        } else if (pass == null || pass.equals("")) {
            return "昵称不能为空";
        }
        return null;
    }
}
