/*
 * Binds a list of AdoptEventBean.DataBean items into RecyclerView rows built from the
 * item_home_pet_info_1 layout, which HomePetInfoAdapter also inflates. onCreateViewHolder inflates
 * a row, and its ViewHolder looks up the child views once. onBindViewHolder passes the item at
 * that position to ViewHolder.setData, which fills in the text, image and labels, shows or hides
 * the sub-layouts, and sets a tap on the row to open GiveGiftInfoActivity with the item's id.
 * ViewHolder is an inner class, so it uses the adapter's mContext both to build label views and to
 * start the activity.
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
import com.melravel.melravel.bean.AdoptEventBean;
import com.melravel.melravel.ui.activity.gift.GiveGiftInfoActivity;
import com.melravel.melravel.util.DensityUtils;

import java.util.List;

import junit.framework.Assert;

public class HomeAdoptEventAdapter extends RecyclerView.Adapter<HomeAdoptEventAdapter.ViewHolder> {
    /**
     * Non-static so its methods can reach the enclosing adapter's mContext; RecyclerView reuses
     * each instance for different items, so setData has to reset every piece of row state it
     * touches.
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
        public TextView mPetPrice;
        public RelativeLayout mGoodsGiftLayout;
        public TextView mGoodsGiftContext;

        /**
         * Looks up each child view once per inflated row so later binds avoid findViewById; an id
         * missing from the layout leaves its field null until first use.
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
            mPetPrice = (TextView) view.findViewById(R.id.pet_price_real);

            //送礼包套餐信息
            mGoodsGiftLayout = (RelativeLayout) view.findViewById(R.id.goods_gift_layout);

            //送礼包套餐详细信息
            mGoodsGiftContext = (TextView) view.findViewById(R.id.goods_gift_context);

            //设置整个大布局响应事件
            mGoodsInfoLayout.setOnClickListener(new View.OnClickListener() {
                // This listener does nothing; setData replaces it through setOnChick on every
                // bind, because a View holds only one click listener.
                @Override
                public void onClick(View view) {


                }
            });
        }

        //设置具体信息
        public void setData(AdoptEventBean.DataBean adoptEventBean) {
            // junit's assertNotNull throws AssertionFailedError with this message for a null item,
            // so a null list entry stops the bind here rather than at the first getter.
            Assert.assertNotNull("adoptEventBean is null", adoptEventBean);

            //加载数据
            //商品名字
            setGoodsName(adoptEventBean.getPDTitl());

            //隐藏商品地区浏览量布局
            hideGoodsAreaWatchLayout();

            //设置地区
            setFromArea(adoptEventBean.getSDAddr());

            //隐藏保险
            hideGoodsPriceHealthLayout();

            //设置价格
            setPetPrice(adoptEventBean.getMoney());

            //显示礼品套餐信息布局
            showGoodsGiftLayout();

            //设置商品文本信息
            setGoodsGiftTxt("送礼包套餐");

            //清除标签
            clearSign();

            // Labels are added only on API 16 and up; below that the sign layout stays empty after
            // clearSign. With this check in place, AddSign's own pre-16 branch is not reached from
            // setData.
            if (Build.VERSION.SDK_INT >= 16) {
                setSign(adoptEventBean.getSex(), adoptEventBean.getAge());
            }
            // Replaces the listener left from the recycled row's previous item, so a tap always
            // opens the item bound now.
            setOnChick(adoptEventBean.getId());

            // Both layouts are hidden again after the other setters, so every adopt event row ends
            // with the price/health and area/watch layouts GONE.
            hideGoodsPriceHealthLayout();

            hideGoodsAreaWatchLayout();
            //设置商品照片
            setmGoodsPhoto(adoptEventBean.getPDCove());
        }

        /**
         * Fresco's SimpleDraweeView loads the image from the parsed URI string on its own.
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

            // A null count blanks the text instead of keeping the last row's value; for example
            // "35" is shown as "35浏览".
            if (totalWatch == null)
                mTotalWatch.setText("");
            else
                mTotalWatch.setText(totalWatch + "浏览");
        }


        //设置来自那里
        public void setFromArea(String fromArea) {
            mFromArea.setText(fromArea);
        }

        //设置健康保证
        public void setHealthSecurity(String healthSecurityContext) {
            mHealthSecurity.setText(healthSecurityContext);
        }

        //设置真实价格
        public void setPetPrice(String realPrice) {
            // Shows the money string unchanged in the pet_price_real view; unlike the pet list
            // adapter it does not split off the decimals, so the decimals view in the shared
            // layout is not set here.
            mPetPrice.setText(realPrice);
        }

        //设置送礼信息
        public void setGoodsGiftTxt(String giftContext) {
            // Fails with AssertionFailedError if the layout had no goods_gift_context view.
            Assert.assertNotNull(mGoodsGiftContext);
            mGoodsGiftContext.setText(giftContext);
        }

        //设置点击响应事件
        public void setOnChick(String id) {
            // The id captured at bind time and the adapter's mContext are passed to
            // GiveGiftInfoActivity.toStart when the row is tapped.
            mGoodsInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GiveGiftInfoActivity.toStart(mContext, id);

                }
            });
        }

        //设置礼包套餐布局显示
        public void showGoodsGiftLayout() {
            mGoodsGiftLayout.setVisibility(View.VISIBLE);
        }

        //设置礼包套餐布局不显示
        public void hideGoodsGiftLayout() {
            mGoodsGiftLayout.setVisibility(View.GONE);
        }

        //设置健康保证
        public void showGoodsPriceHealthLayout() {
            mGoodsPriceHealthLayout.setVisibility(View.VISIBLE);
        }

        //设置健康保证
        public void hideGoodsPriceHealthLayout() {
            mGoodsPriceHealthLayout.setVisibility(View.GONE);
        }

        //设置商品地区，点击量
        public void showGoodsAreaWatchLayout() {
            mGoodsAreaWatchLayout.setVisibility(View.VISIBLE);
        }

        //设置商品地区，点击量
        public void hideGoodsAreaWatchLayout() {
            mGoodsAreaWatchLayout.setVisibility(View.GONE);
        }

        //设置商品标签布局
        public void showGoodsSignLayout() {
            mGoodsSignLayout.setVisibility(View.VISIBLE);
        }

        //设置商品标签布局
        public void hideGoodsSignLayout() {
            mGoodsSignLayout.setVisibility(View.GONE);
        }

        //删除标签
        public void clearSign() {
            // Removes every label added by earlier binds; without it, a recycled row would keep
            // the previous item's labels and stack new ones on top.
            mGoodsSignLayout.removeAllViews();
        }

        //设置标签
        public void setSign(String male, String old) {

            // 动态添加子view

            if (male == null || male.equals("")) {
            } else if (male.equals("公")) {
                // Sex "公" adds this label, and any other non-empty sex adds the one below; a null
                // or empty sex adds none.
                AddSign("小正太");
            } else {
                AddSign("小萝莉");
            }
            // 年龄
            if (old == null || old.equals("")) {

            } else {
                // The age text is shown as given, after the sex label; for example sex "公" and age
                // "3" give two labels in that order.
                AddSign(old);
            }
        }

        /**
         * Builds one label TextView in code, styles it, and appends it to the end of
         * mGoodsSignLayout, so labels appear in call order.
         */
        public void AddSign(final String text) {
            TextView tv = new TextView(mContext);
            tv.setTag("sign1");
            tv.setText(text);

            // 设置背景时出现的异常先捕获
            try {
                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable; any exception while loading the drawable is printed, and
                // the label is still added without that background.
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
            // 3 dp side margins space neighbouring labels; the vertical margins stay 0.
            lp.setMargins(DensityUtils.dp2px(mContext, 3), 0, DensityUtils.dp2px(mContext, 3), 0);
            mGoodsSignLayout.addView(tv, lp);

        }
    }

    //定义上下文
    private Context mContext;
    private LayoutInflater mInflater;
    private static String Tag = HomeAdoptEventAdapter.class.getSimpleName();
    /**
     * The caller's list is kept by reference, and getItemCount and onBindViewHolder read it
     * directly, so positions index straight into it.
     */
    private List<AdoptEventBean.DataBean> mHomeAdoptEventBean;

    public HomeAdoptEventAdapter(Context context, List<AdoptEventBean.DataBean> homeAdoptEventBean) {
        Log.i(Tag, "HomePetInfoAdapter");
        mContext = context;
        mHomeAdoptEventBean = homeAdoptEventBean;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i(Tag, "onCreateViewHolder viewType:" + viewType);
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params resolve against it.
        View itemLayoutView = mInflater.inflate(R.layout.item_home_pet_info_1, parent, false);

        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Log.i(Tag, "onBindViewHolder position:" + position);
        // Each bind goes through setData, which overwrites the recycled holder's previous content.
        viewHolder.setData(mHomeAdoptEventBean.get(position));
    }

    @Override
    public int getItemCount() {
        // Throws AssertionFailedError if the list is null; an empty list gives 0 rows. Every call
        // is logged.
        Assert.assertNotNull(" mHomePetRecommendBean is null ", mHomeAdoptEventBean);

        int count = mHomeAdoptEventBean.size();
        Log.i(Tag, "getItemCount count:" + count);
        return count;
    }
}
