/*
 * Shows a row of tabs above a frame. Three rows replace the frame's child with PetStatusFragment,
 * PetOrderFragment or PetMoneyRecordFragment and mark their own icon red after greying all four.
 * The pet row instead opens NewHuoFaBuActivity with "qubie" set to "1". The starting tab comes
 * from the "flag" argument given to newInstance.
 */
package com.melravel.melravel.ui.lmstore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.NewHuoFaBuActivity;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.util.SharePreferenceUtils;

public class StorePetFragment extends BaseFragment {


    @Bind(R.id.rl_status)
    RelativeLayout rl_status;

    @Bind(R.id.rl_pet)
    RelativeLayout rl_pet;

    @Bind(R.id.rl_order)
    RelativeLayout rl_order;

    @Bind(R.id.rl_record)
    RelativeLayout rl_record;

    @Bind(R.id.fl_petContent)
    FrameLayout fl_petContent;

    @Bind(R.id.iv_pet)
    ImageView iv_pet;

    @Bind(R.id.iv_status)
    ImageView iv_status;

    @Bind(R.id.iv_order)
    ImageView iv_order;

    @Bind(R.id.iv_record)
    ImageView iv_record;

    public StorePetFragment() {
        // Required empty public constructor
    }

    /**
     * Selects the starting tab: 0 for status, 1 for order, 2 for money record. initView overwrites
     * it from the arguments.
     */
    int flag = 0;

    /**
     * Stores args under the key "flag"; initView reads it back, using 0 if it is absent.
     */
    public static StorePetFragment newInstance(int args) {
        Bundle bundle = new Bundle();
        StorePetFragment fragment = new StorePetFragment();
        bundle.putInt("flag", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        SharePreferenceUtils.getString("shopId");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // getArguments() is used without a null check, which works when the fragment was created
        // through newInstance.
        flag = getArguments().getInt("flag", 0);
        // setGreyImage is not called here, so the other icons keep their layout images. A flag
        // other than 0, 1 or 2 commits nothing and leaves the frame empty.
        if (flag == 0) {
            iv_status.setImageResource(R.mipmap.lm_pet_status_redxxx);
            transaction.replace(R.id.fl_petContent, PetStatusFragment.newInstance());
            transaction.commit();
        } else if (flag == 1) {
            iv_order.setImageResource(R.mipmap.lm_pet_order_redxxx);
            transaction.replace(R.id.fl_petContent, PetOrderFragment.newInstance());
            transaction.commit();
        } else if (flag == 2) {
            iv_record.setImageResource(R.mipmap.lm_pet_money_redxxx);
            transaction.replace(R.id.fl_petContent, PetMoneyRecordFragment.newInstance());
            transaction.commit();
        }
    }


    @Override
    public int getResId() {
        return R.layout.lm_store_pet_fragment;
    }

    @OnClick({R.id.rl_status, R.id.rl_pet, R.id.rl_order, R.id.rl_record})
    public void onClick(View v) {
        // A transaction is begun for every click, including the pet row, which never commits it.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.rl_status:
                // All icons are greyed before the selected one is turned red, so only one tab icon
                // is red at a time.
                setGreyImage();
                iv_status.setImageResource(R.mipmap.lm_pet_status_redxxx);
                transaction.replace(R.id.fl_petContent, PetStatusFragment.newInstance());
                transaction.commit();
                break;
            // This row opens a new screen and leaves the tab icons and the frame unchanged.
            case R.id.rl_pet:
                Intent intent = new Intent(getActivity(), NewHuoFaBuActivity.class);
                intent.putExtra("qubie", "1");
                startActivity(intent);
                break;
            case R.id.rl_order:
                setGreyImage();
                iv_order.setImageResource(R.mipmap.lm_pet_order_redxxx);
                transaction.replace(R.id.fl_petContent, PetOrderFragment.newInstance());
                transaction.commit();
                break;
            case R.id.rl_record:
                setGreyImage();
                iv_record.setImageResource(R.mipmap.lm_pet_money_redxxx);
                transaction.replace(R.id.fl_petContent, PetMoneyRecordFragment.newInstance());
                transaction.commit();
                break;

        }
    }

    /**
     * Resets all four icons, including the pet row's, which no branch turns red.
     */
    private void setGreyImage() {
        iv_pet.setImageResource(R.mipmap.lm_pet_fa_greyxxx);
        iv_status.setImageResource(R.mipmap.lm_pet_status_greyxxx);
        iv_order.setImageResource(R.mipmap.lm_pet_order_greyxxx);
        iv_record.setImageResource(R.mipmap.lm_pet_money_greyxxx);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
