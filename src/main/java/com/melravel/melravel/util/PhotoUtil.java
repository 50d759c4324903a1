package com.melravel.melravel.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.DefaultPhotoActivity;
import com.melravel.melravel.ui.activity.LmMyInfoFixActivity;
import com.melravel.melravel.ui.activity.MyInformationActivity;

import java.io.File;

/**
 * Avatar picker: camera, album or one of the built-in avatars; camera and album pictures are then
 * cropped to a square. The activity and dialog are static so that dialogdissmiss, called from
 * DefaultPhotoActivity, reaches the screen that opened the dialog.
 */
public class PhotoUtil {
    public final static int PHOTORESOULT = 0XAF3;
    private static Activity activity;
    public static Dialog dialog;

    public static void showSelectDialog(final Activity context) {
        activity = context;
        dialog = PhotoPicker.showSelectDialog(context, R.layout.dialog_photo, "head.jpg");
        // The dialog stays open; dialogdissmiss closes it once an avatar is picked.
        dialog.findViewById(R.id.tv_default_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, DefaultPhotoActivity.class));
            }
        });
    }

    /**
     * Crops uri to a 300 x 300 square written into the temp head file; the result comes back as
     * PHOTORESOULT.
     */
    public static void startPhotoZoom(Uri uri, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, PhotoPicker.IMAGE_UNSPECIFIED);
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

    /**
     * The temp file "head.jpg" that the camera and the crop write into.
     */
    public static File getTempHeadFile(Activity activity) {
        return PhotoPicker.getTempFile(activity, "head.jpg");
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
