// Stand-in for JPush's cn.jpush.android.api.JPushInterface. No push server is reachable, so no
// message ever arrives; init and the notification builders are only recorded.
package cn.jpush.android.api;

import android.content.Context;
import android.util.SparseArray;

public class JPushInterface {

    private static Context appContext;
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();

    private JPushInterface() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /** Activity visibility, which the push service counts; there is no service to report to. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
