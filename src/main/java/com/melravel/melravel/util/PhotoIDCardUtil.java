package com.melravel.melravel.util;

import android.app.Activity;

import com.melravel.melravel.R;

import java.io.File;

/**
 * Camera-or-album picker for the ID card and licence photos. Every caller shares one temp file,
 * "idcard.jpg", which the camera writes into.
 */
public class PhotoIDCardUtil {
    public static void showSelectDialog(Activity context) {
        PhotoPicker.showSelectDialog(context, R.layout.dialog_photo_idcard, "idcard.jpg");
    }

    public static File getTempHeadFile(Activity activity) {
        return PhotoPicker.getTempFile(activity, "idcard.jpg");
    }
}
