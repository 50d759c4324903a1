package com.melravel.melravel.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.melravel.melravel.ui.activity.DefaultPhotoActivity;
import com.melravel.melravel.ui.activity.LmMyInfoFixActivity;
import com.melravel.melravel.ui.activity.MyInformationActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

/**
 * Avatar picker: camera, album or one of the built-in avatars; camera and album pictures are then
 * cropped to a square. The activity and dialog are static so that dialogdissmiss, called from
 * DefaultPhotoActivity, reaches the screen that opened the dialog.
 */
public class PhotoUtil {
    private static final int IMAGE_FROM_CAMERA = 0XA1;
    private static final int IMAGE_FROM_PHOTOS = 0XFE2;
    public final static int PHOTORESOULT = 0XAF3;
    public static String IMAGE_UNSPECIFIED = "image/*";
    public static String CACHE_DIR = "/fhj/images/";
    private static Activity activity;
    public static Dialog dialog;

    public static void showSelectDialog(final Activity context) {
        activity = context;
        View view = View.inflate(context, R.layout.dialog_photo, null);
        TextView tv_photo = view.findViewById(R.id.tv_photo);
        TextView tv_select = view.findViewById(R.id.tv_select);
        TextView tv_default = view.findViewById(R.id.tv_default_photo);
        TextView tv_dissmiss = view.findViewById(R.id.tv_dissmiss1);
        dialog = new Dialog(context, R.style.dialog);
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
        // The dialog stays open; dialogdissmiss closes it once an avatar is picked.
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DefaultPhotoActivity.class));
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions.getInstance(context)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        getFromCamera(context);
                                    } else {
                                        Toast.makeText(context, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                    }
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        // The dialog sits at the bottom: moved down by half the screen height.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        Display d = context.getWindowManager().getDefaultDisplay();
        wl.x = 0;
        wl.y = d.getHeight() / 2;
        dialog.onWindowAttributesChanged(wl);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
    }

    /**
     * 启动手机相机拍摄照片
     */
    public static void getFromCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(activity));
        activity.startActivityForResult(intent, IMAGE_FROM_CAMERA);
    }

    /**
     * 从相册中提取图片
     */
    public static void getFromPhotos(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        activity.startActivityForResult(intent, IMAGE_FROM_PHOTOS);
    }

    /**
     * Crops uri to a 300 x 300 square written into the temp head file; the result comes back as
     * PHOTORESOULT.
     */
    public static void startPhotoZoom(Uri uri, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getTempHeadFile(activity)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, PHOTORESOULT);
    }

    private static Uri getFileUri(Activity activity) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(activity, "com.melravel.melravel.FileProvider",
                    getTempHeadFile(activity));
        }
        return Uri.fromFile(getTempHeadFile(activity));
    }

    /**
     * The temp file "head.jpg", created if missing; on external storage when mounted, otherwise
     * in the app's cache.
     */
    public static File getTempHeadFile(Activity activity) {
        File dirFile;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dirFile = new File(Environment.getExternalStorageDirectory(), CACHE_DIR);
        } else {
            dirFile = activity.getCacheDir();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File cover = new File(dirFile, "head.jpg");
        if (!cover.exists()) {
            try {
                cover.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cover;
    }

    /**
     * Closes the picker and hands the built-in avatar at position imageType to the screen that
     * opened it.
     */
    public void dialogdissmiss(int imageType) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity instanceof MyInformationActivity) {
            ((MyInformationActivity) activity).setImage(imageType);
        } else if (activity instanceof LmMyInfoFixActivity) {
            ((LmMyInfoFixActivity) activity).setImage(imageType);
        }
    }
}
