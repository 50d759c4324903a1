/*
 * Lists pet classes as tiles, each with an image and a name badge whose background is tinted with
 * that class's own color. Rows are recycled through a ViewHolder. Tapping a tile's image opens
 * NewMengChongMore2Activity with that class's name and class id.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmSelectQualityBean;
import com.melravel.melravel.ui.activity.NewMengChongMore2Activity;

import java.util.List;

public class LmSelectHotPetListAdapter extends BaseAdapter {

    private List<LmSelectQualityBean.DataBean.PetClassifyBean> petClassifyList;
    private Context context;

    public LmSelectHotPetListAdapter(Context context, List<LmSelectQualityBean.DataBean.PetClassifyBean> petClassifyList) {
        this.context = context;
        this.petClassifyList = petClassifyList;
    }

    @Override
    public int getCount() {
        return petClassifyList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, this returns the class bean at the position.
        return petClassifyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lm_select_hotlist_item, null);
            viewHolder.iv_petImage = (ImageView) convertView.findViewById(R.id.iv_petImage);
            viewHolder.tv_petName = (TextView) convertView.findViewById(R.id.tv_petName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The small pet image is shown while loading and whenever loading fails.
        Glide.with(context).load(petClassifyList.get(position).getAvat())
                .placeholder(R.mipmap.mr_pet_small)
                .error(R.mipmap.mr_pet_small)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(viewHolder.iv_petImage);
        viewHolder.tv_petName.setText(petClassifyList.get(position).getCn_name());
        // mutate() gives this badge its own copy of the background drawable's state, so tinting
        // one badge does not recolor other views inflated from the same resource.
        GradientDrawable myGrad = (GradientDrawable) viewHolder.tv_petName.getBackground().mutate();
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse, so each class must carry a
        // parsable color.
        myGrad.setColor(Color.parseColor(petClassifyList.get(position).getColor()));
        // Only the image is clickable. The listener is rebound on each call so that a recycled
        // tile opens the class now at its position.
        viewHolder.iv_petImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewMengChongMore2Activity.class);
                intent.putExtra("name", petClassifyList.get(position).getCn_name());
                intent.putExtra("classId", petClassifyList.get(position).getClass_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_petImage;
        TextView tv_petName;
    }
}
