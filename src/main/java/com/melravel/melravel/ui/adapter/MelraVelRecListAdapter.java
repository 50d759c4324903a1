/*
 * Turns a list of pet listings into clickable rows, showing at most the first six items. getView
 * reuses a recycled row when it can, or inflates a new one and caches its child views in a
 * ViewHolder stored as the row's tag. It then fills the row from the item at that position and
 * sets each indicator's visibility from a string code. Tapping a row starts ProductDetailActivity
 * with the item's PDAuID passed as the "pid" extra.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelStoreInfo;
import com.melravel.melravel.ui.activity.ProductDetailActivity;

import java.util.List;

public class MelraVelRecListAdapter extends BaseAdapter {
    private Context context;
    private List<MelravelStoreInfo.DataBean.PetListBean> datas;
    /**
     * dataBean is overwritten on every getView call, so between calls it holds whichever item was
     * bound last rather than a per-row value.
     */
    private MelravelStoreInfo.DataBean.PetListBean dataBean,data;

    public MelraVelRecListAdapter(Context context, List<MelravelStoreInfo.DataBean.PetListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null list gives 0 rows; otherwise the size is capped, e.g. 10 items give 6 rows and 4
     * items give 4, so items at index 6 and above are never bound.
     */
    @Override
    public int getCount() {
        // at most 6 items are shown
        return datas == null?0:datas.size()>6?6:datas.size();
    }

    @Override
    public Object getItem(int i) {
        // No bounds check; the list widget only asks for positions below getCount.
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated and its child views are looked up once; a recycled row gets them
        // back from its tag.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.n_adapter_melravel_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        dataBean = datas.get(position);
        // PDCove is treated as an image URI string and parsed before being set on the image view.
        viewHolder.ivTouXiang.setImageURI(Uri.parse(dataBean.getPDCove()));
        viewHolder.tvName.setText(dataBean.getPDTitl());
        viewHolder.tvLocal.setText(dataBean.getProvince());


        if (dataBean != null) {
            // Media type "2" shows the play-video overlay and any other value hides it; both
            // branches are needed because a recycled row keeps the previous item's visibility.
            if (dataBean.getMedia_type().equals("2")){
                viewHolder.iv_playVideo.setVisibility(View.VISIBLE);
            }else{
                viewHolder.iv_playVideo.setVisibility(View.GONE);
            }

        }

        String sex = dataBean.getSex();
        // Visibility is reset to VISIBLE first, because an earlier item may have hidden the icon
        // on this recycled row.
        viewHolder.ivSex.setVisibility(View.VISIBLE);
        // Three exact sex strings each map to their own icon; any other value, including an empty
        // string, hides the icon.
        if (sex.equals("公")){
            viewHolder.ivSex.setImageResource(R.mipmap.melravel_list_item_manxx);
        }else if (sex.equals("母")){
            viewHolder.ivSex.setImageResource(R.mipmap.melravel_list_item_nvxx);
        }else if (sex.equals("公/母")){
            viewHolder.ivSex.setImageResource(R.mipmap.n_melravel_gongmuxx);
        }else {
            viewHolder.ivSex.setVisibility(View.GONE);
        }
        viewHolder.tvFanWei.setText(dataBean.getMarket_area());
        // The number of safeguard days is shown with a fixed suffix, e.g. 7 becomes "7" followed
        // by that suffix.
        viewHolder.tvBaoZhang.setText(dataBean.getSafeguard_day()+"天保障");

        String sdLden = dataBean.getSDLden();
        viewHolder.tvShangJia.setVisibility(View.VISIBLE);
        // Seller code "1" and "2" each pick one of two fixed labels; any other code hides the
        // label after the reset above.
        if (sdLden.equals("1")){
            viewHolder.tvShangJia.setText("个人");
        }else if (sdLden.equals("2")){
            viewHolder.tvShangJia.setText("商家");
        }else {
            viewHolder.tvShangJia.setVisibility(View.GONE);
        }

        // Stock value "0" shows the sell icon, and every other value hides it.
        if (dataBean.getPDStor().equals("0")){
            viewHolder.ivSell.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivSell.setVisibility(View.GONE);
        }
        viewHolder.tvPrice.setText(dataBean.getPDSePr());

        // The listener is set again on every bind, so a recycled row opens the item at its current
        // position; position is final so the anonymous class can capture it.
        viewHolder.rl_petitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // The item is read from the list at click time using the captured position, not
                // from dataBean, which may hold a different row by then.
                intent.putExtra("pid", datas.get(position).getPDAuID());
                intent.putExtra("TAG", "");
                context.startActivity(intent);
            }
        });
        return view;
    }

    class ViewHolder {
        RelativeLayout rl_petitem;
        ImageView ivTouXiang;
        TextView tvName,tvShangJia,tvLocal;
        ImageView ivSex;
        TextView tvFanWei,tvBaoZhang,tvPrice;
        ImageView ivSell,iv_playVideo;

        ViewHolder(View view) {
            rl_petitem = (RelativeLayout) view.findViewById(R.id.rl_petitem);
            ivTouXiang = (ImageView) view.findViewById(R.id.iv_touXiang);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvShangJia = (TextView) view.findViewById(R.id.tv_shangJia);
            tvLocal = (TextView) view.findViewById(R.id.tv_local);
            ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            tvFanWei = (TextView) view.findViewById(R.id.tv_fanWei);
            tvBaoZhang = (TextView) view.findViewById(R.id.tv_baoZhang);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            ivSell = (ImageView) view.findViewById(R.id.iv_sell);
            iv_playVideo = (ImageView) view.findViewById(R.id.iv_playVideo);

        }

    }

}
