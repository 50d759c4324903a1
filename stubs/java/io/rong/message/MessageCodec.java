// Part of the stand-in for the RongCloud IM SDK: what the message types of io.rong.message share,
// their JSON body with the sender's user info under "user", their Parcel creator and Uri fields.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;
import java.util.function.IntFunction;

final class MessageCodec {

    /** Reads or writes one message type's own fields of its JSON body. */
    interface Fields {
        void apply(JSONObject json) throws JSONException;
    }

    private MessageCodec() {
    }

    /**
     * The message's fields (put by fields), then its user info; null when a value cannot be put.
     */
    static byte[] encode(MessageContent message, Fields fields) {
        JSONObject json = new JSONObject();
        try {
            fields.apply(json);
            json.putOpt("user", message.getJSONUserInfo());
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads the fields (by fields), then the user info; bytes that are not JSON leave the message
     * empty.
     */
    static void decode(MessageContent message, byte[] data, Fields fields) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            fields.apply(json);
            if (json.has("user")) {
                message.setUserInfo(message.parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            // nothing more is read
        }
    }

    static <T> Parcelable.Creator<T> creator(Function<Parcel, T> fromParcel, IntFunction<T[]> array) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return fromParcel.apply(source);
            }

            @Override
            public T[] newArray(int size) {
                return array.apply(size);
            }
        };
    }

    static Uri uri(String value) {
        return TextUtils.isEmpty(value) ? null : Uri.parse(value);
    }

    static String text(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
