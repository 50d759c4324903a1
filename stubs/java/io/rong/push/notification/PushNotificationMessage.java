// Stand-in for the RongCloud IM SDK: PushNotificationMessage, what a chat push notification says:
// the conversation's target, the sender and the text to show.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String targetId;
    private String targetUserName;
    private String senderName;
    private String pushContent;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }
}
