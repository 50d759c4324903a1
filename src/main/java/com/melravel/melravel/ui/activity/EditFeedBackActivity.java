/*
 * Collects feedback text and posts it to a server. A tap on btn_tucao trims the text, shows a
 * loading dialog and calls publish. publish sends uid and content in an asynchronous POST through
 * the shared HttpUtils. On success the loading dialog closes and showDialog shows a confirmation
 * dialog whose tv_time view is handed to a TouCaoTime. On failure only the loading dialog closes.
 */
package com.melravel.melravel.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SelectTimeUtil.TouCaoTime;
import com.melravel.melravel.util.SharePreferenceUtils;

public class EditFeedBackActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.btn_tucao)
    Button btnTucao;
    TextView textView;

    /**
     * Endpoint that publish sends the POST to.
     */
    private String url = "https://api.sample-app.example/beta//Forum/Tips/GetList";
    /**
     * Held in a field so the timer created in showDialog stays reachable after that method
     * returns.
     */
    private TouCaoTime time;
    private LoadingUtil loadingUtil;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        // Created here so it exists before any tap on the button can call showDialog on it.
        loadingUtil = new LoadingUtil(this);
        mytitlebar.getTextMid().setTextSize(18);
        // The left title image closes this screen.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditFeedBackActivity.this, MySetFeedBack.class);
                finish();
            }
        });

        // Set after ButterKnife.bind, this replaces the listener the binder put on edit, so taps
        // on the field clear its hint instead of reaching onClick.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setHint("");
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_editfeedback;
    }

    /**
     * Only the btn_tucao case is handled, so a call arriving with the edit view's id does nothing.
     */
    @OnClick({R.id.btn_tucao, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tucao:
                // Whitespace-only input trims to an empty string and is still published, as no
                // check stops it.
                String content = edit.getText().toString().trim();
                // The loading dialog is shown before the request so that either callback in
                // publish can dismiss it.
                loadingUtil.showDialog();
                publish(content);
                break;
        }

    }

    /**
     * 显示吐槽成功的Dialog
     */
    public void showDialog() {
        View layout = View.inflate(this,
                R.layout.item_toast, null);
        textView = (TextView) layout.findViewById(R.id.tv_time);
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(layout);
        // A BitmapDrawable with no bitmap draws nothing, clearing the dialog window's default
        // background so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(
                new BitmapDrawable());
        dialog.show();
        // A new TouCaoTime is built for each dialog, given 3000 and 1000, the dialog's tv_time
        // view and this activity.
        time = new TouCaoTime(3000, 1000, textView, EditFeedBackActivity.this);
        time.start();
    }

    public void publish(String content) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        // The poster's id comes from the user object saved in shared preferences under the key
        // "user".
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user_id);
        params.addBodyParameter("content", content);
        // The request runs asynchronously; publish returns before either callback is invoked.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Any exception from closing the loading dialog or showing the result dialog is
                // swallowed, for example if the activity has already finished when the response
                // arrives.
                try {
                    loadingUtil.dissMiss();
                    showDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the user sees no message; only the loading dialog is closed.
                loadingUtil.dissMiss();
            }
        });
    }
}
