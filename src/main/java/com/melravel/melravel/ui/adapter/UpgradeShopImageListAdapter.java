/*
 * Shows a list of image paths or URLs as rows. Each row loads its picture through Glide and has a
 * delete button whose click reports the row position to a MyClickListener. The adapter keeps the
 * list passed to the constructor by reference, so when the caller changes that list it must call
 * notifyDataSetChanged itself. Calling setIsBigImg(true) before the rows are drawn makes each
 * image half the screen wide and hides its delete button.
 */
package com.melravel.melravel.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.NewSubmitManyPhotoActivity;
import com.melravel.melravel.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class UpgradeShopImageListAdapter extends BaseAdapter {

    private Context mContext;
    private MyClickListener mListener;
    /**
     * The constructor always replaces this with the caller's list, and getCount reads it with no
     * null check, so a null list fails there.
     */
    private List<String> mDataList = new ArrayList<>();
    private boolean isBigImg;

    public UpgradeShopImageListAdapter(Context context, List<String> dataList,MyClickListener listener) {
        this.mContext = context;
        mDataList = dataList;
        mListener = listener;
    }

    public void setIsBigImg(boolean is) {
        isBigImg = is;
    }

    @Override
    public int getCount() {
        // Either branch returns the list size, so three paths give three rows.
        if (mDataList.size() == NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE) {
            return NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE;
        } else {
            return mDataList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list returns null instead of throwing, except when the list holds
        // exactly MAX_IMAGE_SIZE entries, where get runs with no bounds check.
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

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new row and does not reuse convertView, which the ViewHolder lint
        // suppression allows.
        View view = View.inflate(mContext, R.layout.item_upgrade_shop, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        ImageView close = (ImageView) view.findViewById(R.id.del);

        Glide.with(mContext).load(mDataList.get(position))
                .placeholder(R.drawable.rc_image_error)
                .into(img);
        close.setOnClickListener(mListener);
        // The tag holds the row position, and MyClickListener.onClick casts it back to Integer, so
        // the tag must stay an Integer.
        close.setTag(position);
        if (isBigImg) {
            // Half the screen width in pixels, so a 1080 px wide screen gives 540, while the
            // height follows the image.
            int width = (int) DensityUtils.getWidthInPx(mContext) / 2;
            RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(width, RelativeLayout.
                    LayoutParams.WRAP_CONTENT);
            img.setLayoutParams(paramsImg);
            close.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Turns a plain click into a callback that carries the position, read from the Integer tag
     * that getView put on the delete button.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
