/*
 * Builds the lower detail pane from a MelravelStoreInfo passed in the fragment arguments.
 * onViewCreated runs initView, loadData and bindListener in that order. initView finds the views
 * and reads the bean and its pet list, which loadData then uses for the WebView and the list
 * adapter. The fragment is also the scroll view's listener.
 */
package com.melravel.melravel.ui.activity.share;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelStoreInfo;
import com.melravel.melravel.ui.adapter.MelraVelRecListAdapter;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.CustUpScrollView;

import java.util.ArrayList;

/**
 * Lower detail pane. It loads the product HTML into a WebView and lists recommended pets from the
 * MelravelStoreInfo in its arguments.
 */
@SuppressLint("ValidFragment")
public class ShareDetailFragmengDown extends Fragment implements View.OnClickListener, CustUpScrollView.ScrollListener {

    private CustUpScrollView upScrollView;
    private WebView web_product;
    private ArrayList<MelravelStoreInfo.DataBean.PetListBean> datas;
    private MelraVelRecListAdapter melravelAdapter;       //推荐宠物类adapter
    private MyListView list_moreRecom;                //推荐宠物列表
    private MelravelStoreInfo taopetstoreInfo;//MelravelStoreInfo数据

    /**
     * Data goes through arguments so it survives fragment recreation. putSerializable requires
     * MelravelStoreInfo to be Serializable.
     */
    public static ShareDetailFragmengDown instanceFragmnet(MelravelStoreInfo taopetstoreInfo) {
        ShareDetailFragmengDown bonusRecordFragment = new ShareDetailFragmengDown();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taopetstoreInfo", taopetstoreInfo);
        bonusRecordFragment.setArguments(bundle);
        return bonusRecordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its XML root layout params are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_product_down, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        loadData();
        bindListener();
    }

    public void initView(View view) {
        upScrollView = (CustUpScrollView) view.findViewById(R.id.upScrollow);
        upScrollView.setScrollListener(this);
        web_product = (WebView) view.findViewById(R.id.web_product);
        // The bean is present only when the fragment was created through instanceFragmnet; the
        // recommended pet list is read from it once, here.
        taopetstoreInfo = (MelravelStoreInfo) getArguments().getSerializable("taopetstoreInfo");
        datas = (ArrayList<MelravelStoreInfo.DataBean.PetListBean>) taopetstoreInfo.getData().getPetList();
        list_moreRecom = (MyListView) view.findViewById(R.id.list_moreRecom);
    }

    public void loadData() {
        try {
            //加载网页进入详情页
            web_product.loadUrl(taopetstoreInfo.getData().getPDHtml());
            web_product.getSettings().setJavaScriptEnabled(true);
            web_product.getSettings().setAllowFileAccess(false);
            web_product.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        } catch (Exception e) {

        }
        // The adapter receives the list that initView read from the arguments.
        melravelAdapter = new MelraVelRecListAdapter(getContext(), datas);
        list_moreRecom.setAdapter(melravelAdapter);
    }

    private void bindListener() {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void scrollToButtom() {

    }
}
