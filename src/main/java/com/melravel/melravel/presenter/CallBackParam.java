/*
 * Callback interface through which one string value is passed to its implementer.
 */
package com.melravel.melravel.presenter;

public interface CallBackParam {
    void SendMessageValue(String strValue);
}
