package com.melravel.melravel.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens this app's page in an app market so the user can rate it.
 */
public class EvaluateAppUtils {
    private Context context;

    public EvaluateAppUtils(Context context) {
        this.context = context;
    }

    public void gotoRate() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed when the context is not an Activity, since starting an activity from any other
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the market scheme, so a toast is shown instead of letting
            // the exception escape.
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
