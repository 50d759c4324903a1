/*
 * Static wrappers around android.util.Log that print only while the public isDebug flag is true.
 * The one-argument forms use the fixed tag in TAG, and the two-argument forms take the caller's
 * tag.
 */
package com.melravel.melravel.util;

import android.util.Log;

public class LogUtils
{
    private static final String TAG = "way";

    /**
     * A static boolean starts false, so nothing is logged until some code sets this to true.
     */
    public static boolean isDebug;


    /**
     * Throws even when reached through reflection, so the class is used only through its static
     * methods.
     */
    private LogUtils()
    {
       throw new UnsupportedOperationException("cannot be instantiated");
    }


    public static void i(String msg)
    {
        if (isDebug) Log.i(TAG, msg);
    }

    public static void d(String msg)
    {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void e(String msg)
    {
        if (isDebug) Log.e(TAG, msg);
    }

    public static void v(String msg)
    {
        if (isDebug) Log.v(TAG, msg);
    }

    public static void i(String tag, String msg)
    {
        if (isDebug) Log.i(tag, msg);
    }

    public static void d(String tag, String msg)
    {
        if (isDebug) Log.d(tag, msg);
    }

    public static void e(String tag, String msg)
    {
        if (isDebug) Log.e(tag, msg);
    }

    public static void v(String tag, String msg)
    {
        if (isDebug) Log.v(tag, msg);
    }
}
