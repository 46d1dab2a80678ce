// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging: the registration token is
// made on the device (random, once per process) instead of by the FCM backend.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.Base64;
import java.util.Random;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    /** java.util.Random: SecureRandom may be unusable once the app has put SpongyCastle first among the providers. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] bytes = new byte[96];
            new Random().nextBytes(bytes);
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        return new Task<String>().complete(token, null);
    }
}
