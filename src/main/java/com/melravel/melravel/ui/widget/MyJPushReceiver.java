/*
 * Turns JPush custom-message broadcasts into local notifications. onReceive handles only the
 * MESSAGE_RECEIVED action and ignores every other action. It then builds a notification from the
 * title and message extras, with a sound from the app's raw resources. Tapping the notification
 * sends a NOTIFICATION_OPENED broadcast that carries the original EXTRA payload.
 */
package com.melravel.melravel.ui.widget;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.melravel.melravel.R;

public class MyJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The constant is on the left, so an intent with a null action is simply skipped rather
        // than throwing.
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            processCustomMessage(context, bundle);
        }
    }

    // 接收自定义消息后的处理方法
    private void processCustomMessage(Context context, Bundle bundle) {
        // 获取notificationManager对象
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // 通过NotificationCompat的升级版Builder，兼容老版本Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);
        // 设置Notification的标题（即tiket文字内容）
        builder.setTicker(bundle.getString("cn.jpush.android.TITLE"));
        // 设置Notification的标题
        builder.setContentTitle(bundle.getString("cn.jpush.android.TITLE"));
        // 设置Notification的主要内容
        builder.setContentText(bundle.getString("cn.jpush.android.MESSAGE"));
        // 设置Notification是否自动清理（点击后消失）
        builder.setAutoCancel(true);
        // 设置Notification的小Icon
        builder.setSmallIcon(R.mipmap.logo1);
        Notification notification = builder.build();
        // The sound is set after build() and DEFAULT_SOUND is never added to defaults, so this
        // custom sound is the one that plays.
        notification.sound = Uri.parse("android.resource://"
                + context.getPackageName() + "/" + R.raw.msg);// 声音
        /**
         * 默认呼吸灯
         */
        notification.defaults |= Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        /**
         * 点击消失
         */
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // 设置点击Notification后的Intent
        Intent intent = new Intent();

        // The id is whole seconds since the epoch, so two messages in the same second share an id
        // (for example 5000 ms and 5999 ms both give 5); the second notification replaces the
        // first, and FLAG_UPDATE_CURRENT puts the newer EXTRA into the shared PendingIntent.
        int notificationId = (int) (System.currentTimeMillis() / 1000);
        // The category and action decide which receivers get the broadcast when the user taps the
        // notification.
        intent.addCategory("com.melravel.melravel");
        intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.putExtra("cn.jpush.android.EXTRA",bundle.getString("cn.jpush.android.EXTRA"));

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;

        // 显示一条Notification
        notificationManager.notify(notificationId, notification);
    }
}
