// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: reports are recorded locally in the log
// (tag "FirebaseCrashlytics") instead of being sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) { Log.i(TAG, message); }

    public void recordException(Throwable error) { Log.e(TAG, "recorded exception", error); }

    public void setCustomKey(String key, String value) { Log.i(TAG, "custom key " + key + "=" + value); }
}
