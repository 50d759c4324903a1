/*
 * Runs the first-launch flow. Until the agreement dialog has been accepted, nothing else proceeds,
 * and acceptance is remembered in preferences. After that, init either forwards to the ad page
 * once the guide has been completed, or shows a guide ViewPager of images from R.array.icons whose
 * last page reveals an enter button leading to MainActivity. When the network is available and a
 * userId is stored, init also logs a shop visit, doing so only while no successful log is recorded
 * for the current day. If no shop id is stored, it first fetches the user info with the saved
 * token and stores the returned shop id. The response code U00003 leads to RefreshToken, which
 * stores a new token and calls identifyUser again.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.melravel.melravel.bean.RefreshTokenBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.util.AgreementDialog;
import com.melravel.melravel.util.DigestUtils;
import com.melravel.melravel.util.SDFileHelper;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @ClassName: YinDaoActivity
 * @Description: 引导页，首次启动时展示
 */
public class YinDaoActivity extends BaseActivity {

    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.bt_jinru)
    TextView bt_jinru;
    /**
     * Holds one full-screen ImageView per entry of R.array.icons. MypagerAdapter serves these same
     * instances, so initData must fill the list before setAdapter.
     */
    private List<View> listviews;
    private Drawable[] icons;
    /**
     * Reassigned in sendLoadNum, shopLog and identifyUser. RefreshToken does not assign it and
     * relies on identifyUser having done so first.
     */
    private HttpUtils httpUtils;
    private String LoadNumUrl = "https://api.app.example/beta//Home/count";
    /**
     * Holds the same value as the "isLog" preference while shopLog runs.
     */
    boolean isLog;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        boolean agree_privacy = SharePreferenceUtils.getBoolean("agree_privacy");
        if (!agree_privacy) {
            AgreementDialog alert = new AgreementDialog();
            alert.show(this, new AgreementDialog.OnClickListener() {
                @Override
                public void onClick(int which) {
                    // A which value of 1 stores the flag and continues into init; any other choice
                    // finishes the activity without showing the guide.
                    if (which == 1) {
                        SharePreferenceUtils.putBoolean("agree_privacy", true);
                        init();
                    } else {
                        finish();
                    }
                }
            });
        } else {
            init();
        }
    }

    private void init(){
        UIUtils.setImmerseLayout(this, vp, false);
        boolean isfirst = SharePreferenceUtils.getBoolean("isFirst");
        // isFirst is set to true only by the enter button, so a completed guide sends later
        // launches straight to AdPageActivity.
        if (isfirst) {
            Intent intent = new Intent(YinDaoActivity.this, AdPageActivity.class);
            startActivity(intent);
            finish();
        } else {
            sendLoadNum();
            initData();
            vp.setAdapter(new MypagerAdapter());
            vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int arg0) {
                    // Shows the button once the last index, size - 1, is selected, e.g. index 3 of
                    // 4 pages.
                    for (int i = 0; i < listviews.size(); i++) {
                        if (arg0 == listviews.size() - 1) {
                            bt_jinru.setVisibility(View.VISIBLE);
                        }
                    }

                    // A new click listener replaces the old one on each page change. A click
                    // records completion and the install time in milliseconds, then replaces this
                    // screen with MainActivity.
                    bt_jinru.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            SharePreferenceUtils.putBoolean("isFirst", true);
                            SharePreferenceUtils.putString("instalTime", "" + System.currentTimeMillis());
                            Intent intent = new Intent(YinDaoActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();


                        }
                    });

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {

                }
            });
        }

        // Runs after either branch, including just after finish() on the ad-page path, because
        // finish() does not return from the method.
        String shopId = SharePreferenceUtils.getString("shopId");
        String userId = SharePreferenceUtils.getString("userId");

        // Needs network and a non-null userId. A stored shop id goes straight to shopLog;
        // otherwise a saved token first fetches the shop id; with neither, nothing is sent.
        if (new SDFileHelper(YinDaoActivity.this).isNetworkAvailable(YinDaoActivity.this) && userId != null) {
            if (!TextUtils.isEmpty(shopId)) {
                shopLog(shopId);
            } else {
                String token = SharePreferenceUtils.getString(SharePerferenceKey.TOKEN);
                if (!TextUtils.isEmpty(token)) {
                    identifyUser(token);
                }
            }
        }

    }

    private void initData() {
        // 将要分页显示的View装入数组中
        listviews = new ArrayList<>();

        // 加载ViewPager的数据
        TypedArray iconArray = getResources().obtainTypedArray(R.array.icons);
        icons = new Drawable[iconArray.length()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = iconArray.getDrawable(i);
        }
        // Called only after every drawable has been read, since the TypedArray must not be used
        // after recycle.
        iconArray.recycle();

        for (int i = 0; i < icons.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            iv.setImageDrawable(icons[i]);
            // FIT_XY stretches each image to fill the page whatever its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            listviews.add(iv);
        }

    }

    /**
     * Serves the prebuilt views. instantiateItem adds the view at a position and returns that view
     * as the page key, so isViewFromObject can compare by identity, and destroyItem removes the
     * same instance.
     */
    public class MypagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return listviews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(listviews.get(position));

            return listviews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(listviews.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yindao;
    }

    /**
     * Posts the launch with type "android" to the count endpoint each time the guide is shown.
     */
    private void sendLoadNum() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", "android");
        httpUtils.send(HttpRequest.HttpMethod.POST, LoadNumUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String result = stringResponseInfo.result;
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 判断是否执行记录请求
     */

    private void shopLog(final String shopId) {
        isLog = SharePreferenceUtils.getBoolean("isLog");
        Date date = new Date();
        // The day-only pattern makes the string comparison change exactly when the calendar day
        // changes.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = dateFormat.format(date);

        // A null log_date, meaning never logged, leaves the stored flag unchanged. A log_date from
        // any other day resets it, so a new day allows one more log.
        if (SharePreferenceUtils.getString("log_date") != null && !SharePreferenceUtils.getString("log_date").equals(dateStr)) {
            isLog = false;
        }
        // The possibly reset flag is written back first, and the next line rereads it from
        // preferences.
        SharePreferenceUtils.putBoolean("isLog", isLog);
        if (!SharePreferenceUtils.getBoolean("isLog")) {
            httpUtils = AppAplication.getHttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("shop_id", shopId);
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.app.example/beta//Shop/log", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                    String result = stringResponseInfo.result;
                    Date date1 = new Date();
                    // Only success records today's date and sets the flag, so a failed request
                    // leaves the log to be sent again on a later launch.
                    SharePreferenceUtils.putString("log_date", dateFormat.format(date1));

                    isLog = true;
                    SharePreferenceUtils.putBoolean("isLog", isLog);

                }

                @Override
                public void onFailure(HttpException e, String s) {

                }
            });
        }
    }

    /**
     * 获取用户信息 将返回的shopid保存在本地
     */

    private void identifyUser(final String auth_token) {
        httpUtils = AppAplication.getHttpUtils();
        // Saves the token before the request, so RefreshToken's retry also persists whatever token
        // it passes in.
        SharePreferenceUtils.putString(SharePerferenceKey.TOKEN, auth_token);
        RequestParams params1 = new RequestParams();
        params1.addBodyParameter("auth_token", auth_token);
        // sign is the MD5 of "auth_token=" plus the token, followed by a fixed suffix, computed
        // through DigestUtils.
        String signTemp1 = "auth_token=" + auth_token + "YOUR_SIGN_SALT";
        String mSign1 = signTemp1;
        mSign1 = DigestUtils.md5(mSign1);
        params1.addBodyParameter("sign", mSign1);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.app.example/beta//account/info", params1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                UserInfo info = new Gson()
                        .fromJson(responseInfo.result, UserInfo.class);
                // A00000 stores the shop id and logs the visit, U00003 starts a token refresh, and
                // any other code does nothing.
                if (info.getCode().equals("A00000")) {
                    String shop_id = info.getData().getShop_id();
                    SharePreferenceUtils.putString("shopId", shop_id);
                    shopLog(shop_id);
                } else if (info.getCode().equals("U00003")) {
                    RefreshToken(info.getData().getUser_id(), auth_token);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastMsg.getCorToast(YinDaoActivity.this, msg);
            }
        });
    }

    /**
     * 刷新token
     *
     * @param userId
     * @param auth_token
     */
    private void RefreshToken(String userId, final String auth_token) {
        // Six-digit random string: nextInt(900000) yields 0 to 899999, so the sum spans 100000 to
        // 999999, e.g. 42 gives "100042".
        String random = (100000 + new SecureRandom().nextInt(900000)) + "";
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("string", random);
        // The sign covers the random string, "&user_id=" and the user id, followed by the fixed
        // suffix.
        String sign = DigestUtils.md5(random + "&user_id=" + userId + "YOUR_SIGN_SALT");
        params.addBodyParameter("sign", sign);
        params.addBodyParameter("auth_token", auth_token);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.app.example/beta//Account/refresh_token", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                RefreshTokenBean info = new Gson().fromJson(responseInfo.result, RefreshTokenBean.class);
                if (info.getCode().equals("A00000")) {
                    // Both the stored token and the token passed to identifyUser carry a leading
                    // space before the returned value. Each later U00003 response starts another
                    // refresh and retry.
                    SharePreferenceUtils.putString(SharePerferenceKey.TOKEN, " " + info.getData().getAuth_token());
                    identifyUser(" " + info.getData().getAuth_token());
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastMsg.getCorToast(YinDaoActivity.this, msg);
            }
        });
    }
}
