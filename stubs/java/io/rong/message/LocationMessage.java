// Stand-in for the RongCloud IM SDK: LocationMessage, a place: latitude, longitude, its name
// and a map snapshot address.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    public LocationMessage() {
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        message.imgUri = imgUri;
        return message;
    }

    public LocationMessage(byte[] data) {
        MessageCodec.decode(this, data, json -> {
            lat = json.optDouble("latitude");
            lng = json.optDouble("longitude");
            poi = json.optString("poi");
            imgUri = MessageCodec.uri(json.optString("imageUri"));
        });
    }

    @Override
    public byte[] encode() {
        return MessageCodec.encode(this, json -> {
            json.put("latitude", lat);
            json.put("longitude", lng);
            json.putOpt("poi", poi);
            json.putOpt("imageUri", MessageCodec.text(imgUri));
        });
    }

    public LocationMessage(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        poi = ParcelUtils.readFromParcel(in);
        imgUri = MessageCodec.uri(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<LocationMessage> CREATOR =
            MessageCodec.creator(LocationMessage::new, LocationMessage[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        ParcelUtils.writeToParcel(dest, poi);
        ParcelUtils.writeToParcel(dest, MessageCodec.text(imgUri));
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }
}
