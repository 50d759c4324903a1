/*
 * Shows a shop's images as list cells with an add button. Until the list holds
 * ShopInfoActivity.MAX_IMAGE_SIZE images, position 0 is the add button and image i sits at
 * position i+1. Once the list is full, the add button is gone and positions map straight to
 * images. For example, with two images below the limit, getCount is 3: position 0 adds, and
 * positions 1 and 2 show images 0 and 1. Every delete icon carries its position as its tag and
 * shares one MyClickListener, which hands that position to myOnClick.
 */
package com.melravel.melravel.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.ShopInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺信息图片列表
 */
public class ShopInfoImageListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced by the constructor's argument, which may be null; getCount and getView handle a
     * null list.
     */
    private List<String> mDataList = new ArrayList<>();
    private MyClickListener mListener;

    public ShopInfoImageListAdapter(Context mContext, List<String> mDataList, MyClickListener mListener) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null list counts as one cell, the add button.
        if (mDataList == null) {
            return 1;
        } else if (mDataList.size() == ShopInfoActivity.MAX_IMAGE_SIZE) {
            return ShopInfoActivity.MAX_IMAGE_SIZE;
        } else {
            return mDataList.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // When full, a position maps directly to an image. Otherwise position p gives image p-1
        // for p from 1 to size, and position 0, the add button, gives null.
        if (mDataList != null && mDataList.size() == ShopInfoActivity.MAX_IMAGE_SIZE) {
            return mDataList.get(position);
        }
        if (mDataList != null && position - 1 >= 0 && position <= mDataList.size()) {
            return mDataList.get(position - 1);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused; every call inflates a new cell, and the SuppressLint
            // annotation silences the lint warning for that.
            View itemView = View.inflate(mContext, R.layout.item_shop_info, null);
            ImageView imgView = (ImageView) itemView.findViewById(R.id.img);

            ImageView delView = (ImageView) itemView.findViewById(R.id.del);
                    // Every delete icon shares the same listener. The tag set next tells apart
                    // which cell was tapped.
                    delView.setOnClickListener(mListener);
                    // 把position存放在tag属性中，在监听器中获取操作的是那个数据位置的item
                    delView.setTag(position);
                    delView.setVisibility(View.VISIBLE);

                    if (position == 0 && (mDataList == null || mDataList.size() != ShopInfoActivity.MAX_IMAGE_SIZE)) {
                        // 未满时0位置放添加按钮
                        imgView.setImageResource(R.mipmap.upgrade_shop_add_img);
//                        图片设置addBt字段 用于判断点击的是不是添加按钮
                        imgView.setTag("addBt");
                        // The add cell hides its delete icon, so only image cells can be deleted.
                        delView.setVisibility(View.GONE);


                    } else if(mDataList.size() == ShopInfoActivity.MAX_IMAGE_SIZE){
                        // Reached only with a non-null list, since a null list yields just
                        // position 0, which the first branch takes.
                        Glide.with(mContext).load(mDataList.get(position))
                                .placeholder(R.drawable.rc_image_error).into(imgView);
                    } else {
                        // 正常显示图片
                        Glide.with(mContext).load(mDataList.get(position - 1))
                                .placeholder(R.drawable.rc_image_error)
                                .into(imgView);
                    }

        return itemView;
    }

    /**
     * Subclasses implement myOnClick to receive the tapped cell's position together with the view.
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        /**
         * 基类的onClick方法
         */
        @Override
        public void onClick(View v) {
            // The tag is unboxed to int, so this listener may only be attached to views whose tag
            // is an Integer, as the delete icons are.
            myOnClick((int)v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
