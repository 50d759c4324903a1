/*
 * Defines a persisted, counted RongCloud message type tagged "TP:SharePetOrder_Info_Msg" for a
 * shared pet offer: image, title, day price, total price and pet id, plus optional sender user
 * info. encode and the byte[] constructor carry it as UTF-8 JSON whose keys match the field names.
 * writeToParcel and the Parcel constructor, reached through CREATOR, move it inside the app. Each
 * pair must use the same keys or the same field order.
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
@MessageTag(value = "TP:SharePetOrder_Info_Msg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ShareCustomMessage extends MessageContent {
    private String image;//宠物图
    private String title;//宠物描述
    private String dayPrice;//一日价格
    private String totalPrice;//全款价格
    private String petID;//被预约宠物的id

    public ShareCustomMessage() {
    }

    /**
     * Builds an outgoing message. Any argument may be null, and encode then leaves that key out.
     */
    public static ShareCustomMessage obtain(String image, String title, String dayPrice, String totalPrice, String petID) {
        ShareCustomMessage shareCustomMessage = new ShareCustomMessage();
        shareCustomMessage.image = image;
        shareCustomMessage.title = title;
        shareCustomMessage.dayPrice = dayPrice;
        shareCustomMessage.totalPrice = totalPrice;
        shareCustomMessage.petID = petID;
        return shareCustomMessage;
    }

    /**
     * This constructor decodes received content. A missing key leaves only that field null; the
     * other fields are still decoded. For example, a payload lacking "dayPrice" keeps image, title,
     * totalPrice and petID, and only dayPrice stays null.
     */
    public ShareCustomMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            // If the bytes are not valid JSON, the JSONObject constructor throws before any field
            // is set, so every field stays null.
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The null fallback keeps an absent key as null rather than an empty string.
            setImage(jsonObject.optString("image", null));
            setTitle(jsonObject.optString("title", null));
            setDayPrice(jsonObject.optString("dayPrice", null));
            setTotalPrice(jsonObject.optString("totalPrice", null));
            setPetID(jsonObject.optString("petID", null));
            // If "user" exists but is not an object, getJSONObject throws and the JSONException is
            // only logged; the fields already set are kept.
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {

        }
    }

    /**
     * putOpt omits null fields, so a null dayPrice drops that key. The receiving byte[]
     * constructor then leaves only dayPrice null and still decodes the other fields.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.putOpt("image", image);
            jsonObj.putOpt("title", title);
            jsonObj.putOpt("dayPrice", dayPrice);
            jsonObj.putOpt("totalPrice", totalPrice);
            jsonObj.putOpt("petID", petID);
            // User info is added only when the base class returns a JSON form of it, so a message
            // without sender user info carries no "user" key.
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

        // Reached only when UTF-8 encoding throws; callers then get null instead of bytes.
        return null;
    }

    public ShareCustomMessage(Parcel in) {//给消息赋值。

        // Reads must follow writeToParcel's order exactly: image, title, dayPrice, totalPrice,
        // petID, then user info. Reordering either side shifts every later field.
        setImage(ParcelUtils.readFromParcel(in));//该类为工具类，消息属性
        setTitle(ParcelUtils.readFromParcel(in));
        setDayPrice(ParcelUtils.readFromParcel(in));
        setTotalPrice(ParcelUtils.readFromParcel(in));
        setPetID(ParcelUtils.readFromParcel(in));
        //这是融云SDK中已经提供的，给用户信息赋值。
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 读取接口，目的是要从Parcel中构造一个实现了Parcelable的类的实例处理。因为实现类在这里还是不可知的，所以需要用到模板的方式，继承至Parcelable的类型。
     */
    public static final Parcelable.Creator<ShareCustomMessage> CREATOR = new Parcelable.Creator<ShareCustomMessage>() {

        @Override
        public ShareCustomMessage createFromParcel(Parcel source) {
            return new ShareCustomMessage(source);
        }

        @Override
        public ShareCustomMessage[] newArray(int size) {
            return new ShareCustomMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Keep this order in step with the Parcel constructor.
        ParcelUtils.writeToParcel(dest, image);//该类为工具类，消息属性
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, dayPrice);
        ParcelUtils.writeToParcel(dest, totalPrice);
        ParcelUtils.writeToParcel(dest, petID);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDayPrice() {
        return dayPrice;
    }

    public void setDayPrice(String dayPrice) {
        this.dayPrice = dayPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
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
