/*
 * Shop registration screen: it fetches the user's existing application, shows the form in an
 * editable or read-only state depending on the returned type and review status, and submits or
 * confirms the shop. onCreate binds views and calls loadMasterInfo. The reply drives setDate,
 * which chooses among plain edit fields, setText (read-only) and setTextFail (read-only, with
 * images downloaded for resubmission). Tapping the confirm button gathers the fields in getEdit,
 * validates them in panDuan and posts them in submitData. ID-card and licence photos arrive
 * through onActivityResult and the GalleryFinal callback and are kept as Base64 strings in
 * imageurl and stringbuild. The fields tag and isfirst gate which clicks are honoured and block a
 * second submit while one is running.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.selectlocation.NewSelectLocation;
import com.melravel.melravel.ui.myevents.ShangJiaEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.BitmapToBase64;
import com.melravel.melravel.util.ECProgressDialog;
import com.melravel.melravel.util.PhotoIDCardUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UILImageLoader;
import com.melravel.melravel.util.loadimage.DownImageUtil;
import com.melravel.melravel.util.loadimage.ImageCallBack;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 入驻页面
 */
public class NewBecomeMasterActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_huo)
    TextView tvHuo;
    @Bind(R.id.tv_fu)
    TextView tvFu;
    @Bind(R.id.et_dianPu)
    EditText etDianPu;
    @Bind(R.id.et_dianZhu)
    EditText etDianZhu;
    @Bind(R.id.et_dianPhone)
    EditText etDianPhone;
    @Bind(R.id.et_dianAdress)
    EditText etDianAdress;
    @Bind(R.id.et_IDCard)
    EditText etIDCard;
    @Bind(R.id.tv_dianPu)
    TextView tvDianPu;
    @Bind(R.id.tv_dianZhu)
    TextView tvDianZhu;
    @Bind(R.id.tv_dianPhone)
    TextView tvDianPhone;
    @Bind(R.id.tv_dianAdress)
    TextView tvDianAdress;
    @Bind(R.id.tv_IDCard)
    TextView tvIDCard;
    @Bind(R.id.iv_IDPhoto)
    ImageView ivIDPhoto;
    @Bind(R.id.iv_IDDemo)
    ImageView ivIDDemo;
    @Bind(R.id.iv_yingYeZheng)
    ImageView ivYingYeZheng;

    @Bind(R.id.et_yingHangAdress)
    EditText etYingHangAdress;
    @Bind(R.id.et_yingHangNumber)
    EditText etYingHangNumber;
    @Bind(R.id.tv_yingHangAdress)
    TextView tvYingHangAdress;
    @Bind(R.id.tv_yingHangNumber)
    TextView tvYingHangNumber;
    @Bind(R.id.img_select)
    ImageView imgSelect;
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    @Bind(R.id.tv_argument)
    TextView tvArgument;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.tv_fail)
    TextView tvFail;
    @Bind(R.id.tv_zhong)
    TextView tvZhong;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.ll_addiamge)
    LinearLayout llAddiamge;
    @Bind(R.id.rl_select)
    RelativeLayout rl_select;
    /**
     * Request codes matched in onActivityResult for the ID-card photo flows. PhotoIDCardUtil's
     * dialog is expected to start activities with these codes.
     */
    private static final int IMAGE_FROM_CAMERA = 161;
    private static final int IMAGE_FROM_PHOTOS = 4066;
    /**
     * Decoded only to test that the temp image can be read. The uploaded form of the photo is
     * imageurl, not this bitmap.
     */
    private Bitmap upload_bitmap;//身份证照片
    /**
     * Paths of the licence photos currently shown, rebuilt by addImage and passed to the preview
     * screen with the tapped index.
     */
    private ArrayList<String> newImages = new ArrayList<>();
    /**
     * Agreement checkbox state, starting checked. The confirm button refuses to submit while it is
     * false.
     */
    private boolean isSelect = true;
    /**
     * Licence photos to be encoded by getbuild, capped at three by showSelectDialog and
     * onHanlderSuccess. After setText runs it is the same list object as oldImages, so adding to
     * one adds to the other.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();//图片list
    private ArrayList<PhotoInfo> oldImages = new ArrayList<>();
    /**
     * Two separate downloaders, so the ID-card and licence downloads in setTextFail each keep
     * their own callback.
     */
    private DownImageUtil mDownImageUtil, mDownImageUtil2;

    /**
     * Request codes handed to GalleryFinal. Its results come back through
     * mOnHanlderResultCallback, not onActivityResult.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    //身份证正面
    private String imageurl = "";//身份证照片转码后的字符串
    //营业执照
    private String stringbuild = "";
    /**
     * Trimmed copies of the form fields, filled by getEdit on each submit and then checked by
     * panDuan.
     */
    private String dianpu = "";
    private String dianzhu = "";
    private String dianphone = "";
    private String dianadress = "";
    private String idcard = "";
    private String yinghangadress = "";
    private String yinghangnumber = "";
    /**
     * Endpoint for submitData. The body carries the form, both encoded image strings, the location
     * and action.
     */
    private String BecomeMasterURL = "https://api.shop.example/beta//Home/submitShop";

    private String uid;
    private ECProgressDialog submitUtil;
    /**
     * Shop type sent as shop_type. It is "1" or "2", switched by the tv_huo and tv_fu buttons.
     */
    private String select = "1";//商店类型
    public static final int LOCATION = 0x01;
    public static final int PHOTORESOULT = 2803;// 结果  拍照

    public Dialog dialog;
    /**
     * adress, province, city, longitude and latitude are set only from the LOCATION result.
     * panDuan requires adress to be non-empty, so the picker must be used before submitting.
     */
    private String adress = "";//商店地址
    private String province = "";//商店省份
    private String city = "";//商店城市
    private double longitude = 0.0;
    private double latitude = 0.0;
    private String shop_onwer = "2";
    /**
     * Read from the launching Intent in onCreate. setDate overwrites it with "3" or "2" when the
     * returned type is 3, and it is sent unchanged as the action parameter.
     */
    private String action = "1";//提交类型
    /**
     * Filled from the server's shop info once an application exists. submitData includes shop_id
     * only when this is non-empty, and makeSure always sends it.
     */
    private String shopId = "";
    /**
     * Review status from the server. "kt" and "ktz" select the read-only states, and any other
     * value is handled as a rejection that can be edited.
     */
    private String shenHeStatus = "";
    private String rejectReason = "";
    private HttpUtils httpUtils;
    /**
     * 1 lets the location, shop-type, photo and delete controls respond. 2 ignores them. setDate
     * sets 2 for any type 3 reply, and tapping tv_edit sets it back to 1.
     */
    private int tag = 1;//回来的标志位，1表示是可以点击状态 2表示不能点击。
    private String STORESURE = "https://api.shop.example/beta//Home/shopConfirm";
    /**
     * Guards against resubmission while a submit is in flight. Cleared when tv_sure is tapped and
     * set true again on every validation failure and on every network outcome.
     */
    private boolean isfirst = true;
    private String NEWMASTERINFO = "https://api.shop.example/beta//Home/applyShop";
    private NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * Only 2 and 3 change the screen in setDate. For other values the form stays empty and
     * editable.
     */
    private int type;   //接口返回的状态类型

    /**
     * Order matters here: ButterKnife.bind must run before any view field is touched. uid and
     * action must be set before loadMasterInfo, whose reply may overwrite action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mDownImageUtil = new DownImageUtil(this);
        mDownImageUtil2 = new DownImageUtil(this);
        submitUtil = new ECProgressDialog(this);
        AppAplication.getInstance().addActivity(this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assumes a user object was stored under "user" earlier. Its id is sent with every request
        // on this screen.
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user",
                UserInfo.User.class);
        uid = user.getUser_id();
        action = getIntent().getStringExtra("action");
        loadMasterInfo();
    }

    /**
     * 获取商家申请信息
     */
    private void loadMasterInfo() {
        // Reads the stored user again and uses a local uid for the user_id parameter rather than
        // the field set in onCreate.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String uid = user.getUser_id();
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", uid + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWMASTERINFO,
                params, new RequestCallBack<String>() {

                    // Runs when the HTTP call completes. A JSON reply with code "success" is
                    // parsed into NewMasterInfoBean, cached in shared preferences under SHOPINFO
                    // and kept in masterInfoBean.
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getString("code").equals("success")) {
                                NewMasterInfoBean bean = new Gson().fromJson(arg0.result, NewMasterInfoBean.class);
                                Log.e("123", "" + arg0.result);
                                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO, bean.getData());
                                masterInfoBean = bean.getData();
                                // tvSure is null once onDestroy has unbound the views. Skipping
                                // setDate then avoids touching views of a finished activity when
                                // the reply arrives late.
                                if (tvSure != null) {
                                    setDate();
                                }
                            } else {
                                Toast.makeText(NewBecomeMasterActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        Toast.makeText(NewBecomeMasterActivity.this, arg1, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 根据数据设置界面
     */
    private void setDate() {
        type = masterInfoBean.getType();
        if (type == 2) {
            shopId = masterInfoBean.getShopInfo().getSDSIID();
            etDianPu.setText(masterInfoBean.getShopInfo().getSDName());
            etDianZhu.setText(masterInfoBean.getShopInfo().getSDReNa());
            etDianPhone.setText(masterInfoBean.getShopInfo().getSDPhon());
            etDianAdress.setText(masterInfoBean.getShopInfo().getSDAddr());
            // Verification entries are matched by their id_name string. The entry named "银行卡号"
            // supplies the bank name from getVerifi_img and the account number from getId_num.
            for (int i = 0; i < masterInfoBean.getShopInfo().getVerifyInfo().size(); i++) {
                if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("身份证")) {
                    etIDCard.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
                }
                if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("银行卡号")) {
                    etYingHangAdress.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
                    etYingHangNumber.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
                }
            }
        } else if (type == 3) {
            shenHeStatus = masterInfoBean.getShopInfo().getSDStar();
            if (shenHeStatus.equals("kt")) {//审核通过，等待确认
                tag = 2;
                setText();
                action = "3";
                tvSuccess.setVisibility(View.VISIBLE);
                tvFail.setVisibility(View.GONE);
                tvZhong.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText("确定");
            } else if (shenHeStatus.equals("ktz")) {//审核进行中，
                tag = 2;
                setText();
                action = "2";
                tvSuccess.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                tvZhong.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
            } else {//审核失败，可重新编辑
                tag = 2;
                action = "2";
                tvSuccess.setVisibility(View.GONE);
                tvFail.setVisibility(View.VISIBLE);
                tvZhong.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText("编辑");
                rejectReason = masterInfoBean.getShopInfo().getRejection_reason();
                tvFail.setText("认证失败，" + rejectReason);
                Toast.makeText(this, "认证失败，" + rejectReason + "，请重新编辑", Toast.LENGTH_SHORT).show();
                setTextFail();
            }
        }
        Log.e("shopId", shopId);
    }

    /**
     * 设置textview
     */
    private void setText() {
        etDianPu.setVisibility(View.GONE);
        etDianZhu.setVisibility(View.GONE);
        etDianPhone.setVisibility(View.GONE);
        etDianAdress.setVisibility(View.GONE);
        etIDCard.setVisibility(View.GONE);
        etYingHangAdress.setVisibility(View.GONE);
        etYingHangNumber.setVisibility(View.GONE);
        tvDianPu.setVisibility(View.VISIBLE);
        tvDianZhu.setVisibility(View.VISIBLE);
        tvDianPhone.setVisibility(View.VISIBLE);
        tvDianAdress.setVisibility(View.VISIBLE);
        tvIDCard.setVisibility(View.VISIBLE);
        tvYingHangAdress.setVisibility(View.VISIBLE);
        tvYingHangNumber.setVisibility(View.VISIBLE);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        tvDianPu.setText(masterInfoBean.getShopInfo().getSDName());
        tvDianZhu.setText(masterInfoBean.getShopInfo().getSDReNa());
        tvDianPhone.setText(masterInfoBean.getShopInfo().getSDPhon());
        tvDianAdress.setText(masterInfoBean.getShopInfo().getSDAddr());
        for (int i = 0; i < masterInfoBean.getShopInfo().getVerifyInfo().size(); i++) {
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("身份证")) {
                tvIDCard.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
                Glide.with(this).load(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img()).into(ivIDPhoto);
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("营业执照")) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
                // The photo id is set to a fixed 100 for server images. Only the path is read
                // later, by addImage and getbuild.
                photoInfo.setPhotoId(100);
                oldImages.add(photoInfo);
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("银行卡号")) {
                tvYingHangAdress.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
                tvYingHangNumber.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
            }
        }
        addImage(oldImages);
        mPhotoList = oldImages;
    }

    /**
     * 设置textview
     */
    private void setTextFail() {
        etDianPu.setVisibility(View.GONE);
        etDianZhu.setVisibility(View.GONE);
        etDianPhone.setVisibility(View.GONE);
        etDianAdress.setVisibility(View.GONE);
        etIDCard.setVisibility(View.GONE);
        etYingHangAdress.setVisibility(View.GONE);
        etYingHangNumber.setVisibility(View.GONE);
        tvDianPu.setVisibility(View.VISIBLE);
        tvDianZhu.setVisibility(View.VISIBLE);
        tvDianPhone.setVisibility(View.VISIBLE);
        tvDianAdress.setVisibility(View.VISIBLE);
        tvIDCard.setVisibility(View.VISIBLE);
        tvYingHangAdress.setVisibility(View.VISIBLE);
        tvYingHangNumber.setVisibility(View.VISIBLE);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        tvDianPu.setText(masterInfoBean.getShopInfo().getSDName());
        tvDianZhu.setText(masterInfoBean.getShopInfo().getSDReNa());
        tvDianPhone.setText(masterInfoBean.getShopInfo().getSDPhon());
        tvDianAdress.setText(masterInfoBean.getShopInfo().getSDAddr());
        for (int i = 0; i < masterInfoBean.getShopInfo().getVerifyInfo().size(); i++) {
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("身份证")) {
                tvIDCard.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
                //把网络图片下载到本地，以便重新提交
                mDownImageUtil.onDownLoad(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img(),
                        System.currentTimeMillis() + "" + i,
                        "shenfenzheng");
                // On success the downloaded ID-card file is shown and encoded into imageurl. The
                // extension keeps its dot, so "a.jpg" gives the suffix "|type|.jpg|tc|".
                mDownImageUtil.setImageCallBack(new ImageCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        Log.e("image", path);
                        Glide.with(NewBecomeMasterActivity.this).load(path).into(ivIDPhoto);
                        String base = BitmapToBase64.imgToBase64(path);
                        String prefix = path.substring(path.lastIndexOf("."));
                        Log.d("prefix", "  " + prefix);
                        imageurl = base + "|type|" + prefix + "|tc|";
                        Log.e("imageurl", path);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("营业执照")) {
                mDownImageUtil2.onDownLoad(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img(),
                        System.currentTimeMillis() + "" + i,
                        "yingyezheng");
                // Each downloaded licence file is appended to mPhotoList and the row list is
                // redrawn, so mPhotoList ends up holding local paths ready for getbuild.
                mDownImageUtil2.setImageCallBack(new ImageCallBack() {
                    @Override
                    public void onSuccess(String path) {
                        Log.e("image", path);
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoPath(path);
                        oldImages.add(photoInfo);
                        mPhotoList.add(photoInfo);
                        addImage(mPhotoList);
                        Log.e("image", String.valueOf(oldImages.size()));
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("银行卡号")) {
                tvYingHangAdress.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
                tvYingHangNumber.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, which loadMasterInfo's tvSure check depends on.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_become_master;
    }

    /**
     * Single dispatcher for all 11 clickable views, also wired by the view binder. Most actions
     * that change the form honour tag only when it is 1.
     */
    @OnClick({R.id.tv_huo, R.id.iv_IDPhoto, R.id.iv_yingYeZheng, R.id.img_select, R.id.iv_location, R.id.tv_argument, R.id.tv_sure, R.id.tv_dianAdress, R.id.tv_fu, R.id.tv_edit, R.id.rl_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_huo:
                // tv_huo sets type "1" and swaps the two button styles. This case does not check
                // tag, unlike tv_fu.
                select = "1";
                tvHuo.setTextColor(getResources().getColor(R.color.new_master_huo));
                tvHuo.setBackgroundDrawable(getResources().getDrawable(R.drawable.n_master_huo_shape));
                tvFu.setTextColor(getResources().getColor(R.color.new_master_fu));
                tvFu.setBackgroundDrawable(getResources().getDrawable(R.drawable.n_master_fu_shape));
                break;
            // Both the address text and the location icon open the picker. The result comes back
            // in onActivityResult under LOCATION.
            case R.id.tv_dianAdress:
            case R.id.iv_location:
                if (tag == 1) {
                    startActivityForResult(new Intent(this, NewSelectLocation.class), LOCATION);
                }
                break;
            case R.id.tv_fu:
                if (tag == 1) {
                    select = "2";
                    tvHuo.setTextColor(getResources().getColor(R.color.new_master_fu));
                    tvHuo.setBackgroundDrawable(getResources().getDrawable(R.drawable.n_master_fu_shape));
                    tvFu.setTextColor(getResources().getColor(R.color.new_master_huo));
                    tvFu.setBackgroundDrawable(getResources().getDrawable(R.drawable.n_master_huo_shape));
                }
                break;
            case R.id.iv_IDPhoto:
                if (tag == 1) {
                    PhotoIDCardUtil.showSelectDialog(NewBecomeMasterActivity.this);
                }
                break;
            case R.id.iv_yingYeZheng:
                if (tag == 1) {
                    showSelectDialog();
                }
                break;
            // Toggles the agreement state and colours tvSure to show whether submitting is
            // currently allowed.
            case R.id.img_select:
            case R.id.rl_select:
                if (isSelect) {
                    imgSelect.setImageResource(R.mipmap.ico_cuo);
                    isSelect = false;
                    tvSure.setBackgroundColor(getResources().getColor(R.color.new_master_sure_no));
                } else {
                    imgSelect.setImageResource(R.mipmap.ico_dui1);
                    isSelect = true;
                    tvSure.setBackgroundColor(getResources().getColor(R.color.new_master_sure_yes));
                }
                break;
            case R.id.tv_argument:
                startActivity(new Intent(this, UserStoreRule.class));
                break;
            case R.id.tv_edit:
                // tag returns to 1 before branching, so after a rejection the photo and location
                // controls respond again.
                tag = 1;
                tvEdit.setVisibility(View.GONE);
                if (shenHeStatus.equals("kt")) {
                    makeSure();
                } else if (shenHeStatus.equals("ktz")) {
                    //审核中，不做处理
                } else {//编辑
                    tvSure.setVisibility(View.VISIBLE);
                    tvFail.setVisibility(View.GONE);
                    tvZhong.setVisibility(View.GONE);
                    tvSuccess.setVisibility(View.GONE);
                    setEdit();
                }
                break;
            case R.id.tv_sure:
                // The progress dialog is shown before validation. Every early exit in this case
                // and in panDuan dismisses it and resets isfirst so the button works again.
                if (isfirst) {
                    submitUtil.show();
                    getEdit();
                    isfirst = false;
                    if (isSelect) {
                        panDuan();
                    } else {
                        isfirst = true;
                        submitUtil.dismiss();
                        ToastMsg.getCorToast(this, "请确认入驻商家协议");
                    }
                }
                break;
        }
    }

    /**
     * 店铺确认
     */
    private void makeSure() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", uid);
        params.addBodyParameter("shop_id", shopId);
        httpUtils.send(HttpRequest.HttpMethod.POST, STORESURE,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getString("code").equals("success")) {
                                Toast.makeText(NewBecomeMasterActivity.this, "店铺确认成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ShangJiaEvent(""));
                                finish();
                            } else {
                                Toast.makeText(NewBecomeMasterActivity.this, "店铺确认失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(NewBecomeMasterActivity.this, "店铺确认失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        Toast.makeText(NewBecomeMasterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 审核失败后切换为编辑状态
     */
    private void setEdit() {
        tvDianPu.setVisibility(View.GONE);
        tvDianZhu.setVisibility(View.GONE);
        tvDianPhone.setVisibility(View.GONE);
        tvIDCard.setVisibility(View.GONE);
        tvYingHangAdress.setVisibility(View.GONE);
        tvYingHangNumber.setVisibility(View.GONE);
        etDianPu.setVisibility(View.VISIBLE);
        etDianZhu.setVisibility(View.VISIBLE);
        etDianPhone.setVisibility(View.VISIBLE);
        etIDCard.setVisibility(View.VISIBLE);
        etYingHangAdress.setVisibility(View.VISIBLE);
        etYingHangNumber.setVisibility(View.VISIBLE);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        etDianPu.setText(masterInfoBean.getShopInfo().getSDName());
        etDianZhu.setText(masterInfoBean.getShopInfo().getSDReNa());
        etDianPhone.setText(masterInfoBean.getShopInfo().getSDPhon());
        etDianAdress.setText(masterInfoBean.getShopInfo().getSDAddr());
        for (int i = 0; i < masterInfoBean.getShopInfo().getVerifyInfo().size(); i++) {
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("身份证")) {
                etIDCard.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("银行卡号")) {
                etYingHangAdress.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
                etYingHangNumber.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
            }
        }
    }

    /**
     * 判断字段是否填写
     */
    private void panDuan() {
        if (dianpu == null || dianpu.equals("")
                || dianzhu == null || dianzhu.equals("")
                || dianphone == null || dianphone.equals("")
                || dianadress == null || dianadress.equals("")
                || idcard == null || idcard.equals("")
                ) {
            isfirst = true;
            submitUtil.dismiss();
            ToastMsg.getCorToast(this, "请完善信息");
        } else {
            if (yinghangadress == null || yinghangadress.equals("") || yinghangnumber == null || yinghangnumber.equals("")) {
                isfirst = true;
                submitUtil.dismiss();
                ToastMsg.getCorToast(this, "请完善信息");
            } else {
                // Accepts lengths 16 to 19 only. For example, a 16-digit number passes and a 15-
                // or 20-digit number is rejected.
                if (!(15 < yinghangnumber.length() && yinghangnumber.length() < 20)) {
                    isfirst = true;
                    submitUtil.dismiss();
                    ToastMsg.getCorToast(this, "请填写正确的银行账号");
                } else if (adress.equals("") || adress == null) {
                    isfirst = true;
                    submitUtil.dismiss();
                    Toast.makeText(NewBecomeMasterActivity.this, "请点击定位图标进行选择位置", Toast.LENGTH_SHORT).show();
                } else if (imageurl == null || imageurl.equals("")) {
                    isfirst = true;
                    submitUtil.dismiss();
                    Toast.makeText(NewBecomeMasterActivity.this, "请上传身份证照片", Toast.LENGTH_SHORT).show();
                } else if (stringbuild == null || stringbuild.equals("")) {
                    isfirst = true;
                    submitUtil.dismiss();
                    Toast.makeText(NewBecomeMasterActivity.this, "请上传营业证照片", Toast.LENGTH_SHORT).show();
                } else {
                    if (StringUtils.isPhone(dianphone)) {
                        submitData();
                    } else {
                        isfirst = true;
                        submitUtil.dismiss();
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * 成为商家提交数据
     */
    private void submitData() {

        Log.d("123456", uid);
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", uid + "");
        // A first application has no shopId, so the field is omitted. A resubmission after
        // rejection carries the id filled in by setDate or setTextFail.
        if (shopId != null && !shopId.equals("")) {
            params.addBodyParameter("shop_id", shopId + "");
        }
        params.addBodyParameter("shop_name", dianpu + "");
        params.addBodyParameter("name", dianzhu + "");
        params.addBodyParameter("phone", dianphone + "");
        params.addBodyParameter("shop_address", dianadress + "");
        params.addBodyParameter("idcard_num", idcard + "");
        params.addBodyParameter("idcard_img", imageurl + "");
        params.addBodyParameter("license", stringbuild + "");
        params.addBodyParameter("bank_name", yinghangadress + "");
        params.addBodyParameter("bank_num", yinghangnumber + "");
        params.addBodyParameter("shop_type", select + "");
        params.addBodyParameter("shop_onwer", shop_onwer);
        params.addBodyParameter("lng", longitude + "");
        params.addBodyParameter("lat", latitude + "");
        params.addBodyParameter("province", province + "");
        params.addBodyParameter("city", city + "");
        params.addBodyParameter("action", action);
        httpUtils.send(HttpRequest.HttpMethod.POST, BecomeMasterURL,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;

                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getString("code").equals("success")) {
                                isfirst = true;
                                submitUtil.dismiss();
                                Toast.makeText(NewBecomeMasterActivity.this,
                                        "上传成功，请等待审核",
                                        Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new ShangJiaEvent(""));
                                finish();
                            } else {
                                isfirst = true;
                                submitUtil.dismiss();
                                Toast.makeText(NewBecomeMasterActivity.this,
                                        "上传失败，请稍后再试",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            isfirst = true;
                            submitUtil.dismiss();
                            Toast.makeText(NewBecomeMasterActivity.this,
                                    "上传失败，请稍后再试",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        isfirst = true;
                        submitUtil.dismiss();
                        Toast.makeText(NewBecomeMasterActivity.this, arg1, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 点击确定之后，获取编辑信息
     */
    private void getEdit() {
        stringbuild = getbuild();
        dianpu = etDianPu.getText().toString().trim();
        dianzhu = etDianZhu.getText().toString().trim();
        dianphone = etDianPhone.getText().toString().trim();
        dianadress = etDianAdress.getText().toString().trim();
        idcard = etIDCard.getText().toString().trim();
        yinghangadress = etYingHangAdress.getText().toString().trim();
        yinghangnumber = etYingHangNumber.getText().toString().trim();
    }

    /**
     * 营业执照为多张图片的情况
     */
    public String getbuild() {
        StringBuilder buffrer = new StringBuilder();
        for (int i = 0; i < mPhotoList.size(); i++) {
            String base = BitmapToBase64.imgToBase64(mPhotoList.get(i).getPhotoPath());
            String prefix = mPhotoList.get(i).getPhotoPath().substring(mPhotoList.get(i).getPhotoPath().lastIndexOf(".") + 1);
            buffrer.append(base);
            buffrer.append("|type|");
            buffrer.append(prefix);
            buffrer.append("|tc|");
        }
        return buffrer.toString();
    }

    /**
     * 从相册或者相机中选取图片
     */
    private void showSelectDialog() {
        ThemeConfig theme = ThemeConfig.DEFAULT;
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        UILImageLoader imageloader = new UILImageLoader();
        // Limits the pick to the remaining slots. With one photo already listed, at most two more
        // can be chosen.
        builder.setMutiSelectMaxSize(3 - mPhotoList.size());
        builder.setEnableCamera(true);
        builder.setEnablePreview(true);
        final FunctionConfig functionConfig = builder.build();
        //配置imageloader
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
        View view = View.inflate(this, R.layout.dialog_photo_idcard, null);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);//拍照
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);//相册
        TextView tv_dissmiss1 = (TextView) view.findViewById(R.id.tv_dissmiss1);//取消
        dialog = new Dialog(this, R.style.dialog1);
        dialog.setContentView(view);

        //取消按钮的点击事件
        tv_dissmiss1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 销毁弹出框
                dialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                dialog.dismiss();
            }
        });
        ///使用RxPermissions进行动态权限的适配
        tv_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The camera opens only if all three permissions are granted and external storage
                // is mounted. A refusal leaves the dialog open.
                RxPermissions.getInstance(NewBecomeMasterActivity.this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isAccept) {//判断权限是否获取成功
                                if (isAccept) {
                                    String sdStatus = Environment.getExternalStorageState();
                                    if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                                        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(NewBecomeMasterActivity.this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });

            }
        });
        // Places the dialog at half the screen height, for example y = 960 on a 1920-pixel-high
        // display. The width is set only after show(), once the window's attributes exist.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        WindowManager windowManager = getWindowManager();
        int widths = windowManager.getDefaultDisplay().getWidth();
        int heights = windowManager.getDefaultDisplay().getHeight();
        params.x = 0;
        params.y = heights / 2;//设置y坐标
        dialog.onWindowAttributesChanged(params);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
        WindowManager.LayoutParams params1 = dialog.getWindow().getAttributes();
        params1.width = widths;//设置dialog的宽度
        dialog.getWindow().setAttributes(params1);
    }

    /**
     * 图片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photoList) {

            try {
                if (photoList != null) {
                    mPhotoList.addAll(photoList);
                    // Hides the add button once three photos are listed. The delete handler in
                    // addImage shows it again when the count drops below three.
                    if (3 <= mPhotoList.size()) {
                        ivYingYeZheng.setVisibility(View.GONE);
                    }
                    addImage(mPhotoList);
                }
                // The dialog is dismissed on both the normal and the exception path, so a failure
                // while drawing does not leave it open.
                dialog.dismiss();
            } catch (Exception e) {
                dialog.dismiss();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(NewBecomeMasterActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    };

    /**
     * 显示营业执照图片列表
     */
    private void addImage(List<PhotoInfo> photoList) {
        llAddiamge.removeAllViews();
        newImages.clear();
        for (int i = 0; i < photoList.size(); i++) {
            View vv = View.inflate(this, R.layout.adapter_photo_list_item, null);
            ImageView iv_photo = (ImageView) vv.findViewById(R.id.iv_photo);
            ImageView tv_delete = (ImageView) vv.findViewById(R.id.tv_delete);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.ic_gf_default_photo)
                    .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                    .showImageOnLoading(R.drawable.ic_gf_default_photo)
                    .build();
            llAddiamge.addView(vv);
            PhotoInfo info = photoList.get(i);
            Glide.with(this).load(info.getPhotoPath()).into(iv_photo);
            Log.d("------------", info.getPhotoPath());
            newImages.add(info.getPhotoPath());
            final int position = i;
            tv_delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if(tag == 1){
                            // Deletion removes from mPhotoList even when another list was passed
                            // in. It is ignored while tag is 2, so read-only data cannot be
                            // altered.
                            mPhotoList.remove(position);
                            addImage(mPhotoList);
                            if (3 > mPhotoList.size()) {
                                ivYingYeZheng.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {

                    }
                }
            });
            // Opens the preview screen with the tapped index and the current path list in
            // newImages.
            vv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewBecomeMasterActivity.this, PhotoAdapterActivity.class);
                    intent.putExtra("id", position);
                    intent.putExtra("data", newImages);
                    startActivity(intent);

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the ID-card photo results and the location picker result. GalleryFinal results
        // for licence photos do not pass through here.
        switch (requestCode) {
            case IMAGE_FROM_CAMERA://从相机选择
                if (resultCode == RESULT_OK) {
                    getBigImage();
                }
                break;
            case PHOTORESOULT:
                if (resultCode == RESULT_OK) {
                    // PHOTORESOULT reads the temp file from PhotoIDCardUtil, shows it and stores
                    // its encoding in imageurl, the value panDuan requires.
                    String path = PhotoIDCardUtil.getTempHeadFile(NewBecomeMasterActivity.this).getPath();
                    Glide.with(this).load(path).into(ivIDPhoto);
                    String base = BitmapToBase64.imgToBase64(path);
                    String prefix = path.substring(path.lastIndexOf("."));
                    Log.d("prefix", "  " + prefix);
                    imageurl = base + "|type|" + prefix + "|tc|";
                    Log.d("build", "  " + imageurl);
                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(NewBecomeMasterActivity.this).getPath());
                    if (upload_bitmap == null) {
                        return;
                    }

                }
                break;
            case IMAGE_FROM_PHOTOS://从相册选择
                if (resultCode == RESULT_OK) {
                    // Resolves the picked content Uri to a file path through the MediaStore DATA
                    // column, because BitmapToBase64 reads by path.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    Glide.with(this).load(picturePath).into(ivIDPhoto);
                    cursor.close();
                    String base = BitmapToBase64.imgToBase64(picturePath);
                    String prefix = picturePath.substring(picturePath.lastIndexOf("."));
                    Log.d("prefix", "  " + prefix);
                    imageurl = base + "|type|" + prefix + "|tc|";
                    Log.d("build", "  " + imageurl);
                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(NewBecomeMasterActivity.this).getPath());
                    if (upload_bitmap == null) {
                        return;
                    }
                }
                break;
            case LOCATION://定位返回结果处理
                // A null Intent, for example when the picker is left without a choice, keeps the
                // earlier location. A returned address replaces the read-only TextView with the
                // edit field showing the new address.
                if (data != null) {
                    adress = data.getStringExtra("adress");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    longitude = data.getDoubleExtra("longitude", 0.0);
                    latitude = data.getDoubleExtra("latitude", 0.0);
                    etDianAdress.setText(data.getStringExtra("adress"));
                    etDianAdress.setVisibility(View.VISIBLE);
                    tvDianAdress.setVisibility(View.GONE);
                }
                break;
        }
    }

    //从相机选择，系统相机
    private void getBigImage() {

        File file = PhotoIDCardUtil.getTempHeadFile(NewBecomeMasterActivity.this);

        if (file.exists()) {
            String path = PhotoIDCardUtil.getTempHeadFile(NewBecomeMasterActivity.this).getPath();
            Bitmap bitmap = null;
            File f = new File(path);
            if (f.exists()) {
                bitmap = BitmapFactory.decodeFile(path);
            }
            ivIDPhoto.setImageBitmap(bitmap);
            //得到bitmap流转码
            String base = BitmapToBase64.imgToBase64(path);
            String prefix = path.substring(path.lastIndexOf("."));
            Log.d("prefix", "  " + prefix);
            imageurl = base + "|type|" + prefix + "|tc|";
            Log.d("build", "  " + imageurl);
            upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(NewBecomeMasterActivity.this).getPath());
            if (upload_bitmap == null) {
                return;
            }
        }
    }
}
