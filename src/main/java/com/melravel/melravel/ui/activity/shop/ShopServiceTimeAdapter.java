/*
 * Adapter for a list of service time slots that keeps each slot's selection in a map from adapter
 * position to a flag. onBindVH reads that map to paint a slot red when it is selected and gray on
 * white when it is not. Single selection clears the map, marks one position and reports the slot
 * to the registered listener. Multi-select only sets the flag for one position and calls no
 * listener. getSelectedPosition and getSelectedSingle read the same map back.
 */
package com.melravel.melravel.ui.activity.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kproduce.roundcorners.RoundTextView;
import com.melravel.melravel.R;
import com.melravel.melravel.localvideo.BaseAdapterRV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopServiceTimeAdapter extends BaseAdapterRV<ShopServiceTime>{

    Context mContext;
    OnShopServiceTimeSelectListener onShopServiceTimeSelectListener;

    /**
     * Keys are adapter positions, not items, so after the data changes a key refers to whatever
     * item now sits at that index; a missing key or a false value both mean unselected.
     */
    Map<Integer, Boolean> mSelectorPosition = new HashMap<>();
    @Override
    public RecyclerView.ViewHolder createVHolder(ViewGroup parent, int viewtype) {
        // The context is captured here and used by onBindVH to resolve colors, which works because
        // RecyclerView always creates a holder before binding it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_service_time_item,parent,false);
        return new ShopServiceTimeHolder(view);
    }

    @Override
    protected void onBindVH(RecyclerView.ViewHolder holder, int position, ShopServiceTime data) {
        ShopServiceTimeHolder  holder1 = (ShopServiceTimeHolder) holder;

        holder1.tvTime.setText(data.getTime());

        // A position with no entry gives null, which the null check treats as not selected.
        Boolean b =  mSelectorPosition.get(position);
        if(b != null && b){
            holder1.tvTime.setSelected(true);
            holder1.tvTime.setStrokeColor(mContext.getResources().getColor(R.color.red));
            holder1.tvTime.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        }else{
            holder1.tvTime.setSelected(false);
            holder1.tvTime.setStrokeColor(mContext.getResources().getColor(R.color.gray));
            holder1.tvTime.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
    /**
     * Stores the given flag for this one position and leaves the others alone, so passing false
     * deselects it; unlike the single-select path it does not notify the listener.
     */
    public void setSelectedPosition(int position, boolean isMultiSelector) {
        //多选
        mSelectorPosition.put(position, isMultiSelector);
        notifyDataSetChanged();
    }
    //单选
    public void setSelectedPositionSingle(int position) {
        // Clearing first keeps at most one true entry, e.g. selecting 3 after 1 leaves only
        // {3=true}.
        mSelectorPosition.clear();
        mSelectorPosition.put(position,true);
        notifyDataSetChanged();

        // The listener gets the item at the chosen position after the refresh is requested, so
        // position must be a valid index into the data.
        ShopServiceTime time = mDatas.get(position);
        if(onShopServiceTimeSelectListener!=null){
            onShopServiceTimeSelectListener.onShopServiceTimeSelected(time);
        }
    }

    /**
     * Same body as setSelectedPositionSingle: it changes the selection and fires the listener
     * rather than only reading.
     */
    public void   getSelectorPositionSingle(int position) {
        mSelectorPosition.clear();
        mSelectorPosition.put(position,true);
        notifyDataSetChanged();

        ShopServiceTime time = mDatas.get(position);
        if(onShopServiceTimeSelectListener!=null){
            onShopServiceTimeSelectListener.onShopServiceTimeSelected(time);
        }

    }


    public boolean isSelected(int position) {
        Boolean isSelected = mSelectorPosition.get(position);
        return isSelected != null && isSelected;

    }



    /**
     * Keys come out in HashMap iteration order, so the returned positions are not guaranteed to be
     * sorted.
     */
    public List<Integer> getSelectedPosition() {
        List<Integer> list = new ArrayList<>();
        Iterator iter = mSelectorPosition.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Integer key = (Integer) entry.getKey();
            Boolean val = (Boolean) entry.getValue();
            if (val != null && val) {
                list.add(key);
            }
        }
        return list;
    }

    /**
     * Returns the item for the first true entry found in HashMap order, or null when nothing is
     * selected; after a single select there is exactly one true entry.
     */
    public ShopServiceTime getSelectedSingle() {
        Iterator iter = mSelectorPosition.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Integer key = (Integer) entry.getKey();
            Boolean val = (Boolean) entry.getValue();
            if (val != null && val) {
                return mDatas.get(key);//val选中 则返回相对应的list的值
            }
        }
        return null;
    }


    class ShopServiceTimeHolder extends Holder {
        private final RoundTextView tvTime;

        public ShopServiceTimeHolder(View view){
            super(view);
            tvTime = (RoundTextView) view.findViewById(R.id.tv_time);
        }

    }

    public OnShopServiceTimeSelectListener getOnShopServiceTimeSelectListener() {
        return onShopServiceTimeSelectListener;
    }

    public void setOnShopServiceTimeSelectListener(OnShopServiceTimeSelectListener onShopServiceTimeSelectListener) {
        this.onShopServiceTimeSelectListener = onShopServiceTimeSelectListener;
    }

    /**
     * Receives the slot chosen through single selection.
     */
    public interface OnShopServiceTimeSelectListener{
        public void onShopServiceTimeSelected(ShopServiceTime recentTotalBean);
    }
}
