/*
 * Builds product cards for a grid. Each card shows a cover image through Fresco, a title, a price
 * with a yuan sign, a count, and a play icon for video items. Every call inflates a fresh view.
 * Every card except the last gets a right margin. Tapping a card opens ProductDetailActivity for
 * that product.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmSelectQualityBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.util.DensityUtils;

import java.util.List;

public class LmSelectQualityAdapter extends BaseAdapter {

    Context context;
    List<LmSelectQualityBean.DataBean.PetListBean> recomentlist1;

    public LmSelectQualityAdapter(Context context, List<LmSelectQualityBean.DataBean.PetListBean> recomentlist1) {
        this.context = context;
        this.recomentlist1 = recomentlist1;
    }

    @Override
    public int getCount() {
        return recomentlist1.size();
    }

    @Override
    public Object getItem(int position) {
        return recomentlist1.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so no holder is
        // needed.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recommend_aroundservice_gridview1, null);
        SimpleDraweeView iv_littlepet_image = (SimpleDraweeView) convertView.findViewById(R.id.iv_littlepet_image);
        TextView tv_littlepet_content = (TextView) convertView.findViewById(R.id.tv_littlepet_content);
        TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        TextView tv_count = (TextView) convertView.findViewById(R.id.tv_count);
        ImageView iv_playVideo = (ImageView) convertView.findViewById(R.id.iv_playVideo);
        LinearLayout root = (LinearLayout) convertView.findViewById(R.id.root);
        // Media type "2" shows the play icon. Any other type sets it to GONE, which also frees the
        // space it would take.
        if (recomentlist1.get(position).getMedia_type().equals("2")) {
            iv_playVideo.setVisibility(View.VISIBLE);
        } else {
            iv_playVideo.setVisibility(View.GONE);
        }
        tv_littlepet_content.setText(recomentlist1.get(position).getPDTitl());
        String pdSePr = recomentlist1.get(position).getPDSePr();
        String.valueOf(pdSePr);
        // The price string is shown as is with a yuan sign in front, so "25.00" shows as "￥25.00".
        tv_price.setText("￥" + pdSePr);
        tv_count.setText(recomentlist1.get(position).getPDClic());
        // The cover URL string is parsed into a Uri, and the SimpleDraweeView loads the image from
        // it.
        iv_littlepet_image.setImageURI(Uri.parse(recomentlist1.get(position).getPDCove()));
        // With three products, positions 0 and 1 satisfy position + 1 < 3 and get a 10dp right
        // margin, while position 2 is last and gets none. Top and bottom margins are 5dp in both
        // branches. The cast needs root's layout params to be LinearLayout.LayoutParams.
        if (position + 1 < recomentlist1.size()) {
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) root.getLayoutParams();
            ll.setMargins(0, DensityUtils.dp2px(context, 5f), DensityUtils.dp2px(context, 10f), DensityUtils.dp2px(context, 5f));
            root.setLayoutParams(ll);
        } else {
            LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) root.getLayoutParams();
            ll.setMargins(0, DensityUtils.dp2px(context, 5f), 0, DensityUtils.dp2px(context, 5f));
            root.setLayoutParams(ll);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The product's PDAuID is sent as the pid extra, together with an empty TAG extra.
                intent.putExtra("pid", recomentlist1.get(position).getPDAuID());
                intent.putExtra("TAG", "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
