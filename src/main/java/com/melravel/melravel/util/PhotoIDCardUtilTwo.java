/*
 * Offers a dialog to take a photo or pick one from the gallery, and leaves the result to the
 * activity's onActivityResult. showSelectDialog stores the activity and dialog in static fields.
 * The camera path asks for camera and storage permissions, then getFromCamera has the camera write
 * into the file from getTempHeadFile; the gallery path starts a pick intent. dialogdissmiss later
 * closes the stored dialog and calls setImage on the stored activity, so it needs a prior
 * showSelectDialog whose activity is a MyInformationActivity.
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
import com.melravel.melravel.ui.activity.MyInformationActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

public class PhotoIDCardUtilTwo {
    /**
     * Request codes for the camera and gallery intents; the activity's onActivityResult tells the
     * two results apart by them.
     */
    private static final int IMAGE_FROM_CAMERA = 0XA1;
    private static final int IMAGE_FROM_PHOTOS = 0XFE2;
    public final static int PHOTORESOULT = 0XAF3;
    public static String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Folder under external storage that holds the camera output files.
     */
    public static String CACHE_DIR = "/fhj/images/";
    private static String currentTime;
    /**
     * Held statically so dialogdissmiss can reach the activity from the last showSelectDialog;
     * each call replaces it.
     */
    private static Activity activity;
    public static Dialog dialog;

    /**
     * type is carried into the camera file name, so each type gets its own output file.
     */
    public static  void  showSelectDialog(final  Activity context,final  String type){

        activity=context;
        View view = View.inflate(context, R.layout.dialog_photo_idcard, null);
        TextView tv_photo = view.findViewById(R.id.tv_photo);
        TextView tv_select = view.findViewById(R.id.tv_select);
        TextView tv_dissmiss = view.findViewById(R.id.tv_dissmiss1);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);  //将布局设置给Dialog
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The gallery intent starts before the dialog is dismissed, and this path requests
              // no permission.
              getFromPhotos(context);
                dialog.dismiss();
            }
        });
        tv_photo.setOnClickListener(v -> {
            RxPermissions.getInstance(context)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // RxPermissions reports true only when all three permissions are
                                // granted. The camera path also requires mounted external storage.
                                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                    getFromCamera(context,type);
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(context, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            } else {
                                // On denial the toast shows and the dialog stays open for another
                                // choice.
                                Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });

        // Moves the window down by half the screen height from where its gravity places it; on a
        // 1920-pixel-tall display y becomes 960.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        int width = d.getWidth();
        int height=d.getHeight();
        wl.x = 0; //x小于0左移，大于0右移
        wl.y =height/2; //y小于0上移，大于0下移
        dialog.onWindowAttributesChanged(wl);
        Window window = dialog.getWindow(); // 得到对话框
        window.setBackgroundDrawable(new BitmapDrawable()); // 设置背景透明
        // Uses the platform's input-method animation, so the dialog enters the way a soft keyboard
        // does.
        window.setWindowAnimations(android.R.style.Animation_InputMethod); // 设置窗口弹出动画
        dialog.show();//显示对话框

    }

    /**
     * 启动手机相机拍摄照片
     *
     * @param activity
     */
    public static void getFromCamera(Activity activity,String type) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uriForFile=null;
            if (Build.VERSION.SDK_INT >= 24) {
                uriForFile = FileProvider.getUriForFile(activity, "com.melravel.melravel.FileProvider",
                        getTempHeadFile(activity,type));

            }
            else {
                uriForFile=Uri.fromFile(getTempHeadFile(activity,type));
            }
            // With EXTRA_OUTPUT the camera app writes the full image to the given Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);

            activity.startActivityForResult(intent, IMAGE_FROM_CAMERA);
        } catch (Exception e) {
            // Any failure, including FileProvider rejecting a path it is not configured for, is
            // printed and no camera starts.
            e.printStackTrace();
        }
    }

    /**
     * 从相册中提取图片
     *
     * @param activity
     */
    public static void getFromPhotos(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK,null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        activity.startActivityForResult(intent, IMAGE_FROM_PHOTOS);
    }

    /**
     * Uses the external folder when storage is mounted, else the app cache dir, and returns the
     * same path for the same type; type front gives frontcomment.jpg.
     */
    public static File getTempHeadFile(Activity activity,String type) {
        File dirFile;
        // 检查是否有SD卡
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            dirFile = new File(Environment.getExternalStorageDirectory(),
                    CACHE_DIR);

        } else {
            dirFile = activity.getCacheDir();
        }
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        } else if (dirFile.isFile()) {
            // A plain file at the folder path is deleted so the folder can be created in its
            // place.
            dirFile.delete();
            dirFile.mkdirs();
        }

        File cover = new File(dirFile, type+ "comment.jpg");
        if (!cover.exists()) {
            try {
                // A failed create is only printed; the File is returned anyway.
                cover.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cover;
    }
    /**
     * Instance method acting on the static dialog and activity; the cast throws unless the stored
     * activity is a MyInformationActivity.
     */
    public void  dialogdissmiss(Integer imageType){

        dialog.dismiss();
        ((MyInformationActivity)activity).setImage(imageType);
    }
}
