/*
 * Thin static wrappers that forward info, verbose and error messages to Android's Log under the
 * caller's tag.
 */
package com.zenlara.core;

import android.util.Log;

public class AdLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    /**
     * String.valueOf turns a throwable without a message into the text "null" as the log message.
     */
    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
