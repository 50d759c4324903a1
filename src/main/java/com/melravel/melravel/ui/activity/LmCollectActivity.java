/*
 * A two-tab collection screen: a ViewPager holds a pet fragment and a share fragment, and a
 * RadioGroup acts as the tab bar. loadData fills the fragment list, attaches an adapter that reads
 * from that list, selects the first page and first button, and adds two listeners that keep page
 * and checked button in step by child index. initView only makes the back image finish the screen,
 * and onDestroy releases the bound views.
 */
package com.melravel.melravel.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.fragment.CollectShareFragment;
import com.melravel.melravel.ui.fragment.LmCollectPetFragment;

import java.util.ArrayList;

public class LmCollectActivity extends BaseActivity  {

    /**
     * Filled in loadData before the adapter is attached; index 0 is the pet fragment, built with
     * "1", and index 1 the share fragment, built with "2".
     */
    private ArrayList<Fragment> listFragments;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.viewPager)
    ViewPager viewPager; // 添加fragment
    @Bind(R.id.rg_store)
    RadioGroup rg_store;
    @Bind(R.id.rb_pet)
    RadioButton rb_pet;


    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        listFragments = new ArrayList<Fragment>();

        LmCollectPetFragment collectPetFragment = LmCollectPetFragment.newInstance("1");
        CollectShareFragment collectShareFragment = CollectShareFragment.newInstance("2");
        listFragments.add(collectPetFragment);
        listFragments.add(collectShareFragment);
        MyFragmnetPageAdapter adapter = new MyFragmnetPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With two fragments the limit is 2, so both pages stay alive and neither is rebuilt when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(listFragments.size());
        viewPager.setCurrentItem(0);
        ((RadioButton) rg_store.getChildAt(0)).setChecked(true);

        // The listener is added after the first button is checked, so that initial check does not
        // go through it.
        rg_store.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is mapped to its child position, so the buttons must sit in the
                // same order as listFragments; e.g. checking child 1 shows the share page.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) group.getChildAt(i);
                    if (radioButton.getId() == checkedId) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // A swipe checks the matching button; that fires the checked-change listener, which
            // asks for the page already shown, so the two listeners do not keep calling each
            // other.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg_store.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lm_collect_activity;
    }




    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {
        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position comes from the pager and stays below getCount, so the list lookup stays in
            // range.
            return listFragments.get(position);
        }

        @Override
        public int getCount() {
            return listFragments.size();
        }
    }

}
