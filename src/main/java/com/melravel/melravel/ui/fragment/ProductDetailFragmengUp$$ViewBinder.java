/*
 * Binds the product detail fragment's views and click handlers from an inflated layout, then
 * releases those field references again. bind looks up each required view by id, casts it to the
 * target field's type and stores it on the fragment. Every clickable view gets a listener that
 * forwards to the fragment's single onClick, which tells the views apart by id. unbind nulls the
 * same fields once the fragment's view is torn down, so bind must run before any bound field is
 * read.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.CustDownScrollView;
import com.melravel.melravel.util.circleImageView.CircleImageView;

/**
 * ButterKnife finds this binder for ProductDetailFragmengUp and drives it through the
 * ButterKnife.bind and ButterKnife.unbind calls the fragment makes.
 */
public class ProductDetailFragmengUp$$ViewBinder<T extends ProductDetailFragmengUp> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against source, which is the root view passed to ButterKnife.bind.
   * Binding follows the field order of the fragment, and each view is stored on target before its
   * listener is attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description if the layout has no view
    // with this id, so a missing view stops binding at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    // castView converts the found View to the declared field type, here ConvenientBanner, and
    // fails with the description if the layout uses a different widget class.
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.enterStore, "field 'enterStore' and method 'onClick'");
    target.enterStore = finder.castView(view, R.id.enterStore, "field 'enterStore'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All clickable views share the fragment's one onClick handler, so adding a clickable view
        // means adding its id both here and to the switch in onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pet_title, "field 'pet_title'");
    target.pet_title = finder.castView(view, R.id.pet_title, "field 'pet_title'");
    view = finder.findRequiredView(source, R.id.pet_price, "field 'pet_price'");
    target.pet_price = finder.castView(view, R.id.pet_price, "field 'pet_price'");
    // The masked phone label and the ll_dianhua row below both lead to the same call dialog in
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_shopPhone, "field 'tv_shopPhone' and method 'onClick'");
    target.tv_shopPhone = finder.castView(view, R.id.tv_shopPhone, "field 'tv_shopPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_img, "field 'shop_img'");
    target.shop_img = finder.castView(view, R.id.shop_img, "field 'shop_img'");
    view = finder.findRequiredView(source, R.id.tv_shopAddress, "field 'tv_shopAddress'");
    target.tv_shopAddress = finder.castView(view, R.id.tv_shopAddress, "field 'tv_shopAddress'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.ll_baseinfo, "field 'll_baseinfo'");
    target.ll_baseinfo = finder.castView(view, R.id.ll_baseinfo, "field 'll_baseinfo'");
    view = finder.findRequiredView(source, R.id.pinglunlist, "field 'pinglunlist'");
    target.pinglunlist = finder.castView(view, R.id.pinglunlist, "field 'pinglunlist'");
    view = finder.findRequiredView(source, R.id.storePingjia, "field 'storePingjia'");
    target.storePingjia = finder.castView(view, R.id.storePingjia, "field 'storePingjia'");
    view = finder.findRequiredView(source, R.id.allEvaluate, "field 'allEvaluate' and method 'onClick'");
    target.allEvaluate = finder.castView(view, R.id.allEvaluate, "field 'allEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onClick'");
    target.ll_area = finder.castView(view, R.id.ll_area, "field 'll_area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_liaojiexiangqing, "field 'll_liaojiexiangqing' and method 'onClick'");
    target.ll_liaojiexiangqing = finder.castView(view, R.id.ll_liaojiexiangqing, "field 'll_liaojiexiangqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down_scrollow, "field 'down_scrollow'");
    target.down_scrollow = finder.castView(view, R.id.down_scrollow, "field 'down_scrollow'");
    view = finder.findRequiredView(source, R.id.ll_allEvaluate, "field 'll_allEvaluate'");
    target.ll_allEvaluate = finder.castView(view, R.id.ll_allEvaluate, "field 'll_allEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_shangJia, "field 'tv_shangJia'");
    target.tv_shangJia = finder.castView(view, R.id.tv_shangJia, "field 'tv_shangJia'");
    view = finder.findRequiredView(source, R.id.tv_fanWei, "field 'tv_fanWei'");
    target.tv_fanWei = finder.castView(view, R.id.tv_fanWei, "field 'tv_fanWei'");
    view = finder.findRequiredView(source, R.id.tv_baoZhang, "field 'tv_baoZhang'");
    target.tv_baoZhang = finder.castView(view, R.id.tv_baoZhang, "field 'tv_baoZhang'");
    view = finder.findRequiredView(source, R.id.ll_report, "field 'll_report'");
    target.ll_report = finder.castView(view, R.id.ll_report, "field 'll_report'");
    view = finder.findRequiredView(source, R.id.rl_commend, "field 'rl_commend'");
    target.rl_commend = finder.castView(view, R.id.rl_commend, "field 'rl_commend'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_species, "field 'tv_species'");
    target.tv_species = finder.castView(view, R.id.tv_species, "field 'tv_species'");
    // The layout id av_img2 feeds the field av_img, so the id and the field name do not match.
    view = finder.findRequiredView(source, R.id.av_img2, "field 'av_img'");
    target.av_img = finder.castView(view, R.id.av_img2, "field 'av_img'");
    view = finder.findRequiredView(source, R.id.iv_action_image, "field 'ivActionImage'");
    target.ivActionImage = finder.castView(view, R.id.iv_action_image, "field 'ivActionImage'");
    view = finder.findRequiredView(source, R.id.ll_dianhua, "field 'll_dianhua' and method 'onClick'");
    target.ll_dianhua = finder.castView(view, R.id.ll_dianhua, "field 'll_dianhua'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClick'");
    target.iv_video = finder.castView(view, R.id.iv_video, "field 'iv_video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_playVideo, "field 'iv_playVideo' and method 'onClick'");
    target.iv_playVideo = finder.castView(view, R.id.iv_playVideo, "field 'iv_playVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_playVideo, "field 'rl_playVideo'");
    target.rl_playVideo = finder.castView(view, R.id.rl_playVideo, "field 'rl_playVideo'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_StoreTag, "field 'tv_StoreTag'");
    target.tv_StoreTag = finder.castView(view, R.id.tv_StoreTag, "field 'tv_StoreTag'");
    view = finder.findRequiredView(source, R.id.tv_StoreLevel, "field 'tv_StoreLevel'");
    target.tv_StoreLevel = finder.castView(view, R.id.tv_StoreLevel, "field 'tv_StoreLevel'");
    view = finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tv_dianAdress'");
    target.tv_dianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tv_dianAdress'");
    view = finder.findRequiredView(source, R.id.banner_img, "field 'banner_img' and method 'onClick'");
    target.banner_img = finder.castView(view, R.id.banner_img, "field 'banner_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bannerView is declared as a plain View, so the found view is assigned directly with no
    // castView.
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = view;
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView, nulling every field set in bind
   * so the fragment keeps no references to a destroyed view tree. Listeners stay on the views
   * themselves and go away with them.
   */
  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.enterStore = null;
    target.pet_title = null;
    target.pet_price = null;
    target.tv_shopPhone = null;
    target.shop_img = null;
    target.tv_shopAddress = null;
    target.shop_name = null;
    target.ll_baseinfo = null;
    target.pinglunlist = null;
    target.storePingjia = null;
    target.allEvaluate = null;
    target.ll_area = null;
    target.ll_liaojiexiangqing = null;
    target.down_scrollow = null;
    target.ll_allEvaluate = null;
    target.tv_shangJia = null;
    target.tv_fanWei = null;
    target.tv_baoZhang = null;
    target.ll_report = null;
    target.rl_commend = null;
    target.name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_species = null;
    target.av_img = null;
    target.ivActionImage = null;
    target.ll_dianhua = null;
    target.iv_video = null;
    target.iv_playVideo = null;
    target.rl_playVideo = null;
    target.tv_share = null;
    target.tv_StoreTag = null;
    target.tv_StoreLevel = null;
    target.tv_dianAdress = null;
    target.banner_img = null;
    target.bannerView = null;
  }
}
