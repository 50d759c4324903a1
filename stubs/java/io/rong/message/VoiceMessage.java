// Stand-in for the RongCloud IM SDK: VoiceMessage, a recorded voice clip: its address and length
// in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;

    public VoiceMessage() {
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public VoiceMessage(byte[] data) {
        MessageCodec.decode(this, data, json -> {
            uri = MessageCodec.uri(json.optString("uri"));
            duration = json.optInt("duration");
        });
    }

    @Override
    public byte[] encode() {
        return MessageCodec.encode(this, json -> {
            json.putOpt("uri", MessageCodec.text(uri));
            json.put("duration", duration);
        });
    }

    public VoiceMessage(Parcel in) {
        uri = MessageCodec.uri(ParcelUtils.readFromParcel(in));
        duration = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<VoiceMessage> CREATOR =
            MessageCodec.creator(VoiceMessage::new, VoiceMessage[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, MessageCodec.text(uri));
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }
}
