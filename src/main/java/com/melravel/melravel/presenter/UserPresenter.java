/*
 * Presenter contract for the login and user-information requests, both taking string parameter
 * maps.
 */
package com.melravel.melravel.presenter;

import java.util.Map;

public interface UserPresenter {
    void userPresenter(Map<String, String> map);

    void myInformation(Map<String, String> map);
}
