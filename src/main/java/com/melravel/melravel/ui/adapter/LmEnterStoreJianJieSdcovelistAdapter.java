/*
 * Shows a list of image URL strings as rounded-corner thumbnails. Each new row inflates
 * lm_store_sdcove_item once and keeps its ImageView in a ViewHolder stored as the view's tag.
 * Glide then loads the string at that position into the ImageView. The LayoutInflater is created
 * once in the constructor and reused for every row, and the row count and items come straight from
 * the caller's list.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.util.DensityUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LmEnterStoreJianJieSdcovelistAdapter extends BaseAdapter {
    private Context context;
    private List<String> sdCoveList;
    private final LayoutInflater layoutInflater;

    public LmEnterStoreJianJieSdcovelistAdapter(Context context, List<String> sdCoveList) {
        this.context = context;
        this.sdCoveList = sdCoveList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return sdCoveList.size();
    }

    @Override
    public Object getItem(int position) {
        return sdCoveList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only a null convertView leads to inflation; a recycled view already holds its ViewHolder
        // as its tag, so it is read back instead of searching the layout again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.lm_store_sdcove_item, null);
            viewHolder.iv_sdcoveItem = convertView.findViewById(R.id.iv_sdcoveItem);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The radius comes from DensityUtils.dp2px(context, 8), so it scales with the device. The
        // margin of 0 and CornerType.ALL round all four corners. Every bind starts a new load into
        // the recycled ImageView.
        Glide.with(context)
                .load(sdCoveList.get(position))
                .transform(new RoundedCornersTransformation(DensityUtils.dp2px(context,8), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(viewHolder.iv_sdcoveItem);

        return convertView;
    }

    class ViewHolder {
        ImageView iv_sdcoveItem;

    }
}
