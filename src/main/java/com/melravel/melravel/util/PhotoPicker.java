/*
 * Static helpers behind the photo dialogs: showSelectDialog wires three buttons, to close the
 * dialog, to pick from the album with ACTION_PICK, or to ask for camera and storage permissions
 * and then start the camera. The camera writes into getTempFile(fileName), which is reached
 * through a FileProvider uri on API 24 and up and a file uri below that. Both pickers are started
 * with startActivityForResult, so their results arrive in the calling activity's onActivityResult
 * with these request codes, and the activity must handle them itself.
 */
package com.melravel.melravel.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.melravel.melravel.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

/**
 * The camera-or-album dialog of PhotoUtil and PhotoIDCardUtil. Each names its own layout and
 * temp file, which the camera writes into.
 */
class PhotoPicker {
    /**
     * Request codes that startActivityForResult hands back to the activity in onActivityResult,
     * one for the camera and one for the album.
     */
    private static final int IMAGE_FROM_CAMERA = 0XA1;
    private static final int IMAGE_FROM_PHOTOS = 0XFE2;
    static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Relative to the external storage root, so a picture ends up as <root>/fhj/images/<fileName>.
     */
    private static final String CACHE_DIR = "/fhj/images/";

    /**
     * Shows the dialog at the bottom of the screen (moved down by half its height) and returns it.
     */
    static Dialog showSelectDialog(final Activity context, int layoutId, final String fileName) {
        View view = View.inflate(context, layoutId, null);
        // Every layout passed in must contain these three ids.
        TextView tv_photo = view.findViewById(R.id.tv_photo);
        TextView tv_select = view.findViewById(R.id.tv_select);
        TextView tv_dissmiss = view.findViewById(R.id.tv_dissmiss1);
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFromPhotos(context);
                dialog.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RxPermissions emits a single Boolean, which is true only when all three
                // permissions are granted.
                RxPermissions.getInstance(context)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        getFromCamera(context, fileName);
                                    } else {
                                        Toast.makeText(context, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                    }
                                    // The dialog closes only when the permissions were granted;
                                    // after a refusal it stays open so the user can try again or
                                    // pick from the album.
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        Display d = context.getWindowManager().getDefaultDisplay();
        wl.x = 0;
        // Moving the dialog down by half the display height from its centred position puts it at
        // the bottom of the screen.
        wl.y = d.getHeight() / 2;
        dialog.onWindowAttributesChanged(wl);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        // Uses the platform's input-method animation, so the dialog slides in from the bottom.
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
        return dialog;
    }

    /**
     * 启动手机相机拍摄照片，写入临时文件
     */
    private static void getFromCamera(Activity activity, String fileName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile(activity, "com.melravel.melravel.FileProvider",
                    getTempFile(activity, fileName));
        } else {
            uriForFile = Uri.fromFile(getTempFile(activity, fileName));
        }
        // With EXTRA_OUTPUT the camera writes the full picture into the temp file, and the
        // activity reads it from there instead of from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        activity.startActivityForResult(intent, IMAGE_FROM_CAMERA);
    }

    /**
     * 从相册中提取图片
     */
    private static void getFromPhotos(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        activity.startActivityForResult(intent, IMAGE_FROM_PHOTOS);
    }

    /**
     * The temp file fileName, created if missing; on external storage when mounted, otherwise in
     * the app's cache.
     */
    static File getTempFile(Activity activity, String fileName) {
        File dirFile;
        // The directory is chosen again on every call, so the camera file and a later read can
        // land in different places if the storage state changes between them.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dirFile = new File(Environment.getExternalStorageDirectory(), CACHE_DIR);
        } else {
            dirFile = activity.getCacheDir();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File cover = new File(dirFile, fileName);
        // An empty file is created so the camera has an existing target; if creating it fails, the
        // stack trace is printed and the File is still returned.
        if (!cover.exists()) {
            try {
                cover.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cover;
    }
}
