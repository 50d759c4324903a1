/*
 * Validates login, password-recovery and password-change input, returning the first rule that
 * fails as a user-facing message, or null when all pass. The check methods wrap the validators,
 * show that message as a short Toast and return false. Rules run in a fixed order, so only one
 * error is reported at a time. Phone format is decided by StringUtils.isPhone.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.widget.Toast;

public class LoginUtil {


    /**
     * 登录校验
     *
     * @return true ：登录信息合理
     */
    public static boolean loginCheck(String phone, String passWord, Activity context) {

        // A non-null result is the message to show; null means every rule passed.
        String error = login(phone, passWord);
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    public static String login(String phone, String passWord) {


        // Only the empty string counts as missing: a null phone goes on to StringUtils.isPhone,
        // and a null password throws NullPointerException at the length check once the phone
        // passes.
        if ("".equals(phone)) {
            return "请输入手机号";
        } else if ("".equals(passWord)) {
            return "请输入密码";

        } else if (!StringUtils.isPhone(phone)) {
            return "请输入正确手机号";

        } else if (passWord.length() < 6) {
            // Reached for one to five characters, e.g. "12345"; "123456" passes.
            return "密码不能小于6位";
        }
        return null;
    }


    /**
     * 校验
     *
     * @return true ：登录信息合理
     */
    public static boolean findPasswordCheck(String phone, String yzm, String passWord, Activity context) {

        String error = passwordCompare(phone, yzm, passWord);
        if (error != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Same contract as login, with yzm as an extra required field; the length rule applies to passWord.
     */
    public static String passwordCompare(String phone, String yzm, String passWord) {


        // The empty checks run before the format check, so phone "123" with an empty yzm reports
        // the missing yzm, not the bad phone.
        if ("".equals(phone)) {
            return "请输入手机号";
        } else if ("".equals(yzm)) {
            return "请输入验证码";

        } else if ("".equals(passWord)) {
            return "请输入新密码";

        } else if (!StringUtils.isPhone(phone)) {
            return "请输入正确手机号";

        } else if (passWord.length() < 6) {
            return "密码不能小于6位";
        }
        return null;
    }


    /**
     * 修改密码验证
     *
     * @param oldPass
     * @param newPass
     * @param newPass2
     * @return
     */
    public static String resetpassword(String oldPass, String newPass, String newPass2) {
        // Mismatch is checked before length, so "abc" and "abd" report the mismatch, while "abc"
        // entered twice reports the six-character rule.
        if ("".equals(oldPass)) {
            return "请输入原密码";
        } else if ("".equals(newPass)) {
            return "请输入新密码";
        } else if ("".equals(newPass2)) {
            return "请再次输入新密码";
        } else if (!newPass.equals(newPass2)) {
            return "两次输入密码的密码不一致,请重新输入";
        } else if (newPass.length() < 6) {

            return "密码不能小于6位";
        }
        return null;
    }


}
