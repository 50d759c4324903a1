/*
 * An input-panel plugin that, when tapped in a chat, fetches the chat partner's info from the
 * server and shows PhoneUtil's dialog for that partner's phone number. onClick stores the target
 * id and context in fields and then calls loadingData, whose asynchronous callbacks read those
 * fields. No request is made when the target id is "36". Unlike the pet-card plugin, the request
 * sends the target id rather than the logged-in user's id.
 */
package com.melravel.melravel.rongyun.myopinion;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.ToastMsg;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击电话图标，获取电话号，打电话 发短信
 */
public class PhoneCustomMessagePlugin implements IPluginModule {

    private Context mContext;
    String targetId;
    private int requetcode = 209;
    Conversation.ConversationType conversationType;

    private String userId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.chat_phone);
    }

    /**
     * 电话图标的点击事件
     */
    @Override
    public void onClick(Fragment fragment, RongExtension extensionInformation) {
        conversationType = extensionInformation.getConversationType();
        targetId = extensionInformation.getTargetId();

        mContext = fragment.getActivity();
        Message message = new Message();
        message.setTargetId(targetId);
        userId = message.getSenderUserId();

        // For target id "36" the tap does nothing visible: no request, no toast and no dialog.
        if (!targetId.equals("36")) {
            loadingData();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public String obtainTitle(Context context) {
        return "电话";
    }

    /**
     * Posts the target id as "id" through the shared HttpUtils. The result arrives later on one of
     * the two callbacks below.
     */
    public void loadingData() {
        HttpUtils http = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", targetId);
        http.send(HttpRequest.HttpMethod.POST, "https://api.petshop.example/beta//Common/getInfo",
                params, new RequestCallBack<String>() {

                            // On request failure the no-network toast is shown and no dialog appears.
                            @Override
                            public void onFailure(HttpException arg0, String arg1) {
                                ToastMsg.getCorToast(mContext, "无网络");
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> info) {
                                Log.i("chat", targetId + "获取聊天所需信息" + info.result);
                                try {
                                    JSONObject jsonObj = new JSONObject(info.result);
                                    String code = jsonObj.optString("code");
                                    // optString returns an empty string for a missing "code", so
                                    // that case also reaches the else branch and its no-network
                                    // toast.
                                    if (code.equals("success")) {
                                        //获取手机号
                                        String userTel = jsonObj.getJSONObject("data").optString("SDPhon");
                                        PhoneUtil.showSelectDialog(mContext, userTel);
                                    }else{
                                        ToastMsg.getCorToast(mContext, "无网络");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastMsg.getCorToast(mContext, "服务器异常");

                                }
                            }

                        }
        );
    }

}
