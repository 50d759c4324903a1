/*
 * Shows a WeChat public account's name and QR code fetched from the server, with a button that
 * copies the name to the clipboard. getQrcode runs once from loadData; on a "success" reply it
 * fills wxName, the name label and the QR image. The copy handler reads wxName, so copying does
 * nothing until a reply has supplied a non-empty name.
 */
package com.melravel.melravel.ui.activity.high;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.AppContent;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.ToastMsg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注微信公众号：显示公众号名称和二维码，可复制名称到微信里搜索。
 */
public class WxGzActivity extends BaseActivity {
    private MyTitleBar mytitlebar;
    private ImageView iv_qrcode;
    private TextView tv_wxName;
    private TextView tv_copy;
    /**
     * Starts as "" rather than null, so the copy check and the label concatenation work before any
     * data arrives.
     */
    private String wxName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_gz;
    }

    @Override
    protected void initView() {
        super.initView();
        mytitlebar = (MyTitleBar) findViewById(R.id.mytitlebar);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tv_wxName = (TextView) findViewById(R.id.tv_wxName);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        mytitlebar.getTextMid().setText("关注公众号");
    }

    @Override
    protected void loadData() {
        super.loadData();
        getQrcode();
    }

    /**
     * Posts with no fields; a "success" reply carries data.name and data.qrcode (image URL). A
     * reply after the screen is left is dropped.
     */
    private void getQrcode() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.qrcode, new RequestParams(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Glide.with does not accept a destroyed activity, so a late reply must stop here
                // before touching views or loading the image.
                if (isDestroyed()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // optString yields "" for a missing code, which goes to the else branch and
                    // toasts msg, itself "" when absent.
                    if (jsonObject.optString("code").equals("success")) {
                        // getJSONObject throws if data is missing; the catch below then shows the
                        // generic server-error toast.
                        JSONObject data = jsonObject.getJSONObject("data");
                        // A missing name gives "", so the label shows only its prefix and copying
                        // stays disabled.
                        wxName = data.optString("name");
                        tv_wxName.setText("微信公众号：" + wxName);
                        String qrcode = data.optString("qrcode");
                        // An empty or missing address skips the load, leaving whatever the layout
                        // puts in iv_qrcode.
                        if (!TextUtils.isEmpty(qrcode)) {
                            Glide.with(WxGzActivity.this).load(qrcode).into(iv_qrcode);
                        }
                    } else {
                        Toast.makeText(WxGzActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(WxGzActivity.this, "服务器异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Shows the library's failure text as it is.
                ToastMsg.getCorToast(WxGzActivity.this, s);
            }
        });
    }

    @Override
    protected void listener() {
        super.listener();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before a successful reply, or when the reply had no name.
                if (!TextUtils.isEmpty(wxName)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Puts the name on the clipboard as plain text, replacing whatever was there.
                    cmb.setText(wxName);
                    Toast.makeText(WxGzActivity.this, "已复制公众号，去微信搜索关注", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
