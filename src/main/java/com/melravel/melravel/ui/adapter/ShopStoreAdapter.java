/*
 * Turns a list of shop products into grid item views through the getItemView hook of
 * BaseListviewAdapter. Each call either reuses a recycled row and its tagged ViewHolder, or
 * inflates n_adapter_recommend_melravel_gridview and binds a new holder to it. The product at that
 * position then fills the cover image, the title and the price. Its stock value decides whether
 * the sold-out badge and overlay are shown, and its presale flag decides whether the presale
 * marker is shown. Every visibility is set in both branches, because a recycled row may still
 * carry the state of another product.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ShopGetListBean;

import java.util.ArrayList;

public class ShopStoreAdapter extends BaseListviewAdapter {
    /**
     * vh holds the holder used by the most recent getItemView call and is reassigned at the start
     * of every call.
     */
    ViewHolder vh = null;
    private ArrayList<ShopGetListBean.DataBean.PDListBean> datas;
    private Context context;


    public ShopStoreAdapter(Context c, ArrayList<ShopGetListBean.DataBean.PDListBean> datas) {
        super(datas, c);
        this.datas = datas;
        context = c;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.n_adapter_recommend_melravel_gridview, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A null or empty cover string clears the image rather than parsing it, so a reused row
        // does not keep another product's picture.
        if (datas.get(position).getPDCove() != null && !datas.get(position).getPDCove().equals("")) {
            vh.ivRecommendMelravelImage.setImageURI(Uri.parse(datas.get(position).getPDCove()));
        } else {
            vh.ivRecommendMelravelImage.setImageURI((Uri) null);
        }
        vh.tvRecommendMelravelContent.setText(datas.get(position).getPDTitl());
        // For example, a getPDSePr of 99 is shown as ¥99.
        vh.tvRecommendMelravelPrice.setText("¥" + datas.get(position).getPDSePr());

        // Out of stock: show the sold-out badge and overlay
        if (datas.get(position).getPDStor().equals("0")) {
            // Only the exact string "0" counts as out of stock. getPDStor must be non-null, since
            // equals is called on it directly.
            vh.ivSell.setVisibility(View.VISIBLE);
            vh.tv_90white.setVisibility(View.VISIBLE);
        } else {
            // Hiding both views here resets a recycled row that last showed a sold-out product.
            vh.ivSell.setVisibility(View.GONE);
            vh.tv_90white.setVisibility(View.GONE);
        }
        // A presale value of "1" shows ys_iv and any other value hides it. getPresale must be
        // non-null for the same reason as the stock check.
        if (datas.get(position).getPresale().equals("1")) {
            vh.ys_iv.setVisibility(View.VISIBLE);

        } else {

            vh.ys_iv.setVisibility(View.GONE);
        }


        return convertView;
    }

    static class ViewHolder {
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
        @Bind(R.id.ys_iv)
        ImageView ys_iv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
