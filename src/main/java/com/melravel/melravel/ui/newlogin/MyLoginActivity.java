/*
 * Runs the login screen: it loops a background video, starts a location request that fills
 * currentCity, and handles phone/password login plus three social-platform logins. Phone login
 * posts the credentials with a sign to the token endpoint, and a successful code yields an
 * auth_token that identifyUser exchanges for account data, stores, announces with a sticky
 * NewLoginEvent and then closes the screen. Social login runs through two chained listeners,
 * authorization then platform profile, whose id is posted to the third-party login endpoint. On an
 * "error" code the avatar is downloaded, Base64-encoded and sent with regist, which again ends in
 * identifyUser.
 */
package com.melravel.melravel.ui.newlogin;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.melravel.melravel.bean.Register;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.util.BitmapToBase64;
import com.melravel.melravel.util.DigestUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.RegisterUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.loadimage.DownImageUtil;
import com.melravel.melravel.util.loadimage.ImageCallBack;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类的用途 登录
 */

public class MyLoginActivity extends Activity implements AMapLocationListener {
    @Bind(R.id.Et_Phone)
    EditText EtPhone;
    @Bind(R.id.Et_password)
    EditText Et_password;
    @Bind(R.id.tv_newRegist)
    TextView tvNewRegist;
    @Bind(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_weixin)
    TextView tvWeixin;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_weibo)
    TextView tvWeibo;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    private String phone;
    private String password;
    /**
     * Set to "1", "2" or "3" by the three social buttons and later sent as third_type by regist,
     * so it must still hold the value of the flow in progress.
     */
    private String third_type;
    private HttpUtils httpUtils;
    /**
     * reslogin comes from the launching intent; any non-empty value makes identifyUser start
     * MainActivity, and it is forwarded to the register and reset screens.
     */
    private String reslogin, tuichu;
    private SharePreferenceUtils sharePreferenceUtils;
    private LoadingUtil loadingUtil;
    private String WXLOGIN = "https://api.app.example/beta//WXLogin";
    /**
     * Platform user id from the latest profile result: the "uid" entry for SHARE_MEDIA.SINA,
     * "openid" otherwise; regist sends it again, so it must not change between the login post and
     * registration.
     */
    private String openid;
    VideoView vv;
    /**
     * Filled by onLocationChanged as province + city + district and sent as location by regist; it
     * stays null until a successful fix arrives.
     */
    private String currentCity;
    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static MyLoginActivity instance = null;
    UMShareAPI mShareAPI;
    /**
     * The two requests built against these endpoints each carry a sign computed over their own
     * parameters in a fixed order.
     */
    private String TokenURL = "https://api.app.example/beta//account/login";
    private String UserURL = "https://api.app.example/beta//account/info";

    /**
     * Window features must be requested before setContentView, or requestWindowFeature throws. The
     * location request starts once here, while views are bound later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mylogin);
        instance=this;
        reslogin = getIntent().getStringExtra("reslogin");
        getCity();
    }

    //获取城市信息
    private void getCity() {
        //初始化client
        mlocationClient = new AMapLocationClient(this);
        // The option object only takes effect once handed to setLocationOption below, so mode and
        // interval must be set on it first.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒

        mLocationOption.setInterval(1000 * 60 * 3);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // Results arrive in onLocationChanged, repeating at 1000 * 60 * 3 = 180000 ms; the client
        // is destroyed in onDestroy.
        mlocationClient.startLocation();
    }

    /**
     * initView runs on every resume, so binding, the loading dialog, the share API handle and the
     * video are set up again each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initView();
        MobclickAgent.onResume(this);       //统计时长
        MobclickAgent.onPageStart("登录"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the session and page timing opened in onResume; the page name must be the same
        // "登录" string for the pair to match.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("登录");
    }

    private void initView() {
        ButterKnife.bind(this);
        vv = (VideoView) findViewById(R.id.vv);
        loadingUtil = new LoadingUtil(this);
        mShareAPI = UMShareAPI.get(this);
        // The HTTP client is taken from the application object, so all three requests here share
        // it.
        httpUtils = AppAplication.getHttpUtils();
        tuichu = getIntent().getStringExtra("tuichu");
        playVideoView();

    }

    /**
     * Builds an android.resource URI for the raw clip, stretches the view to all four parent edges
     * and restarts on completion, so the clip plays in a loop until onDestroy stops it.
     */
    public void playVideoView() {
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.dengru_video;
        vv.setVideoURI(Uri.parse(uri));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);  //保证全屏显示
        //四边对齐父布局
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vv.setLayoutParams(lp2);
        vv.start();
        vv.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Restarting from the completion callback is what makes the video loop;
                        // without it playback ends after one pass.
                        vv.start();
                    }
                }

        );
    }

    /**
     * Single dispatcher for all seven bound views, switched on view id; the ids must match those
     * wired in the view binder.
     */
    @OnClick({R.id.tv_newRegist, R.id.tv_forgetPassword, R.id.tv_login, R.id.tv_weixin, R.id.tv_qq, R.id.tv_weibo, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_newRegist:
                Intent intent = new Intent(MyLoginActivity.this, MyRegistActivtiy.class);
                // Only a non-empty reslogin is forwarded, and always as the literal "reslogin", so
                // the next screen receives the same flag.
                if (reslogin != null && !reslogin.equals("")) {
                    intent.putExtra("reslogin", "reslogin");
                }
                startActivity(intent);
                break;
            case R.id.tv_forgetPassword:
                //重置密码
                Intent intent1 = new Intent(MyLoginActivity.this, MyForgetPassWordActivity.class);
                if (reslogin != null && !reslogin.equals("")) {
                    intent1.putExtra("reslogin", "reslogin");
                }
                startActivity(intent1);
                break;
            case R.id.tv_login:
                MobclickAgent.onEvent(this,"DengLu");
                // Both inputs are trimmed, so surrounding spaces are neither checked nor sent.
                // When RegisterUtils.registCheck returns false, nothing is sent and no dialog is
                // shown.
                phone = EtPhone.getText().toString().trim();
                password = Et_password.getText().toString().trim();
                if (RegisterUtils.registCheck(password, phone, this)) {
                    // login only queues an asynchronous request, so the dialog shown next is
                    // dismissed later from that request's callbacks.
                    login(phone, password);
                    loadingUtil.showDialog();
                } else {
                    return;
                }
                break;
            case R.id.tv_weixin:
                third_type = "1";
                // logining is set by umAuthListener.onStart and cleared by its other callbacks, so
                // a second authorization cannot start while one is pending.
                if (!logining) {
                    MobclickAgent.onEvent(this,"DengLu");
                    Toast.makeText(this, "请稍候", Toast.LENGTH_SHORT).show();
                    // The platform's result comes back through onActivityResult, which hands it to
                    // mShareAPI, which then calls umAuthListener.
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    boolean weixin = mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
                }

                break;
            case R.id.tv_qq:
                third_type = "2";
                if (!logining) {
                    MobclickAgent.onEvent(this,"DengLu");
                    Toast.makeText(this, "请稍候", Toast.LENGTH_SHORT).show();
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
                    boolean qq = mShareAPI.isInstall(this, SHARE_MEDIA.QQ);
                }

                break;
            case R.id.tv_weibo:
                third_type = "3";
                if (!logining) {
                    MobclickAgent.onEvent(this,"DengLu");
                    Toast.makeText(this, "请稍候", Toast.LENGTH_SHORT).show();
                    mShareAPI.doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
                    boolean sina = mShareAPI.isInstall(this, SHARE_MEDIA.SINA);
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * True only between umAuthListener.onStart and its complete, error or cancel callback.
     */
    private boolean logining = false;
    /**
     * First stage, authorization: on success it requests the platform's user profile, which is
     * delivered to umAuthListener1.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            logining = true;
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            Log.d("123", "微信登录0" + map.keySet().toString());
            logining = false;

            // Passing umAuthListener1 chains the second stage; the authorization map itself is
            // only logged.
            mShareAPI.getPlatformInfo(MyLoginActivity.this, share_media, umAuthListener1);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            logining = false;
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            logining = false;
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Second stage: takes the profile map and posts its id to the third-party login endpoint. A
     * null map ends the flow with no message.
     */
    private UMAuthListener umAuthListener1 = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                Log.d("123", "微信登录111" + map.keySet().toString());
                // SHARE_MEDIA.SINA reports its id under "uid"; the other two platforms use
                // "openid".
                if (share_media.equals(SHARE_MEDIA.SINA)) {
                    openid = map.get("uid");
                } else {
                    openid = map.get("openid");
                }
                RequestParams params = new RequestParams();
                params.addBodyParameter("openid", openid);
                android.util.Log.d("123", "微信登录111" + openid);
                // Name, icon URL and sex are kept in a final object so the asynchronous callbacks
                // can pass them to regist if an account has to be created.
                final UserInfo.User user = new UserInfo.User();
                user.setNickname(map.get("name"));
                user.setAvatar(map.get("iconurl"));
                user.setSex(map.get("sex"));
                httpUtils.send(HttpRequest.HttpMethod.POST, WXLOGIN, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // On an "error" code the avatar is downloaded first; registration
                            // starts only from the image callback, and a failed download ends the
                            // flow.
                            if (code.equals("error")) {
                                DownImageUtil downImageUtil = new DownImageUtil(MyLoginActivity.this);
                                // The local name is the current time in milliseconds with "0"
                                // appended, e.g. 12345 becomes "123450".
                                downImageUtil.onDownLoad(user.getAvatar(), System.currentTimeMillis() + "0", "tx");
                                downImageUtil.setImageCallBack(new ImageCallBack() {
                                    @Override
                                    public void onSuccess(String urlpath) {
                                        String path = BitmapToBase64.imgToBase64(urlpath);
                                        //截取图片后缀
                                        String substring = urlpath.substring(urlpath.lastIndexOf("."));
                                        imageurl = path + "|type|" + substring + "|tc|";
                                        android.util.Log.i("xym", "%%" + imageurl);
                                        user.setAvatar(imageurl);//图片
                                        regist(user);
                                    }

                                    @Override
                                    public void onFailed() {

                                    }

                                });
                            } else {
                                // Any other code means the account exists: an auth_token of "0"
                                // shows msg instead, and any other token goes on to identifyUser.
                                JSONObject object = jsonObject.getJSONObject("data");
                                String auth_token = object.getString("auth_token");
                                if (auth_token.equals("0")) {
                                    Toast.makeText(MyLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    identifyUser(auth_token);
                                }
                            }
                        } catch (JSONException e) {
                            // A missing code, msg, data or auth_token key throws JSONException,
                            // which is only printed, so the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        ToastMsg.getCorToast(MyLoginActivity.this, "登陆失败");
                    }
                });

            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "取消登录", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Last encoded avatar string built in the image callback; regist reads the avatar from the
     * user object, not from this field.
     */
    private String imageurl;

    /**
     * Forwarding to mShareAPI is what delivers the platform's authorization result to
     * umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A back press finishes the screen and consumes the event, the same as tapping iv_back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The signed text puts password before phone: password "abc" and phone "123" give
     * "password=abc&phone=123" plus the fixed suffix, before hashing.
     */
    private void login(final String phone, final String password) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", password);
        String sign = DigestUtils.md5("password=" + password + "&phone=" + phone + "SIGN_SALT_PLACEHOLDER");

        params.addBodyParameter("sign", sign);

        httpUtils.send(HttpRequest.HttpMethod.POST, TokenURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Gson maps the body onto Register. "A00000" goes on to identifyUser, "P00099"
                // shows the login-restricted message, and any other code shows the wrong phone or
                // password message; the dialog is dismissed on each path.
                Register register = new Gson().fromJson(responseInfo.result, Register.class);
                Log.d("1111111", register.getCode());
                if (register.getCode().equals("A00000")) {
                    Toast.makeText(MyLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    loadingUtil.dissMiss();
                    String auth_token = register.getData().getAuth_token();
                    identifyUser(auth_token);
                } else if (register.getCode().equals("P00099")) {
                    Toast.makeText(MyLoginActivity.this, "您已被限制登录", Toast.LENGTH_SHORT).show();//您已被限制登录
                    loadingUtil.dissMiss();
                } else {
                    loadingUtil.dissMiss();
                    Toast.makeText(MyLoginActivity.this, "手机号或密码输入错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                loadingUtil.dissMiss();
                ToastMsg.getCorToast(MyLoginActivity.this, msg);
            }
        });
    }
    //自动登录
    private void identifyUser(final String auth_token) {
        // The token is saved with a leading space before the account request is sent. The request
        // signs "auth_token=" + token with the same suffix as login.
        SharePreferenceUtils.putString(SharePerferenceKey.TOKEN, " " + auth_token);
        RequestParams params = new RequestParams();
        params.addBodyParameter("auth_token", auth_token);
        String sign = DigestUtils.md5("auth_token=" + auth_token + "SIGN_SALT_PLACEHOLDER");
        params.addBodyParameter("sign", sign);
        httpUtils.send(HttpRequest.HttpMethod.POST, UserURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                UserInfo userInfo = new Gson().fromJson(responseInfo.result, UserInfo.class);
                // On "A00000" the account data and user id are stored and a sticky NewLoginEvent
                // is posted, so subscribers that register later still receive it. MainActivity is
                // started only when reslogin is non-empty, and the screen then finishes.
                if (userInfo.getCode().equals("A00000")) {
                    SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, userInfo.getData());
                    SharePreferenceUtils.putString("userId", userInfo.getData().getUser_id());
                    EventBus.getDefault().postSticky(new NewLoginEvent("login"));
                    Log.d("1111111", responseInfo.result);
                    if (reslogin != null && !reslogin.equals("")) {
                        Intent intent = new Intent(MyLoginActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                    finish();
                } else {
                    // Any other code leaves the screen open with the wrong phone or password
                    // message, also on the social login path.
                    Toast.makeText(MyLoginActivity.this, "手机号或密码输入错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                ToastMsg.getCorToast(MyLoginActivity.this, msg);
            }
        });
    }

    /**
     * Stops the video, clears the bound fields and destroys the location client created in
     * getCity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        vv.stopPlayback();
        ButterKnife.unbind(this);
        mlocationClient.onDestroy();
    }

    //第三方登录用户没有注册则注册
    private void regist(UserInfo.User user) {
        // Registers a social-login account: phone, code and password are sent empty and type is
        // "2", while openid and third_type come from the fields set during the current flow.
        RequestParams params = new RequestParams();
        String image = user.getAvatar();
        params.addBodyParameter("phone", "");
        params.addBodyParameter("code", "");
        params.addBodyParameter("avatar", image);
        String name = user.getNickname(); //昵称

        params.addBodyParameter("nickname", name);


        params.addBodyParameter("password", "");

        // currentCity is still null if no location fix has succeeded yet.
        params.addBodyParameter("location", currentCity);
        //2.三方登陆账号
        params.addBodyParameter("type", "2");
        params.addBodyParameter("openid", openid);
        params.addBodyParameter("third_type", third_type);

        loadingUtil.showDialog();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.app.example/beta//Register", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                android.util.Log.i("xym", "完善");
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // Success here is the literal "success", not "A00000"; the token is then read
                    // through Gson's Register mapping of the same body and passed to identifyUser.
                    if (code.equals("success")) {
                        Register register = new Gson().fromJson(responseInfo.result, Register.class);
                        loadingUtil.dissMiss();
                        identifyUser(register.getData().getAuth_token());
                    } else {
                        loadingUtil.dissMiss();
                        ToastMsg.getCorToast(MyLoginActivity.this,msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(MyLoginActivity.this, "登录失败");
                loadingUtil.dissMiss();
            }
        });
    }


    /**
     * Only a LOCATION_SUCCESS result updates currentCity: province "A", city "B" and district "C"
     * give "ABC". Errors are logged with their code and info, and the previous value is kept.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                String locationType = String.valueOf(aMapLocation.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                currentCity = aMapLocation.getProvince() + aMapLocation.getCity()+ aMapLocation.getDistrict();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间

                android.util.Log.e("city", "省：" + aMapLocation.getProvince() + "市：" + aMapLocation.getCity());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                android.util.Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Created in getCity and destroyed in onDestroy.
     */
    private AMapLocationClient mlocationClient;




    /**
     * Carries the high-accuracy mode and three-minute interval applied to mlocationClient.
     */
    private AMapLocationClientOption mLocationOption;
}
