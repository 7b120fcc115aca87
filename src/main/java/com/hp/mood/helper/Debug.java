/*
 * Sends info and error messages, with their tag, straight to Android's log.
 */
package com.hp.mood.helper;

import android.util.Log;

/**
 * Logging wrappers over android.util.Log.
 */
public class Debug {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
