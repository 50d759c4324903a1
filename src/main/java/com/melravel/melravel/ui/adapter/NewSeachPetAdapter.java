package com.melravel.melravel.ui.adapter;

import android.content.Context;

import com.melravel.melravel.bean.NewSeachZhongBean;

import java.util.List;

/**
 * Suggested pets for the typed text, one pet title per row.
 */
public class NewSeachPetAdapter extends NewSeachNameAdapter<NewSeachZhongBean.DataBean.PetBean> {

    public NewSeachPetAdapter(Context context, List<NewSeachZhongBean.DataBean.PetBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(NewSeachZhongBean.DataBean.PetBean item) {
        return item.getPDTitl();
    }
}
