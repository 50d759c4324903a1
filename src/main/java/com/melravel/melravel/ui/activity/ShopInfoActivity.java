/*
 * Lets a shop owner edit the shop's address, description and up to nine cover images, and save
 * them to the server. initView loads the current values through loadShopInfo and fills imgs, which
 * the grid adapter shows. Saving runs a fixed chain: savePre validates and posts a
 * RefreshDataEvent, onMessageEvent geocodes the address on a background thread, the handler
 * returns to its own thread and calls sendQiNiuImag for an upload token, getDatailImage uploads or
 * reuses each image one at a time while building the images string, and submitData posts the
 * result. The fields lat, lon, images, datailNum and bigStrs carry state between these steps, so
 * each step relies on the earlier ones having run.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.NewStoreDetailForFixBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.selectlocation.NewSelectLocation;
import com.melravel.melravel.ui.adapter.ShopInfoImageListAdapter;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UILImageLoader;
import com.melravel.melravel.view.FoldingCirclesDrawable;
import com.melravel.melravel.view.PhotoSeeActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ShopInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.shop_phone_grid)
    GridView shop_phone_grid;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;

    /**
     * 店铺地址
     */
    @Bind(R.id.address_et)
    EditText address_et;
    /**
     * 简介
     */
    @Bind(R.id.content_et)
    EditText content_et;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.zfb_id)
    TextView zfb_id;

    private ShopInfoImageListAdapter shopInfoImageListAdapter;
    /**
     * These request codes go to GalleryFinal, and their results come back through
     * mOnHanlderResultCallback rather than onActivityResult.
     */
    public static final int REQUEST_CODE_CAMERA = 1000;
    public static final int REQUEST_CODE_GALLERY = 1001;
    private Dialog dialog;
    /**
     * Caps imgs and also sets the grid offset: when imgs holds exactly this many entries, grid
     * positions equal list indexes, otherwise they are shifted by one. The field is public, static
     * and not final, so any assignment to it changes all of these checks.
     */
    public static int MAX_IMAGE_SIZE = 9;
    /**
     * Holds both image URLs loaded from the server and local file paths picked by the user;
     * getDatailImage tells them apart by whether the string contains "http".
     */
    private List<String> imgs = new ArrayList<>();
    private UploadManager uploadManager;
    /**
     * Endpoint that sendQiNiuImag posts the user id to, in order to receive an upload token.
     */
    private String QiNiuTOKEN = "https://api.shop.example/beta//Common/getQiniuToken";
    @Bind(R.id.foldingCircles_progress)
    ProgressBar foldingCircles_progress;
    /**
     * Written by getLocation on the event thread and read by submitData; both stay 0.0 until a
     * geocode returns a match.
     */
    private double lat;
    private double lon;
    public static final int LOCATION = 1;
    /**
     * Index of the entry getDatailImage is handling; -1 means none yet, and each call increments
     * it before use.
     */
    private int datailNum = -1;
    /**
     * Comma-separated image keys built by getDatailImage and sent as SDCove; sendQiNiuImag resets
     * it to empty before each chain.
     */
    private String images = "";
    /**
     * Snapshot of imgs taken in savePre; the upload chain reads this copy, so edits to the grid
     * during an upload do not change what is sent.
     */
    private ArrayList<String> bigStrs = new ArrayList<>();

    /**
     * Binding has to come before any use of the view fields, and the EventBus registration is what
     * lets onMessageEvent receive the save event. The adapter is given imgs, and every change to
     * imgs in this class is followed by notifyDataSetChanged.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AppAplication.getInstance().addActivity(this);
        uploadManager = new UploadManager();
        foldingCircles_progress.setIndeterminateDrawable(new FoldingCirclesDrawable.Builder(this)
                .colors(getProgressDrawableColors())
                .build());
        shopInfoImageListAdapter = new ShopInfoImageListAdapter(this, imgs, mListener);
        shop_phone_grid.setAdapter(shopInfoImageListAdapter);

       // The request is asynchronous; its response later appends the server's images to imgs.
       loadShopInfo();

        shop_phone_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                if (imageView.getTag() != null) {
                    if (imageView.getTag().equals("addBt")) {
                        // The picker opens only for the tile tagged "addBt" at position 0, and it
                        // is offered the remaining room, MAX_IMAGE_SIZE minus the current count.
                        if (position == 0) {
                            if (imgs.size() < MAX_IMAGE_SIZE) {
                                showSelectDialog(imgs.size());
                            } else {
                                Toast.makeText(ShopInfoActivity.this, "最多添加9张", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Intent intent = new Intent(ShopInfoActivity.this, PhotoSeeActivity.class);
                        // The code treats position 0 as the add tile when fewer than nine images
                        // exist. With 4 images, tapping position 3 opens index 2; with 9 images
                        // there is no offset, so position 3 opens index 3.
                        if (imgs.size() == MAX_IMAGE_SIZE) {
                            intent.putExtra("index", position);
                        } else {
                            intent.putExtra("index", position - 1);
                        }
                        // imgs is created as an ArrayList, so this cast holds.
                        intent.putStringArrayListExtra("urls", (ArrayList<String>) imgs);
                        intent.putExtra("isDel", true);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    /**
     * Save starts the upload chain, the back arrow asks whether to save, and the location button
     * opens a picker under LOCATION, whose result arrives in onActivityResult.
     */
    @OnClick({R.id.text_right2, R.id.img_left, R.id.img_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_right2:
                savePre();
                break;
            case R.id.img_left:
                showIsSavePop();
                break;
            case R.id.img_location:
                Intent intent = new Intent(this, NewSelectLocation.class);
                startActivityForResult(intent, LOCATION);
                break;
        }
    }

    /**
     * 提交信息
     */
    private void savePre() {
        // The snapshot is taken before validation, so even a rejected save replaces the previous
        // snapshot.
        bigStrs.clear();
        bigStrs.addAll(imgs);
        if (TextUtils.isEmpty(address_et.getText().toString())) {
            Toast.makeText(ShopInfoActivity.this, "请输入地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content_et.getText().toString())) {
            Toast.makeText(ShopInfoActivity.this, "请输入简介", Toast.LENGTH_SHORT).show();
            return;
        }
        if (imgs.size() == 0) {
            Toast.makeText(ShopInfoActivity.this, "请添加店铺图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress bar stays visible until a later callback in the chain hides it.
        foldingCircles_progress.setVisibility(View.VISIBLE);
        // Posting an event instead of calling getLocation directly moves the geocode, which
        // blocks, onto EventBus's background thread.
        EventBus.getDefault().post(new RefreshDataEvent("shopAddress"));
    }

    /**
     * Reads the stored shop record and the user from preferences and dereferences both, so both
     * must have been saved before this screen opens. The result also sets the user field that the
     * later requests read again.
     */
    private void loadShopInfo() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        NewMasterInfoBean.DataBean dataBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        String SDSIID = dataBean.getShopInfo().getSDSIID();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("user_id", user.getUser_id());
        params.addBodyParameter("shop_id", SDSIID);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//Home/shopInfo", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Only a "success" code fills the screen; other codes and a network failure
                    // leave the fields empty without a message.
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewStoreDetailForFixBean bean = gson.fromJson(responseInfo.result, NewStoreDetailForFixBean.class);
                        address_et.setText(bean.getData().getSDAddr());
                        if (bean.getData().getSDBrie() != null) {
                            content_et.setText(bean.getData().getSDBrie());
                        }
                        // The server's image URLs are appended, so any photos picked before the
                        // response arrives stay ahead of them.
                        imgs.addAll(bean.getData().getSDCove());
                        shopInfoImageListAdapter.notifyDataSetChanged();

                        user_name.setText("姓名："+bean.getData().getReal_name());
                        zfb_id.setText("支付宝账号："+bean.getData().getAlipay());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });

    }

    /**
     * BACKGROUND mode runs the handler off the main thread when the event is posted from it, which
     * keeps the blocking geocode off the UI. Only the "shopAddress" message acts, so other
     * RefreshDataEvent messages are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent.getMsg().equals("shopAddress")) {
            getLocation(address_et.getText().toString());
        }
    }

    /**
     * 发请求
     */
    private void submitData() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        NewMasterInfoBean.DataBean dataBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        String SDSIID = dataBean.getShopInfo().getSDSIID();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        Log.i("xym", SDSIID + "___" + address_et.getText().toString() + "____" + lat + "___" + lon + "____" + content_et.getText().toString() + "___" + images);
        params.addBodyParameter("shop_id", SDSIID);
        params.addBodyParameter("user_id", user.getUser_id());
        params.addBodyParameter("SDName", "");
        params.addBodyParameter("SDPhon", "");
        params.addBodyParameter("shop_day", "");
        params.addBodyParameter("shop_hours", "");
        params.addBodyParameter("SDAddr", address_et.getText().toString());
        params.addBodyParameter("shop_area", "");
        // Longitude comes first: lon 116.4 and lat 39.9 give "116.4,39.9". After a geocode
        // exception or no match, lat and lon keep their previous values, which are 0.0 at first.
        params.addBodyParameter("shop_position", lon + "," + lat);
        params.addBodyParameter("SDPrSe", "");
        params.addBodyParameter("SDTags", "");
        params.addBodyParameter("SDBrie", content_et.getText().toString());
        // The comma list from getDatailImage, for example "k1,k2,k3" for three images.
        params.addBodyParameter("SDCove", images);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//Home/submitShopInfo", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                foldingCircles_progress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Only a success finishes the screen; any other code shows the server's msg
                    // and keeps the screen open for another try.
                    if (code.equals("success")) {
                        Toast.makeText(ShopInfoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ShopInfoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure hides the progress bar and shows the library's message text.
                foldingCircles_progress.setVisibility(View.GONE);
                Toast.makeText(ShopInfoActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取地址的经纬度
     */
    public void getLocation(String address) {
        try {
            Geocoder cd = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = cd.getFromLocationName(address, 5);
            if (addresses != null && addresses.size() > 0) {
                lat = addresses.get(0).getLatitude();
                lon = addresses.get(0).getLongitude();
                Log.i("xym", lat + "___" + lon);
            }
            // Found or not, the handler moves the rest of the chain back to the thread the
            // Handler was created on.
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception path also sends the message, so the chain continues with the earlier
            // lat and lon.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created without a Looper as a field initializer, so it runs on the thread that constructed
     * the activity. Any message starts sendQiNiuImag, whatever its what value.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sendQiNiuImag();
        }
    };

    /**
     * Deletes use the same offset as the grid: with 5 images, a delete at position 2 removes index
     * 1; with 9, position 2 removes index 2.
     */
    private ShopInfoImageListAdapter.MyClickListener mListener = new ShopInfoImageListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.del:
                    if (imgs.size() != MAX_IMAGE_SIZE) {
                        imgs.remove(position - 1);
                    } else {
                        imgs.remove(position);
                    }
                    shopInfoImageListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Re-initializes GalleryFinal on every call so that the selection limit follows the current
     * count: with 6 images the picker allows 3 more. The dialog object is stored in the shared
     * dialog field.
     */
    private void showSelectDialog(int currentImageSize) {
        // 外框颜色风格
        ThemeConfig theme = ThemeConfig.DEFAULT;
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        //创建图片加载器对象
        UILImageLoader imageloader = new UILImageLoader();
        // 最多还能选择多少张
        builder.setMutiSelectMaxSize(MAX_IMAGE_SIZE - currentImageSize);
        builder.setEnableCamera(true);
        builder.setEnablePreview(true);
        final FunctionConfig functionConfig = builder.build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig).setNoAnimcation(true).build();
        GalleryFinal.init(coreConfig);
        View view = View.inflate(this, R.layout.dialog_photo_idcard, null);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        TextView tv_dissmiss = (TextView) view.findViewById(R.id.tv_dissmiss1);
        dialog = new Dialog(this, R.style.dialog1);
        dialog.setContentView(view);
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消失事件
                dialog.dismiss();
            }
        });
        // Gallery selections come back through mOnHanlderResultCallback, which appends them to
        // imgs.
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用系统照相机。
                RxPermissions.getInstance(ShopInfoActivity.this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // The combined request emits true only when all three permissions
                                // are granted. On denial nothing happens and the dialog stays
                                // open.
                                if (aBoolean) {
                                    if (Environment.getExternalStorageState().equals(
                                            Environment.MEDIA_MOUNTED)) {
                                        // 应用程序要具有sdcard的读写权限。
                                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(ShopInfoActivity.this, "手机没有SD卡",
                                                Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });

            }
        });
        // Screen width and height are read from the default display; the window is placed at x 0,
        // moved down by half the height, and stretched to full width after show.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        WindowManager windowManager = getWindowManager();
        int widthPixels = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        wl.x = 0;
        wl.y = height / 2;
        dialog.onWindowAttributesChanged(wl);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
        WindowManager.LayoutParams lays = dialog.getWindow().getAttributes();
        lays.width = widthPixels;
        dialog.getWindow().setAttributes(lays);
    }


    /**
     * 这边是选择完照片的回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Dismisses whichever dialog the shared dialog field holds at that moment.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            //这里是你选择图片完成之后的回调，在这边拿到你想要的图片进行加载显示。
            try {
                // A null list adds nothing, and an exception from addImage is caught so that the
                // dialog is still dismissed.
                if (resultList != null) {
                    addImage(resultList, imgs);
                }
                dialog.dismiss();
            } catch (Exception e) {
                dialog.dismiss();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ShopInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    };

    /**
     * 加载图片
     */
    private void addImage(List<PhotoInfo> resultList, List<String> imageList) {
        for (int i = 0; i < resultList.size(); i++) {
            PhotoInfo image = resultList.get(i);
            String imagePath = image.getPhotoPath();
            imageList.add(imagePath);
        }
        shopInfoImageListAdapter.notifyDataSetChanged();
    }

    /**
     * 按下android手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            showIsSavePop();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView, so a destroyed activity receives no more save
        // events.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the LOCATION request with data counts; its "adress" extra replaces the address
        // text, and the field is enabled again.
        if (requestCode == LOCATION && data != null) {
            address_et.setEnabled(true);
            String adress = data.getStringExtra("adress");
            address_et.setText(adress);
        }
    }

    /**
     * 是否保存确认框
     */
    private void showIsSavePop() {
        View view = View.inflate(this, R.layout.pop_shop_info, null);
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView dismiss_tv = (TextView) view.findViewById(R.id.dismiss_tv);
        TextView save_tv = (TextView) view.findViewById(R.id.save_tv);
        dismiss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShopInfoActivity.this.finish();
            }
        });
        save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                savePre();
            }
        });
    }

    /**
     * Fetches a token for the current user. Success resets images and starts getDatailImage at
     * index -1; any other code hides the progress bar and shows an upload-failed message.
     */
    private void sendQiNiuImag() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("user_id", user.getUser_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewQiNiuTokenBean newQiNiuTokenBean = gson.fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        String token = newQiNiuTokenBean.getData().getToken();
                        images = "";
                        // savePre stops on an empty list, so by this point bigStrs holds at least
                        // one entry.
                        if (bigStrs.size() > 0) {
                            datailNum = -1;
                            getDatailImage(token);
                        }
                    } else {
                        foldingCircles_progress.setVisibility(View.GONE);
                        Toast.makeText(ShopInfoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                foldingCircles_progress.setVisibility(View.GONE);
                Toast.makeText(ShopInfoActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Walks bigStrs one entry per call, moving on through recursion or through the upload
     * callback. With three entries, indexes 0 and 1 append their key plus a comma, index 2 appends
     * without one, and the call at index 3 falls through to submitData, giving "a,b,c".
     */
    private void getDatailImage(final String qiniutoken) {
        datailNum++;
        if (datailNum < bigStrs.size() - 1) {
            String imagePath = bigStrs.get(datailNum);
            // An entry containing "http" is already stored: its key is the text after the first 23
            // characters, reused without uploading.
            if (imagePath.contains("http")) {
                String key = imagePath.substring(23, imagePath.length());
                images = images + key + ",";
                getDatailImage(qiniutoken);
            } else {
                // A local path is compressed with the arguments 800, 800 and 80 and uploaded with
                // no key, and the key read from the upload response is appended.
                String compressedPath = ImgCompressUtils.compressImg(imagePath, 800, 800, 80);
                uploadManager.put(compressedPath, null, qiniutoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                        // The next entry starts only after this upload succeeds, so uploads run
                        // one after another; a failed upload hides the progress bar, and nothing
                        // is submitted.
                        if (info.isOK()) {
                            try {
                                String hash = res.getString("key");
                                images = images + hash + ",";
                                getDatailImage(qiniutoken);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            foldingCircles_progress.setVisibility(View.GONE);
                            Toast.makeText(ShopInfoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null);
            }
        } else if (datailNum == bigStrs.size() - 1) {
            String imagePath = bigStrs.get(datailNum);
            if (imagePath.contains("http")) {
                String key = imagePath.substring(23, imagePath.length());
                images = images + key;
                getDatailImage(qiniutoken);
            } else {
                String compressedPath = ImgCompressUtils.compressImg(imagePath, 800, 800, 80);
                uploadManager.put(compressedPath, null, qiniutoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            try {
                                String hash = res.getString("key");
                                images = images + hash;
                                getDatailImage(qiniutoken);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            foldingCircles_progress.setVisibility(View.GONE);
                            Toast.makeText(ShopInfoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null);
            }

        } else {
            // The index is past the end, so every entry has been handled and the form can be sent.
            submitData();
        }
    }

}
