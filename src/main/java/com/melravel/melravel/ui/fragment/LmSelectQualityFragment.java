/*
 * Shows an auto-turning image banner filled from a POST request to a home-page endpoint. initView
 * binds the banner, which loadData needs before it sends the request and starts turning. The
 * asynchronous callback maps a "success" reply with Gson into LmSelectQualityBean and copies each
 * slide's image, link and name into three parallel lists, which RecommendUtil puts on the banner.
 * Turning runs between onResume and onPause, and onDestroy releases the binding.
 */
package com.melravel.melravel.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.LmSelectQualityBean;
import com.melravel.melravel.util.RecommendUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LmSelectQualityFragment extends BaseFragment {
    private HttpUtils httpUtils;
    private String SelectQualityUrl = "https://api.shop.example/beta//Home/index2";
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Parallel lists: index i of images, urls and titles comes from the same slide, because
     * setSlideList appends to all three in one step.
     */
    private List<String> images = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<LmSelectQualityBean.DataBean.SlideBean> slideList;
    private List<LmSelectQualityBean.DataBean.PetListBean> leastPetList;
    private LmSelectQualityBean selectQualityBean;

    public static LmSelectQualityFragment newInstance() {
        Bundle args = new Bundle();

        LmSelectQualityFragment fragment = new LmSelectQualityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.lm_select_quality_fragment;
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
    }
    @Override
    protected void loadData(View view) {
        super.loadData(view);
        getData();
        // Turning starts as soon as the request is sent, not when the reply arrives, because send
        // returns at once and the reply comes later through the callback.
        convenientBanner.startTurning(2000);
    }

    private void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        httpUtils.send(HttpRequest.HttpMethod.POST, SelectQualityUrl,params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The reply can land after onDestroy has nulled convenientBanner or after
                        // the fragment has lost its context; either way it is dropped instead of
                        // touching a released view.
                        if (convenientBanner == null || getContext() == null) {
                            return;
                        }
                        String result = responseInfo.result;
                        Log.e("result22222222",result);
                        try {
                            JSONObject resultObject = new JSONObject(result);
                            // The reply is parsed twice: first as a plain JSONObject to read code,
                            // then fully by Gson only if code equals "success". Any other code
                            // toasts the reply's msg. A missing field or malformed JSON ends in
                            // the catch.
                            String code = resultObject.getString("code");
                            if (code.equals("success")){
                                selectQualityBean = new Gson().fromJson(responseInfo.result,LmSelectQualityBean.class);
                                setData();
                            }else {
                                Toast.makeText(getContext(),resultObject.getString("msg"),Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
    }
    private void setData() {
        slideList = selectQualityBean.getData().getSlide();
        if (slideList.size()>0) {
            setSlideList();
        }
    }
    private void setLeastPet() {

    }


    /**
     * Appends slide i's image, link and name to the three lists; for example, two slides give
     * three lists of size 2, which then go with the banner to RecommendUtil.
     */
    private void setSlideList() {
        for (int i = 0 ; i < slideList.size() ; i++){
            images.add(slideList.get(i).getSLImag());
            urls.add(slideList.get(i).getSLUrls());
            titles.add(slideList.get(i).getSLName());
        }
        if (images.size()!=0) {
            RecommendUtil.Imagerecommend(getContext(), convenientBanner, images, urls, titles);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBanner!=null) {
            // The null check covers a resume before binding or after unbind.
            convenientBanner.startTurning(2000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止自动翻页
        if (convenientBanner!=null) {
            convenientBanner.stopTurning();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls convenientBanner, which lets the callback's null check ignore late replies.
        ButterKnife.unbind(this);
    }
}
