// Stand-in for the RongCloud IM SDK: ImageMessage, a picture: its thumbnail, the local file and
// the uploaded (remote) address.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;

    public ImageMessage() {
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    public ImageMessage(byte[] data) {
        MessageCodec.decode(this, data, json -> {
            thumUri = MessageCodec.uri(json.optString("thumUri"));
            remoteUri = MessageCodec.uri(json.optString("imageUri"));
        });
    }

    /**
     * Only the thumbnail and the remote address travel; the local file stays on the sender's
     * device.
     */
    @Override
    public byte[] encode() {
        return MessageCodec.encode(this, json -> {
            json.putOpt("thumUri", MessageCodec.text(thumUri));
            json.putOpt("imageUri", MessageCodec.text(remoteUri));
        });
    }

    public ImageMessage(Parcel in) {
        thumUri = MessageCodec.uri(ParcelUtils.readFromParcel(in));
        localUri = MessageCodec.uri(ParcelUtils.readFromParcel(in));
        remoteUri = MessageCodec.uri(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR =
            MessageCodec.creator(ImageMessage::new, ImageMessage[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, MessageCodec.text(thumUri));
        ParcelUtils.writeToParcel(dest, MessageCodec.text(localUri));
        ParcelUtils.writeToParcel(dest, MessageCodec.text(remoteUri));
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }
}
