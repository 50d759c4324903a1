/*
 * Presenter contract that starts the token request from a string parameter map.
 */
package com.melravel.melravel.presenter;

import java.util.Map;

public interface TokenPresenter {
    void tokenPresenter(Map<String, String> map);
}
