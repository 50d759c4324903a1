/*
 * Lets a shop create a pet listing or edit a stored one, then uploads its media and sends the
 * form. initView reads intent extras: a new listing loads subclasses and attribute rows through
 * getChildClass, which then loads sale areas; an edit first fetches the stored pet in getPetDetail
 * and then runs getChildClass with the stored parent class. Media is picked through a dialog that
 * starts other activities, and onActivityResult sorts each result by the code last stored in
 * requetcode. Publishing validates the form and then either hands the data to PetPostedTwoActivity
 * (classes "4" and "5") or chains getToken, sendImageOrVideo, the Qiniu uploads, rzCommit and then
 * submitData or updateData. These steps share image1Key, imagelist2, videoUri and rType, so their
 * order matters.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.melravel.melravel.bean.HuoSinglePetDetailBean;
import com.melravel.melravel.bean.NewHuoSellFanWei;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.PetClassBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.localvideo.BenDiShiPinActivity;
import com.melravel.melravel.localvideo.VideoCompressUtil;
import com.melravel.melravel.localvideo.VideoRecordUtils;
import com.melravel.melravel.localvideo.recordvideo.Configuration;
import com.melravel.melravel.localvideo.recordvideo.PermissionUtil;
import com.melravel.melravel.localvideo.recordvideo.VideoRecorderActivity;
import com.melravel.melravel.ui.adapter.NewHuoFaListPictureAdapter;
import com.melravel.melravel.ui.adapter.PetPostedListViewAdapter;
import com.melravel.melravel.ui.adapter.PetValueLvAdapter;
import com.melravel.melravel.ui.myevents.HuoChongEvent;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.CashierInputFilter;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.VideoImageToLocal;
import com.melravel.melravel.util.loadimage.DownImageUtil;
import com.melravel.melravel.util.loadimage.ImageCallBack;
import com.melravel.melravel.view.BzPopWindow;
import com.melravel.melravel.view.DrawableSwitch;
import com.melravel.melravel.view.YsGzPopWindow;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宠物发布第一个页面
 */
public class PetPostedActivity extends BaseActivity {

    /**
     * Each endpoint gets a form-encoded POST built with RequestParams. Its JSON reply counts as
     * success only when its code field equals "success".
     */
    public String SONCLASSIFY = "https://api.petstore.example/beta//Shops/petSubClassify";// 根据pid查询子分类
    public String SELLFANWEI = "https://api.petstore.example/beta//Shops/petMarketArea";// 查询销售地区
    public String ADDPET = "https://api.petstore.example/beta//Shops/petAdd2";// 宠物发布
    public String UPDATE2 = "https://api.petstore.example/beta//Shops/petUpdate2";// 宠物编辑
    public String PETDETAIL = "https://api.petstore.example/beta//Shops/petEdit";//编辑时 宠物详情
    /**
     * The bound view fields are filled by ButterKnife.bind in initView and stay null before that
     * call.
     */
    @Bind(R.id.chongPicture)
    GridView chongPicture;
    @Bind(R.id.pet_attribute_lv)
    ListView petAttributeLv;
    @Bind(R.id.pet_kind)
    TextView petKind;
    @Bind(R.id.et_title)
    TextView etTitle;
    @Bind(R.id.et_describe)
    TextView etDescribe;
    @Bind(R.id.pay_address)
    TextView pay_address;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.picture_hint)
    TextView picture_hint;
    @Bind(R.id.show_qt)
    LinearLayout show_qt;
    @Bind(R.id.et_price)
    EditText et_price;
    // 出售或预售
    @Bind(R.id.ss_method_rg)
    RadioGroup ss_method_rg;
    /**
     * The pickup switch has no fee field. On submit it turns into "1" when on and "-1" when off.
     */
    @Bind(R.id.drawableSwitch_zt)
    DrawableSwitch drawableSwitch_zt;
    /**
     * Each fee field is paired with the switch below it. setSwicthStatus enables the field only
     * while its switch is on, and getSwicthValue reads the field only in that state.
     */
    @Bind(R.id.et_kd)
    EditText et_kd;
    @Bind(R.id.drawableSwitch_kd)
    DrawableSwitch drawableSwitch_kd;
    @Bind(R.id.et_ly)
    EditText et_ly;
    @Bind(R.id.drawableSwitch_ly)
    DrawableSwitch drawableSwitch_ly;
    @Bind(R.id.et_hk)
    EditText et_hk;
    @Bind(R.id.drawableSwitch_hk)
    DrawableSwitch drawableSwitch_hk;

    @Bind(R.id.is_agree)
    CheckBox is_agree;
    private Configuration configuration;
    private String qnToken;// 七牛云token

    /**
     * Holds the top-level class id from the intent; "4" and "5" select the two-page flow.
     * getChildClass overwrites it with whatever id it is given, which in edit mode is the stored
     * parent class.
     */
    private String subClassId;// 二级分类Id
    // 图片选择器
    private NewHuoFaListPictureAdapter newHuoFaListPiactureAdapter;
    /**
     * Set once from the intent. It picks the edit path (getPetDetail, updateData, the edit extras)
     * over the new-listing path (shopId, submitData).
     */
    private boolean isUpdate;
    private String petId;
    private String shopId;
    private BzPopWindow bzPopWindow;
    private YsGzPopWindow ysGzPopWindow;
    private Dialog dialogVideo;
    private Dialog dialog1;
    /**
     * Holds the code of the most recent startActivityForResult. onActivityResult switches on this
     * field rather than on its requestCode argument, so it must be set before every start. The
     * start value 1 matches no case.
     */
    private int requetcode = 1;
    /**
     * An empty string means no video is chosen. The grid opens the media picker only in that
     * state, and publishing accepts it in place of images.
     */
    public String videoUri = "";
    private int screenHeigh;
    private int screenWidth;
    private UploadManager uploadManager;
    private HuoSinglePetDetailBean huoSinglePetDetailBean;
    /**
     * Holds local file paths: chosen photos, downloaded copies of stored photos when editing, or
     * the single screenshot of a chosen video. getTopImage uploads every entry in it.
     */
    private ArrayList<String> imagelist2 = new ArrayList<>();
    private List<String> sellFanWeiList;
    private String QiNiuTOKEN = "https://api.petstore.example/beta//Common/getQiniuToken";
    private SubmitUtil submitUtil;
    private UserInfo.User user;
    private HttpUtils httpUtils;
    /**
     * The subclass sent as PDClas. It starts as the first subclass from getChildClass, is replaced
     * by the stored one when editing, and is replaced again by the result of the subclass picker.
     */
    private String smallClassId;// 选中的二级分类Id
    /**
     * Remote media URLs from the pet detail, shown in the grid while editing. For a video listing
     * its last entry is moved into videoUri.
     */
    private ArrayList<String> updateimagelist;
    private String updatePid;
    private String updateId;
    /**
     * Stored attribute values from the detail. They are passed to the attribute adapter for
     * prefilling and to the second page, and stay null for a new listing.
     */
    private List<HuoSinglePetDetailBean.DataBean.PDParaBean> spdas;
    private String videoScreenshot = "";// 视频截图
    /**
     * The media value sent as PDCove. The upload steps build it as "1|" followed by image keys
     * joined by "|", or "2|cover|video". For an unchanged stored video, getPetDetail sets it
     * instead.
     */
    private String image1Key = "";//大图：需要提交的图片的key
    /**
     * "0" or "1". The radio group listener keeps it in step with the checked button, and it is
     * sent as presale.
     */
    private String presale = "0";// 是否预售
    /**
     * Guards the edit hand-off to the second page. It turns true once every stored photo has
     * downloaded, or as soon as new photos or a new video arrive from a picker.
     */
    private boolean isDownFinish = false;
    private String petAttributeStr = "";// 宠物属性值
    /**
     * "2" only while an unchanged stored video is being edited. Every newly picked video resets it
     * to "1", which lets sendImageOrVideo upload that video.
     */
    private String rType = "1";// 发布的是视频还是图片（视频时=2）

    /**
     * Any HuoChongEvent posted on the default bus closes this screen on the main thread, including
     * the one that updateData posts after a successful edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(HuoChongEvent messageEvent) {
        finish();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_pet_posted;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding has to come first, because every step below uses the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //视频压缩
        VideoCompressUtil.compressInit(this);
        // The saved user supplies the user_id that getToken sends.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        subClassId = getIntent().getStringExtra("classId");
        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(PetPostedActivity.this, imagelist2, 2);
        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
        ysGzPopWindow = new YsGzPopWindow(PetPostedActivity.this);
        bzPopWindow = new BzPopWindow(PetPostedActivity.this);
        // 获取屏幕的宽度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        screenHeigh = metric.heightPixels;
        uploadManager = new UploadManager();
        // 网格控件监听
        chongPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if ("".equals(videoUri)) {
                    showSelectDialog();
                }
            }
        });
        // Classes other than "4" and "5" publish from this page, so the price and delivery block
        // is shown and the button text changes. A null class id leaves the block hidden.
        if (subClassId != null && !subClassId.equals("4") && !subClassId.equals("5")) {
            show_qt.setVisibility(View.VISIBLE);
            tv_sure.setText("发布");
        }
        // A new listing needs shopId and loads the class data right away. An edit needs pet_id and
        // loads the class data only after the stored detail arrives.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        if (!isUpdate) {
            shopId = getIntent().getStringExtra("shopId");
            getChildClass(subClassId, isUpdate);
        } else {
            petId = getIntent().getStringExtra("pet_id");
            getPetDetail();
        }
        // Listeners are attached after the async loads are started. Their responses come back
        // later on the main thread, so setUpdateData finds the radio group listener already set.
        setMyListener();
    }

    /**
     * The message text is the index of the grid tile to remove. With three paths in imagelist2 and
     * index "2", 3 >= 3 holds, so entry 2 is removed and the grid rebuilt. When imagelist2 is
     * shorter (editing before downloads finish), the entry is removed from updateimagelist
     * instead. Any handled message clears videoUri and sets rType to "1". A bad number or index,
     * or a null updateimagelist, ends in the catch without changes. Because the subscription is
     * sticky, the last posted message is also delivered when the activity registers.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PayEvents event) {
        try {
            int index = Integer.parseInt(event.getMsg());
            if (imagelist2.size() >= index + 1) {
                imagelist2.remove(index);
                newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(PetPostedActivity.this, imagelist2, 2);
                chongPicture.setAdapter(newHuoFaListPiactureAdapter);
            } else {
                if (updateimagelist.size() > 0) {
                    updateimagelist.remove(index);
                    newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(PetPostedActivity.this, updateimagelist, 2);
                    chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                }
            }
            videoUri = "";
            rType = "1";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_left, R.id.pet_kind_ll, R.id.pay_address, R.id.tv_sure, R.id.tv_argument, R.id.ysgz_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            // 二级分类
            case R.id.pet_kind_ll:
                Intent intent = new Intent(PetPostedActivity.this, NewHuoSubClassifyActivity.class);
                requetcode = 200;
                intent.putExtra("classifyId", subClassId);
                startActivityForResult(intent, requetcode);
                break;
            //销售地区
            case R.id.pay_address:
                // The list comes from getSellFanWei, and the dialog writes the tapped entry into
                // pay_address.
                showPetValuePop(PetPostedActivity.this, sellFanWeiList, pay_address);
                break;
            //发布协议
            case R.id.tv_argument:
                Intent intent1 = new Intent(this, HuoFaRule.class);
                startActivity(intent1);
                break;
            //下个页面 或者 发布
            case R.id.tv_sure:
                // Checks run in a fixed order: title, description, media, kind, then attributes.
                // The first one that fails shows a toast and stops the click.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    Toast.makeText(PetPostedActivity.this, "请填写标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    Toast.makeText(PetPostedActivity.this, "请填写描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passes with a chosen video, or with at least one path in imagelist2. When
                // editing a photo listing, that list fills only as the stored photos finish
                // downloading.
                if (videoUri.equals("") && imagelist2.size() == 0) {
                    Toast.makeText(PetPostedActivity.this, "请上传图片或视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(petKind.getText().toString())) {
                    Toast.makeText(PetPostedActivity.this, "没有宠物种类", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getPetAttribute shows its own toast before returning false.
                if (!getPetAttribute()) {
                    return;
                }
                if (TextUtils.isEmpty(petAttributeStr)) {
                    Toast.makeText(PetPostedActivity.this, "请检查宠物属性是否选择完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Classes "4" and "5" upload nothing here. Every form value goes to
                // PetPostedTwoActivity, with images as local paths and the video as its path.
                if (subClassId.equals("4") || subClassId.equals("5")) {
                    Intent intent2 = new Intent(this, PetPostedTwoActivity.class);
                    intent2.putExtra("isUpdate", isUpdate);
                    intent2.putExtra("shopId", shopId);
                    intent2.putExtra("classId", smallClassId);
                    intent2.putExtra("name", etTitle.getText().toString());
                    intent2.putStringArrayListExtra("images", imagelist2);
                    intent2.putExtra("videoScreenshot", videoScreenshot);
                    intent2.putExtra("videoUrl", videoUri);
                    intent2.putExtra("petAttributeStr", petAttributeStr);
                    intent2.putExtra("describe", etDescribe.getText().toString());
                    intent2.putExtra("payAddress", pay_address.getText().toString());
                    // An edit also forwards the stored price, delivery entries, attribute values
                    // and presale flag. It refuses to move on until isDownFinish is set, so
                    // imagelist2 holds every stored photo as a local file.
                    if (isUpdate) {
                        intent2.putExtra("petId", petId);
                        intent2.putExtra("price", huoSinglePetDetailBean.getData().getPDSePr());
                        intent2.putExtra("distTypeList", (ArrayList) huoSinglePetDetailBean.getData().getDist_type());
                        intent2.putExtra("petKeyValueList", (ArrayList) spdas);
                        intent2.putExtra("presale", huoSinglePetDetailBean.getData().getPresale());
                        if (isDownFinish) {
                            startActivity(intent2);//跳转下个页面
                        } else {
                            Toast.makeText(PetPostedActivity.this, "图片加载中", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        startActivity(intent2);//跳转下个页面
                    }
                } else {
                    //最后页点击发布
                    if (TextUtils.isEmpty(et_price.getText().toString())) {
                        Toast.makeText(PetPostedActivity.this, "价格不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (is_agree.isChecked()) {
                        submitUtil = new SubmitUtil(PetPostedActivity.this);
                        submitUtil.showDialog();
                        getToken();
                    }
                }
                break;
            case R.id.ysgz_bt:
                // The background is dimmed to half alpha while the popup is shown, anchored on
                // pay_address.
                setBackgroundAlpha(PetPostedActivity.this, 0.5f);
                ysGzPopWindow.showPopupWindow(pay_address);
                break;
            default:
                break;
        }
    }

    /**
     * 获取各个属性值
     */
    private boolean getPetAttribute() {

        // Builds "name|value," pairs, starting with the kind label. For kind "Poodle" and one row
        // "Age" with value "2", the result is the fixed breed label, then "|Poodle,Age|2,". The
        // string is reset first, so each publish attempt starts over.
        petAttributeStr = "";
        petAttributeStr = petAttributeStr + "品种" + "|" + petKind.getText().toString() + ",";

        // 逐个遍历
        for (int i = 0; i < petAttributeLv.getChildCount(); i++) {
            TextView tv_val = (TextView) petAttributeLv.getChildAt(i).findViewById(R.id.pet_value);
            TextView tv_params = (TextView) petAttributeLv.getChildAt(i).findViewById(R.id.pet_params);
            TextView et_type = (TextView) petAttributeLv.getChildAt(i).findViewById(R.id.et_type);
            TextView tv_time = (TextView) petAttributeLv.getChildAt(i).findViewById(R.id.time);
            // Each row offers up to three inputs, and the first visible one is used: value, then
            // time, then typed text. A value row is taken as it is. Time and typed rows must be
            // non-empty, or a toast names the parameter and false is returned. A row with none
            // visible adds nothing.
            if (tv_val.getVisibility() == View.VISIBLE) {
                petAttributeStr = petAttributeStr + tv_params.getText().toString() + "|" + tv_val.getText().toString() + ",";
            } else if (tv_time.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(tv_time.getText().toString())) {
                    Toast.makeText(PetPostedActivity.this, tv_params.getText().toString() + "不能为空", Toast.LENGTH_SHORT).show();
                    return false;
                }
                petAttributeStr = petAttributeStr + tv_params.getText().toString() + "|" + tv_time.getText().toString() + ",";
            } else if (et_type.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(et_type.getText().toString())) {
                    Toast.makeText(PetPostedActivity.this, tv_params.getText().toString() + "不能为空", Toast.LENGTH_SHORT).show();
                    return false;
                }
                petAttributeStr = petAttributeStr + tv_params.getText().toString() + "|" + et_type.getText().toString() + ",";
            }
        }
        Log.i("xym", petAttributeStr);
        return true;
    }

    /**
     * 根据pid查询子分类
     */
    public void getChildClass(String id, final boolean isUpdate) {
        // The id is stored before the request so the "4"/"5" checks in onClick use the class
        // actually loaded.
        subClassId = id;
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("class_id", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // A reply without "success" and a failed request both leave the form as it
                    // was: no kind, no attribute rows, no sale areas.
                    if (jsonObject.getString("code").equals("success")) {
                        PetClassBean petClassBean = new Gson().fromJson(responseInfo.result, PetClassBean.class);
                        // The first subclass becomes the default kind and PDClas until the user
                        // picks another one.
                        String petName = petClassBean.getData().getSubClassify().get(0).getCn_name();
                        smallClassId = petClassBean.getData().getSubClassify().get(0).getClass_id();
                        petKind.setText(petName);
                        // The two parameters named here are dropped from the row list by exact
                        // name, so they never become attribute rows.
                        List<PetClassBean.DataBean.ParamBean> param = petClassBean.getData().getParam();
                        for (int i = 0; i < param.size(); i++) {
                            if (param.get(i).getName().equals("疫苗情况")) {
                                param.remove(i);
                            }
                        }
                        for (int i = 0; i < param.size(); i++) {
                            if (param.get(i).getName().equals("驱虫处理")) {
                                param.remove(i);
                            }
                        }
                        // The adapter gets isUpdate and the stored values in spdas so it can
                        // prefill rows when editing. For a new listing spdas is still null.
                        PetPostedListViewAdapter adapter = new PetPostedListViewAdapter(PetPostedActivity.this, param, isUpdate, spdas);
                        petAttributeLv.setAdapter(adapter);
                        // Sale areas are requested only after the class data succeeds. When
                        // editing, huoSinglePetDetailBean is therefore already set when
                        // getSellFanWei reads market_area from it.
                        getSellFanWei();

                        // When editing, the default is replaced by the stored subclass id. Its
                        // name is shown only if that id is in the returned list, otherwise the
                        // first subclass name stays.
                        if (isUpdate) {
                            smallClassId = updateId;
                            for (int i = 0; i < petClassBean.getData().getSubClassify().size(); i++) {
                                if (updateId.equals(petClassBean.getData().getSubClassify().get(i).getClass_id())) {
                                    String petName1 = petClassBean.getData().getSubClassify().get(i).getCn_name();
                                    petKind.setText(petName1);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * 查询销售区域
     */
    private void getSellFanWei() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, SELLFANWEI, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The reply list feeds the sale area dialog. When editing, pay_address also shows
                // the stored area.
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        NewHuoSellFanWei sellfanweiBean = new Gson().fromJson(responseInfo.result, NewHuoSellFanWei.class);
                        sellFanWeiList = sellfanweiBean.getData();
                        if (isUpdate) {
                            pay_address.setText(huoSinglePetDetailBean.getData().getMarket_area());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * 编辑时 宠物详情
     */
    private void getPetDetail() {
        // Stored media is shown in the grid, so the picture hint is hidden right away.
        picture_hint.setVisibility(View.GONE);
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id", petId);
        httpUtils.send(HttpRequest.HttpMethod.POST, PETDETAIL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("getPetDetail", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        huoSinglePetDetailBean = new Gson().fromJson(responseInfo.result, HuoSinglePetDetailBean.class);
                        // The stored media URLs. The grid shows them until onActivityResult or a
                        // PayEvents message replaces the list.
                        updateimagelist = huoSinglePetDetailBean.getData().getPDCove();
                        etTitle.setText(huoSinglePetDetailBean.getData().getPDTitl());
                        etDescribe.setText(huoSinglePetDetailBean.getData().getPDCont());
                        // Cleared so the download callbacks below fill it only with this detail's
                        // photos.
                        imagelist2.clear();
                        rType = huoSinglePetDetailBean.getData().getMedia_type();
                        // 如果是视频
                        if(rType.equals("2")){
                            videoUri = updateimagelist.get(updateimagelist.size()-1);
                            updateimagelist.remove(updateimagelist.size()-1);
                            image1Key = updateimagelist.get(0).substring(23,updateimagelist.get(0).length()) + "," + videoUri.substring(23, videoUri.length());
                        }
                        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(PetPostedActivity.this, updateimagelist, 2);
                        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                        updatePid = huoSinglePetDetailBean.getData().getPDClas2();
                        updateId = huoSinglePetDetailBean.getData().getPDClas();
                        spdas = huoSinglePetDetailBean.getData().getPDPara();
                        // Loads the subclass list of the stored parent class. updateId, set just
                        // above, is read in that response.
                        getChildClass(updatePid, isUpdate);
                        // 图片下载到本地
                        if(rType.equals("1")){
                            DownImageUtil downImageUtil = new DownImageUtil(PetPostedActivity.this);
                            for (int i = 0; i < updateimagelist.size(); i++) {
                                downImageUtil.onDownLoad(updateimagelist.get(i), "" + System.currentTimeMillis() + i, "huodescribelist");
                                downImageUtil.setImageCallBack(new ImageCallBack() {
                                    @Override
                                    public void onSuccess(String path) {
                                        imagelist2.add(path);
                                        if (imagelist2.size() == updateimagelist.size()) {
                                            isDownFinish = true;
                                        }
                                    }

                                    @Override
                                    public void onFailed() {
                                    }
                                });
                            }
                        }

                        // Stored pets outside classes "4" and "5" edit on this page, so the price
                        // block is shown and filled from the detail.
                        if (!updatePid.equals("4") && !updatePid.equals("5")) {
                            show_qt.setVisibility(View.VISIBLE);
                            tv_sure.setText("发布");
                            setUpdateData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * 更新时回显示数据
     */
    private void setUpdateData() {
        // Checking the group's second child fires the listener set in setMyListener, which sets
        // presale from the checked button's id.
        if (huoSinglePetDetailBean.getData().getPresale().equals("1")) {
            RadioButton ys_rb = (RadioButton) ss_method_rg.getChildAt(1);
            ys_rb.setChecked(true);
        }
        et_price.setText(huoSinglePetDetailBean.getData().getPDSePr());
        List<HuoSinglePetDetailBean.DataBean.DistTypeBean> dist_type = huoSinglePetDetailBean.getData().getDist_type();
        // Each delivery entry maps its type to a control: 1 to the pickup switch, 2, 3 and 4 to
        // the fee switches with their fields. A price of -1 means the option is off. Types that
        // are not listed leave their controls as they are.
        for (int i = 0; i < dist_type.size(); i++) {
            int dist_type_i = dist_type.get(i).getDist_type();
            int dist_costo = dist_type.get(i).getDist_price();
            if (dist_type_i == 1) {
                if (dist_costo != -1) {
                    drawableSwitch_zt.setSwitchOn(true);
                } else {
                    drawableSwitch_zt.setSwitchOn(false);
                }
            } else if (dist_type_i == 2) {
                setIsOpen(dist_costo, drawableSwitch_kd, et_kd);
            } else if (dist_type_i == 3) {
                setIsOpen(dist_costo, drawableSwitch_ly, et_ly);
            } else if (dist_type_i == 4) {
                setIsOpen(dist_costo, drawableSwitch_hk, et_hk);
            }
        }
    }

    /**
     * 是否开启
     */
    private void setIsOpen(int dist_costo, DrawableSwitch drawableSwitch, EditText editText) {
        // A price of 20 turns the switch on, enables the field and shows "20". A price of -1 turns
        // the switch off and disables the field, leaving its text as it was.
        if (dist_costo != -1) {
            drawableSwitch.setSwitchOn(true);
            editText.setEnabled(true);
            editText.setText(dist_costo + "");
        } else {
            drawableSwitch.setSwitchOn(false);
            editText.setEnabled(false);
        }
    }

    /**
     * 获取七牛云token
     */
    private void getToken() {
        // The token request uses its own HttpUtils and sends the saved user's id.
        HttpUtils utils = new HttpUtils();
        RequestParams parms = new RequestParams();
        parms.addBodyParameter("user_id", user.getUser_id());
        utils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, parms, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The token is stored before the upload starts, because every upload below
                    // reads qnToken. Every other outcome closes the progress dialog and ends the
                    // chain.
                    if (jsonObject.getString("code").equals("success")) {
                        NewQiNiuTokenBean tokenBean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        qnToken = tokenBean.getData().getToken();
                        sendImageOrVideo();//上传图片
                    } else {
                        submitUtil.dissMiss();
                        Toast.makeText(PetPostedActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    submitUtil.dissMiss();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String msg) {
                submitUtil.dissMiss();
            }
        });
    }

    /**
     * Counts successful image uploads in the current getTopImage run. It is reset there, so a
     * retry starts from zero.
     */
    int uploadedImageCount = 0;

    /**
     * 发布宠物
     */
    private void submitData() {
        HttpUtils utils = new HttpUtils();
        RequestParams paramst = new RequestParams();
        // A new listing is sent under the shop from the intent. The other fields match updateData.
        paramst.addBodyParameter("shop_id", shopId);// 店铺id
        paramst.addBodyParameter("PDCove", image1Key);// 图片
        paramst.addBodyParameter("PDClas", smallClassId);// 宠物二级分类ID
        paramst.addBodyParameter("PDTitl", etTitle.getText().toString());//标题描述
        paramst.addBodyParameter("PDSePr", et_price.getText().toString());// 价格
        paramst.addBodyParameter("param", petAttributeStr);// 宠物属性值
        paramst.addBodyParameter("PDCont", etDescribe.getText().toString());// 宠物描述
        paramst.addBodyParameter("PDImag", "");//详情图
        paramst.addBodyParameter("market_area", pay_address.getText().toString());// 销售区域
        // Pickup has no fee, so it is sent as "1" when on and "-1" when off. Each fee is "-1" when
        // its switch is off or its field is empty.
        String kd_isOpen1 = "-1";
        if (drawableSwitch_zt.isSwitchOn()) {
            kd_isOpen1 = "1";
        }
        paramst.addBodyParameter("dist_price_self", kd_isOpen1);// 运费自提
        paramst.addBodyParameter("dist_price_exp", getSwicthValue(drawableSwitch_kd, et_kd));// 快递运费
        paramst.addBodyParameter("dist_price_bus", getSwicthValue(drawableSwitch_ly, et_ly));// 零运运费
        paramst.addBodyParameter("dist_price_air", getSwicthValue(drawableSwitch_hk, et_hk));// 航空运费
        // The guarantee period is always sent as "8".
        paramst.addBodyParameter("safeguard_day", "8");// 保障期
        paramst.addBodyParameter("presale", presale);// 是否预售- 0不是 1是

        Log.i("xym", shopId + "___" + image1Key + "___" + smallClassId + "___" + etTitle.getText().toString() + "___" + et_price.getText().toString() + "___"
                + petAttributeStr + "___" + etDescribe.getText().toString() + "__" + kd_isOpen1 + "__" + getSwicthValue(drawableSwitch_kd, et_kd)
                + "___" + getSwicthValue(drawableSwitch_ly, et_ly) + "___" + getSwicthValue(drawableSwitch_hk, et_hk) + "___" + presale);

        utils.send(HttpRequest.HttpMethod.POST, ADDPET, paramst, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // The dialog closes as soon as the code is read. On success the screen stays
                    // open and shows the popup over a dimmed background.
                    submitUtil.dissMiss();
                    if (code.equals("success")) {
                        Toast.makeText(PetPostedActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        setBackgroundAlpha(PetPostedActivity.this, 0.5f);
                        bzPopWindow.showPopupWindow(pay_address);
                    } else {
                        String msg = jsonObject.getString("msg");
                        Toast.makeText(PetPostedActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                submitUtil.dissMiss();
                Toast.makeText(PetPostedActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 编辑提交
     */
    private void updateData() {
        HttpUtils utils = new HttpUtils();
        RequestParams paramst = new RequestParams();
        // The only difference from submitData is that the pet is sent by pet_id and posted to the
        // edit endpoint.
        paramst.addBodyParameter("pet_id", petId);// 宠物Id
        paramst.addBodyParameter("PDCove", image1Key);// 图片
        paramst.addBodyParameter("PDClas", smallClassId);// 宠物二级分类ID
        paramst.addBodyParameter("PDTitl", etTitle.getText().toString());//标题描述
        paramst.addBodyParameter("PDSePr", et_price.getText().toString());// 价格
        paramst.addBodyParameter("param", petAttributeStr);// 宠物属性值
        paramst.addBodyParameter("PDCont", etDescribe.getText().toString());// 宠物描述
        paramst.addBodyParameter("PDImag", "");//详情图
        paramst.addBodyParameter("market_area", pay_address.getText().toString());// 销售区域
        String kd_isOpen1 = "-1";
        if (drawableSwitch_zt.isSwitchOn()) {
            kd_isOpen1 = "1";
        }
        paramst.addBodyParameter("dist_price_self", kd_isOpen1);// 运费自提
        paramst.addBodyParameter("dist_price_exp", getSwicthValue(drawableSwitch_kd, et_kd));// 快递运费
        paramst.addBodyParameter("dist_price_bus", getSwicthValue(drawableSwitch_ly, et_ly));// 零运运费
        paramst.addBodyParameter("dist_price_air", getSwicthValue(drawableSwitch_hk, et_hk));// 航空运费
        paramst.addBodyParameter("safeguard_day", "8");// 保障期
        paramst.addBodyParameter("presale", presale);// 是否预售- 0不是 1是

        Log.i("xym", petId + "___" + image1Key + "___" + smallClassId + "___" + etTitle.getText().toString() + "___" + et_price.getText().toString() + "___"
                + petAttributeStr + "___" + etDescribe.getText().toString() + "__" + kd_isOpen1 + "__" + getSwicthValue(drawableSwitch_kd, et_kd)
                + "___" + getSwicthValue(drawableSwitch_ly, et_ly) + "___" + getSwicthValue(drawableSwitch_hk, et_hk) + "___" + presale);

        utils.send(HttpRequest.HttpMethod.POST, UPDATE2, paramst, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A successful edit posts HuoChongEvent so other subscribed screens close too,
                    // then finishes this one.
                    if (jsonObject.getString("code").equals("success")) {
                        submitUtil.dissMiss();
                        Toast.makeText(PetPostedActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new HuoChongEvent("ok"));
                        finish();
                    } else {
                        submitUtil.dissMiss();
                        String msg = jsonObject.getString("msg");
                        Toast.makeText(PetPostedActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                submitUtil.dissMiss();
                Toast.makeText(PetPostedActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传图片或视频
     */
    private void sendImageOrVideo() {
        // Builds image1Key with a type prefix before uploading. A chosen video gives "2|<cover
        // key>|<video key>", pictures give "1|k1|k2|...", and with neither, whatever image1Key
        // already holds is submitted. A stored video left as it was (rType still "2") is not
        // uploaded again: image1Key keeps the stored cover and video keys that getPetDetail set.
        if (!videoUri.equals("") && !rType.equals("2")) {
            // The screenshot is uploaded first and the video only after it succeeds, so the cover
            // key always comes before the video key: "2|" plus "ca" gives "2|ca", then sendShiPin
            // adds "|vb".
            image1Key = "2" + "|";// key前面添加视频标识
            uploadManager.put(videoScreenshot, null, qnToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, final com.qiniu.android.http.ResponseInfo info,
                                     JSONObject res) {
                    if (info.isOK()) {
                        try {
                            String image1Key1 = res.getString("key");
                            image1Key = image1Key + image1Key1;
                            sendShiPin(videoUri, qnToken);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    } else {
                        // A failed cover upload ends the chain: the dialog closes and the video is
                        // never sent.
                        submitUtil.dissMiss();
                        Toast.makeText(PetPostedActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, null);
        } else if (imagelist2.size() > 0) {
            // The "1|" prefix is set before getTopImage appends keys to it.
            image1Key = "1" + "|";// key前面添加图片标识
            getTopImage();
        } else {
            rzCommit();
        }
    }

    /**
     * 点击提交 调用接口
     */
    private void rzCommit() {
        // Picks the endpoint from the mode: a new listing calls submitData and an edit calls
        // updateData. Both read image1Key as it stands.
        if (!isUpdate) {
            submitData();
        } else {
            updateData();
        }
    }

    /**
     * 获取图片的网络路径
     */
    private void getTopImage() {
        // All uploads start at once, so this counter decides which completion is the last.
        uploadedImageCount = 0;
        // 图片
        for (int i = 0; i < imagelist2.size(); i++) {
            final String imgUrl = imagelist2.get(i);
            Log.i("xym", "图片循环" + imgUrl);
            // Each path goes through ImgCompressUtils.compressImg, and the path it returns is what
            // gets uploaded.
            String newdata = ImgCompressUtils.compressImg(imgUrl, 800, 800, 50);
            Log.i("xym", "newdata" + newdata);
            // Qiniu put takes the local file first, a null key so the service names the object,
            // then the upload token. Here newdata holds the compressed file path and qnToken
            // holds the token. The stored key comes back in res.
            uploadManager.put(newdata, null, qnToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, final com.qiniu.android.http.ResponseInfo info,
                                     JSONObject res) {
                    if (info.isOK()) {
                        uploadedImageCount++;
                        try {
                            String image1Key1 = res.getString("key");
                            Log.i("xym", uploadedImageCount + "___" + (imagelist2.size() - 1));
                            // With three images, the first two completions each append "key|" and
                            // the third appends its key alone and calls rzCommit: "1|a|b|c".
                            if (uploadedImageCount < imagelist2.size()) {
                                image1Key = image1Key + image1Key1 + "|";
                            } else {
                                image1Key = image1Key + image1Key1;
                                rzCommit();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        Log.i("xym", info.error + "__" + info.toString());
                        submitUtil.dissMiss();
                        Toast.makeText(PetPostedActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, null);
        }
    }

    /**
     * 上传视频
     */
    private void sendShiPin(String localPath, String qnToken) {
        uploadManager.put(localPath, null, qnToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, final com.qiniu.android.http.ResponseInfo info,
                                 JSONObject res) {
                if (info.isOK()) {
                    try {
                        String image1Key1 = res.getString("key");
                        // The separator is added here, because sendImageOrVideo leaves the cover
                        // key without a trailing "|".
                        image1Key = image1Key + "|" + image1Key1;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Any upload reported as OK leads to rzCommit, even when reading the key
                    // throws.
                    rzCommit();
                } else {
                    submitUtil.dissMiss();
                    Toast.makeText(PetPostedActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, null);
    }

    /**
     * 监听
     */
    private void setMyListener() {
        // The price field gets CashierInputFilter as its only input filter.
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        et_price.setFilters(filters);
        // 出售或预售
        ss_method_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Maps the checked button id to presale. Any other id leaves the last value.
                int radioButtonId = radioGroup.getCheckedRadioButtonId();
                switch (radioButtonId) {
                    case R.id.cs_rb:
                        presale = "0";
                        break;
                    case R.id.ys_rb:
                        presale = "1";
                        break;
                    default:
                        break;
                }
            }
        });
        is_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The button background follows the agreement box. In the one-page flow the button
                // still does nothing while the box is unchecked.
                if (isChecked) {
                    tv_sure.setBackgroundResource(R.drawable.pet_post_bt_bg);
                } else {
                    tv_sure.setBackgroundResource(R.drawable.pet_post_bt_bg_two);
                }
            }
        });
        // Each fee switch enables its field only while the switch is on.
        setSwicthStatus(drawableSwitch_kd, et_kd);
        setSwicthStatus(drawableSwitch_ly, et_ly);
        setSwicthStatus(drawableSwitch_hk, et_hk);
    }

    private void setSwicthStatus(DrawableSwitch drawableSwitch, final EditText editText) {
        // Only the enabled state changes. Text typed earlier stays in the field.
        drawableSwitch.setListener(new DrawableSwitch.MySwitchStateChangeListener() {
            @Override
            public void mySwitchStateChanged(boolean isSwitchOn) {
                if (isSwitchOn) {
                    editText.setEnabled(true);
                } else {
                    editText.setEnabled(false);
                }
            }
        });
    }

    private String getSwicthValue(DrawableSwitch drawableSwitch, EditText editText) {

        // "-1" is returned when the switch is off or the field is empty. On with "15" gives "15",
        // and on with an empty field gives "-1".
        String val = "-1";
        if (drawableSwitch.isSwitchOn()) {
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                val = editText.getText().toString();
            }
        }
        return val;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hint is hidden on any return, even a cancelled one. resultCode is never checked, so
        // only a null data intent is skipped.
        picture_hint.setVisibility(View.GONE);
        // 按最后一次发起的请求码处理
        switch (requetcode) {
            // 回调种类分类
            case 200:
                if (data != null) {
                    smallClassId = data.getStringExtra("subId");
                    String subName = data.getStringExtra("subName");
                    petKind.setText(subName);
                }
                break;
            case 205:
                if (data != null) {
                    // The list is replaced by the one the picker returns. The picker was started
                    // with the current list, so earlier choices can carry over.
                    imagelist2 = data.getStringArrayListExtra("photo");
                    isDownFinish = true;
                    newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(PetPostedActivity.this, imagelist2, 2);
                    chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                }
                break;
            // A picked local video is always uploaded fresh, so rType goes back to "1" before
            // compression.
            case 208: // 选择本地视频
                if (data != null) {
                    videoUri = data.getStringExtra("data");
                    isDownFinish = true;
                    rType = "1";
                    vodeoYaSuo();
                }
                break;
            case 1001:
                if (data != null) {
                    videoUri = data.getStringExtra("videopath");
                    isDownFinish = true;
                    rType = "1";
                    Log.e("videoUri", videoUri);
                    // The recorded clip's length is read from VideoRecordUtils.getTime as an
                    // integer. A value of 3000 or more is compressed, a smaller one only shows a
                    // toast, and text that is not a number throws.
                    int t = Integer.parseInt(VideoRecordUtils.getTime(videoUri));

                    if (t >= 3000) {
                        vodeoYaSuo();
                    } else {
                        Toast.makeText(this, "视频过短", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 开始压缩视频
     */
    private void vodeoYaSuo() {
        // The settings ask for a thumbnail, automatic H.264 compression and a frame rate of 15.
        final LocalMediaConfig config = new LocalMediaConfig.Buidler()
                .setVideoPath(videoUri)
                .captureThumbnailsTime(1)
                // 视频抽帧
                .doH264Compress(new AutoVBRMode()) // 自动压缩模式
                .setFramerate(15)// 视频压缩的帧率
                .build();
        // Compression blocks, so it runs on a new thread, and every view change is posted back
        // with runOnUiThread.
        Thread mThread = new Thread(new Runnable() {
            public void run() {
                // 在run方法中而不是主线程
                PetPostedActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        showProgress("", "压缩中...", -1);
                    }
                });
                final OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                PetPostedActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        /** 压缩后视频地址*/
                        videoUri = onlyCompressOverBean.getVideoPath();
                        rType = "1";
                        // 视频截图
                        videoScreenshot = VideoImageToLocal.getPicture(PetPostedActivity.this, videoUri);
                        imagelist2.clear();
                        imagelist2.add(videoScreenshot);
                        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(PetPostedActivity.this, imagelist2, 2);
                        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                        hideProgress();
                    }
                });
            }
        });
        mThread.start();
    }

    /**
     * 图片选择器
     */
    private void showSelectDialog() {
        // The sheet offers recording, a local video, or photos. Each choice stores its request
        // code before it starts.
        View roots = View.inflate(PetPostedActivity.this, R.layout.n_dialog_video_photo, null);
        TextView statementOne = (TextView) roots.findViewById(R.id.tv_luzhi);
        TextView statementTwo = (TextView) roots.findViewById(R.id.tv_bendi);
        TextView statementThree = (TextView) roots.findViewById(R.id.tv_photo);
        TextView tv_dissmiss = (TextView) roots.findViewById(R.id.tv_dissmiss1);
        statementOne.setTextColor(ContextCompat.getColor(this, R.color.gray_my));
        statementTwo.setTextColor(ContextCompat.getColor(this, R.color.gray_my));
        statementThree.setTextColor(ContextCompat.getColor(this, R.color.gray_my));
        tv_dissmiss.setTextColor(ContextCompat.getColor(this, R.color.red_my));
        // 在这里初始化拍照弹框页面
        dialogVideo = new Dialog(PetPostedActivity.this, R.style.dialog1);
        dialogVideo.setContentView(roots);
        WindowManager.LayoutParams lp = dialogVideo.getWindow().getAttributes();
        // 获取屏幕宽、高用
        int width;
        int height;
        WindowManager m = getWindowManager();
        width = m.getDefaultDisplay().getWidth();
        height = m.getDefaultDisplay().getHeight();
        lp.x = 0;
        // The window is offset by half the screen height. On a 1920-pixel-high screen that is 960.
        lp.y = height / 2;

        dialogVideo.onWindowAttributesChanged(lp);
        Window window = dialogVideo.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialogVideo.setCanceledOnTouchOutside(false);
        dialogVideo.show();
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogVideo.dismiss();
            }
        });
        statementThree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PetPostedActivity.this, NewSubmitManyPhotoActivity.class);
                // Photos are picked with a maximum of 5, and the current paths are passed in so
                // the picker starts from them.
                requetcode = 205;
                intent.putExtra("maxNum", 5);
                intent.putExtra("request", requetcode);
                intent.putStringArrayListExtra("imagelist1", imagelist2);
                startActivityForResult(intent, requetcode);
                dialogVideo.dismiss();
            }
        });
        statementOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recording clears the current video and sets 207. skipToVideoTaker changes the
                // code to 1001 before the recorder starts.
                videoUri = "";
                requetcode = 207;
                //6.0动态权限
                checkTakeMediaPermission();
                dialogVideo.dismiss();
            }
        });
        statementTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A local video replaces any current one, and its result is handled under 208.
                videoUri = "";
                requetcode = 208;
                Intent intent = new Intent(PetPostedActivity.this, BenDiShiPinActivity.class);
                intent.putExtra("requestCode", requetcode);
                startActivityForResult(intent, requetcode);
                dialogVideo.dismiss();
            }
        });
    }

    //权限
    private void checkTakeMediaPermission() {
        // The recorder starts only when camera, storage read and microphone access are all
        // granted.
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int microphonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if ((cameraPermission == PackageManager.PERMISSION_GRANTED) && (writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED)
                && (microphonePermission == PackageManager.PERMISSION_GRANTED)) {
            skipToVideoTaker();
        } else {
            // When the camera rationale should be shown, an explanation dialog comes first and its
            // continue button makes the request. Otherwise the request is made right away. Either
            // way the recorder is not opened from here.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                View roots = View.inflate(PetPostedActivity.this, R.layout.n_video_quanxian_dialog, null);
                dialog1 = new Dialog(PetPostedActivity.this, R.style.dialog);
                TextView tvQueding = (TextView) roots.findViewById(R.id.tv_continue);
                TextView tvQuxiao = (TextView) roots.findViewById(R.id.tv_back);
                TextView tvQuanxian = (TextView) roots.findViewById(R.id.tv_cure);
                TextView tvContent = (TextView) roots.findViewById(R.id.tv_content);
                tvQuanxian.getPaint().setFakeBoldText(true);
                dialog1.setContentView(roots);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
                dialog1.show();
                tvQuxiao.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dialog1.dismiss();
                    }
                });
                tvQueding.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 动态申请录制视频的权限
                        PermissionUtil.requestPermissionForCamera(PetPostedActivity.this);
                        dialog1.dismiss();
                    }
                });
            } else {
                //申请权限
                PermissionUtil.requestPermissionForCamera(this);
            }
        }
    }

    /**
     * 拍视频
     */
    private void skipToVideoTaker() {
        Intent captureIntent = new Intent(PetPostedActivity.this, VideoRecorderActivity.class);
        // 1001 is the code onActivityResult uses for a recorded clip.
        requetcode = 1001;
        startActivityForResult(captureIntent, requetcode);

    }

    /**
     * 视频压缩时弹框
     */
    private ProgressDialog mProgressDialog;

    private void showProgress(String title, String message, int style) {
        // One dialog is created lazily and reused. A style above zero picks the themed
        // constructor, and the -1 passed from vodeoYaSuo gets the default. The dialog cannot be
        // cancelled, so only hideProgress closes it.
        if (mProgressDialog == null) {
            if (style > 0) {
                mProgressDialog = new ProgressDialog(this, style);
            } else {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }
        // An empty title leaves the current one in place. The message is replaced on every call.
        if (!StringUtils.isEmpty(title)) {
            mProgressDialog.setTitle(title);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    private void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Shows the strings as a screen-wide dialog offset by half the screen height. A tap writes the
     * chosen string into valueTv and closes the dialog.
     */
    private void showPetValuePop(final Activity activity, final List<String> list, final TextView valueTv) {
        View view1 = View.inflate(activity, R.layout.pet_choose_value_pop, null);
        ListView value_lv = (ListView) view1.findViewById(R.id.value_lv);
        PetValueLvAdapter valueLvAdapter = new PetValueLvAdapter(activity, list);
        value_lv.setAdapter(valueLvAdapter);
        TextView tv_dissmiss1 = (TextView) view1.findViewById(R.id.tv_dissmiss1);//  取消
        final Dialog dialog = new Dialog(activity, R.style.dialog1);
        dialog.setContentView(view1);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 获取屏幕宽、高用
        int width;
        int height;
        WindowManager m = activity.getWindowManager();
        width = m.getDefaultDisplay().getWidth();
        height = m.getDefaultDisplay().getHeight();
        lp.x = 0;
        lp.y = height / 2;
        lp.width = width;

        dialog.onWindowAttributesChanged(lp);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        tv_dissmiss1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        value_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView et_val = (TextView) view.findViewById(R.id.item_value);
                // Only the tapped row turns red, just before the dialog closes.
                et_val.setTextColor(ContextCompat.getColor(activity, R.color.red_my));
                valueTv.setText(list.get(position));
                dialog.dismiss();
            }
        });
    }

}
