/*
 * Shows a fixed list of three sample shops in a pull-to-refresh list; tapping a row opens the
 * detail screen through ShopListAdapter.
 */
package com.melravel.melravel.ui.activity.shop;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表界面
 */
public class ShopListActivity extends BaseActivity {


    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;

    ShopListAdapter shopListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before lvList is used, since it assigns that field from the inflated layout.
        ButterKnife.bind(this);

        // Each entry's distance is never shown here, since ShopListAdapter blanks that column, but
        // it is carried to the detail screen.
        List<ShopInfo> shopInfos = new ArrayList<>();
        ShopInfo shopInfo = new ShopInfo();
        shopInfo.name = "宠物之家示例一店";
        shopInfo.address = "示例市示例区示例路1号";
        shopInfo.openTime = "营业时间：9:00-21:00";
        shopInfo.distance = "1.3km";
        shopInfos.add(shopInfo);

        shopInfo = new ShopInfo();
        shopInfo.name = "宠物之家示例二店";
        shopInfo.address = "示例市示例区示例路2号";
        shopInfo.openTime = "营业时间：9:00-21:00";
        shopInfo.distance = "23.5km";
        shopInfos.add(shopInfo);

        shopInfo = new ShopInfo();
        shopInfo.name = "宠物之家示例三店";
        shopInfo.address = "示例市示例区示例路3号";
        shopInfo.openTime = "营业时间：9:00-21:00";
        shopInfo.distance = "4.6km";
        shopInfos.add(shopInfo);

        shopListAdapter = new ShopListAdapter(this,shopInfos);
        lvList.setAdapter(shopListAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
