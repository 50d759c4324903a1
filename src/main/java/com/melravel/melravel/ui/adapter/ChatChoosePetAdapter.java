/*
 * Runs a list adapter for picking a pet listing to send in chat. Each row shows the listing's
 * cover image, title, price after a yuan sign, and two markers that appear only when the PDStor
 * value is "0". Rows are inflated once and then reused. A ViewHolder bound by ButterKnife is
 * stored in the view's tag, so reused rows skip the lookups.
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
import com.melravel.melravel.bean.ShopGetListBean;

import java.util.ArrayList;

public class ChatChoosePetAdapter extends BaseListviewAdapter {

    private ArrayList<ShopGetListBean.DataBean.PDListBean> datas;
    private Context context;
    /**
     * This field holds the holder of the row bound most recently. It is reassigned on every
     * getItemView call and is only valid during that call.
     */
    ViewHolder vh = null;


    public ChatChoosePetAdapter(Context context, ArrayList<ShopGetListBean.DataBean.PDListBean> datas) {
        super(datas, context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated with a null parent, so layout params set on the root element of
            // chat_pet_item are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_pet_item, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // An empty or null cover URL skips the network load and shows the default pet image. A URL
        // that fails to load also falls back to that image through error().
        if (datas.get(position).getPDCove() != null && !"".equals(datas.get(position).getPDCove())) {
            Glide.with(context).load(datas.get(position).getPDCove())
                    .placeholder(R.mipmap.mr_pet_small)
                    .error(R.mipmap.mr_pet_small).into(vh.ivRecommendMelravelImage);
        } else {
            Glide.with(context).load(R.mipmap.mr_pet_small).into(vh.ivRecommendMelravelImage);
        }
        vh.tvRecommendMelravelContent.setText(datas.get(position).getPDTitl());
        vh.tvRecommendMelravelPrice.setText("¥" + datas.get(position).getPDSePr());

        // equals is called on the PDStor value, so a row where it is null throws instead of hiding
        // the markers.
        if (datas.get(position).getPDStor().equals("0")) {
            // Visibility is set in both branches so a reused row never keeps the markers of the
            // row it showed before.
            vh.ivSell.setVisibility(View.VISIBLE);
            vh.tv_90white.setVisibility(View.VISIBLE);
        } else {
            vh.ivSell.setVisibility(View.GONE);
            vh.tv_90white.setVisibility(View.GONE);
        }

        return convertView;
    }

    static
    class ViewHolder {
        @Bind(R.id.iv_recommend_melravel_image)
        SimpleDraweeView ivRecommendMelravelImage;
        @Bind(R.id.tv_recommend_melravel_content)
        TextView tvRecommendMelravelContent;
        @Bind(R.id.tv_recommend_melravel_price)
        TextView tvRecommendMelravelPrice;
        @Bind(R.id.xin)
        ImageView xin;
        @Bind(R.id.iv_sell)
        ImageView ivSell;
        @Bind(R.id.tv_90white)
        TextView tv_90white;
        @Bind(R.id.send_ll)
        LinearLayout sendll;
        @Bind(R.id.send_bt)
        ImageView sendBt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
