/*
 * Defines a placeholder chat message that the chat library stores but does not count as unread. It
 * holds the local thumbnail path at index 0 and the local video path at index 1. Field order and
 * encoding follow StringFieldsMessage.
 */
package com.melravel.melravel.rongyun.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/*
 *  视频占位消息：上传中的本地截图和本地视频路径；上传失败时视频路径为"发送失败"。只插入本地，不发送
 */
@MessageTag(value = "TP:VideoReplace_Msg", flag = MessageTag.ISPERSISTED)
public class VideoReplaceMessage extends StringFieldsMessage {

    public VideoReplaceMessage() {
        super("imagePath", "videoPath");//本地视频截图路径，本地视频路径（失败时为"发送失败"）
    }

    /**
     * Places the arguments in constructor name order, so encode keys them as imagePath and
     * videoPath.
     */
    public static VideoReplaceMessage obtain(String imagePath, String videoPath) {
        VideoReplaceMessage replaceMessage = new VideoReplaceMessage();
        replaceMessage.values[0] = imagePath;
        replaceMessage.values[1] = videoPath;
        return replaceMessage;
    }

    /**
     * this() must run first so decode has the arrays to fill.
     */
    public VideoReplaceMessage(byte[] data) {
        this();
        decode(data);
    }

    public VideoReplaceMessage(Parcel in) {
        this();
        readFrom(in);
    }

    public static final Parcelable.Creator<VideoReplaceMessage> CREATOR = new Parcelable.Creator<VideoReplaceMessage>() {

        @Override
        public VideoReplaceMessage createFromParcel(Parcel source) {
            return new VideoReplaceMessage(source);
        }

        @Override
        public VideoReplaceMessage[] newArray(int size) {
            return new VideoReplaceMessage[size];
        }
    };
}
