/*
 * Shows a three-page store screen in which a ViewPager and the radio group rg_store mirror each
 * other's selection. initView binds the views and makes the back arrow close the screen. loadData
 * then builds the fragment list, the adapter over it and the two listeners that keep pager and
 * buttons in step. The list is shared with the inner adapter and must be filled before the adapter
 * is set, because setting it reads the count. On the first window focus ever, a one-time popup is
 * shown under the title bar, remembered by a stored flag.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.lmstore.StoreMineFragment;
import com.melravel.melravel.ui.lmstore.StorePetFragment;
import com.melravel.melravel.ui.lmstore.myshare.StoreShareFragment;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.view.StorePopWindow;

import java.util.ArrayList;

public class LmStoreActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.rg_store)
    RadioGroup rg_store;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_petRule)
    TextView tv_petRule;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Pages in display order; filled once in loadData and read by MyFragmnetPageAdapter for both
     * the page count and the pages themselves.
     */
    private ArrayList<Fragment> listFragments;

    @Override
    public int getLayoutId() {
        return R.layout.lm_store_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before any listener is attached, since it fills the @Bind fields, which are
        // null until then.
        ButterKnife.bind(this);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void loadData() {
        super.loadData();

        // Defaults to 0 when the launching intent carries no "flag"; only the pet page receives
        // this value.
        int flag = getIntent().getIntExtra("flag",0);

        listFragments = new ArrayList<Fragment>();
        StoreShareFragment storeShareFragment = StoreShareFragment.newInstance();
        StorePetFragment storePetFragment = StorePetFragment.newInstance(flag);
        StoreMineFragment storeMineFragment = StoreMineFragment.newInstance();

        // The order of adds fixes the page indexes (0 pet, 1 share, 2 mine). It must match the order
        // of the buttons in rg_store, because both listeners below treat a button's child index as a
        // page index.
        listFragments.add(storePetFragment);
        listFragments.add(storeShareFragment);
        listFragments.add(storeMineFragment);

        MyFragmnetPageAdapter adapter = new MyFragmnetPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so no page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(listFragments.size());   //   设置 缓存的界面数
        viewPager.setCurrentItem(0);  //设置当前显示标签页为第一页
        ((RadioButton) rg_store.getChildAt(0)).setChecked(true);

        // Maps a check back to a page by scanning the children for the one whose id is the checked
        // id and showing that child's index; pressing the second button (index 1) shows the share
        // page. Every child is cast to RadioButton, so the group must hold only radio buttons.
        rg_store.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                for(int j=0;j < radioGroup.getChildCount();j++){
                    RadioButton radioBtn = (RadioButton)radioGroup.getChildAt(j);
                    int selId = radioGroup.getCheckedRadioButtonId();
                    if(radioBtn.getId()==selId){
                        viewPager.setCurrentItem(j);	//切换ViewPager

                    }
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps the buttons in step with swipes by using the page index arg0 directly as a
            // child index of rg_store. The two listeners call each other, but the loop ends:
            // checking an already checked button fires no change, and ViewPager does not select a
            // page that is already current again.
            @Override
            public void onPageSelected(int arg0) {
                ((RadioButton) rg_store.getChildAt(arg0)).setChecked(true);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        //小物种规则
        tv_petRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LmStoreActivity.this,LmPetRule.class));
            }
        });

    }



    /**
     * Serves pages straight from listFragments. FragmentPagerAdapter keeps fragments it has
     * created in the FragmentManager, so getItem is asked only for a page not made yet.
     */
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {

        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragments.get(position);
        }

        @Override
        public int getCount() {
            return listFragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bound view references once the activity is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //第一次进来弹出说明，再次进来不再弹出
        boolean isStorePopShow = SharePreferenceUtils.getBoolean("store");
        // Focus can return many times, so the stored "store" flag decides, not the focus. The
        // first focused call writes true before showing the popup, and every later call reads true
        // and skips it. Waiting for focus means the window is attached, so rl_title can anchor the
        // popup.
        if(hasFocus&&!isStorePopShow){
            SharePreferenceUtils.putBoolean("store",true);
            new StorePopWindow(LmStoreActivity.this).showPopupWindow(rl_title);
        }
    }


}
