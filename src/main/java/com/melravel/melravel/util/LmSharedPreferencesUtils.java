/*
 * Stores and reads single values in one private SharedPreferences file, choosing the typed put or
 * get call from the runtime simple class name of the value or of the default. setParam writes one
 * key and commits it synchronously. getParam uses the default's type to pick the getter, so
 * callers pass a default of the type that was stored. Only String, Integer, Boolean, Float and
 * Long are handled.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedPreferences 引用类型
 */
public class LmSharedPreferencesUtils {
    /**
     * Every key from every caller goes into this single file, so keys must be unique across the
     * app.
     */
    private static final String FILE_NAME = "share_date";



    public static void setParam(Context context, String key, Object object) {

        // The simple name of the runtime class picks the branch, e.g. 5 autoboxes to Integer and
        // gives "Integer"; a null object throws NullPointerException here.
        String type = object.getClass().getSimpleName();


        //拿到我们的sharePerference对象
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        //拿到我们的sharePerference的编辑类
        SharedPreferences.Editor edit = sharedPreferences.edit();

        //String 　Integer  Boolean  Float  Long
        if ("String".equals(type)) {
            edit.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            edit.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            edit.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            edit.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            edit.putLong(key, (Long) object);
        }

        // Any other type, such as a Double, matches no branch, so nothing is put and the commit
        // writes no change.
        edit.commit();  //提交的数据类型 ，默认提交了一个boolean类型

    }


    public static Object getParam(Context context, String key, Object defauleObj) {
        // The default both picks the getter and is returned when the key is absent, so it must not
        // be null.
        String type = defauleObj.getClass().getSimpleName();

        //拿到我们的sharePerference对象
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        //String 　Integer  Boolean  Float  Long
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defauleObj);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defauleObj);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defauleObj);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defauleObj);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defauleObj);
        }

        // Reached only for a default of another type, e.g. a Double, whatever is stored under the
        // key.
        return null;
    }


}
