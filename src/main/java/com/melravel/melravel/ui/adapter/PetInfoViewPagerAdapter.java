/*
 * Pages through a list of image URLs, creating one center-cropped ImageView per page and loading
 * it with Glide from the URL plus a fixed suffix. Pages are matched to their keys by identity:
 * instantiateItem returns the very view it adds to the container, and destroyItem removes that
 * view. Tapping a page opens PhotoSeeActivity with the unsuffixed URL list and the page index.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.view.PhotoSeeActivity;

import java.util.ArrayList;

public class PetInfoViewPagerAdapter extends PagerAdapter
{
    private ArrayList<String> bigImageList;
    Context context;
    public PetInfoViewPagerAdapter(Context context,ArrayList<String> bigImageList){
        this.bigImageList = bigImageList;
        this.context=context;
    }

    @Override
    public int getCount()
    {
        // The list is held by reference, so the pager picks up changes to it only after
        // notifyDataSetChanged.
        return bigImageList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoSeeActivity.class);
                intent.putStringArrayListExtra("urls", bigImageList);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
        // A URL u is loaded as u followed by "-i600x500"; the list sent to PhotoSeeActivity keeps
        // the plain URLs.
        Glide.with(context)
                .load(bigImageList.get(position)+"-i600x500")
                .into(view);
        container.addView(view);

        return view;

    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
