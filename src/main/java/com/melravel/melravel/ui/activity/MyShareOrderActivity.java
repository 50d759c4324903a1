/*
 * Shows shared orders as five tabbed pages of order-list fragments, reusing the product-order
 * layout with a fixed title text. initView binds the views, makes the title bar's left image
 * finish the screen, reads the starting tab and writes "type"="shangpin" into the "dingdan"
 * preferences, the same value the product-order screen writes. loadData creates the fragments,
 * builds the pager adapter, links the tab bar and selects the starting page. onDestroy unbinds.
 */
package com.melravel.melravel.ui.activity;

import android.content.SharedPreferences;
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
import com.melravel.melravel.ui.fragment.share.ShareOrderFragment;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

import java.util.ArrayList;

public class MyShareOrderActivity extends BaseActivity {

    @Bind(R.id.order_title)
    MyTitleBar orderTitle;
    @Bind(R.id.tabs_order)
    TabLayout tabsOrder;
    @Bind(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    private ArrayList<Fragment> fgs;
    /**
     * title[i] labels fgs.get(i), and both hold five entries.
     */
    private String title[] = {"全部", "待付款", "共享中", "待评价", "售后"};
    private FragmentPagerAdapter fAdapter;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Overwritten with new fragments each time loadData runs.
     */
    public static ShareOrderFragment f;
    public static ShareOrderFragment f1;
    public static ShareOrderFragment f2;
    public static ShareOrderFragment f3;
    public static ShareOrderFragment f4;
    private int id;

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, orderTitle.getBg(), true);
        orderTitle.getTextMid().setText("共享订单");
        /**
         * 设置监听器
         */
        orderTitle.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no "id" extra this is 0, the first tab.
        id = getIntent().getIntExtra("id", 0);


        SharedPreferences sharedPreferences1 = getSharedPreferences("dingdan", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences1.edit();
        edit.putString("type", "shangpin");
        edit.commit();
    }

    @Override
    protected void loadData() {
        super.loadData();
        fgs = new ArrayList<>();

        // Argument strings run from "0" to "4" in tab order, so each page's argument equals its
        // index.
        f = ShareOrderFragment.getOrderFragment("0");
        fgs.add(f);

        f1 = ShareOrderFragment.getOrderFragment("1");
        fgs.add(f1);

        f2 = ShareOrderFragment.getOrderFragment("2");
        fgs.add(f2);

        f3 = ShareOrderFragment.getOrderFragment("3");
        fgs.add(f3);

        f4 = ShareOrderFragment.getOrderFragment("4");
        fgs.add(f4);
        /**
         * 新建适配器
         */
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

        //将tabLayout与viewPager连起来
        tabsOrder.setupWithViewPager(viewpagerOrder);
        //设置为固定模式
        tabsOrder.setTabMode(TabLayout.MODE_FIXED);
        // ViewPager clamps an out-of-range id, so 9 selects index 4.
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
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as MyProductOrderActivity, which is why both binders look up the
        // same three ids.
        return R.layout.activity_my_prroduct_order;
    }
}
