/*
 * Screen that only supplies its layout resource to BaseActivity and adds no behavior of its own.
 */
package com.melravel.melravel.ui.activity;

import com.melravel.melravel.R;

public class NewMyStoreDoubleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.n_my_store_double;
    }

}
