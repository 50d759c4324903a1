/*
 * Runs a list adapter for picking a shared-pet listing to send in chat. Each row shows an image, a
 * name, a share price and a total pet price. Views are inflated only when the list offers no
 * convertView. A ButterKnife-bound ViewHolder in the view's tag lets reused rows skip the lookups.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ShopShareListBean;

import java.util.ArrayList;

public class ChatChooseShareAdapter extends BaseListviewAdapter {

    private ArrayList<ShopShareListBean.DataBean> datas;
    private Context context;
    /**
     * This field is overwritten on each getItemView call with the holder of the row being bound.
     */
    ViewHolder vh = null;


    public ChatChooseShareAdapter(Context context, ArrayList<ShopShareListBean.DataBean> datas) {
        super(datas, context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated with a null parent, so layout params on the root element of
            // chat_share_item are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_share_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // An image is loaded only when the row has one. Otherwise the image view shows the default pet image.
        if (datas.get(position).getImages() != null && datas.get(position).getImages() != "") {
            Glide.with(context).load(datas.get(position).getImages())
                    .placeholder(R.mipmap.mr_pet_small)
                    .error(R.mipmap.mr_pet_small).into(vh.ivRecommendMelravelImage);
        } else {
            // Clearing the earlier Glide request matters for reused rows: without it, an earlier
            // load that finishes late could overwrite the default image set next.
            Glide.with(context).clear(vh.ivRecommendMelravelImage);
            vh.ivRecommendMelravelImage.setImageResource(R.mipmap.mr_pet_small);
        }
        vh.tvRecommendMelravelContent.setText(datas.get(position).getName());
        // Both prices are joined to their Chinese labels and a yuan sign as raw values, with no
        // number formatting.
        vh.tv_share_price.setText("共享价格：¥"+datas.get(position).getPrice_day());
        vh.tv_pet_price.setText("宠物价格：¥"+datas.get(position).getPrice_total());

        return convertView;
    }

    static
    class ViewHolder {
        @Bind(R.id.iv_recommend_melravel_image)
        SimpleDraweeView ivRecommendMelravelImage;
        @Bind(R.id.tv_recommend_melravel_content)
        TextView tvRecommendMelravelContent;
        @Bind(R.id.tv_share_price)
        TextView tv_share_price;
        @Bind(R.id.tv_pet_price)
        TextView tv_pet_price;
        @Bind(R.id.send_ll)
        LinearLayout sendll;
        @Bind(R.id.send_bt)
        ImageView sendBt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
