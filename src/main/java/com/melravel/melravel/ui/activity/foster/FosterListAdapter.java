/*
 * Turns foster shop rows into list items showing avatar, logo, name, price, province and city,
 * rounded distance and up to three type tags. Tapping an item opens FosterDetailActivity for that
 * shop. refreshData replaces the backing list and addData appends to it, and both notify the list
 * to redraw. Items reuse their views through a ViewHolder stored as each view's tag.
 */
package com.melravel.melravel.ui.activity.foster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.FosterListBean;
import com.melravel.melravel.util.circleImageView.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

public class FosterListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until refreshData is first called; getCount reports 0 while it is null.
     */
    private List<FosterListBean.DataBean> datas;

    public FosterListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later addData grows that same list
     * object.
     */
    public void refreshData(List<FosterListBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 在原有的适配器的基础上增加数据
     *
     * @param datas
     */
    public void addData(List<FosterListBean.DataBean> datas) {
        // Needs refreshData to have set a list first, because it appends into the list already
        // held.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_foster_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final FosterListBean.DataBean dataBean = datas.get(position);
        // The image field is loaded by URI into the logo view, while the avatar below is loaded
        // through Glide.
        viewHolder.logo_pet.setImageURI(Uri.parse(dataBean.getImage()));
        viewHolder.pet_name.setText(dataBean.getName());
        viewHolder.price_start.setText("￥" + dataBean.getPrice());
        viewHolder.address_tv.setText(dataBean.getProvince() + "·" + dataBean.getCity());
        double distance = 0;
        // Example: distance "2.345" rounds half-up to 2.35 and shows as 距我2.35km. "1.50" shows as
        // 1.5 because the double drops trailing zeros. An empty distance shows 0.0.
        if(!TextUtils.isEmpty(dataBean.getDistance())){
            distance=new BigDecimal(dataBean.getDistance()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
       //距离四舍五入，显示2位小数
        viewHolder.distance_tv.setText("距我" + distance + "km");
        List<String> types = dataBean.getType();
        // All three tags are hidden first because a recycled row keeps the tag visibility of its
        // previous item.
        viewHolder.tag_tv1.setVisibility(View.GONE);
        viewHolder.tag_tv2.setVisibility(View.GONE);
        viewHolder.tag_tv3.setVisibility(View.GONE);
        // The type list must be non-null. Values "1", "2" and "3" each reveal one tag; other
        // values are ignored and repeated values are harmless.
        for (int i = 0; i < types.size(); i++) {
            String s = types.get(i);
            if (s.equals("1")) {
                viewHolder.tag_tv1.setVisibility(View.VISIBLE);
            } else if (s.equals("2")) {
                viewHolder.tag_tv2.setVisibility(View.VISIBLE);
            }
            else if (s.equals("3")) {
                viewHolder.tag_tv3.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is set on every bind, so a recycled row opens the shop at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FosterDetailActivity.class);
                // The shop's user id is passed under the extra key "uerId_id", and the detail
                // screen must read it by that exact name.
                intent.putExtra("uerId_id", dataBean.getUser_id());
                context.startActivity(intent);
            }
        });
        Glide.with(context).load(dataBean.getAvatar()).into(viewHolder.iv_head_pet);
        return convertView;
    }

    class ViewHolder {
        CircleImageView iv_head_pet;
        ImageView logo_pet;
        TextView pet_name;
        TextView price_start;
        TextView address_tv;
        TextView distance_tv;
        TextView tag_tv1;
        TextView tag_tv2;
        TextView tag_tv3;

        public ViewHolder(View rootView) {
            iv_head_pet = (CircleImageView) rootView.findViewById(R.id.iv_head_pet);
            logo_pet = (ImageView) rootView.findViewById(R.id.logo_pet);
            pet_name = (TextView) rootView.findViewById(R.id.pet_name);
            price_start = (TextView) rootView.findViewById(R.id.price_start);
            address_tv = (TextView) rootView.findViewById(R.id.address_tv);
            distance_tv = (TextView) rootView.findViewById(R.id.distance_tv);
            tag_tv1 = (TextView) rootView.findViewById(R.id.tag_tv1);
            tag_tv2 = (TextView) rootView.findViewById(R.id.tag_tv2);
            tag_tv3 = (TextView) rootView.findViewById(R.id.tag_tv3);
        }
    }


}
