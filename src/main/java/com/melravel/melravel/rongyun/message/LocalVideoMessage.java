/*
 * Defines a chat message under its own tag that the chat library stores and counts as unread. Its
 * JSON and Parcel handling come from StringFieldsMessage, with imageUrl at index 0 and videoUrl at
 * index 1.
 */
package com.melravel.melravel.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/*
 *  视频消息：上传后的视频截图地址和视频地址
 */
@MessageTag(value = "TP:LocalVideo_Msg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class LocalVideoMessage extends StringFieldsMessage {

    public LocalVideoMessage() {
        super("imageUrl", "videoUrl");//视频截图地址，视频地址
    }

    /**
     * Fills values in the order the constructor names them, so encode writes each URL under its
     * matching key.
     */
    public static LocalVideoMessage obtain(String imageUrl, String videoUrl) {
        LocalVideoMessage localVideoMessage = new LocalVideoMessage();
        localVideoMessage.values[0] = imageUrl;
        localVideoMessage.values[1] = videoUrl;
        return localVideoMessage;
    }

    /**
     * this() must run first so the names and values arrays exist before decode fills them.
     */
    public LocalVideoMessage(byte[] data) {
        this();
        decode(data);
    }

    public LocalVideoMessage(Parcel in) {
        this();
        readFrom(in);
    }

    /**
     * Lets the library rebuild the message from a Parcel through readFrom.
     */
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
}
