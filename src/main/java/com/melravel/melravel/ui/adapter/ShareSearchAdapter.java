/*
 * Shows pet search results in a list, one row per ShareIndexListBean.DataBean. getView reuses a
 * ViewHolder cached in the row's tag and loads the image with Glide. It fills name, position and
 * daily price, and sets icon and label visibility from the bean's type, sex, dist_type and
 * shop_type codes. Tapping the row's item view opens ShareDetailActivity with the bean's id as the
 * "pid" extra.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ShareIndexListBean;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;

import java.util.List;

/**
 * 搜索宠物adapter
 */

public class ShareSearchAdapter extends BaseAdapter {


    /**
     * Held by reference; getCount and getView read it at call time.
     */
    private List<ShareIndexListBean.DataBean> list;
    private Context context;

    public ShareSearchAdapter(Context context, List<ShareIndexListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the parent with attachToRoot false, so the row gets the list's
            // layout params without being added to the parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_share_linear, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ShareIndexListBean.DataBean dataBean = list.get(i);
        // The error drawable is shown if the image fails to load.
        Glide.with(context).load(dataBean.getImages()).error(R.drawable.rc_image_error).into(viewHolder.sharePetIv);

        if (dataBean != null) {
            viewHolder.tvName.setText(dataBean.getName());
            viewHolder.sharePetAddress.setText(dataBean.getPosition());
            // Any type other than "2" hides the play icon, so a recycled row does not keep it.
            // getType() must not be null.
            if (dataBean.getType().equals("2")) {//视频
                viewHolder.ivPlayVideo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivPlayVideo.setVisibility(View.GONE);
            }
            String sex = dataBean.getSex();
            // Only a non-empty sex changes ivSex. "公", "母" and "公/母" each pick an icon, and any
            // other value hides the icon.
            if (!TextUtils.isEmpty(sex)) {
                viewHolder.ivSex.setVisibility(View.VISIBLE);
                if (sex.equals("公")) {
                    viewHolder.ivSex.setImageResource(R.mipmap.share_gong);
                } else if (sex.equals("母")) {
                    viewHolder.ivSex.setImageResource(R.mipmap.share_mu);
                } else if (sex.equals("公/母")) {
                    viewHolder.ivSex.setImageResource(R.mipmap.n_melravel_gongmuxx);
                } else {
                    viewHolder.ivSex.setVisibility(View.GONE);
                }
            }

            // For example, a price_day of "30" is shown as "￥30/".
            viewHolder.tvPrice.setText("￥" + dataBean.getPrice_day() + "/");
        }
        // A dist_type of "1" shows only tv_yhzt, "2" shows only tv_scsm and "3" shows both. Any
        // other value leaves both labels as they were. getDist_type() must not be null.
        if (dataBean.getDist_type().equals("1")) {
            viewHolder.tv_yhzt.setVisibility(View.VISIBLE);
            viewHolder.tv_scsm.setVisibility(View.GONE);
        } else if (dataBean.getDist_type().equals("2")) {
            viewHolder.tv_yhzt.setVisibility(View.GONE);
            viewHolder.tv_scsm.setVisibility(View.VISIBLE);
        } else if (dataBean.getDist_type().equals("3")) {
            viewHolder.tv_yhzt.setVisibility(View.VISIBLE);
            viewHolder.tv_scsm.setVisibility(View.VISIBLE);
        }
        String shop_type = dataBean.getShop_type();
        // Made visible first, so a row recycled from an unknown shop type shows the label again
        // for "1" (individual) or "2" (merchant).
        viewHolder.tv_person.setVisibility(View.VISIBLE);
        // getShop_type() must not be null, since equals is called on it.
        if (shop_type.equals("1")) {
            viewHolder.tv_person.setText("个人");
        } else if (shop_type.equals("2")) {
            viewHolder.tv_person.setText("商家");
        } else {
            viewHolder.tv_person.setVisibility(View.GONE);
        }
        // The listener captures this bind's dataBean, so a tap opens the pet currently shown in
        // the row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShareDetailActivity.class);
                intent.putExtra("pid", dataBean.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public class ViewHolder {

        ImageView sharePetIv;
        TextView tvName;
        ImageView ivPlayVideo;
        TextView sharePetAddress;
        ImageView ivSex;
        TextView tvPrice;
        /**
         * Bound to the rl_petitem child found by id rather than to the row root. Taps are handled
         * on this view.
         */
        View itemView;
        TextView tv_yhzt, tv_scsm, tv_person;

        public ViewHolder(View item) {
            sharePetIv = (ImageView) item.findViewById(R.id.share_pet_iv);
            ivPlayVideo = (ImageView) item.findViewById(R.id.iv_playVideo);
            tvName = (TextView) item.findViewById(R.id.tv_name);
            sharePetAddress = (TextView) item.findViewById(R.id.share_pet_address);
            ivSex = (ImageView) item.findViewById(R.id.iv_sex);
            tv_yhzt = (TextView) item.findViewById(R.id.tv_yhzt);
            tv_scsm = (TextView) item.findViewById(R.id.tv_scsm);
            tv_person = (TextView) item.findViewById(R.id.tv_person);
            tvPrice = (TextView) item.findViewById(R.id.tv_price);
            // Every view is looked up once here, when the row is first inflated.
            itemView = item.findViewById(R.id.rl_petitem);
        }
    }
}
