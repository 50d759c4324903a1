/*
 * Lets the user ask for platform intervention on an order by typing a description, attaching up to
 * three photos from the gallery or camera, and submitting. Picked photos collect in mPhotoList,
 * which addImage turns into thumbnail views and the parallel newImages path list. Deleting a
 * thumbnail removes it from mPhotoList and rebuilds everything. On confirm, onClick checks the
 * text, getbuild encodes every photo into one delimited string, and publish posts it with the
 * order id taken from the launching intent. The dialog field is created by showSelectDialog and
 * later dismissed by the picker callback, so the picker is only opened through that dialog.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.BitmapToBase64;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UILImageLoader;
import com.melravel.melravel.util.UIUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PingTaiActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.et_editText)
    EditText etEditText;
    @Bind(R.id.ll_addiamge)
    LinearLayout llAddiamge;
    @Bind(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @Bind(R.id.lv_photo)
    LinearLayout lvPhoto;
    @Bind(R.id.tv_confim)
    TextView tvConfim;
    /**
     * Request codes handed to GalleryFinal; the result callback ignores the code, so camera and
     * gallery results take the same path.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Every photo picked so far, in display order. It is the source for both the thumbnails and
     * the upload string, and is held to three by the picker's max size and by hiding the add
     * button.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<PhotoInfo>();
    private LoadingUtil loadingUtil;
    public Dialog dialog;
    /**
     * Paths in the same order as mPhotoList, rebuilt on each addImage call, so a thumbnail's index
     * also finds its path for the preview screen.
     */
    private ArrayList<String> newImages = new ArrayList<String>();
    /**
     * Result of getbuild, taken just before publish; publish only sends the "base" field when this
     * is non-null.
     */
    private String stringbuild;
    private UserInfo.User user;
    /**
     * Order id read from the "order" intent extra in initView and posted as the "order" field.
     */
    String order;
    private String content = null;
    private String url = "https://api.petshop.example/beta//User/OrderGoods/RunPlatform";
    /**
     * Shared by camera and gallery launches. On success the new photos are appended, and the add
     * button hides once the total reaches three (for example 1 held + 2 picked = 3). The
     * thumbnails are then rebuilt and the selection dialog closed; any exception still closes the
     * dialog. This relies on dialog having been set by showSelectDialog.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            try {
                if (resultList != null) {
                    mPhotoList.addAll(resultList);
                    if (3 <= mPhotoList.size()) {
                        ivAddPhoto.setVisibility(View.GONE);
                    }
                    addImage(mPhotoList);
                }
                dialog.dismiss();
            } catch (Exception e) {
                dialog.dismiss();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker errors are shown as a toast with the picker's message, then the selection
            // dialog is closed.
            Toast.makeText(PingTaiActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();

        }


    };

    @Override
    protected void initView() {
        super.initView();
        // Binds the annotated fields before mytitlebar is used on the following lines; onDestroy
        // unbinds them.
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        loadingUtil = new LoadingUtil(this);
        // A tap anywhere on the title bar closes the screen.
        mytitlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        order = getIntent().getStringExtra("order");

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pingtai;
    }

    public void addImage(List<PhotoInfo> list) {
        // Rebuilds from scratch instead of appending. All thumbnail views and newImages are
        // cleared, then one item view is inflated per photo, so positions in the views, newImages
        // and the list always line up.
        llAddiamge.removeAllViews();
        newImages.clear();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(this, R.layout.adapter_photo_list_item, null);
            ImageView iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            final ImageView tv_delete = (ImageView) view.findViewById(R.id.tv_delete);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.ic_gf_default_photo)
                    .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                    .showImageOnLoading(R.drawable.ic_gf_default_photo)
                    .build();
            llAddiamge.addView(view);
            PhotoInfo photoInfo;
            photoInfo = list.get(i);
            // The path is loaded with a file: scheme prefix; the default photo drawable shows
            // while loading, on failure, or for an empty URI.
            ImageLoader.getInstance().
                    displayImage("file:/" + photoInfo.getPhotoPath(), iv_photo, options);
            Log.d("------------",photoInfo.getPhotoPath());
            newImages.add(photoInfo.getPhotoPath());
            // finalI is this thumbnail's index at build time. It stays valid because every delete
            // rebuilds all views with fresh indices.
            final int finalI = i;
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Example: with three photos, deleting index 1 leaves two. The rebuild
                        // renumbers them 0 and 1, and the add button comes back because fewer than
                        // three remain.
                        mPhotoList.remove(finalI);
                        addImage(mPhotoList);
                        if (3 > mPhotoList.size()) {
                            ivAddPhoto.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }

                }

            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview screen with this photo's position as "id" and all current
                    // paths as "data".
                    Intent intent = new Intent(PingTaiActivity.this, PhotoAdapterActivity.class);
                    intent.putExtra("id", finalI);
                    intent.putExtra("data", newImages);
                    startActivity(intent);
                }
            });

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void showSelectDialog() {
        ThemeConfig theme = ThemeConfig.DEFAULT;
        final FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        UILImageLoader imageloader = new UILImageLoader();
        // The picker limit is what is left of three, so one attached photo allows two more.
        // GalleryFinal is re-initialised on every call so the limit tracks the current count.
        int count = 3 - mPhotoList.size();
        functionConfigBuilder.setMutiSelectMaxSize(count);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(true);
        final FunctionConfig functionConfig = functionConfigBuilder.build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig).setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
        View v = View.inflate(this, R.layout.dialog_comment_photo, null);
        TextView tv_photo = (TextView) v
                .findViewById(R.id.tv_photo);
        TextView tv_select = (TextView) v
                .findViewById(R.id.tv_select);
        TextView tv_dissmiss = (TextView) v
                .findViewById(R.id.tv_dissmiss1);

        // Stored in the field so the picker callback can close it once a result arrives.
        dialog = new Dialog(this, R.style.dialog1);
        dialog.setContentView(v);
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);

            }

        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs camera and storage permissions, and nothing happens if the
                // emitted result is false. When granted, the camera only opens if external storage
                // is mounted; otherwise a "no SD card" toast is shown.
                RxPermissions.getInstance(PingTaiActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                            if (sdCardExist) {                              //先检查SD卡是否存在
                                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                            } else {
                                Toast.makeText(PingTaiActivity.this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

            }

        });

        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();
        params.x = 0;// 设置x坐标
        // Offsets the dialog vertically by half the screen height, with no horizontal offset.
        params.y = height / 2;
        dialog.onWindowAttributesChanged(params);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);// 添加动画
        dialog.show();
        // The full screen width is applied to the window attributes after show().
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = width;
        dialog.getWindow().setAttributes(p);

    }

    /**
     * Joins every attached photo into one string of segments "base64|type|extension|tc|". Example:
     * paths /a/x.jpg and /a/y.png give "<b64 of x>|type|jpg|tc|<b64 of y>|type|png|tc|". No photos
     * gives an empty string, not null.
     */
    public String getbuild() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mPhotoList.size(); i++) {
            String base64 = BitmapToBase64.imgToBase64(mPhotoList.get(i).getPhotoPath());

            String type;
            // The extension is everything after the last dot. A path with no dot gives -1 + 1 = 0,
            // so the whole path is used as the type.
            type = mPhotoList.get(i).getPhotoPath().substring(mPhotoList.get(i).getPhotoPath().lastIndexOf(".") + 1);

            stringBuilder.append(base64);
            stringBuilder.append("|type|");
            stringBuilder.append(type);
            stringBuilder.append("|tc|");
            Log.i("123", "打印看看" + stringBuilder.toString());

        }
        return stringBuilder.toString();
    }

    /**
     * Loads the saved user, then posts order, content and the encoded images with the shared
     * HttpUtils. The loading dialog shown by onClick is dismissed in both the success and failure
     * callbacks.
     */
    public void publish() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        user.getUser_id();
        RequestParams Params = new RequestParams();
        Params.addBodyParameter("order", order);
        // content is the trimmed text already checked as non-empty in onClick before this runs.
        Params.addBodyParameter("content", ""+content);
        // getbuild always returns a string once onClick has run, so "base" is sent even with no
        // photos, as an empty string.
        if (stringbuild != null) {
            Params.addBodyParameter("base", "" + stringbuild);
            Log.d("----",stringbuild);
        }
        Log.d("---","---"+order+"str"+content+"base_img"+stringbuild);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, Params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String str = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String code = jsonObject.getString("code");

                    // Only a "success" code shows the confirmation and closes the screen. Other
                    // codes just dismiss the loading dialog, and unparseable JSON shows the
                    // failure toast.
                    if ("success".equals(code)) {
                        Toast.makeText(PingTaiActivity.this, "平台介入成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PingTaiActivity.this, "申请失败，请稍后再试", Toast.LENGTH_SHORT).show();

                }
                loadingUtil.dissMiss();
            }


            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(PingTaiActivity.this, "申请失败，请稍后再试", Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
            }
        });
    }

    @OnClick({R.id.iv_add_photo, R.id.tv_confim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo:
                showSelectDialog();
                break;
            case R.id.tv_confim:
                // The text is trimmed, so input of only spaces counts as empty and stops
                // submission with a toast before any encoding or network work.
                content = etEditText.getText().toString().trim();
                Log.d("111","--"+content);
                if (content == null || "".equals(content)) {
                    Toast.makeText(this, "您还没有输入内容哟", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Encoding happens here, before the loading dialog and request, so publish sends
                // the photos as they were at tap time.
                stringbuild = getbuild();
                loadingUtil.showDialog();
                publish();
                break;
            default:
                break;
        }
    }
}
