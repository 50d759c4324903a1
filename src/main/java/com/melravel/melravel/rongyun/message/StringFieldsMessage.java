/*
 * Gives chat messages a shared JSON and Parcel format built from a fixed list of string field
 * names. A subclass passes its names to the constructor and reads or fills values by the same
 * index. encode and decode map each name to its value. writeToParcel and readFrom handle the
 * values in name order, followed by the user info. Each pair must keep that order, or fields land
 * in the wrong slots.
 */
package com.melravel.melravel.rongyun.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *  本包消息的共同编码：几个字符串字段按名写成 JSON（可带 "user"），并按同一顺序写入 Parcel
 */
abstract class StringFieldsMessage extends MessageContent {
    private final String[] names;
    /**
     * values[i] belongs to names[i]. The length is fixed at construction, and subclasses fill the
     * array directly.
     */
    final String[] values;

    StringFieldsMessage(String... names) {
        this.names = names;
        this.values = new String[names.length];
    }

    /**
     * Decodes {names..., optional "user"}; a missing name reads as "".
     */
    void decode(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data, "UTF-8"));
            for (int i = 0; i < names.length; i++) {
                // If decoding fails partway, the error is logged and fields not yet read keep
                // their earlier values.
                values[i] = jsonObject.optString(names[i]);
            }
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
            for (int i = 0; i < names.length; i++) {
                // putOpt skips a null value, so an unset field is left out of the JSON and reads
                // back as "" after decode.
                jsonObj.putOpt(names[i], values[i]);
            }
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
     * Reads in the order writeToParcel writes: the fields, then the user info.
     */
    void readFrom(Parcel in) {
        for (int i = 0; i < names.length; i++) {
            values[i] = ParcelUtils.readFromParcel(in);
        }
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes exactly names.length strings, then the user info, matching what readFrom reads
        // back.
        for (String value : values) {
            ParcelUtils.writeToParcel(dest, value);
        }
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel.
        return 0;
    }
}
