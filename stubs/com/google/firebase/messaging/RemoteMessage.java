// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: a push message with its data
// payload, built by whoever delivers the push (the platform's part; a test).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) { this.data = Collections.unmodifiableMap(new HashMap<>(data)); }

    public Map<String, String> getData() { return data; }
}
