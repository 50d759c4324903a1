/*
 * Opens a full-screen photo pager from intent extras. onCreate builds the list of addresses, falls
 * back to the single "url" extra, sets up the adapter and jumps to the requested page when it is
 * in range. The adapter makes one ImageView per page, loads it with Glide, and finishes the
 * activity on any tap.
 */
package com.melravel.melravel.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer. Extras: "urls", the photos to page through (may be absent); "url", a
 * single photo used when there is no list; "index", the photo to open on, -1 for the first.
 * Tapping a photo closes the viewer.
 */
public class PhotoSeeActivity extends AppCompatActivity {

    private List<String> urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_see);
        // When the list extra is present it is used as given, and any single "url" extra is
        // ignored.
        urls = getIntent().getStringArrayListExtra("urls");
        if (urls == null) {
            urls = new ArrayList<>();
            String url = getIntent().getStringExtra("url");
            // With neither extra, the list stays empty and the pager has no pages.
            if (url != null) {
                urls.add(url);
            }
        }
        int index = getIntent().getIntExtra("index", -1);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_photo_see);
        viewPager.setAdapter(new PhotoAdapter());
        // Index 0 and -1 both leave the pager on its first page, so only larger values need a
        // jump. An index past the end, such as 3 with two photos, is ignored.
        if (index > 0 && index < urls.size()) {
            viewPager.setCurrentItem(index);
        }
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so checking identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoSeeActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Loading through Glide with this activity ties each request to the activity's
            // lifecycle.
            Glide.with(PhotoSeeActivity.this).load(urls.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view created for this page, which is the object instantiateItem
            // returned.
            container.removeView((View) object);
        }
    }
}
