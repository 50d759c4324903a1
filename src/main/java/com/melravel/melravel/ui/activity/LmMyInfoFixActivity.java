/*
 * Shows the signed-in user's profile and lets the user change the avatar, nickname, job and other
 * fields. initView binds the views, reads the "SDL" extra, registers for EventBus events and
 * fetches the stored score. loadData then fills the views from the user object cached in
 * preferences. Each editing path ends in publish, which posts one field to the server and, on
 * success, calls setData(value, state) to update the views, the cached user and the RongIM user
 * info. The shop rows first fetch shop info through loadMasterInfo and then decide which screen to
 * open. The score field is shared by the two network callbacks and the ll_zm click.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.LmOtherInfoBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.myevents.ZmEvent;
import com.melravel.melravel.util.AddressUtil1;
import com.melravel.melravel.util.BitmapToBase64;
import com.melravel.melravel.util.MyInformation1Util;
import com.melravel.melravel.util.PhotoUtil;
import com.melravel.melravel.util.SelectTimeUtil.BirthdayUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.util.zhima.ZmScoreUtil;
import com.melravel.melravel.view.PhotoSeeActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LmMyInfoFixActivity extends BaseActivity {

    /**
     * URL receives single-field profile updates from publish, LmOtherInfo returns the user info
     * read by getUserInfo, and getShopZhimaScore trades an auth code for a score in getZmScore.
     */
    private static final String URL = "https://api.service.example/beta//User/Info/RunUpdate";
    private static final String LmOtherInfo = "https://api.service.example/beta//User/Info/userInfo";
    private static final String getShopZhimaScore = "https://api.service.example/beta//Zhifubao/getShopZhimaScore";
    @Bind(R.id.iv_myBack)
    ImageView iv_myBack;
    @Bind(R.id.cl_myImage1)
    CircleImageView cl_myImage1;
    @Bind(R.id.tv_myStoreTag)
    TextView tv_myStoreTag;
    @Bind(R.id.tv_myName)
    TextView tv_myName;
    @Bind(R.id.tv_myShopTag)
    TextView tv_myShopTag;

    /**
     * Filled only with a score other than "0", so it keeps its layout text until a real score
     * arrives.
     */
    @Bind(R.id.zm_tv)
    TextView zm_tv;

    @Bind(R.id.rl_myPublish)
    //发布管理
            RelativeLayout rl_myPublish;
    @Bind(R.id.rl_myUpgrade)
    //升级商家
            RelativeLayout rl_myUpgrade;
    @Bind(R.id.rl_myBank)
    //商家财务
            RelativeLayout rl_myBank;
    @Bind(R.id.ll_myImage)
    LinearLayout ll_myImage;
    @Bind(R.id.cl_myImage2)
    CircleImageView cl_myImage2;
    @Bind(R.id.ll_myNick)
    LinearLayout ll_myNick;
    @Bind(R.id.tv_myrNike)
    TextView tv_myrNike;
    @Bind(R.id.ll_myBirthday)
    LinearLayout ll_myBirthday;
    @Bind(R.id.tv_myBirthday)
    TextView tv_myBirthday;
    @Bind(R.id.ll_mySex)
    LinearLayout ll_mySex;
    @Bind(R.id.tv_mySex)
    TextView tv_mySex;
    @Bind(R.id.ll_myProfession)
    LinearLayout ll_myProfession;
    @Bind(R.id.tv_myProfession)
    TextView tv_myProfession;
    @Bind(R.id.ll_myAddress)
    LinearLayout ll_myAddress;
    @Bind(R.id.tv_myAddress)
    TextView tv_myAddress;
    @Bind(R.id.ll_myGradeRule)
    LinearLayout ll_myGradeRule;
    @Bind(R.id.ll_myIdentification)
    LinearLayout ll_myIdentification;


    @Bind(R.id.ll_zm)
    LinearLayout ll_zm;

    /**
     * Twelve drawable ids, assigned at the end of setData(). setImage uses its argument directly
     * as an index, so their order matters.
     */
    private int[] imgs;
    /**
     * Shop info from the latest successful loadMasterInfo response; setDataJson reads it, so it is
     * only meaningful after that callback has run.
     */
    NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * The "SDL" intent extra, null when the caller did not pass one. When it is non-null it
     * decides the shop tag in place of the user's shop_type.
     */
    private String sdl;
    private String NEWMASTERINFO="https://api.service.example/beta//Home/applyShop";

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // getStringExtra returns null if the extra is absent, which sends setData() down the
        // shop_type branch.
        sdl = getIntent().getStringExtra("SDL");
        // Registering picks up any sticky ZmEvent posted before this screen opened, so an auth
        // code delivered earlier is still handled. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        getUserInfo();
    }
    /**
     * Turns an auth code carried by a ZmEvent into a score request for the user's shop. A null or
     * "0" shopId in preferences counts as having no shop and only shows a toast. For example,
     * shopId "0" with any code sends no request.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(ZmEvent event){
        if(event.getMessage()!=null){
            String shopId = SharePreferenceUtils.getString("shopId");
            String auth_code = event.getMessage();
            if(shopId!=null&&!shopId.equals("0")){
                getZmScore(shopId,auth_code);
            }else {
                Toast.makeText(this,"未开通店铺，无法获取芝麻信用",Toast.LENGTH_SHORT).show();
            }
        }


    }

   /**
    * "0" means no score is known yet. getUserInfo and getZmScore overwrite it, and the ll_zm click
    * either starts authorization or shows it based on this value.
    */
   String score="0";

    /**
     * Repeats the shopId check, so a direct call with no shop sends nothing. On a reply whose code
     * is "error" it toasts msg. Otherwise it reads data.score into the shared score field and
     * shows it only when it is not "0". A "0" reply leaves score at "0", so the next ll_zm tap
     * starts authorization again.
     */
    public void getZmScore(String shopId,String auth_code){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id",shopId);
        params.addBodyParameter("auth_code",auth_code);
        if(shopId!=null&&!shopId.equals("0")){
            httpUtils.send(HttpRequest.HttpMethod.POST, getShopZhimaScore, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.d("xym", "" + responseInfo.result);
                    try {
                        JSONObject json = new JSONObject(responseInfo.result);
                        // getString throws JSONException for a missing key, so a reply without
                        // code or msg ends in the catch block with no toast.
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (code.equals("error")) {
                            Toast.makeText(LmMyInfoFixActivity.this, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject data = json.getJSONObject("data");
                            score = data.getString("score");
                            if(!score.equals("0")){
                                zm_tv.setText(""+score);
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    Toast.makeText(LmMyInfoFixActivity.this, "编辑失败,请再次尝试哦", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id",SharePreferenceUtils.getString("userId"));
        httpUtils.send(HttpRequest.HttpMethod.POST, LmOtherInfo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym","getUserInfo"+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")){
                        Gson gson = new Gson();
                        LmOtherInfoBean lmOtherInfoBean = gson.fromJson(responseInfo.result, LmOtherInfoBean.class);
                        if(lmOtherInfoBean.getData().getZhima_score()!=null&&!lmOtherInfoBean.getData().getZhima_score().equals("0")){
                            score = lmOtherInfoBean.getData().getZhima_score();
                            zm_tv.setText(""+score);
                        }


                    }else {
                        String msg = jsonObject.getString("msg");
                        Toast.makeText(LmMyInfoFixActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(LmMyInfoFixActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * type selects what happens after the shop info arrives: 0 comes from the publish-management
     * row, 1 from the upgrade row and 2 from the finance row. For example, type 2 with getType() 3
     * and SDStar "kt" opens ShopInfoActivity; any other shop type or star value shows the "not
     * opened" toast.
     */
    private void loadMasterInfo(final int type) {
        // Reads the user again from the "user" preference key, so the request uses what is stored
        // now rather than what loadData saw.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("user_id",user.getUser_id()+"");
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWMASTERINFO, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("店铺信息",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if(code.equals("success")){
                        Gson gson = new Gson();
                        NewMasterInfoBean newMasterInfoBean = gson.fromJson(responseInfo.result, NewMasterInfoBean.class);
                        Log.e("123",responseInfo.result+"");
                        // The shop info is cached under SHOPINFO and kept in masterInfoBean before
                        // branching, so both are updated even when the branch only shows a toast.
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO, newMasterInfoBean.getData());
                        masterInfoBean=newMasterInfoBean.getData();
                        if (type==0){
                            // For type 0, only a shop of type 3 whose SDLden is "2" gets the
                            // "already a merchant" toast. Every other case opens
                            // CertificationActivity with action "1".
                            if(masterInfoBean.getType()==3){
                                if(masterInfoBean.getShopInfo().getSDLden().equals("2")){
                                    Toast.makeText(LmMyInfoFixActivity.this,"您目前是商家店铺",Toast.LENGTH_SHORT).show();
                                }else {
                                    Intent intent=new Intent(LmMyInfoFixActivity.this, CertificationActivity.class);
                                    intent.putExtra("action","1");
                                    startActivity(intent);
                                }
                            }else {
                                Intent intent=new Intent(LmMyInfoFixActivity.this, CertificationActivity.class);
                                intent.putExtra("action","1");
                                startActivity(intent);
                            }

                        }else if (type==1){
                            setDataJson();
                        } else if (type==2){
                            if(masterInfoBean.getType()==3){
                                if(masterInfoBean.getShopInfo().getSDStar().equals("kt")){
                                    Intent intent=new Intent(LmMyInfoFixActivity.this, ShopInfoActivity.class);
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(LmMyInfoFixActivity.this,"尚未开店",Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(LmMyInfoFixActivity.this, "尚未开店", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        Toast.makeText(LmMyInfoFixActivity.this,"获取信息失败",Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(LmMyInfoFixActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Called only from the type 1 branch, right after masterInfoBean is set. It opens
     * UpgradeShopActivity only for shop type 3 with SDStar "kt". Both other cases show the same
     * "open a personal shop first" toast.
     */
    private void setDataJson() {
        if (masterInfoBean.getType()==3){
            if (masterInfoBean.getShopInfo().getSDStar().equals("kt")){
                startActivity(new Intent(this,UpgradeShopActivity.class));
            }else {
                Toast.makeText(this,"升级商家，请先开通个人店铺",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this,"升级商家，请先开通个人店铺",Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void loadData() {
        super.loadData();
        // Loads the cached user before setData() runs, because setData() reads only the user
        // field.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lm_my_info_activity;
    }

    /**
     * Fills the header and rows from the user field. A null user skips all view updates, but imgs
     * is still filled. Null attributes leave their views untouched. Sex maps "1" and "2" to
     * labels, and other values keep the current text. The level is shown with a "V." prefix, so
     * level 3 reads "V.3".
     */
    private void setData() {

        if (user!=null) {
            if (user.getNickname() != null) {
                tv_myName.setText(user.getNickname());
                tv_myrNike.setText(user.getNickname());
            }
            if (user.getAvatar() != null) {
                // The avatar goes into both image views, and mr_head is shown if loading fails.
                Glide.with(this)
                        .load(user.getAvatar())
                        .error(R.mipmap.mr_head)
                        .into(cl_myImage1);
                Glide.with(this)
                        .load(user.getAvatar())
                        .error(R.mipmap.mr_head)
                        .into(cl_myImage2);
                Log.e("getAvatar",user.getAvatar());
            }

            if (user.getSex()!=null) {
                if (user.getSex().equals("1")) {
                    tv_mySex.setText("男");
                } else if (user.getSex().equals("2")) {
                    tv_mySex.setText("女");
                }
            }
            if (user.getUDAddr()!=null){
                tv_myAddress.setText(user.getUDAddr());
            }
            if (user.getUDBirt()!=null){
                String timeSt = user.getUDBirt();
                TimeTransFormUtil timeTransFormUtil=new TimeTransFormUtil();
                String d = timeTransFormUtil.getDate(timeSt);
                tv_myBirthday.setText(d);
            }
            if (user.getUDJobs()!=null){
                tv_myProfession.setText(user.getUDJobs());
            }
            tv_myStoreTag.setText("V." +user.getLevel());
            // The SDL extra has priority over shop_type. With sdl null and shop_type "2" the tag
            // reads as merchant; with a value other than "1" or "2" the tag is hidden.
            if (sdl != null) {
                if (sdl.equals("1")) {
                    tv_myShopTag.setText("实名认证");
                } else if (sdl.equals("2")) {
                    tv_myShopTag.setText("商家");
                } else {
                    tv_myShopTag.setVisibility(View.GONE);
                }
            } else {
                if (user.getShop_type().equals("1")) {
                    tv_myShopTag.setText("实名认证");
                } else if (user.getShop_type().equals("2")) {
                    tv_myShopTag.setText("商家");
                } else {
                    tv_myShopTag.setVisibility(View.GONE);
                }
            }
        }

        // Index 0 to 11 is what setImage accepts; a larger index throws
        // ArrayIndexOutOfBoundsException.
        imgs = new int[]{R.mipmap.shu1,
                R.mipmap.niu2,
                R.mipmap.hu3,
                R.mipmap.tu4,
                R.mipmap.long5,
                R.mipmap.she6,
                R.mipmap.ma7,
                R.mipmap.yang8,
                R.mipmap.hou9,
                R.mipmap.ji10,
                R.mipmap.gou11,
                R.mipmap.zhu1};
    }


    @OnClick({R.id.iv_myBack,R.id.cl_myImage1, R.id.rl_myPublish, R.id.rl_myUpgrade, R.id.rl_myBank, R.id.ll_myImage,
            R.id.ll_myNick, R.id.ll_myBirthday, R.id.ll_mySex,
            R.id.ll_myProfession, R.id.ll_myAddress, R.id.ll_myGradeRule, R.id.ll_myIdentification,R.id.ll_zm})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_myBack://返回键
                finish();
                break;
            case R.id.cl_myImage1://头像点击后显示
                ArrayList<String> lists=new ArrayList<>();
                // The preview opens only when a user is loaded, with a one-item list holding the
                // current avatar address.
                if (user!=null){
                    lists.add(user.getAvatar());
                    Intent intent1 = new Intent(LmMyInfoFixActivity.this, PhotoSeeActivity.class);
                    intent1.putStringArrayListExtra("urls", lists);
                    intent1.putExtra("index",-1);
                    startActivity(intent1);
                }

                break;
            case R.id.rl_myPublish://发布管理
                // The three shop rows go through loadMasterInfo, so each tap fetches fresh shop
                // info before deciding anything.
                loadMasterInfo(0);
                break;
            case R.id.rl_myUpgrade://升级商家
                loadMasterInfo(1);
                break;
            case R.id.rl_myBank://商家财务
                loadMasterInfo(2);
                break;
            case R.id.ll_myImage://更换头像
                PhotoUtil.showSelectDialog(this);
                break;
            case R.id.ll_myNick://更换昵称
                intent = new Intent(LmMyInfoFixActivity.this, NickNameActivity.class);
                intent.putExtra("content", tv_myrNike.getText().toString().trim());
                startActivityForResult(intent, NickName);
                break;
            case R.id.ll_myBirthday://设置生日
                BirthdayUtil.showSelectDialog(this, ll_myBirthday, tv_myBirthday, true);
                break;
            case R.id.ll_mySex://性别设置
                MyInformation1Util.showEditTextPopWindow(ll_mySex, 1, this, tv_mySex);
                break;
            case R.id.ll_myProfession://修改职业
                intent = new Intent(LmMyInfoFixActivity.this, NickNameActivity.class);
                intent.putExtra("job", "job");
                intent.putExtra("content", tv_myProfession.getText().toString().trim());
                startActivityForResult(intent, JOB);
                break;
            case R.id.ll_myAddress://修改地址
                AddressUtil1.showSelectDialog(this, tv_myAddress, true, "");
                break;
            case R.id.ll_myGradeRule://V分说明
                startActivity(new Intent(this, LmMineFixGradeActivity.class));
                break;
            case R.id.ll_myIdentification://实名认证
                startActivity(new Intent(this, LmMineFixIdentifyActivity.class));
                break;

            case R.id.ll_zm://芝麻信用
                // A score still at "0" starts the authorization flow; any other value is shown in
                // a toast instead of being fetched again.
                if(score.equals("0")){
                    ZmScoreUtil.authV2(this);
                }else {
                    Toast.makeText(this, "您的芝麻信用为"+score, Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * The STATE_ values choose both the body parameter publish sends and the branch of
     * setData(value, state) that applies the result.
     */
    public static final int STATE_PHOTO = 1;
    public static final int STATE_NICKNAME = 2;
    public static final int STATE_SEX = 3;
    public static final int STATE_BIRTHDAY = 4;
    public static final int STATE_JOB = 5;
    public static final int STATE_ADDRESS = 6;
    private Bitmap upload_bitmap;
    /**
     * onActivityResult switches on these request codes, so PHOTORESOULT, NickName, JOB,
     * IMAGE_FROM_PHOTOS and IMAGE_FROM_CAMERA must all differ.
     */
    public static final int PHOTORESOULT = 2803;// 结果
    public static final int NickName = 0;// 昵称
    public static final int JOB = 7;// 职业

    /*
     * 拍照参数
     */
    private static final int IMAGE_FROM_PHOTOS = 4066;// 相册
    private static final int IMAGE_FROM_CAMERA = 161;// 照相

    /**
     * A gallery pick or a camera shot first goes to cropping through PhotoUtil.startPhotoZoom. The
     * cropped result then arrives as PHOTORESOULT. The nickname and job results are published
     * without checking resultCode; only a null data intent is skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_FROM_PHOTOS:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    PhotoUtil.startPhotoZoom(uri, this);
                }
                break;
            case IMAGE_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera writes to the temp head file, so the crop starts from that file
                    // rather than from data, which is not read here.
                    Uri uri = Uri.fromFile(PhotoUtil.getTempHeadFile(this));
                    Log.i("xym","dadad"+uri);
                    PhotoUtil.startPhotoZoom(uri, this);
                }
                break;
            case PHOTORESOULT:// 结果
                Log.i("xym", "pppppppppppppp" + resultCode);
                if (resultCode == RESULT_OK) {
                    String path = PhotoUtil.getTempHeadFile(this).getPath() + "";
                    Log.i("xym", "path" + path);
                    String base64 = BitmapToBase64.imgToBase64(path);

                    Log.d("image", "  " + path);
                    Log.d("image", "  " + base64);
                    // prefix is the text from the last dot onward, for example a path ending in
                    // head.jpg gives ".jpg".
                    String prefix = path.substring(path.lastIndexOf("."));


                    Log.d("prefix", "  " + prefix);

                    // The avatar payload has the form base64 + "|type|" + extension + "|tc|", for
                    // example "<base64>|type|.jpg|tc|". setImage builds the same form.
                    imageurl = base64 + "|type|" + prefix + "|tc|";
                    publish(imageurl, STATE_PHOTO);

                    Log.d("build", "  " + imageurl);
                    upload_bitmap = BitmapFactory.decodeFile(PhotoUtil.getTempHeadFile(this).getPath());
                    if (upload_bitmap == null) {
                        break;
                    }
                    break;
                }
                break;
            case NickName:
                if (data != null) {
                    // The "name" extra holds the edited text; the JOB case below reads it under
                    // the same key.
                    name = data.getExtras().getString("name");
                    publish(name, STATE_NICKNAME);
                }
                break;
            case JOB:
                if (data != null) {
                    name = data.getExtras().getString("name");
                    publish(name, STATE_JOB);
                }
            default:
                break;
        }
    }

    /**
     * Last text returned by NickNameActivity. The nickname branch of setData passes this field to
     * RongIM.
     */
    private String name;

    private String imageurl;

    /**
     * Publishes one of the bundled images as the new avatar, always typed as ".jpg". image must be
     * 0 to 11, and setData() must have run so that imgs is filled.
     */
    public void setImage(Integer image) {

        imageurl = BitmapToBase64.mipimgToBase64(this, imgs[image]) + "|type|" + ".jpg" + "|tc|";


        Log.d("build", "  " + imageurl);
        publish(imageurl, STATE_PHOTO);
    }

    @Override
    protected void onDestroy() {
        // unbind nulls every bound view field, and unregister pairs with the register call in
        // initView.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends uid plus exactly one field chosen by state. A state outside 1 to 6 sends only uid. Any
     * reply code other than "error" counts as success: data.UDAddr is kept in tupiandizhi, then
     * setData(value, state) applies the change locally. A failed request only shows a toast, and
     * local state stays unchanged.
     */
    public void publish(final String value, final int state) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();

        // Reloads the user from the "user" preference key; setData(value, state) then edits this
        // object and saves it under ACCOUNT.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);

        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user_id);
        switch (state) {
            case STATE_PHOTO:
                params.addBodyParameter("avatar", value);
                break;
            case STATE_NICKNAME:
                params.addBodyParameter("nickname", value);
                break;
            case STATE_SEX:
                params.addBodyParameter("sex", value);
                break;
            case STATE_BIRTHDAY:
                params.addBodyParameter("birthday", value);
                break;
            case STATE_JOB:
                params.addBodyParameter("job", value);
                break;
            case STATE_ADDRESS:
                params.addBodyParameter("address", value);
                break;
        }



        httpUtils.send(HttpRequest.HttpMethod.POST, URL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d("22222222", "" + responseInfo.result);
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    String code = json.getString("code");
                    String msg = json.getString("msg");
                    if (code.equals("error")) {
                        Toast.makeText(LmMyInfoFixActivity.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject data = json.getJSONObject("data");
                        tupiandizhi = data.getString("UDAddr");
                        setData(value, state);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(LmMyInfoFixActivity.this, "编辑失败,请再次尝试哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holds data.UDAddr from the latest successful publish; the STATE_PHOTO branch loads it as the
     * new avatar address.
     */
    private String tupiandizhi = "";

    /**
     * Applies a change the server accepted to the views, to the user field and to the ACCOUNT
     * preference. For the photo and nickname states it also pushes the new info to RongIM. For a
     * birthday, value is formatted with TimeTransFormUtil.getDate before display, and the raw
     * value is stored.
     */
    private void setData(final String value, int state) {
        switch (state) {
            case STATE_PHOTO:
                Glide.with(this).load(tupiandizhi).into(cl_myImage1);
                Glide.with(this).load(tupiandizhi).into(cl_myImage2);
                Log.e("image", tupiandizhi);
                user.setAvatar(tupiandizhi);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                // RongIM gets the stored nickname along with the stored avatar URI.
                RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(user.getUser_id(), user.getNickname(), Uri.parse(user.getAvatar())));
                // refreshUserInfoCache replaces RongIM's cached entry for this id, and
                // setCurrentUserInfo sets the signed-in user's own info. Both get the same values.
                RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(user.getUser_id(), user.getNickname(), Uri.parse(user.getAvatar())));
                break;
            case STATE_NICKNAME:
                tv_myrNike.setText(value);
                tv_myName.setText(value);
                user.setNickname(value);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                // The nickname passed here is the name field, not value, while the view and the
                // cached user take value.
                RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(user.getUser_id(), name, Uri.parse(user.getAvatar())));
                RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(user.getUser_id(), name, Uri.parse(user.getAvatar())));
                break;
            case STATE_SEX:
                if ("1".equals(value)) {
                    tv_mySex.setText("男");
                } else if ("2".equals(value)) {
                    tv_mySex.setText("女");
                }
                // The stored sex is updated even when value is neither "1" nor "2" and the label
                // stays as it was.
                user.setSex(value);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
            case STATE_BIRTHDAY:
                TimeTransFormUtil timeTransFormUtil=new TimeTransFormUtil();
                String d = timeTransFormUtil.getDate(value);
                tv_myBirthday.setText(d);
                user.setUDBirt(value);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
            case STATE_JOB:
                tv_myProfession.setText(value);
                user.setUDJobs(value);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
            case STATE_ADDRESS:
                tv_myAddress.setText(value);
                user.setUDAddr(value);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
        }
    }
}
