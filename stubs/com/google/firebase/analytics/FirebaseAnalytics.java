// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: events are recorded locally in the log
// (tag "FirebaseAnalytics") instead of being sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    public void logEvent(String name, Bundle params) { Log.i("FirebaseAnalytics", name + " " + params); }

    public static class Param {
        public static final String ITEM_NAME = "item_name";
    }
}
