/*
 * Handles pushed chat notifications: on other devices each arrival bumps a stored unread count,
 * sets it on the launcher badge and posts a custom notification whose tap opens MainActivity for
 * the sender's conversation. On the one manufacturer the code checks by name, arrival is skipped
 * and a click starts MainActivity directly with the same extras. setNotification builds the
 * channel, pending intent and notification, and numbers its posts with the counter i.
 * startPrivateChat separately builds a conversation URI.
 */
package com.melravel.melravel.rongyun.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.ui.activity.MainActivity;
import com.melravel.melravel.util.SharePreferenceUtils;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

public class DemoNotificationReceiver extends PushMessageReceiver {
    /**
     * Per-instance notification id; it is incremented before each notify, so the first id is 1 and
     * each post gets a new id instead of replacing the previous notification.
     */
    int i = 0;

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.i("xym","onNotificationMessageArrived");
         // Returning false here skips the stored count, the badge and the custom notification for
         // this manufacturer.
         if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
             return false;
         }
        // The stored unread count is only ever increased here: e.g. a stored 4 becomes 5, which is
        // saved, set on the launcher badge and passed to setNotification.
        int num = SharePreferenceUtils.getInt(SharePerferenceKey.MESSAGE);
        num = num + 1;
        SharePreferenceUtils.putInt(SharePerferenceKey.MESSAGE, num);
        ShortcutBadger.applyCount(context, num);

        setNotification(context, pushNotificationMessage, num);
        return true;
    }


    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        //小米点击通知跳转

        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("ty", "11");
            intent.putExtra("targetId", pushNotificationMessage.getTargetId());
            intent.putExtra("title", pushNotificationMessage.getTargetUserName());
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    protected void setNotification(Context mContext, PushNotificationMessage pushNotificationMessage, int num) {
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= 26) {
            // Android keeps a channel's sound, light and vibration settings once it exists under
            // this id. Changing them here has no effect on devices that already created
            // "melravel_chat".
            NotificationChannel mChannel = new NotificationChannel("melravel_chat", "示例应用", NotificationManager.IMPORTANCE_UNSPECIFIED);
            mChannel.setShowBadge(true);//设置角标
            Uri soundUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.message);
            mChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);//设置声音
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setBypassDnd(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 600});
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Notification.Builder mBuilder = new Notification.Builder(mContext);

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("ty", "11");
        intent.putExtra("targetId", pushNotificationMessage.getTargetId());
        intent.putExtra("title", pushNotificationMessage.getTargetUserName());
        // The request code is the current time cut to an int, so each notification gets its own
        // PendingIntent rather than reusing one whose extras belong to an earlier message;
        // FLAG_ONE_SHOT lets it fire once.
        PendingIntent intent1 = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
        Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.logo1);
        mBuilder.setContentTitle(pushNotificationMessage.getSenderName()).setContentText(pushNotificationMessage.getPushContent())
                .setSmallIcon(R.mipmap.logo1).setLargeIcon(bm).setDefaults(Notification.DEFAULT_VIBRATE)
                .setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.message))//设置声音
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(intent1);
        Notification notify = mBuilder.build();
        // Only for the matched manufacturer: toasts the count and, if it is non-zero, attaches it
        // to the notification for the badge before posting.
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            Toast.makeText(mContext,"小米"+num,Toast.LENGTH_SHORT).show();
            if (num != 0){
                ShortcutBadger.applyNotification(mContext, notify, num);
            }
        }
        i++;
        mNotificationManager.notify(i, notify);
    }

    public Uri startPrivateChat(Context context, String targetUserId, String title) {
        if (context == null || TextUtils.isEmpty(targetUserId)) {
            throw new IllegalArgumentException();
        }
        if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }
        return Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE
                            .getName().toLowerCase())
                    .appendQueryParameter("targetId", targetUserId)
                    .appendQueryParameter("title", title)
                    .build();
    }
}
