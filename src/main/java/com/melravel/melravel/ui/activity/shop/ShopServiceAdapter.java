/*
 * Displays bookable services as cards and tracks which ones are selected, allowing any number at
 * once. Selection is stored per adapter position in a map. onBindVH reads it to switch each card's
 * background, icon stroke and text state, and every change through setSelectedPosition rebinds the
 * whole list. getSelectedPosition reports the positions currently marked true.
 */
package com.melravel.melravel.ui.activity.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kproduce.roundcorners.RoundImageView;
import com.melravel.melravel.R;
import com.melravel.melravel.localvideo.BaseAdapterRV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 说明:预约时的服务类别
 */

public class ShopServiceAdapter extends BaseAdapterRV<ShopService> {


    /**
     * Keyed by position rather than by item, so a selection stays on the same index if the data
     * changes; an absent key and false both mean unselected.
     */
    Map<Integer, Boolean> mSelectorPosition = new HashMap<>();
    Context mContext;

    @Override
    public RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
        // The Context is kept from holder creation so onBindVH can load images and resources.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_service_item, parent, false);
        // Undoes the 180-degree rotation that ShopDetailActivity applies to the whole list, so
        // each card reads upright.
        view.setRotation(180);
        return new ShopServiceHolder(view);
    }

    @Override
    protected void onBindVH(RecyclerView.ViewHolder holder, int position, ShopService data) {
        ShopServiceHolder shopServiceHolder = (ShopServiceHolder) holder;

        Glide.with(mContext).load(data.getIcon()).into(shopServiceHolder.mImageView);

        shopServiceHolder.tvName.setText(data.getTitle());
        shopServiceHolder.tvPrince.setText(data.getPrince());

        Boolean isSelector = mSelectorPosition.get(position);
        // Both branches set every styled property, so a reused holder never keeps the previous
        // item's look.
        if (isSelector != null && isSelector) {
            shopServiceHolder.mSelectorView.setBackground(mContext.getResources().getDrawable(R.mipmap.shop_service_sel));
            shopServiceHolder.mImageView.setStrokeColor(mContext.getResources().getColor(R.color.red));
            shopServiceHolder.tvName.setSelected(true);
            shopServiceHolder.tvPrince.setSelected(true);
        } else {
            shopServiceHolder.mSelectorView.setBackground(mContext.getResources().getDrawable(R.mipmap.shop_service_nor));
            shopServiceHolder.mImageView.setStrokeColor(mContext.getResources().getColor(R.color.gray));
            shopServiceHolder.tvName.setSelected(false);
            shopServiceHolder.tvPrince.setSelected(false);
        }

    }

    public void setSelectedPosition(int position, boolean isSelector) {
        // Storing false rather than removing the key is harmless, because isSelected and
        // getSelectedPosition treat false the same as absent.
        mSelectorPosition.put(position, isSelector);
        notifyDataSetChanged();
    }

    public boolean isSelected(int position) {
        Boolean result = mSelectorPosition.get(position);
        return result != null && result;
    }

    /**
     * Results follow HashMap iteration order, so they are not guaranteed to be sorted by position.
     */
    public List<Integer> getSelectedPosition() {
        List<Integer> integers = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : mSelectorPosition.entrySet()) {
            Integer key = entry.getKey();
            Boolean value = entry.getValue();
            if (value != null && value) {
                integers.add(key);
            }
        }
        return integers;
    }

    class ShopServiceHolder extends Holder {
        private final RoundImageView mImageView;
        private final View mSelectorView;
        private final TextView tvName;
        private final TextView tvPrince;

        public ShopServiceHolder(View itemView) {
            super(itemView);
            mImageView = (RoundImageView) itemView.findViewById(R.id.riv_icon);
            mSelectorView = itemView.findViewById(R.id.view_selector);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrince = (TextView) itemView.findViewById(R.id.tv_prince);

        }
    }
}
