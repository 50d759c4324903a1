/*
 * Shows the static lm_store_share_fragment layout. It binds no views and has no logic of its own,
 * and newInstance attaches an empty argument bundle.
 */
package com.melravel.melravel.ui.lmstore;

import android.os.Bundle;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.fragment.BaseFragment;

public class StoreShareFragment extends BaseFragment {

    public StoreShareFragment() {
        // Required empty public constructor
    }


    public static StoreShareFragment newInstance() {
        Bundle args = new Bundle();
        StoreShareFragment fragment = new StoreShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.lm_store_share_fragment;
    }
}
