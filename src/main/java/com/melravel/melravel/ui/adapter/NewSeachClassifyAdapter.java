/*
 * Feeds classification suggestions into the base class's one-name row by returning each entry's
 * cn_name.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;

import com.melravel.melravel.bean.NewSeachZhongBean;

import java.util.List;

/**
 * Suggested classes for the typed text, one name per row.
 */
public class NewSeachClassifyAdapter extends NewSeachNameAdapter<NewSeachZhongBean.DataBean.ClassifyBean> {

    public NewSeachClassifyAdapter(Context context, List<NewSeachZhongBean.DataBean.ClassifyBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(NewSeachZhongBean.DataBean.ClassifyBean item) {
        // Whatever this returns, null included, is passed straight to setText.
        return item.getCn_name();
    }
}
