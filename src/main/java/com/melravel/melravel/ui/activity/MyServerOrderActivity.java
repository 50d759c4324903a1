/*
 * Shows service orders as five tabbed pages of order-list fragments in a pager. onCreate binds the
 * views and registers the activity with the application. initView makes the title bar's left image
 * finish the screen, reads the starting tab from the intent and writes two preference values:
 * "activity"="adapter" in "activity" and "type"="server" in "dingdan". loadData creates the
 * fragments, sets up the adapter and tab bar and selects the starting page. Here the tabs keep
 * TabLayout's own sizing, with no reflective resizing.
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
import com.melravel.melravel.ui.fragment.ServerOrderFragment;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

import java.util.ArrayList;

public class MyServerOrderActivity extends BaseActivity {
    @Bind(R.id.order_title)
    MyTitleBar orderTitle;
    @Bind(R.id.tabs_order)
    TabLayout tabsOrder;
    @Bind(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    private ArrayList<Fragment> fgs;
    /**
     * Labels by tab position, matching the order in which fragments are added to fgs below.
     */
    private String title[] = {"全部", "未付款", "待使用", "待评价", "已完成"};
    private FragmentPagerAdapter fAdapter;
    private ViewPager.OnPageChangeListener listener;

    /**
     * Replaced with new fragments on every loadData call.
     */
    public static ServerOrderFragment f;
    public static ServerOrderFragment f1;
    public static ServerOrderFragment f2;
    public static ServerOrderFragment f3;
    public static ServerOrderFragment f4;
    private int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        super.initView();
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

        // Defaults to 0, the first tab, when the intent carries no "id" extra.
        id = getIntent().getIntExtra("id", 0);

        SharedPreferences sharedPreferences = getSharedPreferences("activity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("activity", "adapter");
        edit.commit();
        SharedPreferences sharedPreferences1 = getSharedPreferences("dingdan", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = sharedPreferences1.edit();
        edit1.putString("type", "server");
        edit1.commit();
    }

    @Override
    protected void loadData() {
        super.loadData();
        fgs = new ArrayList<>();

        // The fragments are created first and added afterwards in the same order, so index i of
        // fgs is the page under title[i].
        f = ServerOrderFragment.getOrderFragment("");
        f1 = ServerOrderFragment.getOrderFragment("1");
        f2 = ServerOrderFragment.getOrderFragment("2");
        f3 = ServerOrderFragment.getOrderFragment("4");
        f4 = ServerOrderFragment.getOrderFragment("9");

        fgs.add(f);
        fgs.add(f1);
        fgs.add(f2);
        fgs.add(f3);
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
        // ViewPager clamps an id beyond the last index, so 9 selects index 4.
        viewpagerOrder.setCurrentItem(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_server_order;
    }

}
