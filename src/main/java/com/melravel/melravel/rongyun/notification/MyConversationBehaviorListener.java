/*
 * Opens a screen when a user's avatar in a chat is tapped: onUserPortraitClick saves the current
 * user's id and starts an asynchronous POST with the tapped user's id. A successful reply with a
 * non-empty "SDSIID" opens the store screen; otherwise the profile screen opens, except for the
 * current user and two fixed ids. The other conversation events are left unhandled.
 */
package com.melravel.melravel.rongyun.notification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.activity.LmOtherUserInfoActivity;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class MyConversationBehaviorListener implements RongIM.ConversationBehaviorListener {
    /**
     * Current user's id, refreshed from preferences on each avatar click and passed to loadingData
     * so the tapped user can be compared against it.
     */
    private String userId;
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        userId = SharePreferenceUtils.getString("userId");
        //判断被点击用户是否为商家
        loadingData(context,userId,userInfo);
        // True reports the avatar click as handled by this listener, although the screen only
        // opens once the request answers.
        return true;
    }
    public void loadingData(Context mContext, String userId,UserInfo userInfo) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", userInfo.getUserId());
        // The request runs asynchronously; the callback uses the context and UserInfo captured
        // here, and a failed request does nothing.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.app.example/beta//Common/getInfo", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    // A code other than "success" shows the no-network toast; a reply without a
                    // "data" object throws JSONException and shows the server-error toast instead.
                    if (object.optString("code").equals("success")) {
                        String store = object.getJSONObject("data").optString("SDSIID");
                        // An empty store id means the tapped user has no store: e.g. "SDSIID":""
                        // falls through to the profile branch.
                        if (!store.equals("")) {
                            Intent intent = new Intent(mContext, NewEnterStoreActivity2.class);
                            intent.putExtra("sid", store);
                            intent.putExtra("tag","");
                            mContext.startActivity(intent);
                        }else {
                            if (!userInfo.getUserId().equals(userId) && !userInfo.getUserId().equals("36") && !userInfo.getUserId().equals("KEFU150268310281152")) {
                                Intent intent = new Intent(mContext, LmOtherUserInfoActivity.class);
                                intent.putExtra("otherId", userInfo.getUserId());
                                mContext.startActivity(intent);
                            }
                        }
                    } else {
                        ToastMsg.getCorToast(mContext, "无网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(mContext, "服务器异常");
                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
            // The remaining callbacks return false, leaving these events unhandled by this
            // listener.
            return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
