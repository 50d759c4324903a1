package com.melravel.melravel.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The register and forgot-password forms' phone and password checks: the first failed one is shown. */
public class LoginUtilTest {

    @Test
    public void registerFormChecksPhoneThenPasswordLength() {
        assertEquals("请输入手机号", LoginUtil.login("", ""));
        assertEquals("请输入密码", LoginUtil.login("13800000001", ""));
        assertEquals("请输入正确手机号", LoginUtil.login("12800000001", "secret88"));
        assertEquals("密码不能小于6位", LoginUtil.login("13800000001", "12345"));
        assertNull(LoginUtil.login("13800000001", "123456"));
    }

    @Test
    public void forgotPasswordFormWantsPhoneCodeAndALongEnoughNewPassword() {
        // the screen passes phone, code, new password
        assertEquals("请输入手机号", LoginUtil.passwordCompare("", "123456", "secret88"));
        assertEquals("请输入验证码", LoginUtil.passwordCompare("13800000001", "", "secret88"));
        assertEquals("请输入新密码", LoginUtil.passwordCompare("13800000001", "123456", ""));
        assertEquals("请输入正确手机号", LoginUtil.passwordCompare("138", "123456", "secret88"));
        // the length rule is on the new password, not on the code
        assertEquals("密码不能小于6位", LoginUtil.passwordCompare("13800000001", "123456", "abc"));
        assertNull(LoginUtil.passwordCompare("13800000001", "12", "secret88"));
    }
}
