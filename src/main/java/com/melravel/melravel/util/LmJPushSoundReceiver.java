/*
 * Receives JPush broadcasts and branches on the intent action. The registration ID, notification
 * arrival, notification opening, rich-push callbacks, connection changes and unknown actions are
 * only logged. A custom message is also shown as a toast and posted as a system notification.
 * processCustomMessage builds that notification from the message text, may set a bundled sound
 * from the JSON extra, and makes a tap open MainActivity with the original extras.
 */
package com.melravel.melravel.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class LmJPushSoundReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch except the connection one reads from this Bundle; the connection branch
        // reads its flag straight from the intent, defaulting to false.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction()))
        {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[LmJPushSoundReceiver] 接收Registration Id : " + regId);
        }
        else if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()))
        {
            Log.d(TAG, "[LmJPushSoundReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);
        }
        else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[LmJPushSoundReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[LmJPushSoundReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        }
        else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[LmJPushSoundReceiver] 用户点击打开了通知");
        }
        else if("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[LmJPushSoundReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        }
        else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean isSuccess = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[LmJPushSoundReceiver]" + intent.getAction() + " connected state change to " + isSuccess);
        } else {
            Log.d(TAG, "[LmJPushSoundReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 将自定义消息显示为通知，点击后打开 MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        //NotificationManager
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        String content_msg = bundle.getString("cn.jpush.android.MESSAGE");
        // The toast shows for each custom message, alongside the notification.
        Toast.makeText(context, content_msg, Toast.LENGTH_LONG).show();

        builder.setAutoCancel(true)
                .setContentText(content_msg)
                .setContentTitle("淘宠网")
                .setSmallIcon(R.mipmap.logo1)
        ;

        // extra 中 cat 字段为 "cat" 时使用自定义提示音，否则使用默认通知音
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        if (TextUtils.isEmpty(extras) == false) {
            try {
                JSONObject customJsonObject = new JSONObject(extras);
                if (customJsonObject.length() > 0) {
                    // getString throws JSONException when the "cat" key is missing; the catch
                    // below then leaves the builder without a custom sound.
                    String cat = customJsonObject.getString("cat");
                    // 设置声音
                    if ("cat".equals(cat)) {
                        // An android.resource URI built from the package name and the numeric ID
                        // of raw resource msg lets the notification play that file.
                        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.msg));
                    }
                }
            } catch (JSONException jsonException) {
                // 使用默认通知音
            }
        }

        Intent intent = new Intent(context, MainActivity.class);
        // All JPush extras travel to MainActivity, which starts when the notification is tapped.
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a newer message
        // overwrites the extras an older one carried.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        // The fixed ID 2 makes each new custom message replace the previous notification instead
        // of adding another.
        manager.notify(2, builder.build());


    }

}
