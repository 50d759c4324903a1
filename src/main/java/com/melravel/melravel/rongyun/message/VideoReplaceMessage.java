package com.melravel.melravel.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *  视频占位消息：上传中的本地截图和本地视频路径；上传失败时视频路径为"发送失败"。只插入本地，不发送
 */
@MessageTag(value = "TP:VideoReplace_Msg", flag = MessageTag.ISPERSISTED)
public class VideoReplaceMessage extends MessageContent {
    private String imagePath;//本地视频截图路径
    private String videoPath;//本地视频路径，失败时为"发送失败"

    public VideoReplaceMessage() {
    }

    public static VideoReplaceMessage obtain(String imagePath, String videoPath) {
        VideoReplaceMessage replaceMessage = new VideoReplaceMessage();
        replaceMessage.imagePath = imagePath;
        replaceMessage.videoPath = videoPath;
        return replaceMessage;
    }

    /**
     * Decodes stored content: {"imagePath", "videoPath", optional "user"}.
     */
    public VideoReplaceMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            imagePath = jsonObject.optString("imagePath");
            videoPath = jsonObject.optString("videoPath");
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("imagePath", imagePath);
            jsonObj.putOpt("videoPath", videoPath);
            if (this.getJSONUserInfo() != null)
                jsonObj.putOpt("user", this.getJSONUserInfo());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads in the order writeToParcel writes: imagePath, videoPath, user info.
     */
    public VideoReplaceMessage(Parcel in) {
        imagePath = ParcelUtils.readFromParcel(in);
        videoPath = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<VideoReplaceMessage> CREATOR = new Parcelable.Creator<VideoReplaceMessage>() {

        @Override
        public VideoReplaceMessage createFromParcel(Parcel source) {
            return new VideoReplaceMessage(source);
        }

        @Override
        public VideoReplaceMessage[] newArray(int size) {
            return new VideoReplaceMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, imagePath);
        ParcelUtils.writeToParcel(dest, videoPath);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
