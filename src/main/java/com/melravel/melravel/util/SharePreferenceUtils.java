package com.melravel.melravel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melravel.melravel.app.AppAplication;

/**
 * Values kept across launches in one preferences file of the application. Objects are stored as
 * JSON and read back into the class the caller names.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "melravel_config";

    private static SharedPreferences getPreferences() {
        return AppAplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saving null removes the key, so a later read returns null.
     */
    public static void saveSharePerfence(String key, Object object) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (object == null) {
            editor.remove(key);
        } else {
            editor.putString(key, new Gson().toJson(object));
        }
        editor.commit();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static <T> T getSharePerfence(String key, Class<T> clazz) {
        String json = getPreferences().getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    /**
     * A null value removes the key.
     */
    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * False when nothing is stored under key.
     */
    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    /**
     * 0 when nothing is stored under key.
     */
    public static int getInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    /**
     * Same read as getInt; the chat screens use it for the unread count.
     */
    public static int getIntTwo(String key) {
        return getInt(key);
    }
}
