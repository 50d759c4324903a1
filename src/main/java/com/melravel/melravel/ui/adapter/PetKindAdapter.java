/*
 * Lists pet kinds in a base list adapter, each row showing a kind's image loaded by Glide and its
 * name. Rows are recycled through a holder kept in the row's tag. The holder's fields are filled
 * by ButterKnife in its constructor.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.PetKindBean;

import java.util.List;

public class PetKindAdapter extends BaseListviewAdapter {
    private List<PetKindBean.DataBean> datas;
    private Context context;

    public PetKindAdapter(Context context, List<PetKindBean.DataBean> datas) {
        super(datas, context);
        this.datas = datas;
        this.context = context;
    }

    /**
     * Shared across calls and reassigned at the start of each getItemView, so it is valid only
     * within the current call.
     */
    ViewHolder vh = null;

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null parent means the root layout params from the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_kind, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // With no image URL, the image view is cleared.
        Glide.with(context).load(datas.get(position).getAvat()).into(vh.pet_kind_img);
        // The name is set on each call so a recycled row shows this kind's name rather than the
        // one before.
        vh.pet_kind_text.setText(datas.get(position).getCn_name());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.pet_kind_img)
        ImageView pet_kind_img;
        @Bind(R.id.pet_kind_text)
        TextView pet_kind_text;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
