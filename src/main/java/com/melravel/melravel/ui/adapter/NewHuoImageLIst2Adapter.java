/*
 * Backs a grid of images chosen for submission, with one cell per path plus a trailing add cell
 * until NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE is reached. The caller supplies a
 * MyClickListener that is attached to each image cell's delete icon. The cell position travels in
 * the icon's tag, and MyClickListener.onClick unwraps it before calling myOnClick.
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
import com.melravel.melravel.ui.activity.NewSubmitManyPhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片提交使用的适配器
 *
 */
public class NewHuoImageLIst2Adapter extends BaseAdapter {

    private List<String> mDataList = new ArrayList<>();
    private Context mContext;
    private MyClickListener mListener;

    public NewHuoImageLIst2Adapter(Context context, List<String> dataList, MyClickListener listener) {
        mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    @Override
    public int getCount() {
        if (mDataList == null) {
            return 1;
        }
        if (mDataList.size() == NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE) {
            return NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE;
        }
        return mDataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (mDataList != null && mDataList.size() == NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE) {
            return mDataList.get(position);
        }
        if (mDataList != null && position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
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
        // A fresh view is inflated per call, so no tag, listener or visibility carries over
        // between cells.
        convertView = View.inflate(mContext, R.layout.n_picture_item_publish, null);
        ImageView itemImage = (ImageView) convertView.findViewById(R.id.item_grid_image);
        ImageView ivDel = (ImageView) convertView.findViewById(R.id.iv_delete);
        if (isShowAddItem(position)) {
            itemImage.setImageResource(R.mipmap.n_huo_picture_addxx);
            // The add cell hides its delete icon and gets no listener, so myOnClick is never
            // called for the add position.
            ivDel.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(mDataList.get(position)).into(itemImage);
            ivDel.setOnClickListener(mListener);
            // MyClickListener reads this tag back as an Integer; an untagged view would make that
            // unboxing throw.
            ivDel.setTag(position);
        }
        return convertView;
    }

    private boolean isShowAddItem(int position) {
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }

    /**
     * Subclasses only implement myOnClick, while onClick turns the view's Integer tag into the
     * position. It therefore suits only views tagged with their position, as getView does.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }

}
