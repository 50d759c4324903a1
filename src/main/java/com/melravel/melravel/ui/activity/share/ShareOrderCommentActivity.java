/*
 * Lets a user rate the other side of a shared order with three star ratings, checkbox tags,
 * written text and at least one photo. On start it loads the counterpart's picture and name, and
 * from the same response learns the shop id needed for submission. Pressing the title bar's right
 * text collects the checked tags from the visible tag panel and validates the input. It then runs
 * one chain: fetch an upload token, upload each compressed photo in turn while collecting the
 * returned keys, and post the comment with those keys. Photos are picked through a bottom dialog
 * and GalleryFinal, and mPhotoList and newImages are kept index-aligned.
 */
package com.melravel.melravel.ui.activity.share;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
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
import com.melravel.melravel.bean.ShareOrderDetailBean;
import com.melravel.melravel.bean.StoreShareOrderInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.NewSubmitManyPhotoActivity;
import com.melravel.melravel.ui.adapter.NewCommentImageListAdapter;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.UILImageLoader;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 晒单点击评论之后的评论页面
 **/
public class ShareOrderCommentActivity extends BaseActivity {
    /**
     * Endpoint that issues the token used by the storage uploads in getDatailImage. It is posted
     * the current user id.
     */
    private String QiNiuTOKEN = "https://api.shop.example/beta//Common/getQiniuToken";
    /**
     * Keys of the uploaded photos joined by commas, for example "a,b,c" for three photos. It is
     * reset to empty before each upload run and sent as the images field.
     */
    private String image2Key = "";
    private int datailNum = -1;//当前上传的图片序号
    private String shop_id, orders_id;
    /**
     * Every photo picked so far, in display order. Index i here matches index i in newImages, and
     * deletion relies on that to remove the same photo from both lists.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    /**
     * Request codes handed to GalleryFinal for camera and gallery picks. The shared result
     * callback does not read them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.logo)
    CircleImageView logo;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.content)
    EditText content;
    @Bind(R.id.chongPicture)
    MyGridView chongPicture;
    @Bind(R.id.user_tag_ll)
    LinearLayout user_tag_ll;
    @Bind(R.id.store_tag_ll)
    LinearLayout store_tag_ll;
    @Bind(R.id.tag_txt_one)
    TextView tag_txt_one;
    @Bind(R.id.ratingBar_one)
    XLHRatingBar ratingBar_one;
    @Bind(R.id.level_one)
    TextView level_one;
    @Bind(R.id.tag_txt_two)
    TextView tag_txt_two;
    @Bind(R.id.ratingBar_two)
    XLHRatingBar ratingBar_two;
    @Bind(R.id.level_two)
    TextView level_two;
    @Bind(R.id.tag_txt_three)
    TextView tag_txt_three;
    @Bind(R.id.ratingBar_three)
    XLHRatingBar ratingBar_three;
    @Bind(R.id.level_three)
    TextView level_three;
    /**
     * Intent extra that chooses the mode. "1" rates the shop and shows the store tag panel; any
     * other value rates the buyer. It must be present, because initView and requestUserData call
     * equals on it.
     */
    private String type;
    private NewCommentImageListAdapter newCommentImageListAdapter;
    private UploadManager uploadManager;
    /**
     * Progress dialog for the upload-and-submit chain. It is created fresh in sendQiNiuImag, so it
     * is null before the first submit attempt.
     */
    private SubmitUtil submit;
    /**
     * Local file paths of the chosen photos. addImage rebuilds this list from mPhotoList, and both
     * the grid adapter and the uploader read it.
     */
    private ArrayList<String> newImages = new ArrayList<>();
    /**
     * Upper limit on photos. It is also copied into NewSubmitManyPhotoActivity's static field, so
     * this value changes that screen's limit as well.
     */
    private int MAX_IMAGE_SIZE = 5;
    /**
     * Picker dialog, kept in a field so the GalleryFinal callback can dismiss it after the picker
     * returns.
     */
    private Dialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_store;
    }
    
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        // The static field is shared across the app, so this write replaces whatever limit another
        // screen set earlier.
        NewSubmitManyPhotoActivity.MAX_IMAGE_SIZE = MAX_IMAGE_SIZE;
        uploadManager = new UploadManager();
        type = getIntent().getStringExtra("type");
        orders_id = getIntent().getStringExtra("orders_id");
        // The request starts before the listeners are wired. Its response arrives later and fills
        // in logo, name and shop_id.
        requestUserData(type);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only mode "1" relabels the three rating rows and swaps the tag panels. The other mode
        // keeps the layout's own labels and panel visibility.
        if (type.equals("1")) {
            mytitlebar.getTextMid().setText("评价宠物主人");
            tag_txt_one.setText("服务态度：");
            tag_txt_two.setText("共享价格：");
            tag_txt_three.setText("宠物品质：");
            user_tag_ll.setVisibility(View.GONE);
            store_tag_ll.setVisibility(View.VISIBLE);
            mytitlebar.getTextRight2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tags must be gathered from the panel the user sees before validation runs,
                    // because validateAndSubmitComment reads the tags field that getTags fills.
                    getTags(store_tag_ll);
                    validateAndSubmitComment();

                }
            });
        } else {
            mytitlebar.getTextRight2().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getTags(user_tag_ll);
                    validateAndSubmitComment();

                }
            });
        }
        // Each bar drives its own label. For example, moving bar two to 4 stars writes the text
        // for 4 into level_two.
        setLisenter(ratingBar_one, level_one);
        setLisenter(ratingBar_two, level_two);
        setLisenter(ratingBar_three, level_three);

    }

    private void setLisenter(XLHRatingBar ratingBar, final TextView level) {
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int i) {
                level.setText(getLevelText(i));
            }
        });
    }
    /**
     * Checks run in a fixed order and stop at the first failure with a toast: tags, all three
     * ratings, non-empty text, at least one photo. Only when all pass does the token request and
     * upload chain start.
     */
    private void validateAndSubmitComment(){
        if (tags.equals("")) {
            Toast.makeText(ShareOrderCommentActivity.this, "选择评价标签", Toast.LENGTH_SHORT).show();
            return;
        }
        // A count of 0 means the bar was never touched, so every bar needs at least one star.
        if (ratingBar_one.getCountSelected() == 0 || ratingBar_two.getCountSelected() == 0 || ratingBar_three.getCountSelected() == 0 ){
            Toast.makeText(ShareOrderCommentActivity.this, "还有评分项未选", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(this, "请填写评价内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (newImages.size() == 0) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }
        sendQiNiuImag();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The grid starts with an adapter over the still-empty newImages list. This adapter is not
        // stored in newCommentImageListAdapter; that field is set only once addImage runs.
        NewCommentImageListAdapter adapter = new NewCommentImageListAdapter(ShareOrderCommentActivity.this, newImages, mListener);
        chongPicture.setAdapter(adapter);
        // Tapping any cell, including an existing photo, opens the picker dialog.
        chongPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemsView, int position, long id) {
                showSelectDialog();
            }
        });
    }

    private String tags = "";

    /**
     * 获取选择的标签，最后传给服务器
     **/
    private void getTags(LinearLayout layout_tag) {
        // Reset first, so a second press does not append to the tags from an earlier press.
        tags = "";
        // Expects each child of the panel to be a LinearLayout row holding only CheckBoxes. Any
        // other child type fails the cast.
        for (int i = 0; i < layout_tag.getChildCount(); i++) {
            LinearLayout tagRow = (LinearLayout) layout_tag.getChildAt(i);
            for (int j = 0; j < tagRow.getChildCount(); j++) {
                CheckBox checkBox = (CheckBox) tagRow.getChildAt(j);
                if (checkBox.isChecked()) {
                    tags = tags + checkBox.getText().toString() + ",";
                }
            }
        }
        // Drops the trailing separator: checked A and B give "A,B," which becomes "A,B". With
        // nothing checked, tags stays empty and validation rejects it.
        if (!"".equals(tags)) {
            tags = tags.substring(0, tags.length() - 1);
        }
    }


    /**
     * Fetches the counterpart shown at the top of the screen. Mode "1" posts the order id and
     * shows the shop's image and name. The other mode posts the stored shop's id with the order id
     * and shows the buyer's avatar and nickname.
     */
    private void requestUserData(final String type) {
        final HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        String url = "";
        if (type.equals("1")) {
            url = "https://api.shop.example/beta//share/ordersInfo";
            params.addBodyParameter("id", orders_id);
        } else {
            url = "https://api.shop.example/beta//Shops/shareOrdersInfo";
            // Requires the shop info saved under SHOPINFO in preferences; its shop id is sent as
            // shop_id.
            NewMasterInfoBean.DataBean masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
            params.addBodyParameter("shop_id", masterInfoBean.getShopInfo().getSDSIID());
            params.addBodyParameter("orders_id", orders_id);
        }

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym", result);
                try {
                    if (type.equals("1")) {
                        ShareOrderDetailBean bean = new Gson().fromJson(result, ShareOrderDetailBean.class);
                        if ("success".equals(bean.getCode())) {
                            ShareOrderDetailBean.DataBean dataBean = bean.getData();
                            shop_id = dataBean.getShop_id();
                            // The image loads only when its URL is neither empty nor null.
                            // Otherwise logo keeps its layout default.
                            if (!"".equals(dataBean.getShop_info().getShop_image()) && dataBean.getShop_info().getShop_image() != null) {
                                Glide.with(ShareOrderCommentActivity.this).load(dataBean.getShop_info().getShop_image()).into(logo);
                            }
                            name.setText(dataBean.getShop_info().getShop_name());
                        } else {
                            Toast.makeText(ShareOrderCommentActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        StoreShareOrderInfoBean bean = new Gson().fromJson(result, StoreShareOrderInfoBean.class);
                        if ("success".equals(bean.getCode())) {
                            StoreShareOrderInfoBean.DataBean dataBean = bean.getData();
                            // shop_id is taken only from a successful response.
                            shop_id = dataBean.getShop_id();
                            if (!"".equals(dataBean.getBuyer_info().getAvatar()) && dataBean.getBuyer_info().getAvatar() != null) {
                                Glide.with(ShareOrderCommentActivity.this).load(dataBean.getBuyer_info().getAvatar()).into(logo);
                            }
                            name.setText(dataBean.getBuyer_info().getNickname());
                        } else {
                            Toast.makeText(ShareOrderCommentActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // A parse error or a missing nested object ends up here and is only logged.
                    // The header and shop_id stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(ShareOrderCommentActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提交评价
     */
    private void submit() {
        // Runs only as the last step of getDatailImage. By then user has been loaded in
        // sendQiNiuImag and image2Key holds the key of every uploaded photo.
        final HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shop_id);
        params.addBodyParameter("user_id", user.getUser_id());
        params.addBodyParameter("orders_id", orders_id);
        // The mode is shifted up by one for the server, so "1" is sent as "2". A type that is not
        // a number throws here.
        params.addBodyParameter("type", (Integer.parseInt(type) + 1) + "");
        params.addBodyParameter("tags", tags);
        params.addBodyParameter("comment", content.getText().toString());//内容
        // Bar one is sent as pet_star, bar two as user_star and bar three as dist_star, whatever
        // labels the rows show on screen.
        params.addBodyParameter("pet_star", String.valueOf(ratingBar_one.getCountSelected()));
        params.addBodyParameter("user_star", String.valueOf(ratingBar_two.getCountSelected()));
        params.addBodyParameter("dist_star", String.valueOf(ratingBar_three.getCountSelected()));
        params.addBodyParameter("images", image2Key);
        String url = "https://api.shop.example/beta//User/OrderGoods/RunComment2";

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym", "提交评价：：：" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On success the progress dialog closes and a PayEvents carrying "11" is
                    // posted on the default EventBus for its subscribers. The screen then
                    // finishes.
                    if (object.getString("code").equals("success")) {
                        Toast.makeText(ShareOrderCommentActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        submit.dissMiss();
                        EventBus.getDefault().post(new PayEvents("11"));
                        finish();
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ShareOrderCommentActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // An unparseable response, or one missing the code or msg keys, ends up here
                    // with a generic failure toast.
                    e.printStackTrace();
                    submit.dissMiss();
                    Toast.makeText(ShareOrderCommentActivity.this, "评价提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(ShareOrderCommentActivity.this, s, Toast.LENGTH_SHORT).show();
                submit.dissMiss();
            }
        });

    }

    /**
     * Starts the upload chain: shows the progress dialog, loads the stored user and asks the
     * server for an upload token for that user.
     */
    private void sendQiNiuImag() {
        submit = new SubmitUtil(this);
        submit.showDialog();
        final HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // Stored in the field so submit can send the same user id later.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("user_id", user.getUser_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                String token = "";
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("success")) {
                        // The response is parsed twice: once as a JSONObject to check code, then
                        // through Gson into the token bean.
                        NewQiNiuTokenBean tokenBean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        token = tokenBean.getData().getToken();
                        // Clearing image2Key and setting datailNum to -1 makes a retry start again
                        // from photo 0, with no keys left over from an earlier attempt.
                        image2Key = "";
                        if (newImages.size() > 0) {
                            datailNum = -1;
                            getDatailImage(token);
                        }
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ShareOrderCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    submit.dissMiss();
                    Toast.makeText(ShareOrderCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                submit.dissMiss();
                Toast.makeText(ShareOrderCommentActivity.this, s, Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Uploads the photos one at a time. Each call advances datailNum and uploads that photo, and
     * the upload's completion handler calls this method again, so the next upload starts only
     * after the previous one succeeds. Trace with three photos: indexes 0 and 1 append "k0," and
     * "k1,", and index 2, the last, appends "k2" with no comma. The fourth call sees index 3 and
     * calls submit with "k0,k1,k2".
     */
    private void getDatailImage(final String qiniuToken) {
        datailNum++;
        if (datailNum < newImages.size() - 1) {
            // The photo is passed through ImgCompressUtils.compressImg, and the returned path, not
            // the original, is what gets uploaded.
            String path = ImgCompressUtils.compressImg(newImages.get(datailNum), 800, 800, 80);

            // A null key leaves the choice of key to the storage side. The key returned in the
            // response is the one recorded.
            uploadManager.put(path, null, qiniuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String key1 = response.getString("key");
                            image2Key = image2Key + key1 + ",";
                            getDatailImage(qiniuToken);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed upload closes the progress dialog and ends the chain. Later
                        // photos are not uploaded and submit is not called.
                        submit.dissMiss();
                        Toast.makeText(ShareOrderCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, null);
        } else if (datailNum == newImages.size() - 1) {
            String path = ImgCompressUtils.compressImg(newImages.get(datailNum), 800, 800, 80);

            uploadManager.put(path, null, qiniuToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String key1 = response.getString("key");
                            image2Key = image2Key + key1;
                            getDatailImage(qiniuToken);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ShareOrderCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, null);

        } else {
            // Reached once datailNum passes the last index, after every upload in this run has
            // completed successfully.
            submit();
        }
    }

    /**
     * 调用相机
     **/
    private void showSelectDialog() {

        // GalleryFinal is configured again each time the dialog opens, so the selection limit
        // follows the current photo count.
        cn.finalteam.galleryfinal.ThemeConfig theme = cn.finalteam.galleryfinal.ThemeConfig.DEFAULT;
        //修改配置
        cn.finalteam.galleryfinal.FunctionConfig.Builder builder = new cn.finalteam.galleryfinal.FunctionConfig.Builder();
        UILImageLoader imageLoader = new UILImageLoader();
        //设置最大选择张数
        builder.setMutiSelectMaxSize(MAX_IMAGE_SIZE - mPhotoList.size());
        builder.setEnableCamera(true);
        builder.setEnablePreview(true);
        //构造配置
        final cn.finalteam.galleryfinal.FunctionConfig functionConfig = builder.build();
        cn.finalteam.galleryfinal.CoreConfig coreConfig = new cn.finalteam.galleryfinal.CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig).setNoAnimcation(true)//去掉动画
                .build();
        cn.finalteam.galleryfinal.GalleryFinal.init(coreConfig);


        View view = View.inflate(this, R.layout.dialog_photo_idcard, null);
        //获得id
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dissmiss1);
        // The new Dialog replaces the field, so the picker callback dismisses the one opened most
        // recently.
        dialog = new Dialog(this, R.style.dialog1);
        dialog.setContentView(view);


        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //选择已有的图片的
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cn.finalteam.galleryfinal.GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });
        //拍照的
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启拍照需要先拿到读取sd卡的权限和相机权限
                RxPermissions
                        .getInstance(ShareOrderCommentActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                // The camera opens only when the permissions are granted and
                                // external storage is mounted. A refusal leaves the dialog open
                                // with no message.
                                if (granted) {

                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        cn.finalteam.galleryfinal.GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(ShareOrderCommentActivity.this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();

                                    }
                                }
                            }
                        });
            }
        });

        //设置dialog在手机底部通过动画显示出来

        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置窗口位置
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager manager = getWindowManager();
        Display defaultDisplay = manager.getDefaultDisplay();
        int currentWidth = defaultDisplay.getWidth();
        int currentHeight = defaultDisplay.getHeight();
        lp.x = 0;
        // lp.x stays at 0 and lp.y is set to half the display height before the attributes are
        // applied to the dialog window.
        lp.y = currentHeight / 2;
        dialog.onWindowAttributesChanged(lp);
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置窗口弹出动画
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        //显示对话框
        dialog.show();
        // After show(), the shown window's attributes are read again and its width is set to the
        // full display width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = currentWidth;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Picked photos are appended to mPhotoList, so each pick adds to the earlier ones, and the
     * grid is rebuilt from the whole list. The dialog is closed whether or not that rebuild
     * succeeds.
     */
    private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {

            try {
                // A null result list adds nothing and only closes the dialog.
                if (resultList != null) {
                    mPhotoList.addAll(resultList);
                    addImage(mPhotoList);
                }
                dialog.dismiss();
            } catch (Exception e) {
                dialog.dismiss();
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ShareOrderCommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    };

    /**
     * 添加图片到view中
     * @param resultList
     */
    private void addImage(List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {

        // Rebuilds newImages from scratch in the order of resultList, which keeps it index-aligned
        // with mPhotoList.
        newImages.clear();
        for (int i = 0; i < resultList.size(); i++) {
            cn.finalteam.galleryfinal.model.PhotoInfo photoInfo = resultList.get(i);
            newImages.add(photoInfo.getPhotoPath());
        }
        // A new adapter is created and stored in the field. This stored instance is the one
        // mListener notifies after a delete.
        newCommentImageListAdapter = new NewCommentImageListAdapter(ShareOrderCommentActivity.this, newImages, mListener);
        chongPicture.setAdapter(newCommentImageListAdapter);


    }

    private NewCommentImageListAdapter.MyClickListener mListener = new NewCommentImageListAdapter.MyClickListener() {

        @Override
        public void myOnClick(int position, View v) {
            // Only clicks on the delete icon act. Removing the same position from both lists keeps
            // them aligned; for example, deleting position 1 of three photos leaves two photos in
            // each list.
            if (v.getId()==R.id.iv_delete){
                newImages.remove(position);
                mPhotoList.remove(position);
                newCommentImageListAdapter.notifyDataSetChanged();
            }
        }

    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls all the bound view fields through the binder.
        ButterKnife.unbind(this);
    }
    /**等级对应文本*/
    private String getLevelText(int level){
        // Maps 1 to 5 stars to a text running from worst to best. Any other count, such as 0,
        // gives an empty string.
        switch (level){
            case 1:
                return "非常差";
            case 2:
                return "差";
            case 3:
                return "一般";
            case 4:
                return "好";
            case 5:
                return "非常棒";
            default:
                return "";
        }
    }
}
