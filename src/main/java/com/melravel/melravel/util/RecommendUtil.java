/*
 * Binds image URL lists to ConvenientBanner carousels, inflates recommendation rows into
 * LinearLayouts, and ties a header's background opacity to the scroll offset. The three banner
 * methods share one setup: setPages with a creator that makes a new MyHolderView per page, then a
 * two-drawable page indicator. They differ in the page transition and in what a tap opens: either
 * PhotoAdapterActivity with the tapped index and the full URL list, or RecommendWebView with the
 * link and title at that index. petBuy and petService append inflated rows after whatever the
 * layout already holds, so calling them again adds the rows a second time.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.Recommend;
import com.melravel.melravel.ui.activity.PhotoAdapterActivity;
import com.melravel.melravel.ui.activity.RecommendWebView;
import com.melravel.melravel.ui.widget.ScrollChangeScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendUtil {

    /**
     * @param ban 轮播图控件
     * @param listimage 轮播图list
     */

    //寻宠分享轮播图
    public static void Image(final Context context, final ConvenientBanner ban, final ArrayList<String> listimage){
        ConvenientBanner convenientBanner=ban;
        // A new holder is needed for each page because MyHolderView keeps the view it created in a
        // field, and UpdateUI draws into that one view.
        convenientBanner.setPages(new CBViewHolderCreator<MyHolderView>() {
            @Override
            public MyHolderView createHolder() {
                return new MyHolderView();
            }
        }, listimage).setPageIndicator(new int[]{R.drawable.shap_white_point,
                R.drawable.shap_red1_point});
        // The tapped index and the whole list are sent so the viewer can open at that image;
        // listimage is an ArrayList, so it goes into the Intent as a Serializable extra.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {  //放大图片的点击
                Intent mIntent = new Intent(context, PhotoAdapterActivity.class);
                mIntent.putExtra("id", position);
                mIntent.putExtra("data",listimage);
                context.startActivity(mIntent);
            }
        });
    }
    //推荐轮播图
    public static void Imagerecommend(final Context context, final ConvenientBanner ban, final List<String> listimage , final List<String>weburls, final List<String>sharetitles) {
        ConvenientBanner convenientBanner=ban;
        convenientBanner.setPages(new CBViewHolderCreator<MyHolderView>() {
            @Override
            public MyHolderView createHolder() {
                return new MyHolderView();
            }
        }, listimage).setPageIndicator(new int[]{R.drawable.shap_white_point,
                R.drawable.shap_red1_point});
        // The true flag makes the ViewPager draw its children in reverse order while the
        // transformer animates pages during swipes.
        convenientBanner
                .getViewPager()
                .setPageTransformer(true,
                        new DepthPageTransformer());
        // With no link list, this call sets no click listener.
        if(weburls != null){
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(context,
                            RecommendWebView.class);
                    if(weburls != null){
                        // position indexes weburls and sharetitles in step with listimage, so all
                        // three lists must be at least as long as the page count; for example,
                        // three images need three links and three titles.
                        intent.putExtra("h5",weburls.get(position));   //h5链接
                        intent.putExtra("title",sharetitles.get(position));  //分享标题
                    }
                    context.startActivity(intent);
                }
            });
        }
    }
    //推荐轮播图
    public static void ImagereServer(final Context context,final  ConvenientBanner ban, final List<String> listimage) {
        ConvenientBanner convenientBanner=ban;
        convenientBanner.setPages(new CBViewHolderCreator<MyHolderView>() {
            @Override
            public MyHolderView createHolder() {
                return new MyHolderView();
            }
        }, listimage).setPageIndicator(new int[]{R.drawable.shap_white_point,
                R.drawable.shap_red1_point});
        convenientBanner
                .getViewPager()
                .setPageTransformer(true,
                        new DepthPageTransformer());
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {  //放大图片的点击
                Intent mIntent = new Intent(context, PhotoAdapterActivity.class);
                mIntent.putExtra("id", position);
                // The cast needs the runtime list to implement Serializable, as ArrayList does;
                // any other List type throws ClassCastException here when a page is tapped.
                mIntent.putExtra("data", (Serializable) listimage);
                context.startActivity(mIntent);
            }
        });
    }
    /**
     * 主页推荐的宠物购买动态添加布局的方法
     * @param context 上下文对象
     * @param view 布局
     * @param linelayoutlist 数据
     */
    public static void petBuy(Context context, LinearLayout view,List<Recommend.DataBean> linelayoutlist){
        // Adds one inflated row per entry, in list order; an empty list adds nothing.
        for (int i = 0; i<linelayoutlist.size(); i++){
            //3.转换view对象
            View ContentView = LayoutInflater.from(context).inflate(R.layout.item_scollview_recommend_petbuy, null);
            SimpleDraweeView petimage = (SimpleDraweeView) ContentView.findViewById(R.id.iv_recommend_scollview_detail);
            TextView titlepetname = (TextView) ContentView.findViewById(R.id.tv_recommend_scollview_petname);
            TextView description = (TextView) ContentView.findViewById(R.id.tv_recommend_scollview_petmoney);
            TextView titlepetbeauty = (TextView) ContentView.findViewById(R.id.tv_recommend_scollview_petlook);

            // getPicSmall is parsed as a URI for the drawee, and the name text is set on both the
            // pet-name view and the petlook view.
            petimage.setImageURI(Uri.parse(linelayoutlist.get(i).getPicSmall()));
            titlepetname.setText(linelayoutlist.get(i).getName());
            description.setText(linelayoutlist.get(i).getDescription());
            titlepetbeauty.setText(linelayoutlist.get(i).getName());

            // The row was inflated with no parent, so its root layout attributes are not applied
            // and addView gives it default LinearLayout params.
            view.addView(ContentView);
            //显示 view
        }

    }
    /**
     * 主页推荐的周边服务动态添加布局
     * @param context 上下文对象
     * @param view 布局
     * @param aroundlist 数据
     */
    public static void petService(Context context, LinearLayout view,List<Recommend.DataBean> aroundlist){
        // Stops at five rows or at the list size, whichever is smaller: eight services show five
        // rows, three services show three.
        for (int i = 0; i<5 && i<aroundlist.size(); i++){
            //3.转换view对象
            View ContentView = LayoutInflater.from(context).inflate(R.layout.item_recommend_scollview_aroundservice, null);

            TextView titlearoundservice = (TextView) ContentView.findViewById(R.id.tv_recommend_service_name);
            SimpleDraweeView arroundimage = (SimpleDraweeView) ContentView.findViewById(R.id.iv_recommend_service_image);

            titlearoundservice.setText(aroundlist.get(i).getName());
            // Uses the large picture, whereas petBuy uses the small one.
            arroundimage.setImageURI(Uri.parse(aroundlist.get(i).getPicBig()));
            view.addView(ContentView);
            //显示 view
        }

    }
    //变色
    public static void listener(final ScrollChangeScrollView scrollView, final LinearLayout llbackground){
        scrollView.setOnScrollChangedListener(new ScrollChangeScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The background is set to the fixed colour on every event, so getBackground below
                // returns a colour drawable whose alpha can then be changed.
                llbackground.setBackgroundColor(Color.parseColor("#ff5a00"));
                // Alpha grows linearly over the first 100 px of vertical scroll: t=0 gives 0
                // (transparent), t=50 gives (50/100)*255=127.5, truncated to 127, and any t past
                // 100 is fully opaque at 255.
                if (t <= 100) {
                    int alpha = (int) ((new Float(t) / new Float(100)) * 255);
                    llbackground.getBackground().setAlpha(alpha);
                } else {
                    llbackground.getBackground().setAlpha(255);
                }
            }
        });
    }

    /**
     * Page holder for all three banners. createView must run before UpdateUI on the same instance,
     * since UpdateUI uses the view stored in the field. FIT_XY stretches each image to fill the
     * page whatever its aspect ratio.
     */
    static class MyHolderView implements Holder<String> {
        SimpleDraweeView simpleDraweeView;
        @Override
        public View createView(Context context) {
            simpleDraweeView = new SimpleDraweeView(context);
            simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            return simpleDraweeView;
        }
        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is one URL from the list passed to setPages.
            simpleDraweeView.setImageURI(Uri.parse(data));
        }
    }
}
