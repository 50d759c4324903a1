/*
 * Shows the user's invite code with spaces between its characters, and the list of users invited
 * with it, fetched by posting the stored user id to the invite endpoint. The data loads once when
 * the view is set up and again whenever an EventBus PayEvents with the message "code_share"
 * arrives. For that reason the activity registers on EventBus in initView and unregisters in
 * onDestroy. The share button opens a popup for the last loaded code, and activity results are
 * passed to the UMeng share API so share flows can complete.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.CodeBean;
import com.melravel.melravel.ui.adapter.CodeAdapter;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.popupwindow.ShareCodePopup;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CodeActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.code_tv)
    TextView code_tv;
    @Bind(R.id.code_lv)
    MyListView code_lv;
    @Bind(R.id.no_data_tv)
    TextView no_data_tv;

    /**
     * Raw code from the last successful load. It is null until then and is handed unchanged to the
     * share popup.
     */
    private String inviteCode;

    @Override
    protected void initView() {

        super.initView();

        ButterKnife.bind(this);

        // Registered before the first load so a "code_share" event can trigger a reload at any
        // point after setup.
        EventBus.getDefault().register(this);

        loadMyData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.img_left, R.id.code_bt})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.code_bt:
                // Uses whatever code was last loaded; pressing before any load succeeds passes
                // null.
                new ShareCodePopup(CodeActivity.this, inviteCode).showPopupWindow();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents events) {
        // Constant-first comparison, so an event with a null message is ignored instead of
        // throwing.
        if ("code_share".equals(events.getMsg())) {
            loadMyData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the share SDK can finish a share started from the popup.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    public void loadMyData() {


        HttpUtils httpUtils = AppAplication.getHttpUtils();

        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        // Identifies the user by the id stored in preferences under "userId".
        params.addBodyParameter("user_id", SharePreferenceUtils.getString("userId"));
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shopapp.example/beta//Common/invite", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Log.e("xym", "我的邀请码----------" + responseInfo.result);
                // code_tv is null once onDestroy has unbound the views, so late responses are
                // ignored.
                if (code_tv == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    // Any code other than "success" leaves the screen unchanged without notice.
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        final CodeBean codeBean = gson.fromJson(responseInfo.result, CodeBean.class);
                         inviteCode = codeBean.getData().getCode();
                        String code = "";
                        if (inviteCode!=null){
                            // Appends a space after each character. For example, "AB12" becomes "A
                            // B 1 2 ", with a trailing space; a null code shows as empty text.
                            for (int i = 0; i < inviteCode.length(); i++) {
                                char c = inviteCode.charAt(i);
                                code += c+" ";
                            }

                        }
                        code_tv.setText(code);

                        // With no invited users, the empty-state text replaces the list.
                        if (codeBean.getData().getUsers().size() == 0) {

                            no_data_tv.setVisibility(View.VISIBLE);
                            code_lv.setVisibility(View.GONE);

                        } else {
                            no_data_tv.setVisibility(View.GONE);
                            code_lv.setVisibility(View.VISIBLE);
                            CodeAdapter codeAdapter = new CodeAdapter(CodeActivity.this, codeBean.getData().getUsers());
                            code_lv.setAdapter(codeAdapter);
                        }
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
}
