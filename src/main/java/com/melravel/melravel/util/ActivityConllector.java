package com.melravel.melravel.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open; each one adds itself on create and removes itself on destroy.
 */
public class ActivityConllector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
