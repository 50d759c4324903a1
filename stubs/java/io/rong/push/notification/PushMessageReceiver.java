// Stand-in for the RongCloud IM SDK: PushMessageReceiver, the app's receiver of chat pushes. A
// broadcast with action MESSAGE_ARRIVED or MESSAGE_CLICKED carries the push as string extras
// (pushType, targetId, targetUserName, senderName, pushContent) and is handed to the matching
// callback.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.setTargetId(intent.getStringExtra("targetId"));
        message.setTargetUserName(intent.getStringExtra("targetUserName"));
        message.setSenderName(intent.getStringExtra("senderName"));
        message.setPushContent(intent.getStringExtra("pushContent"));
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, message);
        }
    }

    /** True when the app showed the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** True when the app handled the tap itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
