/*
 * Presenter contract for the SMS verification, registration and password recovery requests, each
 * taking a string parameter map.
 */
package com.melravel.melravel.presenter;

import java.util.Map;

public interface RegisterActivityPresenter {

    void smsVerificationPresenter(Map<String, String> map);
    void registerPresenter(Map<String, String> map);
    void findPasswordPresenter(Map<String, String> map);
}
