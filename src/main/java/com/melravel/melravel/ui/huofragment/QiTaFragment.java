/*
 * A page that inflates its own layout and keeps only the category id from its arguments, with no
 * views bound and nothing sent to the host.
 */
package com.melravel.melravel.ui.huofragment;

import android.os.Bundle;
import android.view.View;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.fragment.BaseFragment;

/**
 * Description: 发货里面的属性页中的其他
 */

public class QiTaFragment extends BaseFragment {
    private String classifyId;

    public static QiTaFragment newInstance(String classifyId) {
        QiTaFragment mFragment = new QiTaFragment();
        Bundle args = new Bundle();
        // Stores the id under "DATA", the key initView reads back.
        args.putString("DATA", classifyId);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        classifyId = bundle.getString("DATA");

    }

    @Override
    public int getResId() {
        return R.layout.n_huo_property_qita;
    }
}
