/*
 * Shows one merchant's details, fetched from the server by the id passed in the "hid" intent
 * extra: banner images, name, owner, phone, address, opening hours, free services, a service list
 * and friend comments. initView reads that id and the saved shop info, starts location updates and
 * calls getDataFromServer. The server reply passes through processData to refreshUI, which fills
 * the views and then dismisses the loading dialog. The shared field data holds the last loaded
 * reply and is read by the phone and comment taps. A ShangJiaEvent on the event bus reloads the
 * merchant, and location requests repeat every three minutes until onDestroy stops the client.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.HospitaldianpuDetailBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.ui.adapter.HosItemAdapter;
import com.melravel.melravel.ui.adapter.PetFriendCommentAdapter;
import com.melravel.melravel.ui.myevents.ShangJiaEvent;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.ScrollChangeScrollView;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.RecommendUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AMapLocationListener so that getCity can register this activity itself for location
 * callbacks.
 */
public class PetHospitalDetailspageActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.tv_config)
    TextView tvConfig;
    /**
     * Configured in initView to show R.mipmap.dianputu while an image loads.
     */
    private BitmapUtils bitmapuils;

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tv_hospitialName)
    TextView tvHospitialName;
    @Bind(R.id.iv_map)
    ImageView ivMap;
    @Bind(R.id.tv_map)
    TextView tvMap;
    @Bind(R.id.ll_map)
    LinearLayout llMap;
    @Bind(R.id.ll_fenshop)
    LinearLayout llFenshop;
    @Bind(R.id.tv_server)
    TextView tvServer;
    @Bind(R.id.tv_yingyetimen)
    TextView tvYingyetimen;
    @Bind(R.id.ll_add)
    MyListView llAdd;
    @Bind(R.id.tv_friendComment)
    TextView tvFriendComment;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.lv_list)
    MyListView lvList;

    private PetFriendCommentAdapter adapter;
    /**
     * Banner image URLs. refreshUI clears and refills this list on every load, so a reload does
     * not add to the previous set.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Merchant id from the intent. It stays null unless initView receives a non-empty "hid", and
     * the event handler skips reloading while it is empty.
     */
    private String hid;
    @Bind(R.id.sv_scrollview)
    ScrollChangeScrollView svScrollview;
    /**
     * Last successful location, written only by onLocationChanged.
     */
    private double latitude;
    private double longitude;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.iv_phoneCall)
    ImageView iv_phoneCall;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LoadingUtil loadingDialog;
    @Bind(R.id.tv_dianZhu)
    TextView tvDianZhu;
    @Bind(R.id.tv_phoneNumber)
    TextView tvPhoneNumber;
    @Bind(R.id.tv_dianZhang)
    TextView tvDianZhang;
    private String dianZhu;
    /**
     * Saved shop info from shared preferences; null when none is stored.
     */
    private NewMasterInfoBean.DataBean bean;
    /**
     * Type taken from bean, or 0 when no shop info is saved. refreshUI hides tvConfig when it is
     * 3.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Starts the page at its top.
        svScrollview.scrollTo(0, 0);

        UIUtils.setImmerseLayout(this, ll_title, true);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // The banner takes the full screen width and 8/9 of that as its height, e.g. a 1080 px
        // wide screen gives a 1080 x 960 banner. The cast requires the banner's layout params to
        // be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) convenientBanner.getLayoutParams();
        layoutParams.width = defaultDisplay.getWidth();
        layoutParams.height = defaultDisplay.getWidth() * 8 / 9;
        convenientBanner.setLayoutParams(layoutParams);
        loadingDialog = new LoadingUtil(this);
        // Dismissed at the end of refreshUI or when the load fails; not shown without a shop id.
        if (!TextUtils.isEmpty(hid)) {
            loadingDialog.showDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering ShangJiaEvent to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        // The client is created in getCity. Stopping and destroying it here ends the repeating
        // location requests.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }

    /**
     * Runs on the main thread. Each ShangJiaEvent reloads the merchant when an id is known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ShangJiaEvent event) {
        if (!TextUtils.isEmpty(hid)) {
            getDataFromServer(hid);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);

        bitmapuils = new BitmapUtils(this);
        bitmapuils.configDefaultLoadingImage(R.mipmap.dianputu);

        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This local hid shadows the field, and the field is only assigned when the extra is
        // non-empty.
        String hid = getIntent().getStringExtra("hid");//从其他页面传递的sid
        bean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        // With no saved shop info, type stays 0, which keeps tvConfig visible in refreshUI for
        // merchants without a nickname.
        type = bean == null ? 0 : bean.getType();
        // Location updates start even when no merchant id was passed.
        getCity();
        if (!TextUtils.isEmpty(hid)) {

            this.hid = hid;
            getDataFromServer(this.hid);
            if (imageList != null) {
                imageList.clear();
            }
            RecommendUtil.listener(svScrollview, myTitleBar);
        }


    }

    private void getCity() {
        //初始化定位
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 3 * 60 * 1000 = 180000 ms, so one location request every three minutes.
        mLocationOption.setInterval(3 * 60 * 1000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        //启动定位
        mlocationClient.startLocation();
    }

    @OnClick({R.id.iv_back, R.id.iv_phoneCall, R.id.ll_comment, R.id.tv_config, R.id.iv_fuwugo})
    public void onClick(View view) {
        // The cases below read data, which is null until the first load succeeds. The try blocks
        // turn that into a toast or into no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phoneCall://拨打电话
                try {
                    // A null data or a null phone throws here and lands in the catch, which shows
                    // the same no-phone toast as an empty number.
                    if (data.getSDSePh().equals("")) {
                        ToastMsg.getCorToast(PetHospitalDetailspageActivity.this, "商家未留电话");
                    } else {
                        PhoneUtil.showSelectDialog(PetHospitalDetailspageActivity.this, data.getSDSePh());
                    }
                } catch (Exception e) {
                    ToastMsg.getCorToast(PetHospitalDetailspageActivity.this, "商家未留电话");
                }
                break;
            //跳转到所有评论页面
            case R.id.ll_comment:
                try {
                    Intent intent = new Intent(PetHospitalDetailspageActivity.this, ServerCommentActivity.class);
                    // Passes the merchant's SDSDID as "sid" to the comments screen. If data is
                    // still null, the exception is swallowed and nothing opens.
                    intent.putExtra("sid", data.getSDSDID());
                    startActivity(intent);
                } catch (Exception e) {
                }

                break;
            // Per refreshUI, tvConfig is only visible when the merchant has no nickname and type
            // is not 3.
            case R.id.tv_config:
                Intent intent1 = new Intent(PetHospitalDetailspageActivity.this, NewBecomeMasterActivity.class);
                intent1.putExtra("action", "3");
                startActivity(intent1);
                break;
        }
    }

    private void getDataFromServer(String hid) {

        HttpUtils httpUtils = AppAplication.getHttpUtils();

        RequestParams params = new RequestParams();
        // The server expects the merchant id under the name "sid".
        params.addBodyParameter("sid", hid);
        Log.d("1111", hid);
        // The reply must be JSON with a "code" field, and only "success" goes on to processData. A
        // missing field throws JSONException, which shows a failure toast.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.mengzhao.example/beta//Serve/Shop", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed here only to read code; processData parses the same string
                // again with Gson.
                String resultMsg = responseInfo.result;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(resultMsg);
                    if (jsonObject.getString("code").equals("success")) {
                        //处理数据;
                        processData(resultMsg);
                    } else {
                        Toast.makeText(PetHospitalDetailspageActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog != null) {
                            loadingDialog.dissMiss();
                        }
                    }
                    Log.e("object", String.valueOf(jsonObject));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PetHospitalDetailspageActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                    if (loadingDialog != null) {
                        loadingDialog.dissMiss();
                    }
                }
                LogUtils.d(resultMsg);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure, a toast is shown and the loading dialog is dismissed so it
                // does not stay on screen.
                Toast.makeText(PetHospitalDetailspageActivity.this, "访问网络失败", Toast.LENGTH_SHORT).show();
                if (loadingDialog != null) {
                    loadingDialog.dissMiss();
                }
            }
        });

    }

    /**
     * Last successful merchant detail. It is null until processData receives a success reply, and
     * it is replaced on each reload.
     */
    HospitaldianpuDetailBean.DataBean data;

    private void processData(String resultMsg) {
        try {
            // Any exception from Gson or from refreshUI, for example a null list in the reply,
            // ends in the catch below. Views set before the failure keep their new values.
            HospitaldianpuDetailBean bean = new Gson().fromJson(resultMsg, HospitaldianpuDetailBean.class);
            // If code is not success, nothing is updated and the dialog is not dismissed here.
            // getDataFromServer only calls this method after its own success check.
            if ("success".equals(bean.getCode())) {
                data = bean.getData();
                //刷新UI
                refreshUI(data);
            }
        } catch (Exception e) {
            Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
            if (loadingDialog != null) {
                loadingDialog.dissMiss();
            }
        }

    }

    private void refreshUI(HospitaldianpuDetailBean.DataBean data) {

        //轮播图片+名字+地址
        imageList.clear();
        // Copies SDCove into imageList. A null SDCove throws, and processData's catch handles it.
        for (int i = 0; i < data.getSDCove().size(); i++) {
            imageList.add(data.getSDCove().get(i));
        }
        RecommendUtil.ImagereServer(PetHospitalDetailspageActivity.this, convenientBanner, imageList);

        tvHospitialName.setText(data.getSDName());
        dianZhu = data.getNickname();
        // With no nickname, the merchant is shown as 未认证, the tvDianZhang line is hidden, and
        // tvConfig is shown unless type is 3. With a nickname, tvConfig is hidden.
        if (dianZhu == null || dianZhu.equals("")) {
            tvDianZhu.setText("未认证");
            tvDianZhang.setVisibility(View.GONE);
            if (data.getSDSePh() != null) {
                tvPhoneNumber.setText(data.getSDSePh());
            } else {
                tvPhoneNumber.setText(data.getPhone());
            }
            if (type == 3) {
                tvConfig.setVisibility(View.GONE);
            } else {
                tvConfig.setVisibility(View.VISIBLE);
            }
        } else {
            tvDianZhu.setText(dianZhu);
            tvConfig.setVisibility(View.GONE);
        }
        // Whatever the branch above did, the phone line ends as SDSePh when it is non-null,
        // otherwise as getPhone. An empty SDSePh is shown as empty.
        if (data.getSDSePh() != null) {
            tvPhoneNumber.setText(data.getSDSePh());
        } else {
            tvPhoneNumber.setText(data.getPhone());
        }
        tvMap.setText(data.getSDAddr());


        // For example, SDCoNu 12 gives 宠友点评(12条).
        tvFriendComment.setText("宠友点评(" + data.getSDCoNu() + "条)");
        adapter = new PetFriendCommentAdapter(data.getSDComm(), this);
        lvList.setAdapter(adapter);
        //营业时间
        tvYingyetimen.setHint("营业时间：  " + data.getSDBuHo().getSDWoTi() + "  " + data.getSDBuHo().getSDWoDa());
        //提供服务
        String services = "";
        // Each service is prefixed with two spaces, e.g. [A, B] gives "  A  B" and the hint "免费提供:
        // A  B".
        for (int i = 0; i < data.getSDPrSe().size(); i++) {
            services += "  " + data.getSDPrSe().get(i);
        }
        tvServer.setHint("免费提供:  " + services);
        //添加那类服务
        //免费提供的服务，不采用显示颜色，采用list
        llAdd.setAdapter(new HosItemAdapter(this, data.getSDList()));

        // Dismissing last keeps the dialog up until every view above has been filled.
        if (loadingDialog != null) {
            loadingDialog.dissMiss();
        }


    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored. Only a successful fix updates latitude and longitude; the
        // other getters below discard their values.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                latitude = aMapLocation.getLatitude();//获取纬度
                longitude = aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                aMapLocation.getProvince();//省
                aMapLocation.getDistrict();//城区信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                Log.e("city", "省：" + aMapLocation.getProvince() + "市：" + aMapLocation.getCity());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.n_activity_pet_hospital_detailspage;
    }
}
