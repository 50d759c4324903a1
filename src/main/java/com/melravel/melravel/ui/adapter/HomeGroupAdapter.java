/*
 * Lists the group beans from the home page data as cards inflated from item_home_group, each with
 * an image, name, address and two prices. The original-price TextView gets strike-through paint
 * once at creation, and that setting stays with the holder through recycling. Each bind sets the
 * texts, formats both prices with DecimalUtils.roundAmount after a ¥ sign, and attaches a click
 * listener. Tapping a card starts ProductDetailActivity with the bean's pet_id as the pid extra.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HomePageBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.util.DecimalUtils;

import java.util.List;

public class HomeGroupAdapter extends RecyclerView.Adapter<HomeGroupAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    private List<HomePageBean.DataBean.GroupBean> dataBeanList;

    public HomeGroupAdapter(Context context, List<HomePageBean.DataBean.GroupBean> dataBeanList) {
        mInflater = LayoutInflater
                .from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_home_group, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.iv_littlePet_image = (SimpleDraweeView) view.findViewById(R.id.iv_littlePet_image);
        viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.tv_price = (TextView) view.findViewById(R.id.tv_price);
        viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        viewHolder.tv_origin_price = (TextView) view.findViewById(R.id.tv_origin_price);
        // setFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is passed together with the
        // strike-through to keep the text smoothed.
        viewHolder.tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        final HomePageBean.DataBean.GroupBean groupBean = dataBeanList.get(position);
        // The image field must be non-null, because Uri.parse rejects null with a
        // NullPointerException.
        holder.iv_littlePet_image.setImageURI(Uri.parse(groupBean.image));
        holder.tv_name.setText(groupBean.name);
        holder.tv_price.setText("¥" + DecimalUtils.roundAmount(groupBean.now_price));
        holder.tv_origin_price.setText("¥" + DecimalUtils.roundAmount(groupBean.origin_price));
        holder.tv_desc.setText(groupBean.address);
        // The listener captures this bind's bean as a final local, so a recycled card opens the
        // product it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card's own view context is used both to build the intent and to start the
                // activity.
                Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
                intent.putExtra("pid", groupBean.pet_id);
                view.getContext().startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView iv_littlePet_image;

        TextView tv_name, tv_desc, tv_price, tv_origin_price;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
