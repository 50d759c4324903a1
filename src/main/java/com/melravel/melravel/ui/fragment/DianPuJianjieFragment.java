/*
 * Shows a shop's introduction as a list of cover images beneath a header of shop details.
 * newInstance packs the creation time, address, phone, intro text and cover URL list into the
 * arguments. initView reads them back, inflates a header layout, fills its text views, adds it to
 * the list and then sets an adapter over the cover URLs. The intro falls back to fixed placeholder
 * text when it is missing, and the date line is filled only when a time is given.
 */
package com.melravel.melravel.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.adapter.LmEnterStoreJianJieSdcovelistAdapter;
import com.melravel.melravel.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class DianPuJianjieFragment extends BaseFragment {
    /**
     * These header views come from a separately inflated layout, not from ButterKnife binding, so
     * they are found by hand in initView.
     */
    TextView tvPhone, tv_time,tvAddress,tvJianjie;
    //存放封面图片的url集合
    private List<String> SDCoveList;
    //商店的电话号码
    private String SDPhone;
    //商店的地址
    private String SDAddr;
    //商店的简介
    private String SDBrie;
    //商店的创建时间
    private String SDTime;
    private LmEnterStoreJianJieSdcovelistAdapter lmEnterStoreJianJieSdcovelistAdapter;
    @Bind(R.id.ml_listView)
    ListView ml_listView;

    /**
     * 获取实例
     *
     * @param time 商店的创建时间
     * @param addr 商店的地址
     * @param phone 商店的电话号码
     * @param brie 简介
     * @param coveList 封面图片的网络地址
     */
    public static DianPuJianjieFragment newInstance(String time, String addr, String phone, String brie, List<String> coveList) {
        Bundle args = new Bundle();
        DianPuJianjieFragment fragment = new DianPuJianjieFragment();
        args.putString("SDTime", time);
        args.putString("SDAddr", addr);
        args.putString("SDPhone", phone);
        args.putString("SDBrie", brie);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException.
        args.putStringArrayList("SDCove", (ArrayList<String>) coveList);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this,view);
        SDTime = getArguments().getString("SDTime");
        SDAddr = getArguments().getString("SDAddr");
        SDPhone = getArguments().getString("SDPhone");
        SDBrie = getArguments().getString("SDBrie");
        SDCoveList = getArguments().getStringArrayList("SDCove");

        // The header is inflated without a parent and added to the list before setAdapter, because
        // older Android versions reject header views added after an adapter is set.
        View view1 = getActivity().getLayoutInflater().inflate(R.layout.fragment_jianjie_top, null);
        tv_time = (TextView) view1.findViewById(R.id.tv_time);
        tvAddress = (TextView) view1.findViewById(R.id.tv_address);
        tvPhone = (TextView) view1.findViewById(R.id.tv_phone);
        tvJianjie = (TextView) view1.findViewById(R.id.tv_jianjie);
        ml_listView.addHeaderView(view1);
        // A null or empty intro shows the placeholder text instead.
        if(!("".equals(SDBrie))&&SDBrie!=null) {
            tvJianjie.setText(SDBrie);
        }else {
            tvJianjie.setText("该商户未填写简介");
        }
        String date = null;
        if(!TextUtils.isEmpty(SDTime)) {
            // SDTime is read as seconds and multiplied by 1000 to get the milliseconds DateUtils
            // receives. For example, "100" becomes 100000 ms. Text that is not a number throws
            // NumberFormatException, and a null or empty time leaves tv_time unset.
            date = DateUtils.formatDate(Long.parseLong(SDTime) * 1000l, "yyyy-MM-dd");
            tv_time.setText(date);
        }
        tvAddress.setText(SDAddr);
        tvPhone.setText(SDPhone);
        lmEnterStoreJianJieSdcovelistAdapter = new LmEnterStoreJianJieSdcovelistAdapter(getActivity(),SDCoveList);
        ml_listView.setAdapter(lmEnterStoreJianJieSdcovelistAdapter);
        // Enables nested scrolling so the list can scroll together with a nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(ml_listView, true);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding in onDestroyView nulls ml_listView together with the fragment's view.
        ButterKnife.unbind(this);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_dianpujianjie;
    }
}
