// Part of the GalleryFinal stand-in (not a class of the library): a view-less fragment that
// GalleryFinal.openCamera adds to the Activity, so the camera app's answer comes back here. The
// photo is written to a MediaStore entry (or returned as the camera's small bitmap) and copied to
// the app's Pictures folder; its path is handed to the callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryCameraFragment extends Fragment {

    private static final String TAG = "GalleryFinalCamera";
    private static final String ARG_REQUEST_CODE = "requestCode";
    private static final String ARG_OUTPUT = "output";
    private static final int REQUEST_CAPTURE = 1;

    // The callback is not parcelable; it waits here while the camera app is in front.
    private static GalleryFinal.OnHanlderResultCallback pendingCallback;

    static void start(Activity activity, int requestCode, GalleryFinal.OnHanlderResultCallback callback) {
        pendingCallback = callback;
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putParcelable(ARG_OUTPUT, createOutput(activity));
        GalleryCameraFragment fragment = new GalleryCameraFragment();
        fragment.setArguments(args);
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = getArguments().getParcelable(ARG_OUTPUT);
        if (output != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            deleteOutput(output);
            finish(null, "没有可用的相机");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Uri output = getArguments().getParcelable(ARG_OUTPUT);
        if (resultCode != Activity.RESULT_OK) {
            deleteOutput(output);
            finish(null, null);
            return;
        }
        Bitmap thumbnail = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        String path = savePhoto(output, thumbnail);
        finish(path, path == null ? "拍照失败" : null);
    }

    private void finish(String path, String error) {
        int requestCode = getArguments().getInt(ARG_REQUEST_CODE);
        GalleryFinal.OnHanlderResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (callback == null) {
            return;
        }
        if (path != null) {
            PhotoInfo photo = new PhotoInfo();
            photo.setPhotoPath(path);
            List<PhotoInfo> list = new ArrayList<>();
            list.add(photo);
            callback.onHanlderSuccess(requestCode, list);
        } else if (error != null) {
            callback.onHanlderFailure(requestCode, error);
        }
    }

    /** A new MediaStore entry for the camera to write into, or null when none can be made. */
    private static Uri createOutput(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void deleteOutput(Uri output) {
        if (output != null && getActivity() != null) {
            try {
                getActivity().getContentResolver().delete(output, null, null);
            } catch (RuntimeException ignored) {
                // entry already gone
            }
        }
    }

    /** Copies the photo into the app's Pictures folder and answers its path, or null. */
    private String savePhoto(Uri output, Bitmap thumbnail) {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // The photo is kept in the app's external Pictures folder, or its internal files folder
        // when there is none; GalleryFinal itself writes camera photos to the take-photo folder
        // set in its CoreConfig.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        long written = 0;
        if (output != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(output);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while (in != null && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    written += n;
                }
            } catch (IOException | RuntimeException e) {
                written = 0;
            }
            if (written == 0) {
                deleteOutput(output);
            }
        }
        if (written == 0 && thumbnail != null) {
            try (OutputStream out = new FileOutputStream(file)) {
                if (thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    written = file.length();
                }
            } catch (IOException e) {
                written = 0;
            }
        }
        if (written == 0) {
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
