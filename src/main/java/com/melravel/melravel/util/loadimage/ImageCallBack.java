package com.melravel.melravel.util.loadimage;

/**
 * Result of a DownImageUtil download, called on the main thread.
 */
public interface ImageCallBack {
    /**
     * Gives the local path of the downloaded picture.
     */
    void onSuccess(String path);

    void onFailed();
}
