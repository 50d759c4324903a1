/*
 * Shows a fixed grid of avatar images from a static array of drawable resource ids. getItem
 * returns the resource id at a position, so the chosen drawable can be read back from the grid
 * position alone.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melravel.melravel.R;

/**
 * The twelve built-in avatars. The order must match the imgs arrays of MyInformationActivity and
 * LmMyInfoFixActivity, which read the picked avatar by grid position.
 */
public class DefaultPhotoAdapter extends BaseAdapter {

    /**
     * There are twelve entries, so getCount is always 12 and valid positions run from 0 to 11.
     */
    private static final int[] IMGS = {R.mipmap.shu1, R.mipmap.niu2, R.mipmap.hu3, R.mipmap.tu4, R.mipmap.long5, R.mipmap.she6,
            R.mipmap.ma7, R.mipmap.yang8, R.mipmap.hou9, R.mipmap.ji10, R.mipmap.gou11, R.mipmap.zhu1};

    private Context context;

    public DefaultPhotoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMGS.length;
    }

    @Override
    public Object getItem(int position) {
        // The int resource id is autoboxed into an Integer.
        return IMGS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_photo, parent, false);
            imageView = (ImageView) convertView.findViewById(R.id.iv_default_photo);
            // The ImageView itself is stored as the tag, with no separate holder class.
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        imageView.setImageResource(IMGS[position]);
        return convertView;
    }
}
