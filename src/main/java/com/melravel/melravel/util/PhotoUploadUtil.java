/*
 * Opens the Matisse media picker for an activity once camera and storage permissions are granted
 * and external storage is mounted. Selections return to the activity's onActivityResult under the
 * given request code.
 */
package com.melravel.melravel.util;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import rx.functions.Action1;

public class PhotoUploadUtil {

    /**
     * type is the request code handed to forResult, and size is the maximum number of items that
     * can be selected. Permission is treated as granted only if all three are granted.
     */
    public static void jumpGallery(final Activity activity , final int type, final int size){
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // With storage not mounted the picker is not opened; only a toast is
                            // shown.
                            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                                // ofAll admits videos as well as images. The capture strategy
                                // names the same FileProvider authority as PhotoIDCardUtilTwo's
                                // camera path, and with capture(false) the picker shows no camera
                                // entry.
                                Matisse.from(activity)
                                        .choose(MimeType.ofAll())//图片类型
                                        .countable(false)//true:选中后显示数字;false:选中后显示对号
                                        .maxSelectable(size)//可选的最大数
                                        .capture(false)//选择照片时，是否显示拍照
                                        .captureStrategy(new CaptureStrategy(true, "com.melravel.melravel.FileProvider"))
                                        .imageEngine(new GlideEngine())
                                        .forResult(type);
                            }
                            else{
                                Toast.makeText(activity, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any denied permission ends here without opening the picker.
                            Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
