/*
 * Hosts three auction list pages in a ViewPager under a fixed tab strip. initView binds the views
 * and then builds the pages; each page is an AuctionListFragment created with type "1", "2" or
 * "3", and the title array supplies the tab label at the same index. The pager opens on the middle
 * page. Clicks on the back and my-auction views reach onClick, which either closes the activity or
 * opens the order list or the login screen, depending on the stored user id.
 */
package com.melravel.melravel.ui.activity.auction;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class AuctionListActivity extends BaseActivity implements View.OnClickListener{

    public static void toStart(Context context) {
        context.startActivity(new Intent(context, AuctionListActivity.class));
    }


    @Bind(R.id.tl_tab)
    XTabLayout tl_tab;//顶部切换滑动title
    @Bind(R.id.auction_list_vp)
    ViewPager auction_list_vp;//分页加载
    private List<Fragment> fgs;
    /**
     * Must hold one title per fragment in fgs, in the same order, because getPageTitle indexes it
     * directly by position.
     */
    private String title[]=new String[]{
            "即将开拍", "正在拍卖", "拍卖结束"};
    @Override
    protected void initView() {
        super.initView();
        // Binding has to come before loadFragment, which dereferences both bound views.
        ButterKnife.bind(this);
        loadFragment();
    }

    private void loadFragment() {
        fgs = new ArrayList<Fragment>();
        Fragment fragment = AuctionListFragment.getFragment("1");
        fgs.add(fragment);
        Fragment fragment2 = AuctionListFragment.getFragment("2");
        fgs.add(fragment2);
        Fragment fragment3 = AuctionListFragment.getFragment("3");
        fgs.add(fragment3);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fgs.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {                //小标题
                return title[position];
            }
            @Override
            public Fragment getItem(int position) {
                return fgs.get(position);
            }
        };
        auction_list_vp.setAdapter(adapter);
        // 把TabLayout和ViewPager关联起来
        auction_list_vp.setOffscreenPageLimit(3);
        // The adapter is set on the pager first, so the tab strip can take the page count and
        // titles when it is linked.
        tl_tab.setupWithViewPager(auction_list_vp);
        tl_tab.setTabMode(XTabLayout.MODE_FIXED);
        // Index 1 is the type "2" fragment, so the screen opens on the second tab rather than the
        // first.
        auction_list_vp.setCurrentItem(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_list;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    @Override
    @OnClick({R.id.back_iv,R.id.my_auction_tv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_iv://后退
                finish();
                break;
            case R.id.my_auction_tv://我的拍卖
                // A non-null stored userId counts as logged in; otherwise the login screen opens
                // instead of the order list.
                String userId= SharePreferenceUtils.getString("userId");
                if (userId!=null){
                    startActivity(new Intent(this,AuctionOrderActivity.class));//我的拍卖订单
                }else {
                    startActivity(new Intent(this,MyLoginActivity.class));//没有登录跳转到登录页面
                }
                break;
        }
    }
}
