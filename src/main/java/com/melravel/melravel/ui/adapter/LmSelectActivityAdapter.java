/*
 * Shows hot activity banners as list rows, each an image loaded by Glide from the ActivityBean's
 * image URL. Tapping an image opens YGroupBuyActivity with that bean's type under the "type"
 * extra. Rows reuse convertView through a ViewHolder kept in the view's tag, so only the first
 * bind of a row inflates the layout.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmSelectQualityBean;
import com.melravel.melravel.ui.activity.YGroupBuyActivity;

import java.util.List;

public class LmSelectActivityAdapter extends BaseAdapter {
    Context context;
    List<LmSelectQualityBean.DataBean.ActivityBean> hotActivityList;

    public LmSelectActivityAdapter(Context context, List<LmSelectQualityBean.DataBean.ActivityBean> hotActivityList) {
        this.context = context;
        this.hotActivityList = hotActivityList;
    }

    @Override
    public int getCount() {
        return hotActivityList.size();
    }

    @Override
    public Object getItem(int position) {
        return hotActivityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.lm_select_hot_activity_item,null);
            viewHolder.iv_hotActivity=(ImageView) convertView.findViewById(R.id.iv_hotActivity);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(hotActivityList.get(position).getImage()).into(viewHolder.iv_hotActivity);

        // The click listener is replaced on every bind, so a recycled row opens the activity for
        // the position it now shows, not the one it was first inflated for.
        viewHolder.iv_hotActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, YGroupBuyActivity.class);
                intent.putExtra("type",hotActivityList.get(position).getType());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    class ViewHolder{
        ImageView iv_hotActivity;
    }
}
