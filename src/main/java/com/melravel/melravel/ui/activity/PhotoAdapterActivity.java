/*
 * Full-screen pager over a list of picture addresses, with an "n/total" label. initView reads the
 * list and start index from the intent, loadData attaches the adapter and jumps to the start page,
 * and a page-change listener keeps the label in step. Each page is an ImageView created on demand,
 * filled by Glide, and removed again when the pager drops it.
 */
package com.melravel.melravel.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer for a list of pictures (URLs or local paths). Extras: "data", the list as a
 * Serializable list of strings; "id", the index to open on. Tapping a picture closes the viewer.
 */
public class PhotoAdapterActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvIndex;
    private List<String> images;
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        super.initView();
        viewPager = (ViewPager) findViewById(R.id.vp_photo_adapter);
        tvIndex = (TextView) findViewById(R.id.tv_photo_index);
        // Unchecked cast: any Serializable List of strings works. A missing extra becomes an empty
        // list, giving zero pages and a blank label.
        images = (List<String>) getIntent().getSerializableExtra("data");
        if (images == null) {
            images = new ArrayList<>();
        }
        position = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void loadData() {
        super.loadData();
        viewPager.setAdapter(new PhotoPagerAdapter());
        // An out-of-range index is ignored: id 5 with 3 images stays on page 0. Index 0 needs no
        // call because the pager starts there.
        if (position > 0 && position < images.size()) {
            viewPager.setCurrentItem(position);
        }
        // The label is set directly for the starting page from the pager's actual current item, so
        // it is right even when the requested index was ignored.
        showIndex(viewPager.getCurrentItem());
    }

    @Override
    protected void listener() {
        super.listener();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        if (images.size() == 0) {
            tvIndex.setText("");
        } else {
            // Converts the 0-based page to 1-based: position 0 of 4 images shows "1/4".
            tvIndex.setText((position + 1) + "/" + images.size());
        }
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoAdapterActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(PhotoAdapterActivity.this).load(images.get(position)).into(imageView);
            // The view is attached here and returned as the page key; destroyItem removes that
            // same view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because instantiateItem always returns the ImageView it added.
            container.removeView((View) object);
        }
    }
}
