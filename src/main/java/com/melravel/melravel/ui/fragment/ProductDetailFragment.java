/*
 * Builds the upper and lower detail fragments from the one MelravelStoreInfo in its arguments and
 * adds both to the first and second containers in a single child transaction. A DragLayout
 * callback then calls the lower fragment's loadData each time the user drags to the next page.
 * onResume and onPause report the page's start and end to Umeng analytics under the same page
 * name.
 */
package com.melravel.melravel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelStoreInfo;
import com.melravel.melravel.util.DragLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * Two-page detail screen. An upper and a lower child fragment share one MelravelStoreInfo inside a
 * DragLayout.
 */
public class ProductDetailFragment extends BaseFragment{


	 @Override
	 public void initView(View view) {
		super.initView(view);
		ButterKnife.bind(view);
		 taopetstoreInfo = (MelravelStoreInfo) getArguments().getSerializable("taopetstoreInfo");
		 fragmengUp=ProductDetailFragmengUp.instanceFragmnet(taopetstoreInfo);
		 fragmengDown=ProductDetailFragmengDown.instanceFragmnet(taopetstoreInfo);
		 getChildFragmentManager().beginTransaction()
				 .add(R.id.first,fragmengUp)
				 .add(R.id.second,fragmengDown)
				 .commit();
		 DragLayout.ShowNextPageNotifier nextl= new DragLayout.ShowNextPageNotifier(){
			 @Override
			 public void onDragNext() {
				 // Calling loadData again reloads the WebView URL and resets the recommendation
				 // adapter each time the lower page is shown.
				 fragmengDown.loadData();
			 }
		 };

		 draglayout = (DragLayout) view.findViewById(R.id.draglayout);
		 draglayout.setNextPageListener(nextl);

	 }
	 private ProductDetailFragmengDown fragmengDown;
	 private Fragment fragmengUp;
	 private DragLayout draglayout;
	 private MelravelStoreInfo taopetstoreInfo;


	 @Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
		}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public int getResId() {
		return R.layout.fragment_product_detail;
	}
	 @Override
	 public void onResume() {
		 super.onResume();
		 // Paired with onPageEnd in onPause under the same name, so each visible period is counted
		 // once.
		 MobclickAgent.onPageStart("宠物详情页");
	 }

	 @Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPageEnd("宠物详情页");
	 }

	 /**
	  * Stores the info under "taopetstoreInfo", the key initView reads back.
	  */
	 public static ProductDetailFragment instanceFragmnet(MelravelStoreInfo melraVelInfoBean) {
		 ProductDetailFragment pdf = new ProductDetailFragment();
		 Bundle bundle = new Bundle();
		 bundle.putSerializable("taopetstoreInfo",melraVelInfoBean);
		 pdf.setArguments(bundle);
		 return pdf;
	 }
 }
