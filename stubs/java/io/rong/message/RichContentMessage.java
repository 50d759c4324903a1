// Stand-in for the RongCloud IM SDK: RichContentMessage, a card with a title, a text and an
// image address.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:ImgTextMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class RichContentMessage extends MessageContent {
    private String title;
    private String content;
    private String imgUrl;

    public RichContentMessage() {
    }

    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        RichContentMessage message = new RichContentMessage();
        message.title = title;
        message.content = content;
        message.imgUrl = imgUrl;
        return message;
    }

    public RichContentMessage(byte[] data) {
        MessageCodec.decode(this, data, json -> {
            title = json.optString("title");
            content = json.optString("content");
            imgUrl = json.optString("imageUri");
        });
    }

    @Override
    public byte[] encode() {
        return MessageCodec.encode(this, json -> {
            json.putOpt("title", title);
            json.putOpt("content", content);
            json.putOpt("imageUri", imgUrl);
        });
    }

    public RichContentMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        imgUrl = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Parcelable.Creator<RichContentMessage> CREATOR =
            MessageCodec.creator(RichContentMessage::new, RichContentMessage[]::new);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, imgUrl);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
