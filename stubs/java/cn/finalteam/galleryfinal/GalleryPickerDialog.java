// Part of the GalleryFinal stand-in (not a class of the library): the picker dialog that
// GalleryFinal.openGalleryMuti shows. It lists the device's images, newest first, from MediaStore,
// or from the DCIM and Pictures folders when MediaStore gives none, and lets up to maxSize be chosen.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Shows one flat grid of every image, with no folder list, preview or crop; GalleryFinal itself
 * opens its own picker Activity, which groups photos by folder.
 */
class GalleryPickerDialog extends Dialog {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private static final int COLUMNS = 3;

    private final Activity activity;
    private final ImageLoader imageLoader;
    private final int requestCode;
    private final FunctionConfig config;
    private final int maxSize;
    private final GalleryFinal.OnHanlderResultCallback callback;
    private final List<PhotoInfo> photos;
    private final List<PhotoInfo> selected = new ArrayList<>();
    private TextView titleView;
    private BaseAdapter adapter;

    GalleryPickerDialog(Activity activity, ImageLoader imageLoader, int requestCode, FunctionConfig config,
                        int maxSize, boolean enableCamera, boolean noAnimation,
                        GalleryFinal.OnHanlderResultCallback callback) {
        super(activity);
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.requestCode = requestCode;
        this.config = config;
        this.maxSize = maxSize;
        this.callback = callback;
        this.photos = loadPhotos(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildView(enableCamera));
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (noAnimation) {
                window.setWindowAnimations(0);
            }
        }
    }

    private View buildView(boolean enableCamera) {
        Context context = getContext();
        int pad = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setPadding(0, 0, 0, pad);
        root.addView(titleView);
        updateTitle();

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int cell = Math.max(1, (screenWidth - 4 * pad) / COLUMNS);
        if (photos.isEmpty()) {
            TextView empty = new TextView(context);
            empty.setText("没有找到图片");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, dp(24), 0, dp(24));
            root.addView(empty);
        } else {
            GridView grid = new GridView(context);
            grid.setNumColumns(COLUMNS);
            grid.setHorizontalSpacing(dp(2));
            grid.setVerticalSpacing(dp(2));
            adapter = new PhotoAdapter(cell);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
            int rows = (photos.size() + COLUMNS - 1) / COLUMNS;
            int maxHeight = activity.getResources().getDisplayMetrics().heightPixels * 3 / 5;
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.min(rows * (cell + dp(2)), maxHeight)));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        if (enableCamera) {
            Button camera = new Button(context);
            camera.setText("拍照");
            camera.setOnClickListener(v -> {
                dismiss();
                GalleryFinal.openCamera(requestCode, config, callback);
            });
            buttons.addView(camera);
        }
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dismiss();
            if (!selected.isEmpty() && callback != null) {
                callback.onHanlderSuccess(requestCode, new ArrayList<>(selected));
            }
        });
        buttons.addView(ok);
        root.addView(buttons);
        return root;
    }

    private void toggle(PhotoInfo photo) {
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (selected.size() >= maxSize) {
            Toast.makeText(getContext(), "最多选择" + maxSize + "张", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(photo);
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        titleView.setText("选择图片 (" + selected.size() + "/" + maxSize + ")");
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PhotoAdapter extends BaseAdapter {
        private final int cell;
        private final ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);

        PhotoAdapter(int cell) {
            this.cell = cell;
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout item = (FrameLayout) convertView;
            if (item == null) {
                item = new FrameLayout(parent.getContext());
                item.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                GFImageView image = new GFImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.addView(image, new FrameLayout.LayoutParams(cell, cell));
                TextView check = new TextView(parent.getContext());
                check.setText("✓");
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(0xFF1AAD19);
                check.setPadding(dp(6), 0, dp(6), 0);
                item.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            GFImageView image = (GFImageView) item.getChildAt(0);
            View check = item.getChildAt(1);
            PhotoInfo photo = photos.get(position);
            boolean chosen = selected.contains(photo);
            image.setAlpha(chosen ? 0.6f : 1f);
            check.setVisibility(chosen ? View.VISIBLE : View.GONE);
            if (imageLoader != null) {
                imageLoader.displayImage(activity, photo.getPhotoPath(), image, placeholder, cell, cell);
            }
            return item;
        }
    }

    /** The device's images, newest first. */
    private static List<PhotoInfo> loadPhotos(Context context) {
        List<PhotoInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null && new File(path).isFile()) {
                    PhotoInfo photo = new PhotoInfo();
                    photo.setPhotoId(cursor.getInt(0));
                    photo.setPhotoPath(path);
                    list.add(photo);
                }
            }
        } catch (SecurityException e) {
            // no storage permission: fall through to the folders
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (list.isEmpty()) {
            List<File> files = new ArrayList<>();
            collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 0);
            collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 0);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(file.getAbsolutePath());
                list.add(photo);
            }
        }
        return list;
    }

    private static void collectImages(File dir, List<File> out, int depth) {
        File[] children = dir != null && depth < 4 ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collectImages(child, out, depth + 1);
            } else if (isImage(child.getName())) {
                out.add(child);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
