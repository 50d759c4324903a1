/*
 * Defines a one-field chat message with its text under "content". With only the persisted flag,
 * the chat library stores it but does not count it toward unread. Its JSON and Parcel handling
 * come from StringFieldsMessage.
 */
package com.melravel.melravel.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/*
 *  提醒消息：聊天中的一条提示文字，不计入未读
 */
@MessageTag(value = "TP:Remind_Msg", flag = MessageTag.ISPERSISTED)
public class RemindMessage extends StringFieldsMessage {

    public RemindMessage() {
        super("content");//提示文字
    }

    /**
     * Used when a received message's bytes are decoded; this() sets up the single field first.
     */
    public RemindMessage(byte[] data) {
        this();
        decode(data);
    }

    public RemindMessage(Parcel in) {
        this();
        readFrom(in);
    }

    public static final Parcelable.Creator<RemindMessage> CREATOR = new Parcelable.Creator<RemindMessage>() {

        @Override
        public RemindMessage createFromParcel(Parcel source) {
            return new RemindMessage(source);
        }

        @Override
        public RemindMessage[] newArray(int size) {
            return new RemindMessage[size];
        }
    };
}
