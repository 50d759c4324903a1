/*
 * Callback that hands a loaded UserInfo to whatever implements it.
 */
package com.melravel.melravel.view;

import com.melravel.melravel.bean.UserInfo;

public interface ImagesView {
    void imagesView(UserInfo info);
}
