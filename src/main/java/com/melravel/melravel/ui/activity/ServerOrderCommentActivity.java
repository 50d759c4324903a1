/*
 * Lets a user rate a service order on three star bars, write a comment, attach up to three photos
 * and post the result to a server address. initView reads order, sid, fid, image and url from the
 * launching Intent and wires the rating labels. Photos come from GalleryFinal through
 * showSelectDialog, and the result callback appends them to mPhotoList. addImage then rebuilds the
 * thumbnail row from that list, and deleting a thumbnail removes it from the same list. Tapping
 * publish validates the stars and text, encodes the photos with getbuild, shows a loading dialog
 * and calls publish, which finishes the screen when the server answers with code "success".
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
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

public class ServerOrderCommentActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    /**
     * Used only to show the order picture from the "image" extra in ivImage.
     */
    private BitmapUtils bitmaputils;
    @Bind(R.id.iv_image)
    SimpleDraweeView ivImage;
    @Bind(R.id.tv_prePrice)
    TextView tvPreprice;
    @Bind(R.id.et_editText)
    EditText etEditText;
    @Bind(R.id.lv_photo)
    LinearLayout lvPhoto;
    @Bind(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @Bind(R.id.ll_addiamge)
    LinearLayout llAddiamge;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.tv_showRating)
    TextView tvShowRating;
    @Bind(R.id.ratingBar2)
    RatingBar ratingBar2;
    @Bind(R.id.tv_showRating2)
    TextView tvShowRating2;
    @Bind(R.id.ratingBar3)
    RatingBar ratingBar3;
    @Bind(R.id.tv_showRating3)
    TextView tvShowRating3;
    @Bind(R.id.tv_fabiaopinglun)
    TextView tvFabiaopinglun;
    /**
     * sid, fid, order, image and url come from the Intent in initView and are sent unchanged by
     * publish; url is the POST target.
     */
    private String sid;
    private String fid;
    String order;
    private String image;
    /**
     * numStars comes from ratingBar and is sent as reservationstar, numStars1 from ratingBar2 as
     * shopstar, and numStars2 from ratingBar3 as packagestar; all three are set in onClick just
     * before publish.
     */
    private int numStars2;
    private int numStars1;
    private int numStars;
    private String comment;
    /**
     * Holds getbuild's output; with no photos it is the empty string, which is not null, so "base"
     * is still sent.
     */
    private String imagesData;
    private String url;
    @Bind(R.id.tv_attention)
    TextView tvattention;
    private UserInfo.User user;
    private LoadingUtil loadingUtil;
    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this,mytitlebar.getBg(),true);
        loadingUtil = new LoadingUtil(this);
        bitmaputils = new BitmapUtils(this);
        // A tap anywhere on the title bar closes the screen.
        mytitlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each bar updates its own label through showRatingText; the fromUser flag is ignored, so
        // programmatic changes relabel too.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                showRatingText(v, tvShowRating);
            }
        });
        ratingBar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                showRatingText(v, tvShowRating2);
            }
        });
        ratingBar3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                showRatingText(v, tvShowRating3);
            }
        });
        order = getIntent().getStringExtra("order");
        sid = getIntent().getStringExtra("sid");
        fid = getIntent().getStringExtra("fid");
        image = getIntent().getStringExtra("image");
        url = getIntent().getStringExtra("url");
        Log.d("--","--"+order+"--"+sid+"--"+fid+"--"+image+"--"+url);
        // Placeholder images and loading are set up only when an image extra was passed; otherwise
        // ivImage keeps its layout default.
        if(image!=null){
            bitmaputils.configDefaultLoadingImage(R.mipmap.jiazaitupian);
            bitmaputils.configDefaultLoadFailedImage(R.mipmap.jiazaitupian);
            bitmaputils.display(ivImage,image);
        }
        // setPaintFlags replaces every flag, so ANTI_ALIAS_FLAG is ORed back in next to the
        // strike-through used for the previous price.
        tvPreprice.setPaintFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        // Unbinding releases the view fields that ButterKnife filled.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    /**
     * Rebuilds the whole thumbnail row from scratch. It clears the row and newImages, then
     * inflates one item per photo and loads it from a "file:/" path URI. Each path is appended to
     * newImages, so position i in the row, in newImages and in mPhotoList always refers to the
     * same photo.
     */
    private void addImage(List<PhotoInfo> photoList) {
        llAddiamge.removeAllViews();
        newImages.clear();
        for (int i = 0; i < photoList.size(); i++) {
            View itemLayout = View.inflate(this, R.layout.adapter_photo_list_item, null);
            final ImageView imageview = (ImageView) itemLayout.findViewById(R.id.iv_photo);
            final ImageView tvDelete = (ImageView) itemLayout.findViewById(R.id.tv_delete);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.ic_gf_default_photo)
                    .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                    .showImageOnLoading(R.drawable.ic_gf_default_photo)
                    .build();
            llAddiamge.addView(itemLayout);
            PhotoInfo photoInfo = photoList.get(i);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("file:/" +
                    photoInfo.getPhotoPath(), imageview, options);
            Log.d("------------",photoInfo.getPhotoPath());
            newImages.add(photoInfo.getPhotoPath());
            // The index is captured per item. Because delete rebuilds the row, indices are
            // renumbered: removing item 0 of three turns the former item 1 into index 0.
            final int index = i;
            tvDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Removal works on mPhotoList, the list every caller passes in, and then
                        // the row is redrawn from it.
                        mPhotoList.remove(index);
                        addImage(mPhotoList);
                        // Dropping below three photos re-shows the add button and its hint, which
                        // the result callback hides at three.
                        if(3>mPhotoList.size()){
                            ivAddPhoto.setVisibility(View.VISIBLE);
                            tvattention.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The preview gets the tapped position as "id" and the full path list as
                    // "data", so it can open at the right photo.
                    Intent intent = new Intent(ServerOrderCommentActivity.this,PhotoAdapterActivity.class);
                    intent.putExtra("id",index);
                    intent.putExtra("data",newImages);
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

    /**
     * Both request codes are handed to GalleryFinal, but the shared callback never checks which
     * one returned.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Selected photos in pick order. The picker's max size and the hidden add button keep the list
     * at three photos or fewer.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<PhotoInfo>();
    /**
     * Local paths mirroring mPhotoList; only addImage writes this list and only the preview reads
     * it.
     */
    private ArrayList<String> newImages = new ArrayList<String>();
    public Dialog dialog;
    /**
     * GalleryFinal is re-initialised on every call so that the multi-select limit reflects the
     * photos already chosen; for example, with one photo held, the gallery allows two more. The
     * method then builds a dialog with camera, gallery and cancel actions.
     */
    public void showSelectDialog(){
        ThemeConfig theme = ThemeConfig.DEFAULT;
        cn.finalteam.galleryfinal.FunctionConfig.Builder builder = new FunctionConfig.Builder();
        UILImageLoader imageLoader = new UILImageLoader();
        builder.setMutiSelectMaxSize(3-mPhotoList.size());
        builder.setEnableCamera(true);
        builder.setEnablePreview(true);
        final cn.finalteam.galleryfinal.FunctionConfig functionConfig = builder.build();
        CoreConfig.Builder coredrBuilder = new CoreConfig.Builder(this,imageLoader,theme);
        GalleryFinal.init(coredrBuilder.setFunctionConfig(functionConfig).setNoAnimcation(true).build());
        View view  =  View.inflate(this,R.layout.dialog_photo_idcard,null);
        TextView tvPhoto = (TextView)view.findViewById(R.id.tv_photo);
        TextView tvSelect = (TextView)view.findViewById(R.id.tv_select);
        TextView tvDissmis = (TextView)view.findViewById(R.id.tv_dissmiss1);
        dialog = new Dialog(this,R.style.dialog1);
        dialog.setContentView(view);
        tvDissmis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes as soon as the gallery is launched; the result arrives later
                // through mOnHanlderResultCallback.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions.getInstance(ServerOrderCommentActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isGranted) {
                                // One Boolean covers all three permissions. When it is false
                                // nothing happens and the dialog stays open.
                                if (isGranted) {
                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(ServerOrderCommentActivity.this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
            }
        });

        // The dialog is positioned half the screen height down. Its width is set to the full
        // screen width only after show().
        WindowManager.LayoutParams lp =dialog.getWindow().getAttributes();
        WindowManager m = getWindowManager();
        int screenWidth = m.getDefaultDisplay().getWidth();
        int screenHeight = m.getDefaultDisplay().getHeight();
        lp.x = 0;
        lp.y = (screenHeight /2) ;
        dialog.onWindowAttributesChanged(lp);
        Window dialogWindow = dialog.getWindow();
        // A BitmapDrawable with no bitmap draws nothing, so the dialog window background is
        // transparent.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = screenWidth;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * The result handler appends to mPhotoList rather than replacing it, so camera and gallery
     * picks accumulate. Camera and gallery results are handled the same way, since reqeustCode is
     * ignored. The dialog is dismissed on every path, including when the list update throws.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            try {
                if (resultList != null) {
                    mPhotoList.addAll(resultList);
                    // Reaching three photos hides the add button and hint before the row is
                    // rebuilt.
                    if(3<=mPhotoList.size()){
                        ivAddPhoto.setVisibility(View.GONE);
                        tvattention.setVisibility(View.GONE);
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
            // Shows the library's own error text.
            Toast.makeText(ServerOrderCommentActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    };

    /**
     * Exactly 3 stars gives "中", more gives "高" and fewer gives "低"; for example 2.5 gives "低" and
     * 3.5 gives "高".
     */
    private void showRatingText(float rating, TextView t) {
        if (3.0f == rating) {
            t.setText("中");
        } else if (3.0f < rating) {
            t.setText("高");
        } else if (3.0f > rating) {
            t.setText("低");
        }
    }
    // Each photo becomes "<base64>|type|<extension>|tc|"
    public String getbuild(){
        // An empty photo list yields "". Every entry, the last included, ends with "|tc|".
        StringBuilder sb = new StringBuilder();
        for (int i =0;i<mPhotoList.size();i++) {
            String base64 = BitmapToBase64.imgToBase64(mPhotoList.get(i).getPhotoPath());
            // The extension is the text after the last dot, e.g. "/sdcard/a.jpg" gives "jpg". A
            // path with no dot gives index -1 + 1 = 0, so the whole path is used.
            String type = mPhotoList.get(i).getPhotoPath().substring(mPhotoList.get(i).getPhotoPath().lastIndexOf(".")+1);
            sb.append(base64).append("|type|").append(type).append("|tc|");
        }
        return sb.toString();
    }

    public void publish(){
        HttpUtils httpUtils =AppAplication.getHttpUtils();
        // The logged-in user is read from shared preferences; its user_id is sent as "uid".
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user",UserInfo.User.class);
        final String user_id = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid",user_id);
        params.addBodyParameter("order",order);
        params.addBodyParameter("sid",sid);
        // fid is left out only when it equals a single space.
        if(!" ".equals(fid)){
            params.addBodyParameter("fid",fid);
        }
        // "" + converts each star count to its decimal text.
        params.addBodyParameter("reservationstar","" + numStars);
        params.addBodyParameter("shopstar","" + numStars1);
        params.addBodyParameter("packagestar","" + numStars2);
        params.addBodyParameter("comment","" + comment);
        if(imagesData!=null){
            params.addBodyParameter("base","" + imagesData);
        }
        // The loading dialog was shown by onClick before this call, and both callbacks dismiss it.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // Only code "success" shows the success toast and closes the screen. Any other
                    // code just hides the loading dialog without a message. A body that is not
                    // JSON, or that lacks "code", gives the failure toast.
                    if("success".equals(code)){
                        Toast.makeText(ServerOrderCommentActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ServerOrderCommentActivity.this,"评论失败，请稍后再试",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                loadingUtil.dissMiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network or HTTP errors show the same failure text as a malformed response.
                Toast.makeText(ServerOrderCommentActivity.this,"评论失败，请稍后再试",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen.
        return R.layout.activity_serverorder_comment;
    }

    @OnClick({R.id.iv_add_photo, R.id.tv_fabiaopinglun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo:
                showSelectDialog();
                break;
            case R.id.tv_fabiaopinglun:
                // The cast truncates, so 0.5 stars becomes 0 and fails the minimum check below,
                // while 2.5 is sent as 2.
                numStars = (int)ratingBar.getRating();
                numStars1 = (int)ratingBar2.getRating();
                numStars2 = (int)ratingBar3.getRating();
                comment = etEditText.getText().toString().trim();
                // Every bar needs at least one whole star; the check stops before the comment is
                // validated or any photo is encoded.
                if(numStars == 0||numStars1==0||numStars2==0){
                    Toast.makeText(this,"最低1星哟",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comment was already trimmed, so text made only of spaces counts as empty.
                if(comment==null || comment.isEmpty()){
                    Toast.makeText(this,"您还没有输入内容哟",Toast.LENGTH_SHORT).show();
                    return;
                }
                // All photos are encoded on the click thread before the loading dialog appears;
                // publish then reads imagesData and the star fields set above.
                imagesData = getbuild();
                loadingUtil.showDialog();
                publish();
                break;
        }
    }
}
