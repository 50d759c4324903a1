/*
 * Builds a two-page tab screen: a ViewPager with a NewStoreHuoFragment at index 0 and a
 * NewStoreFuFragment at index 1, and two text labels acting as tabs. Tapping a label recolors both
 * labels and moves the pager, while swiping recolors them the same way through the page-change
 * listener, so the highlight follows either input. onCreateView inflates and binds the views
 * before initLayout, which needs them bound.
 */
package com.melravel.melravel.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;

import java.util.ArrayList;
import java.util.List;

public class NewMasterTwo extends Fragment implements View.OnClickListener{

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.n_master_two_fragment,container,false);
        ButterKnife.bind(this, view);
        initLayout();
        return view;
    }
    @Bind(R.id.vp_viewPager)
    ViewPager vpPager;
    @Bind(R.id.tv_huo)
    TextView tvHuo;
    @Bind(R.id.tv_fu)
    TextView tvFu;
    private NewStoreHuoFragment fFuo;
    private NewStoreFuFragment fFu;
    private MyFragmnetPageAdapter adapter;
    //定义一个List集合用来装Fragment对象
    private List<Fragment> fragmentList = new ArrayList<>();

    private void initLayout() {
        tvHuo.setOnClickListener(this);
        tvFu.setOnClickListener(this);
        //创建Fragment实例对象
        fFu = new NewStoreFuFragment();
        fFuo = new NewStoreHuoFragment();
        //把Fragment对象装在在List集合中
        fragmentList.clear();
        fragmentList.add(fFuo);
        fragmentList.add(fFu);

        //创建适配器对象
        adapter = new MyFragmnetPageAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return fragmentList.get(arg0);
            }
        };
        //设置适配器
        vpPager.setAdapter(adapter);

        //设置页面切换的事件监听
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {}
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override
            public void onPageSelected(int arg0) {
                // Any page other than 0 highlights tv_fu; with two pages that means page 1.
                if (arg0==0){
                    tvHuo.setBackgroundColor(getResources().getColor(R.color.new_master_two_yes));
                    tvFu.setBackgroundColor(getResources().getColor(R.color.new_master_two_no));
                }else {
                    tvHuo.setBackgroundColor(getResources().getColor(R.color.new_master_two_no));
                    tvFu.setBackgroundColor(getResources().getColor(R.color.new_master_two_yes));
                }
            }
        });
    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }



    @Override
    public void onClick(View v) {
        // Colors are set directly, then the page changes; setCurrentItem also fires onPageSelected
        // when the page actually changes, which applies the same colors again.
        switch (v.getId()){
            case R.id.tv_huo:
                tvHuo.setBackgroundColor(getResources().getColor(R.color.new_master_two_yes));
                tvFu.setBackgroundColor(getResources().getColor(R.color.new_master_two_no));
                vpPager.setCurrentItem(0);
                break;
            case R.id.tv_fu:
                tvHuo.setBackgroundColor(getResources().getColor(R.color.new_master_two_no));
                tvFu.setBackgroundColor(getResources().getColor(R.color.new_master_two_yes));
                vpPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Serves pages from the outer fragmentList, so count and order follow that list.
     */
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {

        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragmentList.get(arg0);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


    }
}
