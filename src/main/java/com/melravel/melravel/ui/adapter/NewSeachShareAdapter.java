package com.melravel.melravel.ui.adapter;

import android.content.Context;

import com.melravel.melravel.bean.NewSeachZhongBean;

import java.util.List;

/**
 * Suggested shared pets for the typed text, one name per row.
 */
public class NewSeachShareAdapter extends NewSeachNameAdapter<NewSeachZhongBean.DataBean.ShareBean> {

    public NewSeachShareAdapter(Context context, List<NewSeachZhongBean.DataBean.ShareBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(NewSeachZhongBean.DataBean.ShareBean item) {
        return item.getName();
    }
}
