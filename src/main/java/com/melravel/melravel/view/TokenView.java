/*
 * Callback through which a Register token result is handed to a view.
 */
package com.melravel.melravel.view;

import com.melravel.melravel.bean.Register;

public interface TokenView {
    void tokenView(Register token);
}
