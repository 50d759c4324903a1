/*
 * Callbacks for the results of an SMS code request, a registration and a password reset, the last
 * two both carried as Register.
 */
package com.melravel.melravel.view;

import com.melravel.melravel.bean.Register;
import com.melravel.melravel.bean.SmsVerification;

public interface RegisterActivityView {
    void SmsVerificationView(SmsVerification smsVerification);

    void RegisterView(Register register);

    void FindPasswordView(Register register);
}
