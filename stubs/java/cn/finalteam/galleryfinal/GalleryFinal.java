// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.GalleryFinal: a small working picker.
// openGalleryMuti shows a dialog over the init() Activity listing the device's images (MediaStore,
// else the DCIM and Pictures folders); openCamera asks a camera app for a photo. Picked photos
// reach the OnHanlderResultCallback as PhotoInfo with local file paths.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    private static CoreConfig coreConfig;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        Activity activity = hostActivity(requestCode, callback);
        if (activity == null) {
            return;
        }
        if (config == null) {
            config = coreConfig.getFunctionConfig();
        }
        int maxSize = config != null ? config.getMutiSelectMaxSize() : 1;
        boolean camera = config != null && config.isEnableCamera();
        new GalleryPickerDialog(activity, coreConfig.getImageLoader(), requestCode, config, maxSize, camera,
                coreConfig.isNoAnimcation(), callback).show();
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        Activity activity = hostActivity(requestCode, callback);
        if (activity == null) {
            return;
        }
        GalleryCameraFragment.start(activity, requestCode, callback);
    }

    private static Activity hostActivity(int requestCode, OnHanlderResultCallback callback) {
        Context context = coreConfig != null ? coreConfig.getContext() : null;
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal 未初始化");
            }
            return null;
        }
        return (Activity) context;
    }

    public interface OnHanlderResultCallback {

        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
