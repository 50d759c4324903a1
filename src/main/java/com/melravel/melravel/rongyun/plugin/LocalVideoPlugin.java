/*
 * Adds a local-video item to the chat input extension. A tap opens a picker activity; when it
 * returns a file path, the plugin grabs a thumbnail, inserts a local placeholder message and
 * requests an upload token, then uploads the thumbnail and then the video with that token. Once
 * both URLs are known it deletes the placeholder and sends a message carrying both; a failed token
 * request or failed upload deletes the placeholder and inserts a failure record instead. The steps
 * share state through fields: onClick sets user, uploader, target and context, onActivityResult
 * sets the paths and messageId, and the asynchronous callbacks read them in that order.
 */
package com.melravel.melravel.rongyun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.localvideo.BenDiShiPinActivity;
import com.melravel.melravel.rongyun.message.LocalVideoMessage;
import com.melravel.melravel.rongyun.message.VideoReplaceMessage;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.VideoImageToLocal;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalVideoPlugin implements IPluginModule {
    /**
     * Request code 209 is both sent to the picker and matched in onActivityResult; onClick resets
     * it before each launch.
     */
    private int requetcode = 209;
    private Context mContext;
    private String qiniutoken;
    private UploadManager uploadManager;
    private String QiNiuTOKEN = "https://api.app.example/beta//Common/getQiniuToken";
    private HttpUtils httpUtils;
    String targetId;
    Conversation.ConversationType conversationType;
    private UserInfo.User user;
    /**
     * imageUrl and videoUrl stay empty until their uploads succeed; sendMessage reads both.
     */
    private String imageUrl = "";
    private String videoUrl = "";
    /**
     * Row id of the placeholder message; it is reset to 0 for each picked video, and 0 means no id
     * is known yet.
     */
    private int messageId;
    /**
     * Path of the picked video, uploaded in sendVideo; videoScreenshot is the thumbnail path,
     * uploaded first.
     */
    private String localUrl;
    private String videoScreenshot = "";
    private String userId = "";

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_local_video_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "本地视频";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // Requires a stored user object, whose id is read straight away and later sent with the
        // token request; a new UploadManager is created on each tap.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        uploadManager = new UploadManager();
        conversationType = rongExtension.getConversationType();
        targetId = rongExtension.getTargetId();
        mContext = fragment.getActivity();
        requetcode = 209;
        Intent intent = new Intent(mContext, BenDiShiPinActivity.class);
        intent.putExtra("requestCode", requetcode);
        // The result comes back to this plugin's onActivityResult; the extension panel is
        // collapsed once the picker is launched.
        rongExtension.startActivityForPluginResult(intent, requetcode, this);
        rongExtension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and a pick that returns no data; the picked path comes in
        // the "data" extra.
        if (requestCode == requetcode && data != null) {
            localUrl = data.getStringExtra("data");
            videoScreenshot = VideoImageToLocal.getPicture(mContext, localUrl);
            //先发个替换消息
            VideoReplaceMessage message = VideoReplaceMessage.obtain(videoScreenshot, localUrl);
            // The placeholder is inserted locally as an outgoing message in the private
            // conversation with targetId, not sent; it carries the thumbnail and local path while
            // the uploads run.
            Message myMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
            messageId = 0;
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, myMessage.getSentStatus(), message, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    messageId = message.getMessageId();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });

            // messageId is taken from the inserted placeholder. The newest-message query only
            // fills it when the insert has not answered and the conversation is not empty.
            RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    if (messageId == 0 && messages != null && !messages.isEmpty()) {
                        messageId = messages.get(0).getMessageId();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
            // sendQiniu starts at once; the two callbacks above fill messageId independently of
            // it.
            sendQiniu();
        }
    }


    /**
     * Requests an upload token for the "imfile/" prefix. A code other than "success" removes the
     * placeholder and inserts a failure record.
     */
    private void sendQiniu() {
        // A fresh HttpUtils per request; the body carries the user id and the "imfile/" upload
        // type.
        httpUtils = new HttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("user_id", userId);
        requestParams.addBodyParameter("type", "imfile/");

        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String info = responseInfo.result;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(info);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        // The already-checked reply is parsed again with Gson only to pull the
                        // token out of its data.
                        NewQiNiuTokenBean tokenBean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        qiniutoken = tokenBean.getData().getToken();
                        Log.e("qiniutoken", "token received");
                        // An empty video path counts as a failure and skips both uploads.
                        if (!localUrl.equals("")) {
                            // The thumbnail goes first with a null key, so the stored name comes
                            // from the upload service's reply; its "key" is appended to the fixed
                            // file host, e.g. key "abc" gives that host followed by "abc".
                            uploadManager.put(videoScreenshot, null, qiniutoken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        try {
                                            String keyValue = response.getString("key");
                                            imageUrl = "http://file.app.example/" + keyValue;
                                            // Only a readable key moves on to the video upload; a
                                            // reply without "key" is logged and the chain stops
                                            // there.
                                            sendVideo();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        Log.i("qiniu", "图片Upload Success");
                                    } else {
                                        delectReplace();
                                        sendFail();
                                        Log.i("qiniu", "图片Upload Fail");
                                    }
                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                }
                            }, null);
                        } else {
                            delectReplace();
                            sendFail();
                        }
                    } else {
                        delectReplace();
                        sendFail();
                    }
                } catch (JSONException e) {
                    // An unreadable token reply is only logged, with no failure record and the
                    // placeholder left in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failure of the token request gets the same cleanup as a bad code, plus a
                // toast.
                delectReplace();
                sendFail();
                Toast.makeText(mContext, "视频发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendVideo() {
        // Second upload with the same token, this time the video file; success sets videoUrl and
        // sends the final message, failure cleans up as for the thumbnail.
        uploadManager.put(localUrl, null, qiniutoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String keyValue = response.getString("key");
                        videoUrl = "http://file.app.example/" + keyValue;
                        sendMessage();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("qiniu", "视频Upload Success");
                } else {
                    delectReplace();
                    sendFail();
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, null);
    }

    private void sendMessage() {
        // The placeholder is deleted before sending, so a failed send below leaves only the
        // failure record; the outcome of the delete is ignored.
        RongIM.getInstance().deleteMessages(new int[]{messageId}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        LocalVideoMessage localVideoMessage = LocalVideoMessage.obtain(imageUrl, videoUrl);
        Message myMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, localVideoMessage);
        // Sent to the private conversation with "[视频]" and "456" as the push content and push data
        // strings; beyond logging, only onError acts, by inserting a failure record and showing a
        // toast.
        RongIM.getInstance().sendMessage(myMessage, "[视频]", "456", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                Log.e("qiniu", "-----onSuccess--" + message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.e("qiniu", "-----onError--" + errorCode);
                sendFail();
                Toast.makeText(mContext, "视频发送失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendFail() {
        // Failure record: a new outgoing placeholder with the thumbnail and the failure text in
        // place of the path, inserted locally and not sent; its result is ignored.
        VideoReplaceMessage message = VideoReplaceMessage.obtain(videoScreenshot, "发送失败");
        Message myMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);
        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, myMessage.getSentStatus(), message, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Deletes whatever id messageId holds. If the placeholder insert has not answered yet, that
     * id may not be the placeholder's.
     */
    private void delectReplace() {
        // Errors from the delete are ignored.
        RongIM.getInstance().deleteMessages(new int[]{messageId}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
