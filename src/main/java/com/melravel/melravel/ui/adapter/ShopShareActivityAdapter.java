/*
 * Turns a list of shop share entries into grid item views through the getItemView hook of
 * BaseListviewAdapter. Each call reuses the recycled row when one is given, taking its ViewHolder
 * from the view tag, or else inflates item_shop_share_grid and binds a new holder to it. The entry
 * at that position then supplies the image, the name and a daily price line.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ShopShareListBean;

import java.util.ArrayList;

public class ShopShareActivityAdapter extends BaseListviewAdapter {
    /**
     * vh is a field, not a local, so it keeps whichever holder was used last, and every
     * getItemView call reassigns it before use.
     */
    ViewHolder vh = null;
    private ArrayList<ShopShareListBean.DataBean> datas;
    private Context context;


    public ShopShareActivityAdapter(Context c, ArrayList<ShopShareListBean.DataBean> datas) {
        super(datas, c);
        this.datas = datas;
        context = c;
    }


    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a fresh row must be inflated and tagged with its holder; later
        // calls for a recycled row get that holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_share_grid, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // A null or empty image string clears the image instead of being parsed, so a recycled row
        // does not keep the previous entry's picture.
        if (datas.get(position).getImages() != null && !datas.get(position).getImages().equals("")) {
            vh.ivRecommendMelravelImage.setImageURI(Uri.parse(datas.get(position).getImages()));
        } else {
            vh.ivRecommendMelravelImage.setImageURI((Uri) null);
        }

          vh.tvRecommendMelravelContent.setText(datas.get(position).getName());
        // For example, a getPrice_day of 30 is shown as ¥30/天.
        vh.tv_share_price.setText("¥" + datas.get(position).getPrice_day() + "/天");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_recommend_melravel_image)
        SimpleDraweeView ivRecommendMelravelImage;
        @Bind(R.id.tv_recommend_melravel_content)
        TextView tvRecommendMelravelContent;
        @Bind(R.id.tv_share_price)
        TextView tv_share_price;
        @Bind(R.id.tv_pet_price)
        TextView tv_pet_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
