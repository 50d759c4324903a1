/*
 * Connects HomeThreeFragment's view fields to the views with matching ids under a source, and
 * wires three entry buttons to the fragment's onClick. bind looks up each id once, casts the view
 * to the field's type and assigns it. unbind sets the same fields back to null, so the fragment
 * keeps no view references after that. bind must run before any code reads these fields, and the
 * fragment's onDestroyView triggers unbind through ButterKnife.unbind.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * Typed over any subclass of HomeThreeFragment, so subclasses get these same bindings.
 */
public class HomeThreeFragment$$ViewBinder<T extends HomeThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A required lookup throws if the id is missing under source, and the quoted text names the
    // field in the error message. castView fails the same way if the view's class does not match
    // the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.fresh, "field 'fresh'");
    target.fresh = finder.castView(view, R.id.fresh, "field 'fresh'");
    view = finder.findRequiredView(source, R.id.pet_searcher, "field 'mPetSearcher'");
    target.mPetSearcher = finder.castView(view, R.id.pet_searcher, "field 'mPetSearcher'");
    view = finder.findRequiredView(source, R.id.galler_view_pager, "field 'mGallerViewPager'");
    target.mGallerViewPager = finder.castView(view, R.id.galler_view_pager, "field 'mGallerViewPager'");
    view = finder.findRequiredView(source, R.id.home_radio_group, "field 'mHomeRadioPager'");
    target.mHomeRadioPager = finder.castView(view, R.id.home_radio_group, "field 'mHomeRadioPager'");
    view = finder.findRequiredView(source, R.id.home_rv, "field 'home_rv'");
    target.home_rv = finder.castView(view, R.id.home_rv, "field 'home_rv'");
    // The three entry buttons get both a field and a click listener, and all three listeners call
    // the same target.onClick, which switches on the view id. DebouncingOnClickListener ignores
    // further clicks until the main thread has handled the first one, so a fast double tap starts
    // only one screen.
    view = finder.findRequiredView(source, R.id.recommend_zan_rb, "field 'mRecommendZanRb' and method 'onClick'");
    target.mRecommendZanRb = finder.castView(view, R.id.recommend_zan_rb, "field 'mRecommendZanRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pm_rb, "field 'mPmRb' and method 'onClick'");
    target.mPmRb = finder.castView(view, R.id.pm_rb, "field 'mPmRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pet_share_rb, "field 'mPetShareRb' and method 'onClick'");
    target.mPetShareRb = finder.castView(view, R.id.pet_share_rb, "field 'mPetShareRb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pet_adopt_layout, "field 'mPetAdoptLayout'");
    target.mPetAdoptLayout = finder.castView(view, R.id.pet_adopt_layout, "field 'mPetAdoptLayout'");
    view = finder.findRequiredView(source, R.id.adopt_more, "field 'mAdoptMore'");
    target.mAdoptMore = finder.castView(view, R.id.adopt_more, "field 'mAdoptMore'");
    view = finder.findRequiredView(source, R.id.rv_pet_adopt, "field 'mRvPetAdopt'");
    target.mRvPetAdopt = finder.castView(view, R.id.rv_pet_adopt, "field 'mRvPetAdopt'");
    view = finder.findRequiredView(source, R.id.recommend_merchant_layout, "field 'mRecommendMerchantLayout'");
    target.mRecommendMerchantLayout = finder.castView(view, R.id.recommend_merchant_layout, "field 'mRecommendMerchantLayout'");
    view = finder.findRequiredView(source, R.id.radio_recommend_merchant, "field 'mRadioRecommendMerchant'");
    target.mRadioRecommendMerchant = finder.castView(view, R.id.radio_recommend_merchant, "field 'mRadioRecommendMerchant'");
    view = finder.findRequiredView(source, R.id.btn_recommend, "field 'mBtnRecommend'");
    target.mBtnRecommend = finder.castView(view, R.id.btn_recommend, "field 'mBtnRecommend'");
    view = finder.findRequiredView(source, R.id.btn_merchant, "field 'mBtnMerchant'");
    target.mBtnMerchant = finder.castView(view, R.id.btn_merchant, "field 'mBtnMerchant'");
    view = finder.findRequiredView(source, R.id.rv_recommend_layout, "field 'mRvRecommendLayout'");
    target.mRvRecommendLayout = finder.castView(view, R.id.rv_recommend_layout, "field 'mRvRecommendLayout'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'mRvRecommend'");
    target.mRvRecommend = finder.castView(view, R.id.rv_recommend, "field 'mRvRecommend'");
    view = finder.findRequiredView(source, R.id.rv_merchant_layout, "field 'mRvmerchantLayout'");
    target.mRvmerchantLayout = finder.castView(view, R.id.rv_merchant_layout, "field 'mRvmerchantLayout'");
    view = finder.findRequiredView(source, R.id.rv_merchant, "field 'mRvmerchant'");
    target.mRvmerchant = finder.castView(view, R.id.rv_merchant, "field 'mRvmerchant'");
    // Field names do not always follow the ids: rv_pet_foster fills mRvfoster and home_radio_group
    // fills mHomeRadioPager.
    view = finder.findRequiredView(source, R.id.rv_pet_foster, "field 'mRvfoster'");
    target.mRvfoster = finder.castView(view, R.id.rv_pet_foster, "field 'mRvfoster'");
    view = finder.findRequiredView(source, R.id.foster_more, "field 'mFosterMore'");
    target.mFosterMore = finder.castView(view, R.id.foster_more, "field 'mFosterMore'");
  }

  /**
   * Clears exactly the 21 fields that bind assigns. The click listeners set in bind stay on the
   * views; only the fragment's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.fresh = null;
    target.mPetSearcher = null;
    target.mGallerViewPager = null;
    target.mHomeRadioPager = null;
    target.home_rv = null;
    target.mRecommendZanRb = null;
    target.mPmRb = null;
    target.mPetShareRb = null;
    target.mPetAdoptLayout = null;
    target.mAdoptMore = null;
    target.mRvPetAdopt = null;
    target.mRecommendMerchantLayout = null;
    target.mRadioRecommendMerchant = null;
    target.mBtnRecommend = null;
    target.mBtnMerchant = null;
    target.mRvRecommendLayout = null;
    target.mRvRecommend = null;
    target.mRvmerchantLayout = null;
    target.mRvmerchant = null;
    target.mRvfoster = null;
    target.mFosterMore = null;
  }
}
