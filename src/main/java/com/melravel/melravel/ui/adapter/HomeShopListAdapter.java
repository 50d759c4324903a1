/*
 * Binds a list of shop records to a RecyclerView, one card per shop. onCreateViewHolder inflates a
 * card and the inner ViewHolder looks up its child views once. onBindViewHolder passes the record
 * at that position to ViewHolder.setData, which hands each field to a setter that writes text,
 * loads the cover image, toggles visibility or attaches a click handler. Cards are recycled, so
 * every visibility setter that setData calls assigns a state on each branch and no state from an
 * earlier shop survives. setIvZyZCSTV reads the visibility that the three rate setters have just
 * written, so setData must call those setters first.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HomeShopListBean;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.widget.MyGridView;

import java.util.List;

import junit.framework.Assert;

public class HomeShopListAdapter extends RecyclerView.Adapter<HomeShopListAdapter.ViewHolder> {

    private static String Tag = HomeShopListAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * Held by reference and read again on every count and bind, so changes to the list show only
     * after the adapter is notified. It must not be null.
     */
    private List<HomeShopListBean.DataBean> mHomeShopListBean;
    private LayoutInflater mInflater;


    public HomeShopListAdapter(Context context, List<HomeShopListBean.DataBean> homeShopListBean) {
        Log.i(Tag, "HomePetInfoAdapter");

        mContext = context;
        mHomeShopListBean = homeShopListBean;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(Tag, "onCreateViewHolder viewType:" + viewType);
        View view = mInflater.inflate(R.layout.lm_shop_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i(Tag, "onBindViewHolder position:" + position);
        // RecyclerView passes positions from 0 to getItemCount() minus one, so get stays within
        // the list.
        holder.setData(mHomeShopListBean.get(position));
    }

    @Override
    public int getItemCount() {

        // A null list fails here with junit's AssertionFailedError and this message, before size()
        // is called on it.
        Assert.assertNotNull(" mHomePetRecommendBean is null ", mHomeShopListBean);
        int count = mHomeShopListBean.size();
        Log.i(Tag, "getItemCount count:" + count);
        return count;
    }

    /**
     * An inner class rather than a static one, so its setters and click handlers can use the outer
     * adapter's mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView shop_img;
        private TextView tv_StoreLevel;
        private TextView shop_name;
        private TextView tv_StoreTag;
        private TextView tv_dianAdress;
        private ImageView recommend_iv;
        private ImageView iv_zy;
        private MyGridView mg_shopPetList;
        private TextView cjl_tv;
        private TextView hpl_tv;
        private TextView hyd_tv;
        private TextView zcs_tv;
        private LinearLayout enterStore;
        private TextView tv_lx;

        public ViewHolder(View itemView) {
            super(itemView);

            shop_img = itemView.findViewById(R.id.shop_img);
            tv_StoreLevel = itemView.findViewById(R.id.tv_StoreLevel);
            shop_name = itemView.findViewById(R.id.shop_name);
            tv_StoreTag = itemView.findViewById(R.id.tv_StoreTag);
            tv_dianAdress = itemView.findViewById(R.id.tv_dianAdress);
            recommend_iv = itemView.findViewById(R.id.recommend_iv);
            iv_zy = itemView.findViewById(R.id.iv_zy);
            mg_shopPetList = itemView.findViewById(R.id.mg_shopPetList);
            enterStore = itemView.findViewById(R.id.enterStore);
            cjl_tv = itemView.findViewById(R.id.cjl_tv);
            hpl_tv = itemView.findViewById(R.id.hpl_tv);
            hyd_tv = itemView.findViewById(R.id.hyd_tv);
            zcs_tv = itemView.findViewById(R.id.zcs_tv);
            tv_lx = itemView.findViewById(R.id.tv_lx);
        }

        /**
         * A null record fails the assertion. Each setter below reads one field, and the rate and
         * id fields are parsed or compared, so a null in any of them throws during binding.
         */
        public void setData(HomeShopListBean.DataBean shopBean) {

            Assert.assertNotNull("shopBean is null", shopBean);
            setShopImg(shopBean.getSDCove());
            setShopName(shopBean.getSDName());
            setTvDianAdress(shopBean.getSDAddr());
            setTvStoreLevel(shopBean.getLevel());
            setRecommendIv(shopBean.getRecommend());
            setMgShopPetList(shopBean.getPet_list());
            // The three rate setters run before setIvZyZCSTV on purpose, because that method
            // decides zcs_tv from the visibility they leave behind.
            setCjlTV_Lx(shopBean.getRate_deal());
            setHplTV(shopBean.getRate_comment());
            setHydTV(shopBean.getRate_activity());
            setIvZyZCSTV(shopBean.getSDSIID());
            // This only writes the text. Whether zcs_tv is shown was decided by the call above.
            setZcsTv(shopBean.getPet_num());
            // Each bind replaces the card's listener, so a recycled card always opens the store it
            // was last bound to.
            setOnClickTo(shopBean.getSDSIID());

        }

        public void setOnClickTo(final String sdssid) {
            enterStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewEnterStoreActivity2.class);
                    // The store id travels to the store screen under the extra key "sid".
                    intent.putExtra("sid", sdssid);
                    mContext.startActivity(intent);

                }
            });
        }

        public void setZcsTv(String pet_num) {
            zcs_tv.setText("在售:" + pet_num);
        }

        /**
         * The id must not be null, since equals is called on it. On a match, zcs_tv is hidden only
         * when all three rate views are visible, and shown otherwise.
         */
        public void setIvZyZCSTV(String SDSIIID) {
            if (SDSIIID.equals("2104")) {
                //在售数不显示
                if (cjl_tv.getVisibility() == View.VISIBLE && hpl_tv.getVisibility() == View.VISIBLE && hyd_tv.getVisibility() == View.VISIBLE) {
                    zcs_tv.setVisibility(View.GONE);
                } else {
                    zcs_tv.setVisibility(View.VISIBLE);
                }
                iv_zy.setVisibility(View.VISIBLE);
            } else {
                iv_zy.setVisibility(View.GONE);
                zcs_tv.setVisibility(View.VISIBLE);
            }
        }

        public void setHydTV(String rate_activity) {
            // Throws NumberFormatException unless the value is whole-number text, so "3.5" or ""
            // would fail the bind.
            int hyd = Integer.parseInt(rate_activity);
            // Scores of 6 and up get the first label and 3 to 5 get the middle one, while 2 or
            // less hides the view. For example, "4" shows the middle label.
            if (hyd >= 6) {
                hyd_tv.setVisibility(View.VISIBLE);
                hyd_tv.setText("很活跃");
            } else if (hyd <= 2) {
                hyd_tv.setText("不活跃");
                hyd_tv.setVisibility(View.GONE);
            } else {
                hyd_tv.setVisibility(View.VISIBLE);
                hyd_tv.setText("活跃");
            }
        }

        public void setHplTV(String rate_comment) {
            // A plain string match, so only exactly "0" hides the view. "0.0" or "00" would be
            // shown as a percentage.
            if (rate_comment.equals("0")) {
                hpl_tv.setVisibility(View.GONE);
            } else {
                hpl_tv.setVisibility(View.VISIBLE);
                hpl_tv.setText("好评率:" + rate_comment + "%");
            }
        }

        public void setCjlTV_Lx(String rate_deal) {
                // Zero hides both the rate and the tv_lx badge, so the badge never appears without
                // a rate.
                if (rate_deal.equals("0")) {
                    cjl_tv.setVisibility(View.GONE);
                    tv_lx.setVisibility(View.GONE);

                } else {
                    cjl_tv.setVisibility(View.VISIBLE);
                    cjl_tv.setText("成交率:" + rate_deal + "%");
                    // Parsed as a float, so fractional rates work. Example: "90" shows the badge,
                    // while "84.5" shows the rate without the badge. Text that is not a number
                    // throws NumberFormatException.
                    if (Float.parseFloat(rate_deal) >= 85) {
                        tv_lx.setVisibility(View.VISIBLE);
                    } else {
                        tv_lx.setVisibility(View.GONE);
                    }
                }

        }

        public void setMgShopPetList(List<HomeShopListBean.DataBean.PetListBean> petList) {
            // A null list throws here. A fresh grid adapter is built on every bind, so the grid
            // always shows the current shop's pets.
            if (petList.size() > 0) {
                mg_shopPetList.setVisibility(View.VISIBLE);
                mg_shopPetList.setAdapter(new HomeShopListPetListAdapter(mContext,petList));
            } else {
                mg_shopPetList.setVisibility(View.GONE);
            }
        }

        public void setRecommendIv(String recommend) {
            if (recommend.equals("0")) {
                // INVISIBLE keeps the icon's space, so the card layout does not shift between
                // recommended and other shops.
                recommend_iv.setVisibility(View.INVISIBLE);
            } else {
                recommend_iv.setVisibility(View.VISIBLE);
            }
        }

        /**
         * When the image fails to load, Glide shows the mr_head drawable in its place.
         */
        public void setShopImg(String img) {
            ((RequestBuilder) Glide.with(mContext)
                    .load(img)
                    .error(R.mipmap.mr_head))
                    .into(shop_img);
        }

        public void setShopName(String shopName) {
            shop_name.setText(shopName);
        }

        public void setTvDianAdress(String tvDianAdress) {
            tv_dianAdress.setText(tvDianAdress);
        }

        public void setTvStoreLevel(String tvStoreLevel) {
            tv_StoreLevel.setText(tvStoreLevel);
        }

        public void setTvStoreTag(String sdTN) {
            // Only codes "1" and "2" get a label. Any other code hides the view.
            if (sdTN.equals("1")) {
                tv_StoreTag.setText("实名认证");
            } else if (sdTN.equals("2")) {
                tv_StoreTag.setText("商家");
            } else {
                tv_StoreTag.setVisibility(View.GONE);
            }
        }

    }
}
