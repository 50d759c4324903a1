/*
 * Binds shop entries to detailed rows: cover, name, address, level, one trust tag, a recommend
 * icon, an embedded grid of the shop's pets, and stats for deal rate, comment rate, activity and
 * pets on sale. Each getView stores the current entry in the shopBean field and fills the row from
 * it. The stat views' visibility is decided first and then read back by the "2104" check, so that
 * order matters. The nested grid gets a fresh LmShopListPetListAdapter on each bind. Tapping
 * enterStore opens NewEnterStoreActivity2 with the shop's SDSIID as "sid".
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmShopListBean;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.widget.MyGridView;

import java.util.List;

public class LmShopListAdapter extends BaseAdapter {

    private Context context;
    private List<LmShopListBean.DataBean> shopList;

    /**
     * Overwritten at the start of each getView with the row being bound, so it is only meaningful
     * during that call; the click listener reads shopList.get(i) instead of this field.
     */
    private LmShopListBean.DataBean shopBean;

    public LmShopListAdapter(Context context, List<LmShopListBean.DataBean> shopList) {
        this.context = context;
        this.shopList = shopList;
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int i) {
        return shopList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.lm_shop_list_item, null);
            viewHolder.shop_img = view.findViewById(R.id.shop_img);
            viewHolder.recommend_iv = view.findViewById(R.id.recommend_iv);
            viewHolder.shop_name = view.findViewById(R.id.shop_name);

            viewHolder.tv_StoreLevel = view.findViewById(R.id.tv_StoreLevel);
            viewHolder.tv_StoreTag = view.findViewById(R.id.tv_StoreTag);
            viewHolder.tv_dianAdress = view.findViewById(R.id.tv_dianAdress);
            viewHolder.cjl_tv = view.findViewById(R.id.cjl_tv);
            viewHolder.hpl_tv = view.findViewById(R.id.hpl_tv);
            viewHolder.hyd_tv = view.findViewById(R.id.hyd_tv);
            viewHolder.zcs_tv = view.findViewById(R.id.zcs_tv);
            viewHolder.tv_lx = view.findViewById(R.id.tv_lx);
            viewHolder.mg_shopPetList = view.findViewById(R.id.mg_shopPetList);
            viewHolder.enterStore = view.findViewById(R.id.enterStore);
            viewHolder.iv_zy = view.findViewById(R.id.iv_zy);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        shopBean = shopList.get(i);
        // Unlike the select-list adapter, no placeholder is set here, only an error image.
        Glide.with(context).load(shopBean.getSDCove()).error(R.mipmap.mr_head).into(viewHolder.shop_img);
        viewHolder.shop_name.setText(shopBean.getSDName());

        viewHolder.tv_dianAdress.setText(shopBean.getSDAddr());
        // For example, a level of 5 gives "V.5".
        viewHolder.tv_StoreLevel.setText("V."+shopBean.getLevel());
        // The tag is made visible first so that a row hidden on an earlier bind shows again.
        // Margin "1" takes priority over SDLden, then SDLden "1", then SDLden "2"; anything else
        // hides the tag. For example, Margin "1" with SDLden "2" shows the deposit label, not the
        // merchant one.
        viewHolder.tv_StoreTag.setVisibility(View.VISIBLE);
        if(shopBean.getMargin().equals("1")){
            viewHolder.tv_StoreTag.setText("已缴保证金");
        }else if (shopBean.getSDLden().equals("1")){
            viewHolder.tv_StoreTag.setText("实名认证");
        }else if (shopBean.getSDLden().equals("2")) {
            viewHolder.tv_StoreTag.setText("商家");
        }else {
            viewHolder.tv_StoreTag.setVisibility(View.GONE);
        }
        // Only the exact string "0" hides the recommend icon; INVISIBLE still keeps its space in
        // the layout.
        if (shopBean.getRecommend().equals("0")) {
            viewHolder.recommend_iv.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.recommend_iv.setVisibility(View.VISIBLE);
        }

        //设置宠物图片
        if (shopBean.getPet_list().size()>0) {
            viewHolder.mg_shopPetList.setVisibility(View.VISIBLE);
            viewHolder.mg_shopPetList.setAdapter(new LmShopListPetListAdapter(context,shopBean.getPet_list()));
        }else {
            viewHolder.mg_shopPetList.setVisibility(View.GONE);
        }

        // This is a string comparison, so only "0" hides the stat. For example, "90" shows
        // "成交率:90%" and parses to 90.0, which is at least 85, so tv_lx shows; "84.5" keeps tv_lx
        // hidden. tv_lx can only appear when the deal rate is shown.
        if (shopBean.getRate_deal().equals("0")) {
            viewHolder.cjl_tv.setVisibility(View.GONE);
            viewHolder.tv_lx.setVisibility(View.GONE);
        } else {
            viewHolder.cjl_tv.setVisibility(View.VISIBLE);
            viewHolder.cjl_tv.setText("成交率:" + shopBean.getRate_deal() + "%");
            if (Float.parseFloat(shopBean.getRate_deal()) >= 85.0){
                viewHolder.tv_lx.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tv_lx.setVisibility(View.GONE);
            }
        }
        // Like the deal rate: exactly "0" hides it, and any other value such as "98" shows
        // "好评率:98%".
        if (shopBean.getRate_comment().equals("0")) {
            viewHolder.hpl_tv.setVisibility(View.GONE);
        } else {
            viewHolder.hpl_tv.setVisibility(View.VISIBLE);
            viewHolder.hpl_tv.setText("好评率:" + shopBean.getRate_comment() + "%");
        }

        // The activity score is parsed as an int. A score of 6 or more shows "很活跃", 2 or less
        // hides the view (its text is set but not shown), and 3 to 5 shows "活跃". For example, 4
        // gives "活跃".
        int activity = Integer.parseInt(shopBean.getRate_activity());
        if (activity>=6){
            viewHolder.hyd_tv.setVisibility(View.VISIBLE);
            viewHolder.hyd_tv.setText("很活跃");
        } else if (activity<=2){
            viewHolder.hyd_tv.setText("不活跃");
            viewHolder.hyd_tv.setVisibility(View.GONE);
        }else {
            viewHolder.hyd_tv.setVisibility(View.VISIBLE);
            viewHolder.hyd_tv.setText("活跃");
        }

        // Must come after the three stat views get their visibility, because it reads them. For
        // SDSIID "2104", iv_zy shows and zcs_tv is hidden when all three stats are visible, and
        // shown otherwise.
        if (shopList.get(i).getSDSIID().equals("2104")) {
            if (viewHolder.cjl_tv.getVisibility()==View.VISIBLE&&viewHolder.hpl_tv.getVisibility()==View.VISIBLE
                    &&viewHolder.hyd_tv.getVisibility()==View.VISIBLE){
                viewHolder.zcs_tv.setVisibility(View.GONE);
            } else {
                viewHolder.zcs_tv.setVisibility(View.VISIBLE);
            }
            viewHolder.iv_zy.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_zy.setVisibility(View.GONE);
            viewHolder.zcs_tv.setVisibility(View.VISIBLE);
        }

        // The on-sale text is set on every row, including rows where the view was just hidden.
        viewHolder.zcs_tv.setText("在售:" + shopBean.getPet_num());

        // A fresh listener on each bind captures this row's i, so a recycled row opens the shop it
        // now shows.
        viewHolder.enterStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转宠物店详情
                Intent intent = new Intent(context, NewEnterStoreActivity2.class);
                intent.putExtra("sid",shopList.get(i).getSDSIID());
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Holds the row's views; the grid and the stat views are reconfigured on every bind because
     * rows are reused.
     */
    class ViewHolder {
        LinearLayout enterStore;
        ImageView shop_img;
        ImageView recommend_iv;
        TextView shop_name;
        TextView tv_StoreLevel;
        TextView tv_StoreTag;
        TextView tv_dianAdress;
        TextView cjl_tv;
        TextView hpl_tv;
        TextView hyd_tv;
        TextView zcs_tv;
        TextView tv_lx;
        MyGridView mg_shopPetList;

        ImageView iv_zy;

    }
}
