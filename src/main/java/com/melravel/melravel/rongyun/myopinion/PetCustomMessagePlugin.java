/*
 * An input-panel plugin that, when tapped, asks the server for the logged-in user's info and then
 * opens ChatChoosePetCardActivity so a pet card can be picked for the current chat. onClick stores
 * the target id and the fragment's activity in fields, then calls loadingData. The asynchronous
 * callbacks read those same fields, so loadingData depends on onClick having set them first. The
 * picker receives the response's "SDSIID" value as "sid" and the conversation's target id as
 * "targetId".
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
import com.melravel.melravel.ui.activity.ChatChoosePetCardActivity;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宠物名片：获取当前用户信息后打开宠物名片选择页
 */
public class PetCustomMessagePlugin implements IPluginModule {

    private Context mContext;
    String targetId;
    Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.pet_card);
    }

    /**
     * 宠物名片的点击事件
     */
    @Override
    public void onClick(Fragment fragment, RongExtension extensionInformation) {
        // A later tap overwrites these fields, so a response that arrives after a second tap uses
        // the newer context and target id.
        conversationType = extensionInformation.getConversationType();
        targetId = extensionInformation.getTargetId();
        mContext = fragment.getActivity();
        loadingData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public String obtainTitle(Context context) {
        return "宠物名片";
    }

    /**
     * Posts the current user's id, read from SharePreferenceUtils under "userId", rather than the
     * chat target's id. The shared HttpUtils from AppAplication sends the request and calls back
     * with the raw response string.
     */
    public void loadingData() {
        HttpUtils http = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", SharePreferenceUtils.getString("userId"));
        http.send(HttpRequest.HttpMethod.POST, "https://api.petshop.example/beta//Common/getInfo",
                params, new RequestCallBack<String>() {

                            // On request failure the no-network toast is shown and the picker
                            // does not open.
                            @Override
                            public void onFailure(HttpException arg0, String arg1) {
                                ToastMsg.getCorToast(mContext, "无网络");
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> info) {
                                Log.i("123", SharePreferenceUtils.getString("userId") + "获取聊天所需信息" + info.result);
                                try {
                                    JSONObject jsonObj = new JSONObject(
                                            info.result);
                                    // optString gives an empty string when "code" is absent, so
                                    // such a response falls to the else branch instead of
                                    // throwing.
                                    String code = jsonObj.optString("code");
                                    if (code.equals("success")) {
                                        // getJSONObject throws if "data" is missing or is not an
                                        // object, which lands in the catch and shows the
                                        // server-error toast. A missing "SDSIID" gives an empty
                                        // sid instead.
                                        String sid = jsonObj.getJSONObject("data").optString("SDSIID");
                                        Intent intent = new Intent(mContext, ChatChoosePetCardActivity.class);
                                        intent.putExtra("sid", sid);
                                        intent.putExtra("targetId", targetId);
                                        mContext.startActivity(intent);
                                    }else{
                                        // A non-success code shows the same toast as a network
                                        // failure.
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
