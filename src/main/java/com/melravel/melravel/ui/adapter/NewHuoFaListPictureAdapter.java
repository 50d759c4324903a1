/*
 * Backs a publish grid of picked images. It shows one cell per path in the list, plus a trailing
 * add cell until the list reaches NewHuoFaBuActivity.MAX_IMAGE_SIZE, at which point the add cell
 * is dropped. The oneImage mode passed to the constructor picks the add icon and the cell size,
 * and it decides what a tap on an image does. Modes 1 and 2 cast the context to
 * SharePostedActivity or PetPostedActivity to read its videoUri. The delete icon only posts a
 * PayEvents carrying the cell position over EventBus, and tapping an image opens PhotoSeeActivity
 * with the whole list.
 */
package com.melravel.melravel.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.NewHuoFaBuActivity;
import com.melravel.melravel.ui.activity.PetPostedActivity;
import com.melravel.melravel.ui.activity.share.SharePostedActivity;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.view.PhotoSeeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布图片九宫格的适配器
 *
 */
public class NewHuoFaListPictureAdapter extends BaseAdapter {

    /**
     * Holds the caller's list by reference, so entries the caller adds or removes show up after
     * notifyDataSetChanged.
     */
    private List<String> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Layout mode: 0 is the default add icon, 1 uses 80dp share cells, 2 uses 55dp pet cells, and
     * 3 uses 80dp cells with a framed add button. Any other value matches no branch, so it gets no
     * add icon, no sizing and no tap action.
     */
    private int oneImage = 0;

    public NewHuoFaListPictureAdapter(Context context, List<String> dataList, int oneImage) {
        mContext = context;
        this.oneImage = oneImage;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list still yields one cell, and isShowAddItem treats position 0 as the add cell
        // because it takes the size as 0.
        if (mDataList == null) {
            return 1;
        }
        // Once the list is full no add cell is appended; below the limit, for example, 3 images
        // give a count of 4 and position 3 is the add cell.
        if (mDataList.size() == NewHuoFaBuActivity.MAX_IMAGE_SIZE) {
            return NewHuoFaBuActivity.MAX_IMAGE_SIZE;
        }
        return mDataList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // When the list is full every position maps to an image; otherwise the trailing add
        // position falls through to null.
        if (mDataList != null && mDataList.size() == NewHuoFaBuActivity.MAX_IMAGE_SIZE) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call instead of reusing convertView, so sizes,
        // backgrounds and listeners from one mode or cell never carry over to another.
        convertView = View.inflate(mContext, R.layout.n_huo_fa_picture_list_item, null);

        final ImageView itemImage = (ImageView) convertView.findViewById(R.id.item_grid_image);
        final ImageView delView = (ImageView) convertView.findViewById(R.id.del);

        //删除图片的点击事件
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is posted, as text; this adapter never changes mDataList
                // itself.
                EventBus.getDefault().post(new PayEvents(position + ""));
            }
        });

        //最后一项显示加号
        if (isShowAddItem(position)) {
            if (oneImage == 0) {
                itemImage.setImageResource(R.mipmap.n_huo_picture_addxx);
            } else if (oneImage == 1) {
                itemImage.setImageResource(R.mipmap.share_add_img);
                //更改布局的大小
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 80), DensityUtils.dp2px(mContext, 80));
                itemImage.setLayoutParams(linearParams);
            } else if (oneImage == 2) {
                itemImage.setImageResource(R.mipmap.n_huo_picture_addxx);
                //更改布局的大小
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 55), DensityUtils.dp2px(mContext, 55));
                itemImage.setLayoutParams(linearParams);
            } else if (oneImage == 3) {
                itemImage.setImageResource(R.mipmap.icon_jiahao_big);
                itemImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.foster_bt_bg));
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 80), DensityUtils.dp2px(mContext, 80));
                itemImage.setLayoutParams(linearParams);
            }
            // Returning here skips the Glide load below, which would index past the end of the
            // list because the add position has no entry.
            return convertView;
        } else {
            // Image cells in mode 0 get no sizing or delete-icon change here, so they keep
            // whatever the item layout defines.
            if (oneImage == 1) {
                delView.setVisibility(View.VISIBLE);
                //更改布局的大小
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 80), DensityUtils.dp2px(mContext, 80));
                itemImage.setLayoutParams(linearParams);
            } else if (oneImage == 2) {
                delView.setVisibility(View.VISIBLE);
                //更改布局的大小
                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 55), DensityUtils.dp2px(mContext, 55));
                itemImage.setLayoutParams(linearParams);
            } else if (oneImage == 3) {
                delView.setVisibility(View.VISIBLE);
                itemImage.setBackground(null);

                RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 80), DensityUtils.dp2px(mContext, 80));
                itemImage.setLayoutParams(linearParams);


            }
        }

        // Only image cells reach this point, so position is always below mDataList.size().
        Glide.with(mContext).load(mDataList.get(position)).into(itemImage);
        itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Modes 1 and 2 require mContext to be the matching activity. A non-empty videoUri
                // sends the tap to the full-screen video player along with this cell's path, while
                // an empty one opens the image viewer.
                if (oneImage == 1) {

                    String videoPath = ((SharePostedActivity) mContext).videoUri;

                    if (!videoPath.equals("")) {
                        VideoPlayJCVideoPlayer.toFullscreenActivity(mContext, videoPath, mDataList.get(position), "");//播放视频

                    } else {//点击查看大图
                        Intent intent = new Intent(mContext, PhotoSeeActivity.class);
                        intent.putExtra("index", position);
                        // The cast requires the caller to have passed an ArrayList. The index
                        // extra picks the image shown first, and isDel is always true here.
                        intent.putStringArrayListExtra("urls", (ArrayList<String>) mDataList);
                        intent.putExtra("isDel", true);

                        ((SharePostedActivity) mContext).startActivity(intent);

                    }

                } else if (oneImage == 2) {
                    String videoPath = ((PetPostedActivity) mContext).videoUri;

                    if (!videoPath.equals("")) {
                        VideoPlayJCVideoPlayer.toFullscreenActivity(mContext, videoPath, mDataList.get(position), "");//播放视频

                    } else {//点击查看大图
                        Intent intent = new Intent(mContext, PhotoSeeActivity.class);
                        intent.putExtra("index", position);
                        intent.putStringArrayListExtra("urls", (ArrayList<String>) mDataList);
                        intent.putExtra("isDel", true);

                        ((PetPostedActivity) mContext).startActivity(intent);

                    }


                } else if (oneImage == 3) {
                    // Mode 3 skips the video check and starts the viewer from whatever Context was
                    // given.
                    Intent intent = new Intent(mContext, PhotoSeeActivity.class);
                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) mDataList);
                    intent.putExtra("isDel", true);
                    mContext.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    /**
     * True only for the slot just past the last image; when the list is full, getCount stops
     * before that slot, so it never appears.
     */
    private boolean isShowAddItem(int position) {
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }

}
