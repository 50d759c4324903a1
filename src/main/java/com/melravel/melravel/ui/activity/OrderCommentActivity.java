/*
 * Lets the user rate and review an order: three star ratings, a text and one to three photos,
 * after which the photos go to Qiniu one at a time and the returned keys are posted with the
 * review. The intent extra Tag picks the header source: "pet" fills it from intent extras, and any
 * other value fetches service-order details from the server into data. Photos are picked through a
 * bottom dialog that opens GalleryFinal for camera or gallery; its callback appends to mPhotoList,
 * and addImage rebuilds the thumbnail row and newImages. Publishing runs onClick, then
 * sendQiNiuImag, then getDatailImage repeatedly, then submit, sharing user, comment, star counts,
 * datailNum and image2Key as fields.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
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

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.ServerOrederDetailBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.ui.myevents.OrderDetailEvent;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.MyTextView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UILImageLoader;
import com.melravel.melravel.util.UIUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 订单评论
 */
public class OrderCommentActivity extends BaseActivity{
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;

    /**
     * Order id from the intent; it is sent both when loading service details and when posting the
     * review.
     */
    private String orders_id;
    /**
     * Shop id from the intent extra sid, sent as shop_id with the review.
     */
    private String sid;
    @Bind(R.id.et_editText)
    EditText etEditText;
    @Bind(R.id.lv_photo)
    LinearLayout lvPhoto;
    @Bind(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @Bind(R.id.ll_addiamge)
    LinearLayout llAddiamge;

    /**
     * Both request codes go to GalleryFinal, and the shared result callback handles either one the
     * same way.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Photos picked so far, kept at three or fewer by hiding the add button and by the selection
     * limit set in showSelectDialog; the thumbnail delete buttons remove entries by index.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    /**
     * Paths of mPhotoList in the same order, rebuilt by addImage; these are the files uploaded and
     * the list the preview screen receives.
     */
    private ArrayList<String> newImages=new ArrayList<>();
    @Bind(R.id.tv_fabiaopinglun)
    TextView tvFabiaopinglun;
    private SubmitUtil submit;
    private UserInfo.User user;
    /**
     * showSelectDialog creates this dialog and the GalleryFinal callback dismisses it, so the
     * callback relies on showSelectDialog having run first.
     */
    public Dialog dialog;
    private UploadManager uploadManager;
    private String url;
    /**
     * Comma-joined upload keys; cleared before each upload run and sent as the images parameter.
     */
    private String image2Key = "";
    private String pid;//商品的id

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views through the generated binder's unbind.
        ButterKnife.unbind(this);

    }

    @Override
    protected void initView() {
        super.initView();
        // Views are bound here, before the title bar, the rating bars and img_more below are used.
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        UIUtils.setImmerseLayout(OrderCommentActivity.this, mytitlebar.getBg(), true);
        submit = new SubmitUtil(this);
        orders_id = getIntent().getStringExtra("orders_id");//获取上一页传过来的订单id
        Tag =  getIntent().getStringExtra("Tag");//获取上一页传过来的Tag标示 判断是 服务还是 宠物 评价

        // Product id, needed only to open the product detail page for pet orders.
        pid = getIntent().getStringExtra("pid");

        //退出
        mytitlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCommentActivity.this.finish();
            }
        });

        //ratingBar的点击事件
        setLisenter(ratingBar,tvShowRating);
        setLisenter(ratingBar2,tvShowRating2);
        setLisenter(ratingBar3,tvShowRating3);

        // The more arrow opens the item's detail page: the product by pid for pet orders, or the
        // group purchase by data's ODGoID for service orders once details have loaded; until then
        // data is null and the tap does nothing.
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("pet".equals(Tag)){
                    Intent intent = new Intent(OrderCommentActivity.this,ProductDetailActivity.class);
                    intent.putExtra("pid",pid);
                    intent.putExtra("TAG","");
                    startActivity(intent);
                }else if("service".equals(Tag) && data != null){
                    Intent intent = new Intent(OrderCommentActivity.this, GrouppurchasedetailspageActivity.class);
                    intent.putExtra("fid", data.getODGoID());
                    startActivity(intent);
                }
            }
        });

        order = getIntent().getStringExtra("order");
         sid = getIntent().getStringExtra("sid");
        fid = getIntent().getStringExtra("fid");


    }

    private String fid;
    @Override
    protected void loadData() {
        super.loadData();

        // Tag decides both the url field and how the header is filled; any value other than "pet",
        // null included, takes the service path.
        if ("pet".equals(Tag)){
            url  = "https://api.shop.example/beta//User/OrderGoods/RunComment";
            refreshPetUi();
        }else{
            url  = "https://api.shop.example/beta//User/OrderServe/RunComment";//评论url
            getDataFromServer();
        }


    }

    /**
     * 设置点击事件
     * @param ratingBar
     * @param tvShowRating
     */
    private void setLisenter(final XLHRatingBar ratingBar, final TextView tvShowRating) {
        // Each bar updates only the label passed in with it, so the three bar and label pairs stay
        // independent.
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int i) {
                // For example, choosing 4 stars shows the text for case 4 of getLevelText; a count
                // outside 1 to 5 clears the label.
                tvShowRating.setText(getLevelText(i));
            }
        });

    }

    /**
     * 刷新数据
     */
    private void refreshPetUi() {

        image = getIntent().getStringExtra("image");//获取图片地址
        price = getIntent().getStringExtra("price");//获取价格
        title = getIntent().getStringExtra("title");//获取标题
        // The cover URI is parsed only for a non-null, non-empty image, so a missing extra leaves
        // the cover as laid out.
        if (image != null && !"".equals(image)){
            img_cover.setImageURI(Uri.parse(image));
        }
        tv_title.setText(title);
        tv_price.setText(price);
        // The pet path has no second price to show, so the discount field is blanked.
        tv_discountprice.setText("");

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_comments;
    }

    /**
     * Rebuilds the thumbnail row from photoList on every call instead of appending. It clears
     * newImages first so that index i there matches index i in photoList, which the delete and
     * preview listeners depend on.
     */
    private void addImage(List<PhotoInfo> photoList) {
        llAddiamge.removeAllViews();
        newImages.clear();
        // The hint is changed here only when the list is non-empty, and then it is hidden.
        if (photoList.size()>0){
            hint_text.setVisibility(View.GONE);
        }
        for (int i = 0; i < photoList.size(); i++) {
            View inflate = View.inflate(this, R.layout.adapter_photo_list_item, null);
            final ImageView iv_photo = (ImageView) inflate.findViewById(R.id.iv_photo);
            ImageView tv_delete = (ImageView) inflate.findViewById(R.id.tv_delete);
            DisplayImageOptions options;
            options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.ic_gf_default_photo)//配置图片加载及显示选项
                    .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                    .showImageOnLoading(R.drawable.ic_gf_default_photo)
                    .build();

            llAddiamge.addView(inflate);
            PhotoInfo photoInfo = photoList.get(i);

            ImageLoader.getInstance().displayImage("file:/" + photoInfo.getPhotoPath(), iv_photo, options);
            Log.d("------------", photoInfo.getPhotoPath());

            newImages.add(photoInfo.getPhotoPath());
            // Each listener captures its own position; a delete rebuilds the whole row, so
            // positions are reassigned before the next tap.
            final int finalI = i;
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // For example, with three photos, deleting position 1 leaves two, the row
                        // is redrawn with positions 0 and 1, and the add button returns because 2
                        // is under 3.
                        mPhotoList.remove(finalI);
                        addImage(mPhotoList);
                        if (3 > mPhotoList.size()) {
                            ivAddPhoto.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview screen receives the tapped position together with the full path
                    // list.
                    Intent intent=new Intent(OrderCommentActivity.this,PhotoAdapterActivity.class);
                    intent.putExtra("id",finalI);
                    intent.putExtra("data",newImages);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * One callback serves both the camera and the gallery requests.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                try {
                    if (resultList != null) {
                        // Results are appended rather than replacing the list, so photos from
                        // earlier rounds are kept; showSelectDialog limits each round to the slots
                        // still free.
                        mPhotoList.addAll(resultList);
                        // At three or more photos the add button is hidden, so no further
                        // selection round can start.
                        if (3 <= mPhotoList.size()) {
                            ivAddPhoto.setVisibility(View.GONE);
                        }
                        addImage(mPhotoList);
                    }
                    // The chooser is dismissed on success, on a null result and when any of the
                    // updates above throws.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(OrderCommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    };

    @OnClick({R.id.iv_add_photo, R.id.tv_fabiaopinglun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo:
                showSelectDialog();
                break;
            case R.id.tv_fabiaopinglun:
                // The counts go into fields because submit reads them later, after every upload
                // has completed.
                numStars = ratingBar.getCountSelected();//获取宠物分数
                numStars1 = ratingBar2.getCountSelected();//获取用户分数
                numStars2 = ratingBar3.getCountSelected();//获取配送分数

                 comment = etEditText.getText().toString().trim();//获取编辑的文本

                // Each bar needs at least one star: ratings of 5, 0 and 4, for example, stop here
                // with a toast and nothing is sent.
                if (numStars == 0 || numStars1 == 0 || numStars2 == 0) {
                    Toast.makeText(this, "最低1星哟", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Text made only of spaces trims to an empty string and is rejected as well.
                if(comment == null || "".equals(comment)){
                    Toast.makeText(this, "您还没有输入内容哟", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A review needs at least one photo; without one nothing is uploaded or posted.
                if(newImages.size()>0){
                    sendQiNiuImag();
                }else{
                    ToastMsg.getCorToast(OrderCommentActivity.this,"请至少上传一张图片");
                }
                 break;
        }
    }

    public void showSelectDialog() {

        ThemeConfig theme = ThemeConfig.DEFAULT;

        //配置功能
        FunctionConfig.Builder fc = new FunctionConfig.Builder();
        //配置图片加载
        UILImageLoader imageloader = new UILImageLoader();
//最多选择3张图片
        fc.setMutiSelectMaxSize(3-mPhotoList.size());
//打开拍照
        fc.setEnableCamera(true);
//打开拍照后，预览功能
        fc.setEnablePreview(true);

        // Built once and shared by the gallery and camera buttons. Its multi-select limit is the
        // room left: with one photo already chosen, 3 - 1 = 2 more can be picked.
        final FunctionConfig functionList = fc.build();

        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionList)
                .setNoAnimcation(true)
                .build();
        // GalleryFinal is initialised again on each opening so the newly computed limit takes
        // effect.
        GalleryFinal.init(coreConfig);
        View inflate = View.inflate(this, R.layout.dialog_photo_idcard, null);
        TextView tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView tv_select = (TextView) inflate.findViewById(R.id.tv_select);

        TextView tv_dissmiss = (TextView) inflate.findViewById(R.id.tv_dissmiss1);//获取点击消失的布局
        // The new dialog replaces the one in the field, which is the one the result callback later
        // dismisses.
        dialog = new Dialog(this, R.style.dialog1);
        dialog.setContentView(inflate);
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser closes as soon as the gallery opens.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionList, mOnHanlderResultCallback);
                dialog.dismiss();

            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera opens only when all three permissions are granted and external storage
                // is mounted. If a permission is refused, the chooser stays open and nothing is
                // shown.
                RxPermissions.getInstance(OrderCommentActivity.this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            String state = Environment.getExternalStorageState();
                            if (state.equals(Environment.MEDIA_MOUNTED)) {
                                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionList, mOnHanlderResultCallback);
                                dialog.dismiss();

                            } else {
                                Toast.makeText(OrderCommentActivity.this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        }
                    }
                });


            }
        });


        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        WindowManager m = this.getWindowManager();
        int width = m.getDefaultDisplay().getWidth();
        int height = m.getDefaultDisplay().getHeight();
        // The dialog's window is placed at x 0 and y half the screen height, and after show its
        // width is set to the full screen width.
        attributes.x = 0;
        attributes.y = height / 2;
        dialog.onWindowAttributesChanged(attributes);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        dialog.getWindow().setAttributes(params);

    }
	 String order;
    //七牛上传图片
    private void sendQiNiuImag() {

        // Each publish gets a fresh UploadManager and progress dialog; getDatailImage uploads
        // through this manager, and every failure path closes this dialog.
        uploadManager = new UploadManager();
        submit = new SubmitUtil(this);
        submit.showDialog();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // The user is kept in the field because submit later reads its id from there.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("user_id", user.getUser_id());//发布者编号
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//Common/getQiniuToken", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {

                String result = stringResponseInfo.result;
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    String code = jsonObject1.getString("code");
                    // Any code other than "success", or a body that is not JSON, closes the
                    // progress dialog with an upload-failed toast.
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewQiNiuTokenBean beans = gson.fromJson(stringResponseInfo.result, NewQiNiuTokenBean.class);
                        String token2 = beans.getData().getToken();
                        // The key list and the counter are reset so that publishing again after a
                        // failure starts from the first image with no keys.
                        image2Key ="";
                            if (newImages.size() > 0) {
                                datailNum = -1;
                                getDatailImage(token2);
                            }

                    }else{
                        submit.dissMiss();
                        Toast.makeText(OrderCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    submit.dissMiss();
                    Toast.makeText(OrderCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                submit.dissMiss();
                Toast.makeText(OrderCommentActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Index of the image being uploaded; -1 means none yet, and getDatailImage increments it
     * before use.
     */
    private int datailNum = -1;

    /**
     * 依次上传图片，全部上传完成后提交评论
     */
    private void getDatailImage(final String qiniutoken) {

        // Each call handles one index, and the next call is made only from that upload's
        // completion, so uploads run strictly one after another. With three images, indexes 0 and
        // 1 take the first branch and append "key,", index 2 equals size - 1 and appends its key
        // alone, and the call at 3 reaches submit, giving "k0,k1,k2".
        datailNum++;

        if (datailNum < newImages.size() - 1) {

            // The image is compressed with the arguments 800, 800 and 80, and the returned path is
            // the file that is uploaded.
            String s1 = ImgCompressUtils.compressImg(newImages.get(datailNum), 800, 800, 80);

            // The key argument is null; the key recorded is the one read from the response JSON.
            uploadManager.put(s1, null, qiniutoken, new UpCompletionHandler() {

                @Override
                public void complete(String s, com.qiniu.android.http.ResponseInfo responseInfo, JSONObject jsonObject) {

                    if (responseInfo.isOK()){
                        try {
                            String key = jsonObject.getString("key");
                            image2Key += key+",";
                            getDatailImage(qiniutoken);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else{
                        // A failed upload ends the chain: no later image is sent and submit is
                        // never reached.
                        submit.dissMiss();
                        Toast.makeText(OrderCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();

                    }
                }
            }, null);
        }else if(datailNum == (newImages.size() - 1)){

            // The last image is the only one whose key is appended without a trailing comma.
            String s2 = ImgCompressUtils.compressImg(newImages.get(datailNum), 800, 800, 80);
            uploadManager.put(s2, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String s, com.qiniu.android.http.ResponseInfo responseInfo, JSONObject jsonObject) {
                    if (responseInfo.isOK()){
                        try {
                            String key = jsonObject.getString("key");
                            image2Key += key;
                            getDatailImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }else{
                        submit.dissMiss();
                        Toast.makeText(OrderCommentActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }, null);

        }
        else {
            // Reached only after the last upload completes, when datailNum equals
            // newImages.size().
            submit();
        }
    }
    private String comment;
    /**
     * Set in onClick at publish time and read by submit once the uploads finish.
     */
    private int numStars, numStars1, numStars2;
    /**
     * Posts the review with the shop, user and order ids, the comment, the three star counts and
     * the key list. It reads user, which sendQiNiuImag sets, so it must run after that method.
     */
    private void submit() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", sid);//店铺编号
        params.addBodyParameter("user_id", user.getUser_id());
        params.addBodyParameter("orders_id", orders_id);
        // type and tags are sent as fixed values.
        params.addBodyParameter("type", "1");
        params.addBodyParameter("tags", "");
        params.addBodyParameter("comment", comment);//评价的文本
        params.addBodyParameter("pet_star", numStars + "");//宠物分数
        params.addBodyParameter("user_star", numStars1 + "");//用户星数
        params.addBodyParameter("dist_star", numStars2 + "");//配送星数
        params.addBodyParameter("images", image2Key);//评论的图片
        Log.i("xym",sid+"__"+user.getUser_id()+"___"+orders_id+"__"+comment+"___"+numStars+"__"+image2Key);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//User/OrderGoods/RunComment2", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym","提交评价：：："+ result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // On success the three events let other screens refresh and this screen
                    // finishes; on any other code the server's msg is shown and the screen stays
                    // open.
                    if (code.equals("success")) {
                        Toast.makeText(OrderCommentActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        submit.dissMiss();
                        EventBus.getDefault().post(new PayEvents("11"));// 通知更新界面
                        EventBus.getDefault().post(new HuoChangMoneyEvent("huochongdingdan"));// 通知更新界面
                        EventBus.getDefault().post(new OrderDetailEvent("1"));//通知刷新详情界面
                        finish();
                    }else{
                        submit.dissMiss();
                        Toast.makeText(OrderCommentActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    submit.dissMiss();
                    Toast.makeText(OrderCommentActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(OrderCommentActivity.this, s, Toast.LENGTH_SHORT).show();
                submit.dissMiss();
            }
        });


    }


    @Bind(R.id.ratingBar)
    XLHRatingBar ratingBar;
    @Bind(R.id.tv_showRating)
    TextView tvShowRating;
    @Bind(R.id.ratingBar2)
    XLHRatingBar ratingBar2;
    @Bind(R.id.tv_showRating2)
    TextView tvShowRating2;
    @Bind(R.id.ratingBar3)
    XLHRatingBar ratingBar3;
    @Bind(R.id.tv_showRating3)
    TextView tvShowRating3;
    @Bind(R.id.img_cover)
    SimpleDraweeView img_cover;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private String price , title,image;


    @Bind(R.id.tv_price)
    TextView tv_price;

    @Bind(R.id.tv_discountprice)
    MyTextView tv_discountprice;

    @Bind(R.id.tv_nums)
    TextView tv_nums;

    @Bind(R.id.img_more)
    ImageView img_more;

    @Bind(R.id.hint_text)
    TextView hint_text;

    /**
     * 获取网络数据
     */
    private void getDataFromServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        // Reads its own local user from preferences; this does not set the field that submit uses.
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = "" + user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user_id);//用户id
        params.addBodyParameter("orders_id", orders_id);//订单id
        Log.i("123", "订单号" + orders_id);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//User/OrderServe/GetInfo", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("123", "订单号内容" + result);
                processData(result);
            }
            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
                if (submit != null) {
                    submit.dissMiss();
                }
            }
        });
    }


    /**
     * 解析json数据
     *
     * @param json
     */
    private void processData(String json) {
        Gson gson = new Gson();
        ServerOrederDetailBean bean = gson.fromJson(json, ServerOrederDetailBean.class);
        // Any code other than "success" leaves data null and the header as laid out.
        if ("success".equals(bean.getCode())) {

            data = bean.getData();

            refreshUi();

            if (submit != null) {
                submit.dissMiss();
            }
        }

    }

    /**
     * Service order details, null until processData succeeds; refreshUi and the more arrow read
     * it.
     */
    private ServerOrederDetailBean.DataBean data;
    private String Tag;//区分宠物评价(pet)和服务评价(service)


    /**
     * UI数据刷新
     */
    private void refreshUi() {

        // The cover is set only when SDCove is not empty.
        if (!"".equals(data.getSDCove())){
            img_cover.setImageURI(Uri.parse(data.getSDCove()));
        }
        tv_title.setText(data.getDFWName());//商品标题
        // For example, a quantity of 2 shows "数量：2张".
        tv_nums.setText("数量：" + data.getODQuan() + "张");

        tv_price.setText(data.getODMone() + "元");
        if (data.getODMone().equals(data.getCost_price())){//两个值相等的时候不显示原价
            tv_discountprice.setVisibility(View.GONE);
        }else{
            // For example, a paid amount of 99 and a cost price of 120 show "99元" with "120元"
            // beside it.
            tv_discountprice.setText( data.getCost_price() + "元");
        }

    }

    /**
     * 获取评分等级文本
     * @param numStars
     * @return
     */
    private String getLevelText(int numStars) {
        // Maps star counts 1 to 5 to labels; any other value, 0 included, gives an empty label.
        switch (numStars) {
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
