/*
 * A pair of callbacks that an implementer provides so that other code can show or hide the main
 * tab.
 */
package com.melravel.melravel.ui.activity;

public interface MianTabShowListener {

     void showMainTab();

    void hideMainTab();
}
