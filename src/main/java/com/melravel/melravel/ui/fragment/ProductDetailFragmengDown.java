/*
 * Shows the lower product page built from the MelravelStoreInfo passed in arguments. onViewCreated
 * runs initView, loadData and bindListener in that order. initView finds the views and takes the
 * pet list out of the info, and loadData points the WebView at the PDHtml URL and sets an adapter
 * on the recommendation list. loadData is public, and ProductDetailFragment calls it again when
 * the user drags to this page, so each call builds a fresh adapter. The scroll, click and
 * bindListener bodies are empty.
 */
package com.melravel.melravel.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelStoreInfo;
import com.melravel.melravel.ui.adapter.MelraVelRecListAdapter;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.CustUpScrollView;

import java.util.ArrayList;

/**
 * Lower page of the product detail. It holds a WebView showing PDHtml and a list of recommended
 * pets, both taken from the MelravelStoreInfo in the arguments.
 */
@SuppressLint("ValidFragment")
public class ProductDetailFragmengDown extends Fragment implements View.OnClickListener, CustUpScrollView.ScrollListener{
    private CustUpScrollView upScrollView;
    private WebView web_product;
    private MelravelStoreInfo taopetstoreInfo;
    private ArrayList<MelravelStoreInfo.DataBean.PetListBean> datas;
    private MelraVelRecListAdapter melravelAdapter;
    private MyListView list_moreRecom;

    /**
     * Stores the info as a Serializable under "taopetstoreInfo", the key initView reads back.
     */
    public static ProductDetailFragmengDown instanceFragmnet(MelravelStoreInfo melraVelInfoBean) {
        ProductDetailFragmengDown productDetailFragment = new ProductDetailFragmengDown();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taopetstoreInfo",melraVelInfoBean);
        productDetailFragment.setArguments(bundle);
        return productDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_product_down,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, since loadData uses web_product, taopetstoreInfo, datas and
        // list_moreRecom, which it sets.
        initView(view);
        loadData();
        bindListener();


    }






    public void initView(View view) {

        upScrollView = (CustUpScrollView) view.findViewById(R.id.upScrollow);
        upScrollView.setScrollListener(this);
        web_product = (WebView) view.findViewById(R.id.web_product);
        taopetstoreInfo = (MelravelStoreInfo)getArguments().getSerializable("taopetstoreInfo");
        // The cast succeeds only when the pet list's runtime type is ArrayList; any other List
        // type throws ClassCastException here.
        datas = (ArrayList<MelravelStoreInfo.DataBean.PetListBean>) taopetstoreInfo.getData().getPetList();
        list_moreRecom = (MyListView) view.findViewById(R.id.list_moreRecom);
    }
    public void loadData() {
        // Any exception from loading the page or configuring the WebView is swallowed, so the
        // recommendation list below is still set up.
        try {
            web_product.loadUrl(taopetstoreInfo.getData().getPDHtml());
            WebSettings webSettings = web_product.getSettings();
            // JavaScript is turned on for the product page while file access is turned off.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(false);
            web_product.setWebViewClient(
                    new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

            });
        }catch (Exception e){

        }

        // A new adapter over the same datas list replaces the previous one on every call.
        melravelAdapter = new MelraVelRecListAdapter(getContext(),datas);
        list_moreRecom.setAdapter(melravelAdapter);
    }





    /**
     * Callback from CustUpScrollView, registered in initView; it does nothing.
     */
    @Override
    public void scrollToButtom() {

    }
    private void bindListener() {
    }

    @Override
    public void onClick(View view) {

    }
}
