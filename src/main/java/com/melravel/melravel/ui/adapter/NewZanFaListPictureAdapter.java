/*
 * Feeds a grid of picked photos on the upload screen, plus a trailing add tile while there is
 * room. The context must be a ZanUploadActivity, because getCount and the image tap read its
 * videoUri; when videoUri is non-empty the grid shrinks to one cell. Each picture cell has a
 * delete button that posts a PayEvents with the cell index on the default EventBus. Tapping the
 * picture either plays the video fullscreen or opens PhotoSeeActivity on the whole list.
 * isShowAddItem treats the position equal to the list size as the add tile.
 */
package com.melravel.melravel.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.zan.ZanUploadActivity;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.view.PhotoSeeActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 我要发照片显示
 */
public class NewZanFaListPictureAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mDataList = new ArrayList<>();
    /**
     * Layout mode flag from the caller, which getView compares with 1 when choosing how to draw
     * each cell.
     */
    private int oneImage = 0;

    public NewZanFaListPictureAdapter(Context context, List<String> dataList, int oneImage) {
        this.mContext = context;
        this.oneImage = oneImage;
        mDataList = dataList;
    }


    @Override
    public int getCount() {
        // Worked cases: a null list gives 1 cell, the add tile. A list of MAX_IMAGE_SIZE entries
        // gives exactly that many cells and no add tile. Otherwise, a set video gives 1 cell; with
        // no video, 2 pictures give 3 cells, the last being the add tile.
        String viodeoUrl = ((ZanUploadActivity)mContext).videoUri;
        if (mDataList == null) {
            return 1;
        } else if (mDataList.size() == ZanUploadActivity.MAX_IMAGE_SIZE) {
            return ZanUploadActivity.MAX_IMAGE_SIZE;
        } else {
            if(!viodeoUrl.equals("")){
                return 1;
            }else {
                return mDataList.size() + 1;
            }

        }
    }

    @Override
    public Object getItem(int position) {
        // With exactly 4 items the positions map one to one. Otherwise image positions also map one
        // to one and the add tile after them returns null.
        if (mDataList != null && mDataList.size() == ZanUploadActivity.MAX_IMAGE_SIZE) {
            return mDataList.get(position);
        } else {
            if (mDataList != null && position >= 0 && position < mDataList.size()) {
                return mDataList.get(position);
            } else {
                return null;
            }
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is not reused, so each bind starts
        // from fresh views with no leftover listeners or visibility.
        View view = View.inflate(mContext, R.layout.n_zan_picture_list_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_grid_image);
        ImageView del = (ImageView) view.findViewById(R.id.del);
        // Posts the cell index as a decimal string, for example "2" for the third cell, so
        // subscribers to PayEvents know which picture's delete button was tapped.
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               EventBus.getDefault().post(new PayEvents(position + ""));
            }
        });

        // The add tile hides the delete button and shows the add icon; no tap listener is set on
        // its image here.
        if (isShowAddItem(position)) {
            if (oneImage == 1) {
                //单图
                del.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.n_huo_picture_addxx);
            } else {
                del.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.n_huo_picture_addxx);
            }
        } else {
            // Real pictures show the delete button and are loaded by Glide with a placeholder and
            // a rounded-corner transform whose radius is DensityUtils.dp2px(mContext, 18).
            if (oneImage == 1) {
                del.setVisibility(View.VISIBLE);
                //单图
                Glide.with(mContext).load(mDataList.get(position)).placeholder(R.drawable.rc_image_error).transform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 18), 0, RoundedCornersTransformation.CornerType.ALL)).into(imageView);
            } else {
                del.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(mDataList.get(position)).placeholder(R.drawable.rc_image_error).transform(new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 18), 0, RoundedCornersTransformation.CornerType.ALL)).into(imageView);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // videoUri is read at tap time, not at bind time, so a video chosen after the
                    // grid was drawn changes what this tap opens.
                    String viodeoUrl = ((ZanUploadActivity)mContext).videoUri;
                    if(!viodeoUrl.equals("")){
                        VideoPlayJCVideoPlayer.toFullscreenActivity(mContext,viodeoUrl,mDataList.get(position),"");
                    }else {
                        // The list goes into the "urls" extra by a cast, so it must be an
                        // ArrayList. "index" carries this cell's position and "isDel" is set to
                        // true.
                        Intent intent=new Intent(mContext, PhotoSeeActivity.class);
                        intent.putExtra("index",position);
                        intent.putStringArrayListExtra("urls", (ArrayList<String>) mDataList);
                        intent.putExtra("isDel",true);
                        mContext.startActivity(intent);
                    }
                }
            });

        }

        return view;
    }

    /**
     * 显示添加按钮
     *
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // Example: with 3 pictures the add tile is position 3, and with a null list it is position
        // 0. A full list never reaches position == size, because getCount stops at MAX_IMAGE_SIZE.
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }
}
