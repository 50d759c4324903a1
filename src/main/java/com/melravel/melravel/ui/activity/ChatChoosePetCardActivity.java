/*
 * Hosts two fragment pages, a pet chooser and a share chooser, both built from the shop id and
 * chat target in the intent, in a ViewPager kept in step with a two-button radio group. initView
 * binds the views and reads the extras. loadData uses sid and targetId, so it needs initView to
 * have run first, and then builds the fragments and the adapter. Checking a radio button moves the
 * pager to that button's child index, and swiping checks the button at the new index, so the order
 * of children in the group must match the order of the fragments.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.fragment.ChatChoosePetFragment;
import com.melravel.melravel.ui.fragment.ChatChooseShareFragment;

import java.util.ArrayList;

public class ChatChoosePetCardActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.rg_store)
    RadioGroup rg_store;
    @Bind(R.id.rb_pet)
    RadioButton rb_pet;
    @Bind(R.id.rb_share)
    RadioButton rb_share;
    private  String sid;
    private  String targetId;
    /**
     * Filled in loadData before the adapter is attached; the adapter reads this list for both page
     * count and pages.
     */
    private ArrayList<Fragment> listFragments;

    @Bind(R.id.tv_myStore)
    TextView tv_myStore;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        tv_myStore.setText("选择宠物");

        sid = getIntent().getStringExtra("sid");
        targetId = getIntent().getStringExtra("targetId");

        //退出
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
        listFragments = new ArrayList<>();
        ChatChoosePetFragment chatChoosePetFragment = ChatChoosePetFragment.newInstance(sid, targetId);
        ChatChooseShareFragment chatChooseShareFragment = ChatChooseShareFragment.newInstance(sid, targetId);

        listFragments.add(chatChoosePetFragment);
        listFragments.add(chatChooseShareFragment);
        MyFragmnetPageAdapter myFragmnetPageAdapter = new MyFragmnetPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myFragmnetPageAdapter);
        // A limit equal to the page count (2) keeps both fragments alive instead of rebuilding one
        // on each swipe.
        viewPager.setOffscreenPageLimit(listFragments.size());
        viewPager.setCurrentItem(0);

        // Checked before the change listener is attached, so this initial selection does not move
        // the pager.
        RadioButton radioButton = ((RadioButton) rg_store.getChildAt(0));
        radioButton.setChecked(true);


        rg_store.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id to its child position. For example, checking rb_share, the
                // second child, selects page 1.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) group.getChildAt(i);
                    if (radioButton.getId()==checkedId){
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, which sets the page that is already
                // current, so the two listeners do not loop.
                RadioButton radioButton = ((RadioButton) rg_store.getChildAt(position));
                radioButton.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Reads the outer listFragments field, so the list must be filled before the adapter is set on
     * the pager.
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
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lm_collect_activity;
    }
}
