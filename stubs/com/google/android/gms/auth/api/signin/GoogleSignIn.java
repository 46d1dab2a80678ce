// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn. There is no account picker on
// this host: whoever answers the sign-in intent (a person's choice, a test) returns a result Intent whose String
// extras "email", "givenName" and "familyName" describe the chosen account; no intent or no email means the
// sign-in failed or was cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Task<GoogleSignInAccount> task = new Task<>();
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) return task.complete(null, new Exception("Sign-in cancelled: no account chosen"));
        return task.complete(new GoogleSignInAccount(email, data.getStringExtra("givenName"), data.getStringExtra("familyName")), null);
    }
}
