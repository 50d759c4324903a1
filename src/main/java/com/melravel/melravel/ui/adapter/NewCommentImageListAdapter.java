/*
 * Backs a photo-picker grid that shows the selected image paths followed by one "add" tile,
 * dropping that tile once MAX_IMAGE_SIZE images are chosen. Each delete icon carries its position
 * in its tag, and MyClickListener turns the click into myOnClick(position, view) for the caller.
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

public class NewCommentImageListAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDataList = new ArrayList<>();
    private MyClickListener mListener;

    public NewCommentImageListAdapter(Context context, List<String> data, MyClickListener listener) {
        mContext = context;
        mDataList = data;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // Example: with 3 images below the limit there are 4 cells, and position 3 is the add
        // tile. A null list gives just the add tile, and a full list gives exactly MAX_IMAGE_SIZE
        // cells with no add tile.
        if (mDataList == null) {
            return 1;
        } else if (mDataList.size() == NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE) {
            return NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE;
        } else {
            return mDataList.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mDataList != null && mDataList.size() == NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE) {
            return mDataList.get(position);
        } else if (mDataList != null && position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no state carries
        // over between cells; the lint check is suppressed for this.
        convertView = View.inflate(mContext, R.layout.n_picture_item_publish_two, null);
        ImageView ivImage = convertView.findViewById(R.id.item_grid_image);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        // Checks whether this cell is the add tile, which sits at position == list size. That
        // position exists only while the list is below the limit.
        if (isShowAddItem(position)) {
            ivImage.setImageResource(R.mipmap.share_add_img);
            ivDelete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(mDataList.get(position)).into(ivImage);

            ivDelete.setOnClickListener(mListener);
            // The position tag is read back by MyClickListener to know which image to delete.
            ivDelete.setTag(position);
        }

        return convertView;
    }

    private boolean isShowAddItem(int position) {
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }

    /**
     * Click adapter that unwraps the Integer position tag set in getView and forwards it to
     * myOnClick.
     */
    public abstract static class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
