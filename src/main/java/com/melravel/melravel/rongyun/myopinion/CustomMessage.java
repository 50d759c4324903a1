/*
 * Defines a persisted, counted RongCloud message type tagged "TP:Order_Info_Msg" that carries a
 * pet image, title, price and pet id, plus optional sender user info. encode turns the content
 * into UTF-8 JSON and the byte[] constructor reads it back. writeToParcel and the Parcel
 * constructor, reached through CREATOR, move it between Android components. Each pair must keep
 * the same keys or the same field order. The image value is held in the userid field.
 */
package com.melravel.melravel.rongyun.myopinion;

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
 *  自定义消息
 */
@MessageTag(value = "TP:Order_Info_Msg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class CustomMessage extends MessageContent {
    private String userid;//宠物图片地址
    private String message;//宠物标题
    private String price;//宠物价格
    private String petID;//被预约宠物的id

    public CustomMessage() {
    }

    /**
     * Builds an outgoing message. The image argument is stored in userid, which encode writes
     * under the key "image".
     */
    public static CustomMessage obtain(String image, String title, String price, String petID) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.userid = image;
        customMessage.message = title;
        customMessage.price = price;
        customMessage.petID = petID;
        return customMessage;
    }

    /**
     * Decodes received bytes. getString throws on a missing key, so the reads stop at the first
     * absent one: a payload without "title" keeps userid but leaves message, price and petID null,
     * and the JSONException is only logged. User info is read only when a "user" object is
     * present.
     */
    public CustomMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonStr);
            setUserid(jsonObject.getString("image"));
            setMessage(jsonObject.getString("title"));
            setPrice(jsonObject.getString("price"));
            setPetID(jsonObject.getString("petID"));
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {

        }
    }

    @Override
    public byte[] encode() {
        // putOpt skips null values, so a null field leaves its key out of the JSON, and the byte[]
        // constructor then hits the missing-key case.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.putOpt("image", userid);
            jsonObj.putOpt("title", message);
            jsonObj.putOpt("price", price);
            jsonObj.putOpt("petID", petID);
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

        // Reached only when UTF-8 encoding throws; the caller then gets null instead of bytes.
        return null;
    }

    public CustomMessage(Parcel in) {//给消息赋值。

        // The read order here must match the write order in writeToParcel: userid, message, price,
        // petID, then user info.
        setUserid(ParcelUtils.readFromParcel(in));//该类为工具类，消息属性
        setMessage(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setPetID(ParcelUtils.readFromParcel(in));
        //这是融云SDK中已经提供的，给用户信息赋值。
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承至Parcelable的类型。
     */
    public static final Parcelable.Creator<CustomMessage> CREATOR = new Parcelable.Creator<CustomMessage>() {

        @Override
        public CustomMessage createFromParcel(Parcel source) {
            return new CustomMessage(source);
        }

        @Override
        public CustomMessage[] newArray(int size) {
            return new CustomMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, userid);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, petID);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPetID() {
        return petID;
    }

    public void setPetID(String petID) {
        this.petID = petID;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
