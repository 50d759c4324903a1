package com.melravel.melravel.ui.adapter;

import android.content.Context;

import com.melravel.melravel.bean.NewSeachZhongBean;

import java.util.List;

/**
 * Suggested shops for the typed text, one shop name per row.
 */
public class NewSeachStoreAdapter extends NewSeachNameAdapter<NewSeachZhongBean.DataBean.StoreBean> {

    public NewSeachStoreAdapter(Context context, List<NewSeachZhongBean.DataBean.StoreBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(NewSeachZhongBean.DataBean.StoreBean item) {
        return item.getSDName();
    }
}
