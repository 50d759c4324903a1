/*
 * Displays the bookable days and keeps at most one of them selected when driven through
 * setSelectedPositionSingle, telling a registered listener which day was picked. The selection
 * lives in a position-keyed map that onBindVH reads to color each row's marker and set its text
 * state. ShopDetailActivity registers itself as the listener and uses each callback to build that
 * day's time slots. For that reason the listener has to be registered before the first selection.
 */
package com.melravel.melravel.ui.activity.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.localvideo.BaseAdapterRV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServiceDayAdapter extends BaseAdapterRV<ShopServiceDay> {

    /**
     * Keyed by position; an absent key and a false value both mean unselected.
     */
    Map<Integer, Boolean> mSelectorPosition = new HashMap<>();
    Context mContext;
    OnShopServiceDaySelectListener onShopServiceDaySelectListener;

    @Override
    public RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_service_day_item, parent, false);
        return new ShopServiceDayHolder(view);
    }

    @Override
    protected void onBindVH(RecyclerView.ViewHolder holder, int position, ShopServiceDay data) {
        ShopServiceDayHolder shopServiceDayHolder = (ShopServiceDayHolder) holder;
        shopServiceDayHolder.tvDay.setText(data.getDay());
        shopServiceDayHolder.tvName.setText(data.getTitle());


        Boolean isSelector = mSelectorPosition.get(position);
        // The day text view is hidden for every row, so the text and selected state set on it here
        // have no visible effect.
        shopServiceDayHolder.tvDay.setVisibility(View.GONE);
        if (isSelector != null && isSelector) {
            shopServiceDayHolder.mSelectorView.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            shopServiceDayHolder.tvDay.setSelected(true);
            shopServiceDayHolder.tvName.setSelected(true);
        } else {
            shopServiceDayHolder.mSelectorView.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
            shopServiceDayHolder.tvDay.setSelected(false);
            shopServiceDayHolder.tvName.setSelected(false);
        }

    }

    /**
     * Unlike setSelectedPositionSingle, this neither clears other selections nor calls the
     * listener, so it can leave several days marked.
     */
    public void setSelectorPosition(int position, boolean isSelector) {
        mSelectorPosition.put(position, isSelector);
        notifyDataSetChanged();
    }

    public void setSelectedPositionSingle(int position) {
        // Clearing first leaves exactly one entry, e.g. selecting 2 after 0 leaves just {2: true}.
        mSelectorPosition.clear();
        mSelectorPosition.put(position, true);
        notifyDataSetChanged();

        // The listener fires after the rebind is requested, even when the already selected day is
        // picked again.
        ShopServiceDay data = mDatas.get(position);
        if (onShopServiceDaySelectListener!=null){
            onShopServiceDaySelectListener.onShopServiceDaySelected(data);
        }
    }


    public boolean isSelected(int position) {
        Boolean result = mSelectorPosition.get(position);
        return result != null && result;
    }

    /**
     * Right after setSelectedPositionSingle this holds exactly one position.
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

    class ShopServiceDayHolder extends Holder {
        private final TextView tvDay;
        private final TextView tvName;
        private final View mSelectorView;

        public ShopServiceDayHolder(View itemView) {
            super(itemView);
            mSelectorView = itemView.findViewById(R.id.view_selector);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }

    public OnShopServiceDaySelectListener getOnShopServiceDaySelectListener() {
        return onShopServiceDaySelectListener;
    }

    public void setOnShopServiceDaySelectListener(OnShopServiceDaySelectListener onShopServiceDaySelectListener) {
        this.onShopServiceDaySelectListener = onShopServiceDaySelectListener;
    }

    /**
     * Implemented by ShopDetailActivity to rebuild the time slots for the chosen day.
     */
    public interface OnShopServiceDaySelectListener {
        void onShopServiceDaySelected(ShopServiceDay shopServiceDay);
    }
}
