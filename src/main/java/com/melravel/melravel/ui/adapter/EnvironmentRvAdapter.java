/*
 * Shows housing-environment tags in a RecyclerView, each as a centered title with an icon above
 * it. Every item in the list is a code string. The end threshold picks which of two code tables
 * applies: positions before end use the housing-type table ("1" to "8"), and later positions use
 * the amenity table ("1" to "4"). Callers must call setEnd before rows are bound.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.util.DensityUtils;

import java.util.List;

public class EnvironmentRvAdapter extends RecyclerView.Adapter<EnvironmentRvAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    private List<String> dataBeanList;
    /**
     * This is the number of leading rows that use the housing-type table. It defaults to 0, so
     * until setEnd is called every row uses the amenity table.
     */
    private int end;

    public EnvironmentRvAdapter(Context context, List<String> dataBeans) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeanList = dataBeans;
    }

    /**
     * Nothing is refreshed here, so rows that are already bound keep their old table until they
     * are rebound.
     */
    public void setEnd(int end) {
        this.end = end;
    }


    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_special_cd, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // These defaults stay when a code is missing from the chosen table, giving a row with no
        // icon and empty text.
        Drawable drawable = null;
        String title = "";

        Log.i("xym", end + "data" + dataBeanList.get(position));
        // A position uses the first table when position + 1 is at most end. With end = 3,
        // positions 0 to 2 use the housing-type table; position 3 gives 3 >= 4, which is false, so
        // it uses the amenity table.
        if (end >= (position + 1)) {
            // A string switch calls hashCode on the value, so a null list entry throws
            // NullPointerException.
            switch (dataBeanList.get(position)) {
                case "1":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_leixing);
                    title = "单位住宅";
                    break;
                case "2":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_beishu);
                    title = "别墅";
                    break;
                case "3":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_gongyu);
                    title = "公寓";
                    break;
                case "4":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_dianti);
                    title = "电梯";
                    break;
                case "5":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_huayuan);
                    title = "小区花园";
                    break;
                case "6":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_huxing);
                    title = "房屋户型";
                    break;
                case "7":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_mianji);
                    title = "房屋面积";
                    break;
                case "8":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_leixing);
                    title = "训练房";
                    break;
            }
        } else {
            // This table covers only codes "1" to "4". Any other code here leaves the row with no
            // icon and no title.
            switch (dataBeanList.get(position)) {
                case "1":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_kongtiao);
                    title = "空调环境";
                    break;
                case "2":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_zhuangshu);
                    title = "专属区域";
                    break;
                case "3":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_yangtai);
                    title = "封闭阳台";
                    break;
                case "4":
                    drawable = ContextCompat.getDrawable(context, R.mipmap.icon_ganjing);
                    title = "干净整洁";
                    break;
            }
        }

        // Passing the drawable in the top slot places it above the text, and null clears any icon
        // left by a reused row.
        holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);//只放上面
        holder.tv_title.setCompoundDrawablePadding(DensityUtils.dp2px(context, 3));
        holder.tv_title.setText(title);
        holder.tv_title.setGravity(Gravity.CENTER);
        // A 28px value is converted to sp because setTextSize(float) reads its argument as sp, so
        // the size matches 28 pixels on every screen density.
        holder.tv_title.setTextSize(DensityUtils.px2sp(context, 28));
        holder.tv_title.setTextColor(ContextCompat.getColor(context, R.color.midline));

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
