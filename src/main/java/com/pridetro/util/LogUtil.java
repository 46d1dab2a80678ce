package com.pridetro.util;

import timber.log.Timber;

public class LogUtil {

    // Log messages with `INFO` level
    public static void i(String tag, String message) {
        // The tag applies only to the log call that immediately follows it.
        Timber.tag(tag).i(message);
    }

    // Log messages with `ERROR` level, with no error details
    public static void e(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    // Log messages with `ERROR` level, along with error details
    public static void e(String tag, String message, Throwable e) {
        // Timber takes the Throwable before the message, hence the swapped argument order.
        Timber.tag(tag).e(e, message);
    }

    // Log messages with `DEBUG` level
    public static void d(String tag, String message) {
        Timber.tag(tag).d(message);
    }
}
