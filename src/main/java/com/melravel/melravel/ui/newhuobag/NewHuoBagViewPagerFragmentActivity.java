/*
 * Shows a screen of five order lists as swipeable pages under a tab strip. The title bar's left
 * image closes the screen. The tabs take their labels from a fixed title array. In loadData, the
 * five order fragments are built in a fixed order and handed to a FragmentPagerAdapter. The
 * TabLayout is then linked to the ViewPager so that swiping and tapping stay in sync. Views are
 * bound through ButterKnife in onCreate and initView and are released in onDestroy, and loadData
 * needs those bound views to already exist.
 */
package com.melravel.melravel.ui.newhuobag;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

import java.util.ArrayList;

public class NewHuoBagViewPagerFragmentActivity extends BaseActivity {
    @Bind(R.id.order_title)
    MyTitleBar orderTitle;
    @Bind(R.id.tabs_order)
    TabLayout tabsOrder;
    @Bind(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    private FragmentPagerAdapter fAdapter;
    private ArrayList<Fragment> fgs;
    /**
     * Page titles are looked up by position, so this array must keep the same length and order as
     * the fragments added in loadData, or getPageTitle goes out of range.
     */
    private String[] title = {"待付款", "待发货", "已发货", "售后中", "已完成"};
    /**
     * Index of the page shown first; 0 selects the first tab.
     */
    private int id = 0;

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, orderTitle.getBg(), true);
        orderTitle.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderTitle.getTextMid().setText("我的订单");
    }

    @Override
    protected void loadData() {
        super.loadData();
        fgs = new ArrayList<>();
        NewHuoOrderFragment1 orderFragment1 = new NewHuoOrderFragment1();
        fgs.add(orderFragment1);
        NewHuoOrderFragment2 orderFragment2 = new NewHuoOrderFragment2();
        fgs.add(orderFragment2);
        NewHuoOrderFragment3 orderFragment3 = new NewHuoOrderFragment3();
        fgs.add(orderFragment3);
        NewHuoOrderFragment4 orderFragment4 = new NewHuoOrderFragment4();
        fgs.add(orderFragment4);
        NewHuoOrderFragment5 orderFragment5 = new NewHuoOrderFragment5();
        fgs.add(orderFragment5);
        // The adapter serves fragments that were built ahead of time from fgs instead of creating
        // them in getItem.
        fAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fgs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            @Override
            public Fragment getItem(int position) {

                return fgs.get(position);
            }
        };
        viewpagerOrder.setAdapter(fAdapter);
        tabsOrder.setupWithViewPager(viewpagerOrder);
        // Mode 1 is TabLayout.MODE_FIXED, which spreads all five tabs across the width instead of
        // letting them scroll.
        tabsOrder.setTabMode(1);
        viewpagerOrder.setCurrentItem(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields when the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_prroduct_order;
    }
}
