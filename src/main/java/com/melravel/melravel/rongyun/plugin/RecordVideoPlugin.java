/*
 * Adds a chat-panel button that records a video and sends it in a private conversation. onClick
 * checks the camera, storage-read and audio permissions. When all are granted it opens the
 * recorder for a result; otherwise it asks for them, first showing an explanatory dialog when the
 * platform wants a rationale. onActivityResult rejects clips under 3000 ms, inserts a local
 * placeholder showing the screenshot, and starts a chain of asynchronous steps: sendQiniu gets a
 * token and uploads the screenshot, sendVideo uploads the video, and sendMessage removes the
 * placeholder and sends both URLs. Failures along the chain call delectReplace then sendFail, and
 * every step hands data to the next through the shared fields.
 */
package com.melravel.melravel.rongyun.plugin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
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
import com.melravel.melravel.localvideo.VideoRecordUtils;
import com.melravel.melravel.localvideo.recordvideo.PermissionUtil;
import com.melravel.melravel.localvideo.recordvideo.VideoRecorderActivity;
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

/**
 * 录制视频
 */
public class RecordVideoPlugin implements IPluginModule {
	/**
	 * Starts at 209, but onClick sets it to 210 before launching the recorder, and
	 * onActivityResult accepts only 210.
	 */
	private int requetcode = 209;
	/**
	 * The hosting activity, set on each click; it is cast to Activity for permission calls and
	 * also used for toasts and screenshot extraction.
	 */
	private Context mContext;
	/**
	 * Taken from the extension on each click; later steps use only targetId, since every message
	 * below is built as PRIVATE.
	 */
	Conversation.ConversationType conversationType;
	String targetId;
	private UserInfo.User user;
	// 七牛
	private UploadManager uploadManager;
	private HttpUtils httpUtils;
	/**
	 * Set from the token response and reused by both the screenshot upload and the video upload.
	 */
	private String qiniutoken;// 七牛token
	/**
	 * Endpoint posted with user_id and type to obtain an upload token.
	 */
	private String QiNiuTOKEN = "https://api.petapp.example/beta//Common/getQiniuToken";

	/** 本地视频地址 */
	private String localUrl;
	/** 本地视频截图地址 */
	private String videoScreenshot = "";
	private String mPushCotent = "";
	private String mPushData = "";
	/**
	 * Stays 0 until the latest-message lookup after the placeholder insert sets it.
	 */
	private int messageId;//视频占位消息的id
	/** user_id */
	private String userId = "";
	/** 图片url */
	private String imageUrl = "";
	/** 视频url */
	private String videoUrl = "";
	/**
	 * Kept in a field so the button listeners can dismiss it.
	 */
	private Dialog dialog1;
	@Override
	public Drawable obtainDrawable(Context context) {
		return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_record_video_selector);
	}

	@Override
	public String obtainTitle(Context context) {
		return "录制视频";
	}

	@Override
	public void onClick(Fragment currentFragment, final RongExtension extension) {
		// The stored user supplies the user_id sent with the token request.
		user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
		userId = user.getUser_id();
		conversationType = extension.getConversationType();
		targetId = extension.getTargetId();
		// A fresh UploadManager per click, shared by the screenshot and video uploads.
		uploadManager = new UploadManager();
		mContext = currentFragment.getActivity();
		// All three permissions must be granted; if any is missing, this click records nothing and
		// the user has to tap again after granting.
		int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
		int permissionCheck1 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
		int permissionCheck2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO);
		if (permissionCheck == PermissionChecker.PERMISSION_GRANTED && permissionCheck1 == PermissionChecker.PERMISSION_GRANTED && permissionCheck2 == PermissionChecker.PERMISSION_GRANTED ) {
			requetcode = 210;
			Intent intent = new Intent(mContext, VideoRecorderActivity.class);
			intent.putExtra("requestCode", requetcode);
			// Routes the recorder's result back to this plugin's onActivityResult with code 210.
			extension.startActivityForPluginResult(intent, requetcode, RecordVideoPlugin.this);
			//收起扩展面板。
			extension.collapseExtension();
		} else {
			//需要说明原因时先弹出提示框
			if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.CAMERA)) {
				// Permission Denied
				View view = View.inflate(mContext, R.layout.n_video_quanxian_dialog, null);// 设置布局文件
				// The rationale check looks only at CAMERA; when it is true, this dialog explains
				// before asking, otherwise the request goes out at once below.
				dialog1 = new Dialog(mContext, R.style.dialog);// 设置Dialog样式
				final TextView mContinue = (TextView) view.findViewById(R.id.tv_continue);
				final TextView mBack = (TextView) view.findViewById(R.id.tv_back);
				final TextView mClue = (TextView) view.findViewById(R.id.tv_cure);
				final TextView mContent = (TextView) view.findViewById(R.id.tv_content);
				TextPaint paint = mClue.getPaint();
				paint.setFakeBoldText(true);// 设置加粗
				dialog1.setContentView(view);// 将布局文件加入到Dialog中
				// Outside touches do nothing, so the user must choose back or continue.
				dialog1.setCanceledOnTouchOutside(false);
				Window dialogWindow = dialog1.getWindow();
				dialogWindow.setBackgroundDrawable(new BitmapDrawable());// 使布局背景透明
				dialog1.show();
				mBack.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog1.dismiss();
					}
				});
				mContinue.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Continue asks for the permissions and closes the dialog; back only
						// closes it, with no request.
						PermissionUtil.requestPermissionForCamera((Activity) mContext);

						dialog1.dismiss();

					}
				});
			}else{
				PermissionUtil.requestPermissionForCamera((Activity) mContext);

			}
			}
		}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled recorder or a different request code is ignored here.
		if (data != null && requestCode==210) {
			localUrl = data.getStringExtra("videopath");
			Log.e("videoUri",localUrl);
			// The duration string is parsed as milliseconds: "2500" is below 3000 and only toasts,
			// while "4200" proceeds; a non-numeric string throws NumberFormatException.
			int videoTime = Integer.parseInt(VideoRecordUtils.getTime(localUrl));// 获取视频时长
			if (videoTime >= 3000) {// 大于3秒才传。
				// Stored in a field so sendQiniu can upload it and sendFail can show it again.
				videoScreenshot = VideoImageToLocal.getPicture(mContext, localUrl);
				// 插入占位图
				VideoReplaceMessage replace = VideoReplaceMessage.obtain(videoScreenshot, localUrl);
				//聊天界面展示
				Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, replace);
					// Stores the placeholder in the local conversation with a fresh message's sent
					// status; nothing reaches the peer at this point.
					RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,targetId, message.getSentStatus(),
							replace, new RongIMClient.ResultCallback<Message>() {
								/**
								 * 消息加入数据库成功
								 * @param message    消息的实体信息
								 */
								@Override
								public void onSuccess(Message message) {
									// Once the placeholder is stored, the newest message in
									// the chat is read and taken to be the placeholder just inserted. messageId is
									// set only when this callback runs, and delectReplace and sendMessage delete
									// whatever id it holds at that moment.
									RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1, new RongIMClient.ResultCallback<List<Message>>() {
										@Override
										public void onSuccess(List<Message> list) {
											// An empty or null result leaves messageId at its
											// previous value.
											if (list == null || list.isEmpty()) {
												return;
											}
											Message message = list.get(0);
											messageId = message.getMessageId();
										}

										@Override
										public void onError(RongIMClient.ErrorCode errorCode) {

										}
									});
								}

								/**
								 * 失败回调
								 * @param errorCode  错误码
								 */
								@Override
								public void onError(RongIMClient.ErrorCode errorCode) {

								}
							});

				// 上传至七牛
				sendQiniu();
			} else {
				// Short clips get no placeholder and no upload.
				Toast.makeText(mContext, "视频过短", Toast.LENGTH_SHORT).show();
			}
		}
	}

	//调取七牛
	private void sendQiniu() {
		httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("user_id", userId);
		// type is sent as the fixed string imfile/ with the form POST.
		params.addBodyParameter("type", "imfile/");
		httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				JSONObject json;
				try {
					json = new JSONObject(result);
					// Only a code of "success" continues. Any other code removes the placeholder
					// and inserts a failure marker, while a JSON parse error just prints the stack
					// trace and leaves the placeholder.
					if (json.getString("code").equals("success")) {
						// The same body is parsed twice: JSONObject for the code check and Gson
						// for the token.
						NewQiNiuTokenBean bean=new Gson().fromJson(responseInfo.result,NewQiNiuTokenBean.class);
						qiniutoken = bean.getData().getToken();
						Log.e("qiniutoken",qiniutoken);
						// An empty local path is treated like a failed request.
						if(!localUrl.equals("")){
							// 上传图片至七牛
							uploadManager.put(videoScreenshot, null, qiniutoken, new UpCompletionHandler() {

								@Override
								public void complete(String uploadKey, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
									// The video upload starts only after the screenshot upload
									// succeeds and its key has been turned into imageUrl.
									if (info.isOK()) {
										try {
											String key = response.getString("key");
											imageUrl = "http://file.petapp.example/" + key;
											sendVideo();
										} catch (JSONException e) {
											// A missing key stops the chain here: sendVideo is not
											// called and the placeholder stays.
											e.printStackTrace();
										}
										Log.i("qiniu", "图片Upload Success");

									} else {
										// The placeholder is removed before the failure marker
										// goes in, so only the marker is left.
										delectReplace();
										sendFail();
										Log.i("qiniu", "图片Upload Fail");
									}
									Log.i("qiniu", uploadKey + ",\r\n " + info + ",\r\n " + response);
								}
							}, null);
						}else{
							delectReplace();
							sendFail();
						}
					} else {
						delectReplace();
						sendFail();
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			}
			@Override
			public void onFailure(HttpException e, String s) {
				// A network failure on the token request ends the same way as a rejected token.
				delectReplace();
				sendFail();
			}
		});

	}

	// 上传video至七牛
	private void sendVideo() {
		// Uploads with the token fetched in sendQiniu and a null key, so the key comes from the
		// upload response.
		uploadManager.put(localUrl, null, qiniutoken, new UpCompletionHandler() {

			@Override
			public void complete(String uploadKey, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
				if (info.isOK()) {
					try {
						String key = response.getString("key");
						videoUrl = "http://file.petapp.example/" + key;
						// Runs only once both imageUrl and videoUrl are set.
						sendMessage();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					Log.i("qiniu", "视频Upload Success");

				} else {
					delectReplace();
					sendFail();
				}
				Log.i("qiniu", uploadKey + ",\r\n " + info + ",\r\n " + response);
			}
		}, null);
	}

	// 通过融云发送
	private void sendMessage() {
		//删除占位msg
		RongIM.getInstance().deleteMessages(new int[]{messageId},new RongIMClient.ResultCallback<Boolean>(){

			@Override
			public void onSuccess(Boolean s) {
			}

			@Override
			public void onError(RongIMClient.ErrorCode e) {
			}
		});
		// The sent message carries only the two remote URLs, not the local paths.
		LocalVideoMessage content = LocalVideoMessage.obtain(imageUrl, videoUrl);
		// Both push fields get the same label.
		RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, content, "视频消息", "视频消息",
			new IRongCallback.ISendMessageCallback() {
				@Override
				public void onAttached(io.rong.imlib.model.Message message) {

				}

				@Override
				public void onSuccess(io.rong.imlib.model.Message message) {
					Log.e("qiniu", "-----onSuccess--" + message.getSentStatus() + "__"
							+ message.getContent().toString());
				}

				@Override
				public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
					Log.e("qiniu", "-----onError--" + errorCode);
					// The placeholder was already deleted above, so on error the chat shows only
					// the failure marker.
					sendFail();
					Toast.makeText(mContext, "视频发送失败", Toast.LENGTH_SHORT).show();

				}

			});

		}
	//发送失败
	private void sendFail() {
		// The text "发送失败" takes the video-path slot, so the marker shows the screenshot with a
		// failed state.
		VideoReplaceMessage replace = VideoReplaceMessage.obtain(videoScreenshot, "发送失败");
		// 在聊天列表中显示发送失败
		Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, replace);
		// Like the placeholder, this marker is only stored locally, and its id is not recorded
		// anywhere.
		RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,targetId, message.getSentStatus(),
				replace, new RongIMClient.ResultCallback<Message>() {
					/**
					 * 消息加入数据库成功
					 * @param message    消息的实体信息
					 */
					@Override
					public void onSuccess(Message message) {
					}

					/**
					 * 失败回调
					 * @param errorCode  错误码
					 */
					@Override
					public void onError(RongIMClient.ErrorCode errorCode) {

					}
				});

	}

	//删除占位消息
	private void delectReplace(){

		//删除占位msg
		RongIM.getInstance().deleteMessages(new int[]{messageId},new RongIMClient.ResultCallback<Boolean>(){

			// Both results are ignored, so the caller carries on whether or not the delete worked.
			@Override
			public void onSuccess(Boolean s) {
			}

			@Override
			public void onError(RongIMClient.ErrorCode e) {
			}
		});
	}

}
