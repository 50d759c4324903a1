/*
 * Loads the user's shop record from the server into an edit form, lets the user change it through
 * inline editors, picker dialogs and child activities, then validates and posts it. initView reads
 * the stored user and shop, picks one of two layouts from the "huofu" extra and starts
 * loadMasterInfo. On success, loadMasterInfo fills the views via setDate and then requests the two
 * tag catalogs, which need shopType from that reply. Dialogs and onActivityResult write shared
 * fields that submitData reads. A successful submit posts an event, refreshes the chat user cache
 * via getNameAndImage and closes the screen from that callback.
 */
package com.melravel.melravel.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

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
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.NewStoreDetailForFixBean;
import com.melravel.melravel.bean.NewStoreMainServiceBean;
import com.melravel.melravel.bean.RongYunUserInForBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.selectlocation.NewSelectLocation;
import com.melravel.melravel.ui.adapter.NewHuoStoreFixGridAdapter;
import com.melravel.melravel.ui.adapter.NewStoreFixTopImageAdapter;
import com.melravel.melravel.ui.myevents.FuWuEvent;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.PickerView;
import com.melravel.melravel.ui.widget.manyselect.FlowTagLayout;
import com.melravel.melravel.ui.widget.manyselect.OnTagSelectListener;
import com.melravel.melravel.ui.widget.manyselect.TagAdapter;
import com.melravel.melravel.util.BitmapToBase64;
import com.melravel.melravel.util.ECProgressDialog;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.loadimage.DownImageUtil;
import com.melravel.melravel.util.loadimage.ImageCallBack;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商铺修改
 */


public class NewStoreFuFixActivity extends BaseActivity {

    /**
     * Injected by the generated binder during ButterKnife.bind in initView and set back to null in
     * onDestroy, so none of these views may be used before initView or after destroy.
     */
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.gv_topPhoto)
    HorizontalListView gv_topPhoto;
    @Bind(R.id.iv_topPhoto)
    ImageView iv_topPhoto;
    @Bind(R.id.rl_topPhoto)
    LinearLayout rl_topPhoto;
    @Bind(R.id.et_dianAdress)
    EditText et_dianAdress;
    @Bind(R.id.iv_location)
    ImageView iv_location;
    /**
     * The label shows the loaded name; after tv_dianFix is tapped it is hidden and et_dianName is
     * shown. Submission always reads et_dianName, which loadMasterInfo fills with the same text,
     * so an untouched name is resent unchanged.
     */
    @Bind(R.id.tv_dianName)
    TextView tv_dianName;
    @Bind(R.id.et_dianName)
    EditText et_dianName;
    @Bind(R.id.tv_dianFix)
    TextView tv_dianFix;
    /**
     * The same label and editor pair for the phone, switched by tv_phone1Fix; validation reads
     * et_phone1 whichever of the two is visible.
     */
    @Bind(R.id.tv_phone1)
    TextView tv_phone1;
    @Bind(R.id.et_phone1)
    EditText et_phone1;
    @Bind(R.id.tv_phone1Fix)
    TextView tv_phone1Fix;
    @Bind(R.id.ll_workDay)
    LinearLayout ll_workDay;
    @Bind(R.id.tv_workDay)
    TextView tv_workDay;
    @Bind(R.id.ll_workTime)
    LinearLayout ll_workTime;
    @Bind(R.id.tv_workTime)
    TextView tv_workTime;
    @Bind(R.id.ll_mainService)
    LinearLayout ll_mainService;
    @Bind(R.id.tv_mainService)
    TextView tv_mainService;
    @Bind(R.id.ll_storeService)
    LinearLayout ll_storeService;
    @Bind(R.id.tv_storeService)
    TextView tv_storeService;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.et_miaoShu)
    EditText et_miaoShu;
    /**
     * A second cover view, given the same lists as gv_topPhoto each time the covers change.
     */
    @Bind(R.id.chongPicture)
    MyGridView chongPicture;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.ll_huo)
    LinearLayout ll_huo;
    /**
     * Shows the loaded address; a location result hides it and reveals et_dianAdress, which is the
     * field that submission reads.
     */
    @Bind(R.id.tv_dianAdress)
    TextView tv_dianAdress;

    /**
     * Set only by a successful loadMasterInfo; setDate dereferences it, so setDate must not run
     * before that.
     */
    private NewStoreDetailForFixBean newStoreDetailForFixBean;
    private HttpUtils httpUtils;
    private UserInfo.User user;
    private String userId;
    /**
     * Starts from the stored shop info and is replaced with the server's SDSIID once details load;
     * submitData sends whichever value is current.
     */
    private String shopId;
    private NewMasterInfoBean.DataBean masterInfoBean;
    private String dianMing = "";
    private DownImageUtil mDownImageUtil;// 图片下载工具类
    /**
     * Endpoints for the shop details, the two tag catalogs and the submit; every request below
     * posts form fields to them through xUtils.
     */
    private String StroreDetailForFix = "https://api.shop-service.example/beta//Home/shopInfo";// 店铺详情修改接口
    public String MainServiceFix = "https://api.shop-service.example/beta//Home/shopServer";// 主营服务标签
    public String SroreServiceFix = "https://api.shop-service.example/beta//Home/shopTag";// 店铺主营国家
    public String submitFix = "https://api.shop-service.example/beta//Home/submitShopInfo";// 提交店铺修改
    /**
     * Request code for NewSelectLocation; the cover picker uses 203, and onActivityResult switches
     * on these two values.
     */
    public static final int LOCATION = 1;
    /**
     * Raw coordinates from the location result; getDoubleExtra falls back to 0 when an extra is
     * missing, which gives "0.0,0.0" in jingwei.
     */
    private double longitude = 0;
    private double latitude = 0;
    private ECProgressDialog submitUtil;
    /**
     * Filled first with local copies of the server covers as their downloads finish, then replaced
     * outright by the picker's list on result 203; getbuild encodes exactly this list.
     */
    private ArrayList<String> topCoverList = new ArrayList<>();// 待上传的本地封面路径
    private ArrayList<String> topCoverListben = new ArrayList<>();// 服务器返回的封面地址
    /**
     * Picker contents, filled once by setLocalData with 25 hour labels and 7 day names.
     */
    private List<String> timeList = new ArrayList<>();
    private List<String> weakList = new ArrayList<>();
    private Dialog dialog;
    private NewStoreFixTopImageAdapter newStoreFixTopImageAdapter;
    private NewHuoStoreFixGridAdapter newHuoStoreFixGridAdapter;
    public static int MAX_IMAGE_SIZE = 6;

    /**
     * The shop's currently assigned tags from the detail reply. The all* lists below hold the full
     * catalogs shown in the selection dialog, and they stay empty if their request fails or
     * returns a non-success code.
     */
    private List<String> mainServiceList = new ArrayList<>();
    private List<String> storeServiceList = new ArrayList<>();
    private List<String> workTime = new ArrayList<>();
    private List<String> workDay = new ArrayList<>();
    private String shopType = "";
    private List<String> allMainServiceList = new ArrayList<>();
    private List<String> allStoreServiceList = new ArrayList<>();

    TagAdapter<String> mMobileTagAdapter;
    /**
     * Indices selected in the open tag dialog; cleared on every opening, so confirming needs a
     * fresh selection each time.
     */
    private List<Integer> selectList = new ArrayList<>();


    /**
     * Comma-joined tag labels sent as SDTags and SDPrSe; the tv_submit path refuses to submit
     * while either one is empty.
     */
    private String mainService = "";
    private String storeService = "";
    private int serviceTag = 0;// 1为主营服务，2为店铺国家

    /**
     * Shared by both tag dialogs and not reset when one opens; it is copied into mainService or
     * storeService only when a dialog is confirmed.
     */
    private String date1Service = "";//服务标签选后返回的数据
    /**
     * Position string sent as shop_position: the server's SDLaLo after loading, or
     * "longitude,latitude" after a location pick. Both submit paths stop while it is empty.
     */
    private String jingwei = "";
    /**
     * Committed hours, sent as shop_hours "begin,end". The pair ending in 1 below is the picker's
     * scratch state, starting at "12:00", and is copied here only when the time dialog is
     * confirmed.
     */
    private String beginWorkTime = "";
    private String endWorkTime = "";
    private String beginWorkTime1 = "12:00";
    private String endWorkTime1 = "12:00";
    private String beginDay;
    private String endDay;
    /**
     * Scratch day names from the day pickers, starting at 周四. Confirming without moving either
     * picker gives 4 and 4, which fails the begin < end check and is rejected.
     */
    private String beginworkdayweek = "周四";
    private String endworkdayweek = "周四";

    /**
     * Comma-joined day numbers such as "1,2,3,4,5"; built by setDate from the server list or
     * rebuilt by the day dialog, and sent as shop_day.
     */
    private String shop_day = "";
    /**
     * Set to "1" at load if local covers already exist, and to "2" after a picker result; only "2"
     * makes submitData attach SDCove.
     */
    private String imageTag1 = "";//判断是否修改封面
    private int requetcode;
    private String adress = "";
    /**
     * Holds province, city and qu from the last location result; it stays empty, and is left out
     * of the request, until a location is picked.
     */
    private String shop_area = "";
    /**
     * Launch mode from the "huofu" extra. "1" shows tv_submit, rl_topPhoto and both tag rows and
     * hides ll_huo; any other value does the reverse and shows tv_sure. A missing extra leaves
     * this null, and the equals call in initView then throws.
     */
    private String huofu = "";
    private String miaoshu = "";


    @Override
    public int getLayoutId() {
        return R.layout.n_store_fu_fix_activity;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind comes before any view access; the title bar's left image then simply
        // finishes the activity.
        super.initView();
        ButterKnife.bind(this);
        mDownImageUtil = new DownImageUtil(this);
        submitUtil = new ECProgressDialog(this);
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both stored objects must be present: the user supplies user_id for every request, and
        // the stored shop supplies the initial shop_id.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        huofu = getIntent().getStringExtra("huofu");
        // Only "1" selects the first layout; any other string, including an empty one, selects the
        // second.
        if (huofu.equals("1")) {
            tv_submit.setVisibility(View.VISIBLE);
            tv_sure.setVisibility(View.GONE);
            rl_topPhoto.setVisibility(View.VISIBLE);
            ll_mainService.setVisibility(View.VISIBLE);
            ll_storeService.setVisibility(View.VISIBLE);
            ll_huo.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.GONE);
            rl_topPhoto.setVisibility(View.GONE);
            ll_mainService.setVisibility(View.GONE);
            ll_storeService.setVisibility(View.GONE);
            ll_huo.setVisibility(View.VISIBLE);
        }
        // loadMasterInfo returns at once and fills the form later. setLocalData fills the picker
        // lists synchronously, so they are ready before any dialog can open.
        loadMasterInfo();
        setLocalData();
    }

    /**
     * 主营服务标签详情
     */
    private void getMainData() {
        // Fetches the main-service catalog for shopType, which is why it runs only from
        // loadMasterInfo's success. The list is replaced only on code "success"; otherwise it
        // keeps its earlier value.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_type", "" + shopType);
        httpUtils.send(HttpRequest.HttpMethod.POST, MainServiceFix, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException if code is absent or the reply is not JSON;
                    // the catch only prints it, so the screen stays as it was.
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        NewStoreMainServiceBean newStoreMainServiceBean = new Gson().fromJson(responseInfo.result, NewStoreMainServiceBean.class);
                        allMainServiceList = newStoreMainServiceBean.getData();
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
     * 店铺详情
     */
    private void loadMasterInfo() {
        // Posts user_id and shop_id. On code "success" it parses the whole reply with Gson and
        // copies the name, address and phone into both the label and the editor of each pair.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", "" + userId);
        params.addBodyParameter("shop_id", "" + shopId);
        httpUtils.send(HttpRequest.HttpMethod.POST, StroreDetailForFix, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        newStoreDetailForFixBean = new Gson().fromJson(responseInfo.result, NewStoreDetailForFixBean.class);
                        Log.e("123", "" + responseInfo.result);
                        // shopType must be set before getMainData and getStoreServiceList below,
                        // since both of them send it.
                        shopId = newStoreDetailForFixBean.getData().getSDSIID();
                        shopType = newStoreDetailForFixBean.getData().getShop_type();
                        dianMing = newStoreDetailForFixBean.getData().getSDName();
                        jingwei = newStoreDetailForFixBean.getData().getSDLaLo();
                        et_dianAdress.setText(newStoreDetailForFixBean.getData().getSDAddr());
                        tv_dianAdress.setText(newStoreDetailForFixBean.getData().getSDAddr());
                        tv_dianName.setText(dianMing);
                        et_dianName.setText(dianMing);
                        tv_phone1.setText(newStoreDetailForFixBean.getData().getSDPhon());
                        et_phone1.setText(newStoreDetailForFixBean.getData().getSDPhon());
                        // The description is set only when present; otherwise et_miaoShu is left
                        // untouched.
                        if (newStoreDetailForFixBean.getData().getSDBrie() != null) {
                            et_miaoShu.setText(newStoreDetailForFixBean.getData().getSDBrie());
                        }
                        if (topCoverList.size() > 0) {
                            imageTag1 = "1";
                        }
                        // setDate runs before the catalog requests; the two catalog requests are
                        // independent of each other and may return in either order.
                        setDate();
                        getMainData();
                        getStoreServiceList();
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
     * —店铺主营国家网络访问
     */

    private void getStoreServiceList() {
        // Same pattern as getMainData, for the store-service catalog: it posts shopType and
        // replaces allStoreServiceList only on code "success".
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_type", "" + shopType);
        httpUtils.send(HttpRequest.HttpMethod.POST, SroreServiceFix, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        NewStoreMainServiceBean newStoreMainServiceBean = new Gson().fromJson(responseInfo.result, NewStoreMainServiceBean.class);
                        allStoreServiceList = newStoreMainServiceBean.getData();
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
     * Copies days, hours, tags and covers from the loaded bean into fields and views. Each block
     * runs only when its part of the reply is non-null, and an empty day, hour or tag list shows
     * 未添加 instead.
     */
    private void setDate() {
        if (newStoreDetailForFixBean.getData().getSDBuHo() != null) {
            if (newStoreDetailForFixBean.getData().getSDBuHo().getSDWoDa() != null) {
                // Server days are numeric strings from 1 to 7. For ["1","2","3","4","5"], shop_day
                // becomes "1,2,3,4,5" and the label shows 周一至周五; only the first and last entries
                // reach the label.
                workDay = newStoreDetailForFixBean.getData().getSDBuHo().getSDWoDa();
                if (workDay.size() > 0) {
                    for (int i = 0; i < workDay.size(); i++) {
                        // shop_day starts empty from its initializer and is appended to here,
                        // which relies on setDate running once per screen.
                        shop_day += workDay.get(i);
                        shop_day += ",";
                    }
                    // Drops the trailing comma; the size check above guarantees there is one.
                    shop_day = shop_day.substring(0, shop_day.length() - 1);
                }
                if (workDay.size() > 0) {
                    beginDay = getzhou(workDay.get(0));
                    endDay = getzhou(workDay.get(workDay.size() - 1));
                    tv_workDay.setText(beginDay + "" + "至" + endDay);
                } else {
                    tv_workDay.setText("未添加");
                }
            }
            if (newStoreDetailForFixBean.getData().getSDBuHo().getSDWoTi() != null) {
                workTime = newStoreDetailForFixBean.getData().getSDBuHo().getSDWoTi();
                if (workTime.size() > 0) {
                    // Only the first and last entries are used, so a reply of ["9:00","18:00"]
                    // shows 9:00至18:00 and is sent as shop_hours "9:00,18:00" if left unchanged.
                    beginWorkTime = workTime.get(0);
                    endWorkTime = workTime.get(workTime.size() - 1);
                    tv_workTime.setText(beginWorkTime + "至" + endWorkTime);
                } else {
                    tv_workTime.setText("未添加");
                }
            }
        }

        if (newStoreDetailForFixBean.getData().getSDTags() != null) {
            mainServiceList = newStoreDetailForFixBean.getData().getSDTags();
            if (mainServiceList.size() > 0) {
                // getMainService needs a non-empty list, which the size check ensures.
                mainService = getMainService();
                tv_mainService.setText(mainService);
            } else {
                tv_mainService.setText("未添加");
            }
        }
        if (newStoreDetailForFixBean.getData().getSDCove() != null) {
            topCoverListben = newStoreDetailForFixBean.getData().getSDCove();
            // Both adapters share the server URL list, so the top row and the grid show the same
            // covers.
            newStoreFixTopImageAdapter = new NewStoreFixTopImageAdapter(this, topCoverListben);
            gv_topPhoto.setAdapter(newStoreFixTopImageAdapter);
            newHuoStoreFixGridAdapter = new NewHuoStoreFixGridAdapter(this, topCoverListben);
            chongPicture.setAdapter(newHuoStoreFixGridAdapter);

            for (int i = 0; i < topCoverListben.size(); i++) {
                // Each cover is downloaded to a local file named from the current time plus the
                // loop index, which keeps names distinct within one pass. Each success appends the
                // local path to topCoverList, which the picker receives and getbuild encodes.
                mDownImageUtil.onDownLoad(topCoverListben.get(i), "" + System.currentTimeMillis() + i, "topCoverList");
                mDownImageUtil.setImageCallBack(new ImageCallBack() {
                    @Override
                    public void onSuccess(String Str) {
                        topCoverList.add(Str);
                        Log.e("imageurl", Str);
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
            chongPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the cell whose position equals the number of local covers opens the
                    // picker. With 3 covers downloaded, position 3 does, and positions 0 to 2 do
                    // nothing.
                    if (position == topCoverList.size()) {
                        Intent intent = new Intent(NewStoreFuFixActivity.this, NewSubmitManyPhotoActivity.class);
                        requetcode = 203;
                        // Same extras as the iv_topPhoto case: a limit of 5, request code 203 and
                        // the current local covers as the starting selection.
                        intent.putExtra("maxNum", 5);
                        intent.putExtra("request", requetcode);
                        intent.putStringArrayListExtra("imagelist1", topCoverList);
                        startActivityForResult(intent, requetcode);
                    }

                }
            });
        }
        if (newStoreDetailForFixBean.getData().getSDPrSe() != null) {
            storeServiceList = newStoreDetailForFixBean.getData().getSDPrSe();
            if (storeServiceList.size() > 0) {
                storeService = getStoreService();
                tv_storeService.setText(storeService);
            } else {
                tv_storeService.setText("未添加");
            }
        }

    }

    /**
     * Joins the store tags with commas, so ["A","B"] gives "A,B". The list must be non-empty,
     * because the last step cuts one character off the end.
     */
    private String getStoreService() {
        String result = "";
        for (int i = 0; i < storeServiceList.size(); i++) {
            result += storeServiceList.get(i);
            result += ",";
        }
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * The same join for the main-service tags; setDate calls it only after checking that the list
     * is non-empty.
     */
    private String getMainService() {
        String result = "";
        for (int i = 0; i < mainServiceList.size(); i++) {
            result += mainServiceList.get(i);
            result += ",";
        }
        result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * Receives taps from the eleven ids listed, wired by the generated binder, and dispatches on
     * the view id.
     */
    @OnClick({R.id.iv_location, R.id.iv_topPhoto, R.id.tv_dianFix, R.id.tv_phone1Fix, R.id.ll_workDay, R.id.ll_workTime, R.id.ll_mainService, R.id.ll_storeService, R.id.tv_submit, R.id.tv_sure, R.id.tv_dianAdress})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the location picker; its result arrives in onActivityResult under LOCATION and
            // sets the address, area and position.
            case R.id.iv_location:// 定位选择地址
                Intent intent = new Intent(this, NewSelectLocation.class);
                startActivityForResult(intent, LOCATION);
                break;
            // The picker gets the current local covers; the list it returns replaces topCoverList
            // in onActivityResult under 203.
            case R.id.iv_topPhoto:// 选择封面图
                Intent intentPhoto = new Intent(this, NewSubmitManyPhotoActivity.class);
                requetcode = 203;
                intentPhoto.putExtra("maxNum", 5);
                intentPhoto.putExtra("request", requetcode);
                intentPhoto.putStringArrayListExtra("imagelist1", topCoverList);
                startActivityForResult(intentPhoto, requetcode);
                break;
            case R.id.tv_dianFix:// 点修改
                tv_dianName.setVisibility(View.GONE);
                et_dianName.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_phone1Fix:// 点修改
                tv_phone1.setVisibility(View.GONE);
                et_phone1.setVisibility(View.VISIBLE);
                break;
            // Opens the day dialog; workDay and shop_day change only if its confirm passes the
            // range check.
            case R.id.ll_workDay:// 点修改
                showWorkDay();
                break;
            case R.id.ll_workTime:// 点修改
                showWorkTime();
                break;
            // serviceTag must be set before showMainDilog, which reads it to pick the catalog and
            // to decide which field the confirm writes.
            case R.id.ll_mainService:// 点修改
                serviceTag = 1;
                showMainDilog();
                break;
            case R.id.ll_storeService:// 点修改
                serviceTag = 2;
                showMainDilog();
                break;
            case R.id.tv_submit:// 提交数据
                // isfirst works as the submit guard. It turns false while a request is pending and
                // goes back to true on every validation failure, on a non-success code or an
                // unreadable reply, on a network failure and when the user-info refresh ends. The
                // checks run in this order: name and phone not empty, phone format, location set,
                // address not empty, then work days, work hours and both tag strings.
                if (isfirst) {
                    // The progress dialog is shown before validation, so every failing branch
                    // below dismisses it as well as resetting the guard.
                    isfirst = false;
                    submitUtil.show();
                    // Name and phone are read from the editors whether or not those editors are
                    // visible.
                    newName = et_dianName.getText().toString().trim();
                    newPhone = et_phone1.getText().toString().trim();
                    if (newName.equals("") || newPhone.equals("")) {
                        isfirst = true;
                        submitUtil.dismiss();
                        Toast.makeText(this, "请检查店名和手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        // Phone format is judged by StringUtils.isPhone; an invalid number ends
                        // the attempt with its own message.
                        boolean isPhone = StringUtils.isPhone(newPhone);
                        if (isPhone) {
                            if (jingwei == null || jingwei.equals("")) {
                                isfirst = true;
                                submitUtil.dismiss();
                                Toast.makeText(this, "请点击定位图标进行定位", Toast.LENGTH_SHORT).show();
                            } else {
                                adress = et_dianAdress.getText().toString().trim();
                                if (adress.equals("") || adress == null) {
                                    isfirst = true;
                                    submitUtil.dismiss();
                                    Toast.makeText(this, "请完善地址", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Unlike tv_sure, this path also requires both tag strings,
                                    // which only the tag dialogs or the loaded tags can fill.
                                    if (workDay.size() <= 0 || workTime.size() <= 0 || storeService.equals("") || mainService.equals("")) {
                                        isfirst = true;
                                        submitUtil.dismiss();
                                        Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                                    } else {
                                        submitData();
                                    }
                                }
                            }
                        } else {
                            isfirst = true;
                            submitUtil.dismiss();
                            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
            // Runs the same checks as tv_submit except for the tags. When huofu is "1" it submits
            // directly; otherwise the description must be non-empty and is stored in miaoshu for
            // submitData.
            case R.id.tv_sure:// 提交修改
                if (isfirst) {
                    isfirst = false;
                    submitUtil.show();
                    newName = et_dianName.getText().toString().trim();
                    newPhone = et_phone1.getText().toString().trim();
                    if (newName.equals("") || newPhone.equals("")) {
                        isfirst = true;
                        submitUtil.dismiss();
                        Toast.makeText(this, "请检查店名和手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        boolean isPhone = StringUtils.isPhone(newPhone);
                        if (isPhone) {
                            if (jingwei == null || jingwei.equals("")) {
                                isfirst = true;
                                submitUtil.dismiss();
                                Toast.makeText(this, "请点击定位图标进行定位", Toast.LENGTH_SHORT).show();
                            } else {
                                adress = et_dianAdress.getText().toString().trim();
                                if (adress.equals("") || adress == null) {
                                    isfirst = true;
                                    submitUtil.dismiss();
                                    Toast.makeText(this, "请完善地址", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (workDay.size() <= 0 || workTime.size() <= 0) {
                                        isfirst = true;
                                        submitUtil.dismiss();
                                        Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (huofu.equals("1")) {
                                            submitData();
                                        } else {
                                            miaoshu = et_miaoShu.getText().toString().trim();
                                            if (miaoshu.equals("") || miaoshu == null) {
                                                isfirst = true;
                                                submitUtil.dismiss();
                                                Toast.makeText(this, "请完善店铺介绍信息", Toast.LENGTH_SHORT).show();
                                            } else {
                                                submitData();
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            isfirst = true;
                            submitUtil.dismiss();
                            Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.tv_dianAdress:// 定位选择地址
                Intent intent2 = new Intent(this, NewSelectLocation.class);
                startActivityForResult(intent2, LOCATION);
                break;
        }
    }

    /**
     * Starts true so that the first tap is accepted; the submit case shows where it is cleared and
     * reset.
     */
    private boolean isfirst = true;
    /**
     * Captured at tap time and sent as SDName and SDPhon, so edits made while a request is pending
     * do not change what is sent.
     */
    private String newName = "";
    private String newPhone = "";

    /**
     * 提交修改的数据
     */
    private void submitData() {
        // Sends the fields gathered by the pickers and the validation. It is called only after a
        // passing tap, with isfirst false and the progress dialog showing, and each callback path
        // below dismisses the dialog and resets isfirst.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", "" + shopId);
        params.addBodyParameter("user_id", "" + userId);
        params.addBodyParameter("SDName", "" + newName);
        params.addBodyParameter("SDPhon", "" + newPhone);
        params.addBodyParameter("shop_day", "" + shop_day);
        // Hours go as one "begin,end" string, for example "9:00,18:00".
        params.addBodyParameter("shop_hours", beginWorkTime + "," + endWorkTime);
        params.addBodyParameter("SDAddr", "" + adress);

        // shop_area is included only after a location pick has filled it.
        if (!shop_area.equals("")) {
            params.addBodyParameter("shop_area", "" + shop_area);
        }
        params.addBodyParameter("shop_position", "" + jingwei);
        // Mode "1" sends both tag strings and a fixed SDBrie text; the other mode sends the typed
        // description instead and no tags.
        if (huofu.equals("1")) {
            params.addBodyParameter("SDPrSe", "" + storeService);
            params.addBodyParameter("SDTags", "" + mainService);
            params.addBodyParameter("SDBrie", "请介绍店铺");
        } else {
            params.addBodyParameter("SDBrie", miaoshu);
        }
        // Covers are uploaded only after a picker result; otherwise the request leaves out SDCove.
        if (imageTag1.equals("2")) {// 上传图片
            params.addBodyParameter("SDCove", getbuild());
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, submitFix, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        // The event is posted as soon as the server accepts the change. The
                        // success toast, the progress dismissal and finish() happen only in the
                        // user-info callback. If that callback fails, isfirst is reset and the
                        // dialog is dismissed without finishing.
                        EventBus.getDefault().post(new FuWuEvent("storefix"));
                        // 提交数据成功后将融云名字，以及图像修改！！！
                        getNameAndImage(userId);

                    } else {
                        // A reply with any other code fails the attempt and re-enables the submit
                        // buttons.
                        isfirst = true;
                        submitUtil.dismiss();
                        Toast.makeText(NewStoreFuFixActivity.this, "店铺修改失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unreadable reply is handled the same way as a rejected one.
                    isfirst = true;
                    submitUtil.dismiss();
                    Toast.makeText(NewStoreFuFixActivity.this, "店铺修改失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfirst = true;
                submitUtil.dismiss();
                // On network failure the toast shows the library's message text.
                Toast.makeText(NewStoreFuFixActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private RongYunUserInForBean rongUserInfor;
    private String rongYunUserInfor = "https://api.shop-service.example/beta//Rongyun/get_user_info";// 融云用户信息接口
    private String name = "";
    private String image = "";

    /**
     * Fetches the user's chat profile and pushes a name and avatar into the RongIM user cache. The
     * shop name wins over the nickname, and the shop avatar over the personal avatar, each only
     * when non-null and non-empty. A null name becomes 未知用户 and a null avatar gives a null Uri. It
     * uses its own HttpUtils instance rather than the shared one.
     */
    private void getNameAndImage(final String user_id) {// 获取名字和图像
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", "" + user_id);
        httpUtils.send(HttpRequest.HttpMethod.POST, rongYunUserInfor, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("result", responseInfo.result);
                rongUserInfor = new Gson().fromJson(responseInfo.result, RongYunUserInForBean.class);
                if (rongUserInfor.getData().getShop_name() != null && !rongUserInfor.getData().getShop_name().equals("")) {
                    name = rongUserInfor.getData().getShop_name();
                } else {
                    name = rongUserInfor.getData().getNickname();
                }
                if (rongUserInfor.getData().getShop_avatar() != null && !rongUserInfor.getData().getShop_avatar().equals("")) {
                    image = rongUserInfor.getData().getShop_avatar();
                } else {
                    image = rongUserInfor.getData().getAvatar();
                }
                if (name == null) {
                    name = "未知用户";
                }
                RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo("" + user_id, name,
                        image == null ? null : Uri.parse(image)));
                // Only this success path finishes the screen; the failure path below leaves it
                // open with the submit guard reset.
                isfirst = true;
                submitUtil.dismiss();
                Toast.makeText(NewStoreFuFixActivity.this, "店铺修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                isfirst = true;
                submitUtil.dismiss();
                Toast.makeText(NewStoreFuFixActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取营业时间——日期
     */
    private void showWorkDay() {
        // Shows a full-width dialog at the bottom with two day pickers. Selections only update the
        // scratch fields; confirm converts them with getzhounum and rebuilds workDay and shop_day
        // when the start comes before the end.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.remind_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.n_huo_store_fix_worktime_dialog, null);
        final PickerView pic1 = (PickerView) view.findViewById(R.id.pic1);
        final PickerView pic2 = (PickerView) view.findViewById(R.id.pic2);
        TextView sureGrid = ((TextView) view.findViewById(R.id.tv_sureGrid));
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancleGrid);
        pic1.setData(weakList);
        pic2.setData(weakList);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        window.setContentView(view);
        //对话框宽度铺满屏幕
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Display.getWidth gives the screen width in pixels, so the dialog spans the whole width.
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        pic1.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                beginworkdayweek = text;
            }
        });
        pic2.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endworkdayweek = text;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, 周一 and 周五 give 1 and 5, so workDay becomes "1" through "5" and
                // shop_day "1,2,3,4,5". Equal or reversed days fail begin < end, and the dialog
                // stays open with a toast.
                int begin = getzhounum(beginworkdayweek);
                int end = getzhounum(endworkdayweek);
                if (begin < end) {
                    // workDay is cleared in place; after loading it may be the list object taken
                    // from the reply.
                    if (workDay != null) {
                        workDay.clear();
                    }
                    shop_day = "";
                    for (int i = begin; i <= end; i++) {
                        shop_day += i;
                        shop_day += ",";
                        workDay.add(String.valueOf(i));
                    }
                    shop_day = shop_day.substring(0, shop_day.length() - 1);
                    Log.e("shop_day", shop_day);
                    tv_workDay.setText(beginworkdayweek + "" + "至" + endworkdayweek);
                    dialog.dismiss();
                } else {
                    Toast.makeText(NewStoreFuFixActivity.this, "您选择的时间段不符合规则", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取营业时间——时间
     */
    private void showWorkTime() {
        // The same dialog, with hour pickers over timeList. Confirm copies the scratch pair into
        // beginWorkTime and endWorkTime and rebuilds workTime as exactly those two entries, which
        // submitData sends.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.remind_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.n_huo_store_fix_worktime_dialog, null);
        final PickerView pic1 = (PickerView) view.findViewById(R.id.pic1);
        final PickerView pic2 = (PickerView) view.findViewById(R.id.pic2);
        TextView sureGrid = ((TextView) view.findViewById(R.id.tv_sureGrid));
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancleGrid);
        pic1.setData(timeList);
        pic2.setData(timeList);
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        window.setContentView(view);
        //对话框宽度铺满屏幕
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        pic1.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                beginWorkTime1 = text;
            }
        });
        pic2.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                endWorkTime1 = text;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scratch values start as "12:00" and change only on picker selections, so
                // confirming without scrolling commits 12:00 to 12:00.
                if (beginWorkTime1 == null || endWorkTime1 == null) {
                    dialog.dismiss();
                } else {
                    beginWorkTime = beginWorkTime1;
                    endWorkTime = endWorkTime1;
                    workTime.clear();
                    workTime.add(beginWorkTime);
                    workTime.add(endWorkTime);
                    if (workTime.size() != 0) {
                        tv_workTime.setText(beginWorkTime + "" + "至" + endWorkTime);
                    }
                    dialog.dismiss();
                }

            }
        });
    }


    /**
     * 主营服务、——主营国家
     */
    private void showMainDilog() {
        // Builds a fresh multi-select tag dialog over the catalog chosen by serviceTag: 2 uses the
        // store catalog, and any other value uses the main one and also changes the hint text.
        selectList.clear();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.remind_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.n_huo_store_fix_mainservice_dialog, null);
        TextView sureGrid = ((TextView) view.findViewById(R.id.tv_sureGrid));
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancleGrid);
        TextView tvCure = (TextView) view.findViewById(R.id.tv_cure);

        FlowTagLayout flowlTagLayout = (FlowTagLayout) view.findViewById(R.id.fl_layout);
        // A new adapter is created for each opening and filled from the catalog list; an empty
        // catalog gives an empty dialog.
        mMobileTagAdapter = new TagAdapter<String>(this);
        flowlTagLayout.setTagCheckedMode(2);//设置属性为多选
        flowlTagLayout.setAdapter(mMobileTagAdapter);

        if (serviceTag == 2) {
            mMobileTagAdapter.onlyAddAll(allStoreServiceList);
        } else {
            mMobileTagAdapter.onlyAddAll(allMainServiceList);
            tvCure.setText("*请多项选择您要经营的类目");
        }

        flowlTagLayout.setOnTagSelectListener(new OnTagSelectListener() {//标签选中监听
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Rebuilds date1Service from every selected index on each change. With catalog
                // ["A","B","C"] and indices [0,2] it becomes "A,C"; clearing all selections makes
                // it empty.
                if (null != selectedList && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // Keeps the listener's own list, which the confirm handler checks for
                    // emptiness.
                    selectList = selectedList;
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        sb.append(",");
                    }
                    date1Service = sb.toString();
                    date1Service = date1Service.substring(0, sb.length() - 1);
                } else {
                    date1Service = "";
                }
            }
        });
        dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.showdialog);
        window.setContentView(view);
        //对话框宽度铺满屏幕
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs at least one selection made since this dialog opened; otherwise a
                // toast appears and the dialog stays open.
                if (selectList.size() > 0) {
                    dialog.dismiss();
                    if (serviceTag == 2) {
                        storeService = date1Service;
                        tv_storeService.setText(storeService);
                    } else {
                        mainService = date1Service;
                        tv_mainService.setText(mainService);
                    }

                } else {
                    Toast.makeText(NewStoreFuFixActivity.this, "您尚未选择", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * @param requestCode the request code that was passed to
     *                    {startActivityForResult(Intent, int)}.
     * @param intent      The data returned by the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the request code and a non-null intent are checked; resultCode is not inspected.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case LOCATION:
                if (intent != null) {
                    String adress = intent.getStringExtra("adress");
                    String province = intent.getStringExtra("province");
                    String city = intent.getStringExtra("city");
                    String qu = intent.getStringExtra("qu");
                    // Stores province, city and qu joined by commas; it is sent later as
                    // shop_area.
                    shop_area = province + "," + city + "," + qu;
                    longitude = intent.getDoubleExtra("longitude", 0);
                    latitude = intent.getDoubleExtra("latitude", 0);
                    // For example, longitude 113.9 and latitude 22.5 give "113.9,22.5"; this
                    // replaces the server's SDLaLo for submission.
                    jingwei = longitude + "," + latitude;
                    et_dianAdress.setText(intent.getStringExtra("adress"));
                    // Swaps the address label for the editor, so the picked address can be
                    // adjusted before submitting.
                    tv_dianAdress.setVisibility(View.GONE);
                    et_dianAdress.setVisibility(View.VISIBLE);
                }
                break;
            case 203:// 封面图片
                if (intent != null) {
                    // The picker's "photo" list replaces topCoverList entirely; both adapters are
                    // rebuilt on it, and imageTag1 "2" makes the next submit upload it.
                    topCoverList = intent.getStringArrayListExtra("photo");
                    newStoreFixTopImageAdapter = new NewStoreFixTopImageAdapter(this, topCoverList);
                    gv_topPhoto.setAdapter(newStoreFixTopImageAdapter);

                    newHuoStoreFixGridAdapter = new NewHuoStoreFixGridAdapter(this, topCoverList);
                    chongPicture.setAdapter(newHuoStoreFixGridAdapter);

                    Log.e("size", String.valueOf(topCoverList.size()));
                    imageTag1 = "2";
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown.
        ButterKnife.unbind(this);
    }

    /**
     * 要上传让服务器的图片参数
     */
    public String getbuild() {
        // Encodes every local cover as Base64 followed by "|type|", the file extension and "|tc|".
        // For ["/x/a.jpg"] the result is the Base64 text plus "|type|jpg|tc|". The last entry also
        // ends in |tc|, an empty list gives an empty string, and a path without a dot yields the
        // whole path as its type.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < topCoverList.size(); i++) {
            String imag = BitmapToBase64.imgToBase64(topCoverList.get(i));
            String type = topCoverList.get(i).substring(topCoverList.get(i).lastIndexOf(".") + 1);
            sb.append(imag).append("|type|").append(type).append("|tc|");
        }
        return sb.toString();
    }

    /**
     * Maps "1" to "7" onto 周一 to 周日; any other value yields an empty string.
     */
    private String getzhou(String weekday) {
        String weekdayName = "";
        if (weekday.equals("1")) {
            weekdayName = "周一";
        } else if (weekday.equals("2")) {
            weekdayName = "周二";
        } else if (weekday.equals("3")) {
            weekdayName = "周三";
        } else if (weekday.equals("4")) {
            weekdayName = "周四";
        } else if (weekday.equals("5")) {
            weekdayName = "周五";
        } else if (weekday.equals("6")) {
            weekdayName = "周六";
        } else if (weekday.equals("7")) {
            weekdayName = "周日";
        }
        return weekdayName;
    }

    /**
     * The inverse of getzhou; any name outside 周一 to 周日 gives 0.
     */
    private int getzhounum(String weekdayName) {
        int weekday = 0;
        if (weekdayName.equals("周一")) {
            weekday = 1;
        } else if (weekdayName.equals("周二")) {
            weekday = 2;
        } else if (weekdayName.equals("周三")) {
            weekday = 3;
        } else if (weekdayName.equals("周四")) {
            weekday = 4;
        } else if (weekdayName.equals("周五")) {
            weekday = 5;
        } else if (weekdayName.equals("周六")) {
            weekday = 6;
        } else if (weekdayName.equals("周日")) {
            weekday = 7;
        }
        return weekday;
    }

    private void setLocalData() {
        // Builds 25 labels from "0:00" to "24:00" without zero padding, for example "9:00".
        for (int i = 0; i < 25; i++) {
            timeList.add(i + ":00");
        }
        // The order matches the 1 to 7 numbering used by getzhounum and getzhou.
        weakList.add("周一");
        weakList.add("周二");
        weakList.add("周三");
        weakList.add("周四");
        weakList.add("周五");
        weakList.add("周六");
        weakList.add("周日");
    }
}
