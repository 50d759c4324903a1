/*
 * Shows product orders as five swipeable pages under a fixed tab bar, with one order-list fragment
 * per tab. initView binds the views, makes the title bar's left image finish the screen, reads the
 * starting tab from the intent and writes "type"="shangpin" into the "dingdan" preferences.
 * loadData builds the fragments and hands them to a pager adapter. It then links the tab bar to
 * the pager, stretches the tabs evenly through setTabPadding and selects the starting page.
 * onDestroy unbinds the views.
 */
package com.melravel.melravel.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.fragment.OrderFragmentnew;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MyProductOrderActivity extends BaseActivity {
    @Bind(R.id.order_title)
    MyTitleBar orderTitle;
    @Bind(R.id.tabs_order)
    TabLayout tabsOrder;
    @Bind(R.id.viewpager_order)
    ViewPager viewpagerOrder;

    private ArrayList<Fragment> fgs;
    /**
     * Tab labels by position: title[i] names the page fgs.get(i), so both must keep five entries
     * in the same order.
     */
    private String title[] = {"全部", "未付款", "待收货", "待评价", "售后/退款"};
    private FragmentPagerAdapter fAdapter;
    private ViewPager.OnPageChangeListener listener;

    /**
     * Each loadData call replaces these static references with newly created fragments.
     */
    public static OrderFragmentnew f;
    public static OrderFragmentnew f1;
    public static OrderFragmentnew f2;
    public static OrderFragmentnew f3;
    public static OrderFragmentnew f4;
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_prroduct_order;
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, orderTitle.getBg(), true);
        /**
         * 设置监听器
         */
        orderTitle.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no "id" extra this is 0, so the first tab is selected at the end of loadData.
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

        // Each page is created with its own string argument, and the add order here is the tab
        // order.
        f = OrderFragmentnew.getOrderFragment("-1");
        fgs.add(f);

        f1 = OrderFragmentnew.getOrderFragment("0");
        fgs.add(f1);

        f2 = OrderFragmentnew.getOrderFragment("2");
        fgs.add(f2);

        f3 = OrderFragmentnew.getOrderFragment("8");
        fgs.add(f3);

        f4 = OrderFragmentnew.getOrderFragment("12");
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
        // Runs after setupWithViewPager because that call creates the tab views this method
        // resizes; before it, the strip would have no children to adjust.
        setTabPadding();
        // ViewPager clamps an index past the last page to the last page, so an id of 7 selects
        // index 4.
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

    /**
     * 自适应tab，解决tab导航栏标题过长
     */
    public void setTabPadding() {
        // Reads TabLayout's private mTabStrip field by reflection; getDeclaredField looks only at
        // the exact runtime class. If the field is missing or not accessible, the stack trace is
        // printed and the tabs keep their default sizes.
        Class<?> tabLayout = tabsOrder.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");

            tabStrip.setAccessible(true);
            LinearLayout ll_tab = null;

            ll_tab = (LinearLayout) tabStrip.get(tabsOrder);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 shares the strip equally: with five tabs each takes
                // one fifth of the width, whatever the length of its title.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
