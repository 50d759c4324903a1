/*
 * Fills RecyclerView rows from NewMelraVelListBean.DataBean items using the item_home_pet_info_1
 * layout. onCreateViewHolder inflates a row whose ViewHolder caches its child views, and
 * onBindViewHolder hands the item at that position to ViewHolder.setData. setData writes the
 * title, province, a fixed health text, the price split into whole and decimal parts, the click
 * count, the cover image and the sex/age labels, then hides the gift layout and points the row's
 * tap at the item's PDAuID. The inner ViewHolder uses the adapter's mContext for resources, label
 * views and starting the detail activity.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.util.DensityUtils;

import java.util.List;

import junit.framework.Assert;

/**
 * Adapter for the home pet list: each row shows one NewMelraVelListBean.DataBean, and a tap opens
 * ProductDetailActivity for it.
 */
public class HomePetInfoAdapter extends RecyclerView.Adapter<HomePetInfoAdapter.ViewHolder> {
    /**
     * Non-static so it can use the adapter's mContext; instances are recycled across items, so
     * each bind must reset labels, listener and gift visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //商品主页面布局
        public LinearLayout mGoodsInfoLayout;
        public SimpleDraweeView mGoodsPhoto;
        public TextView mGoodsName;
        public LinearLayout mGoodsSignLayout;
        public RelativeLayout mGoodsAreaWatchLayout;
        public TextView mTotalWatch;
        public TextView mFromArea;
        public RelativeLayout mGoodsPriceHealthLayout;
        public TextView mHealthSecurity;
        public TextView mPetPriceReal;
        public TextView mPetPriceDecimals;
        public RelativeLayout mGoodsGiftLayout;
        public TextView mGoodsGiftContext;

        /**
         * Caches child views once per inflated row; findViewById returns null for an id missing
         * from the layout.
         */
        public ViewHolder(View view) {
            super(view);
            //商品信息主界面
            mGoodsInfoLayout = (LinearLayout) view.findViewById(R.id.goods_info_layout);

            //商品图片
            mGoodsPhoto = (SimpleDraweeView) view.findViewById(R.id.goods_photo);

            //商品名字
            mGoodsName = (TextView) view.findViewById(R.id.goods_name);

            //标签布局
            mGoodsSignLayout = (LinearLayout) view.findViewById(R.id.goods_sign_layout);

            //商品地区，浏览量布局
            mGoodsAreaWatchLayout = (RelativeLayout) view.findViewById(R.id.goods_area_watch_layout);

            //商品总浏览量
            mTotalWatch = (TextView) view.findViewById(R.id.total_watch);

            //商品发货地区
            mFromArea = (TextView) view.findViewById(R.id.from_area);

            //价格以及保险布局
            mGoodsPriceHealthLayout = (RelativeLayout) view.findViewById(R.id.goods_price_health_layout);

            //商品安全保障字段
            mHealthSecurity = (TextView) view.findViewById(R.id.health_security);

            //商品价格
            mPetPriceReal = (TextView) view.findViewById(R.id.pet_price_real);

            //设置商品价格小数部分
            mPetPriceDecimals = (TextView) view.findViewById(R.id.pet_price_decimals);

            //送礼包套餐信息
            mGoodsGiftLayout = (RelativeLayout) view.findViewById(R.id.goods_gift_layout);

            //送礼包套餐详细信息
            mGoodsGiftContext = (TextView) view.findViewById(R.id.goods_gift_context);
            // Looks up the same id a second time, so the field ends up holding the same view as
            // before.
            mGoodsSignLayout = (LinearLayout) view.findViewById(R.id.goods_sign_layout);
        }

        //设置具体信息
        public void setData(NewMelraVelListBean.DataBean homePetRecommendBean) {
            // Throws AssertionFailedError with this message if the item is null, before any getter
            // is called on it.
            Assert.assertNotNull("homePetRecommendBean is null", homePetRecommendBean);

            //加载数据
            //商品名字
            setGoodsName(homePetRecommendBean.getPDTitl());

            //设置地区
            setFromArea(homePetRecommendBean.getProvince());

            // The health text comes from a string resource and is the same on every row, not taken
            // from the item.
            setHealthSecurity(mContext.getResources().getString(R.string.protect_health));
            //设置价格
            setPetPrice(homePetRecommendBean.getPDSePr());

            //设置点击量
            setTotalWatch(homePetRecommendBean.getClickNumber());

            //设置商品照片
            setmGoodsPhoto(homePetRecommendBean.getPDCove());
            // Clears the labels left from the holder's previous item before new ones are added.
            clearSign();

            // Unlike the adopt adapter, no API check is made here; AddSign picks the background
            // call that suits the device.
            setSign(homePetRecommendBean.getSex(), homePetRecommendBean.getAge());

            //设置点击事件
            setOnChick(homePetRecommendBean.getPDAuID());
            //隐藏礼品套餐信息布局
            hideGoodsGiftLayout();
        }

        /**
         * Fresco loads the cover image from the parsed URI string.
         */
        public void setmGoodsPhoto(String imgeUri) {
            mGoodsPhoto.setImageURI(Uri.parse(imgeUri));
        }


        //设置商品名字
        public void setGoodsName(String goodsName) {
            mGoodsName.setText(goodsName);
        }

        //设置总浏览量
        public void setTotalWatch(String totalWatch) {

            // A null count shows empty text; for example "120" is shown as "120浏览".
            if (totalWatch == null)
                mTotalWatch.setText("");
            else
                mTotalWatch.setText(totalWatch + "浏览");
        }


        //显示来自哪里
        public void setFromArea(String province, String city) {
            // Joins the non-null parts with "-": ("P", "C") gives "P-C", ("P", null) gives "P",
            // (null, "C") gives "C", and both null give "". setData calls the single-argument
            // overload instead.
            String fromWhere = "";
            if (province != null) {
                if (city != null)
                    fromWhere = province + "-" + city;
                else
                    fromWhere = province;
            } else {
                if (city != null)
                    fromWhere = city;
                else
                    fromWhere = "";
            }
            mFromArea.setText(fromWhere);
        }

        //设置来自那里
        public void setFromArea(String fromArea) {
            // Shows the province string unchanged.
            mFromArea.setText(fromArea);
        }

        //设置健康保证
        public void setHealthSecurity(String healthSecurityContext) {
            mHealthSecurity.setText(healthSecurityContext);
        }

        //设置真实价格
        public void setPetPrice(String realPrice) {
            // Splits the price into a whole part and a decimal part for two views. A null price
            // throws NullPointerException at contains.
            if (realPrice.contains(".")) {
                // split takes a regex, so the dot is escaped. "1200.50" gives "1200" and ".50";
                // "12.3.4" shows "12" and ".3". "5." yields a single element because trailing
                // empty strings are dropped, so prices[1] throws ArrayIndexOutOfBoundsException.
                String[] prices = realPrice.split("\\.");
                mPetPriceReal.setText(prices[0]);
                mPetPriceDecimals.setText("." + prices[1]);
            } else {
                mPetPriceReal.setText(realPrice);
                // A price without a dot gets ".00", so "800" is shown as "800" and ".00".
                mPetPriceDecimals.setText(".00");
            }
        }


        //设置点击响应事件
        public void setOnChick(String id) {
            // Replaces any listener from the previous item; the PDAuID captured at bind time goes
            // to ProductDetailActivity.toStart together with the adapter's mContext.
            mGoodsInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ProductDetailActivity.toStart(mContext, id);
                }
            });
        }

        //设置礼包套餐布局显示
        public void showGoodsGiftLayout() {
            mGoodsGiftLayout.setVisibility(View.VISIBLE);
        }

        //设置礼包套餐布局不显示
        public void hideGoodsGiftLayout() {
            // GONE also removes the layout's space from the row, not just its drawing.
            mGoodsGiftLayout.setVisibility(View.GONE);
        }

        //删除标签
        public void clearSign() {
            // Without this, recycled rows would keep adding labels to those of earlier items.
            mGoodsSignLayout.removeAllViews();
        }

        //设置标签
        public void setSign(String male, String old) {

            // 动态添加子view

            if (male == null || male.equals("")) {
            } else if (male.equals("公")) {
                // Sex "公" adds this label, and any other non-empty sex adds the next one; null or
                // empty adds nothing.
                AddSign("小正太");
            } else {
                AddSign("小萝莉");
            }
            // 年龄
            if (old == null || old.equals("")) {

            } else {
                // The age is a second label, shown as given after any sex label.
                AddSign(old);
            }
        }

        /**
         * Creates a label view in code and appends it to the end of mGoodsSignLayout, so labels
         * appear in the order setSign adds them.
         */
        public void AddSign(final String text) {
            TextView tv = new TextView(mContext);
            tv.setTag("sign1");
            tv.setText(text);

            // 设置背景时出现的异常先捕获
            try {
                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable; on any exception the label is still added without the
                // background.
                if (Build.VERSION.SDK_INT > 15) {// API 16 起使用 setBackground
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.melravel_list_item_red));
                } else {
                    tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.melravel_list_item_red));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            tv.setGravity(Gravity.CENTER);
            // 相对像素 3 2 3 2
            tv.setPadding(DensityUtils.dp2px(mContext, 3), DensityUtils.dp2px(mContext, 2), DensityUtils.dp2px(mContext, 3), DensityUtils.dp2px(mContext, 2));
            //颜色雷德
            tv.setTextColor(0xFFFF6666);
            tv.setTextSize(DensityUtils.sp2px(mContext, 4));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 3 dp horizontal margins space adjacent labels; the vertical margins stay 0.
            lp.setMargins(DensityUtils.dp2px(mContext, 3), 0, DensityUtils.dp2px(mContext, 3), 0);
            mGoodsSignLayout.addView(tv, lp);

        }
    }

    //定义上下文
    private Context mContext;
    private LayoutInflater mInflater;
    private static String Tag = HomePetInfoAdapter.class.getSimpleName();
    /**
     * The caller's list, held by reference; onBindViewHolder and getItemCount read it directly.
     */
    private List<NewMelraVelListBean.DataBean> mHomePetRecommendBean;

    public HomePetInfoAdapter(Context context, List<NewMelraVelListBean.DataBean> homePetRecommendBean) {
        Log.i(Tag, "HomePetInfoAdapter");
        mContext = context;
        mHomePetRecommendBean = homePetRecommendBean;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(Tag, "onCreateViewHolder viewType:" + viewType);
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View itemLayoutView = mInflater.inflate(R.layout.item_home_pet_info_1, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Log.i(Tag, "onBindViewHolder position:" + position);
        // Each bind overwrites the recycled holder's previous content through setData.
        viewHolder.setData(mHomePetRecommendBean.get(position));
    }

    @Override
    public int getItemCount() {
        // Throws AssertionFailedError if the list is null; an empty list gives 0 rows. Every call
        // is logged.
        Assert.assertNotNull(" mHomePetRecommendBean is null ", mHomePetRecommendBean);

        int count = mHomePetRecommendBean.size();
        Log.i(Tag, "getItemCount count:" + count);
        return count;
    }
}
