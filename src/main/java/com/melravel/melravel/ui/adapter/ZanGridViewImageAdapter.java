/*
 * Supplies the picture cells for a small image grid inside a feed row. The cell count comes from
 * the caller rather than from the URL list, so the caller decides how many pictures appear. Each
 * cell loads its URL with Glide and sets the image size from the screen width in dp and that
 * count. Tapping a cell's delete icon posts a PayEvents that carries the cell position as text on
 * the default EventBus.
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
import com.bumptech.glide.RequestBuilder;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//图片展示的Adapter
public class ZanGridViewImageAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mDataList = new ArrayList<>();
    /**
     * Screen width in dp from DensityUtils, which getView divides per column and converts back to
     * pixels for each cell.
     */
    private float screenw, screenh;
    /**
     * Number of cells to draw, set by the caller. It drives both getCount and the size switch in
     * getView.
     */
    private int size = 0;
    /**
     * The list is stored by reference, so later changes to the caller's list show up here.
     */
    public ZanGridViewImageAdapter(Context mContext,List<String> dataList, int size) {
        this.mContext = mContext;
        this.size = size;
        this.mDataList = dataList;
        screenw = DensityUtils.getWidthInDp(mContext);
    }

    @Override
    public int getCount() {
        // Returns the caller's size rather than the list length, so size must not exceed
        // mDataList.size(), because getView reads the list at every position.
        return size;
    }
    @Override
    public Object getItem(int position) {
        // Guards the range so that a position beyond the list gives null instead of an exception.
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
        // Inflates a new cell on every call and ignores convertView, which is why the ViewHolder
        // lint warning is suppressed.
        convertView = View.inflate(mContext, R.layout.n_zan_picture_list_item, null);
        ImageView iv = (ImageView) convertView.findViewById(R.id.item_grid_image);
        ImageView del = (ImageView) convertView.findViewById(R.id.del);
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position goes out as decimal text; the third cell posts "2".
                EventBus.getDefault().post(new PayEvents(""+position));
            }
        });
        Glide.with(mContext).load(mDataList.get(position)).placeholder(R.drawable.rc_image_error).error(R.drawable.rc_image_error).into(iv);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //GridView中有4条数据，则填充2行，每行显示2张图片
        //GridView中有3条数据，则填充一行， 一行显示3张图片
        //GridView中有2条数据，则填充一行，一行显示2张
        switch (size) {
            case 1:
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext,screenw),DensityUtils.dp2px(mContext,360));
                iv.setLayoutParams(params);
                break;
            case 2:
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext,screenw/2),DensityUtils.dp2px(mContext,160));
                iv.setLayoutParams(params2);
                break;
            case 3:
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext,screenw/3),DensityUtils.dp2px(mContext,110));
                iv.setLayoutParams(params3);
                break;
            case 4:
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext,screenw/2),DensityUtils.dp2px(mContext,160));
                iv.setLayoutParams(params4);
                break;
        }
        return convertView;
    }
}
