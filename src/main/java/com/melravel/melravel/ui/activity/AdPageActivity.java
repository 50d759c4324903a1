/*
 * Splash advertisement screen that shows an image for a few seconds and then opens MainActivity.
 * initView either fetches ad info from the server or, when offline, shows the cached ad_page.jpg.
 * Each path ends in reStart, which sets the shared second counter, or in an immediate jump to
 * MainActivity. The handler ticks once per second and leaves for MainActivity when the counter
 * reaches zero. The skip text, a parse error and onDestroy each cancel the pending tick first, so
 * MainActivity is not started twice.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.melravel.melravel.bean.AdBean;
import com.melravel.melravel.util.SDFileHelper;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.json.JSONObject;

public class AdPageActivity extends BaseActivity {
    @Bind(R.id.img_qingdong)
    ImageView img_qingdong;
    @Bind(R.id.jump_main)
    TextView jump_main;
    private SDFileHelper sdFileHelper;
    private String CommonStart = "https://api.shop-service.example/beta//Common/start2";

    @Override
    public int getLayoutId() {
        // requestWindowFeature only takes effect before the content view is set, so these window
        // changes must run before the returned layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_ad;
    }

    /**
     * Posts with no parameters. If the returned version matches the stored adVersion, the cached
     * image is reused (fetched and saved again if the file is gone) and the countdown is 3 s. A
     * new version is loaded with Glide, saved over ad_page.jpg, recorded as adVersion and shown
     * for 5 s. A non-success code, or any exception such as a missing data field, goes straight to
     * MainActivity.
     */
    public void getAdFromServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, CommonStart, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        AdBean adBean = gson.fromJson(responseInfo.result, AdBean.class);
                        String version = adBean.getData().getVersion();
                        if (version.equals(SharePreferenceUtils.getString("adVersion"))) {
                            Bitmap bitmap = sdFileHelper.readPhoto("ad_page.jpg");
                            if (bitmap == null) {
                                Glide.with(AdPageActivity.this).load(adBean.getData().getImage1x()).into(img_qingdong);
                                sdFileHelper.savePicture("ad_page.jpg", adBean.getData().getImage1x());
                            } else {
                                img_qingdong.setImageBitmap(bitmap);
                            }
                            reStart(3000L);
                        } else {
                            Glide.with(AdPageActivity.this).load(adBean.getData().getImage1x()).into(img_qingdong);
                            sdFileHelper.savePicture("ad_page.jpg", adBean.getData().getImage1x());
                            SharePreferenceUtils.putString("adVersion", version);
                            reStart(5000L);
                        }


                    } else {
                        Toast.makeText(AdPageActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(AdPageActivity.this, MainActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Drops any pending countdown tick so only this path opens MainActivity.
                    handler.removeMessages(1);
                    startActivity(new Intent(AdPageActivity.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        sdFileHelper = new SDFileHelper(this);
        boolean isExist = sdFileHelper.isNetworkAvailable(this);
        jump_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the countdown before leaving stops the handler from opening
                // MainActivity again a second later.
                if (handler != null) {
                    handler.removeMessages(1);
                }
                startActivity(new Intent(AdPageActivity.this, MainActivity.class));
                finish();
            }
        });
        if (isExist) {
            getAdFromServer();
        } else {
            try {
                Bitmap bitmap = sdFileHelper.readPhoto("ad_page.jpg");
                if (bitmap != null) {
                    img_qingdong.setImageBitmap(bitmap);
                    reStart(3000);
                } else {
                    startActivity(new Intent(AdPageActivity.this, MainActivity.class));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before teardown so none fires after the activity is gone and
        // opens MainActivity.
        handler.removeMessages(1);
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Converts milliseconds to whole seconds and restarts the countdown. For 3000 the counter is
     * 3, and ticks at 1 s, 2 s and 3 s lower it to 2, 1 and 0, the last one opening MainActivity.
     * Removing message 1 first keeps only one chain of ticks alive.
     */
    public void reStart(long time) {
        sencond = time / 1000;
        handler.removeMessages(1);
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
    }

    private long sencond;
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                sencond--;
                Log.i("adPage", sencond + "____");
                // ButterKnife.unbind in onDestroy sets jump_main to null, so a tick arriving after
                // that would otherwise throw.
                if (jump_main != null) {
                    jump_main.setText("跳过");
                }
                if (sencond > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    Intent intent = new Intent(AdPageActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
            super.handleMessage(msg);
        }
    };

}
