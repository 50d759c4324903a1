/*
 * Two callbacks, each handing a UserInfo to the implementing view.
 */
package com.melravel.melravel.view;

import com.melravel.melravel.bean.UserInfo;

public interface UserView {
    void userView(UserInfo info);

    void myInformatioinView(UserInfo info);
}
