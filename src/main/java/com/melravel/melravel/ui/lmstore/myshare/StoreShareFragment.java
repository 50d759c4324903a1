/*
 * Hosts a bar of four rows above a content frame for a shop's share section. initView binds the
 * views, highlights the status icon and puts a ShareStatusFragment into the frame. onClick then
 * either opens SharePostedActivity for the pet row, or swaps the frame's child fragment for the
 * tapped row after greying every icon and turning the chosen one red. The frame is filled through
 * the child fragment manager, so the shown tab fragment is tied to this fragment.
 */
package com.melravel.melravel.ui.lmstore.myshare;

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
import com.melravel.melravel.ui.activity.share.SharePostedActivity;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.util.SharePreferenceUtils;

public class StoreShareFragment extends BaseFragment {
    @Bind(R.id.rl_status)
    RelativeLayout rl_status;
    @Bind(R.id.rl_pet)
    RelativeLayout rl_pet;
    @Bind(R.id.rl_order)
    RelativeLayout rl_order;
    @Bind(R.id.fl_petContent)
    FrameLayout fl_petContent;
    @Bind(R.id.rl_record)
    RelativeLayout rl_record;
    @Bind(R.id.iv_record)
    ImageView iv_record;
    @Bind(R.id.iv_pet)
    ImageView iv_pet;
    @Bind(R.id.iv_status)
    ImageView iv_status;
    @Bind(R.id.iv_order)
    ImageView iv_order;

    /**
     * The arguments bundle is empty; no values are passed in.
     */
    public static StoreShareFragment newInstance() {
        Bundle args = new Bundle();
        StoreShareFragment fragment = new StoreShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding must come before the icon and transaction calls below, because they use the
        // bound fields.
        ButterKnife.bind(this, view);
        SharePreferenceUtils.getString("shopId");
        iv_status.setImageResource(R.mipmap.lm_pet_status_redxxx);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_petContent, ShareStatusFragment.newInstance());
        ft.commit();
    }

    @Override
    public int getResId() {
        return R.layout.lm_store_pet_fragment;
    }

    @OnClick({R.id.rl_status, R.id.rl_pet, R.id.rl_order, R.id.rl_record})
    public void onClick(View view) {
        // A transaction is begun for every tap, but only the three tab cases commit one.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.rl_status:
                // Greying all icons first leaves exactly one red icon. For example, tapping the
                // order row after the status row turns status grey and order red.
                setGreyImage();
                iv_status.setImageResource(R.mipmap.lm_pet_status_redxxx);
                ft.replace(R.id.fl_petContent, ShareStatusFragment.newInstance());
                ft.commit();
                break;
            case R.id.rl_pet:
                // The pet row leaves the current tab and its icons unchanged and passes the stored
                // shopId preference to the new activity.
                Intent intent=new Intent(getActivity(), SharePostedActivity.class);
                intent.putExtra("shopId",SharePreferenceUtils.getString("shopId"));
                startActivity(intent);
                break;
            case R.id.rl_order:
                setGreyImage();
                iv_order.setImageResource(R.mipmap.lm_pet_order_redxxx);
                ft.replace(R.id.fl_petContent, StoreShareOrderFragment.newInstance());
                ft.commit();
                break;
            case R.id.rl_record:
                setGreyImage();
                iv_record.setImageResource(R.mipmap.lm_pet_money_redxxx);
                ft.replace(R.id.fl_petContent, StoreShareMoneyRecordFragment.newInstance());
                ft.commit();
                break;
        }
    }


    /**
     * The pet icon gets store_share, the only image it takes in this class.
     */
    private void setGreyImage() {
        iv_pet.setImageResource(R.mipmap.store_share);
        iv_status.setImageResource(R.mipmap.lm_pet_status_greyxxx);
        iv_order.setImageResource(R.mipmap.lm_pet_order_greyxxx);
        iv_record.setImageResource(R.mipmap.lm_pet_money_greyxxx);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, as the binder's unbind shows.
        ButterKnife.unbind(this);
    }
}
