/*
 * Lets the user pick two groups of photos, licence and certificate images and two environment or
 * storefront images, and submit them as a shop-upgrade application, and shows the current review
 * state. On start it asks the server for the upgrade status. That reply decides whether the add
 * and confirm buttons stay, fills the grids with already-submitted image paths and sets the
 * submission type. Photos come from a camera or gallery dialog into imgs or imgsTwo, chosen by
 * onclickType. Confirm checks the counts and fetches an upload token, then a self-calling chain
 * uploads each path in order. The chain collects the returned keys into a comma-separated string
 * and finally posts it with the type.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.melravel.melravel.bean.UpdateShopStatusBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.UpgradeShopImageListAdapter;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UILImageLoader;
import com.melravel.melravel.view.FoldingCirclesDrawable;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class UpgradeShopActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.add_img_bt1)
    ImageView add_img_bt1;

    @Bind(R.id.grid1)
    GridView grid1;

    @Bind(R.id.add_img_bt2)
    ImageView add_img_bt2;

    @Bind(R.id.grid2)
    GridView grid2;

    @Bind(R.id.reason)
    TextView reason;

    @Bind(R.id.btn_confirm)
    TextView btn_confirm;

    @Bind(R.id.foldingCircles_progress)
    ProgressBar foldingCircles_progress;

    /**
     * Choice dialog currently shown; it is rebuilt on each add tap and dismissed by its own
     * buttons and by the picker callbacks.
     */
    private Dialog dialog;
    //调出系统相机的请求码
    private final int REQUEST_CODE_CAMERA = 1000;
    //调出相册的请求码
    private final int REQUEST_CODE_GALLERY = 1001;
    //判断是否调用系统相机
    private boolean isCam = false;

    /**
     * Adapters for grid1 and grid2, each built over imgs or imgsTwo, so changing those lists and
     * notifying refreshes the grids.
     */
    private UpgradeShopImageListAdapter upgradeShopImageListAdapter, upgradeShopImageListAdapter2;

    //保存图片
    private List<String> imgs = new ArrayList<>();
    /**
     * Holds only the latest picker result for group one and is cleared before each dialog opens,
     * while imgs keeps every path shown in grid1.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();

    /**
     * Group-two counterparts of imgs and mPhotoList, shown in grid2.
     */
    private List<String> imgsTwo = new ArrayList<>();
    private List<PhotoInfo> mPhotoList2 = new ArrayList<>();

    //定义最大可选照片的张数
    private int MAX_IMAGE_SIZE = 2;

    /**
     * Endpoint that returns the upload token for the storage service; it is called once per
     * confirm with the user id.
     */
    private String QiNiuTOKEN = "https://api.shopapp.example/beta//Common/getQiniuToken";

    /*七牛存储*/
    private UploadManager uploadManager;

    /**
     * Index into bigStrs of the path getDatailImage is handling; it is -1 before a chain starts,
     * so the first increment lands on 0.
     */
    private int datailNum = -1;
    /**
     * Keys collected during the upload chain, joined by commas and sent as the images parameter;
     * reset to empty when a new token arrives.
     */
    private String images = "";
    /**
     * Sent with the submission; checkStatus sets it to "1" or "2" depending on the returned
     * status, and other statuses leave it unset.
     */
    private String type;
    /**
     * All paths to upload, group one first and then group two, rebuilt on each confirm so the
     * chain's order follows that layout.
     */
    private ArrayList<String> bigStrs = new ArrayList<>();
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * 1 or 2, telling the shared picker callback which group the chosen photos belong to.
     */
    private int onclickType;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        uploadManager = new UploadManager();
        // The status request is asynchronous, so its reply is handled after the adapters below
        // exist; that reply uses them through setshz and isOpenBig.
        checkStatus();
        foldingCircles_progress.setIndeterminateDrawable(new FoldingCirclesDrawable.Builder(this).colors(getProgressDrawableColors()).build());
        // Shown only while an upload run is in progress.
        foldingCircles_progress.setVisibility(View.GONE);
        // Each adapter reads its group's list directly, and delete taps inside a grid come back
        // through mListener or mListener2.
        upgradeShopImageListAdapter = new UpgradeShopImageListAdapter(this, imgs, mListener);
        grid1.setAdapter(upgradeShopImageListAdapter);

        upgradeShopImageListAdapter2 = new UpgradeShopImageListAdapter(this, imgsTwo, mListener2);
        grid2.setAdapter(upgradeShopImageListAdapter2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_shop;
    }

    @OnClick({R.id.add_img_bt1, R.id.img_left, R.id.add_img_bt2, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_img_bt1:
                onclickType = 1;
                // Each group holds at most two photos, and the picker's selection cap is reduced
                // by what the group already has.
                if (imgs.size() < 2) {
                    // Only the new pick is kept in mPhotoList, so addImage appends just the latest
                    // selection to imgs.
                    mPhotoList.clear();
                    showSelectDialog(imgs.size());
                } else {
                    Toast.makeText(UpgradeShopActivity.this, "最多上传两张", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_left:
                // The back image closes the screen without saving anything.
                finish();
                break;
            case R.id.add_img_bt2:
                onclickType = 2;
                if (imgsTwo.size() < 2) {
                    mPhotoList2.clear();
                    showSelectDialog(imgsTwo.size());
                } else {
                    Toast.makeText(UpgradeShopActivity.this, "最多上传两张", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_confirm:
                // An upload run is already in progress while the spinner is shown.
                if (foldingCircles_progress.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Paths are gathered before the checks. Group one needs at least one photo and
                // group two exactly two, since add stops at two.
                bigStrs.clear();
                bigStrs.addAll(imgs);
                bigStrs.addAll(imgsTwo);
                if (imgs.size() == 0) {
                    Toast.makeText(UpgradeShopActivity.this, "请添加营业执照和猫舍CKU/CFA证书", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imgsTwo.size() < 2) {
                    Toast.makeText(UpgradeShopActivity.this, "宠物居住环境/店铺门头照片必须上传两张", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The visible spinner doubles as the lock checked above; the upload chain's
                // failure paths and the submit reply hide it again.
                foldingCircles_progress.setVisibility(View.VISIBLE);
                sendQiNiuImag();

                break;
        }
    }

    /**
     * 弹出dialog
     */

    //添加图片
    private void showSelectDialog(int size) {
        // The picker config and the bottom choice dialog are built afresh on each call because the
        // cap depends on size. For example, with one photo already in the group, taskSize is 2 - 1
        // = 1, so the gallery allows one more pick.
        ThemeConfig theme = ThemeConfig.DEFAULT;
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        UILImageLoader imageLoader = new UILImageLoader();
        int taskSize = MAX_IMAGE_SIZE - size;
        builder.setMutiSelectMaxSize(taskSize);
        builder.setEnableCamera(true);
        builder.setEnablePreview(true);
        final FunctionConfig functionConfig = builder.build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(true)
                .build();
        // GalleryFinal is re-initialised with this config so the camera or gallery opened below
        // uses the current cap.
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
                isCam = false;
                dialog.dismiss();
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCam = false;
                // The gallery result arrives in mOnHanlderResultCallback, which also dismisses the
                // dialog.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera opens only when all three permissions are granted and external
                // storage is mounted; on a denial nothing happens and the dialog stays open.
                RxPermissions.getInstance(UpgradeShopActivity.this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        // Records that this pick came from the camera, which
                                        // addImage checks.
                                        isCam = true;
                                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(UpgradeShopActivity.this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
            }
        });

        // Places the dialog half the screen height down and slides it in like an input method. Its
        // width is set to the full screen width only after show, on the window's current
        // attributes.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        int height = d.getHeight(); //获取屏幕高度
        layoutParams.x = 0;
        layoutParams.y = height / 2;
        dialog.onWindowAttributesChanged(layoutParams);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        int width = d.getWidth() * 1; //宽度设置为屏幕宽度
        p.width = width;
        dialog.getWindow().setAttributes(p);

    }


    /**
     * Appends the paths from a picker result to the group's display list. If the result holds two
     * or more photos and the pick was from the camera, the first path in imgs is removed before
     * appending. Both adapters are notified because the list passed in may belong to either group.
     */
    private void addImage(List<PhotoInfo> mPhotoList, List<String> imgs) {
        if (mPhotoList.size() >= 2) {
            if (isCam) {
                imgs.remove(0);
            }
        }

        for (int i = 0; i < mPhotoList.size(); i++) {
            String photoPath = mPhotoList.get(i).getPhotoPath();
            imgs.add(photoPath);
        }
        upgradeShopImageListAdapter.notifyDataSetChanged();
        upgradeShopImageListAdapter2.notifyDataSetChanged();

    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            Log.i("xym", resultList.size() + "&&&&&&");
            try {
                if (resultList != null) {

                    // onclickType, set by the last add tap, chooses which group receives the
                    // result.
                    if (onclickType == 1) {
                        mPhotoList.addAll(resultList);
                        addImage(mPhotoList, imgs);
                    } else {
                        mPhotoList2.addAll(resultList);
                        addImage(mPhotoList2, imgsTwo);
                    }
                }
                // The choice dialog is dismissed whether or not adding succeeds, since any
                // exception is caught below.
                dialog.dismiss();
            } catch (Exception e) {
                dialog.dismiss();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's error text and closes the dialog; both groups' lists stay
            // unchanged.
            Toast.makeText(UpgradeShopActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    };

    //添加图片加删除监听
    private UpgradeShopImageListAdapter.MyClickListener mListener = new UpgradeShopImageListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            // Only taps on the delete control act. The path at that position leaves imgs, and one
            // entry is trimmed from mPhotoList: the only one if it holds one, the second if it
            // holds two.
            if (v.getId() == R.id.del) {
                imgs.remove(position);
                if (mPhotoList.size() == 1) {
                    mPhotoList.remove(0);
                } else if (mPhotoList.size() == 2) {
                    mPhotoList.remove(1);
                }
                // grid1 gets a fresh adapter over the same imgs list rather than a notify; the
                // field is reassigned so later notifies reach the attached adapter.
                upgradeShopImageListAdapter = new UpgradeShopImageListAdapter(UpgradeShopActivity.this, imgs, mListener);
                grid1.setAdapter(upgradeShopImageListAdapter);
            }
        }
    };

    private UpgradeShopImageListAdapter.MyClickListener mListener2 = new UpgradeShopImageListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            // Same trimming as for group one, but the existing grid2 adapter is only notified.
            if (v.getId() == R.id.del) {
                imgsTwo.remove(position);
                if (mPhotoList2.size() == 1) {
                    mPhotoList2.remove(0);
                } else if (mPhotoList2.size() == 2) {
                    mPhotoList2.remove(1);
                }
                upgradeShopImageListAdapter2.notifyDataSetChanged();

            }
        }
    };


    //检查该用户是否升级商家
    private void checkStatus() {
        // Sends the shop id read from preferences to the status endpoint; the reply shapes the
        // whole screen.
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        NewMasterInfoBean.DataBean shopInfo = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        String shop_id = shopInfo.getShopInfo().getSDSIID();
        params.addBodyParameter("shop_id", shop_id);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shopapp.example/beta//Home/shop_update_check", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym", "升级商家前的信息：：：" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // update value "1" leaves the form empty and editable with type "1". Values
                    // "2" and "3" load the submitted images read-only with confirm hidden; "2"
                    // also shows the under-review text. Value "4" loads them with the add buttons
                    // visible, type "2" and the rejection reason. Any other value changes nothing.
                    if (("success").equals(jsonObject.getString("code"))) {
                        UpdateShopStatusBean updateShopStatusBean = new Gson().fromJson(result, UpdateShopStatusBean.class);
                        if (updateShopStatusBean.getData().getUpdate().equals("1")) {

                            type = "1";
                            isOpenBig(false);

                        } else if (updateShopStatusBean.getData().getUpdate().equals("2")) {//审核中
                            List<String> images = updateShopStatusBean.getData().getImages();
                            setshz(images, View.GONE);
                            isOpenBig(true);
                            btn_confirm.setVisibility(View.GONE);
                            reason.setText("审核中");

                        } else if (updateShopStatusBean.getData().getUpdate().equals("3")) {
                            List<String> images = updateShopStatusBean.getData().getImages();
                            setshz(images, View.GONE);
                            isOpenBig(true);
                            btn_confirm.setVisibility(View.GONE);

                        } else if (updateShopStatusBean.getData().getUpdate().equals("4")) {//未通过
                            type = "2";
                            List<String> images = updateShopStatusBean.getData().getImages();
                            setshz(images, View.VISIBLE);
                            isOpenBig(false);
                            reason.setText("不通过，原因：" + updateShopStatusBean.getData().getUpdate_reason());//申请不通过原因

                        }
                    } else {
                        // A non-success code hides confirm so nothing can be submitted; parse
                        // errors are only logged and leave the form as it is.
                        Toast.makeText(UpgradeShopActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        btn_confirm.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed status request shows the message and closes the screen.
                Toast.makeText(UpgradeShopActivity.this, s, Toast.LENGTH_SHORT).show();
                finish();
            }


        });


    }

    /**
     * Splits the server's image list into the two groups, appending without clearing. The last two
     * entries always go to group two. With four entries the first two go to group one; otherwise
     * only the third from the end does. For [a,b,c] this gives imgs [a] and imgsTwo [b,c]; for
     * [a,b,c,d] it gives imgs [a,b] and imgsTwo [c,d]. With fewer than three entries a get throws,
     * which checkStatus's catch absorbs.
     */
    private void setshz(List<String> images, int visible) {
        add_img_bt1.setVisibility(visible);
        add_img_bt2.setVisibility(visible);
        grid1.setNumColumns(2);
        grid2.setNumColumns(2);
        imgsTwo.add(images.get(images.size() - 2));
        imgsTwo.add(images.get(images.size() - 1));
        if (images.size() == 4) {
            imgs.add(images.get(images.size() - 4));
            imgs.add(images.get(images.size() - 3));
        } else {
            imgs.add(images.get(images.size() - 3));
        }

    }

    /**
     * Passes the flag to both adapters and redraws them; checkStatus passes true only for statuses
     * "2" and "3".
     */
    private void isOpenBig(boolean isBigImg) {
        upgradeShopImageListAdapter.setIsBigImg(isBigImg);
        upgradeShopImageListAdapter2.setIsBigImg(isBigImg);
        upgradeShopImageListAdapter.notifyDataSetChanged();
        upgradeShopImageListAdapter2.notifyDataSetChanged();
    }

    //提交
    private void submit(String type) {

        // Posts the shop id, the type from checkStatus and the comma-joined images string built by
        // the upload chain.
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        NewMasterInfoBean.DataBean shopInfo = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        String shop_id = shopInfo.getShopInfo().getSDSIID();
        params.addBodyParameter("shop_id", shop_id);
        params.addBodyParameter("type", type);
        params.addBodyParameter("images", images);
        Log.i("xym", "提交的参数" + shop_id + "___" + type + "____" + images);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shopapp.example/beta//Home/shop_update_submit", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym", "升级商家提交结果：：：" + result);
                // The spinner is hidden on every reply before parsing, so confirm can be pressed
                // again after a non-success code.
                foldingCircles_progress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");

                    // On success the server's message is shown and the screen closes; any other
                    // code keeps the screen open with a generic message.
                    if (code.equals("success")) {
                        Toast.makeText(UpgradeShopActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(UpgradeShopActivity.this, "申请资料不符合", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(UpgradeShopActivity.this, s, Toast.LENGTH_SHORT).show();
                foldingCircles_progress.setVisibility(View.GONE);
            }


        });
    }


    private void sendQiNiuImag() {

        // First step after confirm: posts the stored user id to get an upload token, then starts
        // the upload chain with it.
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String userId = user.getUser_id();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        NewQiNiuTokenBean newQiNiuTokenBean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        String qiniutoken = newQiNiuTokenBean.getData().getToken();
                        // Cleared so keys from any earlier run are not carried into this one.
                        images = "";
                        //大图
                        if (bigStrs.size() > 0) {
                            // Restarting at -1 makes the chain's first increment pick bigStrs[0];
                            // after confirm's checks bigStrs holds at least three paths.
                            datailNum = -1;
                            getDatailImage(qiniutoken);

                        }

                    } else {
                        foldingCircles_progress.setVisibility(View.GONE);
                        Toast.makeText(UpgradeShopActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    foldingCircles_progress.setVisibility(View.GONE);
                    Toast.makeText(UpgradeShopActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                foldingCircles_progress.setVisibility(View.GONE);
                Toast.makeText(UpgradeShopActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }


    //大图上传七牛
    private void getDatailImage(final String qiniutoken) {
        // Handles one path per call, then calls itself again, directly or from the upload
        // callback, so uploads run one after another in bigStrs order. Before the last index each
        // key is followed by a comma, the last key has none, and once the index passes the end
        // submit runs. With three paths, indexes 0 and 1 give "k0,k1,", index 2 gives "k0,k1,k2",
        // and index 3 submits.
        datailNum = datailNum + 1;
        if (datailNum < bigStrs.size() - 1) {
            String path = bigStrs.get(datailNum);
            // A path containing "iauth" is not uploaded; instead, the part of the path from index
            // 23 to six characters before its end is added as its key.
            if (path.contains("iauth")) {
                String suffix = path.substring(23, path.length() - 6);
                images = images + suffix + ",";
                getDatailImage(qiniutoken);
            } else {
                // The path returned by ImgCompressUtils.compressImg is what gets uploaded with the
                // token, and the key from the storage response is appended.
                String path1 = ImgCompressUtils.compressImg(path, 800, 800,80);
                uploadManager.put(path1, null, qiniutoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                String suffix = response.getString("key");
                                images = images + suffix + ",";

                                getDatailImage(qiniutoken);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A failed upload ends the chain here: nothing is submitted, and the
                            // spinner is hidden so confirm works again.
                            foldingCircles_progress.setVisibility(View.GONE);
                            Toast.makeText(UpgradeShopActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, null);
            }
        } else if (datailNum == bigStrs.size() - 1) {
            // Last path: handled the same way but with no trailing comma, so the string ends
            // without an empty entry.
            String path = bigStrs.get(datailNum);
            if (path.contains("iauth")) {
                String suffix = path.substring(23, path.length() - 6);
                images = images + suffix;
                getDatailImage(qiniutoken);
            } else {
                String path1 = ImgCompressUtils.compressImg(path, 800, 800,80);
                uploadManager.put(path1, null, qiniutoken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            try {
                                String suffix = response.getString("key");
                                images = images + suffix;
                                getDatailImage(qiniutoken);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            foldingCircles_progress.setVisibility(View.GONE);
                            Toast.makeText(UpgradeShopActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, null);
            }
        } else {
            // The index is past the last path, so every key has been collected and the application
            // is submitted with the type from checkStatus.
            submit(type);
        }
    }
}
