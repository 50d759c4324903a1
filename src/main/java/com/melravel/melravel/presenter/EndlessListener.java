/*
 * Listener with a single no-argument callback, loadData1, for implementers.
 */
package com.melravel.melravel.presenter;

public interface EndlessListener {
    void loadData1();
}
