/*
 * Binds the views of the product detail screen to the fields of ProductDetailActivity and routes
 * their taps back to it. For each id, bind looks the view up in the given source, casts it to the
 * field's declared type and stores it on the target. Fifteen of the views also get a click
 * listener, and each one forwards to the single target.onClick(View), which tells them apart by
 * view id. unbind clears the stored fields, so bind must run before any field is read, and the
 * fields must not be used after unbind.
 */
package com.melravel.melravel.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.view.MyScrollView;
import com.melravel.melravel.view.MyViewPager;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order, one per bound id. The first id that is missing from the
     * layout or that has the wrong view type throws, so no later field is set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup because each view is needed only long enough
        // to store it and, for clickable ids, to attach its listener.
        View view;
        // findRequiredView throws when the id is not present in source, and the quoted description
        // names the field in that error. castView then checks the view against the field type and
        // reports a mismatch with the same description.
        view = finder.findRequiredView(source, R.id.title_ll, "field 'title_ll'");
        target.title_ll = finder.castView(view, R.id.title_ll, "field 'title_ll'");
        // The description mentions both the field and the method because this view is stored on
        // iv_collect and also forwards its clicks to onClick.
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
        target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
        // The debouncing listener turns rapid repeat taps into one call, so a double tap on the
        // collect icon does not toggle the favourite request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this binder forwards to the same target.onClick. Adding a
                // clickable id therefore also needs a matching case in the activity's switch, or
                // the tap does nothing.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id title_txt is stored in a field named title. The description string uses
        // the field name, so a binding error names the field and not the id.
        view = finder.findRequiredView(source, R.id.title_txt, "field 'title'");
        target.title = finder.castView(view, R.id.title_txt, "field 'title'");
        // The field is typed MyViewPager, so castView fails unless the layout's viewpager element
        // is that class or a subclass of it.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.viewpager_point, "field 'viewpager_point'");
        target.viewpager_point = finder.castView(view, R.id.viewpager_point, "field 'viewpager_point'");
        view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
        target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_playVideo, "field 'iv_playVideo'");
        target.iv_playVideo = finder.castView(view, R.id.iv_playVideo, "field 'iv_playVideo'");
        view = finder.findRequiredView(source, R.id.rl_playVideo, "field 'rl_playVideo'");
        target.rl_playVideo = finder.castView(view, R.id.rl_playVideo, "field 'rl_playVideo'");
        // The see_num view is stored on seeNum. Here as in other places the id and the field name
        // differ, and the description always follows the field.
        view = finder.findRequiredView(source, R.id.see_num, "field 'seeNum'");
        target.seeNum = finder.castView(view, R.id.see_num, "field 'seeNum'");
        view = finder.findRequiredView(source, R.id.pet_name, "field 'pet_name'");
        target.pet_name = finder.castView(view, R.id.pet_name, "field 'pet_name'");
        view = finder.findRequiredView(source, R.id.market_area, "field 'market_area'");
        target.market_area = finder.castView(view, R.id.market_area, "field 'market_area'");
        view = finder.findRequiredView(source, R.id.pet_price, "field 'pet_price'");
        target.pet_price = finder.castView(view, R.id.pet_price, "field 'pet_price'");
        view = finder.findRequiredView(source, R.id.bz_day, "field 'bz_day'");
        target.bz_day = finder.castView(view, R.id.bz_day, "field 'bz_day'");
        // The f_m_ll container is stored on fmll. The activity shows it only when at least one
        // parent entry arrives in the detail response.
        view = finder.findRequiredView(source, R.id.f_m_ll, "field 'fmll'");
        target.fmll = finder.castView(view, R.id.f_m_ll, "field 'fmll'");
        view = finder.findRequiredView(source, R.id.mother_img_ll, "field 'mother_img_ll'");
        target.mother_img_ll = finder.castView(view, R.id.mother_img_ll, "field 'mother_img_ll'");
        view = finder.findRequiredView(source, R.id.father_img_ll, "field 'father_img_ll'");
        target.father_img_ll = finder.castView(view, R.id.father_img_ll, "field 'father_img_ll'");
        view = finder.findRequiredView(source, R.id.father_img, "field 'father_img' and method 'onClick'");
        target.father_img = finder.castView(view, R.id.father_img, "field 'father_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mother_img, "field 'mother_img' and method 'onClick'");
        target.mother_img = finder.castView(view, R.id.mother_img, "field 'mother_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cku_one_ll, "field 'cku_one_ll'");
        target.cku_one_ll = finder.castView(view, R.id.cku_one_ll, "field 'cku_one_ll'");
        view = finder.findRequiredView(source, R.id.cku_two_ll, "field 'cku_two_ll'");
        target.cku_two_ll = finder.castView(view, R.id.cku_two_ll, "field 'cku_two_ll'");
        view = finder.findRequiredView(source, R.id.ys_rb, "field 'ysRb' and method 'onClick'");
        target.ysRb = finder.castView(view, R.id.ys_rb, "field 'ysRb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cku_one_et, "field 'cku_one_et'");
        target.cku_one_et = finder.castView(view, R.id.cku_one_et, "field 'cku_one_et'");
        view = finder.findRequiredView(source, R.id.cku_two_et, "field 'cku_two_et'");
        target.cku_two_et = finder.castView(view, R.id.cku_two_et, "field 'cku_two_et'");
        view = finder.findRequiredView(source, R.id.ym_lls, "field 'ym_lls'");
        target.ym_lls = finder.castView(view, R.id.ym_lls, "field 'ym_lls'");
        view = finder.findRequiredView(source, R.id.one_ym_time, "field 'one_ym_time'");
        target.one_ym_time = finder.castView(view, R.id.one_ym_time, "field 'one_ym_time'");
        view = finder.findRequiredView(source, R.id.one_ym_name, "field 'one_ym_name'");
        target.one_ym_name = finder.castView(view, R.id.one_ym_name, "field 'one_ym_name'");
        view = finder.findRequiredView(source, R.id.two_ym_time, "field 'two_ym_time'");
        target.two_ym_time = finder.castView(view, R.id.two_ym_time, "field 'two_ym_time'");
        view = finder.findRequiredView(source, R.id.two_ym_name, "field 'two_ym_name'");
        target.two_ym_name = finder.castView(view, R.id.two_ym_name, "field 'two_ym_name'");
        view = finder.findRequiredView(source, R.id.three_ym_time, "field 'three_ym_time'");
        target.three_ym_time = finder.castView(view, R.id.three_ym_time, "field 'three_ym_time'");
        view = finder.findRequiredView(source, R.id.three_ym_name, "field 'three_ym_name'");
        target.three_ym_name = finder.castView(view, R.id.three_ym_name, "field 'three_ym_name'");
        view = finder.findRequiredView(source, R.id.qc_ll, "field 'qc_ll'");
        target.qc_ll = finder.castView(view, R.id.qc_ll, "field 'qc_ll'");
        view = finder.findRequiredView(source, R.id.qc_lls, "field 'qc_lls'");
        target.qc_lls = finder.castView(view, R.id.qc_lls, "field 'qc_lls'");
        view = finder.findRequiredView(source, R.id.pet_content, "field 'pet_content'");
        target.pet_content = finder.castView(view, R.id.pet_content, "field 'pet_content'");
        view = finder.findRequiredView(source, R.id.kd_tag, "field 'kd_tag'");
        target.kd_tag = finder.castView(view, R.id.kd_tag, "field 'kd_tag'");
        view = finder.findRequiredView(source, R.id.db_tag, "field 'db_tag'");
        target.db_tag = finder.castView(view, R.id.db_tag, "field 'db_tag'");
        view = finder.findRequiredView(source, R.id.ky_tag, "field 'ky_tag'");
        target.ky_tag = finder.castView(view, R.id.ky_tag, "field 'ky_tag'");
        // The three price texts kdText, dbText and kyText are bound next to the tags above them.
        // The activity hides each pair together when its delivery price comes back as "-1".
        view = finder.findRequiredView(source, R.id.kd_text, "field 'kdText'");
        target.kdText = finder.castView(view, R.id.kd_text, "field 'kdText'");
        view = finder.findRequiredView(source, R.id.db_text, "field 'dbText'");
        target.dbText = finder.castView(view, R.id.db_text, "field 'dbText'");
        view = finder.findRequiredView(source, R.id.ky_text, "field 'kyText'");
        target.kyText = finder.castView(view, R.id.ky_text, "field 'kyText'");
        // The banner_view field is declared as plain View, so no cast is needed and the found view
        // is stored as returned.
        view = finder.findRequiredView(source, R.id.banner_view, "field 'banner_view'");
        // Only the lookup's presence check applies here, and any view type is accepted for this
        // field.
        target.banner_view = view;
        view = finder.findRequiredView(source, R.id.banner_ll, "field 'banner_ll' and method 'onClick'");
        target.banner_ll = finder.castView(view, R.id.banner_ll, "field 'banner_ll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shop_img, "field 'shop_img'");
        target.shop_img = finder.castView(view, R.id.shop_img, "field 'shop_img'");
        view = finder.findRequiredView(source, R.id.enterStore, "field 'enterStore' and method 'onClick'");
        target.enterStore = finder.castView(view, R.id.enterStore, "field 'enterStore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_StoreLevel, "field 'tv_StoreLevel'");
        target.tv_StoreLevel = finder.castView(view, R.id.tv_StoreLevel, "field 'tv_StoreLevel'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
        target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
        view = finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tv_dianAdress'");
        target.tv_dianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tv_dianAdress'");
        view = finder.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.frameLayout, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.my_tt_ll, "field 'my_tt_ll'");
        target.my_tt_ll = finder.castView(view, R.id.my_tt_ll, "field 'my_tt_ll'");
        view = finder.findRequiredView(source, R.id.linearlayout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.linearlayout, "field 'linearLayout'");
        // The pet_sv scroll view is stored on scrollView and must be a MyScrollView. The activity
        // depends on that class's scroll callback for the parallax header and the back-to-top
        // button.
        view = finder.findRequiredView(source, R.id.pet_sv, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.pet_sv, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.property_rv, "field 'property_rv'");
        target.property_rv = finder.castView(view, R.id.property_rv, "field 'property_rv'");
        view = finder.findRequiredView(source, R.id.shop_pet_grid, "field 'shop_pet_grid'");
        target.shop_pet_grid = finder.castView(view, R.id.shop_pet_grid, "field 'shop_pet_grid'");
        view = finder.findRequiredView(source, R.id.shop_comment_or_pay_rv, "field 'shop_comment_or_pay_rv'");
        target.shop_comment_or_pay_rv = finder.castView(view, R.id.shop_comment_or_pay_rv, "field 'shop_comment_or_pay_rv'");
        view = finder.findRequiredView(source, R.id.my_rg, "field 'my_rg'");
        target.my_rg = finder.castView(view, R.id.my_rg, "field 'my_rg'");
        view = finder.findRequiredView(source, R.id.no_data_text, "field 'no_data_text'");
        target.no_data_text = finder.castView(view, R.id.no_data_text, "field 'no_data_text'");
        // The buy button keeps its listener even when the activity marks it not clickable. This is
        // because setClickable(false) is called after bind has already attached it.
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
        target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.top_bt, "field 'top_bt' and method 'onClick'");
        target.top_bt = finder.castView(view, R.id.top_bt, "field 'top_bt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This id is wanted only for its click, so no field is assigned and the description
        // mentions only the method. The view is still required, and bind throws if the layout
        // lacks it.
        view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ll_voide row is bound for its click only, and onClick uses it to open a chat with
        // the seller.
        view = finder.findRequiredView(source, R.id.ll_voide, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ll_liaojiexiangqing row is bound for its click only, and onClick uses it to open an
        // information page.
        view = finder.findRequiredView(source, R.id.ll_liaojiexiangqing, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The jb_ll row is the last lookup in bind and is bound for its click only. Its tap starts
        // the report request in the activity.
        view = finder.findRequiredView(source, R.id.jb_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fields that bind stored, in the same order. The click listeners stay on the views
     * themselves and still point at the target until those views are discarded.
     */
    @Override
    public void unbind(T target) {
        // After this runs, any code path in the activity that reads a bound field, such as a late
        // network callback, sees null instead of a view.
        target.title_ll = null;
        target.iv_collect = null;
        target.iv_back = null;
        target.iv_share = null;
        target.title = null;
        target.viewPager = null;
        target.viewpager_point = null;
        target.iv_video = null;
        target.iv_playVideo = null;
        target.rl_playVideo = null;
        target.seeNum = null;
        target.pet_name = null;
        target.market_area = null;
        target.pet_price = null;
        target.bz_day = null;
        target.fmll = null;
        target.mother_img_ll = null;
        target.father_img_ll = null;
        target.father_img = null;
        target.mother_img = null;
        target.cku_one_ll = null;
        target.cku_two_ll = null;
        target.ysRb = null;
        target.cku_one_et = null;
        target.cku_two_et = null;
        target.ym_lls = null;
        target.one_ym_time = null;
        target.one_ym_name = null;
        target.two_ym_time = null;
        target.two_ym_name = null;
        target.three_ym_time = null;
        target.three_ym_name = null;
        target.qc_ll = null;
        target.qc_lls = null;
        target.pet_content = null;
        target.kd_tag = null;
        target.db_tag = null;
        target.ky_tag = null;
        target.kdText = null;
        target.dbText = null;
        target.kyText = null;
        // The banner_view field is cleared like the cast fields, even though it was stored without
        // a cast.
        target.banner_view = null;
        target.banner_ll = null;
        target.shop_img = null;
        target.enterStore = null;
        target.tv_StoreLevel = null;
        target.shop_name = null;
        target.tv_dianAdress = null;
        target.frameLayout = null;
        target.my_tt_ll = null;
        target.linearLayout = null;
        target.scrollView = null;
        target.property_rv = null;
        target.shop_pet_grid = null;
        target.shop_comment_or_pay_rv = null;
        target.my_rg = null;
        target.no_data_text = null;
        target.tv_buy = null;
        // The click-only ids, such as ll_phone and jb_ll, have no fields, so nothing more needs
        // clearing.
        target.top_bt = null;
    }
}
