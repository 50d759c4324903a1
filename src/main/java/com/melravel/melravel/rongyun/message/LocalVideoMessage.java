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
 *  视频消息：上传后的视频截图地址和视频地址
 */
@MessageTag(value = "TP:LocalVideo_Msg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class LocalVideoMessage extends MessageContent {
    private String imageUrl;//视频截图地址
    private String videoUrl;//视频地址

    public LocalVideoMessage() {
    }

    public static LocalVideoMessage obtain(String imageUrl, String videoUrl) {
        LocalVideoMessage localVideoMessage = new LocalVideoMessage();
        localVideoMessage.imageUrl = imageUrl;
        localVideoMessage.videoUrl = videoUrl;
        return localVideoMessage;
    }

    /**
     * Decodes received content: {"imageUrl", "videoUrl", optional "user"}.
     */
    public LocalVideoMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            imageUrl = jsonObject.optString("imageUrl");
            videoUrl = jsonObject.optString("videoUrl");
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
            jsonObj.putOpt("imageUrl", imageUrl);
            jsonObj.putOpt("videoUrl", videoUrl);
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
     * Reads in the order writeToParcel writes: imageUrl, videoUrl, user info.
     */
    public LocalVideoMessage(Parcel in) {
        imageUrl = ParcelUtils.readFromParcel(in);
        videoUrl = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<LocalVideoMessage> CREATOR = new Parcelable.Creator<LocalVideoMessage>() {

        @Override
        public LocalVideoMessage createFromParcel(Parcel source) {
            return new LocalVideoMessage(source);
        }

        @Override
        public LocalVideoMessage[] newArray(int size) {
            return new LocalVideoMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, imageUrl);
        ParcelUtils.writeToParcel(dest, videoUrl);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
