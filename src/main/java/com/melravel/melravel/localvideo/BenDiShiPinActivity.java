/*
 * Lists the device's videos from MediaStore in a grid, newest first. Each cell shows a thumbnail
 * loaded from the video file and its length as m:ss. Tapping a cell hands that video's path back
 * to the caller and closes the screen. loadVideos fills two index-aligned lists, paths and
 * durations, and VideoAdapter reads both by position, so the two lists must always change
 * together. The adapter and the empty-state text are created in initView and used by loadVideos,
 * so initView must run before loadData.
 */
package com.melravel.melravel.localvideo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地视频: the device's videos, newest first. A tapped video's path returns as the "data" extra,
 * with the "requestCode" extra the caller sent as the result code.
 */
public class BenDiShiPinActivity extends BaseActivity {

    private MyTitleBar mytitlebar;
    private GridView gvVideo;
    private TextView tvEmpty;

    /**
     * Result code sent back with the chosen path, taken from the caller's "requestCode" extra.
     * When that extra is absent it defaults to RESULT_OK, which is -1.
     */
    private int requestCode;
    /**
     * Index i here and index i in videoDurations describe the same video, and a grid position is
     * that index.
     */
    private List<String> videoPaths = new ArrayList<>();
    private List<Long> videoDurations = new ArrayList<>();
    private VideoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ben_di_shi_pin;
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        mytitlebar = (MyTitleBar) findViewById(R.id.mytitlebar);
        gvVideo = (GridView) findViewById(R.id.gv_video);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        mytitlebar.getTextMid().setText("本地视频");
        requestCode = getIntent().getIntExtra("requestCode", RESULT_OK);
        adapter = new VideoAdapter(this);
        gvVideo.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadVideos();
    }

    @Override
    protected void listener() {
        super.listener();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position is an index into videoPaths because the adapter's getCount and
                // getItem both read that list.
                intent.putExtra("data", videoPaths.get(position));
                // The caller's own request code goes back as the result code, so the caller finds
                // its code in resultCode rather than RESULT_OK.
                setResult(requestCode, intent);
                finish();
            }
        });
    }

    // 读取本地视频
    private void loadVideos() {
        // Both lists are cleared together before refilling, so a second load neither duplicates
        // entries nor leaves the two lists misaligned.
        videoPaths.clear();
        videoDurations.clear();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // DATA holds the file path and DURATION the length in milliseconds. Sorting by DATE_ADDED
        // descending puts the most recently added video first. A null cursor leaves both lists
        // empty, which shows the empty text.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                videoPaths.add(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                videoDurations.add(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
            }
            cursor.close();
        }
        // The adapter reads the lists directly, so it must be told they changed. The empty text is
        // visible only when no video was found.
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(videoPaths.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Duration in ms as m:ss.
     */
    private static String formatDuration(long duration) {
        // Integer division drops the milliseconds, and minutes are not wrapped into hours. For
        // example, 125000 ms gives 125 s and "2:05", while 3725000 ms gives 3725 s and "62:05".
        long seconds = duration / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Reads the activity's videoPaths and videoDurations directly rather than holding its own
     * copy.
     */
    private class VideoAdapter extends BaseAdapter {
        private Context context;

        VideoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return videoPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return videoPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a fresh cell is inflated. A recycled cell is rebound below, so every view in it
            // is set again on each call.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_ben_di_shi_pin, null);
            }
            ImageView ivVideo = (ImageView) convertView.findViewById(R.id.iv_video);
            TextView tvDuration = (TextView) convertView.findViewById(R.id.tv_duration);
            // Glide is given the local file rather than a URL, and fills this position's possibly
            // recycled image view.
            Glide.with(context).load(new File(videoPaths.get(position))).into(ivVideo);
            tvDuration.setText(formatDuration(videoDurations.get(position)));
            return convertView;
        }
    }
}
